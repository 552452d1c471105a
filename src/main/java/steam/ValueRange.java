/*
 * Turns two measurements of water into one IF97 state and derives every other property from that
 * state. The constructor converts both values to SI units and matches the pair in the given order,
 * then in the reverse order. It solves for a state array of pressure, temperature and vapour
 * fraction, checks that state against IF97, and falls back to all NaN. Pressure with enthalpy or
 * entropy is solved over temperature, and temperature with volume or entropy over pressure; either
 * gives a two-phase state when the value falls between the saturated ends. Iteration and convert
 * read each property from the stored state through the rows table.
 */
package steam;

import com.hummeling.if97.IF97;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.units.Measurement;
import app.units.Quantity;
import app.units.Scale;
import kotlin.jvm.internal.Intrinsics;
import steam.quantities.QuantityKinds;
import steam.units.UnitConstants;

/**
 * The state of water fixed by two measurements, in either order: pressure with temperature,
 * specific enthalpy, specific entropy or vapour fraction; temperature with density, specific
 * volume, specific entropy or vapour fraction; or specific enthalpy with specific entropy.
 * Properties come from IAPWS-IF97 and are NaN where the state has none, including every property
 * when the pair is out of range or not one of these.
 */
public final class ValueRange implements Iterable<Measurement> {

    /** A property at pressure p [Pa] and temperature t [K]; x is the vapour fraction of a two-phase state. */
    private interface Property {
        /**
         * Single-phase lambdas receive NaN for x and ignore it; two-phase lambdas receive 0, 1 or
         * the stored fraction.
         */
        double at(double p, double t, double x);
    }

    /** One value of a monotonic function, for the solver. */
    private interface Curve {
        /**
         * The solver compares its sign against a target at each end, so the function must be
         * monotonic over the interval.
         */
        double at(double value);
    }

    /** A quantity, its SI unit, and the property in a single-phase and a two-phase state (null: none). */
    private static final class Row {
        final Quantity kind;
        final Scale unit;
        final Property single;
        /**
         * A null here makes the property NaN whenever the state is two-phase.
         */
        final Property mixture;

        Row(Quantity kind, Scale unit, Property single, Property mixture) {
            this.kind = kind;
            this.unit = unit;
            this.single = single;
            this.mixture = mixture;
        }
    }

    /** SI units throughout: Pa, K, J/kg, J/(kg·K), m. */
    private static final IF97 if97 = new IF97(IF97.UnitSystem.SI);

    /**
     * IF97's constants are in MPa, so multiplying by 1e6 gives Pa to match the SI unit system of
     * if97.
     */
    private static final double P_CRITICAL = IF97.pc * 1e6;
    /**
     * Lower temperature bound of the single-phase pressure solve and of the two-phase temperature
     * check.
     */
    private static final double T_MIN = 273.15;
    /** The saturation pressure at T_MIN, the lowest of the saturation line. */
    private static final double P_MIN_SATURATION = IF97.p0 * 1e6;

