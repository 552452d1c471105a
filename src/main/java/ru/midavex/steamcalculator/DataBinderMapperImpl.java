/*
 * Maps layout resource ids to their generated data-binding classes. The static table turns each of
 * six layouts into a local index from 1 to 6. The single-view getDataBinder turns that index into
 * a binding after checking that the root view carries the exact tag expected for that layout.
 * Layouts not in the table yield null.
 */
package ru.midavex.steamcalculator;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import ru.midavex.steamcalculator.binding.CalculatorInputBindingImpl;
import ru.midavex.steamcalculator.binding.DialogYesnoBindingImpl;
import ru.midavex.steamcalculator.binding.FragmentInfodetailsBindingImpl;
import ru.midavex.steamcalculator.binding.FragmentSteamBindingImpl;
import ru.midavex.steamcalculator.binding.ItemQuantityBindingImpl;
import ru.midavex.steamcalculator.binding.QuantityResultBindingImpl;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a key it lacks, so the indices start at 1, and 0 means the
     * layout is not handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.dialog_yesno, 1);
        layoutIds.put(R.layout.item_selectquantity, 2);
        layoutIds.put(R.layout.item_refractiveindex, 3);
        layoutIds.put(R.layout.fragment_infodetails, 4);
        layoutIds.put(R.layout.item_quantity, 5);
        layoutIds.put(R.layout.fragment_steam, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // For an unknown layoutId the lookup gives 0, the switch is skipped, and the method
        // returns null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout, an untagged root view is an error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal this string exactly; for example, R.layout.dialog_yesno
                    // maps to 1 and, with a matching tag, yields DialogYesnoBindingImpl, while any
                    // other tag throws and reports the tag received.
                    if ("layout/dialog_yesno_0".equals(tag)) {
                        return new DialogYesnoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_yesno is invalid. Received: " + tag);
                case 2:
                    if ("layout/item_selectquantity_0".equals(tag)) {
                        // The binding class names do not follow the layout names:
                        // item_selectquantity builds CalculatorInputBindingImpl and
                        // item_refractiveindex builds QuantityResultBindingImpl, so a change to a
                        // layout must be matched in its own case.
                        return new CalculatorInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selectquantity is invalid. Received: " + tag);
                case 3:
                    if ("layout/item_refractiveindex_0".equals(tag)) {
                        return new QuantityResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_refractiveindex is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_infodetails_0".equals(tag)) {
                        return new FragmentInfodetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_infodetails is invalid. Received: " + tag);
                case 5:
                    if ("layout/item_quantity_0".equals(tag)) {
                        return new ItemQuantityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quantity is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_steam_0".equals(tag)) {
                        return new FragmentSteamBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_steam is invalid. Received: " + tag);
                // Not reached, because the table stores only the values 1 to 6.
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload never builds a binding. It returns null for null or empty input, for an
        // unknown layout, or when the first view has a tag, and throws only for a known layout
        // whose first view is untagged.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
