/*
 * Holds one Quantity instance for each property of water and steam. Each has a name, a symbol and
 * a dimension, and its static accessor always returns that same instance. ValueRange compares
 * measured quantities against these accessors with equals and keys its property table on them. Two
 * measurements therefore line up with the table only when they carry these exact quantities.
 */
package steam.quantities;

import app.units.Dimension;
import app.units.Quantity;

/** The quantities of water and steam the calculator shows, one shared instance each. */
public final class QuantityKinds {

    // Exponents in the order length, mass, time, current, temperature, amount, luminosity
    private static final Dimension none = new Dimension();
    /**
     * m²/s², the dimension of J/kg; enthalpy, internal energy, Gibbs energy and enthalpy of
     * vaporization share it.
     */
    private static final Dimension specificEnergy = new Dimension(2, 0, -2, 0, 0, 0, 0);
    /**
     * J/(kg·K), which is m²/(s²·K); entropy and both heat capacities share it.
     */
    private static final Dimension specificHeat = new Dimension(2, 0, -2, 0, -1, 0, 0);
    private static final Dimension diffusivity = new Dimension(2, 0, -1, 0, 0, 0, 0);

    /**
     * Pa is kg/(m·s²), which gives the exponents −1 for length, 1 for mass and −2 for time.
     */
    private static final Quantity pressure = new Quantity("pressure", "p", new Dimension(-1, 1, -2, 0, 0, 0, 0));
    private static final Quantity temperature = new Quantity("temperature", "T", new Dimension(0, 0, 0, 0, 1, 0, 0));
    private static final Quantity specificEnthalpy = new Quantity("specific enthalpy", "h", specificEnergy);
    private static final Quantity specificEntropy = new Quantity("specific entropy", "s", specificHeat);
    private static final Quantity vapourFraction = new Quantity("vapour fraction", "x", none);
    private static final Quantity specificVolume = new Quantity("specific volume", "v", new Dimension(3, -1, 0, 0, 0, 0, 0));
    private static final Quantity density = new Quantity("density", "ρ", new Dimension(-3, 1, 0, 0, 0, 0, 0));
    private static final Quantity speedOfSound = new Quantity("speed of sound", "w", new Dimension(1, 0, -1, 0, 0, 0, 0));
    private static final Quantity specificIsobaricHeatCapacity = new Quantity("specific isobaric heat capacity", "cp", specificHeat);
    private static final Quantity specificIsochoricHeatCapacity = new Quantity("specific isochoric heat capacity", "cv", specificHeat);
    private static final Quantity specificEnthalpyOfVaporization = new Quantity("specific enthalpy of vaporization", "Δhvap", specificEnergy);
    /**
     * W/(m·K) is kg·m/(s³·K), hence 1, 1, −3 and −1 for temperature.
     */
    private static final Quantity thermalConductivity = new Quantity("thermal conductivity", "λ", new Dimension(1, 1, -3, 0, -1, 0, 0));
    private static final Quantity thermalDiffusivity = new Quantity("thermal diffusivity", "a", diffusivity);
    /**
     * Prandtl number, vapour fraction, relative permittivity and refractive index all use the
     * dimensionless none.
     */
    private static final Quantity prandtlNumber = new Quantity("Prandtl number", "Pr", none);
    private static final Quantity dynamicViscosity = new Quantity("dynamic viscosity", "η", new Dimension(-1, 1, -1, 0, 0, 0, 0));
    private static final Quantity kinematicViscosity = new Quantity("kinematic viscosity", "ν", diffusivity);
    /**
     * N/m reduces to kg/s², with no length left.
     */
    private static final Quantity surfaceTension = new Quantity("surface tension", "σ", new Dimension(0, 1, -2, 0, 0, 0, 0));
    private static final Quantity isobaricCubicExpansionCoefficient = new Quantity("isobaric cubic expansion coefficient", "αv", new Dimension(0, 0, 0, 0, -1, 0, 0));
    /**
     * The reciprocal of pressure, so each exponent is the negation of pressure's.
     */
    private static final Quantity isothermalCompressibility = new Quantity("isothermal compressibility", "κT", new Dimension(1, -1, 2, 0, 0, 0, 0));
    private static final Quantity relativePermittivity = new Quantity("relative permittivity", "εr", none);
    private static final Quantity specificInternalEnergy = new Quantity("specific internal energy", "u", specificEnergy);
    private static final Quantity specificGibbsFreeEnergy = new Quantity("specific Gibbs free energy", "g", specificEnergy);
    /**
     * Shares the symbol λ with thermal conductivity; the two are separate instances with different
     * names and dimensions.
     */
    private static final Quantity wavelength = new Quantity("wavelength", "λ", new Dimension(1, 0, 0, 0, 0, 0, 0));
    private static final Quantity refractiveIndex = new Quantity("refractive index", "n", none);

    /**
     * The accessors hand out the shared fields, so repeated calls return the identical instance.
     */
    public static Quantity pressure() { return pressure; }
    public static Quantity temperature() { return temperature; }
    public static Quantity specificEnthalpy() { return specificEnthalpy; }
    public static Quantity specificEntropy() { return specificEntropy; }
    public static Quantity vapourFraction() { return vapourFraction; }
    public static Quantity specificVolume() { return specificVolume; }
    public static Quantity density() { return density; }
    public static Quantity speedOfSound() { return speedOfSound; }
    public static Quantity specificIsobaricHeatCapacity() { return specificIsobaricHeatCapacity; }
    public static Quantity specificIsochoricHeatCapacity() { return specificIsochoricHeatCapacity; }
    public static Quantity specificEnthalpyOfVaporization() { return specificEnthalpyOfVaporization; }
    public static Quantity thermalConductivity() { return thermalConductivity; }
    public static Quantity thermalDiffusivity() { return thermalDiffusivity; }
    public static Quantity prandtlNumber() { return prandtlNumber; }
    public static Quantity dynamicViscosity() { return dynamicViscosity; }
    public static Quantity kinematicViscosity() { return kinematicViscosity; }
    public static Quantity surfaceTension() { return surfaceTension; }
    public static Quantity isobaricCubicExpansionCoefficient() { return isobaricCubicExpansionCoefficient; }
    public static Quantity isothermalCompressibility() { return isothermalCompressibility; }
    public static Quantity relativePermittivity() { return relativePermittivity; }
    public static Quantity specificInternalEnergy() { return specificInternalEnergy; }
    public static Quantity specificGibbsFreeEnergy() { return specificGibbsFreeEnergy; }
    public static Quantity wavelength() { return wavelength; }
    public static Quantity refractiveIndex() { return refractiveIndex; }
}
