/*
 * Feeds a RecyclerView one data-bound row per ItemQuantityViewModel. When an ItemsViewModel is
 * set, it adds one extra row at the end bound to that view model. Position decides the row type:
 * indexes below the list size get the default type, and the trailing index gets type 1. Each
 * holder gets fresh SelectableItem spinner adapters when created, and binding refills them from
 * the view models. setItems and setViewModel only store their values.
 */
package ru.midavex.steamcalculator.adapter

import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.midavex.steamcalculator.binding.ItemQuantityBinding
import ru.midavex.steamcalculator.binding.ItemRefractiveindexBinding
import ru.midavex.steamcalculator.ext.BindingViewHolder
import ru.midavex.steamcalculator.vm.ItemQuantityViewModel
import ru.midavex.steamcalculator.vm.ItemsViewModel

class ItemsAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<BindingViewHolder<*>>() {
    private var items: List<ItemQuantityViewModel> = listOf()
    private var viewModel: ItemsViewModel? = null
    private var inflater: LayoutInflater? = null

    /**
     * Example: three items with a view model give four rows, the fourth at position 3.
     */
    override fun getItemCount(): Int = items.size + if (viewModel != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        if (inflater == null)
            // The inflater is taken once from the first parent and reused.
            inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (viewType == 1) {
            // The trailing row holds two spinners, its own and one in the nested quantity binding,
            // each with its own adapter.
            val binding = ItemRefractiveindexBinding.inflate(inflater!!, parent, false)
            binding.item = SelectableItem(parent.context)
            binding.quantity.item = SelectableItem(parent.context)
            return BindingViewHolder(binding)
        } else {
            val binding = ItemQuantityBinding.inflate(inflater!!, parent, false)
            binding.item = SelectableItem(parent.context)
            return BindingViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        if (getItemViewType(position) == 1) {
            val binding = holder.binding as ItemRefractiveindexBinding
            // The lifecycle owner lets LiveData expressions in both layouts update while the owner
            // is active.
            binding.setLifecycleOwner(lifecycleOwner)
            binding.quantity.setLifecycleOwner(lifecycleOwner)
            binding.setViewModel(viewModel)
            // Pending bindings run now so the row is current before its spinner lists are
            // replaced. Missing lists fall back to empty ones.
            binding.executePendingBindings()
            binding.item!!.setItems(viewModel?.available ?: listOf())
            binding.quantity.item!!.setItems(viewModel?.quantityViewModel?.units ?: listOf())
        } else items[position].apply {
            val binding = holder.binding as ItemQuantityBinding
            binding.setLifecycleOwner(lifecycleOwner)
            binding.setViewModel(this)
            binding.executePendingBindings()
            binding.item!!.setItems(units)
        }
    }

    override fun getItemViewType(position: Int): Int =
            if (position < items.size) super.getItemViewType(position) else 1

    fun setItems(value: List<ItemQuantityViewModel>) {
        items = value
    }

    fun setViewModel(vm: ItemsViewModel?) {
        viewModel = vm
    }

    companion object
}
