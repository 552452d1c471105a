/*
 * Binds a result row to an ItemsViewModel: two labels, a value input, a spinner and an included
 * item_quantity layout held in the inherited quantity field. Setters and LiveData changes set bits
 * in mDirtyFlags and request a rebind, and executeBindings clears them and updates only the views
 * those bits cover. Edits in the value input go to onValueChanged, and spinner choices go to
 * select. Each pass ends by running the included binding, and invalidateAll, hasPendingBindings
 * and setLifecycleOwner also act on it.
 */
package ru.midavex.steamcalculator.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.ext.HtmlFormatter;
import ru.midavex.steamcalculator.ext.InputListener;
import ru.midavex.steamcalculator.listener.ItemSelectedListener;
import ru.midavex.steamcalculator.listener.TextChangeListener;
import ru.midavex.steamcalculator.model.Quantity;
import ru.midavex.steamcalculator.vm.ItemQuantityViewModel;
import ru.midavex.steamcalculator.vm.ItemsViewModel;

public class QuantityResultBindingImpl extends ItemRefractiveindexBinding  implements TextChangeListener.TextChangeCallback, ItemSelectedListener.ItemSelectedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six bindings. The root at index 0 includes item_quantity as index 5, which the
        // constructor casts to ItemQuantityBinding and passes to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"item_quantity"}, new int[] {5}, new int[] {R.layout.item_quantity});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mContainer;
    private final TextView mTopLabel;
    private final TextView mBottomLabel;
    private final EditText mValueInput;
    // listeners
    private final AdapterViewBindingAdapter.OnItemSelected mSpinnerListener;
    private final InputListener mTextWatcher;

    public QuantityResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuantityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData slots, matching onFieldChange: 0 the included binding, 1 getVisible, 2
        // getSelected, 3 getText.
        super(bindingComponent, root, 4
                , (ru.midavex.steamcalculator.binding.ItemQuantityBinding) bindings[5]
                , (android.widget.Spinner) bindings[4]
                );
        this.mContainer = ((android.widget.LinearLayout) bindings[0]);
        this.mContainer.setTag(null);
        this.mTopLabel = ((android.widget.TextView) bindings[1]);
        this.mTopLabel.setTag(null);
        this.mBottomLabel = ((android.widget.TextView) bindings[2]);
        this.mBottomLabel.setTag(null);
        this.mValueInput = ((android.widget.EditText) bindings[3]);
        this.mValueInput.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        // listeners
        mSpinnerListener = new ItemSelectedListener(this, 2);
        mTextWatcher = new TextChangeListener(this, 1);
        // initiate view model and data bindings
        invalidateAll();
    }
    /**
     * Bits: 0x1 included binding, 0x2 getVisible, 0x4 getSelected, 0x8 getText, 0x10 view model
     * set, 0x20 item set, 0x40 full rebind. 0x80 and 0x100 only record the last visibility read.
     * invalidateAll in the constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    private boolean onChangeViewModelVisible(LiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemQuantity(ItemQuantityBinding ItemQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountValue(LiveData<Integer> CountValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(LiveData<CharSequence> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemQuantity((ItemQuantityBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCountValue((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeLabelText((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }


    // Listener Stub Implementations
    @Override
    public final void onTextChanged(int sourceId, Editable s) {
        // Every edit of mValueInput goes to onValueChanged. Nothing happens until a view model is
        // set.
        ItemsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onValueChanged(s);
        }
    }
    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        // Passes the row id, narrowed to int, rather than the position.
        ItemsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.select((int) id);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding observes its own LiveData, so it needs the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        quantity.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setItem(SelectableItem Item) {
        // Marks 0x20, which only the selection mask 0x74 contains. A new item is re-applied as the
        // spinner's adapter together with the selected index.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ItemsViewModel ViewModel) {
        // Marks 0x10, which every read mask contains. Visibility, selection, input text, both
        // labels and the nested view model are all refreshed; only the full-rebind 0x40 block is
        // skipped.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemsViewModel viewModel = this.viewModel;
        SelectableItem item = this.item;
        int viewModelVisibleViewVISIBLEViewGONE;
        int selectedValue;
        Spanned quantityLabelQuantityNameRes;
        CharSequence labelText;
        Spanned quantityLabelBottomQuantityQuantity;
        ItemQuantityViewModel quantityViewModel;

        // 0x7e covers bits 0x2 through 0x40. Bit 0x1 alone reads nothing here, although the
        // included binding still runs at the end.
        if ((dirtyFlags & 0x7eL) != 0L) {
            long visibleFlags = dirtyFlags & 0x52L;
            if (visibleFlags != 0L) {
                LiveData<Boolean> viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                } else {
                    viewModelVisible = null;
                }
                updateLiveDataRegistration(1, viewModelVisible);
                boolean viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if (visibleFlags != 0L) {
                    dirtyFlags |= viewModelVisibleGetValue ? 256L : 128L;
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
            if ((dirtyFlags & 0x74L) != 0L) {
                LiveData<Integer> viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                } else {
                    viewModelSelected = null;
                }
                updateLiveDataRegistration(2, viewModelSelected);
                selectedValue = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
            } else {
                selectedValue = 0;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                LiveData<CharSequence> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getText();
                } else {
                    viewModelText = null;
                }
                updateLiveDataRegistration(3, viewModelText);
                if (viewModelText != null) {
                    labelText = viewModelText.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            // getQuantityViewModel and getQuantity are plain getters, not LiveData. The labels and
            // the nested view model therefore change only when a view model is set or on a full
            // rebind.
            if ((dirtyFlags & 0x50L) != 0L) {
                Quantity viewModelQuantity;
                if (viewModel != null) {
                    quantityViewModel = viewModel.getQuantityViewModel();
                    viewModelQuantity = viewModel.getQuantity();
                } else {
                    viewModelQuantity = null;
                    quantityViewModel = null;
                }
                int quantityNameRes;
                int quantitySymbolRes;
                if (viewModelQuantity != null) {
                    quantityNameRes = viewModelQuantity.getNameRes();
                    quantitySymbolRes = viewModelQuantity.getSymbolRes();
                } else {
                    // With no quantity both resource ids are 0, and those zeros are still passed
                    // to fromHtmlResource.
                    quantityNameRes = 0;
                    quantitySymbolRes = 0;
                }
                quantityLabelQuantityNameRes = HtmlFormatter.fromHtmlResource(getRoot().getContext(), quantityNameRes);
                quantityLabelBottomQuantityQuantity = HtmlFormatter.fromHtmlResource(getRoot().getContext(), quantitySymbolRes);
            } else {
                quantityLabelQuantityNameRes = null;
                quantityLabelBottomQuantityQuantity = null;
                quantityViewModel = null;
            }
        } else {
            viewModelVisibleViewVISIBLEViewGONE = 0;
            selectedValue = 0;
            quantityLabelQuantityNameRes = null;
            labelText = null;
            quantityLabelBottomQuantityQuantity = null;
            quantityViewModel = null;
        }
        long countFlags = dirtyFlags & 0x74L;
        // The top label shows the quantity name and the bottom label its symbol, both built from
        // string resources by fromHtmlResource.
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.mTopLabel, quantityLabelQuantityNameRes);
            TextViewBindingAdapter.setText(this.mBottomLabel, quantityLabelBottomQuantityQuantity);
            this.quantity.setViewModel(quantityViewModel);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // Only the top label's visibility follows getVisible. False or null gives GONE.
            this.mTopLabel.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // Runs only on a full rebind. The bottom label's start and end padding are a quarter of
        // the subhead text-size dimension passed through spToPx, so a 64 px dimension passes 16 to
        // spToPx. The text and spinner listeners are attached here once.
        if ((dirtyFlags & 0x40L) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mBottomLabel,
                    HtmlFormatter.spToPx(getRoot().getContext(),
                    mBottomLabel.getResources().getDimension(R.dimen.abc_text_size_subhead_material) * 0.25F));
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mBottomLabel,
                    HtmlFormatter.spToPx(getRoot().getContext(),
                    mBottomLabel.getResources().getDimension(R.dimen.abc_text_size_subhead_material) * 0.25F));
            HtmlFormatter.setInputListener(this.mValueInput, mTextWatcher);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, mSpinnerListener, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // The value input shows the value of getText. An unset value or a missing view model
            // passes null.
            HtmlFormatter.setTextIfChanged(this.mValueInput, labelText);
        }
        if (countFlags != 0L) {
            // The spinner takes item as its adapter and getSelected as its position. A null index
            // unboxes to 0.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, selectedValue, item);
        }
        // Runs the included binding's pending work on every pass, after its view model may have
        // been replaced above.
        executeBindingsOn(quantity);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every read mask, so a full rebind refreshes all views. The included
                // binding is invalidated too, so it rebinds together with this one.
                mDirtyFlags = 0x40L;
        }
        quantity.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work waiting in the included binding also counts.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (quantity.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
