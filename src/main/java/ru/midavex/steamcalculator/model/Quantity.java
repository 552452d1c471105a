/*
 * Holds one catalogue quantity as unchanging fields: an id, its library kind, the units offered
 * for it, a base UnitSet, and string resource ids for its name and symbol. Equality and hashing
 * use the id alone, so two instances with the same id count as equal in maps and comparisons.
 */
package ru.midavex.steamcalculator.model;

import java.util.List;

import kotlin.Pair;

public final class Quantity
{
    private final int id;
    private final app.units.Quantity quantity;
    private final List<Unit> units;
    private final UnitSet base;
    private final int nameRes;
    private final int symbolRes;

    /**
     * Splits the pair as given and keeps the list reference, so quantities built from one pair
     * share one units list.
     */
    public Quantity(int id, app.units.Quantity quantity, Pair<? extends List<Unit>, UnitSet> units,
                    int nameRes, int symbolRes) {

        this.id = id;
        this.quantity = quantity;
        this.units = units.getFirst();
        this.base = units.getSecond();
        this.nameRes = nameRes;
        this.symbolRes = symbolRes;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public UnitSet getBase() {
        return base;
    }

    public int getId() {
        return id;
    }

    public app.units.Quantity getQuantity() {
        return quantity;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getSymbolRes() {
        return symbolRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Quantity)) return false;
        Quantity quantity = (Quantity) obj;
        return this.id == quantity.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
