/*
 * View holder for one checkable child row of a multi-check filter group: a single checked text
 * view both shows the child's formatted name and serves as the checkable that the library toggles.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.viewholders

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatCheckedTextView

import com.pelvarel.mobileapp.universalapplication.R
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder

class MultiCheckLineProductFilterChildrenViewHolder(itemView: View) :
    CheckableChildViewHolder(itemView) {
    /**
     * Looked up on each call rather than cached.
     */
    override fun getCheckable(): Checkable = itemView
        .findViewById<AppCompatCheckedTextView>(R.id.list_item_multicheck_children_name)

    fun setFilterChildName(childName: SpannableStringBuilder) {
        itemView
            .findViewById<AppCompatCheckedTextView>(R.id.list_item_multicheck_children_name).text =
            childName
    }
}
