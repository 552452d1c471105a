/*
 * Checks ValueRange, which takes two measurements that fix a water or steam state and iterates
 * over every derived quantity in SI units. state collects that iteration into a map keyed by
 * quantity, so the tests can look up single values. The tests check several things: any supported
 * input pair, in either order, reproduces the same state, and values match the IF97 verification
 * figures. They also check that two-phase states get their vapour fraction, that undefined or
 * out-of-range results are NaN, and that convert maps a wavelength to a refractive index.
 */
package steam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import app.units.Measurement;
import app.units.Quantity;
import app.units.UnitConverter;
import steam.quantities.QuantityKinds;
import steam.units.UnitConstants;

public class ValueRangeTest {

    private static final Quantity P = QuantityKinds.pressure();
    private static final Quantity T = QuantityKinds.temperature();
    private static final Quantity H = QuantityKinds.specificEnthalpy();
    private static final Quantity S = QuantityKinds.specificEntropy();
    private static final Quantity X = QuantityKinds.vapourFraction();
    private static final Quantity V = QuantityKinds.specificVolume();
    private static final Quantity RHO = QuantityKinds.density();
    /**
     * The input pairs under test. The first, p and T, is skipped for two-phase states, and pairs
     * ending in x are skipped for single-phase ones.
     */
    private static final Quantity[][] PAIRS = {{P, T}, {P, H}, {P, S}, {H, S}, {T, S}, {RHO, T}, {V, T}, {P, X}, {T, X}};

    private static Measurement of(Quantity kind, double value, UnitConverter unit) {
        // The cast boxes the double as a Number to match the Measurement constructor.
        return new Measurement(kind, (Number) value, unit);
    }

    /** The iterated values in SI units, keyed by quantity. */
    private static Map<Quantity, Measurement> state(Measurement first, Measurement second) {
        Map<Quantity, Measurement> values = new LinkedHashMap<>();
        for (Measurement value : new ValueRange(first, second)) {
            values.put(value.getQuantity(), value);
        }
        // One state yields 22 quantities. A quantity yielded twice would overwrite its map entry
        // and fail this count.
        assertEquals(22, values.size());
        return values;
    }

    private static double value(Map<Quantity, Measurement> state, Quantity kind) {
        return state.get(kind).getValue();
    }

    @Test
    public void everyPairInEitherOrderReachesTheSameState() {
        Measurement[][] references = {
                {of(P, 3, UnitConstants.MPa()), of(T, 300, UnitConstants.K())},      // liquid, region 1
                {of(P, 3.5, UnitConstants.kPa()), of(T, 700, UnitConstants.K())},    // vapour, region 2
                {of(P, 25, UnitConstants.MPa()), of(T, 660, UnitConstants.K())},     // region 3
                {of(P, 1, UnitConstants.MPa()), of(X, 0.3, UnitConstants.ratio())}}; // two-phase
        for (Measurement[] reference : references) {
            Map<Quantity, Measurement> expected = state(reference[0], reference[1]);
            // Only the two-phase reference is given with x as its second value.
            boolean twoPhase = reference[1].getQuantity() == X;
            for (Quantity[] pair : PAIRS) {
                // p and T leave x open in the dome; x fixes only saturated states
                if (twoPhase ? pair == PAIRS[0] : pair[1] == X) {
                    continue;
                }
                for (int order = 0; order < 2; order++) {
                    // Two values taken from the reference state become the new inputs, so both
                    // orders must reproduce all 22 of its values.
                    Map<Quantity, Measurement> actual = state(expected.get(pair[order]), expected.get(pair[1 - order]));
                    for (Quantity kind : expected.keySet()) {
                        // The tolerance is relative, 1e-5 of the expected value, so an expected
                        // zero must match exactly. JUnit treats two NaNs as equal, so undefined
                        // values pass when both are NaN.
                        double want = value(expected, kind);
                        // Region 3 values carry the noise of IF97's backward v(p, T), about 1e-6
                        assertEquals(pair[order].getSymbol() + "-" + pair[1 - order].getSymbol() + " " + kind.getSymbol(),
                                want, value(actual, kind), Math.abs(want) * 1e-5);
                    }
                }
            }
        }
    }

    @Test
    public void reproducesIf97VerificationValues() {
        Map<Quantity, Measurement> liquid = state(of(P, 3, UnitConstants.MPa()), of(T, 300, UnitConstants.K()));
        assertEquals(0.00100215168, value(liquid, V), 1e-11);
        assertEquals(115.331273e3, value(liquid, H), 1e-3);
        assertEquals(0.392294792e3, value(liquid, S), 1e-6);
        assertEquals(4.17301218e3, value(liquid, QuantityKinds.specificIsobaricHeatCapacity()), 1e-5);
        assertEquals(1507.73921, value(liquid, QuantityKinds.speedOfSound()), 1e-5);
        // Given as T then p, the reverse of the liquid case, at 3.5 kPa written in MPa.
        Map<Quantity, Measurement> vapour = state(of(T, 700, UnitConstants.K()), of(P, 0.0035, UnitConstants.MPa()));
        assertEquals(92.3015898, value(vapour, V), 1e-7);
        assertEquals(3335.68375e3, value(vapour, H), 1e-2);
        // IF97 has no p(ρ, T), so the pressure is solved for
        Map<Quantity, Measurement> region3 = state(of(T, 650, UnitConstants.K()), of(RHO, 500, UnitConstants.kg_m3()));
        // A tolerance of 25.58 kPa is one part in a thousand, room for the solver's error.
        assertEquals(25.5837018e6, value(region3, P), 25.5837018e3);
        // g = h - Ts of its verification values
        assertEquals(1863.43019e3 - 650 * 4.05427273e3, value(region3, QuantityKinds.specificGibbsFreeEnergy()), 1e3);
        // x = 1 at 0.1 MPa is saturated vapour, so T must be the saturation temperature.
        Map<Quantity, Measurement> saturated = state(of(P, 0.1, UnitConstants.MPa()), of(X, 1, UnitConstants.ratio()));
        assertEquals(372.755919, value(saturated, T), 1e-6);
    }

