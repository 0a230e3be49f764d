package com.pelvarel.mobileapp.universalapplication.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the given padding, in pixels, before the first item and after every item of a horizontal
 * list.
 */
class PaddingItemDecoration(private val padding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = padding
        }
        outRect.right = padding
    }
}
