/*
 * Spinner ArrayAdapter that sets drop-down row text to size 16 and clears left and bottom padding
 * on the closed view. getListSize reports the size of the list passed in.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerAdapterWithNoPadding(context: Context, resource: Int, private val listString: List<String>): ArrayAdapter<String>(context, resource, listString) {

    fun getListSize(): Int = listString.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        // The cast requires the drop-down layout's root view to be a TextView.
        val textView = view as TextView
        textView.textSize = 16.0f
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        view.setPadding(0, view.paddingTop, view.paddingRight, 0)
        return view
    }
}
