package ru.midavex.steamcalculator.model;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.units.Measurement;
import app.units.MeasurementKt;
import steam.ValueRange;
import steam.quantities.QuantityKinds;
import steam.units.UnitConstants;

/**
 * Wraps a ValueRange of two measurements. Iterating yields each property of that state but the
 * wavelength and refractive index as a QuantityValueModel, in the range's own order.
 */
public final class WavelengthRange implements Iterable<QuantityValueModel>
{
    private final ValueRange bounds;

    public WavelengthRange() {
        // The default bounds are a pressure in Pa and a temperature in K, both NaN.
        this(new QuantityValueModel(
                MeasurementKt.measure(QuantityKinds.pressure(), Double.NaN, UnitConstants.Pa())
        ), new QuantityValueModel(
                MeasurementKt.measure(QuantityKinds.temperature(), Double.NaN, UnitConstants.K())
        ));
    }

    public WavelengthRange(QuantityValueModel first, QuantityValueModel second) {
        this.bounds = new ValueRange(first.getQuantityValue(),
                second.getQuantityValue());
    }

    /**
     * Delegates to the range's convert and wraps the result in a new model.
     */
    public QuantityValueModel convert(QuantityValueModel wavelength) {
        return new QuantityValueModel(bounds.convert(wavelength.getQuantityValue()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WavelengthRange && Intrinsics.areEqual(bounds, ((WavelengthRange) o).bounds);

    }

    /**
     * The hash comes from the bounds alone.
     */
    @Override
    public int hashCode() {
        return bounds.hashCode();
    }

    @Override
    public Iterator<QuantityValueModel> iterator() {
        Iterator<Measurement> iterator = bounds.iterator();
        return new WavelengthIterator(iterator);
    }
}
