package ru.midavex.steamcalculator;

import android.content.SharedPreferences;

import ru.midavex.steamcalculator.vm.MapViewModelFactory;

/**
 * Each method assigns one CalculatorFragment field directly, and the caller decides the order and null
 * handling.
 */
public final class FragmentMembersInjector {
    public static void injectSharedPreferences(CalculatorFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectHelper(CalculatorFragment instance, CalculatorViewModel helper) {
        instance.helper = helper;
    }

    public static void injectViewModelFactory(CalculatorFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
