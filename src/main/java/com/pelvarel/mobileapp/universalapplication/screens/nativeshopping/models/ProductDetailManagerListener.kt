package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models

import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * Results of ProductDetailManager: type is one of its COMPLETE_* values, errorType one of its
 * ERROR_* values.
 */
interface ProductDetailManagerListener {
    fun onLoadingComplete(type: String, productDetail: ProductDetail)
    fun onError(errorType: String, error: WebServiceError?)
}
