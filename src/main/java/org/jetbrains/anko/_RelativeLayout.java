/*
 * Forwards its context to the RelativeLayout constructor; relative positioning comes entirely from
 * the superclass.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Plain RelativeLayout subclass with only the context constructor and no added behavior.
 */
public class _RelativeLayout extends RelativeLayout {
    public _RelativeLayout(Context ctx) {
        super(ctx);
    }
}
