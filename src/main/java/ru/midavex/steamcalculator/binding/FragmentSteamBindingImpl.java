/*
 * Binds fragment_steam to a SteamViewModel and forwards its two calculator states to the two
 * included item_selectquantity bindings. Setting the view model sets bit 0x4. executeBindings()
 * then reads getQuantityFirst() and getQuantitySecond(), passes them to the includes, and runs
 * both includes' own pending bindings. invalidateAll(), hasPendingBindings() and
 * setLifecycleOwner() all extend to the two includes, so the parent and its children refresh and
 * report their state together.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.vm.SteamViewModel;

public class FragmentSteamBindingImpl extends FragmentSteamBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six view slots in total. Slot 1, the inputs layout, holds both includes, which get
    // slots 2 and 3. Views located by id rather than by tag take slots 4 and 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"item_selectquantity", "item_selectquantity"},
        new int[] {2, 3},
        new int[] {R.layout.item_selectquantity,
          R.layout.item_selectquantity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.steam_ad_container, 4);
    sViewsWithIds.put(R.id.steam_quantityValues, 5);
  }
  private final LinearLayout inputsLayout;

  @Override
  public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    // The includes get the same lifecycle owner, so any LiveData they observe follows the same
    // lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    quantityFirst.setLifecycleOwner(lifecycleOwner);
    quantitySecond.setLifecycleOwner(lifecycleOwner);
  }

  public FragmentSteamBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSteamBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 gives slots 0 and 1 to the two includes, matching the switch in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (AbstractCalculatorBinding) bindings[2]
        , (AbstractCalculatorBinding) bindings[3]
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[0]
        );
    this.inputsLayout = (LinearLayout) bindings[1];
    this.inputsLayout.setTag(null);
    // contentLayout is index 0, the root, and its tag is cleared after mapping just like the
    // inputs layout's.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of the 0xc mask, so a full refresh pushes both calculator states to the
        // includes again.
        dirtyFlags = 0x8L;
    }
    // The includes are invalidated too, so a full refresh redraws their views even when their
    // inputs have not changed.
    quantityFirst.invalidateAll();
    quantitySecond.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending for this binding, because executeBindings()
    // is what runs them.
    if (quantityFirst.hasPendingBindings()) {
        return true;
    }
    if (quantitySecond.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(SteamViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A notice from an include sets bit 0x1 or 0x2. That only marks this binding pending,
        // because no branch in executeBindings() reads those bits.
        return onQuantityFirstChange((AbstractCalculatorBinding) object, fieldId);
      case 1 :
        return onQuantitySecondChange((AbstractCalculatorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onQuantityFirstChange(AbstractCalculatorBinding quantityFirst, int fieldId) {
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
  private boolean onQuantitySecondChange(AbstractCalculatorBinding quantitySecond, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ru.midavex.steamcalculator.vm.SteamViewModel viewModel = this.viewModel;
    ru.midavex.steamcalculator.vm.CalculatorState quantityFirstViewModel = null;
    ru.midavex.steamcalculator.vm.CalculatorState quantitySecondViewModel = null;

    // 0xc covers a new view model (0x4) and a full refresh (0x8). A null model leaves both states
    // null, and the includes then receive null inputs.
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          quantityFirstViewModel = viewModel.getQuantityFirst();
          quantitySecondViewModel = viewModel.getQuantitySecond();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.quantityFirst.setInputViewModel(quantityFirstViewModel);
        this.quantitySecond.setInputViewModel(quantitySecondViewModel);
    }
    // These calls run on every pass, whatever bits were set, so the includes' own pending changes
    // are applied in step with the parent.
    executeBindingsOn(this.quantityFirst);
    executeBindingsOn(this.quantitySecond);
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll() replaces this with 0x8.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): quantityFirst
      flag 1 (0x2L): quantitySecond
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
