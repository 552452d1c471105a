package ru.midavex.steamcalculator.ext;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import b.b.b.i;

/**
 * Keeps the binding so a recycled row's views can be rebound without looking them up again.
 */
public final class BindingViewHolder<DB extends ViewDataBinding> extends RecyclerView.x {

    private final DB binding;

    /**
     * The binding must be non-null, because its root view becomes this holder's item view.
     */
    public BindingViewHolder(DB binding) {
        super(binding.e());
        i.b(binding, "binding");
        this.binding = binding;
    }

    public final DB getBinding() {
        return binding;
    }
}
