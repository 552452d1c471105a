/*
 * Adapts a list of texts to a Spinner. Its closed view wraps the platform spinner TextView in a
 * horizontal LinearLayout, trading the style's side padding for margins plus a start padding of a
 * quarter of the text size. Drop-down rows use the ArrayAdapter default with the platform
 * drop-down layout. setItems replaces the adapter contents and notifies observers, and a recycled
 * view only gets its text reset.
 */
package ru.midavex.steamcalculator.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.lparams
import org.jetbrains.anko.wrapContent

class SelectableItem(context: Context): ArrayAdapter<CharSequence>(context,
        android.R.layout.simple_spinner_item) {
    private val ui = AnkoContext.createReusable(context, false)
    /**
     * Kept alongside the adapter's own copy; getView reads through getItem instead.
     */
    private var items: List<CharSequence> = listOf()

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setItems(value: List<CharSequence>) {
        items = value
        clear()
        addAll(items)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: LinearLayout
        if(convertView==null) {
            view = with(ui) {
                linearLayout {
                    var marginStart = 0
                    var marginEnd = 0
                    ankoView({ super.getView(position, null, parent) as TextView }, 0) {
                        // At least four ems wide, so short values keep their room.
                        minEms=4 // prevent ellipsize
                        // default values from spinner style
                        marginStart = paddingStart
                        marginEnd = paddingStart
                        horizontalPadding = 0
                        // For example, 40px text gives 10px of padding; the float is truncated.
                        leftPadding = (this.textSize / 4).toInt()
                    }.lparams(width = wrapContent, height = wrapContent) {
                        this.marginStart = marginStart
                        this.marginEnd = marginEnd
                    }
                    // The layout reports the TextView's baseline, so the spinner lines up with
                    // neighbouring text.
                    baselineAlignedChildIndex = 0
                }
            }
        }
        else view=convertView as LinearLayout

        (view.getChildAt(0) as TextView).text=getItem(position)
        return view
    }

    companion object
}