    /**
     * List order is the order iterator yields measurements; rowOf returns the first row whose
     * quantity equals the one asked for.
     */
    private static final List<Row> rows = Arrays.asList(
            new Row(QuantityKinds.pressure(), UnitConstants.Pa(), (p, t, x) -> p, (p, t, x) -> p),
            new Row(QuantityKinds.temperature(), UnitConstants.K(), (p, t, x) -> t, (p, t, x) -> t),
            new Row(QuantityKinds.specificEnthalpy(), UnitConstants.J_kg(),
                    (p, t, x) -> if97.specificEnthalpyPT(p, t), (p, t, x) -> if97.specificEnthalpyPX(p, x)),
            new Row(QuantityKinds.specificEntropy(), UnitConstants.J_kgK(),
                    (p, t, x) -> if97.specificEntropyPT(p, t), (p, t, x) -> if97.specificEntropyPX(p, x)),
            // IF97 gives 0 for liquid, 1 for vapour and NaN above the critical point
            new Row(QuantityKinds.vapourFraction(), UnitConstants.ratio(),
                    (p, t, x) -> if97.vapourFractionPH(p, if97.specificEnthalpyPT(p, t)), (p, t, x) -> x),
            new Row(QuantityKinds.specificVolume(), UnitConstants.m3_kg(),
                    (p, t, x) -> if97.specificVolumePT(p, t), (p, t, x) -> if97.specificVolumePX(p, x)),
            new Row(QuantityKinds.density(), UnitConstants.kg_m3(),
                    (p, t, x) -> if97.densityPT(p, t), (p, t, x) -> if97.densityPX(p, x)),
            new Row(QuantityKinds.speedOfSound(), UnitConstants.m_s(), (p, t, x) -> if97.speedOfSoundPT(p, t), null),
            new Row(QuantityKinds.specificIsobaricHeatCapacity(), UnitConstants.J_kgK(),
                    (p, t, x) -> if97.isobaricHeatCapacityPT(p, t), null),
            new Row(QuantityKinds.specificIsochoricHeatCapacity(), UnitConstants.J_kgK(),
                    (p, t, x) -> if97.isochoricHeatCapacityPT(p, t), null),
            // At the temperature of the state; NaN from the critical point up
            new Row(QuantityKinds.specificEnthalpyOfVaporization(), UnitConstants.J_kg(),
                    (p, t, x) -> if97.specificEnthalpySaturatedVapourT(t) - if97.specificEnthalpySaturatedLiquidT(t),
                    (p, t, x) -> if97.specificEnthalpySaturatedVapourT(t) - if97.specificEnthalpySaturatedLiquidT(t)),
            new Row(QuantityKinds.thermalConductivity(), UnitConstants.W_mK(),
                    (p, t, x) -> if97.thermalConductivityPT(p, t), null),
            // λ/(ρ·cp); the library's own thermalDiffusivityPT divides by cp in kJ/(kg·K)
            new Row(QuantityKinds.thermalDiffusivity(), UnitConstants.m2_s(),
                    (p, t, x) -> if97.thermalConductivityPT(p, t) / (if97.densityPT(p, t) * if97.isobaricHeatCapacityPT(p, t)), null),
            new Row(QuantityKinds.prandtlNumber(), UnitConstants.ratio(), (p, t, x) -> if97.PrandtlPT(p, t), null),
            new Row(QuantityKinds.dynamicViscosity(), UnitConstants.Pas(), (p, t, x) -> if97.dynamicViscosityPT(p, t), null),
            new Row(QuantityKinds.kinematicViscosity(), UnitConstants.m2_s(), (p, t, x) -> if97.kinematicViscosityPT(p, t), null),
            // Of the liquid-vapour interface at the temperature of the state
            new Row(QuantityKinds.surfaceTension(), UnitConstants.N_m(),
                    (p, t, x) -> if97.surfaceTensionT(t), (p, t, x) -> if97.surfaceTensionT(t)),
            new Row(QuantityKinds.isobaricCubicExpansionCoefficient(), UnitConstants.K_1(),
                    (p, t, x) -> if97.isobaricCubicExpansionCoefficientPT(p, t), null),
            new Row(QuantityKinds.isothermalCompressibility(), UnitConstants.Pa_1(),
                    (p, t, x) -> if97.compressibilityPT(p, t), null),
            new Row(QuantityKinds.relativePermittivity(), UnitConstants.ratio(),
                    (p, t, x) -> if97.dielectricConstantPT(p, t), null),
            // u = h - pv and g = h - Ts hold in the two-phase region too; the library's own g
            // leaves out most of pv in region 3
            new Row(QuantityKinds.specificInternalEnergy(), UnitConstants.J_kg(),
                    (p, t, x) -> if97.specificInternalEnergyPT(p, t),
                    (p, t, x) -> if97.specificEnthalpyPX(p, x) - p * if97.specificVolumePX(p, x)),
            new Row(QuantityKinds.specificGibbsFreeEnergy(), UnitConstants.J_kg(),
                    (p, t, x) -> if97.specificEnthalpyPT(p, t) - t * if97.specificEntropyPT(p, t),
                    (p, t, x) -> if97.specificEnthalpyPX(p, x) - t * if97.specificEntropyPX(p, x)));

