package ru.midavex.steamcalculator.db;

import android.arch.b.b.g;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  private volatile UnitDao dao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    // The hash string passed here and the one written to room_master_table below are the same
    // text; change both together or neither.
    final g _openCallback = new g(configuration, new g.a_2(2) {
      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // Drops all three tables, so every stored row is lost when this runs.
        _db.c("DROP TABLE IF EXISTS `viewUnit`");
        _db.c("DROP TABLE IF EXISTS `editUnit`");
        _db.c("DROP TABLE IF EXISTS `selectedQuantityValue`");
      }

      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // Each statement uses IF NOT EXISTS, so running it on a database that already holds a
        // table leaves that table and its rows untouched.
        _db.c("CREATE TABLE IF NOT EXISTS `viewUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
        _db.c("CREATE TABLE IF NOT EXISTS `editUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
        _db.c("CREATE TABLE IF NOT EXISTS `selectedQuantityValue` (`id` INTEGER NOT NULL, `quantityId` INTEGER NOT NULL, `value` REAL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, overwriting any hash stored earlier.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"848c4fe65325ba03cb6030cad8096a3f\")");
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        // The database field is assigned before the loop, so every element called below runs after
        // it is set.
        AppDatabase_Impl.this.a_5 = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.b_4 != null) {
          // A null list means nothing is called; otherwise elements run in index order.
          for (int _i = 0, _size = AppDatabase_Impl.this.b_4.size(); _i < _size; _i++) {
            ((android.arch.b.b.e.b_2) AppDatabase_Impl.this.b_4.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        if (AppDatabase_Impl.this.b_4 != null) {
          // Same null guard and index order as the loop above.
          for (int _i = 0, _size = AppDatabase_Impl.this.b_4.size(); _i < _size; _i++) {
            ((android.arch.b.b.e.b_2) AppDatabase_Impl.this.b_4.get(_i)).a(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        // These entries must mirror the CREATE statement for viewUnit; any difference from the
        // table found in the database throws IllegalStateException listing both shapes.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsViewUnit = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
        _columnsViewUnit.put("quantityId", new android.arch.b.b.b.a_2.a_3("quantityId", "INTEGER", true, 1));
        _columnsViewUnit.put("unitId", new android.arch.b.b.b.a_2.a_3("unitId", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysViewUnit = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesViewUnit = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoViewUnit = new android.arch.b.b.b.a_2("viewUnit", _columnsViewUnit, _foreignKeysViewUnit, _indicesViewUnit);
        final android.arch.b.b.b.a_2 _existingViewUnit = android.arch.b.b.b.a_2.a(_db, "viewUnit");
        if (! _infoViewUnit.equals(_existingViewUnit)) {
          throw new IllegalStateException("Migration didn't properly handle viewUnit(ru.midavex.steamcalculator.db.ViewUnit).\n"
                  + " Expected:\n" + _infoViewUnit + "\n"
                  + " Found:\n" + _existingViewUnit);
        }
        // Same check for editUnit, whose CREATE statement has the same two columns as viewUnit.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsEditUnit = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
        _columnsEditUnit.put("quantityId", new android.arch.b.b.b.a_2.a_3("quantityId", "INTEGER", true, 1));
        _columnsEditUnit.put("unitId", new android.arch.b.b.b.a_2.a_3("unitId", "INTEGER", true, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysEditUnit = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesEditUnit = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoEditUnit = new android.arch.b.b.b.a_2("editUnit", _columnsEditUnit, _foreignKeysEditUnit, _indicesEditUnit);
        final android.arch.b.b.b.a_2 _existingEditUnit = android.arch.b.b.b.a_2.a(_db, "editUnit");
        if (! _infoEditUnit.equals(_existingEditUnit)) {
          throw new IllegalStateException("Migration didn't properly handle editUnit(ru.midavex.steamcalculator.db.EditUnit).\n"
                  + " Expected:\n" + _infoEditUnit + "\n"
                  + " Found:\n" + _existingEditUnit);
        }
        // Same check for selectedQuantityValue; only value is REAL and may be null there.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsSelectedQuantityValue = new HashMap<String, android.arch.b.b.b.a_2.a_3>(3);
        _columnsSelectedQuantityValue.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsSelectedQuantityValue.put("quantityId", new android.arch.b.b.b.a_2.a_3("quantityId", "INTEGER", true, 0));
        _columnsSelectedQuantityValue.put("value", new android.arch.b.b.b.a_2.a_3("value", "REAL", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysSelectedQuantityValue = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesSelectedQuantityValue = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoSelectedQuantityValue = new android.arch.b.b.b.a_2("selectedQuantityValue", _columnsSelectedQuantityValue, _foreignKeysSelectedQuantityValue, _indicesSelectedQuantityValue);
        final android.arch.b.b.b.a_2 _existingSelectedQuantityValue = android.arch.b.b.b.a_2.a(_db, "selectedQuantityValue");
        if (! _infoSelectedQuantityValue.equals(_existingSelectedQuantityValue)) {
          throw new IllegalStateException("Migration didn't properly handle selectedQuantityValue(ru.midavex.steamcalculator.db.SelectedQuantityValue).\n"
                  + " Expected:\n" + _infoSelectedQuantityValue + "\n"
                  + " Found:\n" + _existingSelectedQuantityValue);
        }
      }
    }, "848c4fe65325ba03cb6030cad8096a3f");
    // The open callback built above is attached here, so every check and statement in it runs
    // through the returned helper.
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
            .a(configuration.c)
            .a(_openCallback)
            .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.c_2 c() {
    // Names the same three tables created above.
    return new android.arch.b.b.c_2(this, "viewUnit","editUnit","selectedQuantityValue");
  }

  /**
   * Lazily creates one UnitDaoImpl per database instance.
   */
  @Override
  public UnitDao getDao() {
    // The field is volatile, so this lock-free read sees a fully built dao once one is assigned.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both passed the first check still
        // create only one UnitDaoImpl.
        if(dao == null) {
          dao = new UnitDaoImpl(this);
        }
        return dao;
      }
    }
  }
}
