package org.a.a;

import android.content.Context;
import android.widget.RadioGroup;

/**
 * Plain RadioGroup subclass with only the context constructor and no added behavior.
 */
public class y extends RadioGroup {
    public y(Context ctx) {
        super(ctx);
    }
}
