package org.a.a;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Plain RelativeLayout subclass with only the context constructor and no added behavior.
 */
public class z extends RelativeLayout {
    public z(Context ctx) {
        super(ctx);
    }
}
