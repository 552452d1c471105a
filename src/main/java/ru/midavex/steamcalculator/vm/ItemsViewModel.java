/*
 * Holds the refractive-index row: the wavelength field, its unit spinner and the nested result row
 * for the index. The text comes from the stored wavelength through textFor, so what the user types
 * stays while it still means the same number. Edits and unit picks are saved through the helper,
 * whose LiveData then feed back into this row.
 */
package ru.midavex.steamcalculator.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.text.Editable;

import java.util.List;

import ru.midavex.steamcalculator.CalculatorViewModel;
import ru.midavex.steamcalculator.model.Quantity;
import ru.midavex.steamcalculator.model.QuantityValueModel;
import ru.midavex.steamcalculator.model.Unit;

/**
 * The refractive-index row: a wavelength typed in the unit picked for it, and the refractive
 * index of the current state at that wavelength.
 */
@SuppressWarnings("unchecked")
public final class ItemsViewModel {

    private final SteamViewModel owner;
    private final Quantity wavelength;
    private final ItemQuantityViewModel quantityViewModel;
    private final LiveData<Unit> unit;
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();
    private final MediatorLiveData<CharSequence> text = new MediatorLiveData<>();
    private final LiveData<Integer> selected;
    private final List<CharSequence> available;

    ItemsViewModel(SteamViewModel owner, Quantity wavelength, ItemQuantityViewModel quantityViewModel) {
        CalculatorViewModel helper = owner.getHelper();
        LiveData<QuantityValueModel> value = helper.getWavelength();
        this.owner = owner;
        this.wavelength = wavelength;
        this.quantityViewModel = quantityViewModel;
        // Uses the helper's edit unit for the wavelength, where the result rows use
        // getDefaultUnit.
        this.unit = helper.getUnit(wavelength);
        this.available = owner.unitNames(wavelength);
        visible.setValue(true);
        // Starts as an empty string rather than null, because textFor parses the current text and
        // parse calls toString on it.
        text.setValue("");
        @SuppressWarnings("rawtypes") Observer update = ignored -> {
            if (value.getValue() != null && unit.getValue() != null) {
                double shown = value.getValue().convertTo(unit.getValue()).getValue();
                // Example: with "589.30" typed and 589.3 shown, the typed text stays; with "5"
                // typed, the text becomes "589.3".
                text.setValue(SteamViewModel.textFor(text.getValue(), shown));
            }
        };
        text.addSource(value, update);
        text.addSource(unit, update);
        selected = Transformations.map(unit, picked -> wavelength.getUnits().indexOf(picked));
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    public LiveData<Integer> getSelected() {
        return selected;
    }

    public LiveData<CharSequence> getText() {
        return text;
    }

    public Quantity getQuantity() {
        return wavelength;
    }

    public ItemQuantityViewModel getQuantityViewModel() {
        return quantityViewModel;
    }

    public List<CharSequence> getAvailable() {
        return available;
    }

    public void onValueChanged(Editable input) {
        // The typed text is set before saving, so when the saved value comes back, textFor
        // compares against it and leaves it alone.
        text.setValue(input.toString());
        if (unit.getValue() != null) {
            // Text that is not a number is saved as NaN; nothing is saved while the unit is still
            // unset.
            owner.getHelper().saveThirdValue(SteamViewModel.valueOf(wavelength, SteamViewModel.parse(input), unit.getValue()));
        }
    }

    public void select(int position) {
        if (position < 0 || position >= available.size()) return;
        Unit picked = wavelength.getUnits().get(position);
        // As in the result rows, picking the unit already shown changes nothing.
        if (picked.equals(unit.getValue())) return;
        owner.getHelper().saveUnit(wavelength, picked);
        owner.markCustom();
    }
}
