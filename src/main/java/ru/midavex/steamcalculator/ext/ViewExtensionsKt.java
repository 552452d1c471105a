package ru.midavex.steamcalculator.ext;

import android.arch.lifecycle.n;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import b.b.b.i;

public final class ViewExtensionsKt {
	public static final Spanned fromHtmlResource(Context receiver, int resourceId) {
		i.b(receiver, "$receiver");
		String string = receiver.getString(resourceId);

		Spanned spanned;
		// The flags overload exists only from Android N. Older releases have only the one-argument
		// form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			spanned = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT);
			i.a(spanned, "Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)");
		} else {
			spanned = Html.fromHtml(string);
			i.a(spanned, "Html.fromHtml(string)");
		}
		return spanned;
	}

	/**
	 * Returns null when reading the value throws b.i. Any other exception still propagates.
	 */
	public static final <T> T getOrNull(b.b.a.a_2<? extends T> lateInitVar) {
		i.b(lateInitVar, "lateInitVar");
		try {
			return lateInitVar.a();
		} catch (b.i cause) {
			return null;
		}
	}

	/**
	 * End padding follows layout direction, so under right-to-left it is the left edge. The other
	 * three paddings are kept.
	 */
	public static final void setPaddingEnd(View receiver, int paddingEnd) {
		i.b(receiver, "$receiver");
		receiver.setPaddingRelative(receiver.getPaddingStart(), receiver.getPaddingTop(), paddingEnd,
                receiver.getPaddingBottom());
	}

	/**
	 * Writes nothing and returns false when i.a judges the current and new values alike. Otherwise
	 * it stores the value and returns true.
	 */
	public static final <T> boolean setIfChanged(n<T> receiver, T value) {
		i.b(receiver, "$receiver");
		if (i.a(receiver.b(), value)) {
			return false;
		}
		receiver.b(value);
		return true;
	}
}
