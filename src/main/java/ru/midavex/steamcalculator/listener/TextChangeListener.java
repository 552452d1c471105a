package ru.midavex.steamcalculator.listener;

import android.text.Editable;

import ru.midavex.steamcalculator.ext.InputListener;

/**
 * Forwards each input to the callback tagged with this listener's fixed source id, so one callback
 * can serve several fields.
 */
public final class TextChangeListener implements InputListener {

    final TextChangeCallback callback;
    final int sourceId;

    public interface TextChangeCallback {
        void onTextChanged(int sourceId, Editable editable);
    }

    public TextChangeListener(TextChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onInput(Editable editable) {
        callback.onTextChanged(sourceId, editable);
    }
}
