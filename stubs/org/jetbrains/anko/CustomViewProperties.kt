// Stand-in for the Anko library: only the members this app calls.
@file:JvmName("CustomViewPropertiesKt")
package org.jetbrains.anko

import android.os.Build
import android.view.View
import android.widget.TextView

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.horizontalPadding: Int
    get() = throw AnkoException("'horizontalPadding' property does not have a getter")
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

@Suppress("DEPRECATION")
var TextView.textAppearance: Int
    get() = throw AnkoException("'textAppearance' property does not have a getter")
    set(value) = if (Build.VERSION.SDK_INT >= 23) setTextAppearance(value) else setTextAppearance(context, value)
