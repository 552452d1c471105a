/*
 * Forwards its context to the RadioGroup constructor; checking and grouping come from the
 * superclass.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.RadioGroup;

/**
 * Plain RadioGroup subclass with only the context constructor and no added behavior.
 */
public class _RadioGroup extends RadioGroup {
    public _RadioGroup(Context ctx) {
        super(ctx);
    }
}
