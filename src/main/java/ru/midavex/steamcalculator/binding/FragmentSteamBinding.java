/*
 * Declares the binding for the fragment_steam layout, with a SteamViewModel variable. It exposes
 * two nested calculator bindings from included layouts, an ad container, a RecyclerView for values
 * and the content layout. The constructor registers the nested bindings as contained ones, and the
 * inflate overloads build an instance through DataBindingUtil.
 */
package ru.midavex.steamcalculator.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.midavex.steamcalculator.R;
import ru.midavex.steamcalculator.vm.SteamViewModel;

public abstract class FragmentSteamBinding extends ViewDataBinding {
  public final AbstractCalculatorBinding quantityFirst;

  public final AbstractCalculatorBinding quantitySecond;

  public final FrameLayout adContainer;

  public final RecyclerView quantityValues;

  public final LinearLayout contentLayout;

  protected SteamViewModel viewModel;

  protected FragmentSteamBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AbstractCalculatorBinding quantityFirst, AbstractCalculatorBinding quantitySecond,
      FrameLayout adContainer, RecyclerView quantityValues, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityFirst = quantityFirst;
    // Registering each include as a contained binding marks this binding as its container, so the
    // include's rebinds are driven from here.
    setContainedBinding(this.quantityFirst);
    this.quantitySecond = quantitySecond;
    setContainedBinding(this.quantitySecond);
    this.adContainer = adContainer;
    this.quantityValues = quantityValues;
    this.contentLayout = contentLayout;
  }

  /**
   * The implementation stores the model and hands its two calculator states to the nested bindings
   * on the next pass.
   */
  public abstract void setViewModel(SteamViewModel viewModel);

  public static FragmentSteamBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSteamBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (FragmentSteamBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_steam, root, attachToRoot, bindingComponent);
  }
}
