/*
 * Holds four named units for one quantity (default, engineering, SI and imperial), each built
 * lazily from a UnitConverter on first access. The companion turns a stored preference string into
 * a property reference that picks one of the four units from any UnitSet, and turns such a
 * reference back into its string. getAll lists the four references in a fixed order. The separate
 * Property, Key and Getter singleton classes are the references it uses for the list, for lookup
 * by key and for reverse lookup.
 */
package ru.midavex.steamcalculator.model;

import android.content.Context;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;
import ru.midavex.steamcalculator.R;
import app.units.UnitConverter;

/**
 * Instances are immutable after construction; only the lazy caches fill in on first use.
 */
public final class UnitSet {

    // Property references of the lazily delegated converters, indexed by the getters below
    static final KProperty[] properties = new KProperty[]{
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnitSet.class), "default",
                    "getDefault()Lru/midavex/steamcalculator/model/UnitConverterWrapper;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnitSet.class), "engineering",
                    "getEngineering()Lru/midavex/steamcalculator/model/UnitConverterWrapper;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnitSet.class), "si",
                    "getSi()Lru/midavex/steamcalculator/model/UnitConverterWrapper;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UnitSet.class), "imperial",
                    "getImperial()Lru/midavex/steamcalculator/model/UnitConverterWrapper;"))
    };

    /**
     * Static entry point for the lookups; its methods keep no state of their own.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Fixed order: default, engineering, SI, imperial; built once when the class loads.
     */
    private static final List<KProperty1<UnitSet, Unit>> unitSets = CollectionsKt.<KProperty1<UnitSet, Unit>>listOf(
            new KProperty1[]{
                    DefaultUnitSetProperty.INSTANCE,
                    EngineeringUnitSetProperty.INSTANCE,
                    SiUnitSetProperty.INSTANCE,
                    ImperialUnitSetProperty.INSTANCE
            });

    /**
     * Always returns the same list instance.
     */
    public static final List<KProperty1<UnitSet, Unit>> getAll() {
        return unitSets;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<KProperty1<UnitSet, Unit>> getAll() {
            return UnitSet.getAll();
        }

        /**
         * Compares the key with four string resources in turn and returns the first match; for
         * example, a key equal to the SI resource string skips the first two checks and returns
         * SiUnitSetKey. A key that matches none of them, including the custom string, returns
         * null.
         */
        public final KProperty1<UnitSet, Unit> findByKey(Context context, String key) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(key, "key");
            if (Intrinsics.areEqual(key, context.getString(R.string.unitSetDefaultValue))) {
                return DefaultUnitSetKey.INSTANCE;
            }
            if (Intrinsics.areEqual(key, context.getString(R.string.unitSetEngineeringValue))) {
                return EngineeringUnitSetKey.INSTANCE;
            }
            if (Intrinsics.areEqual(key, context.getString(R.string.unitSetSIValue))) {
                return SiUnitSetKey.INSTANCE;
            }
            if (Intrinsics.areEqual(key, context.getString(R.string.unitSetImperialValue))) {
                return ImperialUnitSetKey.INSTANCE;
            }
            return null;
        }

        /**
         * Maps a reference back to its resource string with Intrinsics.areEqual, which calls
         * equals and so also handles a null property; null or any reference not equal to one of
         * the four Getter singletons falls through to the custom value string.
         */
        public final String getStringValue(Context context, KProperty1<UnitSet, Unit> property) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return context.getString(Intrinsics.areEqual(property, DefaultUnitSetGetter.INSTANCE) ? R.string.unitSetDefaultValue : Intrinsics.areEqual(property, EngineeringUnitSetGetter.INSTANCE) ? R.string.unitSetEngineeringValue : Intrinsics.areEqual(property, SiUnitSetGetter.INSTANCE) ? R.string.unitSetSIValue : Intrinsics.areEqual(property, ImperialUnitSetGetter.INSTANCE) ? R.string.unitSetImperialValue : R.string.unitSetCustomValue);
        }
    }

    /**
     * Each Lazy holds a loader for one converter; the matching getter below reads it.
     */
    private final Lazy defaultConverter;
    private final Lazy engineeringConverter;
    private final Lazy siConverter;
    private final Lazy imperialConverter;

    /**
     * The arguments go by position (default, engineering, SI, imperial), and a null for any of
     * them throws before any field is set.
     */
    public UnitSet(UnitConverter unitConverter, UnitConverter unitConverter2, UnitConverter unitConverter3, UnitConverter unitConverter4) {
        Intrinsics.checkParameterIsNotNull(unitConverter, "default");
        Intrinsics.checkParameterIsNotNull(unitConverter2, "engineering");
        Intrinsics.checkParameterIsNotNull(unitConverter3, "si");
        Intrinsics.checkParameterIsNotNull(unitConverter4, "imperial");
        // Only the converters are captured here; Quantities.unitOf runs inside the loader on the
        // first get.
        this.defaultConverter = LazyKt.lazy(new DefaultLoader(unitConverter));
        this.engineeringConverter = LazyKt.lazy(new EngineeringLoader(unitConverter2));
        this.siConverter = LazyKt.lazy(new SiLoader(unitConverter3));
        this.imperialConverter = LazyKt.lazy(new ImperialLoader(unitConverter4));
    }

    /**
     * The first call runs DefaultLoader and caches the Unit; later calls return the cached
     * instance.
     */
    public final Unit getDefault() {
        Lazy lazy = this.defaultConverter;
        KProperty property = properties[0];
        return (Unit) lazy.getValue();
    }

    public final Unit getEngineering() {
        Lazy lazy = this.engineeringConverter;
        KProperty property = properties[1];
        return (Unit) lazy.getValue();
    }

    public final Unit getSi() {
        Lazy lazy = this.siConverter;
        KProperty property = properties[2];
        return (Unit) lazy.getValue();
    }

    public final Unit getImperial() {
        Lazy lazy = this.imperialConverter;
        KProperty property = properties[3];
        // Like the other getters, this casts the cached object to Unit.
        return (Unit) lazy.getValue();
    }
}
