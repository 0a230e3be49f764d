package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

import com.github.chrisbanes.photoview.PhotoView

/**
 * Told when a carousel image is zoomed in or back to about its normal size.
 */
interface OnCarouselPDPListener {
    fun onCarouselScaleZoomChanged(productImage: PhotoView, isZoomed: Boolean)
}
