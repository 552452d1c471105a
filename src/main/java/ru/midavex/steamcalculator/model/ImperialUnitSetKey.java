/*
 * Singleton reference to UnitSet's imperial property: get casts its argument to UnitSet and
 * returns getImperial; findByKey returns this instance when the key equals the imperial string
 * resource.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class ImperialUnitSetKey extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new ImperialUnitSetKey();

    @Override
    public Object get(Object obj) {
        return ((UnitSet) obj).getImperial();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UnitSet.class);
    }

    @Override
    public String getName() {
        return "imperial";
    }

    @Override
    public String getSignature() {
        return "getImperial()Lru/midavex/steamcalculator/model/UnitConverterWrapper;";
    }
}
