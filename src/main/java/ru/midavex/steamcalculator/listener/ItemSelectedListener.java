package ru.midavex.steamcalculator.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes each selection on with the source id given at construction, so one callback can tell
 * several selectors apart.
 */
public final class ItemSelectedListener implements android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {

    final ItemSelectedCallback callback;
    final int sourceId;

    public interface ItemSelectedCallback {
        void onItemSelected(int sourceId, AdapterView<?> parent, View view, int position, long id);
    }

    public ItemSelectedListener(ItemSelectedCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        callback.onItemSelected(sourceId, parent, view, position, id);
    }
}
