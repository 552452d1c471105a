/*
 * Forwards its context to the ImageSwitcher constructor; all switching behaviour comes from the
 * superclass.
 */
package org.jetbrains.anko;

import android.content.Context;
import android.widget.ImageSwitcher;

/**
 * Plain ImageSwitcher subclass with only the context constructor and no added behavior.
 */
public class _ImageSwitcher extends ImageSwitcher {
    public _ImageSwitcher(Context ctx) {
        super(ctx);
    }
}
