/*
 * Holds one stored value for a quantity under a row id, with null standing for an absent value.
 * The model constructor converts the model's value into the SI unit of its quantity's base and
 * turns NaN into null, the reverse of DbMappersKt.selectedValueToQuantity.
 */
package ru.midavex.steamcalculator.db;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.midavex.steamcalculator.model.QuantityValueModel;

public final class SelectedQuantityValue {
    private final int id;
    private final int quantityId;
    /**
     * Boxed so that it can be null; the model constructor never stores NaN here.
     */
    private final Double value;

    public SelectedQuantityValue(int id, int quantityId, Double value) {
        this.id = id;
        this.quantityId = quantityId;
        this.value = value;
    }

    /**
     * For example, a model whose value converts to NaN in the SI unit is stored with a null value
     * and its quantity's id.
     */
    public SelectedQuantityValue(int id, QuantityValueModel quantityValue) {
        this(id, requireQuantityValue(quantityValue).getQuantity().getId(),
                nanToNull(quantityValue.convertTo(quantityValue.getQuantity().getBase().getSi()).getValue()));
    }

    /**
     * Runs first, so quantityValue passes its null check before any of its getters are called.
     */
    private static QuantityValueModel requireQuantityValue(QuantityValueModel quantityValue) {
        Intrinsics.checkParameterIsNotNull(quantityValue, "quantityValue");
        return quantityValue;
    }

    // NaN is stored as a null column value
    private static Double nanToNull(Double value) {
        return Double.isNaN(value.doubleValue()) ? null : value;
    }

    public final int getId() {
        return id;
    }

    public final int getQuantityId() {
        return quantityId;
    }

    public final Double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectedQuantityValue) {
                SelectedQuantityValue other = (SelectedQuantityValue) o;
                // Intrinsics.areEqual compares the boxed values null-safely, so two rows that both
                // hold null are equal.
                if (id == other.id && quantityId == other.quantityId && Intrinsics.areEqual(value, other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 1, quantityId 2 and a null value give (1 * 31 + 2) * 31 + 0 = 1023.
        int result = (id * 31 + quantityId) * 31;
        Double value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SelectedQuantityValue(id=" + id + ", quantityId=" + quantityId + ", value=" + value + ")";
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
