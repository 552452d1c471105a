/*
 * Dagger factory that makes a new CalculatorViewModel on each get(), pulling a UnitDao, the
 * SharedPreferences and a Context from their providers at that moment. create and the constructor
 * only store the providers, and no instance is cached.
 */
package ru.midavex.steamcalculator;

import android.content.Context;
import android.content.SharedPreferences;

import ru.midavex.steamcalculator.db.UnitDao;

public final class HelperFactory implements dagger.internal.Factory<CalculatorViewModel> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<UnitDao> dbProvider;
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * The parameter order (dao, preferences, context) differs from the field declaration order, so
     * callers must pass the providers in this order.
     */
    public HelperFactory(javax.inject.Provider<UnitDao> dbProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<Context> contextProvider) {
        this.dbProvider = dbProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CalculatorViewModel get() {
        return newInstance();
    }

    public static dagger.internal.Factory<CalculatorViewModel> create(javax.inject.Provider<UnitDao> dbProvider, javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<Context> contextProvider) {
        return new HelperFactory(dbProvider, sharedPreferencesProvider, contextProvider);
    }

    public CalculatorViewModel newInstance() {
        // Each provider is read on every call, in the order the CalculatorViewModel constructor
        // takes its arguments.
        return new CalculatorViewModel(this.dbProvider.get(), this.sharedPreferencesProvider.get(), this.contextProvider.get());
    }
}
