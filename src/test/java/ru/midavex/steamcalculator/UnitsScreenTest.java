/*
 * Drives the calculator screen through Screen. It picks units for the first two inputs and for the
 * Temperature and Pressure results, and waits each time until the shown value has been rewritten.
 * It then restarts and checks that the chosen units, the typed input and the converted result come
 * back.
 */
package ru.midavex.steamcalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Units of inputs and results: picked, converted, and kept across a restart with the values. */
@RunWith(RobolectricTestRunner.class)
public class UnitsScreenTest {

    @Test
    public void pickedUnitsConvertAndStayAfterARestart() {
        Screen screen = new Screen();
        Screen.choose(screen.unitSpinner(0), "bar");
        // The input text is rewritten after a unit change, so the test polls for the converted
        // text instead of reading it at once.
        Screen.waitFor(() -> Screen.text(screen.input(0)).equals("1"));
        Screen.choose(screen.unitSpinner(1), "°C");
        Screen.waitFor(() -> Screen.text(screen.input(1)).equals("25"));
        screen.type(1, "80");
        Screen.choose(screen.unitOf("Temperature"), "°F");
        // With 80 °C typed, the result is 80 × 9/5 + 32 = 176 °F.
        Screen.waitFor(() -> Math.abs(screen.value("Temperature") - 176) < 1e-6);
        Screen.choose(screen.unitOf("Pressure"), "psi");
        // Input 0 is 1 bar, so the Pressure result must read 14.5038 psi.
        Screen.waitFor(() -> Math.abs(screen.value("Pressure") - 14.5038) < 1e-4);

        // again is a new Screen, so every value asserted below must have been restored from
        // storage.
        Screen again = screen.restart();
        assertEquals("bar", Screen.chosen(again.unitSpinner(0)));
        assertEquals("1", Screen.text(again.input(0)));
        assertEquals("°C", Screen.chosen(again.unitSpinner(1)));
        assertEquals("80", Screen.text(again.input(1)));
        assertEquals("°F", Screen.chosen(again.unitOf("Temperature")));
        assertEquals(176, again.value("Temperature"), 1e-6);
    }
}
