/*
 * Connects the calculator screen to the shared CalculatorViewModel. Edits in an Input row go to
 * the helper through save. The helper's value1, value2 and unit LiveData are observed forever and
 * call update, which redraws both inputs from the stored values, while result rows and the
 * refractive-index row observe the helper themselves. A change of the unit-set preference is
 * copied onto every edit unit and view unit. onCleared removes every observer and the listener
 * registered in the constructor.
 */
package ru.midavex.steamcalculator.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KProperty1;
import ru.midavex.steamcalculator.CalculatorViewModel;
import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.ext.HtmlFormatter;
import ru.midavex.steamcalculator.ext.ViewExtensionsKt;
import ru.midavex.steamcalculator.model.Quantities;
import ru.midavex.steamcalculator.model.Quantity;
import ru.midavex.steamcalculator.model.QuantityValueModel;
import ru.midavex.steamcalculator.model.Unit;
import ru.midavex.steamcalculator.model.UnitSet;
import steam.quantities.QuantityKinds;

/**
 * The calculator screen: two input rows, a result row per quantity and the refractive-index row,
 * all kept in the database through the shared CalculatorViewModel. A unit set chosen in the
 * settings is applied to every row.
 */
@SuppressWarnings("unchecked")
public final class SteamViewModel extends ViewModel {

    private final CalculatorViewModel helper;
    private final Context context;
    private final SharedPreferences preferences;
    private final Input quantityFirst;
    private final Input quantitySecond;
    private final List<ItemQuantityViewModel> results = new ArrayList<>();
    private final ItemsViewModel refractiveIndex;
    /**
     * One Observer instance is kept so that onCleared can remove exactly the observer the
     * constructor registered.
     */
    @SuppressWarnings("rawtypes")
    private final Observer update = ignored -> update();
    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly; a listener stored
     * nowhere else could stop receiving changes.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener unitSetListener = (prefs, key) -> {
        // Other keys are ignored, and a missing value is read as the empty key.
        if (getContext().getString(R.string.preferenceKeyUnitSet).equals(key)) applyUnitSet(prefs.getString(key, ""));
    };

    public SteamViewModel(CalculatorViewModel helper, Context context, SharedPreferences preferences) {
        this.helper = helper;
        this.context = context;
        this.preferences = preferences;
        // The inputs are built after context is set, since their constructor reads a string from
        // it, and before the observers below, which call update on them.
        quantityFirst = new Input();
        quantitySecond = new Input();
        // Adds one result row per quantity the helper offers, in the iteration order of its map.
        for (Quantity quantity : helper.getQuantityValues().keySet()) {
            results.add(new ItemQuantityViewModel(this, quantity, helper.getQuantityValues().get(quantity)));
        }
        Quantity index = Quantities.quantityOf(QuantityKinds.refractiveIndex());
        refractiveIndex = new ItemsViewModel(this, Quantities.quantityOf(QuantityKinds.wavelength()),
                new ItemQuantityViewModel(this, index, helper.getResultValue()));
        // observeForever has no lifecycle, so these observers stay active until onCleared; if a
        // LiveData already holds a value, update runs at once.
        helper.getValue1().observeForever(update);
        helper.getValue2().observeForever(update);
        // A unit change redraws the inputs, so each field shows its value in the new unit.
        for (LiveData<Unit> unit : helper.getUnits().values()) unit.observeForever(update);
        preferences.registerOnSharedPreferenceChangeListener(unitSetListener);
    }

    public CalculatorState getQuantityFirst() {
        return quantityFirst;
    }

    public CalculatorState getQuantitySecond() {
        return quantitySecond;
    }

    public List<ItemQuantityViewModel> getResults() {
        return results;
    }

    public ItemsViewModel getRefractiveIndex() {
        return refractiveIndex;
    }

    @Override
    protected void onCleared() {
        // Without these removals, the helper and the preferences would keep referring to this
        // cleared view model.
        helper.getValue1().removeObserver(update);
        helper.getValue2().removeObserver(update);
        for (LiveData<Unit> unit : helper.getUnits().values()) unit.removeObserver(update);
        preferences.unregisterOnSharedPreferenceChangeListener(unitSetListener);
    }

    CalculatorViewModel getHelper() {
        return helper;
    }

    Context getContext() {
        return context;
    }

    /** A unit picked by hand leaves the chosen unit set: the choice becomes custom. */
    void markCustom() {
        // Writing this key also triggers unitSetListener, which passes the stored value to
        // applyUnitSet.
        preferences.edit().putString(context.getString(R.string.preferenceKeyUnitSet),
                UnitSet.Companion.getStringValue(context, null)).apply();
    }

