package ru.midavex.steamcalculator.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes each selection on with the position given at construction, so one callback can tell
 * several selectors apart.
 */
public final class ItemSelectedListener implements android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {

    final ItemSelectedCallback callback;
    final int position;

    public interface ItemSelectedCallback {
        void onItemSelected(int position, AdapterView<?> parent, View view, int selectedPosition, long id);
    }

    public ItemSelectedListener(ItemSelectedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int selectedPosition, long id) {
        callback.onItemSelected(position, parent, view, selectedPosition, id);
    }
}
