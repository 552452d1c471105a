/*
 * Declares the binding type for the fragment_infodetails layout, which exposes no views or
 * variables to callers. Both inflate overloads go through DataBindingUtil, and the shorter one
 * supplies the default binding component.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.midavex.steamcalculator.R;

public abstract class FragmentInfodetailsBinding extends ViewDataBinding {
  protected FragmentInfodetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentInfodetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInfodetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the binding that DataBindingUtil creates for this layout is of
    // another type.
    return (FragmentInfodetailsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_infodetails, root, attachToRoot, bindingComponent);
  }
}
