/*
 * Wraps one shared IF97 instance and turns the library's range exceptions into NaN, so region code
 * can test a result with Double.isNaN instead of catching an exception.
 */
package com.galtalin.props;

import com.hummeling.if97.IF97;
import com.hummeling.if97.OutOfRangeException;

/**
 * The saturation line from IAPWS-IF97, in MPa and K. Outside the line (below 273.15 K or 611.213
 * Pa, above the critical point) the result is NaN, which Region3Properties lets pass through.
 */
final class Saturation {

    /** The library's default unit system works in MPa and K. */
    private static final IF97 if97 = new IF97(IF97.UnitSystem.DEFAULT);

    private Saturation() {
    }

    /** Saturation pressure in MPa at a temperature in K. */
    static double pressure(double temperature) {
        try {
            return if97.saturationPressureT(temperature);
        } catch (OutOfRangeException e) {
            // Only OutOfRangeException becomes NaN; any other exception still propagates.
            return Double.NaN;
        }
    }

    /** Saturation temperature in K at a pressure in MPa. */
    static double temperature(double pressure) {
        try {
            return if97.saturationTemperatureP(pressure);
        } catch (OutOfRangeException e) {
            return Double.NaN;
        }
    }
}
