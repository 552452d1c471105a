/*
 * Builds, once at class load, the fixed set of Scale objects the calculator offers and hands each
 * out through a static accessor. Exact SI sizes of the customary units come first, then the
 * Dimension exponent vectors, then the scales. The private unit helper turns a size in base units
 * into the Scale's factor by taking its reciprocal. Metre, kilogram and kelvin are the BaseUnits
 * instances rather than scales built here, and the Rankine scale is fetched from TemperatureScales
 * on each call. The Dimension fields are declared above the scales that read them, because static
 * fields initialise in textual order.
 */
package steam.units;

import app.temperature.TemperatureScales;
import app.units.Dimension;
import app.units.Scale;
import units.physical.base.BaseUnits;

/**
 * The units the calculator offers, one shared instance each. A unit's factor is the number of its
 * readings in one base (SI) unit, so every SI unit has factor 1. Units of one dimension that happen
 * to share a factor (psi and lbf/in², at and kgf/cm², N/m and kg/s², kcal/(kg·K) and
 * BTU/(lb·°R)) differ by name, so they stay unequal.
 */
public final class UnitConstants {

    // Exact definitions, in SI units
    private static final double POUND = 0.45359237;                      // kg
    private static final double FOOT = 0.3048;                           // m
    private static final double INCH = 0.0254;                           // m
    private static final double STANDARD_GRAVITY = 9.80665;              // m/s², so 1 kgf = 9.80665 N
    /**
     * One pound-force is one pound mass under standard gravity: 0.45359237 × 9.80665 ≈ 4.4482216
     * N. The psi, lbf/in², in²/lbf and lbf/ft units below divide this value by areas or lengths.
     */
    private static final double POUND_FORCE = POUND * STANDARD_GRAVITY;  // N
    private static final double BTU_IT = 1055.05585262;                  // J, International Table
    /**
     * The three calorie definitions each feed a separate family of cal, kcal, cal/kg and
     * cal/(kg·K) units, so 1 cal and 1 cal_th differ by 4.1868 against 4.184 J.
     */
    private static final double CALORIE = 4.1868;                        // J, International Table
    private static final double CALORIE_TH = 4.184;                      // J, thermochemical
    private static final double CALORIE_15 = 4.1855;                     // J, at 15 °C
    /**
     * This is the kelvin size of one Rankine degree, so a per-°R unit divides by it. For example,
     * BTU/(lb·°R) is 1055.05585262 / (0.45359237 × 5/9) J/(kg·K).
     */
    private static final double RANKINE = 5.0 / 9.0;                     // K per degree Rankine
    /**
     * Used only for the per-hour conductivity unit, since kWh is written directly as 3.6e6 J (1000
     * W × 3600 s).
     */
    private static final double HOUR = 3600.0;                           // s

    // Exponents in the order length, mass, time, current, temperature, amount, luminosity
    private static final Dimension MASS = new Dimension(0, 1, 0, 0, 0, 0, 0);
    /**
     * Exponents (2, 1, -2) in the order above mean m²·kg/s², the joule. The specific forms below
     * drop the mass exponent, and specific heat also adds temperature −1.
     */
    private static final Dimension ENERGY = new Dimension(2, 1, -2, 0, 0, 0, 0);
    private static final Dimension SPECIFIC_ENERGY = new Dimension(2, 0, -2, 0, 0, 0, 0);
    private static final Dimension SPECIFIC_HEAT = new Dimension(2, 0, -2, 0, -1, 0, 0);
    private static final Dimension PRESSURE = new Dimension(-1, 1, -2, 0, 0, 0, 0);
    /**
     * This is the no-argument Dimension, used for the two pure-number scales, ratio and percent.
     */
    private static final Dimension NONE = new Dimension();
    private static final Dimension SPECIFIC_VOLUME = new Dimension(3, -1, 0, 0, 0, 0, 0);
    private static final Dimension DENSITY = new Dimension(-3, 1, 0, 0, 0, 0, 0);
    private static final Dimension DYNAMIC_VISCOSITY = new Dimension(-1, 1, -1, 0, 0, 0, 0);
    private static final Dimension PER_TEMPERATURE = new Dimension(0, 0, 0, 0, -1, 0, 0);
    /**
     * Every exponent is the negative of PRESSURE's, m·s²/kg, so 1/Pa and in²/lbf measure the same
     * dimension. SPECIFIC_VOLUME and DENSITY pair up the same way.
     */
    private static final Dimension PER_PRESSURE = new Dimension(1, -1, 2, 0, 0, 0, 0);
    private static final Dimension DIFFUSIVITY = new Dimension(2, 0, -1, 0, 0, 0, 0);
    private static final Dimension SPEED = new Dimension(1, 0, -1, 0, 0, 0, 0);
    private static final Dimension SURFACE_TENSION = new Dimension(0, 1, -2, 0, 0, 0, 0);
    private static final Dimension THERMAL_CONDUCTIVITY = new Dimension(1, 1, -3, 0, -1, 0, 0);
    private static final Dimension LENGTH = new Dimension(1, 0, 0, 0, 0, 0, 0);

