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
 * Binds one calculator input row to a CalculatorState. Bits in mDirtyFlags: 0x1 result, 0x2
 * loading, 0x4 error, 0x8 count, 0x10 isValid, 0x20 selectedIndex, 0x40 view model set, 0x80
 * SelectableItem set, 0x100 ItemState set and 0x200 full rebind. 0x400 and 0x800 only record the
 * last loading value.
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
    private final InputListener mUnitsListener;
    private final AdapterViewBindingAdapter.OnItemSelected mModeListener;
    private final AdapterViewBindingAdapter.OnItemSelected mTextWatcher;

    public CalculatorInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views and no includes. Indices 0 to 4 are the container, label, units spinner,
        // input field and mode spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalculatorInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 local fields, one per case in onFieldChange. Each id must match the id
        // passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 6
                , (android.widget.Spinner) bindings[2]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.EditText) bindings[3]
                );
        this.mContainer = ((LinearLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.mLabel = ((TextView) bindings[1]);
        this.mLabel.setTag(null);
        this.mSpinnerUnits.setTag(null);
        this.mSpinnerMode.setTag(null);
        this.mInputField.setTag(null);
        setRootTag(root);
        // listeners
        mUnitsListener = new TextChangeListener(this, 2);
        mModeListener = new ItemSelectedListener(this, 1);
        mTextWatcher = new ItemSelectedListener(this, 3);
        // initiate view model and data bindings
        invalidateAll();
    }
    /**
     * Starts with every bit set. The invalidateAll call in the constructor replaces this with
     * 0x200 before any binding runs.
     */
    private long mDirtyFlags = -1L;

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
    private boolean onChangeUnitsIndex(LiveData<Integer> UnitsIndex, int fieldId) {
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
    private boolean onChangeModeIndex(LiveData<Integer> ModeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given when the observable was registered. An unknown id changes
        // nothing and returns false.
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
        // The view model is copied to a local so the null check and the call see the same object.
        // With no view model the edit is dropped.
        CalculatorState viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.setInput(s);
        }
    }
    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        // Source 1, attached to mSpinnerUnits, sets the selection. Source 3, attached to
        // mSpinnerMode, sets the precision. Other ids are ignored. Row ids are narrowed to int.
        switch(sourceId) {
            case 1:
                {
                    ru.midavex.steamcalculator.vm.CalculatorState viewModel = this.viewModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.setSelection((int) id);
                    }
                    break;
                }
            case 3:
                {
                    ru.midavex.steamcalculator.vm.CalculatorState viewModel = this.viewModel;
                    boolean viewModelNotNull = viewModel != null;
                    if (viewModelNotNull) {
                        viewModel.setPrecision((int) id);
                    }
                    break;
                }
        }
    }

    @Override
    public void setItemState(DetailedSelectableItem calculatorState) {
        // The field is set before the dirty bit, so the pass scheduled by requestRebind reads the
        // new value.
        this.calculatorState = calculatorState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCalculatorState(SelectableItem itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setInputViewModel(CalculatorState viewModel) {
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
        // Flags are read and cleared under the lock. Bits set while this pass runs stay for the
        // next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ru.midavex.steamcalculator.vm.CalculatorState viewModel = this.viewModel;
        ru.midavex.steamcalculator.adapter.SelectableItem itemState = this.itemState;
        ru.midavex.steamcalculator.adapter.DetailedSelectableItem calculatorState = this.calculatorState;
        int modeIndexValue;
        java.lang.CharSequence labelTextGetValue;
        int viewModelVisibleViewVISIBLEViewGONE;
        java.lang.CharSequence viewModelInputTextGetValue;
        int unitsIndexValue;
        boolean viewModelEnabledGetValue;

        // 0x3ff covers every input bit. Only the derived bits 0x400 and 0x800 fall outside it.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            if ((dirtyFlags & 0x241L) != 0L) {
                LiveData<CharSequence> viewModelLabel;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getResult();
                } else {
                    viewModelLabel = null;
                }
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
                    // Label visibility follows getLoading: true shows the label, while false or
                    // null hides it with GONE (8).
                    viewModelVisible = viewModel.getLoading();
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
                    viewModelVisibleViewVISIBLEViewGONE = 8;
                } else {
                    viewModelVisibleViewVISIBLEViewGONE = 0;
                }
            } else {
                viewModelVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x244L) != 0L) {
                LiveData<CharSequence> viewModelInputText;
                if (viewModel != null) {
                    // The input field's text comes from getError. The label's text comes from
                    // getResult.
                    viewModelInputText = viewModel.getError();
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
            // 0x348 includes 0x100, so a new ItemState re-reads the count even when the count
            // itself did not change.
            if ((dirtyFlags & 0x348L) != 0L) {
                LiveData<Integer> viewModelUnitsIndex;
                if (viewModel != null) {
                    viewModelUnitsIndex = viewModel.getCount();
                } else {
                    viewModelUnitsIndex = null;
                }
                updateLiveDataRegistration(3, viewModelUnitsIndex);
                unitsIndexValue = ViewDataBinding.safeUnbox(viewModelUnitsIndex != null ? viewModelUnitsIndex.getValue() : null);
            } else {
                unitsIndexValue = 0;
            }
            if ((dirtyFlags & 0x250L) != 0L) {
                LiveData<Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.isValid();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelEnabled);
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            } else {
                viewModelEnabledGetValue = false;
            }
            // 0x2e0 includes 0x80, so a new SelectableItem re-reads the selected index.
            if ((dirtyFlags & 0x2e0L) != 0L) {
                LiveData<Integer> viewModelModeIndex;
                if (viewModel != null) {
                    viewModelModeIndex = viewModel.getSelectedIndex();
                } else {
                    viewModelModeIndex = null;
                }
                updateLiveDataRegistration(5, viewModelModeIndex);
                modeIndexValue = ViewDataBinding.safeUnbox(viewModelModeIndex != null ? viewModelModeIndex.getValue() : null);
            } else {
                modeIndexValue = 0;
            }
        } else {
            modeIndexValue = 0;
            labelTextGetValue = null;
            viewModelVisibleViewVISIBLEViewGONE = 0;
            viewModelInputTextGetValue = null;
            unitsIndexValue = 0;
            viewModelEnabledGetValue = false;
        }
        long modeFlags = 0x2e0L & dirtyFlags;
        long unitsFlags = dirtyFlags & 0x348L;
        if ((dirtyFlags & 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.mLabel, labelTextGetValue);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
            this.mLabel.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if (unitsFlags != 0L) {
            // The units spinner gets the count with the ItemState. The mode spinner gets the
            // selected index with the SelectableItem.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mSpinnerUnits, unitsIndexValue, calculatorState);
        }
        // Listeners are attached only on a full rebind. invalidateAll is the only source of 0x200.
        if ((0x200L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mSpinnerUnits, mModeListener, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mSpinnerMode, mTextWatcher, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            HtmlFormatter.setInputListener(this.mInputField, mUnitsListener);
        }
        if (modeFlags != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mSpinnerMode, modeIndexValue, itemState);
        }
        if ((0x250L & dirtyFlags) != 0L) {
            // The enabled state follows isValid. A missing or null value disables the input.
            HtmlFormatter.focus(this.mInputField, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x244L) != 0L) {
            HtmlFormatter.setTextIfChanged(this.mInputField, viewModelInputTextGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x200 is in every mask in executeBindings, so this one bit
                // recomputes everything.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }
}
