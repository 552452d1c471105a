// Stand-in for the Android data binding runtime: only the members this app calls.
package android.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    /**
     * Takes whole pixels, unlike the library's version, which takes a float and rounds it.
     */
    public static void setPaddingStart(View view, int paddingStart) {
        view.setPaddingRelative(paddingStart, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setPaddingEnd(View view, int paddingEnd) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), paddingEnd, view.getPaddingBottom());
    }
}