    /** A unit as big as [size] base units, so [size] base units read 1. */
    private static Scale unit(Dimension dimension, double size, String name, String symbol) {
        // Sizes are given in base units, and the Scale takes readings per base unit, hence the
        // reciprocal. For the pound, size 0.45359237 gives a factor of about 2.2046, so 1 kg reads
        // 2.2046 lb. A size of 1.0 marks the SI unit of its dimension.
        return new Scale(dimension, 1.0 / size, name, symbol);
    }

    /**
     * The kilogram comes from BaseUnits rather than from unit(), so it is the same instance
     * BaseUnits.getKilogram returns.
     */
    private static final Scale kg = BaseUnits.getKilogram();
    private static final Scale lb = unit(MASS, POUND, "pound", "lb");

    private static final Scale J = unit(ENERGY, 1.0, "joule", "J");
    private static final Scale kJ = unit(ENERGY, 1e3, "kilojoule", "kJ");
    private static final Scale erg = unit(ENERGY, 1e-7, "erg", "erg");
    private static final Scale cal = unit(ENERGY, CALORIE, "calorie", "cal");
    private static final Scale calth = unit(ENERGY, CALORIE_TH, "thermochemical calorie", "cal_th");
    private static final Scale cal15 = unit(ENERGY, CALORIE_15, "15 °C calorie", "cal_15");
    /**
     * Each kilo variant is built from the exact calorie size times 1e3 rather than from the cal
     * scale, so kcal's size is exactly 4186.8 J.
     */
    private static final Scale kcal = unit(ENERGY, CALORIE * 1e3, "kilocalorie", "kcal");
    private static final Scale kcalth = unit(ENERGY, CALORIE_TH * 1e3, "thermochemical kilocalorie", "kcal_th");
    private static final Scale kcal15 = unit(ENERGY, CALORIE_15 * 1e3, "15 °C kilocalorie", "kcal_15");
    private static final Scale BTU = unit(ENERGY, BTU_IT, "British thermal unit", "BTU");
    /**
     * The factor here is 1/3.6e6 ≈ 2.78e-7, so 1 J reads about 2.78e-7 kWh.
     */
    private static final Scale kWh = unit(ENERGY, 3.6e6, "kilowatt hour", "kWh");

    private static final Scale J_kg = unit(SPECIFIC_ENERGY, 1.0, "joule per kilogram", "J/kg");
    private static final Scale kJ_kg = unit(SPECIFIC_ENERGY, 1e3, "kilojoule per kilogram", "kJ/kg");
    private static final Scale cal_kg = unit(SPECIFIC_ENERGY, CALORIE, "calorie per kilogram", "cal/kg");
    private static final Scale calth_kg = unit(SPECIFIC_ENERGY, CALORIE_TH, "thermochemical calorie per kilogram", "cal_th/kg");
    private static final Scale cal15_kg = unit(SPECIFIC_ENERGY, CALORIE_15, "15 °C calorie per kilogram", "cal_15/kg");
    private static final Scale kcal_kg = unit(SPECIFIC_ENERGY, CALORIE * 1e3, "kilocalorie per kilogram", "kcal/kg");
    private static final Scale kcalth_kg = unit(SPECIFIC_ENERGY, CALORIE_TH * 1e3, "thermochemical kilocalorie per kilogram", "kcal_th/kg");
    private static final Scale kcal15_kg = unit(SPECIFIC_ENERGY, CALORIE_15 * 1e3, "15 °C kilocalorie per kilogram", "kcal_15/kg");
    /**
     * The size is 1055.05585262 / 0.45359237 ≈ 2326.0 J/kg per BTU/lb.
     */
    private static final Scale BTU_lb = unit(SPECIFIC_ENERGY, BTU_IT / POUND, "British thermal unit per pound", "BTU/lb");

