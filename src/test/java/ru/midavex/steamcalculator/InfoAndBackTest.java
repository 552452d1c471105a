/*
 * Opens the info screen from the options menu and walks the back stack. The info text, naming
 * IAPWS and the contact email, replaces the calculator in fragmentContainer. The first Back
 * restores the calculator without finishing the activity, and the second Back finishes it.
 */
package ru.midavex.steamcalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The options menu opens the info screen; Back returns to the calculator, then leaves. */
@RunWith(RobolectricTestRunner.class)
public class InfoAndBackTest {

    @Test
    public void infoOpensFromTheMenuAndBackReturns() {
        Screen screen = new Screen();
        assertTrue(shadowOf(screen.activity).clickMenuItem(R.id.menuInfo));
        Screen.settle();
        String shown = String.join("\n", Screen.texts(screen.activity.findViewById(R.id.fragmentContainer)));
        assertTrue(shown, shown.contains("IAPWS") && shown.contains(screen.activity.getString(R.string.contactUsEmail)));
        // A null result list shows the calculator left the view hierarchy rather than just being
        // covered.
        assertNull(screen.activity.findViewById(R.id.steam_quantityValues));

        screen.activity.onBackPressed();
        Screen.settle();
        assertNotNull(screen.activity.findViewById(R.id.steam_quantityValues));
        assertFalse(screen.activity.isFinishing());
        screen.activity.onBackPressed();
        assertTrue(screen.activity.isFinishing());
    }
}
