/*
 * Holds the SI metre, kilogram and kelvin as single static Scale instances, each with factor 1 and
 * a single exponent of 1. UnitConstants hands out these same objects instead of building its own.
 */
package units.physical.base;

import app.units.Dimension;
import app.units.Scale;

/** The SI base units the unit tables build on; each has factor 1. */
public final class BaseUnits {

    private static final Scale metre = new Scale(new Dimension(1, 0, 0, 0, 0, 0, 0), 1.0, "metre", "m");
    private static final Scale kilogram = new Scale(new Dimension(0, 1, 0, 0, 0, 0, 0), 1.0, "kilogram", "kg");
    private static final Scale kelvin = new Scale(new Dimension(0, 0, 0, 0, 1, 0, 0), 1.0, "kelvin", "K");

    public static final Scale getMetre() {
        return metre;
    }

    public static final Scale getKilogram() {
        return kilogram;
    }

    public static final Scale getKelvin() {
        return kelvin;
    }
}
