/*
 * Lets an AppBarLayout be dragged directly by allowing the drag in every case.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail

import com.google.android.material.appbar.AppBarLayout

class EnableAppBarLayoutDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
