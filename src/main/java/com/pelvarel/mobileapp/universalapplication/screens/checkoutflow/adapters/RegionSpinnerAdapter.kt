/*
 * Spinner adapter for regions that keeps the base adapter's text rows, but sets the dropdown rows
 * to 16sp and strips left and bottom padding from the closed view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.pelvarel.mobileapp.webservice.models.RegionWS

class RegionSpinnerAdapter(context: Context, resource: Int, objects: List<RegionWS>) : ArrayAdapter<RegionWS>(context, resource, objects) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires each row in the resource layout to be a TextView, otherwise it throws.
        return super.getDropDownView(position, convertView, parent).apply {
            (this as TextView).textSize = 16f
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).apply {
            setPadding(0, paddingTop, paddingRight, 0)
        }
    }
}
