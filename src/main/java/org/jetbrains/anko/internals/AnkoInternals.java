/*
 * Singleton helpers for building views. wrapContextIfNeeded places a context under a theme at most
 * once. getContext and addView accept only two kinds of parent, a ViewGroup and an AnkoContext,
 * and throw AnkoException for any other.
 */
package org.jetbrains.anko.internals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoException;

public final class AnkoInternals {
    public static final AnkoInternals INSTANCE = new AnkoInternals();

    private AnkoInternals() {
    }

    // Context wrapper that remembers the theme it was created with.
    private static final class AnkoContextThemeWrapper extends ContextThemeWrapper {
        /**
         * Kept so that wrapContextIfNeeded can tell which theme this wrapper applies.
         */
        private final int themeId;

        public AnkoContextThemeWrapper(Context context, int theme) {
            super(context, theme);
            this.themeId = theme;
        }

        public final int getThemeId() {
            return themeId;
        }
    }

    // Wraps the context in the given theme unless it is 0 or already applied.
    public final Context wrapContextIfNeeded(Context ctx, int theme) {
        // A theme of 0 returns the caller's context as is, and comparing the stored id keeps the
        // same theme from being wrapped twice.
        if (theme != 0 && (!(ctx instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) ctx).getThemeId() != theme)) {
            // Example: a context already wrapped with theme T is returned as it is when T is asked
            // for again, but a different theme wraps it again, nesting the wrappers.
            return new AnkoContextThemeWrapper(ctx, theme);
        }
        return ctx;
    }

    /**
     * Any parent other than a ViewGroup or AnkoContext throws AnkoException.
     */
    public final Context getContext(ViewManager manager) {
        if (manager instanceof ViewGroup) {
            // A ViewGroup parent supplies its own context, so views created with it share the
            // parent's theme.
            return ((ViewGroup) manager).getContext();
        } else if (manager instanceof AnkoContext) {
            return ((AnkoContext) manager).getCtx();
        } else {
            throw new AnkoException(manager + " is the wrong parent");
        }
    }

    public final <T extends View> void addView(ViewManager manager, T view) {
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(view);
        } else if (manager instanceof AnkoContext) {
            // The AnkoContext path passes null layout params, while a ViewGroup uses single-argument
            // addView.
            manager.addView(view, null);
        } else {
            // This follows the same rule as getContext, so any parent accepted there is also
            // accepted here.
            throw new AnkoException(manager + " is the wrong parent");
        }
    }
}