    private static final Scale K = BaseUnits.getKelvin();

    private static final Scale J_kgK = unit(SPECIFIC_HEAT, 1.0, "joule per kilogram kelvin", "J/(kg·K)");
    private static final Scale kJ_kgK = unit(SPECIFIC_HEAT, 1e3, "kilojoule per kilogram kelvin", "kJ/(kg·K)");
    private static final Scale cal_kgK = unit(SPECIFIC_HEAT, CALORIE, "calorie per kilogram kelvin", "cal/(kg·K)");
    private static final Scale calth_kgK = unit(SPECIFIC_HEAT, CALORIE_TH, "thermochemical calorie per kilogram kelvin", "cal_th/(kg·K)");
    private static final Scale cal15_kgK = unit(SPECIFIC_HEAT, CALORIE_15, "15 °C calorie per kilogram kelvin", "cal_15/(kg·K)");
    private static final Scale kcal_kgK = unit(SPECIFIC_HEAT, CALORIE * 1e3, "kilocalorie per kilogram kelvin", "kcal/(kg·K)");
    private static final Scale kcalth_kgK = unit(SPECIFIC_HEAT, CALORIE_TH * 1e3, "thermochemical kilocalorie per kilogram kelvin", "kcal_th/(kg·K)");
    private static final Scale kcal15_kgK = unit(SPECIFIC_HEAT, CALORIE_15 * 1e3, "15 °C kilocalorie per kilogram kelvin", "kcal_15/(kg·K)");
    /**
     * The size works out to 1055.05585262 / 0.2519957611 ≈ 4186.8 J/(kg·K), the same number as
     * kcal_kgK's CALORIE × 1e3.
     */
    private static final Scale BTU_lbR = unit(SPECIFIC_HEAT, BTU_IT / (POUND * RANKINE), "British thermal unit per pound degree Rankine", "BTU/(lb·°R)");

    private static final Scale Pa = unit(PRESSURE, 1.0, "pascal", "Pa");
    private static final Scale kPa = unit(PRESSURE, 1e3, "kilopascal", "kPa");
    private static final Scale MPa = unit(PRESSURE, 1e6, "megapascal", "MPa");
    private static final Scale bar = unit(PRESSURE, 1e5, "bar", "bar");
    /**
     * The size is 9.80665 × 1e4 = 98066.5 Pa: one kilogram-force spread over one square
     * centimetre, which is 1e-4 m². The next line, kgf/cm², is given the same size.
     */
    private static final Scale at = unit(PRESSURE, STANDARD_GRAVITY * 1e4, "technical atmosphere", "at");
    private static final Scale kgf_cm2 = unit(PRESSURE, STANDARD_GRAVITY * 1e4, "kilogram-force per square centimetre", "kgf/cm²");
    private static final Scale atm = unit(PRESSURE, 101325.0, "standard atmosphere", "atm");
    /**
     * The size is 4.4482216 / 0.00064516 ≈ 6894.757 Pa, so 1 Pa reads about 1.4504e-4 psi. lbf/in²
     * on the next line is given the same size.
     */
    private static final Scale psi = unit(PRESSURE, POUND_FORCE / (INCH * INCH), "pound per square inch", "psi");
    private static final Scale lb_in2 = unit(PRESSURE, POUND_FORCE / (INCH * INCH), "pound-force per square inch", "lbf/in²");
    private static final Scale mmHg = unit(PRESSURE, 133.322387415, "millimetre of mercury", "mmHg");
    /**
     * The size is 9.80665 × 1e3 = 9806.65 Pa per mH2O.
     */
    private static final Scale mH2O = unit(PRESSURE, STANDARD_GRAVITY * 1e3, "metre of water", "mH2O");

    private static final Scale ratio = unit(NONE, 1.0, "ratio", "1");
    /**
     * The size is 0.01, so the factor is 100: a ratio of 0.25 reads 25 %.
     */
    private static final Scale percent = unit(NONE, 0.01, "percent", "%");

