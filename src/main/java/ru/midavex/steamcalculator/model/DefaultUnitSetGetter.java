/*
 * Singleton reference to UnitSet's default property: get casts its argument to UnitSet and returns
 * getDefault, and owner, name and signature describe that property; getStringValue compares
 * against this instance.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class DefaultUnitSetGetter extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new DefaultUnitSetGetter();

    @Override
    public Object get(Object obj) {
        return ((UnitSet) obj).getDefault();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UnitSet.class);
    }

    @Override
    public String getName() {
        return "default";
    }

    @Override
    public String getSignature() {
        return "getDefault()Lru/midavex/steamcalculator/model/UnitConverterWrapper;";
    }
}
