package ru.midavex.steamcalculator;

import android.app.Activity;

public final class AppInjection {
    /**
     * Sets the field returned by App.a(), with no null check.
     */
    public static void injectDispatchingAndroidInjector(App app, a.a.c_2<Activity> dispatchingAndroidInjector) {
        app.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