    private void applyUnitSet(String key) {
        KProperty1<UnitSet, Unit> unitSet = UnitSet.Companion.findByKey(context, key);
        // An unknown key leaves every unit as it is.
        if (unitSet == null) return;
        // Edit units are set first, then view units for every quantity; only units that differ are
        // saved, so applying the same set again writes nothing.
        for (Quantity quantity : helper.getUnits().keySet()) {
            Unit unit = unitSet.get(quantity.getBase());
            if (!unit.equals(helper.getUnit(quantity).getValue())) helper.saveUnit(quantity, unit);
        }
        for (Quantity quantity : Quantities.quantityList()) {
            Unit unit = unitSet.get(quantity.getBase());
            if (!unit.equals(helper.getDefaultUnit(quantity).getValue())) helper.saveDefaultUnit(quantity, unit);
        }
    }

    private void update() {
        QuantityValueModel first = helper.getValue1().getValue();
        QuantityValueModel second = helper.getValue2().getValue();
        if (first == null || second == null) return;
        quantityFirst.show(Quantities.convertibleKeys(), first);
        // The second row may offer only quantities that pair with the first row's quantity.
        quantitySecond.show(Quantities.conversionMapOf().get(first.getQuantity()), second);
    }

    List<CharSequence> unitNames(Quantity quantity) {
        List<CharSequence> names = new ArrayList<>();
        // The names keep the order of getUnits, so a spinner position is an index into that list.
        for (Unit unit : quantity.getUnits()) names.add(HtmlFormatter.fromHtmlResource(context, unit.getNameRes()));
        return names;
    }

    static QuantityValueModel valueOf(Quantity quantity, double value, Unit unit) {
        try {
            // Anything the constructor throws, even an Error, surfaces as IllegalArgumentException
            // with the original kept as its cause.
            return new QuantityValueModel(quantity, value, unit);
        } catch (Throwable e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Six significant digits, nothing for a value the state does not have. */
    static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return "";
        // new BigDecimal(0.1) holds the exact binary value 0.1000000000000000055…; rounding to six
        // digits and stripping zeros gives 0.1.
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(6)).stripTrailingZeros();
        // Example: 12345678 rounds to 1.23457E+7 and prints that way, while 100 strips to 1E+2 and
        // prints as 100 through toPlainString; zero always prints plain.
        boolean scientific = value != 0 && (Math.abs(value) >= 1e7 || Math.abs(value) < 1e-4);
        return scientific ? rounded.toString() : rounded.toPlainString();
    }

