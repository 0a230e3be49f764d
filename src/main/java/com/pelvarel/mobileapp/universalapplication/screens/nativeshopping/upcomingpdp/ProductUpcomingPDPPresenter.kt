/*
 * Shares an upcoming product. The constructor registers the view with BasePresenter. shareProduct
 * turns the search-image width and height resources from dp into pixels, builds the standard image
 * URL for the SKU at that size and passes the name, SKU and URL to ShareUtils.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp

import android.app.Application
import android.content.Context
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.ShareUtils

class ProductUpcomingPDPPresenter(application: Application, view: ProductUpcomingPDPContract.View)
    : BasePresenter<ProductUpcomingPDPContract.View>(application), ProductUpcomingPDPContract.Presenter {

    init {
        setView(view, this)
    }

    override fun shareProduct(context: Context, productName: String?, productSku: String) {
        // Each pixel size is cut to an Int, so fractions of a pixel are dropped before the image
        // URL is built.
        val height = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_search_image_height_int).toFloat(), 2000f).toInt()
        val width = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_search_image_width_int).toFloat(), 2000f).toInt()

        val imageUrl = ProductImageUtils.getStandardImageFullUrl(context, productSku, width.toInt(), height.toInt())
        ShareUtils.shareProduct(context = context, name = productName.ifNull(), sku = productSku, imageUrl = imageUrl)
    }
}
