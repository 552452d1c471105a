// Stand-in for the Anko library: only the members this app calls.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Replaces the view's layout params with new LinearLayout ones set up by init.
 */
inline fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit): T {
    // Anko defines lparams per layout class. Here every view gets LinearLayout params.
    val layoutParams = LinearLayout.LayoutParams(width, height)
    layoutParams.init()
    this.layoutParams = layoutParams
    return this
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx)
