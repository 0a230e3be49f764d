/*
 * Runs a native product detail page by turning view requests into web-service and
 * ProductDetailManager calls and pushing each outcome back to the PDPContract view. Construction
 * sets the carousel image size in the shared companion field, builds the ProductDetailManager with
 * this presenter as its listener, and reads the stored user's loyalty status before the view is
 * attached. Product and image loads report back through onLoadingComplete, while cart, loyalty
 * points, store locator, barcode, payment info, recommendation and share requests each finish in
 * their own callback. Release calendar lookups first fetch the server time and compare it with the
 * product's launch date. That comparison routes the user to reservation handling, to a launched
 * product page or back to the releases list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.pelvarel.mobileapp.analytics.AdobeTargetCallback
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.ProductString
import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.webservice.WebServiceCore
import com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback as CoreCallFinishedCallback
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductDetail
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductDetailManager
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductDetailManagerListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.LenientAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.ShareUtils
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativeCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.universalapplication.utils.isReleaseCalendarReduction
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsResponseWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.LaunchStoreWebService
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.ReleaseWebService
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.io.IOException
import java.util.HashMap

class PDPPresenter(
    application: Application,
    pdpView: PDPContract.PDPView
) : BasePresenter<PDPContract.PDPView>(application), PDPContract.PDPPresenter, ProductDetailManagerListener {

    companion object {
        /**
         * Shared by every presenter instance and rewritten by each constructor, so it holds the
         * size computed by the most recently created presenter.
         */
        var carouselImageSize: Int = 0
    }

    private val productDetailManager: ProductDetailManager
    /**
     * Read once at construction from the stored user and never refreshed, so getUserLoyaltyStatus
     * reports the value from page creation; stays false when there is no valid stored user.
     */
    private var loyaltyStatus: Boolean = false

    init {
        // Converts the configured dp integer resource into pixels; the same value serves as both
        // width and height for the manager's carousel images.
        carouselImageSize = UnitConversionUtil.getPixelsFromDPs(applicationContext, applicationContext.resources.getInteger(R.integer.native_shopping_carousel_image_size_int).toFloat(), 2000f).toInt()
        productDetailManager = ProductDetailManager(applicationContext, carouselImageSize, carouselImageSize, this)
        UserDB.getDefaultInstance()?.apply {
            // Only a valid stored record is read; otherwise loyaltyStatus keeps its false default.
            if(this.isValid){
                this@PDPPresenter.loyaltyStatus = this.loyaltyStatus.nullSafe()
            }
        }

        // Runs last, so productDetailManager and loyaltyStatus are already set when the view is
        // attached.
        setView(pdpView, this)
    }

    /**
     * Routes a release calendar product. With release-calendar reduction on and a reservationId
     * present, the reservation is fetched again by productId first; every path then ends in the
     * same status check. A blank productId ends the call without touching the view. With launch
     * reservation enabled, a statusCode inside Constants.USER_STATUS_RESULTS_RANGE opens the
     * results screen. Any other code, including null, shows the release calendar product and
     * passes routeToReservationEntry on.
     */
    fun  getReservationByReservationId (pdpModel: PDPModel,routeToReservationEntry:Boolean = false){
        if (isReleaseCalendarReduction(applicationContext)) {
            pdpModel.eventReservationInfo?.reservationId?.let {
                // On failure the model keeps its existing eventReservationInfo, so the status
                // check uses the old statusCode.
                ReservationWebService.getReservationByProductId(applicationContext, pdpModel.productId, object : CallFinishedCallback<EventReservationInfoWS> {
                        override fun onFailure(error: WebServiceError) {
                            if (pdpModel.productId.isNotNullOrBlank()) {
                                if(isLaunchReservation(applicationContext)){
                                    val statusCode = pdpModel.eventReservationInfo?.statusCode
                                    if(statusCode != null && statusCode in Constants.USER_STATUS_RESULTS_RANGE){
                                        view.goToLaunchReservationResults(pdpModel)
                                    }else{
                                        view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                                    }
                                }else {
                                    view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                                }
                            }
                        }

                        override fun onSuccess(result: EventReservationInfoWS) {
                            // Both the view and the model get the new reservation before routing,
                            // so the check below reads the new statusCode; a new code inside the
                            // results range opens the results screen even if the old code was
                            // outside it.
                            view.setReservationInfoInPDPModel(result)
                            pdpModel.eventReservationInfo = result

                            if (pdpModel.productId.isNotNullOrBlank()) {
                                if(isLaunchReservation(applicationContext)){
                                    val statusCode = pdpModel.eventReservationInfo?.statusCode
                                    if(statusCode != null && statusCode in Constants.USER_STATUS_RESULTS_RANGE){
                                        view.goToLaunchReservationResults(pdpModel)
                                    }else{
                                        view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                                    }
                                }else {
                                    view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                                }
                            }
                        }
                    })
            }?:run {
                // With no reservationId there is no network call, and routing uses whatever status
                // the model already carries.
                if (pdpModel.productId.isNotNullOrBlank()) {
                    if(isLaunchReservation(applicationContext)){
                        val statusCode = pdpModel.eventReservationInfo?.statusCode
                        if(statusCode != null && statusCode in Constants.USER_STATUS_RESULTS_RANGE){
                            view.goToLaunchReservationResults(pdpModel)
                        }else{
                            view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                        }
                    }else {
                        view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                    }
                }
            }
        } else {
            // Without release-calendar reduction the stored reservation is never fetched again.
            if (pdpModel.productId.isNotNullOrBlank()) {
                if(isLaunchReservation(applicationContext)){
                    val statusCode = pdpModel.eventReservationInfo?.statusCode
                    if(statusCode != null && statusCode in Constants.USER_STATUS_RESULTS_RANGE){
                        view.goToLaunchReservationResults(pdpModel)
                    }else{
                        view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                    }
                }else {
                    view.updateForReleaseCalendarProduct(pdpModel,routeToReservationEntry)
                }
            }
        }
    }

    /**
     * Builds the out-of-stock analytics event. The product string is attached only when sku, price
     * and size are all non-null; otherwise the event is sent without it.
     */
    private fun sendProductOutOfStockToAnalytics(productSku: String?, price: String?, size: String?, productQuantity: Int) {
        var eventVariables = HashMap<String, String>()

        eventVariables["eVar15"] = "product out of stock"
        eventVariables["&&events"] = "event118"

        if (productSku != null && price != null && size != null) {
            val product = ProductString.Builder()
                                       .product(productSku)
                                       .quantity(productQuantity)
                                       .price(price)
                                       .evar(36, size)
                                       .build()
            // ProductString packs sku, quantity, price and the size under evar 36 into one value.
            eventVariables["&&products"] = product.toString()
        }
        AppAnalytics.getInstance(applicationContext).trackEvent("size-out-of-stock", eventVariables)
    }

    override fun addCartEntry(cartAddWS: CartAddWS, productSku: String, size: String, price: String) {
        // The flag is raised before the request and lowered on success or on a handled failure, so
        // the view can tell that an add is in progress.
        view.setAddCartEntryCalled(true)

        // Reports the cart-entry endpoint through RiskifiedUtils before the cart request is sent.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/entries".getOriginalUrl())

        CartManager.getInstance().addCartEntry(applicationContext, cartAddWS, productSku, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                // Unauthenticated failures return here, before the flag is reset or any message is
                // shown.
                if (isUnauthenticatedFailure(error)) {
                    return
                }
                view.setAddCartEntryCalled(false)
                // HTTP 531 is the only code that sends the out-of-stock analytics event; the
                // failure message is still shown afterwards.
                if (error.containsHttpCode(531)) {
                    // Log out of stock error
                    sendProductOutOfStockToAnalytics(productSku, price, size, cartAddWS.productQuantity)
                }
                // If the error has no display message, the callback ends here and no failure is
                // shown.
                view.onProductAddToCartFailure(error.displayMessage() ?: return)
            }

            override fun onSuccess(result: Cart) {
                view.onProductAddToCartSuccessful()
                view.setAddCartEntryCalled(false)

                // UrbanAirshipAutoPilot hears about the add only after a successful cart response;
                // the second argument is always null here.
                UrbanAirshipAutoPilot.onAddToCart(productSku, null)
            }
        })
    }

    /**
     * A failed call and a blank time string both go to the generic product-failure path with an
     * empty message; only a non-blank time reaches updateCurrentServerTime.
     */
    override fun fetchCurrentServerTimeFromSessionCall() {
        WebServiceCore.getCurrentServerTime(applicationContext, object : CoreCallFinishedCallback<String>{
            override fun onFailure(error: String?) {
                view.updateWhenFetchProductDetailFailure("")
            }

            override fun onSuccess(result: String) {
                if (result.isNotNullOrBlank()) {
                    view.updateCurrentServerTime(result)
                }else{
                    view.updateWhenFetchProductDetailFailure("")
                }
            }
        })
    }

    override fun getCartCount() {
        getSlimCartCount()
    }

    override fun getKlarnaLearnMoreURL(klarnaLearnMoreRequestWS: KlarnaLearnMoreRequestWS) {
        // Failures are only logged to Timber and Crashlytics; the view receives nothing and keeps
        // its current state.
        ProductWebService.getKlarnaLearnMore(applicationContext, klarnaLearnMoreRequestWS, object : CallFinishedCallback<KlarnaLearnMoreResponseWS> {
            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage().ifNull())
                FirebaseCrashlytics.getInstance().log(error.displayMessage().ifNull())
            }

            override fun onSuccess(result: KlarnaLearnMoreResponseWS) {
               view.setKlarnaLearnMore(result)
            }
        })
    }

    override fun getLaunchStoreAddress(sku: String, address: String) {
        // The shimmer is shown before the request and hidden on success. Both locator methods
        // share this flow and differ only in how the location is given.
        view.enableLaunchStoreShimmerLayout()
        LaunchStoreWebService.getLaunchLocator(
            applicationContext,
            sku,
            address,
            null,
            object : CallFinishedCallback<StoreFinderSearchPageWS> {
                override fun onFailure(error: WebServiceError) {
                    if (isUnauthenticatedFailure(error)) {
                        return
                    }
                    // Unauthenticated errors return before this line, so only other errors reach
                    // onGetLaunchStoreFailure.
                    view.onGetLaunchStoreFailure()
                }

                override fun onSuccess(result: StoreFinderSearchPageWS) {
                    // Here the shimmer is hidden before results are drawn; the coordinate variant
                    // draws the results first.
                    view.disableLaunchStoreShimmerLayout()
                    view.updateLaunchStoreResultUI(result)
                }
            })
    }

    /**
     * Same flow as getLaunchStoreAddress, but the store search uses latitude and longitude instead
     * of an address string.
     */
    override fun getLaunchStoreCoordinate(sku: String, latitude: Double, longitude: Double) {
        view.enableLaunchStoreShimmerLayout()
        LaunchStoreWebService.getLaunchLocator(
            applicationContext,
            sku,
            latitude,
            longitude,
            null,
            object : CallFinishedCallback<StoreFinderSearchPageWS> {
                override fun onFailure(error: WebServiceError) {
                    if (isUnauthenticatedFailure(error)) {
                        return
                    }
                    view.onGetLaunchStoreFailure()
                }

                override fun onSuccess(result: StoreFinderSearchPageWS) {
                    // Results are drawn before the shimmer is hidden, the reverse of the address
                    // variant.
                    view.updateLaunchStoreResultUI(result)
                    view.disableLaunchStoreShimmerLayout()
                }
            })
    }

    override fun getPotentialLoyaltyPoints(productSku: String, price: Double, quantity: Int, productDetail: ProductDetail) {
        // The request takes sku, quantity and price in that order, which differs from this
        // method's parameter order.
        val requestData = PotentialLoyaltyPointsWS(productSku, quantity, price)

        UserWebService.getPotentialLoyaltyPoints(applicationContext, requestData, object : CallFinishedCallback<PotentialLoyaltyPointsResponseWS> {
            override fun onFailure(error: WebServiceError) {
                // With no points figure, the callout depends on the current variant's freeShipping
                // flag: true shows the member callout, otherwise loyalty callouts are disabled.
                if (productDetail.currentVariant?.freeShipping.nullSafe()) {
                    view.showLoyaltyMemberCallout()
                } else {
                    view.disableLoyaltyCallouts()
                }
            }

            override fun onSuccess(result: PotentialLoyaltyPointsResponseWS) {
                // A non-blank points string is shown as is. Failure and blank points share the
                // freeShipping fallback; for example, points "" with freeShipping true still shows
                // the member callout.
                if (result.points.isNotNullOrBlank()) {
                    result.points?.let { points ->
                        view.updateLoyaltyPoints(points)
                    }
                } else {
                    if (productDetail.currentVariant?.freeShipping.nullSafe()) {
                        view.showLoyaltyMemberCallout()
                    } else {
                        view.disableLoyaltyCallouts()
                    }
                }
            }
        })
    }

    /**
     * Loading is asynchronous; results come back through this presenter's listener callbacks, such
     * as onLoadingComplete.
     */
    override fun getProductDetailAndImage(sku: String, withImage: Boolean) {
        productDetailManager?.apply {
            fetchProduct(sku, withImage)
        }
    }

    /**
     * Server time is fetched first because launch status is judged against it rather than the
     * device clock. The calendar is then requested for productId and only its first entry is used;
     * an empty list goes to the releases screen.
     */
    override fun getReleaseCalendarProductForProductId(productId: String, routeToReservationEntry:Boolean) {
        WebServiceCore.getCurrentServerTime(applicationContext, object : CoreCallFinishedCallback<String> {
            override fun onFailure(error: String?) {
                Timber.e(error)
                FirebaseCrashlytics.getInstance().log(error.ifNull())
                view.navigateToReleases()
            }

            override fun onSuccess(result: String) {
                if (result.isNotNullOrBlank()) {
                    // Parsed once and captured by the nested callback, so the comparison uses the
                    // time taken before the calendar request.
                    val formattedGoogleTime = TimeUtils.getDateFromGMTGoogle(result)
                    ReleaseWebService.getReleaseCalendar(applicationContext, object : CallFinishedCallback<ReleaseListWS> {
                        override fun onFailure(error: WebServiceError) {
                            onError("RELEASE CALENDAR ERROR", error)
                            view.navigateToReleases()
                        }

                        override fun onSuccess(result: ReleaseListWS) {
                            val releaseCalendarProduct = result.releaseCalendarProducts.firstOrNull() ?: run {
                                view.navigateToReleases()
                                return
                            }
                            val pdpModel = ReleaseCalendarUtils.constructPdpModel(applicationContext, releaseCalendarProduct)
                            // Pre-launch when the server time is before skuLaunchDate: a server
                            // time of 09:00 against a 10:00 launch takes the reservation path,
                            // while 10:30 counts as launched.
                            if (formattedGoogleTime?.before(TimeUtils.getDateFromGMT(releaseCalendarProduct.skuLaunchDate)).nullSafe()) {
                                getReservationByReservationId(pdpModel,routeToReservationEntry)
                            } else {
                                val pdpLink = releaseCalendarProduct.pdpLink.ifNull()
                                // In DCT native countries a launched product always goes back to
                                // the releases list. Elsewhere a pdpLink opens the launched
                                // product, and without one the calendar product is shown with
                                // routeToReservationEntry false.
                                if (isFeatureDCTNativeCountry(applicationContext) || isFeatureDCTNativePDPCountry(applicationContext)) {
                                    view.navigateToReleases()
                                } else {
                                    if (pdpLink.isNotNullOrBlank()) {
                                        view.navigateToLaunchedProduct(pdpLink)
                                    } else {
                                        view.updateForReleaseCalendarProduct(pdpModel,false)
                                    }
                                }
                            }
                        }
                    }, productId)
                }
            }
        })
    }

    /**
     * Unlike the productId variant, this fetches the whole calendar and searches it locally for
     * the entry whose id equals productSku. routeToReservationEntry keeps its default of false.
     */
    override fun getReleaseCalendarProductForProductSku(productSku: String) {
        WebServiceCore.getCurrentServerTime(applicationContext, object : CoreCallFinishedCallback<String> {
            override fun onFailure(error: String?) {
                Timber.e(error)
                FirebaseCrashlytics.getInstance().log(error.ifNull())
                view.navigateToReleases()
            }

            override fun onSuccess(result: String) {
                if (result.isNotNullOrBlank()) {
                    val formattedGoogleTime = TimeUtils.getDateFromGMTGoogle(result)
                    ReleaseWebService.getReleaseCalendar(applicationContext, object : CallFinishedCallback<ReleaseListWS> {
                        override fun onFailure(error: WebServiceError) {
                            onError("RELEASE CALENDAR ERROR", error)
                            view.navigateToReleases()
                        }

                        override fun onSuccess(result: ReleaseListWS) {
                            val releaseCalendarProduct = result.releaseCalendarProducts
                                .firstOrNull { it.id == productSku }
                            // A missing product falls into the launched branch with an empty link,
                            // so outside DCT native countries it ends on the releases list.
                            if (releaseCalendarProduct != null && formattedGoogleTime?.before(TimeUtils.getDateFromGMT(releaseCalendarProduct.skuLaunchDate)).nullSafe()) {
                                val pdpModel = ReleaseCalendarUtils.constructPdpModel(applicationContext, releaseCalendarProduct)
                                getReservationByReservationId(pdpModel)
                            } else {
                                val pdpLink = releaseCalendarProduct?.pdpLink.ifNull()
                                if (isFeatureDCTNativeCountry(applicationContext) || isFeatureDCTNativePDPCountry(applicationContext)) {
                                    view.navigateToReleases()
                                } else {
                                    // Here an empty link leads back to releases, whereas the
                                    // productId variant shows the calendar product instead.
                                    if (pdpLink.isNotEmpty()) {
                                        view.navigateToLaunchedProduct(pdpLink)
                                    } else {
                                        view.navigateToReleases()
                                    }
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * The reservation result goes to the view's update-specific setter. Unauthenticated failures
     * are dropped and other errors go to handleWebError.
     */
    override fun getReservationById(reservationId:String) {
        ReservationWebService.getReservation(applicationContext, reservationId, object : CallFinishedCallback<EventReservationInfoWS> {
            override fun onFailure(error: WebServiceError) {
                if (isUnauthenticatedFailure(error)) {
                    return
                }
                handleWebError(error, true)
            }

            override fun onSuccess(result: EventReservationInfoWS) {
                view.setReservationInfoInPDPModelToUpdateView(result)
            }
        })
    }

    /**
     * Renders the sku as a CODE_128 barcode bitmap sized from 320 by 180 dp; any failure is logged
     * and the view is not updated.
     */
    override fun getStoreBarcode(sku: String) {
        try {
            val barcodeFormat = BarcodeFormat.CODE_128
            val widthInDpi = UnitConversionUtil.getPixelsFromDPs(applicationContext, 320f).toInt()
            val heightInDpi = UnitConversionUtil.getPixelsFromDPs(applicationContext, 180f).toInt()
            // A WriterException is rethrown as is and any other encoding exception is wrapped in
            // one; the outer catch logs both.
            val matrix: BitMatrix = try {
                MultiFormatWriter().encode(sku,
                        barcodeFormat, widthInDpi, heightInDpi, null)
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val width = matrix.width
            val height = matrix.height
            // Pixels are stored row by row: with width 600, the point x 5, y 2 lands at index
            // 2*600+5 = 1205. Set bits become black and clear bits white.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val barcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals the width because the array holds one tightly packed row per
            // bitmap row.
            barcodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height)

            view?.updateStoreBarcode(barcodeBitmap, sku)
        }catch (ex: Exception){
            Timber.e(ex)
        }
    }

    override fun getUserLoyaltyStatus(): Boolean {
        return loyaltyStatus
    }

    /**
     * Maps the first error code to an analytics event name, then handles placeholder images, the
     * queue redirect and the user-facing failure, in that order. Codes 11503 and 531 give the same
     * out-of-stock name; other codes leave eventName empty.
     */
    override fun onError(errorType: String, error: WebServiceError?) {
        var eventName = ""
        when {
            error?.errorList?.get(0)?.code == 11506 -> {
                eventName = "product unavailable"
            }
            error?.errorList?.get(0)?.code == 11503 -> {
                eventName = "product out of stock"
            }
            error?.errorList?.get(0)?.code == 531 -> {
                eventName = "product out of stock"
            }
        }
        // This step also runs when error is null, and it does not stop the handling that follows.
        if (errorType.equals(ProductDetailManager.ERROR_NO_IMAGES, ignoreCase = true)) {
            //Need to fetch a blank image string to load the default place holder image
            view.updateTheImageCarousel(listOf(""))
        }
        // Virtual queue error code
        if(error?.errorList?.get(0)?.code == 452){
            // redirect to virtual queue page
            error?.errorList?.get(0)?.locationHeader?.let { virtualQueueUrl ->
                view.updateWhenFetchProductDetailFailure("Queue It error",virtualQueueUrl.ifNull())
                // Returning here skips both the failure handling and the logging below; a 452
                // error without a locationHeader falls through to normal handling.
                return
            }
        }

        // With a null error nothing below runs.
        error?.apply {
            // Unauthenticated errors skip the view update but are still logged below.
            if(!isUnauthenticatedFailure(this)) {
                when {
                    // An unexpected_error type shows the generic empty-message failure without
                    // eventName. Any other error with a display message passes that message with
                    // eventName, and one without a message shows nothing.
                    containsType("unexpected_error") -> {
                        view.updateWhenFetchProductDetailFailure("")
                    }
                    else -> {
                        this.displayMessage()?.let { view.updateWhenFetchProductDetailFailure(it, null, eventName) }
                    }
                }
            }

            Timber.e(errorType, this.displayMessage())
            this.displayMessage()?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
        }
    }

    /**
     * Listener callback from ProductDetailManager, where type says which part finished loading.
     * Types other than COMPLETE_PDP and COMPLETE_IMAGES are ignored, and so is a null carousel
     * list.
     */
    override fun onLoadingComplete(type: String, productDetail: ProductDetail) {
        if (type.equals(ProductDetailManager.COMPLETE_PDP, ignoreCase = true)) {
            view.updateTheCurrentProductDetailInformation(productDetail)
        } else if (type.equals(ProductDetailManager.COMPLETE_IMAGES, ignoreCase = true)) {
            val images = productDetail.currentVariant?.carouselImages
            images?.let {
                view.updateTheImageCarousel(images)
            }
        }
    }

    /**
     * Target content is parsed with a lenient adapter. Recommendations are shown only when the
     * parsed object has a non-null key. Parse errors are logged and nothing is displayed.
     */
    override fun retrieveTargetLocation(currentProductSku: String) {
        AppAnalytics.getInstance(applicationContext)
            .retrieveTargetLocationContent(currentProductSku, object : AdobeTargetCallback<String> {
                override fun onResult(result: String?) {
                    // The Moshi instance and adapter are built fresh for every result rather than
                    // kept on the presenter.
                    val moshi = Moshi.Builder()
                        .add(LenientAdapter.newFactory(
                            TargetProductRecommendationsResponse::class.java))
                        .build()
                    val jsonAdapter = moshi.adapter(TargetProductRecommendationsResponse::class.java)

                    try {
                        val targetObject = jsonAdapter.fromJson(result)
                        if (targetObject != null && targetObject.key != null) {
                            view?.displayProductRecommendations(targetObject)
                        }
                    } catch (e: IOException) {
                        Timber.e(e)
                    } catch (e: JsonDataException) {
                        // Text that is not a response object, such as Target's default content.
                        Timber.e(e)
                    }
                }
            })
    }

    /**
     * shareProduct reads the current variant's sku from the manager, so the variant chosen here
     * decides what gets shared.
     */
    override fun setCurrentProductVariant(sku: String) {
        productDetailManager?.apply {
            selectProductVariant(sku)
        }
    }

    /**
     * Shares the manager's current product, and a missing name or sku becomes the ifNull fallback.
     * The image size comes from the passed context's search image dimensions, not from
     * carouselImageSize.
     */
    override fun shareProduct(context: Context) {
        // Get Product Name and Product SKU
        val productName = productDetailManager?.getCurrentProduct()?.name.ifNull()
        val productSku = productDetailManager?.getCurrentProduct()?.currentVariant?.sku.ifNull()

        // Determine the image size
        val carouselImageHeight = UnitConversionUtil
            .getPixelsFromDPs(context,context.resources.getInteger(R.integer.native_shopping_search_image_height_int).toFloat(), 2000f).toInt()
        val carouselImageWidth = UnitConversionUtil
            .getPixelsFromDPs(context,context.resources.getInteger(R.integer.native_shopping_search_image_width_int).toFloat(), 2000f).toInt()

        // Get the Standard Image Uri
        val standardImageURI = ProductImageUtils.getStandardImageFullUrl(context, productSku, carouselImageWidth, carouselImageHeight)

        ShareUtils.shareProduct(context, productName, productSku, standardImageURI)
    }
}
