/*
 * Holds one stored choice of unit for a quantity, compared by value on both ids.
 */
package ru.midavex.steamcalculator.db;

public final class EditUnit {
    private final int quantityId;
    private final int unitId;

    public EditUnit(int quantityId, int unitId) {
        this.quantityId = quantityId;
        this.unitId = unitId;
    }

    public final int getQuantityId() {
        return quantityId;
    }

    public final int getUnitId() {
        return unitId;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance returns true at once; otherwise the object must be an EditUnit whose
        // two ids both match.
        if (this != o) {
            if (o instanceof EditUnit) {
                EditUnit other = (EditUnit) o;
                if (quantityId == other.quantityId && unitId == other.unitId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, quantityId 2 and unitId 5 give 2 * 31 + 5 = 67.
        return quantityId * 31 + unitId;
    }

    @Override
    public String toString() {
        return "EditUnit(quantityId=" + quantityId + ", unitId=" + unitId + ")";
    }

    /**
     * The companion holds no state and no members.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
