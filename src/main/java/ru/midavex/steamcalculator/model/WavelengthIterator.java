/*
 * Adapts an untyped iterator of measurements into an iterator of QuantityValueModel, wrapping each
 * element as it is read, and refuses removal.
 */
package ru.midavex.steamcalculator.model;

import java.util.Iterator;

import app.units.Measurement;

public final class WavelengthIterator implements Iterator<QuantityValueModel>
{
    final Iterator iterator;

    WavelengthIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    public QuantityValueModel nextWavelength() {
        // An element that is not a Measurement fails here with a ClassCastException.
        return new QuantityValueModel((Measurement) iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public QuantityValueModel next() {
        return nextWavelength();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