    @Test
    public void twoPhaseStatesHaveTheirVapourFraction() {
        // Saturated at 100 °C: v' = 0.0010435 and v'' = 1.6718 m³/kg
        Map<Quantity, Measurement> wet = state(of(T, 373.15, UnitConstants.K()), of(RHO, 1, UnitConstants.kg_m3()));
        // With v = 1/ρ = 1 m³/kg between v' and v'', the state is wet and p is the saturation
        // pressure at 100 °C.
        assertEquals(101418, value(wet, P), 1);
        // x = (v − v') / (v'' − v') = 0.9990 / 1.6708 ≈ 0.598.
        assertEquals((1 - 0.0010435) / (1.6718 - 0.0010435), value(wet, X), 1e-4);
        // Saturated at 1 MPa: h' = 762.683 and h'' = 2777.12 kJ/kg
        Map<Quantity, Measurement> byPressure = state(of(X, 30, UnitConstants.percent()), of(P, 10, UnitConstants.bar()));
        // h = h' + x(h'' − h') = 762.683 + 0.3 × 2014.437 ≈ 1367.0 kJ/kg.
        assertEquals(762.683e3 + 0.3 * (2777.12e3 - 762.683e3), value(byPressure, H), 50);
        // The isobaric heat capacity is undefined inside the dome, so a two-phase state gives NaN.
        assertTrue(Double.isNaN(value(byPressure, QuantityKinds.specificIsobaricHeatCapacity())));
        Map<Quantity, Measurement> byTemperature = state(of(T, 500, UnitConstants.K()), of(X, 0.5, UnitConstants.ratio()));
        assertEquals(2.63889776e6, value(byTemperature, P), 0.05);
        // An x given as input must come back unchanged, hence a zero tolerance.
        assertEquals(0.5, value(byTemperature, X), 0);
    }

    @Test
    public void undefinedValuesAreNaN() {
        // 30 MPa is above water's critical pressure, so no enthalpy of vaporization exists.
        Map<Quantity, Measurement> supercritical = state(of(P, 30, UnitConstants.MPa()), of(T, 700, UnitConstants.K()));
        assertTrue(Double.isNaN(value(supercritical, QuantityKinds.specificEnthalpyOfVaporization())));
        // Each pair must leave every value NaN: a pressure beyond range, 200 K, x above 1, a NaN
        // input, and 1 MPa with 1 kg/m³.
        Measurement[][] outOfRange = {
                {of(P, 200, UnitConstants.MPa()), of(T, 300, UnitConstants.K())},
                {of(T, 200, UnitConstants.K()), of(RHO, 1000, UnitConstants.kg_m3())},
                {of(P, 1, UnitConstants.MPa()), of(X, 1.5, UnitConstants.ratio())},
                {of(P, Double.NaN, UnitConstants.Pa()), of(T, 300, UnitConstants.K())},
                {of(P, 1, UnitConstants.MPa()), of(RHO, 1, UnitConstants.kg_m3())}};
        for (Measurement[] pair : outOfRange) {
            // Unlike state, this loop does not check how many values come out.
            for (Measurement value : new ValueRange(pair[0], pair[1])) {
                assertTrue(value.toString(), Double.isNaN(value.getValue()));
            }
        }
    }

    @Test
    public void refractiveIndexAtAWavelength() {
        ValueRange water = new ValueRange(of(P, 0.1, UnitConstants.MPa()), of(T, 298.15, UnitConstants.K()));
        // convert maps a wavelength to the refractive index of this state: 589.3 nm in water at 25
        // °C and 0.1 MPa gives about 1.3325.
        Measurement n = water.convert(of(QuantityKinds.wavelength(), 0.5893, UnitConstants.mcm()));
        assertEquals(QuantityKinds.refractiveIndex(), n.getQuantity());
        assertEquals(1.3325, n.getValue(), 1e-3);
        // A wavelength of 100 nm and a NaN wavelength both give NaN.
        assertTrue(Double.isNaN(water.convert(of(QuantityKinds.wavelength(), 100, UnitConstants.nm())).getValue()));
        assertTrue(Double.isNaN(water.convert(of(QuantityKinds.wavelength(), Double.NaN, UnitConstants.m())).getValue()));
    }
}
