package app.units;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converter to and from a base unit.
 *
 * @property offset The offset of the unit from the base unit of the same [Dimension].
 */
public final class LinearConverter implements UnitConverter {

	private final Scale unit;

	private final double offset;

	public LinearConverter(Scale unit, double offset) {
		Intrinsics.checkParameterIsNotNull(unit, "unit");
		this.unit = unit;
		this.offset = offset;
	}

	@Override
	public Scale getUnit() {
		return unit;
	}

	/** Converts a value in the [unit] to the corresponding value in the base unit. */
	@Override
	public double toBase(double value) {
		// A zero factor yields infinity or NaN under double division instead of throwing.
		return (value - offset) / getUnit().getFactor();
	}

	/** Converts a value in the base unit to the corresponding value in the [unit]. */
	@Override
	public double fromBase(double value) {
		// With factor 1 and offset -273.15, a base value of 293.15 gives 20; toBase maps 20 back
		// to 293.15.
		return value * getUnit().getFactor() + offset;
	}
}
