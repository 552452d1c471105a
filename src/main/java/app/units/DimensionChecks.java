/*
 * Decides whether a Dimension is exactly one base dimension raised to the first power, by scanning
 * its seven exponents in field order.
 */
package app.units;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionChecks {

	/** Reports whether the dimension is one of the seven base dimensions with an exponent of one. */
	public static final boolean isBaseUnit(Dimension dimension) {
		Intrinsics.checkParameterIsNotNull(dimension, "dimension");
		// Counts the exponents equal to one; any exponent other than zero or one returns false at
		// once.
		int baseDimensions = 0;
		int length;
		if (dimension.getLength() == 1) {
			length = 1;
		} else {
			if (dimension.getLength() != 0) {
				return false;
			}

			length = 0;
		}

		baseDimensions += length;
		int mass;
		if (dimension.getMass() == 1) {
			mass = 1;
		} else {
			if (dimension.getMass() != 0) {
				return false;
			}

			mass = 0;
		}

		baseDimensions += mass;
		int time;
		if (dimension.getTime() == 1) {
			time = 1;
		} else {
			// Velocity (1,0,-1,0,0,0,0) passes the length check, then fails here because its time
			// exponent is -1.
			if (dimension.getTime() != 0) {
				return false;
			}

			time = 0;
		}

		baseDimensions += time;
		int current;
		if (dimension.getCurrent() == 1) {
			current = 1;
		} else {
			if (dimension.getCurrent() != 0) {
				return false;
			}

			current = 0;
		}

		baseDimensions += current;
		int temperature;
		if (dimension.getTemperature() == 1) {
			temperature = 1;
		} else {
			if (dimension.getTemperature() != 0) {
				return false;
			}

			temperature = 0;
		}

		baseDimensions += temperature;
		int amount;
		if (dimension.getAmount() == 1) {
			amount = 1;
		} else {
			if (dimension.getAmount() != 0) {
				return false;
			}

			amount = 0;
		}

		baseDimensions += amount;
		int luminosity;
		if (dimension.getLuminosity() == 1) {
			luminosity = 1;
		} else {
			if (dimension.getLuminosity() != 0) {
				return false;
			}

			luminosity = 0;
		}

		baseDimensions += luminosity;
		// Exactly one exponent may be one: all zeros gives a count of 0, and length times time
		// (1,0,1,...) gives 2, so both return false.
		return baseDimensions == 1;
	}

}
