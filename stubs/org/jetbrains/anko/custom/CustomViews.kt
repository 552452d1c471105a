// Stand-in for the Anko library: only the members this app calls.
@file:JvmName("CustomViewsKt")
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewManager

/**
 * Builds a view with factory in the parent's context (wrapped in theme unless it is 0), runs init
 * on it, then adds it to the parent. The app's copy of Anko's internals does the context and
 * adding.
 */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = org.a.a.a.a_2.a.a(org.a.a.a.a_2.a.a(this), theme)
    val view = factory(ctx)
    view.init()
    org.a.a.a.a_2.a.a(this, view)
    return view
}
