// Stand-in for the Anko library: only the members this app calls.
@file:JvmName("ViewsKt")
package org.jetbrains.anko

import android.content.Context
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView

object AnkoFactoriesViewGroup {
    val FRAME_LAYOUT: (Context) -> _FrameLayout = { ctx -> _FrameLayout(ctx) }
}

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
        ankoView({ ctx -> _LinearLayout(ctx) }, 0, init)

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView =
        ankoView({ ctx -> TextView(ctx) }, 0, init)
