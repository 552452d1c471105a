/*
 * Declares the binding for the item_quantity layout: hint, unit and value texts plus a spinner,
 * bound to an ItemQuantityViewModel and a SelectableItem. The implementation provides the setters
 * and pushes changes into the views, and getItem() returns the last item stored. The inflate
 * overloads create an instance through DataBindingUtil, and the short one uses the default binding
 * component.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.vm.ItemQuantityViewModel;

public abstract class ItemQuantityBinding extends ViewDataBinding {
  public final TextView hintText;

  public final TextView unitText;

  public final Spinner spinner;

  public final TextView valueText;

  protected ItemQuantityViewModel viewModel;

  protected SelectableItem item;

  protected ItemQuantityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, TextView unitText, Spinner spinner, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.unitText = unitText;
    this.spinner = spinner;
    this.valueText = valueText;
  }

  public abstract void setViewModel(ItemQuantityViewModel viewModel);

  /**
   * The implementation passes this item along with the selected position when it sets the
   * spinner's selection.
   */
  public abstract void setItem(SelectableItem item);

  /**
   * Returns null until setItem has been called.
   */
  public SelectableItem getItem() {
    return item;
  }

  public static ItemQuantityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuantityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ItemQuantityBinding)DataBindingUtil.inflate(inflater, R.layout.item_quantity, root, attachToRoot, bindingComponent);
  }
}
