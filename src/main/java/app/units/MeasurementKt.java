package app.units;

import kotlin.jvm.internal.Intrinsics;

public final class MeasurementKt {
	/** Creates a [Measurement] of the receiver [Quantity] with the given value in [unit]. */
	public static final Measurement measure(Quantity quantity, double value, Scale unit) {
		Intrinsics.checkParameterIsNotNull(quantity, "$receiver");
		Intrinsics.checkParameterIsNotNull(unit, "unit");
		// Throws IllegalArgumentException when the quantity's and unit's dimensions differ.
		return new Measurement(quantity, value, unit);
	}
}
