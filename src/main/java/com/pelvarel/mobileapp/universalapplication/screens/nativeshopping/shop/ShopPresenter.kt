/*
 * Loads the shop navigation from the mobile-config service and hands it to the view, showing a
 * progress bar while the request runs. It also forwards cart-count requests to the base presenter
 * and sends a fixed analytics event. The view is registered in init, so every method can use it
 * from construction on.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.app.Application

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.services.MobileConfigWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ShopPresenter(application: Application, shopView: ShopContract.View) :
    BasePresenter<ShopContract.View>(application), ShopContract.Presenter {

    init {
        setView(shopView, this)
    }

    override fun fetchShopNavigation() {
        // The progress bar is shown before the request and hidden in both the success and failure
        // callbacks.
        view.showProgressBar(true)
        MobileConfigWebService.getShopNav(applicationContext, object : CallFinishedCallback<List<HomeNavWS>> {

            override fun onSuccess(result: List<HomeNavWS>) {
                view.showProgressBar(false)
                view.updateShopNavigation(result)
            }

            override fun onFailure(error: WebServiceError) {
                view.showProgressBar(false)
                // The error goes to the base presenter's handling with the flag set to true.
                handleWebError(error, true)
            }
        })
    }

    override fun getCartCount() {
        // Delegates to the base presenter's slim cart count.
        getSlimCartCount()
    }

    override fun sendUserTapsScanEvent() {
        // The event name and the events parameter are fixed strings sent on every call.
        AppAnalytics.getInstance(applicationContext)
            .trackEvent("scan-learn", hashMapOf("&&events" to "event206"))
    }
}
