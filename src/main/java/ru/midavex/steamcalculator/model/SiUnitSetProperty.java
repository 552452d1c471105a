/*
 * Singleton reference to UnitSet's si property: get casts its argument to UnitSet and returns
 * getSi; this instance is the third entry in the list from UnitSet.getAll.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class SiUnitSetProperty extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new SiUnitSetProperty();

    @Override
    public Object get(Object obj) {
        return ((UnitSet) obj).getSi();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UnitSet.class);
    }

    @Override
    public String getName() {
        return "si";
    }

    @Override
    public String getSignature() {
        return "getSi()Lru/midavex/steamcalculator/model/UnitConverterWrapper;";
    }
}
