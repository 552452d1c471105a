package ru.midavex.steamcalculator.listener;

import android.text.Editable;

import ru.midavex.steamcalculator.ext.InputListener;

/**
 * Forwards each input to the callback tagged with this listener's fixed position, so one callback
 * can serve several fields.
 */
public final class TextChangeListener implements InputListener {

    final TextChangeCallback callback;
    final int position;

    public interface TextChangeCallback {
        void onTextChanged(int position, Editable editable);
    }

    public TextChangeListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onInput(Editable editable) {
        callback.onTextChanged(position, editable);
    }
}
