/*
 * Holds one result row's state. A MediatorLiveData recomputes the text whenever the value or the
 * chosen unit changes, and a mapped LiveData turns the unit into a spinner position. select stores
 * a new unit through the shared helper.
 */
package ru.midavex.steamcalculator.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.text.Spanned;

import java.util.List;

import ru.midavex.steamcalculator.CalculatorViewModel;
import ru.midavex.steamcalculator.ext.HtmlFormatter;
import ru.midavex.steamcalculator.model.Quantity;
import ru.midavex.steamcalculator.model.QuantityValueModel;
import ru.midavex.steamcalculator.model.Unit;

/**
 * One result row: the quantity's name and symbol, its value at the current state in the unit
 * picked for it, and that unit's spinner.
 */
@SuppressWarnings("unchecked")
public final class ItemQuantityViewModel {

    private final SteamViewModel owner;
    private final Quantity quantity;
    private final LiveData<Unit> unit;
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    private final MediatorLiveData<CharSequence> text = new MediatorLiveData<>();
    private final LiveData<Integer> selected;
    private final List<CharSequence> units;

    ItemQuantityViewModel(SteamViewModel owner, Quantity quantity, LiveData<QuantityValueModel> value) {
        CalculatorViewModel helper = owner.getHelper();
        this.owner = owner;
        this.quantity = quantity;
        this.unit = helper.getDefaultUnit(quantity);
        this.units = owner.unitNames(quantity);
        visible.setValue(true);
        // One observer serves both sources and writes nothing until both have values, so the text
        // stays unset at first.
        @SuppressWarnings("rawtypes") Observer update = ignored -> {
            if (value.getValue() != null && unit.getValue() != null) {
                // The value is converted to the chosen unit and formatted to six significant
                // digits; NaN or infinite results show as empty text.
                text.setValue(SteamViewModel.format(value.getValue().convertTo(unit.getValue()).getValue()));
            }
        };
        text.addSource(value, update);
        text.addSource(unit, update);
        // indexOf gives -1 when the unit is not among the quantity's units.
        selected = Transformations.map(unit, picked -> quantity.getUnits().indexOf(picked));
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    public LiveData<CharSequence> getText() {
        return text;
    }

    public LiveData<Integer> getSelected() {
        return selected;
    }

    public Spanned getHint() {
        return HtmlFormatter.fromHtmlResource(owner.getContext(), quantity.getNameRes());
    }

    public Spanned getSuffix() {
        return HtmlFormatter.fromHtmlResource(owner.getContext(), quantity.getSymbolRes());
    }

    public List<CharSequence> getUnits() {
        return units;
    }

    public void select(int position) {
        if (position < 0 || position >= units.size()) return;
        Unit picked = quantity.getUnits().get(position);
        // Reporting the current unit again writes nothing, so merely showing the selection does
        // not switch the unit set to custom.
        if (picked.equals(unit.getValue())) return;
        // The row does not change its unit itself; the text and position change only when unit
        // emits the new value.
        owner.getHelper().saveDefaultUnit(quantity, picked);
        owner.markCustom();
    }
}
