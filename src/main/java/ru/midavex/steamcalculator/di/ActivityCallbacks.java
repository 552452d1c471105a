/*
 * Runs Dagger Android injection as each activity is created, for activities that implement
 * Injectable or HasSupportFragmentInjector. It then attaches a fresh FragmentCallbacks to each
 * support activity's fragment manager, so that activity's fragments are injected as they are
 * created. The other lifecycle hooks do nothing.
 */
package ru.midavex.steamcalculator.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import dagger.android.AndroidInjection;
import dagger.android.support.HasSupportFragmentInjector;

/** Injects created activities and registers fragment injection on them. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Package-private, so instances are created inside this package, as AppInitializer does.
     */
    ActivityCallbacks() {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof Injectable || activity instanceof HasSupportFragmentInjector) AndroidInjection.inject(activity);
        // Passing true makes the callbacks also fire for fragments nested in child fragment
        // managers, not only top-level ones.
        if (activity instanceof FragmentActivity) ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCallbacks(), true);
    }

    @Override public void onActivityDestroyed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
}
