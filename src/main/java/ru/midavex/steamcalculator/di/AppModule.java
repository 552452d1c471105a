/*
 * Supplies the app-wide objects the graph needs, each derived from the Application: a Room
 * database, its UnitDao, the default SharedPreferences and the application Context. Each static
 * provider delegates to the matching method on the single companion instance, and the generated
 * factories call these statics. Providing the dao also stores it in a static field.
 */
package ru.midavex.steamcalculator.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import ru.midavex.steamcalculator.db.AppDatabase;
import ru.midavex.steamcalculator.db.UnitDao;

/** Provides the application database, dao, preferences and context. */
public abstract class AppModule {
    private static UnitDao dao;

    public static final AppModuleCompanion companion = new AppModuleCompanion();

    public static final AppDatabase provideDatabase(Application app) {
        return companion.provideDatabase(app);
    }

    public static final UnitDao provideDao(AppDatabase db) {
        return companion.provideDao(db);
    }

    public static final void setDao(UnitDao value) {
        dao = value;
    }

    public static final SharedPreferences providePreferences(Application app) {
        return companion.providePreferences(app);
    }

    public static final Context provideContext(Application app) {
        return companion.provideContext(app);
    }

    /**
     * Has a private constructor, so AppModule.companion is its only instance and the static
     * providers are the way in.
     */
    public static final class AppModuleCompanion {
        private AppModuleCompanion() {
        }

        private final void setDao(UnitDao value) {
            AppModule.setDao(value);
        }

        /** Provide Room database instance. */
        public final AppDatabase provideDatabase(Application app) {
            // Opens the database file named "app-db" and registers the two migrations from
            // AppDatabase's companion, used when an older on-disk schema is opened.
            // allowMainThreadQueries lets queries run on the UI thread. Each call builds a new
            // instance; the component wraps this in DoubleCheck so it runs once per component.
            AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "app-db")
                .allowMainThreadQueries()
                .addMigrations(AppDatabase.Companion.getFirstMigration())
                .addMigrations(AppDatabase.Companion.getSecondMigration()).build();

            return db;
        }

        /** Provide application unit dao from provided database instance. */
        public final UnitDao provideDao(AppDatabase db) {
            UnitDao unitDao;
            // The dao from the database is both saved in AppModule's static field and returned, so
            // that field holds the most recently provided dao.
            setDao(unitDao = db.getDao());
            return unitDao;
        }

        /** Provide application preferences. */
        public final SharedPreferences providePreferences(Application app) {
            // Returns the package's default preferences file rather than a named one.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
            return preferences;
        }

        /** Provide application context. */
        public final Context provideContext(Application app) {
            Context context = app.getApplicationContext();
            return context;
        }
    }
}
