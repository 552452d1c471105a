package ru.midavex.steamcalculator;

public final class MainActivityInjection {
    /**
     * Sets the field returned by MainActivity.l_(), with no null check.
     */
    public static void injectDispatchingFragmentInjector(MainActivity activity, a.a.c_2<android.support.v4.app.i> dispatchingFragmentInjector) {
        activity.dispatchingFragmentInjector = dispatchingFragmentInjector;
    }
}
