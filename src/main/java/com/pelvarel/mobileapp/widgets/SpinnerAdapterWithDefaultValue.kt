/*
 * Builds a spinner adapter whose first entry is a grey, unselectable placeholder: position 0 is
 * disabled in the drop-down and drawn grey there and in the closed spinner. Other drop-down rows
 * use black text at size 16, and the closed view loses its left and bottom padding.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerAdapterWithDefaultValue(context: Context, resource: Int, objects: List<String>) : ArrayAdapter<String>(context, resource, objects) {

    var isErrorEnable = false

    override fun isEnabled(position: Int): Boolean = (position != 0)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        // The cast requires the drop-down layout's root view to be a TextView.
        val textView = view as TextView
        textView.textSize = 16.0f
        textView.setTextColor(if (position == 0) Color.GRAY else Color.BLACK)
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        // Only left and bottom padding are cleared; top and right keep their layout values.
        view.setPadding(0, view.paddingTop, view.paddingRight, 0)
        if (position == 0) {
            val tv: TextView = view.findViewById(android.R.id.text1)
            tv.setTextColor(Color.GRAY)
        }
        return view
    }
}
