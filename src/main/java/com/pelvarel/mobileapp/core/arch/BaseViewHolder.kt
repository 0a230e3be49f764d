package com.pelvarel.mobileapp.core.arch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Reloads the row's own content; rows without any keep this empty default.
     */
    open fun refresh() {}

    open fun showErrorCard(errorMessage: String, isGeneric: Boolean) {}
}
