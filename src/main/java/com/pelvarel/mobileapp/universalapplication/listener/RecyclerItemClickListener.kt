package com.pelvarel.mobileapp.universalapplication.listener

import android.view.View

/**
 * Taps on a list row's views, with the adapter position of the row.
 */
abstract class RecyclerItemClickListener {
    abstract fun onItemClickListener(view: View, position: Int)
}
