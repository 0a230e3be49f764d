/*
 * Looks up a product by SKU through ProductWebService and reports the outcome both to analytics
 * and to the view. On either outcome it first dismisses the view's progress dialog. It then sends
 * one scan event marked "true" or "false". Finally it shows the detail page, or an error dialog
 * whose title and message come from fixed string resources.
 */
package com.pelvarel.mobileapp.universalapplication.screens.barcode4

import android.app.Application

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.ProductString
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.models.ProductDetailWS
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import java.util.HashMap

class BarcodePresenter(val application: Application, val view: BarcodeContract.View) : BarcodeContract.Presenter {

    /**
     * Builds a "scan-learn" event. eVar83 carries the success flag, and the products field joins
     * two product strings, the SKU and then the raw scanned value, separated by a comma.
     */
    private fun sendAnalyticsEvent(sku: String, successState: String, rawValue: String) {
        val appAnalytics = AppAnalytics.getInstance(application)
        val custom = HashMap<String, String>()
        custom["&&events"] = "event207"
        custom["eVar83"] = successState
        val product = ProductString.Builder().product(sku).build()
        val scannedProduct = ProductString.Builder().product(rawValue).build()
        custom["&&products"] = "$product,$scannedProduct"
        appAnalytics.trackEvent("scan-learn", custom)
    }

    override fun checkForSku(sku: String, refresh: Boolean, rawValue: String) {
        // refresh is passed straight to getProductDetail. rawValue is used only for analytics.
        ProductWebService.getProductDetail(application, sku, refresh,
            object : CallFinishedCallback<ProductDetailWS> {
                override fun onSuccess(result: ProductDetailWS) {
                    view.dismissProgressDialog()
                    sendAnalyticsEvent(sku, "true", rawValue)
                    view.showPDP(sku)
                }

                override fun onFailure(error: WebServiceError) {
                    view.dismissProgressDialog()
                    val title = application.resources.getString(R.string.scan_learn_camera_error_title)
                    val message = application.resources.getString(R.string.scan_learn_camera_error_message)
                    sendAnalyticsEvent(sku, "false", rawValue)
                    view.showPDPErrorMessage(title, message)
                }
            }
        )
    }
}