    private static final Scale m3_kg = unit(SPECIFIC_VOLUME, 1.0, "cubic metre per kilogram", "m³/kg");
    /**
     * The size is 0.3048³ / 0.45359237 ≈ 0.062428 m³/kg. lb/ft³ below is its reciprocal, about
     * 16.0185 kg/m³.
     */
    private static final Scale ft3_lb = unit(SPECIFIC_VOLUME, FOOT * FOOT * FOOT / POUND, "cubic foot per pound", "ft³/lb");

    private static final Scale kg_m3 = unit(DENSITY, 1.0, "kilogram per cubic metre", "kg/m³");
    private static final Scale lb_ft3 = unit(DENSITY, POUND / (FOOT * FOOT * FOOT), "pound per cubic foot", "lb/ft³");

    private static final Scale Pas = unit(DYNAMIC_VISCOSITY, 1.0, "pascal second", "Pa·s");
    /**
     * One centipoise is 1e-3 Pa·s, so 1 Pa·s reads 1000 cP.
     */
    private static final Scale cP = unit(DYNAMIC_VISCOSITY, 1e-3, "centipoise", "cP");

    private static final Scale K_1 = unit(PER_TEMPERATURE, 1.0, "reciprocal kelvin", "1/K");
    /**
     * The size is 1 / (5/9) = 1.8 per kelvin, so the factor is 5/9: a coefficient of 1 /K reads
     * about 0.5556 /°R.
     */
    private static final Scale R_1 = unit(PER_TEMPERATURE, 1.0 / RANKINE, "reciprocal degree Rankine", "1/°R");

    private static final Scale Pa_1 = unit(PER_PRESSURE, 1.0, "reciprocal pascal", "1/Pa");
    /**
     * One 1/MPa is 1e-6 of 1/Pa, so the factor is 1e6: 1 /Pa reads 1e6 /MPa.
     */
    private static final Scale MPa_1 = unit(PER_PRESSURE, 1e-6, "reciprocal megapascal", "1/MPa");
    /**
     * The size is 0.00064516 / 4.4482216 ≈ 1.4504e-4 /Pa per in²/lbf, the reciprocal of the psi
     * size.
     */
    private static final Scale in2_lb = unit(PER_PRESSURE, INCH * INCH / POUND_FORCE, "square inch per pound-force", "in²/lbf");

    private static final Scale m2_s = unit(DIFFUSIVITY, 1.0, "square metre per second", "m²/s");
    /**
     * One centistokes is 1e-6 m²/s.
     */
    private static final Scale cSt = unit(DIFFUSIVITY, 1e-6, "centistokes", "cSt");

    private static final Scale m_s = unit(SPEED, 1.0, "metre per second", "m/s");
    private static final Scale ft_s = unit(SPEED, FOOT, "foot per second", "ft/s");

    private static final Scale N_m = unit(SURFACE_TENSION, 1.0, "newton per metre", "N/m");
    /**
     * This has the same dimension and size as N/m on the line above; only the name and symbol
     * differ.
     */
    private static final Scale kg_s2 = unit(SURFACE_TENSION, 1.0, "kilogram per second squared", "kg/s²");
    /**
     * The size is 4.4482216 / 0.3048 ≈ 14.594 N/m per lbf/ft.
     */
    private static final Scale lbf_ft = unit(SURFACE_TENSION, POUND_FORCE / FOOT, "pound-force per foot", "lbf/ft");

    private static final Scale W_mK = unit(THERMAL_CONDUCTIVITY, 1.0, "watt per metre kelvin", "W/(m·K)");
    private static final Scale kW_mK = unit(THERMAL_CONDUCTIVITY, 1e3, "kilowatt per metre kelvin", "kW/(m·K)");
    /**
     * The size is 1055.05585262 / (3600 × 0.3048 × 5/9) = 1055.05585262 / 609.6 ≈ 1.7307 W/(m·K)
     * per BTU/(h·ft·°R).
     */
    private static final Scale BTU_hrftR = unit(THERMAL_CONDUCTIVITY, BTU_IT / (HOUR * FOOT * RANKINE), "British thermal unit per hour foot degree Rankine", "BTU/(h·ft·°R)");

    private static final Scale m = BaseUnits.getMetre();
    private static final Scale cm = unit(LENGTH, 1e-2, "centimetre", "cm");
    private static final Scale mm = unit(LENGTH, 1e-3, "millimetre", "mm");
    /**
     * The name mcm is kept, but the symbol shown to users is µm.
     */
    private static final Scale mcm = unit(LENGTH, 1e-6, "micrometre", "µm");
    private static final Scale nm = unit(LENGTH, 1e-9, "nanometre", "nm");
    private static final Scale inch = unit(LENGTH, INCH, "inch", "in");

