/*
 * Renders delivery mode groups in a spinner. Both the closed view and the dropdown rows go through
 * one builder, so they look the same. The base adapter inflates each row, and its text view gets a
 * display string made from the group's name and cost, plus a matching content description.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupWS

class DeliveryModeSpinnerAdapter(
    context: Context,
    resource: Int,
    private val deliveryModeGroupWS: List<DeliveryModeGroupWS>,
) : ArrayAdapter<DeliveryModeGroupWS>(context, resource, deliveryModeGroupWS) {

    private fun constructSpinnerElement(position: Int, convertView: View?, group: ViewGroup): View {
        val view = super.getView(position, convertView, group)
        // The layout resource passed in must contain tv_delivery_mode, because the result is used
        // as non-null.
        val tvDeliveryMode = view.findViewById<AppCompatTextView>(R.id.tv_delivery_mode)
        val item = deliveryModeGroupWS[position]
        // When the name or the cost is blank or missing, the row is returned without its text or
        // description being set here.
        if (item.formattedValue.isNotNullOrBlank() && item.name.isNotNullOrBlank()) {
            val textToFormat = view.context.getString(R.string.checkout_delivery_mode_spinner)

            val tokens = mapOf(
                Pair(StringResourceTokenConstants.DELIVERY_MODE_NAME, item.name.ifNull()),
                Pair(StringResourceTokenConstants.DELIVERY_MODE_COST, item.formattedValue.ifNull())
            )
            tvDeliveryMode.text = textToFormat.formatWithMap(tokens)
            // Screen readers hear the name then the cost, e.g. Standard and 4.99 give "Standard
            // 4.99".
            tvDeliveryMode.contentDescription = "${item.name} ${item.formattedValue}"
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return constructSpinnerElement(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return constructSpinnerElement(position, convertView, parent)
    }
}
