package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelvarel.mobileapp.universalapplication.storage.models.PCorePDPError
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS

/**
 * Shared ViewModel that passes product, shimmer, barcode and error events between fragments
 * through LiveData.
 */
class OnFragmentViewModelListener : ViewModel() {

    private val mutableProduct = MutableLiveData<PCorePDPWS>()
    private val mutableString = MutableLiveData<String>()
    private var mutableError = MutableLiveData<PCorePDPError>()
    private val mutableBarcode = MutableLiveData<Pair<Bitmap, String>>()

    fun onBarcodeClick(barcode: Pair<Bitmap, String>) {
        mutableBarcode.value = barcode
    }

    fun onUpdateProductInfo(product: PCorePDPWS) {
        mutableProduct.value = product
    }

    fun showError(pCorePDPError: PCorePDPError) {
        mutableError.value = pCorePDPError
    }

    fun showShimmer(sku: String) {
        mutableString.value = sku
    }

    /**
     * Each getter returns the mutable instance typed as read-only LiveData, so callers can observe
     * but not post.
     */
    fun getOnBarcodeClick(): LiveData<Pair<Bitmap, String>> {
        return mutableBarcode
    }

    fun getOnUpdateProduct(): LiveData<PCorePDPWS> {
        return mutableProduct
    }

    /**
     * Each call swaps in a fresh LiveData, so an activity recreated after an error does not get
     * that error again. Later errors go to the observer of the last call, which the activity makes
     * once per instance.
     */
    fun getShowError(): LiveData<PCorePDPError> {
        mutableError = MutableLiveData()
        return mutableError
    }

    fun getShowShimmer(): LiveData<String> {
        return mutableString
    }

}
