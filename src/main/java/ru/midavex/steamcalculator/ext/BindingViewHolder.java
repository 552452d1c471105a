/*
 * Wraps a data binding in a RecyclerView view holder, using the binding's root view as the item
 * view and keeping the typed binding for later access.
 */
package ru.midavex.steamcalculator.ext;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final DB binding;

    public BindingViewHolder(DB binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.binding = binding;
    }

    public final DB getBinding() {
        return binding;
    }
}
