package org.a.a.a;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoException;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    // Context wrapper that remembers the theme it was created with.
    private static final class a_3 extends ContextThemeWrapper {
        private final int a;

        public a_3(Context context, int theme) {
            super(context, theme);
            this.a = theme;
        }

        public final int a() {
            return a;
        }
    }

    // Wraps the context in the given theme unless it is 0 or already applied.
    public final Context a(Context ctx, int theme) {
        // A theme of 0 returns the caller's context as is, and comparing the stored id keeps the
        // same theme from being wrapped twice.
        if (theme != 0 && (!(ctx instanceof a_3) || ((a_3) ctx).a() != theme)) {
            return new a_3(ctx, theme);
        }
        return ctx;
    }

    /**
     * Any parent other than a ViewGroup or c_2 throws e.
     */
    public final Context a(ViewManager manager) {
        if (manager instanceof ViewGroup) {
            return ((ViewGroup) manager).getContext();
        } else if (manager instanceof AnkoContext) {
            return ((AnkoContext) manager).getCtx();
        } else {
            throw new AnkoException(manager + " is the wrong parent");
        }
    }

    public final <T extends View> void a(ViewManager manager, T view) {
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(view);
        } else if (manager instanceof AnkoContext) {
            // The c_2 path passes null layout params, while a ViewGroup uses single-argument
            // addView.
            manager.addView(view, null);
        } else {
            throw new AnkoException(manager + " is the wrong parent");
        }
    }
}
