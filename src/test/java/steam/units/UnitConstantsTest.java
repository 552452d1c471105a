/*
 * Checks the unit converters. Offset temperature scales are tested at 100 °C, and multiplicative
 * units of pressure and other quantities are tested in both directions through their base unit. A
 * unit product must keep both dimension and factor. UnitConstants must hand out 73 distinct units,
 * each the same object on every call.
 */
package steam.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.temperature.TemperatureScales;
import app.units.Measurement;
import app.units.Quantity;
import app.units.Scale;
import app.units.UnitConverter;
import app.units.UnitOperationsKt;
import steam.quantities.QuantityKinds;

public class UnitConstantsTest {

    /** Converts both ways between value in unit and expected in other, through the base unit. */
    private static void assertConverts(Quantity kind, double value, UnitConverter unit, double expected, UnitConverter other, double delta) {
        // Forward direction, checked with the given absolute delta.
        assertEquals(expected, new Measurement(kind, (Number) value, unit).convertTo(other).getValue(), delta);
        // The reverse delta is scaled by value/expected to keep the same relative tolerance. For
        // example, 100 kPa to 100000 Pa with 1e-6 becomes 1e-9 back in kPa.
        assertEquals(value, new Measurement(kind, (Number) expected, other).convertTo(unit).getValue(), delta * value / expected);
    }

    @Test
    public void offsetScalesAgreeAtTheBoilingPoint() {
        Quantity t = QuantityKinds.temperature();
        UnitConverter celsius = TemperatureScales.getCelsiusConverter();
        // Each scale is compared with Celsius at water's boiling point, checking its offset and
        // its factor at once.
        assertConverts(t, 100, celsius, 373.15, UnitConstants.K(), 1e-9);
        assertConverts(t, 100, celsius, 212, TemperatureScales.getFahrenheitConverter(), 1e-9);
        assertConverts(t, 100, celsius, 671.67, UnitConstants.Ra(), 1e-9);
        assertConverts(t, 100, celsius, 80, TemperatureScales.getReaumurConverter(), 1e-9);
        assertConverts(t, 100, celsius, 33, TemperatureScales.getNewtonConverter(), 1e-9);
        assertConverts(t, 100, celsius, 60, TemperatureScales.getRomerConverter(), 1e-9);
        // Delisle reads 0 at 100 °C, so assertConverts cannot be used: its reverse delta would be
        // divided by an expected value of zero. The two directions are checked by hand instead.
        assertEquals(0, new Measurement(t, (Number) 100.0, celsius).convertTo(TemperatureScales.getDelisleConverter()).getValue(), 1e-9);
        assertEquals(373.15, new Measurement(t, (Number) 0.0, TemperatureScales.getDelisleConverter()).convertTo(UnitConstants.K()).getValue(), 1e-9);
    }

    @Test
    public void multiplicativeUnitsConvertThroughTheBaseUnit() {
        Quantity p = QuantityKinds.pressure();
        assertConverts(p, 100, UnitConstants.kPa(), 100000, UnitConstants.Pa(), 1e-6);
        assertConverts(p, 1, UnitConstants.bar(), 100000, UnitConstants.Pa(), 1e-6);
        assertConverts(p, 1, UnitConstants.bar(), 14.5038, UnitConstants.psi(), 1e-4);
        assertConverts(p, 1, UnitConstants.atm(), 101.325, UnitConstants.kPa(), 1e-9);
        assertConverts(p, 1, UnitConstants.mmHg(), 133.322387415, UnitConstants.Pa(), 1e-9);
        // 1 kgf/cm² is 98066.5 Pa and 1 m of water column is 9806.65 Pa, so the ratio is exactly
        // 10.
        assertConverts(p, 1, UnitConstants.kgf_cm2(), 10, UnitConstants.mH2O(), 1e-9);
        assertConverts(QuantityKinds.specificEnthalpy(), 1, UnitConstants.kJ_kg(), 0.429923, UnitConstants.BTU_lb(), 1e-6);
        // Both units equal 4.1868 kJ/(kg·K), so 1 maps to 1.
        assertConverts(QuantityKinds.specificEntropy(), 1, UnitConstants.BTU_lbR(), 1, UnitConstants.kcal_kgK(), 1e-9);
        assertConverts(QuantityKinds.density(), 1, UnitConstants.kg_m3(), 0.0624280, UnitConstants.lb_ft3(), 1e-7);
        assertConverts(QuantityKinds.dynamicViscosity(), 1, UnitConstants.cP(), 0.001, UnitConstants.Pas(), 1e-15);
        assertConverts(QuantityKinds.wavelength(), 1, UnitConstants.mcm(), 1000, UnitConstants.nm(), 1e-9);
        // A kelvin step is 1.8 rankine steps, so 1.8 per kelvin is 1 per rankine.
        assertConverts(QuantityKinds.isobaricCubicExpansionCoefficient(), 1.8, UnitConstants.K_1(), 1, UnitConstants.R_1(), 1e-12);
        // kPa × m³/kg = 1000 Pa·m³/kg = 1000 J/kg, so the product must carry kJ/kg's dimension and
        // factor.
        Scale product = UnitOperationsKt.multiply(UnitConstants.kPa(), UnitConstants.m3_kg());
        assertEquals(UnitConstants.kJ_kg().getDimension(), product.getDimension());
        assertEquals(UnitConstants.kJ_kg().getFactor(), product.getFactor(), 1e-18);
    }

    @Test
    public void everyUnitIsOneSharedInstanceUnequalToTheOthers() throws Exception {
        List<Scale> units = new ArrayList<>();
        for (Method method : UnitConstants.class.getMethods()) {
            // The filter on static methods that return Scale picks exactly the unit getters, and
            // each one is invoked with a null receiver.
            if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == Scale.class) {
                Scale unit = (Scale) method.invoke(null);
                assertSame(unit, method.invoke(null));
                units.add(unit);
            }
        }
        // Adding or removing a unit getter changes this count.
        assertEquals(73, units.size());
        for (int i = 0; i < units.size(); i++) {
            for (int j = i + 1; j < units.size(); j++) {
                // Every pair is compared once: 73 × 72 / 2 = 2628 comparisons.
                assertNotEquals(units.get(i), units.get(j));
            }
        }
    }
}
