/*
 * Small static helpers for views, string resources and LiveData, each of which first checks its
 * receiver for null through Intrinsics. They share no state and can be called in any order.
 */
package ru.midavex.steamcalculator.ext;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
	public static final Spanned fromHtmlResource(Context receiver, int resourceId) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		String string = receiver.getString(resourceId);

		Spanned spanned;
		// FROM_HTML_MODE_COMPACT exists only from API 24 (N). Older versions use the one-argument
		// form, which takes no mode flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT);
			Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)");
		} else {
			spanned = Html.fromHtml(string);
			Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(string)");
		}
		return spanned;
	}

	/**
	 * Returns null when reading the value throws UninitializedPropertyAccessException. Any other exception still propagates.
	 */
	public static final <T> T getOrNull(Function0<? extends T> lateInitVar) {
		Intrinsics.checkParameterIsNotNull(lateInitVar, "lateInitVar");
		try {
			return lateInitVar.invoke();
		} catch (kotlin.UninitializedPropertyAccessException cause) {
			return null;
		}
	}

	public static final void setPaddingEnd(View receiver, int paddingEnd) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		// Start, top and bottom keep their current relative values and only the end side changes,
		// so in a right-to-left layout this is the left padding.
		receiver.setPaddingRelative(receiver.getPaddingStart(), receiver.getPaddingTop(), paddingEnd,
                receiver.getPaddingBottom());
	}

	/**
	 * Writes nothing and returns false when Intrinsics.areEqual judges the current and new values alike. Otherwise
	 * it stores the value and returns true.
	 */
	public static final <T> boolean setIfChanged(MutableLiveData<T> receiver, T value) {
		Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
		// areEqual treats two nulls as equal, so setting null on a LiveData that has no value
		// returns false.
		if (Intrinsics.areEqual(receiver.getValue(), value)) {
			return false;
		}
		receiver.setValue(value);
		return true;
	}
}
