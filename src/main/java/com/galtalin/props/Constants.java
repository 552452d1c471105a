/*
 * Holds the region 3 subregion boundary value; the private constructor keeps the class from being
 * instantiated.
 */
package com.galtalin.props;

/** Constants shared by the region property sets. */
final class Constants {

    /**
     * Boundary between region 3 subregions a and b in the backward equations of the IAPWS-IF97
     * supplementary releases: the critical specific entropy, 4.41202148223476 kJ/(kg·K). Region
     * 3 compares the entropy of its (p, s) and (h, s) correlations with it; a value at or below it
     * is subregion a.
     */
    static final double abBoundary = 4.41202148223476;

    private Constants() {
    }
}
