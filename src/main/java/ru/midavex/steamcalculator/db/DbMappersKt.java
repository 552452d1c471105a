/*
 * Converts rows read through the DAO into model objects by looking up their ids in the Quantities
 * id maps. Unit rows become (Quantity, Unit) pairs in input order, and selected-value rows become
 * QuantityValueModel entries keyed by row id. An id with no entry in those maps throws a
 * NullPointerException rather than being skipped.
 */
package ru.midavex.steamcalculator.db;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ru.midavex.steamcalculator.model.QuantityValueModel;
import ru.midavex.steamcalculator.model.Quantity;
import ru.midavex.steamcalculator.model.Quantities;
import ru.midavex.steamcalculator.model.Unit;

public final class DbMappersKt {

    public static final List<Pair<Quantity, Unit>> viewUnitsToPairs(List<ViewUnit> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // The list is sized from the input's size when the input is a Collection, otherwise 10; an
        // empty input gives an empty result.
        Collection destination = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) receiver, 10));

        for (ViewUnit it : receiver) {
            // Both lookups must succeed, because a quantity or unit id missing from the maps stops
            // the whole conversion with a NullPointerException.
            Quantity quantity = (Quantity) Quantities.quantityMapById().get(it.getQuantityId());
            if (quantity == null) {
                Intrinsics.throwNpe();
            }

            Unit unit = (Unit) Quantities.unitMapById().get(it.getUnitId());
            if (unit == null) {
                Intrinsics.throwNpe();
            }

            destination.add(TuplesKt.to(quantity, unit));
        }

        return (List) destination;
    }

    /**
     * Applies the same mapping as viewUnitsToPairs to edit rows.
     */
    public static final List<Pair<Quantity, Unit>> editUnitsToPairs(List<EditUnit> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Collection destination = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) receiver, 10));

        for (EditUnit it : receiver) {
            Quantity quantity = (Quantity) Quantities.quantityMapById().get(it.getQuantityId());
            if (quantity == null) {
                Intrinsics.throwNpe();
            }

            Unit unit = (Unit) Quantities.unitMapById().get(it.getUnitId());
            if (unit == null) {
                Intrinsics.throwNpe();
            }

            destination.add(TuplesKt.to(quantity, unit));
        }

        return (List) destination;
    }

    /**
     * Reads the stored number as being in the SI unit of the quantity's base, the same unit
     * SelectedQuantityValue converts to before storing, so a value comes back unchanged in that
     * unit.
     */
    public static final QuantityValueModel selectedValueToQuantity(SelectedQuantityValue receiver) throws Throwable {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Quantity quantity = (Quantity) Quantities.quantityMapById().get(receiver.getQuantityId());
        if (quantity == null) {
            Intrinsics.throwNpe();
        }

        // A missing stored value becomes NaN
        return new QuantityValueModel(quantity, receiver.getValue() != null ? receiver.getValue().doubleValue() : Double.NaN, quantity.getBase().getSi());
    }

    public static final Map<Integer, QuantityValueModel> selectedValuesToMap(List<SelectedQuantityValue> receiver) throws Throwable {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Collection destination = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) receiver, 10));

        for (SelectedQuantityValue it : receiver) {
            // Keyed by row id, not by quantity id.
            destination.add(TuplesKt.to(it.getId(), selectedValueToQuantity(it)));
        }

        // If two rows share an id, the later one replaces the earlier one in the map.
        return MapsKt.toMap((Iterable) (List) destination);
    }
}
