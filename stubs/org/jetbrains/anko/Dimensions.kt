// Stand-in for the Anko library: only the members this app calls.
@file:JvmName("DimensionsKt")
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup

val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Density-independent pixels to pixels, truncated toward zero.
 */
fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
