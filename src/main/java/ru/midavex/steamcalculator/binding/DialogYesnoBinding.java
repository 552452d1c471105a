/*
 * Declares the typed view holder for the dialog_yesno layout: two buttons and a message view, plus
 * three bindable values (the message text and one click listener per button) that a subclass
 * pushes into those views. The static inflate overloads return an instance built through
 * DataBindingUtil, and the shorter one supplies the default binding component.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.midavex.steamcalculator.R;

public abstract class DialogYesnoBinding extends ViewDataBinding {
  public final Button leftButton;

  public final TextView messageView;

  public final Button rightButton;

  /**
   * The setters store their values in these fields, and the concrete subclass copies them into the
   * views on its next binding pass.
   */
  protected View.OnClickListener rightClickListener;

  protected String text;

  protected View.OnClickListener leftClickListener;

  protected DialogYesnoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, TextView messageView, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.messageView = messageView;
    this.rightButton = rightButton;
  }

  public abstract void setRightClickListener(View.OnClickListener rightClickListener);

  public abstract void setText(String text);

  public abstract void setLeftClickListener(View.OnClickListener leftClickListener);

  public static DialogYesnoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogYesnoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if DataBindingUtil returns a binding of another type for
    // this layout.
    return (DialogYesnoBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_yesno, root, attachToRoot, bindingComponent);
  }
}
