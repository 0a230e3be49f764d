package com.pelvarel.mobileapp.universalapplication.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts leftSpace before the first item and space after every item of a horizontal list, both in
 * pixels.
 */
class SpacesItemDecoration(private val space: Int, private val leftSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftSpace
        }
        outRect.right = space
    }
}
