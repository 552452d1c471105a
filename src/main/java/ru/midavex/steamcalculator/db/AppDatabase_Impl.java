/*
 * Opens the app's SQLite database through Room with three tables: viewUnit and editUnit each hold
 * one unit id per quantity id, and selectedQuantityValue holds an optional real value per row id.
 * createOpenHelper gives a RoomOpenHelper delegate the work of creating, dropping, opening and
 * validating these tables, then hands it to the helper factory from the configuration.
 * createInvalidationTracker names the same three tables so Room can notify observers when they
 * change. getDao lazily builds the single DAO that reads and writes them.
 */
package ru.midavex.steamcalculator.db;

import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked read in getDao sees a DAO published by another thread only after
   * it is fully built.
   */
  private volatile UnitDao dao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // Schema version 2. The identity string passed as the last argument is the same one
    // createAllTables writes to room_master_table, and Room compares the two on open to detect a
    // schema that does not match this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Removes only the three app tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `viewUnit`");
        _db.execSQL("DROP TABLE IF EXISTS `editUnit`");
        _db.execSQL("DROP TABLE IF EXISTS `selectedQuantityValue`");
      }

      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each unit table is keyed on quantityId, so it keeps at most one unit per quantity, and a
        // second row for the same quantity would break the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `editUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
        // value is the only nullable column, and null there means no value is stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selectedQuantityValue` (`id` INTEGER NOT NULL, `quantityId` INTEGER NOT NULL, `value` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity row is stored under the fixed id 42 with INSERT OR REPLACE, so running
        // creation again overwrites that row rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"848c4fe65325ba03cb6030cad8096a3f\")");
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up and before callbacks run,
        // so both see an opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((android.arch.persistence.room.RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new database and only forwards the event to any
        // registered callbacks.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((android.arch.persistence.room.RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Each expected table is built column by column and compared with what TableInfo.read
        // finds in the database. Any difference throws with both shapes listed, so a migration
        // that leaves a table in the wrong form fails on open rather than later in a query.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsViewUnit = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        // The third argument marks NOT NULL, and the fourth gives the column's position in the
        // primary key: 1 for the key column, 0 for the others.
        _columnsViewUnit.put("quantityId", new android.arch.persistence.room.util.TableInfo.Column("quantityId", "INTEGER", true, 1));
        _columnsViewUnit.put("unitId", new android.arch.persistence.room.util.TableInfo.Column("unitId", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysViewUnit = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesViewUnit = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoViewUnit = new android.arch.persistence.room.util.TableInfo("viewUnit", _columnsViewUnit, _foreignKeysViewUnit, _indicesViewUnit);
        final android.arch.persistence.room.util.TableInfo _existingViewUnit = android.arch.persistence.room.util.TableInfo.read(_db, "viewUnit");
        if (! _infoViewUnit.equals(_existingViewUnit)) {
          throw new IllegalStateException("Migration didn't properly handle viewUnit(ru.midavex.steamcalculator.db.ViewUnit).\n"
                  + " Expected:\n" + _infoViewUnit + "\n"
                  + " Found:\n" + _existingViewUnit);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsEditUnit = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
        _columnsEditUnit.put("quantityId", new android.arch.persistence.room.util.TableInfo.Column("quantityId", "INTEGER", true, 1));
        _columnsEditUnit.put("unitId", new android.arch.persistence.room.util.TableInfo.Column("unitId", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysEditUnit = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesEditUnit = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoEditUnit = new android.arch.persistence.room.util.TableInfo("editUnit", _columnsEditUnit, _foreignKeysEditUnit, _indicesEditUnit);
        final android.arch.persistence.room.util.TableInfo _existingEditUnit = android.arch.persistence.room.util.TableInfo.read(_db, "editUnit");
        if (! _infoEditUnit.equals(_existingEditUnit)) {
          throw new IllegalStateException("Migration didn't properly handle editUnit(ru.midavex.steamcalculator.db.EditUnit).\n"
                  + " Expected:\n" + _infoEditUnit + "\n"
                  + " Found:\n" + _existingEditUnit);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsSelectedQuantityValue = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(3);
        _columnsSelectedQuantityValue.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSelectedQuantityValue.put("quantityId", new android.arch.persistence.room.util.TableInfo.Column("quantityId", "INTEGER", true, 0));
        // Expected as nullable, matching the REAL column declared without NOT NULL.
        _columnsSelectedQuantityValue.put("value", new android.arch.persistence.room.util.TableInfo.Column("value", "REAL", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysSelectedQuantityValue = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesSelectedQuantityValue = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoSelectedQuantityValue = new android.arch.persistence.room.util.TableInfo("selectedQuantityValue", _columnsSelectedQuantityValue, _foreignKeysSelectedQuantityValue, _indicesSelectedQuantityValue);
        final android.arch.persistence.room.util.TableInfo _existingSelectedQuantityValue = android.arch.persistence.room.util.TableInfo.read(_db, "selectedQuantityValue");
        if (! _infoSelectedQuantityValue.equals(_existingSelectedQuantityValue)) {
          throw new IllegalStateException("Migration didn't properly handle selectedQuantityValue(ru.midavex.steamcalculator.db.SelectedQuantityValue).\n"
                  + " Expected:\n" + _infoSelectedQuantityValue + "\n"
                  + " Found:\n" + _existingSelectedQuantityValue);
        }
      }
    }, "848c4fe65325ba03cb6030cad8096a3f");
    // The file name and the open callback come from the configuration, so the configuration's
    // factory decides which SQLite implementation backs the helper.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // These names must match the tables in createAllTables, because LiveData queries from the DAO
    // rely on the tracker to re-run after writes to them.
    return new android.arch.persistence.room.InvalidationTracker(this, "viewUnit","editUnit","selectedQuantityValue");
  }

  @Override
  public UnitDao getDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new UnitDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
