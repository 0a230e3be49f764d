/*
 * Attach and detach listener for the search view that only logs when the view is shown or hidden.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import android.view.View

import timber.log.Timber

internal class ProductSearchFragmentSearchViewListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        Timber.d("Search Expanded")
    }

    override fun onViewDetachedFromWindow(v: View) {
        Timber.d("Search Hide")
    }
}
