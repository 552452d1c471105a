/*
 * Forwards each finished text edit to an InputListener, with a switch that lets callers mute it. A
 * new watcher starts enabled, and setListener can change the target at any time.
 */
package ru.midavex.steamcalculator.ext;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

final class DelegatingTextWatcher implements TextWatcher {

    private InputListener listener;

    private boolean enabled;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public DelegatingTextWatcher() {
        this(null);
    }

    public DelegatingTextWatcher(InputListener listener) {
        this.listener = listener;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        // While the watcher is disabled, edits are dropped rather than queued. With no listener
        // they are also ignored.
        if (!enabled) return;
        if (listener != null) {
            listener.onInput(input);
        }
    }

}