    /**
     * Kept only for equals and hashCode; the properties come from state.
     */
    private final Measurement first;
    private final Measurement second;

    /**
     * Pressure [Pa], temperature [K] and the vapour fraction of a two-phase state, which is NaN for
     * a single-phase one; all NaN when there is no state.
     */
    private final double[] state;

    public ValueRange(Measurement first, Measurement second) {
        Intrinsics.checkParameterIsNotNull(first, "first");
        Intrinsics.checkParameterIsNotNull(second, "second");
        this.first = first;
        this.second = second;
        double[] state;
        try {
            state = stateOf(first, second);
            // No match in the given order means null, which is the only case where the swapped
            // order is tried.
            if (state == null) {
                state = stateOf(second, first);
            }
            // Neither order matched, or a measured quantity has no row, so the state is NaN
            // throughout.
            if (state == null) {
                state = none();
            } else if (Double.isNaN(state[2])) {
                // Throws when the state lies outside IF97
                if97.specificVolumePT(state[0], state[1]);
            } else {
                // The two-phase check uses p and x, because at saturation temperature alone does
                // not fix the state.
                if97.specificVolumePX(state[0], state[2]);
            }
        } catch (IllegalArgumentException e) {
            // IF97's OutOfRangeException
            state = none();
        }
        // state never changes after this point, so every later property read sees the same state.
        this.state = state;
    }

    /** The state {p, t, x} from a and b in this order, or null when the pair is not handled. */
    private static double[] stateOf(Measurement a, Measurement b) {
        // Each branch converts both values to SI first; a quantity without a row converts to NaN,
        // which then propagates into the solvers.
        Quantity kindA = a.getQuantity();
        Quantity kindB = b.getQuantity();
        double valueA = baseValue(a);
        double valueB = baseValue(b);
        if (kindA.equals(QuantityKinds.pressure())) {
            if (kindB.equals(QuantityKinds.temperature())) {
                return new double[]{valueA, valueB, Double.NaN};
            } else if (kindB.equals(QuantityKinds.specificEnthalpy()) || kindB.equals(QuantityKinds.specificEntropy())) {
                return atPressure(valueA, rowOf(kindB), valueB);
            } else if (kindB.equals(QuantityKinds.vapourFraction())) {
                // The saturation temperature is taken from p, so p must lie on the saturation
                // line; any IllegalArgumentException here is caught by the constructor.
                return saturated(valueA, if97.saturationTemperatureP(valueA), valueB);
            }
        } else if (kindA.equals(QuantityKinds.temperature())) {
            if (kindB.equals(QuantityKinds.density())) {
                // Density is turned into specific volume, so ρ = 1000 kg/m³ is solved as v = 0.001
                // m³/kg.
                return atTemperature(valueA, rowOf(QuantityKinds.specificVolume()), 1.0 / valueB);
            } else if (kindB.equals(QuantityKinds.specificVolume()) || kindB.equals(QuantityKinds.specificEntropy())) {
                return atTemperature(valueA, rowOf(kindB), valueB);
            } else if (kindB.equals(QuantityKinds.vapourFraction())) {
                return saturated(if97.saturationPressureT(valueA), valueA, valueB);
            }
        } else if (kindA.equals(QuantityKinds.specificEnthalpy()) && kindB.equals(QuantityKinds.specificEntropy())) {
            // Only this order is accepted, but the constructor's swap also covers entropy given
            // before enthalpy.
            return atEnthalpyEntropy(valueA, valueB);
        }
        // Pairs such as density with pressure fall through here, and only temperature is accepted
        // as a partner of density.
        return null;
    }

    private static double[] saturated(double p, double t, double x) {
        // Returns none rather than null for a fraction outside [0, 1] or NaN, so the constructor
        // does not try the swapped order.
        return x >= 0.0 && x <= 1.0 ? new double[]{p, t, x} : none();
    }

    /** No state: every property is NaN. */
    private static double[] none() {
        return new double[]{Double.NaN, Double.NaN, Double.NaN};
    }

