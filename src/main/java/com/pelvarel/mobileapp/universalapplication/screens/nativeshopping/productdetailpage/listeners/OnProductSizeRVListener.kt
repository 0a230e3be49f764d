/*
 * Defines the callback a product-size list uses to report a tapped size bucket, with its message
 * code and updated price.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductSize

interface OnProductSizeRVListener {
    fun onProductSizeBucketClick(productSizeBucketData: ProductSize, bucketMessageCode: String, updatedPrice: Double)
}
