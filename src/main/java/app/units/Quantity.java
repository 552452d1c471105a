package app.units;

import kotlin.jvm.internal.Intrinsics;

/**
 * A physical quantity with [Dimension] and no particular [Scale].
 *
 * @property dimension The [Dimension] of the quantity.
 * @property name The name of the quantity.
 * @property symbol The symbol for the quantity.
 */
public final class Quantity {

	private final String name;

	private final String symbol;

	private final Dimension dimension;

	/**
	 * A physical quantity with [Dimension] and no particular [Scale].
	 * @param name The name of the quantity.
	 * @param symbol The symbol for the quantity.
	 * @param dimension The [Dimension] of the quantity.
	 * */
	public Quantity(String name, String symbol, Dimension dimension) {

		// All three fields are checked here, so they are never null after construction.
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(symbol, "symbol");
		Intrinsics.checkParameterIsNotNull(dimension, "dimension");
		this.name = name;
		this.symbol = symbol;
		this.dimension = dimension;
	}

	public final Dimension getDimension() {
		return dimension;
	}

	public final String getSymbol() {
		return symbol;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Quantity) {
				Quantity that = (Quantity)other;
				// Name, symbol and dimension must all match; quantities sharing a dimension but
				// differing in name are unequal.
				return Intrinsics.areEqual(name, that.name) ? (Intrinsics.areEqual(symbol, that.symbol) ? Intrinsics.areEqual(dimension, that.dimension) : false) : false;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	public int hashCode() {
		String name = this.name;
		// Combines the same three fields that equals compares, keeping equal quantities at equal
		// hashes.
		int result = (name != null ? name.hashCode() : 0) * 31;
		String symbol = this.symbol;
		result = (result + (symbol != null ? symbol.hashCode() : 0)) * 31;
		Dimension dimension = this.dimension;
		result += dimension != null ? dimension.hashCode() : 0;
		return result;
	}

	public String toString() {
		return "Quantity(name=" + name + ", symbol=" + symbol + ", dimension=" + dimension + ")";
	}
}
