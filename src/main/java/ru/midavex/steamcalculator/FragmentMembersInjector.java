package ru.midavex.steamcalculator;

import android.content.SharedPreferences;

import ru.midavex.steamcalculator.vm.MapViewModelFactory;

/**
 * Each method assigns one MainFragment field directly, and the caller decides the order and null
 * handling.
 */
public final class FragmentMembersInjector {
    public static void injectSharedPreferences(CalculatorFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectHelper(CalculatorFragment instance, CalculatorViewModel helper) {
        instance.helper = helper;
    }

    public static void injectViewModel(CalculatorFragment instance, MapViewModelFactory viewModel) {
        instance.viewModel = viewModel;
    }
}
