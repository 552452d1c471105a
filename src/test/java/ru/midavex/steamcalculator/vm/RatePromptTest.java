/*
 * Checks when RatePrompt.shouldShowRateDialog answers yes. asks sets the first install time
 * through Robolectric's package-manager shadow and writes the launch counter to default shared
 * preferences before it queries. requested records a request at launch 10 and then backdates its
 * stored time. Every call overwrites the preferences that the previous call left, so within a test
 * the order of the calls is the scenario being tested.
 */
package ru.midavex.steamcalculator.vm;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.midavex.steamcalculator.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** When RatePrompt asks: first after install, again after each kind of answer, and for a pending request. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Read once per test instance, so that all backdated request times share one reference point.
     */
    private final long now = System.currentTimeMillis();

    private boolean asks(long installedAt, int launches) {
        // The install time is read from the package info, not from the preferences, so it is set
        // on the shadowed info.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = installedAt;
        preferences.edit().putInt(context.getString(R.string.preferenceKeyAppLaunchCounter), launches).commit();
        return RatePrompt.INSTANCE.shouldShowRateDialog(context);
    }

    /** A request asked that many days ago at launch 10. */
    private void requested(long daysAgo) {
        preferences.edit().putInt(context.getString(R.string.preferenceKeyAppLaunchCounter), 10).commit();
        RatePrompt.INSTANCE.recordRateRequest(context);
        // Overwrites the time that recordRateRequest just stored, so the request looks daysAgo
        // days old.
        preferences.edit().putLong(context.getString(R.string.preferenceKeyRateLastRequestTime), now - daysAgo * DAY).commit();
    }

    @Test
    public void firstRequestWaitsTwoDaysAndThreeLaunches() {
        // One day is too soon, and two days with only two launches are too few; two days and three
        // launches together give a yes.
        assertEquals(false, asks(now - DAY, 5));
        assertEquals(false, asks(now - 2 * DAY, 2));
        assertEquals(true, asks(now - 2 * DAY, 3));
        // A long-past install time gives true even at launch 1.
        assertEquals(true, asks(1400000000000L, 1));
    }

    @Test
    public void eachAnswerWaitsItsDaysAndFiveLaunches() {
        // Each pair is passed to saveRateResult as its two flags, and days holds the wait expected
        // for that answer.
        boolean[][] answers = {{false, true}, {false, false}, {true, false}, {true, true}};
        int[] days = {15, 30, 45, 180};
        for (int i = 0; i < answers.length; i++) {
            requested(days[i]);
            RatePrompt.INSTANCE.saveRateResult(context, answers[i][0], answers[i][1]);
            // The request was at launch 10, so launch 14 is only four launches later and launch 15
            // is the fifth.
            assertEquals(false, asks(0, 14));
            assertEquals(true, asks(0, 15));
            // A request one day short of the wait stays unanswered even five launches later.
            requested(days[i] - 1);
            RatePrompt.INSTANCE.saveRateResult(context, answers[i][0], answers[i][1]);
            assertEquals(false, asks(0, 15));
        }
    }

    @Test
    public void pendingRequestShowsAgainInItsLaunchThenWaitsThreeDays() {
        requested(0);
        // A request from launch 10 with no saved answer is asked again while the counter is still
        // 10.
        assertEquals(true, asks(0, 10));
        // Past launch 10, a request made today is not asked again.
        assertEquals(false, asks(0, 15));
        // Once three days old, it is asked again from the fifth launch after launch 10.
        requested(3);
        assertEquals(false, asks(0, 14));
        assertEquals(true, asks(0, 15));
    }
}
