/*
 * Immutable value pair tying a quantityId to a unitId, matching one row of the viewUnit table that
 * UnitDaoImpl reads and updates.
 */
package ru.midavex.steamcalculator.db;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewUnit {
    private final int quantityId;
    private final int unitId;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final int getQuantityId() {
        return this.quantityId;
    }

    public ViewUnit(int quantityId, int unitId) {
        this.quantityId = quantityId;
        this.unitId = unitId;
    }

    public final int getUnitId() {
        return this.unitId;
    }

    /**
     * Equal when both ids match; the same object returns true at once.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ViewUnit) {
                ViewUnit viewUnit = (ViewUnit) other;
                if (this.quantityId == viewUnit.quantityId && this.unitId == viewUnit.unitId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For quantityId 2 and unitId 5 this gives 2 * 31 + 5 = 67, so objects that are equal
        // always have the same hash.
        return (this.quantityId * 31) + this.unitId;
    }

    public String toString() {
        return "ViewUnit(quantityId=" + this.quantityId + ", unitId=" + this.unitId + ")";
    }

    /**
     * Holds no members; it exists only as the public static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
