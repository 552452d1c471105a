/*
 * Single-method callback that receives the edited text after each change.
 */
package ru.midavex.steamcalculator.ext;

import android.text.Editable;

public interface InputListener {
    void onInput(Editable input);
}
