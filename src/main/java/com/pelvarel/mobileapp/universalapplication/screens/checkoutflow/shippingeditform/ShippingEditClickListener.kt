/*
 * Callback through which the adapter reports the preselected or tapped address.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingeditform

import com.pelvarel.mobileapp.webservice.models.AddressWS

interface ShippingEditClickListener {
    fun onDefaultAddress(addressWS: AddressWS?)
}
