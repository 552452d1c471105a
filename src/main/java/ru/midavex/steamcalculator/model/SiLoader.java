/*
 * Zero-argument function that builds a Unit from its stored UnitConverter via Quantities.unitOf
 * each time it is invoked; UnitSet wraps it with LazyKt.lazy for the SI unit.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.units.UnitConverter;

final class SiLoader extends Lambda implements Function0 {
    final UnitConverter converter;

    SiLoader(UnitConverter unitConverter) {
        super(0);
        this.converter = unitConverter;
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final Unit load() {
        return Quantities.unitOf(this.converter);
    }
}
