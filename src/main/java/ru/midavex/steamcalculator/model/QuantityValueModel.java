/*
 * Wraps a Measurement and exposes its number, quantity and unit as model types. Each of the three
 * is computed lazily on first access and then cached, while convertTo passes straight through to
 * the wrapped Measurement. A Measurement can be supplied directly, or built from a Quantity, a
 * double and a Unit by the second constructor. Equality and hashing use the three derived values
 * rather than the Measurement object.
 */
package ru.midavex.steamcalculator.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.units.Measurement;
import app.units.UnitConverter;

public final class QuantityValueModel {
    // Property references of the lazily delegated value, quantity and unit
    static final KProperty[] properties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityValueModel.class), "value", "getValue()D")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityValueModel.class), "quantity",
                    "getQuantity()Lru/midavex/steamcalculator/model/QuantityWrapper;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QuantityValueModel.class), "unit",
                    "getUnit()Lru/midavex/steamcalculator/model/UnitConverterWrapper;"))
    };


    /**
     * The only state that is not derived; every lazy value and convertTo read from it, and it is
     * never replaced.
     */
    private final Measurement quantityValue;
    /**
     * Each Lazy runs its loader once on the first get and returns the cached result afterwards.
     */
    private final Lazy valueLazy;
    private final Lazy quantityLazy;
    private final Lazy unitLazy;

    public QuantityValueModel(Measurement measurement) {
        // Fails with an exception right away when given null, so the lazy loaders never see a null
        // measurement.
        Intrinsics.checkParameterIsNotNull(measurement, "quantityValue");
        this.quantityValue = measurement;

        final class ValueLazy extends Lambda implements Function0 {
            ValueLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                return load();
            }

            public final double load() {
                // Reads the number at the time of first access; since it is cached, later reads
                // return that first result.
                return QuantityValueModel.this.getQuantityValue().getValue();
            }
        }
        this.valueLazy = LazyKt.lazy(new ValueLazy());
        final class QuantityLazy extends Lambda implements Function0 {
            QuantityLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                return load();
            }

            public final Quantity load() {
                // Maps the measurement's quantity to the model Quantity through
                // Quantities.quantityOf.
                return Quantities.quantityOf(QuantityValueModel.this.getQuantityValue().getQuantity());
            }
        }
        this.quantityLazy = LazyKt.lazy(new QuantityLazy());
        final class UnitLazy extends Lambda implements Function0 {
            UnitLazy() {
                super(0);
            }

            @Override
            public Object invoke() {
                return load();
            }

            public final Unit load() {
                // The measurement's unit is cast to UnitConverter before mapping, so a unit that
                // is not a UnitConverter fails with ClassCastException on first getUnit.
                return Quantities.unitOf((UnitConverter) QuantityValueModel.this.getQuantityValue().getUnit());
            }
        }
        this.unitLazy = LazyKt.lazy(new UnitLazy());
    }

    public QuantityValueModel(Quantity quantity, double value, Unit unit) throws Throwable {
        // Delegates to the main constructor, so the same lazy setup applies; any failure while
        // building the Measurement escapes as a checked Throwable.
        this(createMeasurement(quantity, value, unit));
    }

    private static Measurement createMeasurement(Quantity quantity, double value, Unit unit) throws Throwable {
        Intrinsics.checkParameterIsNotNull(quantity, "quantity");
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        // Whatever the Measurement constructor throws, callers receive a new Exception without its
        // message or cause.
        try {
            return new Measurement(quantity.getQuantity(), (Number) Double.valueOf(value), unit.getUnit());
        } catch (Exception e) {
            throw new Exception();
        }
    }

    public final double getValue() {
        Lazy lazy = this.valueLazy;
        KProperty property = properties[0];
        // The cached value is boxed, so it is read back as a Number and unboxed.
        return ((Number) lazy.getValue()).doubleValue();
    }

    public final Measurement convertTo(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "unit");
        // Not cached: each call converts again through the wrapped Measurement and returns a new
        // result.
        return this.quantityValue.convertTo(unit.getUnit());
    }

    public final Quantity getQuantity() {
        Lazy lazy = this.quantityLazy;
        KProperty property = properties[1];
        return (Quantity) lazy.getValue();
    }

    public final Unit getUnit() {
        Lazy lazy = this.unitLazy;
        KProperty property = properties[2];
        return (Unit) lazy.getValue();
    }

    public final Measurement getQuantityValue() {
        return this.quantityValue;
    }

    public boolean equals(Object obj) {
        if (this== obj) {
            return true;
        }
        if (!(obj instanceof QuantityValueModel)) {
            return false;
        }
        // The primitive != means NaN values never compare equal, and 0.0 equals -0.0.
        if (getValue() != ((QuantityValueModel) obj).getValue()) {
            return false;
        }
        if (!Intrinsics.areEqual(getQuantity(), ((QuantityValueModel) obj).getQuantity())) {
            return false;
        }
        return Intrinsics.areEqual(getUnit(), ((QuantityValueModel) obj).getUnit());
    }

    public int hashCode() {
        // Combined as ((hash(value) * 31) + hash(quantity)) * 31 + hash(unit); calling it forces
        // all three lazy values to load.
        return (31 * (((Double.valueOf(getValue()).hashCode() * 31) + getQuantity().hashCode()))) + getUnit().hashCode();
    }
}
