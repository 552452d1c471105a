/*
 * Builds a SteamViewModel from three injected providers, in the shape of a Dagger factory. The
 * static create method and the constructor only store the providers. Each get call builds a new
 * view model.
 */
package ru.midavex.steamcalculator.vm;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.midavex.steamcalculator.CalculatorViewModel;

public final class SteamViewModelFactory implements Factory<SteamViewModel> {

    private final Provider<CalculatorViewModel> steamProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public SteamViewModelFactory(Provider<CalculatorViewModel> steamProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.steamProvider = steamProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<SteamViewModel> create(Provider<CalculatorViewModel> steamProvider, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        return new SteamViewModelFactory(steamProvider, contextProvider, preferencesProvider);
    }

    @Override
    public SteamViewModel get() {
        // Each call asks all three providers for a value at that moment, in constructor argument
        // order.
        return new SteamViewModel(steamProvider.get(), contextProvider.get(), preferencesProvider.get());
    }
}
