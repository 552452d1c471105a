package app.units;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class Measurement {
		
	/** The [Quantity] being measured. */
	private final Quantity quantity;

	private final double value;

	/** The [Unit] of the measurement. */
	private final Scale unit;

	/** The value in the base unit; NaN until the constructor computes it. */
	private double baseValue = Double.NaN;

	public Measurement(Quantity quantity, double value, Scale unit) {
		Intrinsics.checkParameterIsNotNull(quantity, "quantity");
		Intrinsics.checkParameterIsNotNull(unit, "unit");
		this.quantity = quantity;
		this.value = value;
		this.unit = unit;
		// The quantity and the unit must have equal Dimensions, otherwise an
		// IllegalArgumentException is thrown before baseValue is set.
		if (!Intrinsics.areEqual(quantity.getDimension(), unit.getDimension())) {
			throw new IllegalArgumentException("Incompatible Dimension: " + unit.getDimension());
		} else {
			this.baseValue = unit.fromBase(value);
		}
	}

	public Measurement(Quantity quantity, Number value, UnitConverter unitConverter) {
		// Delegation runs first, so the dimension check and a null value's NullPointerException
		// come before the named null checks below.
		this(quantity, value.doubleValue(), unitConverter.getUnit());
		Intrinsics.checkParameterIsNotNull(quantity, "quantity");
		Intrinsics.checkParameterIsNotNull(value, "value");
		Intrinsics.checkParameterIsNotNull(unitConverter, "unitConverter");

		// Replaces the baseValue set by the delegated constructor with the converter's toBase
		// result.
		this.baseValue = unitConverter.toBase(value.doubleValue());

	}

	/** The quantity being measured. */
	public final Quantity getQuantity() {
		return this.quantity;
	}

	/** The value of the measurement in [unit]. */
	public final double getValue() {
		return this.value;
	}

	/** The [Unit] of the measurement. */
	public final Scale getUnit() {
		return this.unit;
	}

	/** Creates a new [Measurement] of the same [quantity] as this one, but in a different [Unit]. [converter] converts between the correct unit and the [quantity]'s base unit. */
	public final Measurement convertTo(UnitConverter converter) {
		Intrinsics.checkParameterIsNotNull(converter, "converter");
		// The converter's unit must share the quantity's dimension, or an IllegalArgumentException
		// is thrown.
		if (!Intrinsics.areEqual(converter.getUnit().getDimension(), quantity.getDimension())) {
			throw new IllegalArgumentException("Incompatible Dimension: " + converter.getUnit().getDimension());
		} else {
			return new Measurement(this.quantity, converter.fromBase(this.baseValue), converter.getUnit());
		}
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Measurement) {
				Measurement that = (Measurement)other;
				// Compares quantity, value and unit only, not baseValue. Double.compare makes NaN
				// equal NaN and keeps 0.0 apart from -0.0.
				return Intrinsics.areEqual(this.quantity, that.quantity) ? (Double.compare(this.value, that.value) == 0 ? Intrinsics.areEqual(this.unit, that.unit) : false) : false;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public int hashCode() {
		// Hashes the same bits Double.compare distinguishes, so values equal under equals always
		// hash alike.
		long temp = Double.doubleToLongBits(this.value);
		int result = quantity.hashCode() * 31 + (int)(temp ^ temp >>> 32);
		result = result * 31 + unit.hashCode();
		return result;
	}

	public String toString() {
		StringBuilder builder;
		String  s;
		// A NaN value prints without the bracketed unit symbol, as symbol=NaN.
		if (Double.isNaN(this.value)) {
			builder = (new StringBuilder()).append(this.quantity.getSymbol()).append('=');

			// Locale.ROOT keeps the decimal separator a period whatever the default locale is.
			Locale locale= Locale.ROOT;
			Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");

			 s= String.format(locale, "%.4g", this.value);
			Intrinsics.checkExpressionValueIsNotNull(s, "java.lang.String.format(locale, format, *args)");

			return builder.append(s).toString();
			
		} else {
			builder = (new StringBuilder()).append(this.quantity.getSymbol()).append('=');

			Locale locale= Locale.ROOT;
			Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");

			// Four significant digits, for example 1.0 prints as 1.000 and 12345.0 as 1.235e+04.
			s= String.format(locale, "%.4g", this.value);
			Intrinsics.checkExpressionValueIsNotNull(s, "java.lang.String.format(locale, format, *args)");


			builder = builder.append(s).append('[').append(this.unit.getSymbol()).append(']');
			return builder.toString();
		}
	}
}
