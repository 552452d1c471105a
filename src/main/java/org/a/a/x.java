package org.a.a;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Plain LinearLayout subclass with only the context constructor and no added behavior.
 */
public class x extends LinearLayout {
    public x(Context ctx) {
        super(ctx);
    }
}
