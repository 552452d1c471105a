/*
 * Supplies a Spinner whose closed view shows only a title, while each drop-down row shows the
 * title with a smaller caption beside it. setItems takes title/detail pairs, loads only the titles
 * into the ArrayAdapter and keeps the pairs. So getItem and getView see titles, and
 * getDropDownView reads both halves by position. Both view methods build a horizontal LinearLayout
 * around the platform spinner TextView when no view is recycled; a recycled view only gets its
 * texts replaced. setShowDetails switches the caption on or off for rows bound afterwards.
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
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.lparams
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import ru.midavex.steamcalculator.R
import ru.midavex.steamcalculator.ext.ViewExtensionsKt

class DetailedSelectableItem(context: Context): ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item) {
    /**
     * Lets each view method build a new layout tree from the same builder without setting it as
     * any activity's content.
     */
    private val ui = AnkoContext.createReusable(context, false)
    private var showDetails: Boolean = true
    /**
     * Must stay parallel to the ArrayAdapter's contents, because getDropDownView indexes it with
     * the adapter's positions.
     */
    private var items: List<Pair<CharSequence, CharSequence>> = listOf()

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setItems(value: List<Pair<CharSequence, CharSequence>>) {
        items = value
        clear()
        addAll(items.map { it.first })
        notifyDataSetChanged()
    }

    fun setShowDetails(show: Boolean) {
        showDetails = show
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: LinearLayout
        if (convertView == null) {
            view = with (ui) { linearLayout {
                var marginStart = 0
                var marginEnd = 0
                var lineHeight = 0
                // The platform drop-down view is inflated without a convertView. Its init block
                // runs before lparams below, so the captured padding and height are set by the
                // time the layout params are built.
                ankoView({ super.getDropDownView(position, null, parent) as TextView }, 0) {
                    minEms = 1 // prevent ellipsize
                    // default values from spinner style
                    marginStart = paddingStart
                    marginEnd = paddingStart
                    // The row keeps the height the platform layout gave the drop-down item.
                    lineHeight = layoutParams.height

                    horizontalPadding = 0
                }.lparams(width = wrapContent, height = lineHeight) {
                    this.marginStart = marginStart
                    this.marginEnd = marginEnd
                }

                textView {
                    textAppearance = R.style.TextAppearance_AppCompat_Caption
                    leftPadding = dip(8)
                    ViewExtensionsKt.setPaddingEnd(this, dip(8))
                }
                // The title is the baseline child, so the row aligns to the title text rather than
                // to the caption.
                baselineAlignedChildIndex = 0
            }}
        }
        else view = convertView as LinearLayout

        val itemPair: Pair<CharSequence, CharSequence> = items[position]
        val title: CharSequence = itemPair.first
        val detail: CharSequence = itemPair.second

        // findViewById matches the title view itself through its text1 id.
        view.getChildAt(0).findViewById<TextView>(android.R.id.text1)!!.text = title
        with(view.getChildAt(1) as TextView) {
            // When details are off, the caption text is left as it was and the view is GONE, so it
            // takes no space.
            if (showDetails) text = detail
            visibility = if (showDetails) View.VISIBLE else View.GONE
        }

        view.baselineAlignedChildIndex = 0
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: LinearLayout
        if (convertView == null) {
            view = with (ui) { linearLayout {
                var marginStart = 0
                var marginEnd = 0
                ankoView({ super.getView(position, null, parent) as TextView }, 0) {
                    minEms = 1 // prevent ellipsize
                    // default values from spinner style
                    marginStart = paddingStart
                    marginEnd = paddingStart

                    horizontalPadding = 0
                    // The start padding is a quarter of the text size. For example, 48px text
                    // gives 12px of padding.
                    leftPadding = (this.textSize / 4).toInt()
                }.lparams(width = wrapContent, height = wrapContent) {
                    this.marginStart = marginStart
                    this.marginEnd = marginEnd
                }
                baselineAlignedChildIndex = 0
            }}
        }
        else view = convertView as LinearLayout

        (view.getChildAt(0) as TextView).text = getItem(position)
        return view
    }
}
