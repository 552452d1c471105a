/*
 * Static helpers for data-binding layouts: converting sp to pixels, turning HTML strings or string
 * resources into Spanned text, focusing a field and showing the soft keyboard, plus two EditText
 * binding adapters. The adapters share one DelegatingTextWatcher per EditText, stored under the
 * R.id.onChangedListener tag. setInputListener creates or reuses that watcher and swaps its
 * listener, and setTextIfChanged switches it off while model text is written.
 */
package ru.midavex.steamcalculator.ext

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.BindingAdapter
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import ru.midavex.steamcalculator.R

object HtmlFormatter {
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int {
        // Truncates toward zero: 14sp at a scaled density of 2.625 gives 36.75, so 36px.
        return (sp * context.resources.displayMetrics.scaledDensity).toInt()
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    @SuppressLint("ObsoleteSdkInt")
    fun fromHtmlResource(context: Context, resourceId: Int): Spanned? {
        // Resource id 0 yields null. API 24 and later parse in compact mode, with paragraphs
        // separated by single line breaks.
        return if (resourceId == 0) null else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(context.getString(resourceId),
                        Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            else Html.fromHtml(context.getString(resourceId))
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    @SuppressLint("ObsoleteSdkInt")
    fun fromHtml(context: Context, s: String?): Spanned? {
        // A null string gives null; otherwise it takes the same API split as fromHtmlResource.
        return if (s == null) null else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            else Html.fromHtml(s)
    }

    @JvmStatic
    fun focus(view: View, autofocus: Boolean) {
        // Without autofocus the view is left untouched.
        if (!autofocus) return
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    @BindingAdapter("onInputValue")
    fun setInputListener(editText: EditText, onInputValue: InputListener) {
        // Reusing the tagged watcher keeps one watcher per field, however often the binding
        // reruns.
        var watcher: DelegatingTextWatcher? = editText.getTag(R.id.onChangedListener) as DelegatingTextWatcher?
        if (watcher == null) {
            watcher = DelegatingTextWatcher()
            editText.addTextChangedListener(watcher)
        }
        watcher.setListener(onInputValue)
        editText.setTag(R.id.onChangedListener, watcher)
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setTextIfChanged(editText: EditText, text: CharSequence?) {
        // The shared watcher is switched off just around this model-driven write and switched back
        // on afterwards.
        val watcher: DelegatingTextWatcher? = editText.getTag(R.id.onChangedListener) as DelegatingTextWatcher?
        watcher?.setEnabled(false)
        // set text only if it changed
        if (editText.text.toString() != text?.toString()) {
            // Comparing strings avoids resetting the cursor on every binding. A null text always
            // differs and clears the field, and the caret then moves to the end.
            editText.setText(text)
            editText.setSelection(editText.length())
        }
        watcher?.setEnabled(true)
    }
}
