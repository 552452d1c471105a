/*
 * Pairs a catalogue id with a converter and the string resource for its name. Two units are equal
 * whenever their ids match, whatever their converters, and the id serves as the hash.
 */
package ru.midavex.steamcalculator.model;

import app.units.UnitConverter;

public final class Unit
{
    private final int id;
    private final UnitConverter unit;
    private final int nameRes;

    public Unit(int id, UnitConverter unit, int nameRes) {
        this.id = id;
        this.unit = unit;
        this.nameRes = nameRes;
    }

    public int getId() {
        return id;
    }

    public UnitConverter getUnit() {
        return unit;
    }

    public int getNameRes() {
        return nameRes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Unit)) return false;
        Unit unit = (Unit) o;
        return this.id == unit.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
