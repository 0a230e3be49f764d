/*
 * Contract between the shipping-address editing screen and its presenter. The presenter loads the
 * address list, updates the shipping address for a customer id and receives request/result codes.
 * The view shows loading and progress, displays the addresses, confirms a save and returns to the
 * cart.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingeditform

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.AddressListWS

interface ShippingEditContract {
    interface Presenter : BaseContract.Presenter {
        fun result(requestCode: Int, resultCode: Int)
        fun getShippingAddressList()
        fun updateShippingAddress(customerId: String)
    }

    interface View : BaseContract.View {
        fun setLoadingIndicator(active: Boolean)
        fun setAddressData(addressListWS: AddressListWS?)
        fun showProgressDialog(show: Boolean)
        fun returnToCart()
        fun showSuccessfullySavedMessage()
    }
}