    /**
     * Each accessor returns the static field itself, so repeated calls give the identical object
     * and reference comparisons between them hold.
     */
    public static Scale kg() { return kg; }
    public static Scale lb() { return lb; }

    public static Scale J() { return J; }
    public static Scale kJ() { return kJ; }
    public static Scale erg() { return erg; }
    public static Scale cal() { return cal; }
    public static Scale calth() { return calth; }
    public static Scale cal15() { return cal15; }
    public static Scale kcal() { return kcal; }
    public static Scale kcalth() { return kcalth; }
    public static Scale kcal15() { return kcal15; }
    public static Scale BTU() { return BTU; }
    public static Scale kWh() { return kWh; }

    public static Scale J_kg() { return J_kg; }
    public static Scale kJ_kg() { return kJ_kg; }
    public static Scale cal_kg() { return cal_kg; }
    public static Scale calth_kg() { return calth_kg; }
    public static Scale cal15_kg() { return cal15_kg; }
    public static Scale kcal_kg() { return kcal_kg; }
    public static Scale kcalth_kg() { return kcalth_kg; }
    public static Scale kcal15_kg() { return kcal15_kg; }
    public static Scale BTU_lb() { return BTU_lb; }

    /**
     * Kelvin is the BaseUnits instance, while Ra below is not held in a field here and comes from
     * TemperatureScales on each call.
     */
    public static Scale K() { return K; }
    /** The Rankine scale reads 0 at absolute zero, so it needs no offset converter. */
    public static Scale Ra() { return TemperatureScales.getRankine(); }

    public static Scale J_kgK() { return J_kgK; }
    public static Scale kJ_kgK() { return kJ_kgK; }
    public static Scale cal_kgK() { return cal_kgK; }
    public static Scale calth_kgK() { return calth_kgK; }
    public static Scale cal15_kgK() { return cal15_kgK; }
    public static Scale kcal_kgK() { return kcal_kgK; }
    public static Scale kcalth_kgK() { return kcalth_kgK; }
    public static Scale kcal15_kgK() { return kcal15_kgK; }
    public static Scale BTU_lbR() { return BTU_lbR; }

    public static Scale Pa() { return Pa; }
    public static Scale kPa() { return kPa; }
    public static Scale MPa() { return MPa; }
    public static Scale bar() { return bar; }
    public static Scale at() { return at; }
    public static Scale kgf_cm2() { return kgf_cm2; }
    public static Scale atm() { return atm; }
    public static Scale psi() { return psi; }
    public static Scale lb_in2() { return lb_in2; }
    public static Scale mmHg() { return mmHg; }
    public static Scale mH2O() { return mH2O; }

    public static Scale ratio() { return ratio; }
    public static Scale percent() { return percent; }

    public static Scale m3_kg() { return m3_kg; }
    public static Scale ft3_lb() { return ft3_lb; }

    public static Scale kg_m3() { return kg_m3; }
    public static Scale lb_ft3() { return lb_ft3; }

    public static Scale Pas() { return Pas; }
    public static Scale cP() { return cP; }

    public static Scale K_1() { return K_1; }
    public static Scale R_1() { return R_1; }

    public static Scale Pa_1() { return Pa_1; }
    public static Scale MPa_1() { return MPa_1; }
    public static Scale in2_lb() { return in2_lb; }

    public static Scale m2_s() { return m2_s; }
    public static Scale cSt() { return cSt; }

    public static Scale m_s() { return m_s; }
    public static Scale ft_s() { return ft_s; }

    public static Scale N_m() { return N_m; }
    public static Scale kg_s2() { return kg_s2; }
    public static Scale lbf_ft() { return lbf_ft; }

    public static Scale W_mK() { return W_mK; }
    public static Scale kW_mK() { return kW_mK; }
    public static Scale BTU_hrftR() { return BTU_hrftR; }

    public static Scale m() { return m; }
    public static Scale cm() { return cm; }
    public static Scale mm() { return mm; }
    public static Scale mcm() { return mcm; }
    public static Scale nm() { return nm; }
    public static Scale inch() { return inch; }
}
