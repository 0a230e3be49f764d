package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.content.Context
import android.graphics.Bitmap

import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductDetail
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS

/**
 * Groups the view and presenter interfaces of the product detail screen inside a class that holds
 * no state. The presenter side takes product ids, skus, store locations and cart entries. Every
 * presenter method except getUserLoyaltyStatus returns nothing, so its results have to reach the
 * screen some other way, such as through the view methods.
 */
class PDPContract {
    /**
     * Extends BaseContract.View, so implementers must also provide whatever that base interface
     * declares.
     */
    interface PDPView : BaseContract.View {
        fun updateTheImageCarousel(images: List<String?>)
        fun updateTheCurrentProductDetailInformation(productDetail: ProductDetail)
        fun onProductAddToCartSuccessful()
        fun onProductAddToCartFailure(message: String?)
        /**
         * subTitle and cta default to null, so callers can pass only a title. Overriding
         * implementations inherit these defaults and cannot declare their own.
         */
        fun updateWhenFetchProductDetailFailure(title: String, subTitle: String? = null, cta: String? = null)
        fun updateStoreBarcode(barcode: Bitmap?, barcodeNumber: String?)
        fun updateLoyaltyPoints(points: String?)
        fun goToLaunchReservationResults(model: PDPModel)
        fun showNonLoyaltyMemberCallout()
        fun showLoyaltyMemberCallout()
        fun disableLaunchStoreShimmerLayout()
        fun enableLaunchStoreShimmerLayout()
        fun updateLaunchStoreResultUI(storeFinderSearchPage: StoreFinderSearchPageWS)
        fun navigateToReleases()
        fun setReservationInfoInPDPModelToUpdateView(eventReservationInfoWS: EventReservationInfoWS)
        fun setReservationInfoInPDPModel(reservationInfo: EventReservationInfoWS)
        fun setAddCartEntryCalled(isCalled: Boolean)
        fun updateCurrentServerTime(serverTime: String)
        fun navigateToLaunchedProduct(productId: String)
        fun setKlarnaLearnMore(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS)
        /**
         * shouldUpdateObserver defaults to false when a caller omits it.
         */
        fun updateForReleaseCalendarProduct(pdpModel: PDPModel, shouldUpdateObserver: Boolean = false)
        fun onGetLaunchStoreFailure()
        fun startAppReservationEntryActivity()
        fun displayProductRecommendations(response: TargetProductRecommendationsResponse)
        fun disableLoyaltyCallouts()
    }

    interface PDPPresenter : BaseContract.Presenter {
        fun getStoreBarcode(plu: String)
        fun getPotentialLoyaltyPoints(sku: String, price: Double, quantity: Int, productDetail: ProductDetail)
        /**
         * The only member of either interface that returns a value, so it is answered
         * synchronously.
         */
        fun getUserLoyaltyStatus(): Boolean
        fun shareProduct(context: Context)
        fun getReservationById(consumerId: String)
        /**
         * The default of false also applies here, and implementations cannot change it.
         */
        fun getReleaseCalendarProductForProductId(productId: String, shouldUpdateObserver: Boolean = false)
        fun getReleaseCalendarProductForProductSku(sku: String)
        fun fetchCurrentServerTimeFromSessionCall()
        fun getLaunchStoreAddress(sku: String, address: String)
        fun getLaunchStoreCoordinate(sku: String, latitude: Double, longitude: Double)
        fun setCurrentProductVariant(productVariant: String)
        /**
         * Takes the cart request together with the sku, size variant and UPC as separate strings.
         */
        fun addCartEntry(cartAddWS: CartAddWS, skuItem: String, skuSizeVariant: String, upcNumber: String)
        fun getKlarnaLearnMoreURL(klarnaLearnMoreRequestWS: KlarnaLearnMoreRequestWS)
        /**
         * isUpdating is passed as the caller gives it.
         */
        fun getProductDetailAndImage(productId: String, isUpdating: Boolean)
        fun getCartCount()
        fun retrieveTargetLocation(productId: String)
    }
}
