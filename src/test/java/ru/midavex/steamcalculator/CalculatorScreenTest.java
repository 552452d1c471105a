/*
 * Tests that drive MainActivity through Screen. Each test builds a fresh screen, types or picks
 * inputs, then polls with waitFor until the asynchronously computed result rows show the expected
 * numbers. The start state has 0.1 in the first input and a temperature result of 298.15.
 */
package ru.midavex.steamcalculator;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The calculator screen: the start, the calculation from two inputs and the choice of inputs. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorScreenTest {

    @Test
    public void startShowsBothInputRowsAndTheResultRows() {
        Screen screen = new Screen();
        assertEquals("Pressure", Screen.chosen(screen.quantitySpinner(0)));
        assertEquals("Temperature", Screen.chosen(screen.quantitySpinner(1)));
        assertEquals("0.1", Screen.text(screen.input(0)));
        // The adapter holds 23 items, and only position 22, the last, is checked to report view
        // type 1.
        assertEquals(23, screen.rows().getAdapter().getItemCount());
        assertEquals(1, screen.rows().getAdapter().getItemViewType(22));
        assertEquals(298.15, screen.value("Temperature"), 1e-9);
        assertTrue(Screen.texts(screen.resultRow("Refractive index")).contains("Wavelength"));
    }

    @Test
    public void typedPressureAndTemperatureGiveTheProperties() {
        Screen screen = new Screen();
        screen.type(0, "3");
        screen.type(1, "300");
        // The enthalpy is polled because results arrive after background work. Volume and speed of
        // sound are then read once, since they belong to the same computed state.
        Screen.waitFor(() -> Math.abs(screen.value("Specific enthalpy") - 115.331) < 1e-3);
        assertEquals(0.00100215, screen.value("Specific volume"), 1e-8);
        assertEquals(1507.74, screen.value("Speed of sound"), 1e-2);
    }

    @Test
    public void typingInsideAValueKeepsTheCaretThere() {
        Screen screen = new Screen();
        EditText field = screen.input(0);
        // The caret is put at the start before inserting, so "1" + "0.1" gives "10.1". The caret
        // must then sit at index 1, right after the inserted digit, not at the end.
        field.setSelection(0);
        field.getText().insert(0, "1");
        Screen.settle();
        assertEquals("10.1", Screen.text(field));
        assertEquals(1, field.getSelectionStart());
    }

    @Test
    public void anInputThatIsNoNumberEmptiesTheResultsUntilCorrected() {
        Screen screen = new Screen();
        View label = Screen.find(screen.inputRow(1), android.widget.TextView.class).get(0);
        screen.type(1, "abc");
        Screen.waitFor(() -> Double.isNaN(screen.value("Density")));
        // The label of the second input row becomes visible while its text is not a number, and
        // the typed text itself is left as it is.
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("abc", Screen.text(screen.input(1)));
        // 5000 parses as a number, so the label hides, yet Density stays NaN after settling. A
        // number in the field alone does not bring results back; 350 then gives about 973.7.
        screen.type(1, "5000");
        Screen.waitFor(() -> label.getVisibility() == View.GONE);
        Screen.settle();
        assertTrue(Double.isNaN(screen.value("Density")));
        screen.type(1, "350");
        Screen.waitFor(() -> Math.abs(screen.value("Density") - 973.7) < 0.1);
    }

    @Test
    public void aFirstQuantityWithoutTheSecondAsPartnerMovesTheSecond() {
        Screen screen = new Screen();
        double enthalpy = screen.value("Specific enthalpy");
        // Choosing enthalpy as the first quantity forces the second spinner to Pressure. The first
        // field takes the previously shown enthalpy, compared exactly through the same number()
        // parsing, while the second field keeps 0.1.
        Screen.choose(screen.quantitySpinner(0), "Specific enthalpy");
        Screen.waitFor(() -> Screen.chosen(screen.quantitySpinner(1)).equals("Pressure"));
        EditText first = screen.input(0);
        Screen.waitFor(() -> Screen.number(Screen.text(first)) == enthalpy);
        assertEquals("0.1", Screen.text(screen.input(1)));
        Screen.waitFor(() -> Math.abs(screen.value("Temperature") - 298.15) < 1e-3);
        // Switching the second quantity to entropy must still land on the same state, with the
        // pressure result staying at 0.1.
        Screen.choose(screen.quantitySpinner(1), "Specific entropy");
        Screen.waitFor(() -> Math.abs(screen.value("Pressure") - 0.1) < 1e-5);
    }
}
