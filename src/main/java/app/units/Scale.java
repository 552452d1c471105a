/*
 * A unit of a dimension that converts readings linearly through one factor: toBase divides by it
 * and fromBase multiplies by it, so each undoes the other. getUnit returns the scale itself, so it
 * can stand wherever a UnitConverter is expected. Equality and hashing cover all four fields, and
 * the factor is compared bit by bit.
 */
package app.units;

import kotlin.jvm.internal.Intrinsics;

/**
 * A unit of a [Dimension]. It is its own [UnitConverter] with no offset.
 *
 * @property factor How many readings in this unit make one base unit of the same [Dimension], for
 * example 0.001 for the kilopascal and 1.8 for the Rankine degree.
 * @property name The name of the unit, or null.
 * @property symbol The symbol of the unit, or null.
 */
public final class Scale implements UnitConverter {

	private final Dimension dimension;

	private final double factor;

	private final String name;

	private final String symbol;

	public Scale(Dimension dimension, double factor, String name, String symbol) {
		// A null dimension fails here, which is why hashCode can call dimension.hashCode() without
		// a null check.
		Intrinsics.checkParameterIsNotNull(dimension, "dimension");
		this.dimension = dimension;
		this.factor = factor;
		this.name = name;
		this.symbol = symbol;
	}

	public final Dimension getDimension() {
		return dimension;
	}

	public final double getFactor() {
		return factor;
	}

	public final String getName() {
		return name;
	}

	public final String getSymbol() {
		return symbol;
	}

	@Override
	public Scale getUnit() {
		return this;
	}

	/** Converts a reading in this unit to the value in the base unit, as [LinearConverter] does. */
	@Override
	public double toBase(double value) {
		// For the kilopascal with factor 0.001, a reading of 101.325 gives 101.325 / 0.001 =
		// 101325 in the base unit.
		return value / factor;
	}

	/** Converts a value in the base unit to the reading in this unit, as [LinearConverter] does. */
	@Override
	public double fromBase(double value) {
		return value * factor;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Scale)) {
			return false;
		}
		Scale that = (Scale) other;
		// Double.compare, as in Measurement, so NaN equals NaN and 0.0 differs from -0.0.
		return Intrinsics.areEqual(dimension, that.dimension) && Double.compare(factor, that.factor) == 0
				&& Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(symbol, that.symbol);
	}

	public int hashCode() {
		// doubleToLongBits gives NaN a single bit pattern and keeps 0.0 and -0.0 apart, which
		// matches the Double.compare test in equals, so equal scales hash alike.
		long temp = Double.doubleToLongBits(factor);
		int result = dimension.hashCode() * 31 + (int) (temp ^ temp >>> 32);
		result = result * 31 + (name != null ? name.hashCode() : 0);
		return result * 31 + (symbol != null ? symbol.hashCode() : 0);
	}

	public String toString() {
		return "Scale(dimension=" + dimension + ", factor=" + factor + ", name=" + name + ", symbol=" + symbol + ")";
	}
}
