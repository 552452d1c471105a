/*
 * Singleton reference to UnitSet's engineering property: get casts its argument to UnitSet and
 * returns getEngineering; this instance is the second entry in the list from UnitSet.getAll.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class EngineeringUnitSetProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new EngineeringUnitSetProperty();

    @Override
    public Object get(Object obj) {
        return ((UnitSet) obj).getEngineering();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UnitSet.class);
    }

    @Override
    public String getName() {
        return "engineering";
    }

    @Override
    public String getSignature() {
        return "getEngineering()Lru/midavex/steamcalculator/model/UnitConverterWrapper;";
    }
}
