/*
 * An abstract contract for one region's property set. Subclasses implement every method, and each
 * method takes its two state variables in the order its suffix names (PT, HS, PH, PS, RhoT) and
 * returns a single property. minPressure is computed once, when the class is first loaded, through
 * Saturation, and is shared by every region.
 */
package com.galtalin.props;

/**
 * Base of the property sets of one IAPWS-IF97 region. Pressures are in MPa and temperatures in K;
 * each method takes two state variables and returns one property, NaN where it has none.
 */
abstract class FluidProperties {

    /** The lowest pressure of region 3, the saturation pressure at 623.15 K, in MPa. */
    static final double minPressure = Saturation.pressure(623.15);

    /**
     * The region's label, fixed at construction.
     */
    final String name;

    FluidProperties(String name) {
        this.name = name;
    }

    abstract double unsupportedA(double p, double T);

    abstract double unsupportedB(double p, double T);

    abstract double cubicExpansionCoefficientPT(double pressure, double temperature);

    abstract double compressibilityPT(double pressure, double temperature);

    /**
     * A backward function that takes enthalpy first and entropy second and returns pressure.
     */
    abstract double pressureHS(double enthalpy, double entropy);

    abstract double enthalpyAt(double pressure, double temperature);

    abstract double specificEntropyPT(double pressure, double temperature);

    /**
     * Unlike its neighbours, this method takes density rather than pressure as its first argument.
     */
    abstract double specificEntropyRhoT(double density, double temperature);

    abstract double gibbsAt(double pressure, double temperature);

    abstract double specificInternalEnergyPT(double pressure, double temperature);

    abstract double heatCapacityAt(double pressure, double temperature);

    abstract double isochoricHeatCapacityPT(double pressure, double temperature);

    abstract double specificVolumeHS(double enthalpy, double entropy);

    abstract double specificVolumePH(double pressure, double enthalpy);

    abstract double specificVolumePS(double pressure, double entropy);

    abstract double specificVolumePT(double pressure, double temperature);

    abstract double speedOfSoundPT(double pressure, double temperature);

    abstract double temperatureHS(double enthalpy, double entropy);

    abstract double temperaturePH(double pressure, double enthalpy);

    abstract double temperaturePS(double pressure, double entropy);

    abstract double unsupportedY(double pressure, double temperature);

    abstract double unsupportedZ(double pressure, double temperature);
}
