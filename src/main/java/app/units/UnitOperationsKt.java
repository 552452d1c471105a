package app.units;

import kotlin.jvm.internal.Intrinsics;

/** Utilities for creating [Scale]s. */
public final class UnitOperationsKt {
	/** Creates a new [Scale] that is 1/[factor] times as big as the receiver [Scale]. */
	public static final Scale scale(Scale unit, double factor) {
		Intrinsics.checkParameterIsNotNull(unit, "$receiver");
		// Keeps the dimension and multiplies the factor, for example factor 1000 scaled by 0.001
		// gives 1.0.
		return new Scale(unit.getDimension(), unit.getFactor() * factor, null, null);
	}

	/** Creates a new [Scale] that is 1/[factor] times as big as the [unit]. */
	public static final Scale scaled( double factor,Scale unit) {
		Intrinsics.checkParameterIsNotNull(unit, "unit");
		// Same result as scale, with the arguments in the opposite order.
		return new Scale(unit.getDimension(), unit.getFactor() * factor, null, null);
	}

	/** Creates a new [Scale] whose dimension is the receiver's plus [unit]'s and whose factor is the receiver's times [unit]'s, with no human-readable information. */
	public static final Scale multiply(Scale receiver, Scale unit) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(unit, "unit");
		// For example a factor of 1000 times a factor of 1 gives 1000, and length plus time gives
		// exponent (1,0,1,...).
		return new Scale(receiver.getDimension().plus(unit.getDimension()), receiver.getFactor() * unit.getFactor(), null, null);
	}
	/**  Creates a new [Scale] that is [other] times as big as the receiver [Scale]. */
	public static final Scale divide(Scale unit, double other) {
		Intrinsics.checkParameterIsNotNull(unit, "$receiver");
		// Dividing by zero gives an infinite factor under double arithmetic instead of throwing.
		return new Scale(unit.getDimension(), unit.getFactor() / other, null, null);
	}

	/** Creates a copy of this unit with the given [name], keeping its symbol. */
	public static final Scale withName(Scale unit, String name) {
		Intrinsics.checkParameterIsNotNull(unit, "$receiver");
		Intrinsics.checkParameterIsNotNull(name, "name");
		// Dimension and factor carry over unchanged, so only the label differs from the receiver.
		return new Scale(unit.getDimension(), unit.getFactor(), name, unit.getSymbol());
	}

	/** Creates a copy of this unit with the given [symbol], keeping its name. */
	public static final Scale withSymbol( Scale receiver, String symbol ) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(symbol, "symbol");
		return new Scale(receiver.getDimension(), receiver.getFactor(), receiver.getName(), symbol);
	}

	static public Scale milli(Scale unit  ) {
		Intrinsics.checkParameterIsNotNull(unit, "unit");
		// Factor 1 becomes 0.001. Like the other prefixes, the result carries no name or symbol.
		return new Scale(unit.getDimension(), unit.getFactor() * 1.0E-03d, null, null);
	}

	static public Scale micro(final Scale unit )  {
		Intrinsics.checkParameterIsNotNull(unit,"unit");
		return new Scale(unit.getDimension(), unit.getFactor() * 1.0E-06d, null, null);
	}

	static public  Scale hecto(Scale unit) {
		Intrinsics.checkParameterIsNotNull(unit,"unit");
		return new Scale(unit.getDimension(), unit.getFactor() * 1.0E2d, null, null);
	}

	static public Scale kilo(Scale unit) {
		Intrinsics.checkParameterIsNotNull(unit,"unit");
		// Factor 1 becomes 1000; applying kilo twice gives 1000000, the same factor mega produces.
		return new Scale(unit.getDimension(), unit.getFactor() * 1.0E3d, null, null);
	}


	public static Scale mega( Scale unit) {
		Intrinsics.checkParameterIsNotNull(unit,"unit");
		return new Scale(unit.getDimension(), unit.getFactor() * 1.0E6d, null, null);
	}


	public static Scale giga( Scale unit) {
		Intrinsics.checkParameterIsNotNull(unit,"unit");
		// Factor 1 becomes 1e9; a factor near the double maximum overflows to infinity.
		return  new Scale( unit.getDimension(), unit.getFactor() * 1.0E9d, null, null);
	}

}
