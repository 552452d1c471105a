/*
 * Forwards its context to the framework HorizontalScrollView constructor; all layout and scrolling
 * come from the superclass.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Plain HorizontalScrollView subclass with only the context constructor and no added behavior.
 */
public class _HorizontalScrollView extends HorizontalScrollView {
    public _HorizontalScrollView(Context ctx) {
        super(ctx);
    }
}
