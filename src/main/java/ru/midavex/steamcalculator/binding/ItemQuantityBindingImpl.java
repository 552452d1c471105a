/*
 * Binds one quantity row to an ItemQuantityViewModel and reports spinner choices back to it. The
 * model's visible, text and selected LiveData are observed through local field slots 0 to 2. A
 * change in any of them sets its bit in the dirty mask, as do a new model (0x8), a new item (0x10)
 * and a full refresh (0x20). executeBindings() then recomputes and writes only the views that
 * depend on the set bits. A spinner selection comes back through onItemSelected, which calls
 * select() on the current model. Hint and suffix are read per pass but are not observed.
 */
package ru.midavex.steamcalculator.binding;

import android.arch.lifecycle.LiveData;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.listener.ItemSelectedListener;
import ru.midavex.steamcalculator.vm.ItemQuantityViewModel;

public class ItemQuantityBindingImpl extends ItemQuantityBinding implements ItemSelectedListener.ItemSelectedCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;
  /**
   * The listener is created once in the constructor and attached to the spinner only on
   * full-refresh passes.
   */
  private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected spinnerItemSelectedListener;

  public ItemQuantityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are five tagged views: root 0, hint 1, unit 2, value text 3 and spinner 4. The casts
    // below depend on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemQuantityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] _bindings) {
    // A local field count of 3 reserves one observer slot each for visible, text and selected.
    super(bindingComponent, root, 3
        , (TextView) _bindings[1]
        , (TextView) _bindings[2]
        , (Spinner) _bindings[4]
        , (TextView) _bindings[3]
        );
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.hintText.setTag(null);
    this.unitText.setTag(null);
    this.valueText.setTag(null);
    this.spinner.setTag(null);
    setRootTag(root);
    // The listener is built before invalidateAll() because the first pass attaches it to the
    // spinner. It is given this binding as its callback and source id 1.
    this.spinnerItemSelectedListener = new ItemSelectedListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings(), so a full refresh rewrites every view and attaches
        // the spinner listener.
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(SelectableItem Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ItemQuantityViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // A new model sets 0x8, which every model-dependent mask includes. Each LiveData is then
      // registered again and every model-derived view is rewritten.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateLiveDataRegistration calls: 0 visible, 1 text, 2 selected.
    switch (localFieldId) {
      case 0 :
        return onVisibleChanged((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onTextChanged((LiveData<CharSequence>) object, fieldId);
      case 2 :
        return onSelectedChanged((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler sets its slot's bit (visible 0x1, text 0x2, selected 0x4) and returns true, so
   * the binding schedules a rebind. Other field ids are ignored.
   */
  private boolean onVisibleChanged(LiveData<Boolean> visible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onTextChanged(LiveData<CharSequence> text, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSelectedChanged(LiveData<Integer> selected, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are copied into locals once, so a single pass works on one consistent model and
    // item.
    ru.midavex.steamcalculator.vm.ItemQuantityViewModel viewModel = this.viewModel;
    ru.midavex.steamcalculator.adapter.SelectableItem item = this.item;
    LiveData<java.lang.Boolean> viewModelVisible = null;
    LiveData<java.lang.CharSequence> viewModelText = null;
    java.lang.CharSequence viewModelTextGetValue = null;
    boolean viewModelVisibleGetValue = false;
    Spanned viewModelSuffix = null;
    LiveData<java.lang.Integer> viewModelSelected = null;
    int viewModelVisibleViewGONEViewVISIBLE = 0;
    int viewModelSelectedBoxingInt = 0;
    Spanned viewModelHint = null;

    // 0x3f covers bits 0 to 5. The derived bits 0x40 and 0x80 are set only inside this block.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                  viewModelVisible = viewModel.getVisible();
                }
                // Slot 0 is registered again on each such pass, so the binding observes whichever
                // LiveData the current model returns.
                updateLiveDataRegistration(0, viewModelVisible);

                // a missing value counts as hidden
                viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);

                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // For example, a visible value of true gives View.VISIBLE, while false or no value
                // gives View.GONE.
                viewModelVisibleViewGONEViewVISIBLE = viewModelVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Hint and suffix are read only when the model itself changes or on a full refresh,
            // because they are plain values rather than LiveData.
            if ((dirtyFlags & 0x28L) != 0) {
                if (viewModel != null) {
                  viewModelSuffix = viewModel.getSuffix();
                  viewModelHint = viewModel.getHint();
                }
            }
            // A change in the text LiveData (0x2) alone reaches this branch, so only the value
            // text is fetched again.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                      viewModelText = viewModel.getText();
                    }
                    updateLiveDataRegistration(1, viewModelText);

                    viewModelTextGetValue = viewModelText != null ? viewModelText.getValue() : null;
            }
            // The mask 0x3c includes the item bit 0x10, because setting the spinner position also
            // needs the current item.
            if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModel != null) {
                      viewModelSelected = viewModel.getSelected();
                    }
                    updateLiveDataRegistration(2, viewModelSelected);

                    // safeUnbox turns a missing Integer into 0, so when there is no value the
                    // spinner is set to position 0.
                    viewModelSelectedBoxingInt = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
            }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHint);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelSuffix);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // Only the hint is hidden when visible is false. The unit, value and spinner are not
        // changed.
        this.hintText.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Both calls get the same size: a quarter of the subhead dimension. For example, 16sp at
        // scale 2 is 32 px, and 32 × 0.25 = 8 px before spToPx.
        android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.unitText, ru.midavex.steamcalculator.ext.HtmlFormatter.spToPx(this.getRoot().getContext(), unitText.getResources().getDimension(R.dimen.abc_text_size_subhead_material) * 0.25f));
        android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.unitText, ru.midavex.steamcalculator.ext.HtmlFormatter.spToPx(this.getRoot().getContext(), unitText.getResources().getDimension(R.dimen.abc_text_size_subhead_material) * 0.25f));
        // The listener is set only under 0x20, so ordinary data changes do not attach it again. No
        // nothing-selected handler or inverse binding listener is given.
        android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, spinnerItemSelectedListener, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (android.databinding.InverseBindingListener) null);
    }
    if ((dirtyFlags & 0x3cL) != 0) {
        android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, viewModelSelectedBoxingInt, item);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // The value text is written whenever the text LiveData, the model or a full refresh is
        // flagged.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelTextGetValue);
    }
  }

  @Override
  public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
    // localize variables for thread safety
        ru.midavex.steamcalculator.vm.ItemQuantityViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        int viewModelIntViewArg0DataIdValue = 0;

        // With no model set, the selection is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The value passed to select() is the row id cast to int, so a row with id 3 selects 3
            // whatever its position. Ids beyond int range keep only their low 32 bits.
            viewModelIntViewArg0DataIdValue = (int) id;

            viewModel.select(viewModelIntViewArg0DataIdValue);
        }
  }
  /**
   * All bits stay set until the constructor's invalidateAll() sets 0x20.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getVisible()
      flag 1 (0x2L): viewModel.getText()
      flag 2 (0x4L): viewModel.getSelected()
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): item
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.getVisible() value is false
      flag 7 (0x80L): viewModel.getVisible() value is true
    flag mapping end*/
}