    /** The state at pressure p where the row's property (enthalpy or entropy) is y. */
    private static double[] atPressure(final double p, final Row row, double y) {
        // Saturation exists only from P_MIN_SATURATION up to the critical pressure, so outside
        // that range the state is always single-phase.
        if (p >= P_MIN_SATURATION && p < P_CRITICAL) {
            double t = if97.saturationTemperatureP(p);
            double x = fraction(row, p, t, y);
            // Exactly 0 or 1 counts as two-phase, so a saturated liquid or vapour is reported with
            // its fraction rather than through the solver.
            if (x >= 0.0 && x <= 1.0) {
                return new double[]{p, t, x};
            }
        }
        // Both rise with temperature at constant pressure
        double tMax = p <= 50e6 ? 2273.15 : 1073.15;
        // Upper bounds follow IF97's range, up to 2273.15 K at or below 50 MPa and 1073.15 K
        // above; a y beyond the curve's ends gives NaN temperature.
        return new double[]{p, solve(t -> row.single.at(p, t, Double.NaN), y, T_MIN, tMax), Double.NaN};
    }

    /** The state at temperature t where the row's property (specific volume or entropy) is y. */
    private static double[] atTemperature(final double t, final Row row, double y) {
        if (t >= T_MIN && t < IF97.Tc) {
            double p = if97.saturationPressureT(t);
            double x = fraction(row, p, t, y);
            if (x >= 0.0 && x <= 1.0) {
                return new double[]{p, t, x};
            }
        }
        // Both fall as pressure rises at constant temperature; IF97 has no pressure(ρ, T)
        double pMax = t <= 1073.15 ? 100e6 : 50e6;
        // Double.MIN_NORMAL keeps the lower bound positive, which the geometric bisection needs
        // because it takes the square root of low times high.
        return new double[]{solve(p -> row.single.at(p, t, Double.NaN), y, Double.MIN_NORMAL, pMax), t, Double.NaN};
    }

    /**
     * Newton's method on pressure at constant entropy, where dh/dp = v, from IF97's backward
     * estimate. NaN where it finds no state with enthalpy h, as next to the critical point.
     */
    private static double[] atEnthalpyEntropy(double h, double s) {
        Row enthalpy = rowOf(QuantityKinds.specificEnthalpy());
        Row entropy = rowOf(QuantityKinds.specificEntropy());
        Row volume = rowOf(QuantityKinds.specificVolume());
        // IF97's backward equation gives the starting pressure; at each pressure atPressure finds
        // the state with entropy s, and Newton then corrects the pressure against enthalpy.
        double p = if97.pressureHS(h, s);
        double[] state = atPressure(p, entropy, s);
        for (int i = 0; i < 20; i++) {
            double step = (valueOf(enthalpy, state) - h) / valueOf(volume, state);
            // The negated test also stops on a NaN step, since every comparison with NaN is false.
            if (!(Math.abs(step) > 1e-12 * p)) {
                break;
            }
            p -= step;
            state = atPressure(p, entropy, s);
        }
        // The result is accepted only when its enthalpy meets h, so a loop that ran all 20 times
        // without converging gives none.
        return matches(valueOf(enthalpy, state), h) ? state : none();
    }

    /**
     * Whether a solved value meets its target. IF97's region 3 equations near the critical point
     * are not consistent with each other, so some targets are met by no state.
     */
    private static boolean matches(double value, double target) {
        // The absolute 1e-9 keeps a zero target workable; for a target of 2e6 the tolerance is 2
        // plus 1e-9.
        return Math.abs(value - target) <= 1e-6 * Math.abs(target) + 1e-9;
    }

    /** Where y lies between the saturated liquid (0) and vapour (1) values of the row at p and t. */
    private static double fraction(Row row, double p, double t, double y) {
        double liquid = row.mixture.at(p, t, 0.0);
        // With a liquid value of 100, a vapour value of 300 and y = 150, the fraction is 50 / 200
        // = 0.25.
        return (y - liquid) / (row.mixture.at(p, t, 1.0) - liquid);
    }

