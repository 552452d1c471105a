/*
 * Singleton reference to UnitSet's si property: get casts its argument to UnitSet and returns
 * getSi, and owner, name and signature describe that property; getStringValue compares against
 * this instance.
 */
package ru.midavex.steamcalculator.model;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class SiUnitSetGetter extends PropertyReference1 {
    public static final KProperty1 INSTANCE = new SiUnitSetGetter();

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
