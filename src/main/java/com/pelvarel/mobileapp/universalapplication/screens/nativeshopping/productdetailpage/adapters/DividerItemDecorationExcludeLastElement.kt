/*
 * Draws a horizontal divider under every visible RecyclerView child except the one at the
 * adapter's last position, so the list has no divider after its final row. The divider spans the
 * parent's width minus its horizontal padding. The drawable comes from the theme's listDivider
 * attribute or from a given drawable resource. It is painted in onDraw, so it lies beneath the
 * item views.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorationExcludeLastElement : RecyclerView.ItemDecoration {

    /**
     * Null when no drawable could be loaded, and drawing is then skipped for every child.
     */
    private var divider: Drawable? = null

    /**
     * Reads the divider from the theme's listDivider attribute and recycles the typed array once
     * it has been read.
     */
    constructor(context: Context) : super() {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    /**
     * Uses the given drawable resource in place of the theme divider.
     */
    constructor(context: Context, @DrawableRes resid: Int) : super() {
        divider = ContextCompat.getDrawable(context, resid)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        // The horizontal extent is shared by all dividers, so it is computed once per draw pass.
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        (0 until childCount).forEach { i ->
            val child = parent.getChildAt(i)
            val itemPos = parent.getChildAdapterPosition(child)
            // Compares the adapter position with the index of the last adapter item. A child with
            // NO_POSITION (-1) also passes. For example, with 5 items in the adapter, positions 0–3
            // get a divider and 4 does not.
            val viewType = itemPos < (parent.adapter?.itemCount ?: 0) - 1

            if (viewType) {
                divider?.let {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider is placed directly below the child's bottom margin. Its height
                    // is the drawable's intrinsic height, so a drawable without an intrinsic size
                    // gives no usable height.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + it.intrinsicHeight

                    it.setBounds(left, top, right, bottom)
                    it.draw(c)
                }
            }
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
