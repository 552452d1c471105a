/*
 * Keeps dialog_yesno's views in step with its three values through a dirty-bit mask. Each setter
 * stores its value, sets one bit (left listener 0x1, text 0x2, right listener 0x4) and asks for a
 * rebind. executeBindings() then takes and clears the mask under the lock and updates only the
 * views whose bit, or the full-refresh bit 0x8, is set. The constructor ends with invalidateAll(),
 * so the first pass writes every view.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogYesnoBindingImpl extends DialogYesnoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll() then narrows it to the full-refresh bit.
   */
  private long dirtyFlags = -1L;

  public DialogYesnoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the 4 tagged views into an array indexed by tag: 0 root, 1 message, 2
    // left button and 3 right button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogYesnoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] _bindings) {
    super(bindingComponent, root, 0
        , (Button) _bindings[2]
        , (TextView) _bindings[1]
        , (Button) _bindings[3]
        );
    this.rootLayout = (RelativeLayout) _bindings[0];
    // mapBindings has already read the tags, so they are cleared here. setRootTag then attaches
    // this binding to the root view.
    this.rootLayout.setTag(null);
    this.leftButton.setTag(null);
    this.messageView.setTag(null);
    this.rightButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. Every mask in executeBindings() includes it, so the next pass writes all
        // views.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the initial all-ones value, means a rebind is still owed.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setRightClickListener(View.OnClickListener RightClickListener) {
    this.rightClickListener = RightClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Each setter passes its own property id to observers: 2 for the right listener, 4 for the
    // text and 1 for the left listener.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setLeftClickListener(View.OnClickListener LeftClickListener) {
    this.leftClickListener = LeftClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is nothing to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under the lock. A setter that runs during the pass therefore
      // sets a fresh bit and causes another pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener leftClickListener = this.leftClickListener;
    java.lang.String text = this.text;
    android.view.View.OnClickListener rightClickListener = this.rightClickListener;

    // Each mask combines one value's bit with 0x8. After a single setLeftClickListener call the
    // mask is 0x1, and 0x1 & 0x9 is nonzero, so only the left button is touched.
    if ((dirtyFlags & 0x9L) != 0) {
        this.leftButton.setOnClickListener(leftClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, text);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // No setter sets 0x8, so the selected state is applied only on a full refresh.
        this.messageView.setSelected(true);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.rightButton.setOnClickListener(rightClickListener);
    }
  }
}
