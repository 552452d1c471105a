/*
 * Writes a database file by hand with the version-1 schema, two unit tables keyed by quantityId,
 * and stores one edit unit. It then opens the file through AppModule.provideDatabase so that the
 * migration runs. The test checks that the stored unit survives, that the selectedQuantityValue
 * table exists with three rows, and that the DAO can still update the migrated table.
 */
package ru.midavex.steamcalculator.db;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.midavex.steamcalculator.di.AppModule;

import static org.junit.Assert.assertEquals;

/** A version-1 file keeps its units and gains the version-2 values table with its rows. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void versionOneFileMigratesToVersionTwo() {
        Application app = RuntimeEnvironment.getApplication();
        // The name must match the one provideDatabase opens, or the migration would never see this
        // file.
        SQLiteDatabase old = app.openOrCreateDatabase("app-db", 0, null);
        old.execSQL("CREATE TABLE `viewUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
        old.execSQL("CREATE TABLE `editUnit` (`quantityId` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, PRIMARY KEY(`quantityId`))");
        old.execSQL("INSERT INTO `editUnit` VALUES (1, 43)");
        // Stamping version 1 is what makes the later open treat the file as old and migrate it.
        old.setVersion(1);
        // Closed before the app opens the same file, so the two handles do not overlap.
        old.close();

        AppDatabase db = AppModule.provideDatabase(app);
        try (Cursor units = db.query("SELECT unitId FROM editUnit WHERE quantityId = 1", null);
             Cursor values = db.query("SELECT quantityId FROM selectedQuantityValue ORDER BY id", null)) {
            units.moveToFirst();
            assertEquals(43, units.getInt(0));
            // The old file had no such table, so all three rows must come from the migration
            // itself.
            assertEquals(3, values.getCount());
        }
        // Replaces the row keyed by quantityId 1, so the stored 43 becomes 42.
        db.getDao().updateEditUnit(new EditUnit(1, 42));
        try (Cursor units = db.query("SELECT unitId FROM editUnit WHERE quantityId = 1", null)) {
            units.moveToFirst();
            assertEquals(42, units.getInt(0));
        }
        db.close();
    }
}
