/*
 * Application subclass that, when the process starts, counts launches and stores the last launch
 * time in the default shared preferences, then starts the Mobile Ads SDK and the AppInitializer
 * singleton. It also hosts Dagger's activity injection: activityInjector hands out the
 * dispatchingAndroidInjector field, which AppInjection assigns from outside.
 */
package ru.midavex.steamcalculator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Date;

import ru.midavex.steamcalculator.di.AppInitializer;

public final class App extends Application implements HasActivityInjector {
    /**
     * Holds null until AppInjection sets it, and activityInjector returns whatever it holds.
     */
    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    // Applies preference defaults and records launch count and last launch time.
    private void recordLaunch() {
        android.support.v7.preference.PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing counter reads as 0, so the first launch stores 1.
        int launchCount = sharedPreferences.getInt(getString(R.string.preferenceKeyAppLaunchCounter), 0) + 1;
        Date date = new Date();
        // Both values go into one editor, and apply() writes them together in the background.
        sharedPreferences.edit().putInt(getString(R.string.preferenceKeyAppLaunchCounter), launchCount).putLong(getString(R.string.preferenceKeyAppLastLaunchTime), date.getTime()).apply();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recordLaunch();
        com.google.android.gms.ads.MobileAds.initialize(this, getString(R.string.adAppId));
        AppInitializer.INSTANCE.initialize(this);
    }
}
