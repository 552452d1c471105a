package ru.midavex.steamcalculator;

public final class MainActivityInjection {
    /**
     * Sets the field returned by MainActivity.supportFragmentInjector(), with no null check.
     */
    public static void injectDispatchingFragmentInjector(MainActivity activity, dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingFragmentInjector) {
        activity.dispatchingFragmentInjector = dispatchingFragmentInjector;
    }
}
