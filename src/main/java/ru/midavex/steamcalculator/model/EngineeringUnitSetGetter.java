/*
 * Singleton reference to UnitSet's engineering property: get casts its argument to UnitSet and
 * returns getEngineering, and owner, name and signature describe that property; getStringValue
 * compares against this instance.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class EngineeringUnitSetGetter extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new EngineeringUnitSetGetter();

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
