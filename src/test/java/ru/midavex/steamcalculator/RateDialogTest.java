/*
 * Runs the rating dialog once per answer pair. Each run starts on cleared preferences with the
 * launch counter at 3 and a three-day install age, under which the dialog is expected to be
 * showing at start. The arrays answers, stored and started are parallel by index: row i gives the
 * two buttons tapped, the expected RateSuccess and RatePositive flags, and the started activity's
 * action, null for none. A final start with cleared preferences and install age 0 must show no new
 * dialog and store no request time.
 */
package ru.midavex.steamcalculator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rating prompt: each of its four answers is stored, and the two accepting ones open the store or the email. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void eachAnswerIsStoredAndAcceptingOpensTheStoreOrTheEmail() {
        App app = (App) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        String[][] answers = {{"Yes", "OK, sure"}, {"Yes", "No, thanks"}, {"No", "OK, sure"}, {"No", "No, thanks"}};
        boolean[][] stored = {{true, true}, {false, true}, {true, false}, {false, false}};
        String[] started = {Intent.ACTION_VIEW, null, Intent.ACTION_SENDTO, null};
        for (int i = 0; i < answers.length; i++) {
            preferences.edit().clear().putInt(app.getString(R.string.preferenceKeyAppLaunchCounter), 3).commit();
            Screen screen = new Screen(3);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            click(dialog, answers[i][0]);
            click(dialog, answers[i][1]);
            assertFalse(dialog.isShowing());
            assertTrue(preferences.getBoolean(app.getString(R.string.preferenceKeyRateCompleted), false));
            // The default is the negation of the expected value, so a missing key fails the check
            // instead of passing by accident.
            assertEquals(stored[i][0], preferences.getBoolean(app.getString(R.string.preferenceKeyRateSuccess), !stored[i][0]));
            assertEquals(stored[i][1], preferences.getBoolean(app.getString(R.string.preferenceKeyRatePositive), !stored[i][1]));
            Intent intent = shadowOf(screen.activity).getNextStartedActivity();
            assertEquals(started[i], intent == null ? null : intent.getAction());
            // The activity is torn down so the next round's Screen builds a new one with its own
            // dialog.
            screen.controller.pause().stop().destroy();
        }
        // The shown-dialog count is taken before the last start, so any dialog that start shows
        // would raise it.
        int shown = ShadowDialog.getShownDialogs().size();
        preferences.edit().clear().commit();
        new Screen(0);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(preferences.contains(app.getString(R.string.preferenceKeyRateLastRequestTime)));
    }

    /**
     * The helper settles first so the dialog's buttons are laid out, then taps the first button
     * whose text matches exactly. It fails with an AssertionError if no button matches.
     */
    private static void click(Dialog dialog, String text) {
        Screen.settle();
        for (Button button : Screen.find(dialog.getWindow().getDecorView(), Button.class)) {
            if (Screen.text(button).equals(text)) {
                button.performClick();
                Screen.settle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
