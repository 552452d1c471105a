package ru.midavex.steamcalculator;

import android.content.SharedPreferences;

import ru.midavex.steamcalculator.vm.MainViewModel;

/**
 * Each method assigns one MainFragment field directly, and the caller decides the order and null
 * handling.
 */
public final class FragmentMembersInjector {
    public static void injectSharedPreferences(MainFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectHelper(MainFragment instance, CalculatorViewModel helper) {
        instance.helper = helper;
    }

    public static void injectViewModel(MainFragment instance, MainViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
