package ru.midavex.steamcalculator.db;

import b.b.b.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ru.midavex.steamcalculator.model.QuantityValueModel;
import ru.midavex.steamcalculator.model.Quantity;
import ru.midavex.steamcalculator.model.Quantities;
import ru.midavex.steamcalculator.model.Unit;

public final class DbMappersKt {

    /**
     * Builds one element per row, in input order, from the Quantity and Unit found by its ids;
     * every id is expected to exist in the Quantities maps.
     */
    public static final List<b.d_2<Quantity, Unit>> viewUnitsToPairs(List<ViewUnit> receiver) {
        i.b(receiver, "$receiver");
        Collection destination = (Collection) new ArrayList(b.a.f.a((Iterable) receiver, 10));

        for (ViewUnit it : receiver) {
            Quantity quantity = (Quantity) Quantities.quantityMapById().get(it.getQuantityId());
            if (quantity == null) {
                i.a();
            }

            Unit unit = (Unit) Quantities.unitMapById().get(it.getUnitId());
            if (unit == null) {
                i.a();
            }

            destination.add(b.f.a(quantity, unit));
        }

        return (List) destination;
    }

    /**
     * Same mapping as viewUnitsToPairs, applied to EditUnit rows.
     */
    public static final List<b.d_2<Quantity, Unit>> editUnitsToPairs(List<EditUnit> receiver) {
        i.b(receiver, "$receiver");
        Collection destination = (Collection) new ArrayList(b.a.f.a((Iterable) receiver, 10));

        for (EditUnit it : receiver) {
            Quantity quantity = (Quantity) Quantities.quantityMapById().get(it.getQuantityId());
            if (quantity == null) {
                i.a();
            }

            Unit unit = (Unit) Quantities.unitMapById().get(it.getUnitId());
            if (unit == null) {
                i.a();
            }

            destination.add(b.f.a(quantity, unit));
        }

        return (List) destination;
    }

    /**
     * The unit name comes from the quantity's base, matching how SelectedQuantityValue converts
     * values to the base before storing them.
     */
    public static final QuantityValueModel selectedValueToQuantity(SelectedQuantityValue receiver) {
        i.b(receiver, "$receiver");
        Quantity quantity = (Quantity) Quantities.quantityMapById().get(receiver.getQuantityId());
        if (quantity == null) {
            i.a();
        }

        // A missing stored value becomes the companion's default value
        return new QuantityValueModel(quantity, receiver.getValue() != null ? receiver.getValue().doubleValue() : b.b.b.f.a.a(), quantity.getBase().getNameRes());
    }

    /**
     * Each model is keyed by its row id.
     */
    public static final Map<Integer, QuantityValueModel> selectedValuesToMap(List<SelectedQuantityValue> receiver) {
        i.b(receiver, "$receiver");
        Collection destination = (Collection) new ArrayList(b.a.f.a((Iterable) receiver, 10));

        for (SelectedQuantityValue it : receiver) {
            destination.add(b.f.a(it.getId(), selectedValueToQuantity(it)));
        }

        return b.a.q.a((Iterable) (List) destination);
    }
}