    static double parse(CharSequence text) {
        try {
            // Spaces are trimmed and a comma counts as the decimal point, so "1,5" reads as 1.5;
            // empty or other text gives NaN. The text must not be null.
            return Double.parseDouble(text.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Keeps what the user typed while it still reads as the shown value. */
    static CharSequence textFor(CharSequence current, double shown) {
        double typed = parse(current);
        // The tolerance is relative, 1e-9 of the shown value, so typed "298.150" against 298.15
        // stays. At zero only an exact match stays, and a NaN value keeps any text that is not a
        // number, such as an empty field.
        boolean same = Double.isNaN(shown) ? Double.isNaN(typed) : Math.abs(typed - shown) <= 1e-9 * Math.abs(shown);
        return same ? current : format(shown);
    }

    /**
     * One input row: the quantity spinner shows the quantity choices (name and symbol) at the
     * chosen one, the unit spinner the units of that quantity at the chosen one, the field the
     * value in that unit, and the label asks for a number while the field holds none.
     */
    private final class Input extends CalculatorState {
        private final MutableLiveData<List<Pair<CharSequence, CharSequence>>> quantityChoices = new MutableLiveData<>();
        private final MutableLiveData<Integer> quantityIndex = new MutableLiveData<>();
        private final MutableLiveData<List<CharSequence>> unitNames = new MutableLiveData<>();
        private final MutableLiveData<Integer> unitIndex = new MutableLiveData<>();
        private final MutableLiveData<CharSequence> text = new MutableLiveData<>();
        private final MutableLiveData<Boolean> valid = new MutableLiveData<>();
        private final MutableLiveData<Boolean> invalid = new MutableLiveData<>();
        private final MutableLiveData<CharSequence> message = new MutableLiveData<>();
        /**
         * show compares lists by reference, so the first call with any other list object builds
         * the items.
         */
        private List<Quantity> choices = Collections.emptyList();
        /**
         * Null until the first show; before then, setInput keeps the text without saving, and
         * selectUnit returns.
         */
        private Quantity quantity;
        private Unit unit;
        private QuantityValueModel value;

        Input() {
            text.setValue("");
            message.setValue(context.getString(R.string.inputInvalid));
            validate();
        }

        void show(List<Quantity> choices, QuantityValueModel value) {
            // This is a reference comparison, so an equal list in a new object still rebuilds the
            // items.
            if (choices != this.choices) {
                List<Pair<CharSequence, CharSequence>> items = new ArrayList<>();
                for (Quantity choice : choices) {
                    items.add(new Pair<>(HtmlFormatter.fromHtmlResource(context, choice.getNameRes()),
                            HtmlFormatter.fromHtmlResource(context, choice.getSymbolRes())));
                }
                this.choices = choices;
                quantityChoices.setValue(items);
            }
            // Unit names are rebuilt only when the quantity changes, not for every new value.
            if (!value.getQuantity().equals(quantity)) unitNames.setValue(unitNames(value.getQuantity()));
            this.value = value;
            quantity = value.getQuantity();
            unit = helper.getUnit(quantity).getValue();
            ViewExtensionsKt.setIfChanged(quantityIndex, choices.indexOf(quantity));
            ViewExtensionsKt.setIfChanged(unitIndex, quantity.getUnits().indexOf(unit));
            // Example: the user types "0.10", the save comes back as 0.1, and textFor keeps
            // "0.10", so the typing is not overwritten.
            ViewExtensionsKt.setIfChanged(text, textFor(text.getValue(), value.convertTo(unit).getValue()));
            validate();
        }

        private void validate() {
            boolean number = !Double.isNaN(parse(text.getValue()));
            ViewExtensionsKt.setIfChanged(valid, number);
            ViewExtensionsKt.setIfChanged(invalid, !number);
        }

        private void save(QuantityValueModel changed) {
            if (this == quantityFirst) {
                QuantityValueModel second = quantitySecond.value;
                List<Quantity> partners = Quantities.conversionMapOf().get(changed.getQuantity());
                // If the first row's new quantity cannot pair with the current second quantity,
                // the second becomes the first allowed partner at its value in the current state;
                // the partner list must not be empty.
                if (!partners.contains(second.getQuantity())) second = stateValue(partners.get(0));
                helper.saveFirstTwoValues(changed, second);
            } else {
                // The second row changes only its own value; the first value is sent again
                // unchanged.
                helper.saveFirstTwoValues(quantityFirst.value, changed);
            }
        }

        /** The value the current state has for a quantity, in its base unit. */
        private QuantityValueModel stateValue(Quantity other) {
            // other must be a key of getQuantityValues.
            return helper.getQuantityValues().get(other).getValue();
        }

        @Override
        public LiveData<List<CharSequence>> getUnitNames() {
            return unitNames;
        }

        @Override
        public void setInput(CharSequence input) {
            // The text is stored and validated before saving, so the value that comes back finds
            // it already in place; text that is not a number is saved as NaN.
            text.setValue(input.toString());
            validate();
            if (quantity != null) save(valueOf(quantity, parse(input), unit));
        }

        @Override
        public void selectQuantity(int position) {
            if (position < 0 || position >= choices.size() || choices.get(position).equals(quantity)) return;
            // The newly chosen quantity takes the value the current state already has, so the
            // state stays the same and only the variable that describes it changes.
            save(stateValue(choices.get(position)));
        }

        @Override
        public void selectUnit(int position) {
            if (quantity == null || position < 0 || position >= quantity.getUnits().size()) return;
            Unit picked = quantity.getUnits().get(position);
            if (picked.equals(unit)) return;
            helper.saveUnit(quantity, picked);
            markCustom();
        }

        @Override
        public LiveData<Integer> getUnitIndex() {
            return unitIndex;
        }

        @Override
        public LiveData<CharSequence> getMessage() {
            return message;
        }

        @Override
        public LiveData<List<Pair<CharSequence, CharSequence>>> getQuantityChoices() {
            return quantityChoices;
        }

        @Override
        public LiveData<Integer> getQuantityIndex() {
            return quantityIndex;
        }

        @Override
        public LiveData<Boolean> isInvalid() {
            return invalid;
        }

        @Override
        public LiveData<Boolean> isValid() {
            return valid;
        }

        @Override
        public LiveData<CharSequence> getText() {
            return text;
        }
    }
}
