/*
 * Checks that Region3Properties.gibbsAt at 25 MPa and 650 K matches g = h − T·s, built from the
 * IF97 library's enthalpy and entropy at that state, within 0.5 kJ/kg.
 */
package com.galtalin.props;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.hummeling.if97.IF97;

/** Region 3 against the formulation the app computes with, in MPa, K and kJ/kg. */
public class Region3PropertiesTest {

    @Test
    public void gibbsEnergyAddsThePressureVolumeTermInKilojoules() throws Exception {
        IF97 if97 = new IF97(IF97.UnitSystem.DEFAULT);
        double expected = if97.specificEnthalpyPT(25, 650) - 650 * if97.specificEntropyPT(25, 650);
        assertEquals(expected, new Region3Properties().gibbsAt(25, 650), 0.5);
    }
}