    /** Bisects [low, high] geometrically for where the monotonic curve reaches y; NaN if it does not. */
    private static double solve(Curve curve, double y, double low, double high) {
        // The target must be bracketed, meaning the ends have opposite signs; an exact hit at
        // either end returns that end directly.
        double lowSign = Math.signum(curve.at(low) - y);
        double highSign = Math.signum(curve.at(high) - y);
        if (lowSign == 0.0) {
            return low;
        } else if (highSign == 0.0) {
            return high;
        } else if (lowSign != -highSign) {
            return Double.NaN;
        }
        while (true) {
            // The geometric mean halves the interval on a log scale, so pressure bounds spanning
            // from MIN_NORMAL to 100 MPa are searched in a few thousand steps.
            double middle = Math.sqrt(low * high);
            // Once low and high are adjacent doubles no middle fits strictly between them, and the
            // loop ends here; a NaN middle also ends it.
            if (!(middle > low && middle < high)) {
                // A jump in the curve is crossed but not met
                return matches(curve.at(middle), y) ? middle : Double.NaN;
            }
            double sign = Math.signum(curve.at(middle) - y);
            if (sign == 0.0) {
                return middle;
            } else if (sign == lowSign) {
                // The end whose sign matches the middle is replaced, so the sign change stays
                // inside [low, high].
                low = middle;
            } else {
                high = middle;
            }
        }
    }

    /**
     * Linear search; null for a quantity with no row, such as wavelength or refractive index.
     */
    private static Row rowOf(Quantity kind) {
        for (Row row : rows) {
            if (row.kind.equals(kind)) {
                return row;
            }
        }
        return null;
    }

    /** The measurement's value in the SI unit of its quantity, NaN for a quantity without a row. */
    private static double baseValue(Measurement measurement) {
        Row row = rowOf(measurement.getQuantity());
        // convertTo rescales the measurement into the row's SI unit, so for example a temperature
        // in °C is read in K.
        return row == null ? Double.NaN : measurement.convertTo(row.unit).getValue();
    }

    /** The row's property in the state {p, t, x}, NaN where the state has none. */
    private static double valueOf(Row row, double[] state) {
        double p = state[0];
        double t = state[1];
        double x = state[2];
        // A NaN fraction marks a single-phase state, so x also selects which lambda applies.
        Property property = Double.isNaN(x) ? row.single : row.mixture;
        // An all-NaN state from none() and a property with no two-phase form both end here as NaN.
        if (Double.isNaN(p) || Double.isNaN(t) || property == null) {
            return Double.NaN;
        }
        try {
            return property.at(p, t, x);
        } catch (IllegalArgumentException e) {
            // IF97's OutOfRangeException
            return Double.NaN;
        }
    }

    /** Every quantity but wavelength and refractive index, in its SI unit. */
    @Override
    public Iterator<Measurement> iterator() {
        // The list is rebuilt on every call, so each iteration evaluates all properties afresh
        // from state.
        List<Measurement> values = new ArrayList<>(rows.size());
        for (Row row : rows) {
            values.add(new Measurement(row.kind, (Number) valueOf(row, state), row.unit));
        }
        // Wrapping the list makes a remove through the iterator throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(values).iterator();
    }

    /** The refractive index at the given wavelength; NaN in the two-phase region or out of range. */
    public Measurement convert(Measurement wavelength) {
        Intrinsics.checkParameterIsNotNull(wavelength, "wavelength");
        // Converted to metres to match the SI unit system of if97.
        final double lambda = wavelength.convertTo(UnitConstants.m()).getValue();
        // The row is built on each call because its lambda captures this wavelength; with no
        // two-phase property, a two-phase state gives NaN.
        Row refraction = new Row(QuantityKinds.refractiveIndex(), UnitConstants.ratio(),
                (p, t, x) -> if97.refractiveIndexPTLambda(p, t, lambda), null);
        return new Measurement(refraction.kind, (Number) valueOf(refraction, state), refraction.unit);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueRange)) {
            return false;
        }
        ValueRange that = (ValueRange) other;
        // Equality follows the two measurements in their given order, so a pressure–temperature
        // pair and the same values given as temperature–pressure are unequal.
        return first.equals(that.first) && second.equals(that.second);
    }

    public int hashCode() {
        // Combines the hashes in the same order as equals, so instances that are equal always hash
        // alike.
        return first.hashCode() * 31 + second.hashCode();
    }
}
