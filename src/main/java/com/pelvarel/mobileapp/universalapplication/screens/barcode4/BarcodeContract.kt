/*
 * Declares the two sides of the barcode screen: a presenter that checks a SKU and a view that
 * shows progress, the detail page or an error.
 */
package com.pelvarel.mobileapp.universalapplication.screens.barcode4

interface BarcodeContract {

    interface View {
        fun showProgressDialogWithMessage(message: String?)
        fun dismissProgressDialog()
        fun showPDP(sku: String)
        fun showPDPErrorMessage(title: String?, message: String?)
    }

    interface Presenter {
        fun checkForSku(sku: String, refresh: Boolean, rawValue: String)
    }
}
