/*
 * Declares the binding for the item_refractiveindex layout, which nests an item_quantity binding
 * beside its own spinner and binds an ItemsViewModel and a SelectableItem. The constructor
 * registers the nested binding as contained in this one. The setters are left to an
 * implementation, and getItem() returns the last item stored. The inflate overloads create an
 * instance through DataBindingUtil.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.vm.ItemsViewModel;

public abstract class ItemRefractiveindexBinding extends ViewDataBinding {
  public final ItemQuantityBinding quantity;

  public final Spinner spinner;

  protected ItemsViewModel viewModel;

  protected SelectableItem item;

  protected ItemRefractiveindexBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ItemQuantityBinding quantity, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantity = quantity;
    // This marks this binding as the container of the nested quantity row.
    setContainedBinding(this.quantity);
    this.spinner = spinner;
  }

  public abstract void setViewModel(ItemsViewModel viewModel);

  public abstract void setItem(SelectableItem item);

  public SelectableItem getItem() {
    return item;
  }

  public static ItemRefractiveindexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRefractiveindexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding created for this layout is of another type.
    return (ItemRefractiveindexBinding)DataBindingUtil.inflate(inflater, R.layout.item_refractiveindex, root, attachToRoot, bindingComponent);
  }
}
