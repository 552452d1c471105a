/*
 * A Room database whose default rows are written by one of two paths. A new file is filled by the
 * seed callback that init appends, and an upgraded file is filled by the migrations, which create
 * the tables and insert the same rows. insertUnits and insertValues are the only source of those
 * rows, so both paths end with the same contents. The Companion hands out the migrations.
 */
package ru.midavex.steamcalculator.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ru.midavex.steamcalculator.model.Quantities;
import ru.midavex.steamcalculator.model.Quantity;

/**
 * Schema version 2. Version 1 held only the unit tables viewUnit and editUnit; version 2 added
 * selectedQuantityValue. The dao only updates rows, so every row it writes is inserted here: by
 * the seed when the file is created, or by the migration that creates the table.
 */
public abstract class AppDatabase extends RoomDatabase {
    // Wavelength is the third selected value and, besides the convertible quantities, the only
    // quantity with an edit unit
    private static final int WAVELENGTH_ID = 23;

    /**
     * Version 1 to 2: adds selectedQuantityValue with its three rows.
     */
    private static final Migration firstMigration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // This table must match what Room expects at version 2, because Room checks the schema
            // after migrating; the value column is nullable.
            db.execSQL("CREATE TABLE IF NOT EXISTS `selectedQuantityValue` (`id` INTEGER NOT NULL, `quantityId` INTEGER NOT NULL, `value` REAL, PRIMARY KEY(`id`))");
            // Inserts the same three starting values that a new file receives.
            insertValues(db);
        }
    };

    /**
     * Version 0 to 1: the unit tables with their rows, so 0, 1 and 2 form one path. Room builds a
     * file at version 0 through onCreate instead, so with Room this step does not run.
     */
    private static final Migration secondMigration = new Migration(0, 1) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `viewUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `editUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
            insertUnits(db);
        }
    };

    /**
     * Fills a new file, after Room has created its tables.
     */
    private static final Callback seed = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Room has already created every table at this point, so the units and the values can
            // both be inserted in one pass.
            insertUnits(db);
            insertValues(db);
        }
    };

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Abstract so that Room supplies the implementation.
     */
    public abstract UnitDao getDao();

    /**
     * The builder passes no seed, so it is added here, after the builder's callbacks and before
     * the file is first opened.
     */
    @Override
    public void init(DatabaseConfiguration configuration) {
        // super.init runs first, and the seed is appended only after it.
        super.init(configuration);
        List<Callback> callbacks = new ArrayList<>();
        // Covers the case where there were no earlier callbacks.
        if (mCallbacks != null) {
            callbacks.addAll(mCallbacks);
        }
        callbacks.add(seed);
        mCallbacks = callbacks;
    }

    /**
     * One view unit per quantity and one edit unit per input quantity, each the quantity's unit in
     * the default unit set, the set the settings start with.
     */
    private static void insertUnits(SupportSQLiteDatabase db) {
        for (Quantity quantity : Quantities.quantityList()) {
            db.execSQL("INSERT INTO `viewUnit` (`quantityId`,`unitId`) VALUES (?,?)",
                    new Object[]{quantity.getId(), quantity.getBase().getDefault().getId()});
        }
        List<Quantity> inputs = new ArrayList<>(Quantities.convertibleKeys());
        // Wavelength is looked up by id, so the map must contain id 23; otherwise getId is called
        // on null.
        inputs.add(Quantities.quantityMapById().get(WAVELENGTH_ID));
        for (Quantity quantity : inputs) {
            // Edit units start from the same defaults as the view units, so both tables begin on
            // the same unit set.
            db.execSQL("INSERT INTO `editUnit` (`quantityId`,`unitId`) VALUES (?,?)",
                    new Object[]{quantity.getId(), quantity.getBase().getDefault().getId()});
        }
    }

    /**
     * Rows 1 and 2 are the two inputs, pressure 0.1 MPa and temperature 25 °C; row 3 is the
     * wavelength, 589.3 nm. Each value is in its quantity's SI unit: Pa, K and m.
     */
    private static void insertValues(SupportSQLiteDatabase db) {
        // The ids are fixed primary keys, so these inserts fail if the rows already exist; each
        // path runs them once, on an empty table.
        String sql = "INSERT INTO `selectedQuantityValue` (`id`,`quantityId`,`value`) VALUES (?,?,?)";
        db.execSQL(sql, new Object[]{1, 1, 100000.0});
        db.execSQL(sql, new Object[]{2, 2, 298.15});
        db.execSQL(sql, new Object[]{3, WAVELENGTH_ID, 5.893e-7});
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Migration getFirstMigration() {
            return AppDatabase.firstMigration;
        }

        public final Migration getSecondMigration() {
            return AppDatabase.secondMigration;
        }
    }
}
