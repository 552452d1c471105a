/*
 * Keeps one calculator input row in step with a CalculatorState in both directions. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits in one step, re-registers the needed LiveData, reads their current
 * values and writes only the views whose bits are set. User edits flow back through the text and
 * item-selected callbacks into setInput, selectQuantity and selectUnit. Listeners are attached
 * only on a full rebind, which the constructor triggers through invalidateAll.
 */
package ru.midavex.steamcalculator.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ru.midavex.steamcalculator.adapter.DetailedSelectableItem;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.ext.HtmlFormatter;
import ru.midavex.steamcalculator.ext.InputListener;
import ru.midavex.steamcalculator.listener.ItemSelectedListener;
import ru.midavex.steamcalculator.listener.TextChangeListener;
import ru.midavex.steamcalculator.vm.CalculatorState;

/**
 * Binds one calculator input row to a CalculatorState. Bits in mDirtyFlags: 0x1 message, 0x2
 * invalid, 0x4 text, 0x8 quantity index, 0x10 isValid, 0x20 unit index, 0x40 view model set, 0x80
 * unit adapter set, 0x100 quantity adapter set and 0x200 full rebind. 0x400 and 0x800 only record
 * the last invalid value.
 */
public class CalculatorInputBindingImpl extends AbstractCalculatorBinding implements TextChangeListener.TextChangeCallback, ItemSelectedListener.ItemSelectedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mContainer;
    private final TextView mLabel;
    // listeners
    private final InputListener mInputListener;
    private final AdapterViewBindingAdapter.OnItemSelected mQuantityListener;
    private final AdapterViewBindingAdapter.OnItemSelected mUnitListener;

    public CalculatorInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views and no includes. Indices 0 to 4 are the container, label, quantity spinner,
        // input field and unit spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalculatorInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 gives six LiveData slots. The slot numbers passed to
        // updateLiveDataRegistration in executeBindings are the localFieldId values that
        // onFieldChange dispatches.
        super(bindingComponent, root, 6
                , (android.widget.Spinner) bindings[2]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.EditText) bindings[3]
                );
        this.mContainer = ((LinearLayout) bindings[0]);
        // The tags served only to let mapBindings locate each view. They are cleared once the
        // views are held in fields.
        this.mContainer.setTag(null);
        this.mLabel = ((TextView) bindings[1]);
        this.mLabel.setTag(null);
        this.mSpinnerQuantity.setTag(null);
        this.mSpinnerUnit.setTag(null);
        this.mInputField.setTag(null);
        setRootTag(root);
        // listeners
        mInputListener = new TextChangeListener(this, 2);
        mQuantityListener = new ItemSelectedListener(this, 1);
        mUnitListener = new ItemSelectedListener(this, 3);
        // initiate view model and data bindings
        invalidateAll();
    }
    /**
     * Starts with all bits set, but the constructor body runs after this initializer.
     * invalidateAll therefore replaces it with 0x200 before any bind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Each onChange method runs when the LiveData in its slot changes. Only fieldId 0 marks its
     * bit, and returning true lets the base class request a rebind.
     */
    private boolean onChangeLabelText(LiveData<CharSequence> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(LiveData<CharSequence> InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitsIndex(LiveData<Integer> QuantityIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModeIndex(LiveData<Integer> UnitIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps slots to bits: slot 0 getMessage to 0x1, 1 isInvalid to 0x2, 2 getText to 0x4, 3
     * getQuantityIndex to 0x8, 4 isValid to 0x10, 5 getUnitIndex to 0x20. An unknown slot returns
     * false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelText((LiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeInputText((LiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeUnitsIndex((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeModeIndex((LiveData<Integer>) object, fieldId);
        }
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int sourceId, Editable s) {
        // Forwards every text change from mInputField to setInput. With no view model set, user
        // edits are dropped.
        CalculatorState viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.setInput(s);
        }
    }
    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        // Source 1, attached to mSpinnerQuantity, selects the quantity. Source 3, attached to
        // mSpinnerUnit, selects the unit. Other ids are ignored. Row ids are narrowed to int.
        switch(sourceId) {
            case 1:
                {
                    ru.midavex.steamcalculator.vm.CalculatorState viewModel = this.viewModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.selectQuantity((int) id);
                    }
                    break;
                }
            case 3:
                {
                    ru.midavex.steamcalculator.vm.CalculatorState viewModel = this.viewModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.selectUnit((int) id);
                    }
                    break;
                }
        }
    }

    @Override
    public void setQuantityAdapter(DetailedSelectableItem quantityAdapter) {
        // Marks 0x100, which only the quantity mask 0x348 includes. The next pass re-applies the
        // quantity spinner's adapter and index and nothing else.
        this.quantityAdapter = quantityAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setUnitAdapter(SelectableItem unitAdapter) {
        // Marks 0x80, which lies only in the unit mask 0x2e0, so only the unit spinner is
        // refreshed.
        this.unitAdapter = unitAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInputViewModel(CalculatorState viewModel) {
        // Marks 0x40, which every read mask includes, so the next pass moves all six LiveData
        // registrations to the new model and rewrites every bound view. With null the
        // registrations are dropped, and the views get null text, GONE, false and position 0.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ru.midavex.steamcalculator.vm.CalculatorState viewModel = this.viewModel;
        ru.midavex.steamcalculator.adapter.SelectableItem unitAdapter = this.unitAdapter;
        ru.midavex.steamcalculator.adapter.DetailedSelectableItem quantityAdapter = this.quantityAdapter;
        int unitIndexValue;
        java.lang.CharSequence labelTextGetValue;
        int viewModelVisibleViewVISIBLEViewGONE;
        java.lang.CharSequence viewModelInputTextGetValue;
        int quantityIndexValue;
        boolean viewModelEnabledGetValue;

        // Each read mask is one data bit plus 0x40 and 0x200. For example, 0x241 is message, view
        // model set and full rebind. 0x400 and 0x800 fall outside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x241L) != 0L) {
                LiveData<CharSequence> viewModelLabel;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getMessage();
                } else {
                    viewModelLabel = null;
                }
                // Registering in slot 0 replaces any earlier observer there, so an old view
                // model's message stops triggering rebinds. A null LiveData just removes it.
                updateLiveDataRegistration(0, viewModelLabel);
                if (viewModelLabel != null) {
                    labelTextGetValue = viewModelLabel.getValue();
                } else {
                    labelTextGetValue = null;
                }
            } else {
                labelTextGetValue = null;
            }
            long visibleFlags = dirtyFlags & 0x242L;
            if (visibleFlags != 0L) {
                LiveData<Boolean> viewModelVisible;
                if (viewModel != null) {
                    // Label visibility follows isInvalid: true shows the label, while false or
                    // null hides it with GONE (8).
                    viewModelVisible = viewModel.isInvalid();
                } else {
                    viewModelVisible = null;
                }
                updateLiveDataRegistration(1, viewModelVisible);
                boolean viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if (visibleFlags != 0L) {
                    dirtyFlags |= viewModelVisibleGetValue ? 2048L : 1024L;
                }
                // hidden label is GONE, shown label is VISIBLE
                if (!viewModelVisibleGetValue) {
                    viewModelVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                viewModelVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x244L) != 0L) {
                LiveData<CharSequence> viewModelInputText;
                if (viewModel != null) {
                    // The input field's text comes from getText. The label's text comes from
                    // getMessage.
                    viewModelInputText = viewModel.getText();
                } else {
                    viewModelInputText = null;
                }
                updateLiveDataRegistration(2, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                } else {
                    viewModelInputTextGetValue = null;
                }
            } else {
                viewModelInputTextGetValue = null;
            }
            // 0x348 includes 0x100, so a new quantity adapter re-reads the quantity index even
            // when the index itself did not change.
            if ((dirtyFlags & 0x348L) != 0L) {
                LiveData<Integer> viewModelUnitsIndex;
                if (viewModel != null) {
                    viewModelUnitsIndex = viewModel.getQuantityIndex();
                } else {
                    viewModelUnitsIndex = null;
                }
                updateLiveDataRegistration(3, viewModelUnitsIndex);
                // A null or unset index unboxes to 0, which selects the first spinner row.
                quantityIndexValue = ViewDataBinding.safeUnbox(viewModelUnitsIndex != null ? viewModelUnitsIndex.getValue() : null);
            } else {
                quantityIndexValue = 0;
            }
            if ((dirtyFlags & 0x250L) != 0L) {
                LiveData<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isValid();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelEnabled);
                // An unset isValid unboxes to false before it reaches HtmlFormatter.focus.
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            } else {
                viewModelEnabledGetValue = false;
            }
            // 0x2e0 includes 0x80, so a new unit adapter re-reads the unit index.
            if ((dirtyFlags & 0x2e0L) != 0L) {
                LiveData<Integer> viewModelModeIndex;
                if (viewModel != null) {
                    viewModelModeIndex = viewModel.getUnitIndex();
                } else {
                    viewModelModeIndex = null;
                }
                updateLiveDataRegistration(5, viewModelModeIndex);
                unitIndexValue = ViewDataBinding.safeUnbox(viewModelModeIndex != null ? viewModelModeIndex.getValue() : null);
            } else {
                unitIndexValue = 0;
            }
        } else {
            unitIndexValue = 0;
            labelTextGetValue = null;
            viewModelVisibleViewVISIBLEViewGONE = 0;
            viewModelInputTextGetValue = null;
            quantityIndexValue = 0;
            viewModelEnabledGetValue = false;
        }
        // These masks exclude 0x400 and 0x800, so the bits added while reading visibility do not
        // change them.
        long unitFlags = 0x2e0L & dirtyFlags;
        long quantityFlags = dirtyFlags & 0x348L;
        if ((dirtyFlags & 0x241L) != 0L) {
            // The label shows the getMessage text. A null value or a missing view model clears it.
            TextViewBindingAdapter.setText(this.mLabel, labelTextGetValue);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            this.mLabel.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if (quantityFlags != 0L) {
            // The quantity spinner gets the quantity index with its adapter. The unit spinner gets
            // the unit index with its adapter.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mSpinnerQuantity, quantityIndexValue, quantityAdapter);
        }
        // Only a full rebind reaches this block. The final listener objects are therefore attached
        // once after invalidateAll, not on every data change.
        if ((0x200L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mSpinnerQuantity, mQuantityListener, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mSpinnerUnit, mUnitListener, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            HtmlFormatter.setInputListener(this.mInputField, mInputListener);
        }
        if (unitFlags != 0L) {
            // Passing unitAdapter together with the index lets the binding adapter install the
            // adapter if it differs and then set the selection in one call.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mSpinnerUnit, unitIndexValue, unitAdapter);
        }
        // Runs when isValid changes, when the view model is replaced, or on a full rebind.
        if ((0x250L & dirtyFlags) != 0L) {
            HtmlFormatter.focus(this.mInputField, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x244L) != 0L) {
            // On a full rebind this runs after the input listener has been attached above in the
            // same pass.
            HtmlFormatter.setTextIfChanged(this.mInputField, viewModelInputTextGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 rather than ORing it in. Every read mask includes 0x200, so a full
                // rebind still refreshes every view and also attaches the listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only the stored flags count. Bits 0x400 and 0x800 are set only in the local copy inside
        // executeBindings and never reach mDirtyFlags.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }
}
