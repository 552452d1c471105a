// Stand-in for the Anko library: only the members this app calls.
@file:JvmName("CustomViewsKt")
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Builds a view with factory in the parent's context (wrapped in theme unless it is 0), runs init
 * on it, then adds it to the parent. The app's copy of Anko's internals does the context and
 * adding.
 */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.INSTANCE.wrapContextIfNeeded(AnkoInternals.INSTANCE.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    AnkoInternals.INSTANCE.addView(this, view)
    return view
}
