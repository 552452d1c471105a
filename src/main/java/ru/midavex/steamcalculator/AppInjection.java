package ru.midavex.steamcalculator;

import android.app.Activity;

public final class AppInjection {
    /**
     * Sets the field returned by App.activityInjector(), with no null check.
     */
    public static void injectDispatchingAndroidInjector(App app, dagger.android.DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        app.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
