package com.galtalin.props;

/**
 * Base of the property sets of one IAPWS-IF97 region. Pressures are in MPa and temperatures in K;
 * each method takes two state variables and returns one property, NaN where it has none.
 */
abstract class FluidProperties {

    /** The lowest pressure of region 3, the saturation pressure at 623.15 K, in MPa. */
    static final double minPressure = Saturation.pressure(623.15);

    final String name;

    FluidProperties(String name) {
        this.name = name;
    }

    abstract double unsupportedA(double p, double T);

    abstract double unsupportedB(double p, double T);

    abstract double volumeAtPressure(double pressure, double temperature);

    abstract double volumeDerivativeAtPressure(double pressure, double temperature);

    abstract double saturationPressureRegion(double pressure, double temperature);

    abstract double enthalpyAt(double pressure, double temperature);

    abstract double internalEnergyAt(double pressure, double temperature);

    abstract double entropyAt(double density, double temperature);

    abstract double gibbsAt(double pressure, double temperature);

    abstract double entropyDerivativeAt(double pressure, double temperature);

    abstract double heatCapacityAt(double pressure, double temperature);

    abstract double speedOfSoundTermAt(double pressure, double temperature);

    abstract double densityAt(double pressure, double temperature);

    abstract double pressureAt(double density, double temperature);

    abstract double sumTableB(double pressure, double temperature);

    abstract double subRegionProperty(double pressure, double temperature);

    abstract double viscosityAt(double pressure, double temperature);

    abstract double densityFromTemperature(double pressure, double temperature);

    abstract double subRegionDensity(double temperature, double density);

    abstract double sumTableC(double pressure, double temperature);

    abstract double unsupportedY(double pressure, double temperature);

    abstract double unsupportedZ(double pressure, double temperature);
}
