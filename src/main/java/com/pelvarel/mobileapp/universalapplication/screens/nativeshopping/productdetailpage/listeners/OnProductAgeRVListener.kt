package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductAgeBucket

/**
 * Receives the tapped age bucket and whether it is now selected.
 */
interface OnProductAgeRVListener {
    fun onProductAgeBucketSelected(productAgeBucket: ProductAgeBucket, isSelected: Boolean)
}
