/*
 * Forwards its context to the LinearLayout constructor; measuring and layout come entirely from
 * the superclass.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Plain LinearLayout subclass with only the context constructor and no added behavior.
 */
public class _LinearLayout extends LinearLayout {
    public _LinearLayout(Context ctx) {
        super(ctx);
    }
}
