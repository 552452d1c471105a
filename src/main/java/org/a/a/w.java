package org.a.a;

import android.content.Context;
import android.widget.ImageSwitcher;

/**
 * Plain ImageSwitcher subclass with only the context constructor and no added behavior.
 */
public class w extends ImageSwitcher {
    public w(Context ctx) {
        super(ctx);
    }
}
