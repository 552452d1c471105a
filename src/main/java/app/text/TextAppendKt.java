/*
 * Appends one element of any type to an Appendable, choosing its text in a fixed order of
 * preference: the transform's result if a transform is given, the element itself if it is a
 * CharSequence, a single char for a Character, and otherwise String.valueOf.
 */
package app.text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

class TextAppendKt extends TextBase {

    public static final <T> void appendElement(Appendable receiver, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

        CharSequence text = null;

        if (transform != null) {
            text = transform.invoke(element);
        }else if (element instanceof CharSequence) {
            text = (CharSequence)element;
        } else {
         // A Character is appended as one char and returns early, skipping the shared append at
         // the end.
         if (element instanceof Character) {
            receiver.append(((Character)element).charValue());
            return;
          } else {
                text = String.valueOf(element);
          }
        }

        receiver.append(text);
    }


}
