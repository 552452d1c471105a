/*
 * Fragment versions of the email and browse intent helpers. Each one passes the fragment's
 * activity to the Context helper, and the mask overloads fill in default arguments first.
 */
package org.jetbrains.anko.support.v4;

import android.support.v4.app.Fragment;

import org.jetbrains.anko.IntentsKt;

public final class SupportIntentsKt {
    /**
     * Delegates to Context.email with the fragment's activity and returns its result unchanged.
     */
    public static final boolean email(Fragment fragment, String email, String subject, String text) {
        return IntentsKt.email(fragment.getActivity(), email, subject, text);
    }

    // Default-argument variant: bits 2 and 4 of the mask select empty subject and text.
    public static boolean email(Fragment fragment, String email, String subject, String text, int mask, Object obj) {
        // Bit 1 is never checked, so the email is always used as given, and obj is ignored.
        if ((mask & 2) != 0) {
            // Example: mask 6 (bits 2 and 4) sends an email with an empty subject and empty text,
            // whatever values were passed in.
            subject = "";
        }
        if ((mask & 4) != 0) {
            text = "";
        }
        return email(fragment, email, subject, text);
    }

    public static final boolean browse(Fragment fragment, String url, boolean newTask) {
        // The result is the Context helper's boolean, passed back unchanged.
        return IntentsKt.browse(fragment.getActivity(), url, newTask);
    }

    // Default-argument variant: bit 2 of the mask selects newTask = false.
    public static boolean browse(Fragment fragment, String url, boolean newTask, int mask, Object obj) {
        if ((mask & 2) != 0) {
            // When bit 2 is clear, the caller's newTask value is kept.
            newTask = false;
        }
        return browse(fragment, url, newTask);
    }
}
