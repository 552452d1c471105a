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
 * in the constructor. Field names cross the accessor names: ItemState is stored in calculatorState
 * and SelectableItem in itemState.
 */
public abstract class AbstractCalculatorBinding extends ViewDataBinding {

    public final Spinner mSpinnerUnits;
    public final Spinner mSpinnerMode;
    public final EditText mInputField;

    protected DetailedSelectableItem calculatorState;
    protected SelectableItem itemState;
    protected CalculatorState viewModel;

    protected AbstractCalculatorBinding(DataBindingComponent bindingComponent, View root,
                                      int localFieldCount, Spinner spinnerUnits, Spinner spinnerMode, EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        mSpinnerUnits = spinnerUnits;
        mSpinnerMode = spinnerMode;
        mInputField = inputField;
    }

    /**
     * Implementations store the value, set its dirty bit and request a rebind.
     */
    public abstract void setItemState(DetailedSelectableItem calculatorState);
    public DetailedSelectableItem getItemState() {
        return calculatorState;
    }

    public abstract void setCalculatorState(SelectableItem itemState);
    public SelectableItem getCalculatorState() {
        return itemState;
    }

    public abstract void setInputViewModel(CalculatorState viewModel);
}
