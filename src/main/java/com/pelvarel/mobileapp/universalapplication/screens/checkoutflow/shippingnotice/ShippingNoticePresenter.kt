/*
 * Deletes one cart entry through CartManager and turns the reply into navigation. On success the
 * stored current cart is replaced, and the view goes to the cart when no entries remain or
 * continues the notice flow otherwise. Failures are logged and passed to handleWebError without
 * any view callback.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice

import android.app.Application
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class ShippingNoticePresenter(application: Application, shippingView: ShippingNoticeContract.View) : BasePresenter<ShippingNoticeContract.View>(application), ShippingNoticeContract.Presenter {

    override fun deleteItemFromCart(entryNumber: Int) {

        // The resolved entry URL is logged with its "/{entryNumber}" segment removed, so if the
        // resolved path keeps that placeholder, the logged path ends at entries.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries/{entryNumber}".getOriginalUrl().replace("/{entryNumber}", ""))
        CartManager.getInstance().deleteCartEntry(applicationContext, entryNumber, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().log("Deleting a cart item failed: $error")
                handleWebError(error, false)
            }

            override fun onSuccess(result: Cart) {
                CartManager.getInstance().setCurrentCart(result.copy(result.cartWS))
                // Navigation uses result.entries, while the emptied-cart notice below checks
                // cartWS.entries; the two lists are tested separately.
                if (result.entries.isEmpty()) {
                    //Since we called this from the boss flow we assume that the cart is emptied.
                    view.goToCart()
                } else {
                    view.continueThroughFlow()
                }
                if (result.cartWS.entries?.isEmpty().nullSafe()) {
                    UrbanAirshipAutoPilot.onCartEmptied()
                }
            }
        })
    }

    /**
     * Registers the view given to the constructor with this presenter through the base class.
     */
    init {
        setView(shippingView, this)
    }
}
