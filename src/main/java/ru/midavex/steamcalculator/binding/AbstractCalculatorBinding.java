/*
 * Defines the shared shape of a calculator input binding. Subclasses pass in the two spinners and
 * the input field. Their setters store the quantity adapter, unit adapter and view model in the
 * protected fields, and the subclass schedules the view refresh itself.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import ru.midavex.steamcalculator.adapter.DetailedSelectableItem;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.vm.CalculatorState;

/**
 * Base for calculator input bindings. It holds the two spinners and the input field, assigned once
 * in the constructor.
 */
public abstract class AbstractCalculatorBinding extends ViewDataBinding {

    public final Spinner mSpinnerQuantity;
    public final Spinner mSpinnerUnit;
    public final EditText mInputField;

    /**
     * Only subclass setters write these fields. The getters return them as stored, so each reads
     * null until its setter has run.
     */
    protected DetailedSelectableItem quantityAdapter;
    protected SelectableItem unitAdapter;
    protected CalculatorState viewModel;

    protected AbstractCalculatorBinding(DataBindingComponent bindingComponent, View root,
                                      int localFieldCount, Spinner spinnerQuantity, Spinner spinnerUnit, EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        mSpinnerQuantity = spinnerQuantity;
        mSpinnerUnit = spinnerUnit;
        mInputField = inputField;
    }

    /**
     * Implementations must write the quantityAdapter field, because getQuantityAdapter reads it
     * directly.
     */
    public abstract void setQuantityAdapter(DetailedSelectableItem quantityAdapter);
    public DetailedSelectableItem getQuantityAdapter() {
        return quantityAdapter;
    }

    public abstract void setUnitAdapter(SelectableItem unitAdapter);
    public SelectableItem getUnitAdapter() {
        return unitAdapter;
    }

    public abstract void setInputViewModel(CalculatorState viewModel);
}
