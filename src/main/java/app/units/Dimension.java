/*
 * Holds the seven integer exponents of a physical dimension as an immutable value, which plus and
 * minus combine exponent by exponent. Equality and hashing cover all seven exponents, so
 * separately built instances with the same exponents compare equal and can serve as map keys. The
 * no-argument and bit-masked constructors both delegate to the seven-argument constructor, which
 * is the only one that assigns the fields.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The dimension of a physical quantity. E.g. for a velocity it would be Dimension(1, 0, -1, 0, 0, 0, 0),
 * in the order length, mass, time, current, temperature, amount, luminosity.
 */
public final class Dimension {
	private final int length; // L
	private final int mass; // M
	private final int time; // T
	private final int current; // I
	private final int temperature; // Θ
	private final int amount; // N
	private final int luminosity; // J

	public Dimension() {
		// Mask 127 sets all seven low bits, so every exponent becomes zero and this yields
		// Dimension(0,0,0,0,0,0,0); the marker argument is never read.
		this(0, 0, 0, 0, 0, 0, 0, 127, null);
	}

	public Dimension(int length, int mass, int time, int current, int temperature, int amount, int luminosity) {
		this.length      = length;
		this.mass        = mass;
		this.time        = time;
		this.current     = current;
		this.temperature = temperature;
		this.amount      = amount;
		this.luminosity  = luminosity;
	}

	/** Each set bit in [mask] replaces the matching argument with zero. */
	public Dimension(int length, int mass, int time, int current, int temperature, int amount, int luminosity, int mask, DefaultConstructorMarker marker) {
		// Bit 1 guards length and bit 0x40 guards luminosity; for example, mask 5 sets bits 1 and
		// 4, so length and time become zero and the other five arguments are kept.
		this((mask & 1) != 0 ? 0 : length,
				(mask & 2) != 0 ? 0 : mass,
				(mask & 4) != 0 ? 0 : time,
				(mask & 8) != 0 ? 0 : current,
				(mask & 0x10) != 0 ? 0 : temperature,
				(mask & 0x20) != 0 ? 0 : amount,
				(mask & 0x40) != 0 ? 0 : luminosity);
	}

	public final int getLength() {
		return length;
	}

	public final int getMass() {
		return mass;
	}

	public final int getTime() {
		return time;
	}

	public final int getCurrent() {
		return current;
	}

	public final int getTemperature() {
		return temperature;
	}

	public final int getAmount() {
		return amount;
	}

	public final int getLuminosity() {
		return luminosity;
	}

	public final Dimension minus(Dimension other) {
		Intrinsics.checkParameterIsNotNull(other, "other");
		// Subtracts exponent by exponent; for example, velocity (1,0,-1,...) minus length
		// (1,0,0,...) gives (0,0,-1,...). Int overflow wraps without error.
		return new Dimension(length      - other.length,
				mass        - other.mass,
				time        - other.time,
				current     - other.current,
				temperature - other.temperature,
				amount      - other.amount,
				luminosity  - other.luminosity);
	}

	public final Dimension plus(Dimension other) {
		Intrinsics.checkParameterIsNotNull(other, "other");
		// Adds exponent by exponent, for example length plus time gives (1,0,1,...).
		return new Dimension(length      + other.length,
				mass        + other.mass,
				time        + other.time,
				current     + other.current,
				temperature + other.temperature,
				amount      + other.amount,
				luminosity  + other.luminosity);
	}

	/** Reports whether the dimensions are the same. */
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Dimension) {
				Dimension that = (Dimension)obj;
				// Compares the exponents in field order and returns false at the first mismatch.
				return this.length == that.length ? (this.mass == that.mass ? (this.time == that.time ? (this.current == that.current ? (this.temperature == that.temperature ? (this.amount == that.amount ? this.luminosity == that.luminosity : false) : false) : false) : false) : false) : false;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public int hashCode() {
		// Folds the exponents in field order with multiplier 31, so (1,0,0,...) and (0,1,0,...)
		// hash differently, while equal dimensions always hash alike.
		int result = length;
		result = result * 31 + mass;
		result = result * 31 + time;
		result = result * 31 + current;
		result = result * 31 + temperature;
		result = result * 31 + amount;
		result = result * 31 + luminosity;
		return result;
	}

	public String toString() {
		// Labels temperature with the letter O.
		return "Dimension(L=" + this.length + ", M=" + this.mass + ", T=" + this.time + ", I=" + this.current + ", O=" + this.temperature + ", N=" + this.amount + ", J=" + this.luminosity + ")";
	}
}
