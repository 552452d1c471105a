/*
 * Opens settings from the menu, picks the unit set through its list dialog, and returns to check
 * that input rows and result rows switched to the imperial units. It then picks one result unit by
 * hand and checks that the stored unit-set preference became custom.
 */
package ru.midavex.steamcalculator;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v7.preference.ListPreference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A unit set picked in the settings sets every row's unit; a unit picked by hand makes it custom. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void imperialSetChangesEveryRowAndAHandPickedUnitMakesItCustom() {
        Screen screen = new Screen();
        assertTrue(shadowOf(screen.activity).clickMenuItem(R.id.menuSettings));
        Screen.settle();
        SettingsFragment settings = (SettingsFragment) screen.activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        String key = screen.activity.getString(R.string.preferenceKeyUnitSet);
        ListPreference unitSet = (ListPreference) settings.findPreference(key);
        assertEquals("Default", unitSet.getEntry());
        unitSet.performClick();
        Screen.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = Screen.find(dialog.getWindow().getDecorView(), ListView.class).get(0);
        // The item at position 3 is expected to be Imperial, as the next assertion checks.
        choices.performItemClick(null, 3, 3);
        Screen.settle();
        assertEquals("Imperial", unitSet.getEntry());

        screen.activity.onBackPressed();
        Screen.settle();
        // Units change after Back as work on the main looper continues, so the spinners are polled
        // rather than read at once.
        Screen.waitFor(() -> Screen.chosen(screen.unitSpinner(0)).equals("psi"));
        Screen.waitFor(() -> Screen.chosen(screen.unitOf("Specific enthalpy")).equals("BTU/lb"));
        assertEquals("°F", Screen.chosen(screen.unitSpinner(1)));
        assertEquals("°F", Screen.chosen(screen.unitOf("Temperature")));
        // The start temperature of 298.15 K reads 77 after the switch: (298.15 − 273.15) × 9/5 +
        // 32 = 77 °F.
        assertEquals(77, screen.value("Temperature"), 1e-6);

        Screen.choose(screen.unitOf("Density"), "kg/m3");
        // A hand-picked unit writes "custom" under the same preference key the list uses, so the
        // settings screen no longer names a set.
        assertEquals("custom", PreferenceManager.getDefaultSharedPreferences(screen.activity).getString(key, null));
    }
}
