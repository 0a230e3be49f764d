/*
 * Drives the shipping-address edit screen: it loads the user's saved addresses into the view,
 * reloads them whenever a screen it started returns RESULT_OK, and sets a chosen address as the
 * cart's shipping address. Each network call turns on its own indicator before the request: the
 * loading indicator for the list, the progress dialog for the update. Both callbacks of that call
 * turn the indicator off again before doing anything else. The view is bound once in init, and
 * every asynchronous callback writes to it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingeditform

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.UpdateShippingAddressWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

class ShippingEditPresenter(application: Application, shippingView: ShippingEditContract.View) : BasePresenter<ShippingEditContract.View>(application), ShippingEditContract.Presenter {
    init {
        // Binds the view before any method below can run, because every callback here dereferences
        // view.
        setView(shippingView,this)
    }

    override fun getShippingAddressList() {
        view.setLoadingIndicator(true)
        AddressWebService.getAddressAddress(applicationContext, object : CallFinishedCallback<AddressListWS> {
            override fun onFailure(error: WebServiceError) {
                view.setLoadingIndicator(false)
                handleWebError(error, true)
            }

            override fun onSuccess(result: AddressListWS) {
                view.setLoadingIndicator(false)
                view.setAddressData(result)
            }
        })
    }

    /**
     * Any RESULT_OK refreshes the list, whatever the request code. Only request code 1 also shows
     * the saved message, so RESULT_OK with request code 2 reloads the list without a message. A
     * cancelled result does nothing.
     */
    override fun result(requestCode: Int, resultCode: Int) {
        if (resultCode == AppCompatActivity.RESULT_OK) {
            getShippingAddressList()
            if (requestCode == 1) {
                view.showSuccessfullySavedMessage()
            }
        }
    }

    override fun updateShippingAddress(addressId: String) {
        view.showProgressDialog(true)
        val updateShippingAddressWS = UpdateShippingAddressWS(
                addressId)
        // The request is logged before the cart call is issued, using the endpoint template passed
        // through getOriginalUrl.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/addresses/shipping".getOriginalUrl())
        CartManager.getInstance().updateShippingAddress(applicationContext, updateShippingAddressWS, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                view.showProgressDialog(false)
                // Unlike the list load, errors here show in a dialog rather than on the error card.
                handleWebError(error, false)
            }

            override fun onSuccess(result: Cart) {
                view.showProgressDialog(false)
                // Only a successful update leaves the screen. On failure the user stays on the
                // list with the dialog closed.
                view.returnToCart()
            }
        })
    }


}
