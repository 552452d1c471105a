/*
 * Decides when to ask the user to rate the app, using a launch counter and rate-request records
 * kept in the default shared preferences, plus the package's first install time. Callers check
 * shouldShowRateDialog, call recordRateRequest when the prompt is shown, then saveRateResult with
 * the outcome. The stored time and launch count set the waiting periods for later checks. One
 * shared instance is exposed through INSTANCE.
 */
package ru.midavex.steamcalculator.vm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.util.Date;

import ru.midavex.steamcalculator.R;

public final class RatePrompt {

    /**
     * Installs at or before this epoch-millisecond cutoff skip the three-launch requirement on the
     * first request.
     */
    private static final long rateCutoffTime = 1515527018000L; // 2018-01-09T19:43:38Z

    public static final RatePrompt INSTANCE = new RatePrompt();

    private RatePrompt() {
        // prevent instantiation
    }

    public boolean shouldShowRateDialog(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int launchCount = preferences.getInt(context.getString(R.string.preferenceKeyAppLaunchCounter), 0);
        long lastRequestTime = preferences.getLong(context.getString(R.string.preferenceKeyRateLastRequestTime), 0);
        int lastRequestLaunch = preferences.getInt(context.getString(R.string.preferenceKeyRateLastRequestLaunch), 0);
        boolean lastRequestCompleted = preferences.getBoolean(context.getString(R.string.preferenceKeyRateCompleted), false);
        boolean lastRequestSuccess = preferences.getBoolean(context.getString(R.string.preferenceKeyRateSuccess), false);
        boolean lastRequestPositive = preferences.getBoolean(context.getString(R.string.preferenceKeyRatePositive), false);

        long time = new Date().getTime();
        long firstInstallTime;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is checked; sneakyThrow rethrows it unchecked, and writing it
            // as a throw lets the compiler see firstInstallTime assigned on every path.
            throw RatePrompt.<RuntimeException>sneakyThrow(e);
        }

        // A zero launch means no request was ever recorded; for example, a post-cutoff install
        // three days old with two launches gets false, and with three launches gets true.
        if (lastRequestLaunch == 0) {
            return (time - firstInstallTime) >= 2 * 24 * 60 * 60 * 1000L // 2 d
                    && (rateCutoffTime >= firstInstallTime || launchCount >= 3);
        } else if (lastRequestCompleted) {
            // After a completed request the wait depends on success and positive (15, 30, 45 or
            // 180 days), and every case also needs five more launches; for example, a request
            // saved at launch 10 as successful and positive returns true only from launch 15 and
            // after 180 days.
            return (!lastRequestSuccess && lastRequestPositive && (time - lastRequestTime) >= 15 * 24 * 60 * 60 * 1000L // 15 d
                    && (launchCount - lastRequestLaunch) >= 5)
                    || (!lastRequestSuccess && !lastRequestPositive && (time - lastRequestTime) >= 30 * 24 * 60 * 60 * 1000L // 30 d
                    && (launchCount - lastRequestLaunch) >= 5)
                    || (lastRequestSuccess && !lastRequestPositive && (time - lastRequestTime) >= 45 * 24 * 60 * 60 * 1000L // 45 d
                    && (launchCount - lastRequestLaunch) >= 5)
                    || (lastRequestSuccess && lastRequestPositive && (time - lastRequestTime) >= 180 * 24 * 60 * 60 * 1000L // 180 d
                    && (launchCount - lastRequestLaunch) >= 5);
        } else if (launchCount == lastRequestLaunch) {
            // A request was recorded in this same launch but no result was saved, so the prompt is
            // offered again.
            return true;
        } else {
            // An unfinished request from an earlier launch is retried after three days and five
            // more launches.
            return (time - lastRequestTime) >= 3 * 24 * 60 * 60 * 1000L // 3 d
                    && (launchCount - lastRequestLaunch) >= 5;
        }
    }

    public void recordRateRequest(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        long time = new Date().getTime();
        int launchCount = preferences.getInt(context.getString(R.string.preferenceKeyAppLaunchCounter), 0);

        // Resetting completed to false sends later checks into the unfinished-request branches
        // until saveRateResult runs.
        preferences.edit()
                .putLong(context.getString(R.string.preferenceKeyRateLastRequestTime), time)
                .putInt(context.getString(R.string.preferenceKeyRateLastRequestLaunch), launchCount)
                .putBoolean(context.getString(R.string.preferenceKeyRateCompleted), false)
                .apply();
    }

    public void saveRateResult(Context context, boolean success, boolean positive) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        preferences.edit()
                .putBoolean(context.getString(R.string.preferenceKeyRateCompleted), true)
                .putBoolean(context.getString(R.string.preferenceKeyRateSuccess), success)
                .putBoolean(context.getString(R.string.preferenceKeyRatePositive), positive)
                .apply();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
