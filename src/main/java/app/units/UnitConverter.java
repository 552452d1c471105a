package app.units;

/**
 * LinearConverter pairs these so that fromBase(toBase(x)) returns x, up to rounding, whenever the
 * factor is nonzero.
 */
public interface UnitConverter {
	/** The [Unit] of the converter. */
	 Scale getUnit();

	/** Converts a value in the [unit] to the corresponding value in the base unit. */
	double toBase(double value);

	/** Converts a value in the base unit to the corresponding value in the [unit]. */
	double fromBase(double value);


}
