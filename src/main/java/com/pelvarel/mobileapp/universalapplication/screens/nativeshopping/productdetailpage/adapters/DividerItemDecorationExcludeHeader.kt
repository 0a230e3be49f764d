/*
 * Draws a horizontal divider under each visible RecyclerView child whose adapter reports view type
 * 1, so items of any other view type get no divider. The divider spans the parent's width minus
 * its left and right padding. The drawable comes either from the theme's listDivider attribute or
 * from a given drawable resource, and nothing is drawn if neither yields one. Drawing happens in
 * onDraw, which runs before the children are drawn, so the divider sits beneath item content.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView ItemDecoration that draws a divider only below items of view type 1,
 * so header items get none.
 */
class DividerItemDecorationExcludeHeader : RecyclerView.ItemDecoration {

    /**
     * Stays null when the attribute or resource gives no drawable, and onDraw then draws nothing.
     */
    private var divider: Drawable? = null

    constructor(context: Context) : super() {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        // The typed array is recycled only after the drawable has been read from it.
        styledAttributes.recycle()
    }

    constructor(context: Context, @DrawableRes resid: Int) : super() {
        divider = ContextCompat.getDrawable(context, resid)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        (0 until childCount).forEach { i ->
            val child = parent.getChildAt(i)
            val itemPos = parent.getChildAdapterPosition(child)
            // Null when no adapter is attached, which fails the check below, so no divider is
            // drawn.
            val viewType = parent.adapter?.getItemViewType(itemPos)

            if (viewType == 1) {
                divider?.let {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // The divider starts just under the child's bottom margin. For example, with
                    // bottom 200, bottomMargin 8 and intrinsic height 2, the bounds run from 208
                    // to 210.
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
