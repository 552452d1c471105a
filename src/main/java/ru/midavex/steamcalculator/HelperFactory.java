package ru.midavex.steamcalculator;

import android.content.Context;
import android.content.SharedPreferences;

import ru.midavex.steamcalculator.db.UnitDao;

public final class HelperFactory implements a.b.c_2<CalculatorViewModel> {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<UnitDao> dbProvider;
    private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

    /**
     * Parameter order differs from field declaration order, and create passes arguments through in
     * this same order.
     */
    public HelperFactory(javax.a.a_2<UnitDao> dbProvider, javax.a.a_2<SharedPreferences> sharedPreferencesProvider, javax.a.a_2<Context> contextProvider) {
        this.dbProvider = dbProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CalculatorViewModel b() {
        return newInstance();
    }

    public static a.b.c_2<CalculatorViewModel> create(javax.a.a_2<UnitDao> dbProvider, javax.a.a_2<SharedPreferences> sharedPreferencesProvider, javax.a.a_2<Context> contextProvider) {
        return new HelperFactory(dbProvider, sharedPreferencesProvider, contextProvider);
    }

    public CalculatorViewModel newInstance() {
        // Each provider is queried once per instance, in the order db, preferences, context.
        return new CalculatorViewModel((UnitDao) this.dbProvider.b(), (SharedPreferences) this.sharedPreferencesProvider.b(), (Context) this.contextProvider.b());
    }
}
