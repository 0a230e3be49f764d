/*
 * Adapts a list of country models for a spinner. The dropdown rows show each country's name at
 * 16sp, and the closed view keeps the base adapter's rendering with its left and bottom padding
 * removed. Autofill is offered the countries' ISO codes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.webservice.models.CountryWS

class CountrySpinnerAdapter(context: Context,
                            resource: Int,
                            listCountryWS: List<CountryWS>
) : ArrayAdapter<CountryWS>(context, resource, listCountryWS) {

    /**
     * Holds one entry per country, in list order; it stays null when the list is empty, so no
     * autofill options are reported.
     */
    private var country: Array<CharSequence>? = null

    init {
        if (listCountryWS.isNotEmpty()) {
            // The code US becomes USA and every other code is kept as it is, e.g. codes [DE, us]
            // give [DE, USA].
            country = Array(listCountryWS.size) { index ->
                if (listCountryWS[index].isocode.ifNull()
                        .equals("US", ignoreCase = true)
                ) "USA" else listCountryWS[index].isocode.ifNull()
            }
        }
    }

    override fun getAutofillOptions(): Array<CharSequence>? {
        return country
    }

    override fun getDropDownView(position: Int,
                                 convertView: View?,
                                 parent: ViewGroup
    ): View {
        return super.getDropDownView(position, convertView, parent).apply {
            (this as TextView).text = getItem(position)?.name
            textSize = 16f
        }
    }

    override fun getView(position: Int,
                         convertView: View?,
                         parent: ViewGroup
    ): View {
        return super.getView(position, convertView, parent).apply {
            setPadding(0, paddingTop, paddingRight, 0)
        }
    }
}
