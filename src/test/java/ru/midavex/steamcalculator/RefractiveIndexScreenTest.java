/*
 * Checks the refractive-index row. Its wavelength field starts at 0.5893 with an index near
 * 1.3329, and a wavelength of 5 gives no value. With the row's unit spinner on nm, 400 gives about
 * 1.3432, and a restart on the same database keeps both the typed wavelength and the unit. A
 * second test checks WavelengthRange equality.
 */
package ru.midavex.steamcalculator;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import ru.midavex.steamcalculator.model.WavelengthRange;

import static org.junit.Assert.assertEquals;

/** The refractive index of the current state at a typed wavelength. */
@RunWith(RobolectricTestRunner.class)
public class RefractiveIndexScreenTest {

    @Test
    public void typedWavelengthGivesTheRefractiveIndex() {
        Screen screen = new Screen();
        EditText wavelength = Screen.find(screen.resultRow("Refractive index"), EditText.class).get(0);
        assertEquals("0.5893", Screen.text(wavelength));
        assertEquals(1.3329, screen.value("Refractive index"), 1e-4);
        wavelength.setText("5");
        Screen.waitFor(() -> Double.isNaN(screen.value("Refractive index")));
        wavelength.setText("x");
        Screen.settle();
        Screen.choose(Screen.find(screen.resultRow("Refractive index"), android.widget.Spinner.class).get(0), "nm");
        wavelength.setText("400");
        Screen.waitFor(() -> Math.abs(screen.value("Refractive index") - 1.3432) < 1e-3);

        Screen again = screen.restart();
        EditText kept = Screen.find(again.resultRow("Refractive index"), EditText.class).get(0);
        assertEquals("400", Screen.text(kept));
        assertEquals("nm", Screen.chosen(Screen.find(again.resultRow("Refractive index"), android.widget.Spinner.class).get(0)));
    }

    @Test
    public void rangesOfTheSameTwoValuesAreEqual() {
        WavelengthRange range = new WavelengthRange();
        assertEquals(range, range);
        assertEquals(new WavelengthRange(), range);
        // A set size of 1 needs equal hashCode values as well as equals, so two separately built
        // ranges collapse into one entry.
        assertEquals(1, new HashSet<>(Arrays.asList(range, new WavelengthRange())).size());
    }
}
