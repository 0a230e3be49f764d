/*
 * Declares the two-sided contract for the product detail screen: View receives product data,
 * stores, loyalty points, recommendations, barcodes and errors to render, while Presenter exposes
 * the matching requests plus analytics events. Both extend the BaseContract counterparts. Every
 * Presenter method except getUserLoyaltyStatus returns Unit, so their results can surface only
 * through side effects such as calls on a View.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Context
import android.graphics.Bitmap
import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.analytics.models.TargetRecommendationProduct
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

class ProductCorePDPContract {

    interface View : BaseContract.View {

        /**
         * imageURLs may be empty, so the view must handle an empty image list.
         */
        fun updateCarousel(imageURLs: Array<String>, alternativeText: String?)
        /**
         * Carries both the error and the page type of the request that failed.
         */
        fun updateOutOfStock(error: WebServiceError, requestPageType: String)
        fun updateProductInfo(product: PCorePDPWS)
        fun updateLoyaltyPoints(potentialPoints: String, loyaltyStatus: String)
        /**
         * Date and time arrive as separate strings, and pageType may be null.
         */
        fun updateCurrentServerTime(date: String, time: String, pageType: String?)

        /**
         * Both preferred-store lookups and general availability lookups report here, with
         * isPreferredStoresCall telling them apart; size defaults to null when no size applies.
         */
        fun showReturnedStores(isPreferredStoresCall: Boolean, availabilityRequestType: Int, storeArray: Array<SCoreStoreWS>, size: String? = null)
        fun showNearbyStoresError()
        fun displayProductRecommendations(productRecommendationResponse: TargetProductRecommendationsResponse)

        //Klarna
        fun setKlarnaLearnMore(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS)

        /**
         * The barcode bitmap is paired with the SKU it encodes.
         */
        fun updateStoreBarcode(barcode: Bitmap, sku: String)
        fun dismissProductAddToCartProgressDialog()
        /**
         * logout is nullable with no default, while startCart defaults to false; implementations
         * inherit these defaults and cannot redeclare them.
         */
        fun handleError(error: WebServiceError, requestPageType: String, logout: Boolean?, startCart: Boolean? = false)
    }

    interface Presenter : BaseContract.Presenter {

        /**
         * isRefresh is nullable but defaults to true, so an explicit null differs from omitting
         * the argument.
         */
        fun getProduct(sku: String, isRefresh: Boolean? = true)
        fun getCartCount()
        fun getPotentialLoyaltyPoints(sku: String, price: Double, quantity: Int)
        fun getCarouselImages(productID: String, alternativeImageBaseURLKey: String?)
        fun getStoresByLocation(radius: Int, latitude: Double, longitude: Double)
        /**
         * Takes an address and coordinates together, unlike getStoresByLocation, which takes only
         * a radius and coordinates.
         */
        fun getStoresByAvailability(productID: String, productSize: String, address: String, radius: Int, latitude: Double, longitude: Double)
        fun getStoresByLocationPreferredStore(sku: String, radius: Int)
        /**
         * The preferred-store variants take a SKU and radius but no coordinates.
         */
        fun getStoresByAvailabilityPreferredStore(productID: String, productSize: String, sku: String, address: String, radius: Int)
        fun retrieveTargetLocation(zipCode: String)
        fun getCurrentServerTime(desiredPickUpTime: String, pageType: String?)
        /**
         * The only Presenter method that returns a value directly, so callers get it
         * synchronously.
         */
        fun getUserLoyaltyStatus(): Boolean
        fun shareProduct(context: Context, sku: String?, message: String)
        fun addCartEntry(productAdd: CartAddWS, pageType: String, sku: String, name: String)

        //Klarna
        fun getKlarnaLearnMoreURL(data: KlarnaLearnMoreRequestWS)

        //Analytics PDP
        fun sendAnalyticsColorwaySelected(product: PCoreColorWay?)
        fun sendAnalyticsSizeSelected(sku: String, size: String, price: Double)
        fun sendAnalyticsProductRecommendationsList(products: List<TargetRecommendationProduct>?)
        fun sendAnalyticsProductRecommendationsOnClick(product: ProductSearchWS, position: Int)
        fun sendPageViewAnalytics(pageType: String, cartCount: Int, sku: String, addToCart: Boolean, augmentedReality: Boolean)

        /**
         * Takes only a SKU; the result has no return value here, while View.updateStoreBarcode
         * accepts a bitmap paired with a SKU.
         */
        fun getStoreBarcode(sku: String)
    }
}
