/*
 * Builds named temperature scales from kelvin, either renamed as is or scaled by a factor, and
 * pairs most of them with a linear converter whose offset is the scale's reading at absolute zero.
 * Every scale and converter is created once during static initialization and handed out unchanged
 * by static getters. Rankine reuses the Fahrenheit scale under its own name and has no converter;
 * Celsius keeps kelvin's unscaled step.
 */
package app.temperature;

import app.units.LinearConverter;
import app.units.Scale;
import app.units.UnitConverter;
import app.units.UnitOperationsKt;
import units.physical.base.BaseUnits;

public final class TemperatureScales {

    private static final Scale celsius = UnitOperationsKt.withName(BaseUnits.getKelvin(), "C");
    /**
     * Fahrenheit's converter offset follows from this factor: -273.15 × 1.8 + 32 = -459.67.
     */
    private static final Scale fahrenheit = UnitOperationsKt.withName(UnitOperationsKt.scaled(1.8, BaseUnits.getKelvin()), "F");
    /**
     * This has to stay below fahrenheit, because static fields initialize in textual order and an
     * earlier position would read null here.
     */
    private static final Scale rankine = UnitOperationsKt.withName(fahrenheit, "R");
    private static final Scale delisle = UnitOperationsKt.withName(UnitOperationsKt.scaled(-1.5, BaseUnits.getKelvin()), "D");
    private static final Scale newton = UnitOperationsKt.withName(UnitOperationsKt.scaled(0.33, BaseUnits.getKelvin()), "N");
    private static final Scale reaumur = UnitOperationsKt.withName(UnitOperationsKt.scaled(0.8, BaseUnits.getKelvin()), "Re");
    private static final Scale romer = UnitOperationsKt.withName(UnitOperationsKt.scaled(0.525, BaseUnits.getKelvin()), "Ro");

    // Each offset is the scale's reading at absolute zero
    private static final UnitConverter celsiusConverter = new LinearConverter(celsius, -273.15);
    private static final UnitConverter fahrenheitConverter = new LinearConverter(fahrenheit, -459.66999999999996);
    /**
     * 1.5 × 373.15 = 559.725, which is positive because the Delisle factor is negative.
     */
    private static final UnitConverter delisleConverter = new LinearConverter(delisle, 559.7249999999999);
    /**
     * 0.33 × -273.15 = -90.1395, and the long fraction is double rounding of that product.
     */
    private static final UnitConverter newtonConverter = new LinearConverter(newton, -90.13949999999998);
    private static final UnitConverter reaumurConverter = new LinearConverter(reaumur, -218.51999999999998);
    /**
     * 0.525 × -273.15 + 7.5 = -135.90375.
     */
    private static final UnitConverter romerConverter = new LinearConverter(romer, -135.90375);

    public static final Scale getCelsius() {
        return celsius;
    }

    public static final Scale getFahrenheit() {
        return fahrenheit;
    }

    public static final Scale getRankine() {
        return rankine;
    }

    public static final Scale getDelisle() {
        return delisle;
    }

    public static final Scale getNewton() {
        return newton;
    }

    public static final Scale getReaumur() {
        return reaumur;
    }

    public static final Scale getRomer() {
        return romer;
    }

    public static final UnitConverter getCelsiusConverter() {
        return celsiusConverter;
    }

    public static final UnitConverter getFahrenheitConverter() {
        return fahrenheitConverter;
    }

    public static final UnitConverter getDelisleConverter() {
        return delisleConverter;
    }

    public static final UnitConverter getNewtonConverter() {
        return newtonConverter;
    }

    public static final UnitConverter getReaumurConverter() {
        return reaumurConverter;
    }

    public static final UnitConverter getRomerConverter() {
        return romerConverter;
    }
}
