package org.a.a;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Plain HorizontalScrollView subclass with only the context constructor and no added behavior.
 */
public class v extends HorizontalScrollView {
    public v(Context ctx) {
        super(ctx);
    }
}
