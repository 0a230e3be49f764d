/*
 * The presenter behind a product detail screen: it turns view requests into web-service calls for
 * product data, image carousels, server time, store availability, loyalty points, financing
 * learn-more content and recommendations, and it hands each result back to the view through the
 * contract methods. Cart adds go through CartManager on one of two request paths chosen by
 * isCartCore, and both paths dismiss the progress dialog and report to analytics. Several methods
 * only build parameter maps with ProductString and send them through AppAnalytics. The state kept
 * across calls is the user record loaded from Realm at construction and the sku of the last
 * carousel request, which is used to drop stale image replies.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.pelvarel.mobileapp.analytics.AdobeTargetCallback
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.ProductString
import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.analytics.models.TargetRecommendationProduct
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.webservice.WebServiceCore
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.LenientAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.ShareUtils
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot
import com.pelvarel.mobileapp.webservice.models.CCoreCartAddWS
import com.pelvarel.mobileapp.webservice.models.CCoreCartWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsResponseWS
import com.pelvarel.mobileapp.webservice.models.PotentialLoyaltyPointsWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.images.SetResponse
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.StoreWebService
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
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

import io.realm.Realm

import java.io.IOException

import timber.log.Timber

/**
 * Every request method is fire-and-forget: it returns at once, and results reach the view only
 * through the callbacks, so a failure shows up as a view error call, a handleWebError call or just
 * a log line, depending on the method.
 */
class ProductCorePDPPresenter(application: Application, view: ProductCorePDPContract.View) : BasePresenter<ProductCorePDPContract.View>(application), ProductCorePDPContract.Presenter {

    /**
     * Edge length in pixels for carousel images, computed once from a dimension resource when the
     * presenter is built; getCarouselImages uses it for both wid and hei, so carousel images are
     * requested square.
     */
    private val productImageSize: Int =
        UnitConversionUtil.getPixelsFromDPs(applicationContext, applicationContext.resources.getInteger(R.integer.native_shopping_carousel_image_size_int).toFloat(), 2000f).toInt()

    var userDB: UserDB? = null
    /**
     * Holds the sku of the most recent carousel request, so a reply that arrives after the user
     * has moved to another product can be recognised and ignored.
     */
    private var carouselSku: String? = null

    init {
        // The view has to be registered before any request can call back into it, so this runs
        // first.
        setView(view, this)
        val mRealm = Realm.getDefaultInstance()
        // The user record is read from the default Realm instance; it may be null, and
        // getUserLoyaltyStatus guards against that and against an invalidated object.
        userDB = UserTransactions.getUserDB(mRealm)
    }

    /**
     * Reports a successful add to cart; it is called only from the success callbacks of
     * addCartEntry, after the server has accepted the item.
     */
    private fun sendAnalyticsAddToCart(productSku: String, price: String, size: String, productQuantity: Int) {
        val paramsColor = hashMapOf("eVar36" to size)
        val cart = CartManager.getInstance().copyOfCart()
        // The extra scOpen event is added only when the copied cart holds exactly one unit; for
        // example a count of 1 gives "scOpen,scAdd,event144", and a count of 3 or a null cart
        // gives "scAdd,event144".
        val scOpenEvent = if (cart != null && cart.totalUnitCount != null && cart.totalUnitCount?.toLong() == 1L) "scOpen," else ""
        paramsColor["&&events"] = "${scOpenEvent}scAdd,event144"
        paramsColor["&&products"] = ProductString.Builder()
                .product(productSku)
                .quantity(productQuantity)
                .price(price)
                .evar(36, size)
                .build().toString()
        AppAnalytics.getInstance(applicationContext).trackEvent("scAdd", paramsColor)
    }

    /*
    * Send products out of stock to analytics
    */
    private fun sendProductOutOfStockToAnalytics(productSku: String?, price: String?, size: String?, productQuantity: Int) {
        val paramsColor = HashMap<String, String>()
        paramsColor["eVar15"] = "product out of stock"
        paramsColor["&&events"] = "event118"
        // The products entry needs all three values, so if any of sku, price or size is null the
        // event is still sent but without a products string.
        if (productSku != null && price != null && size != null) {
            paramsColor["&&products"] = ProductString.Builder()
                    .product(productSku)
                    .quantity(productQuantity)
                    .price(price)
                    .evar(36, size)
                    .build().toString()
        }
        AppAnalytics.getInstance(applicationContext).trackEvent("size-out-of-stock", paramsColor)
    }

    /**
     * Sends the add request on one of two paths; on either path the progress dialog is dismissed
     * whether the call succeeds or fails, and analytics and the add-to-cart notification run only
     * on success.
     */
    override fun addCartEntry(cartAddWS: CartAddWS, productSku: String, price: String, size: String) {
        if (isCartCore(applicationContext)) {
            RiskifiedUtils.logRiskifiedRequest(applicationContext,
                    "/zgw/carts/co-cart-aggregation-service/site/{site}/cart/cartItems/addCartItem".getOriginalUrl())
            // A caller that left the fulfillment mode unset gets "SHIP" by default on this path,
            // so the request always carries a mode.
            if (cartAddWS.fulfillmentMode == null && isCartCore(applicationContext))
                cartAddWS.fulfillmentMode = "SHIP"
            // Quantity is sent as a string; for example a productQuantity of 2 becomes "2".
            val cCoreCartAddWS = CCoreCartAddWS(sku = productSku, size = size, cartItemId = null,
                    productQuantity = cartAddWS.productQuantity.toString(), productType = cartAddWS.entryType, giftCardAttributes = null,
                    fulfillmentMode = cartAddWS.fulfillmentMode, locationId = cartAddWS.pickupStore)
            // The callback closes over productSku, price, size and cartAddWS, so the analytics
            // sent later describe the request exactly as it was made.
            CartManager.getInstance().addCCoreCartEntry(applicationContext, cCoreCartAddWS, productSku, object : CallFinishedCallback<CCoreCartWS> {
                override fun onFailure(error: WebServiceError) {
                    view.dismissProductAddToCartProgressDialog()
                    //send products out of stock to analytics
                    if (error.containsHttpCode(531)) {
                        // Only an error carrying HTTP code 531 is also reported as out of stock;
                        // handleWebError then runs for every failure, with or without that code.
                        sendProductOutOfStockToAnalytics(productSku, price, size, cartAddWS.productQuantity)
                    }
                    handleWebError(error, false)
                }

                override fun onSuccess(result: CCoreCartWS) {
                    sendAnalyticsAddToCart(productSku, price, size, cartAddWS.productQuantity)
                    view.dismissProductAddToCartProgressDialog()
                    //urbanAirshipAutoPilot onAddToCart
                    UrbanAirshipAutoPilot.onAddToCart(productSku, null)
                }
            })
        } else {
            // The non-core path sends cartAddWS unchanged, with no fulfillment mode default, and
            // expects a Cart in reply instead of a CCoreCartWS.
            RiskifiedUtils.logRiskifiedRequest(applicationContext,
                    "api/users/carts/{guid}/entries".getOriginalUrl())
            CartManager.getInstance().addCartEntry(applicationContext, cartAddWS, productSku, object : CallFinishedCallback<Cart> {

                override fun onFailure(error: WebServiceError) {
                    view.dismissProductAddToCartProgressDialog()
                    //send products out of stock to analytics
                    if (error.containsHttpCode(531)) {
                        sendProductOutOfStockToAnalytics(productSku, price, size, cartAddWS.productQuantity)
                    }
                    handleWebError(error, false)
                }

                override fun onSuccess(result: Cart) {
                    sendAnalyticsAddToCart(productSku, price, size, cartAddWS.productQuantity)
                    view.dismissProductAddToCartProgressDialog()
                    //urbanAirshipAutoPilot onAddToCart
                    UrbanAirshipAutoPilot.onAddToCart(productSku, null)
                }
            })
        }
    }

    /**
     * Requests the image set for a sku and builds one sized image URL per item; failures are only
     * logged at debug level, so the carousel keeps whatever it showed before.
     */
    override fun getCarouselImages(sku: String, productName: String?) {
        val site = if ("sitebrand" == "fleu") "FLEU" else "EBFL2"
        val carouselUrl = "is/image/" + site + "/"
        carouselSku = sku
        WebServiceCore.getImages(applicationContext, carouselUrl, sku, object : com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback<SetResponse> {
            override fun onFailure(response: SetResponse?) {
                Timber.d(response.toString())
            }

            override fun onSuccess(result: SetResponse) {
                // Discards replies for any sku other than the one last requested; without this
                // check, overlapping requests could leave the carousel showing images from a
                // previous product.
                if (sku != carouselSku) return
                val imageArray = ArrayList<String>()
                for (i in result.set.item.indices) {
                    // Each URL is the base URL plus "is/image/" plus the item's i.n value,
                    // followed by the size; with productImageSize of 600 it ends in
                    // "?wid=600&hei=600&fmt=png-alpha".
                    imageArray.add(WebService.getBaseUrl(applicationContext) + "is/image/" + result.set.item[i].i.n + "?wid=" + productImageSize + "&hei=" + productImageSize + "&fmt=png-alpha")
                }
                view.updateCarousel(imageArray.toTypedArray(), productName)
            }
        })
    }

    override fun getCartCount() {
        getSlimCartCount()
    }

    override fun getCurrentServerTime(sku: String, launchDate: String?) {
        WebServiceCore.getCurrentServerTime(applicationContext, object : com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback<String> {
            override fun onSuccess(result: String) {
                // A blank server time is handled the same way as a failed call, so the view only
                // ever gets a non-blank time.
                if (!result.isBlank()) {
                    view.updateCurrentServerTime(sku, result, launchDate)
                } else {
                    handleWebError(null, true)
                }
            }

            override fun onFailure(error: String?) {
                handleWebError(null, true)
            }
        })
    }

    /**
     * A failure here is only logged to Timber and Crashlytics; the view is not told, so it keeps
     * its previous state.
     */
    override fun getKlarnaLearnMoreURL(klarnaLearnMoreRequestWS: KlarnaLearnMoreRequestWS) {
        ProductWebService.getKlarnaLearnMore(applicationContext, klarnaLearnMoreRequestWS, object : CallFinishedCallback<KlarnaLearnMoreResponseWS> {

            override fun onSuccess(result: KlarnaLearnMoreResponseWS) {
                view.setKlarnaLearnMore(result)
            }

            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage().ifNull())
                FirebaseCrashlytics.getInstance().log(error.displayMessage().ifNull())
            }
        })
    }

    /**
     * Failures are ignored without any logging, and a success updates the view only when points is
     * not null or blank, so nothing changes when there are no points to show.
     */
    override fun getPotentialLoyaltyPoints(productSku: String, price: Double, quantity: Int) {
        UserWebService.getPotentialLoyaltyPoints(applicationContext, PotentialLoyaltyPointsWS(productSku, quantity, price), object : CallFinishedCallback<PotentialLoyaltyPointsResponseWS> {
            override fun onSuccess(result: PotentialLoyaltyPointsResponseWS) {
                if (result.points.isNotNullOrBlank()) {
                    view.updateLoyaltyPoints(result.points.ifNull(), productSku)
                }
            }

            override fun onFailure(error: WebServiceError) {
            }
        })
    }

    override fun getProduct(sku: String, initialPDP: Boolean?) {
        ProductWebService.getPCorePDP(applicationContext, getString(R.string.pcore_banner), sku, object : CallFinishedCallback<PCorePDPWS> {
            override fun onSuccess(result: PCorePDPWS) {
                view.updateProductInfo(result)

            }

            override fun onFailure(error: WebServiceError) {
                // The out-of-stock view is used only when this is the first product load and the
                // error carries code 20006; every other failure, including 20006 on a later load,
                // goes to handleError.
                if (initialPDP.nullSafe() && error.containsCode(20006).nullSafe()) {
                    view.updateOutOfStock(error, sku)
                } else {
                    view.handleError(error, sku, initialPDP)
                }
            }
        })
    }

    /**
     * Renders the code as a CODE_128 barcode sized from 320 by 180 dp; any failure is logged and
     * the view is not updated.
     */
    override fun getStoreBarcode(code: String) {
        try {
            val format = BarcodeFormat.CODE_128
            val width = UnitConversionUtil.getPixelsFromDPs(applicationContext, 320f).toInt()
            val height = UnitConversionUtil.getPixelsFromDPs(applicationContext, 180f).toInt()

            val writer = MultiFormatWriter()
            val bitMatrix: BitMatrix
            try {
                // Errors from the encoder are narrowed to WriterException, and the outer catch
                // logs it along with anything else thrown during rendering.
                bitMatrix = writer.encode(code, format, width, height)
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val matrixWidth = bitMatrix.width
            val matrixHeight = bitMatrix.height
            // The pixel array is row-major; for example, with a matrix width of 3, the pixel at
            // x=1, y=2 goes to index 2*3+1 = 7.
            val pixels = IntArray(matrixWidth * matrixHeight)

            for (y in 0 until matrixHeight) {
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    // A set module becomes opaque black and an unset one opaque white.
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
            // The stride equals matrixWidth because each row in the array holds exactly one matrix
            // row and nothing more.
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
            view.updateStoreBarcode(bitmap, code)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun getStoresByAvailability(size: String, productWebKey: String, sku: String, pageSize: Int, latitude: Double, longitude: Double) {
        StoreWebService.getStoresAvailability(applicationContext, getString(R.string.pcore_banner), productWebKey, sku, size, latitude, longitude, radiusUnit = pageSize, callback = object : CallFinishedCallback<Array<SCoreStoreWS>> {
            override fun onSuccess(result: Array<SCoreStoreWS>) {
                // The first argument is true for availability searches and false for the plain
                // location searches below; the two preferred-store variants also pass storeId to
                // the view.
                view.showReturnedStores(true, pageSize, result)
            }

            override fun onFailure(error: WebServiceError) {
                // Every store lookup reports a failure the same way, through
                // showNearbyStoresError, whatever the cause.
                view.showNearbyStoresError()
            }
        })
    }

    override fun getStoresByAvailabilityPreferredStore(storeId: String, productWebKey: String, sku: String, size: String, pageSize: Int) {
        StoreWebService.getStoresAvailabilityPreferredStore(applicationContext, storeId, getString(R.string.pcore_banner), productWebKey, sku, size, radiusUnit = pageSize, callback = object : CallFinishedCallback<Array<SCoreStoreWS>> {
            override fun onSuccess(result: Array<SCoreStoreWS>) {
                view.showReturnedStores(true, pageSize, result, storeId)
            }

            override fun onFailure(error: WebServiceError) {
                view.showNearbyStoresError()
            }
        })
    }

    override fun getStoresByLocation(pageSize: Int, latitude: Double, longitude: Double) {
        StoreWebService.getStoresLocation(applicationContext, getString(R.string.pcore_banner), latitude, longitude, radius = pageSize, callback = object : CallFinishedCallback<Array<SCoreStoreWS>> {
            override fun onSuccess(result: Array<SCoreStoreWS>) {
                view.showReturnedStores(false, pageSize, result)
            }

            override fun onFailure(error: WebServiceError) {
                view.showNearbyStoresError()
            }
        })
    }

    override fun getStoresByLocationPreferredStore(storeId: String, pageSize: Int) {
        StoreWebService.getStoresByLocationPreferredStore(applicationContext, storeId, getString(R.string.pcore_banner), radiusUnit = pageSize, callback = object : CallFinishedCallback<Array<SCoreStoreWS>> {
            override fun onSuccess(result: Array<SCoreStoreWS>) {
                view.showReturnedStores(false, pageSize, result, storeId)
            }

            override fun onFailure(error: WebServiceError) {
                view.showNearbyStoresError()
            }
        })
    }

    override fun getUserLoyaltyStatus(): Boolean {
        // The validity check comes first because reading a field from a Realm object that is no
        // longer valid throws; a null or invalid record counts as no loyalty status.
        return if (userDB?.isValid().nullSafe())
            userDB?.loyaltyStatus.nullSafe()
        else false
    }

    override fun retrieveTargetLocation(sku: String) {
        val appAnalytics = AppAnalytics.getInstance(applicationContext)
        appAnalytics.retrieveTargetLocationContent(sku, object : AdobeTargetCallback<String> {
            // A new Moshi instance with the lenient factory is built on each callback.
            override fun onResult(locationID: String?) {
                //Map the adobe target string into a JSON object for the TargetAPIResponse to use
                val moshi = Moshi.Builder()
                        .add(LenientAdapter.newFactory(TargetProductRecommendationsResponse::class.java))
                        .build()
                val adapter = moshi.adapter(TargetProductRecommendationsResponse::class.java)
                try {
                    // LenientAdapter wraps the response type so malformed fields do not abort the
                    // parse. Only a result with a non-null key is shown, and a parse failure is
                    // logged and dropped.
                    val response = adapter.fromJson(locationID)
                    //Only return the content if it parses to a response object without failing.
                    if (response?.key != null) {
                        view.displayProductRecommendations(response)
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
     * A null colorway sends nothing; otherwise it sends a prodView event for the colorway's sku
     * with a quantity of 1 and the colorway's price.
     */
    override fun sendAnalyticsColorwaySelected(selectedColorWay: PCoreColorWay?) {
        selectedColorWay?.let {
            val paramsColor = hashMapOf("&&events" to "prodView")
            paramsColor["&&products"] = AppAnalytics.getInstance(applicationContext)
                    .productsString(it.sku, 1, selectedColorWay.price.toString())
            AppAnalytics.getInstance(applicationContext).trackEvent("prodView", paramsColor)
        }
    }

    /**
     * A null list sends nothing, while an empty list still sends the impression event with
     * whatever products string is built from no entries.
     */
    override fun sendAnalyticsProductRecommendationsList(productsList: List<TargetRecommendationProduct>?) {
        val products = ArrayList<ProductString>()
        var products_string: String

        if (productsList != null) {
            // Each recommendation becomes one product entry whose position is 1-based; for example
            // the third item, index 2, is tagged "recommendations-3", and a price rendered as
            // "$89.99" is sent as "89.99".
            productsList.forEachIndexed { index, recommendationProduct ->
                products.add(
                        ProductString.Builder()
                                .product("csrl_imp")
                                .quantity(1)
                                .price(recommendationProduct.price.toString().replace("$", ""))
                                .event(131)
                                .evar(79, recommendationProduct.productCode.ifNull(), "recommendations-${index + 1}")
                                .build())
            }

            val paramsColor = hashMapOf("&&events" to "event131")
            products_string = AppAnalytics.getInstance(applicationContext).constructProductStrings(products)
            paramsColor["&&products"] = products_string
            AppAnalytics.getInstance(applicationContext).trackEvent("Adobe Recommendations Impression", paramsColor)
        }
    }

    override fun sendAnalyticsProductRecommendationsOnClick(product: ProductSearchWS, position: Int) {
        // The click is tagged with a 1-based position, so position 0 becomes "recommendations-1",
        // matching the positions sent with the impression list.
        val products_string = ProductString.Builder()
                .product("csrl_clk")
                .event(132)
                .quantity(1)
                .price(product.price?.value.toString())
                .evar(79, product.sku.ifNull(), "recommendations-${position + 1}")
                .build()

        val paramsColor = hashMapOf("&&events" to "event132")
        paramsColor["&&products"] = products_string.toString()
        AppAnalytics.getInstance(applicationContext).trackEvent("Adobe Recommendations Clicks", paramsColor)
    }

    /**
     * Sends the selected size both as eVar36 in the map and inside the products string, always
     * with a quantity of 1.
     */
    override fun sendAnalyticsSizeSelected(productSize: String, skuCode: String, price: Double) {
        val map = HashMap<String, String>()
        map["&&events"] = "event147"
        map["eVar36"] = productSize
        map["&&products"] = ProductString.Builder()
                .product(skuCode)
                .quantity(1)
                .price(price.toString())
                .evar(36, productSize)
                .build().toString()

        AppAnalytics.getInstance(applicationContext).trackEvent("Shoe Size Selected", map)
    }

    override fun sendPageViewAnalytics(productSku: String, productQuantity: Int, productPrice: String, productLoadedFromDeepLink: Boolean, productIsFavorite: Boolean) {
        // The extra events depend only on the two flags: a deep link to a favorite gives
        // "prodView,event117,event115", a deep link alone gives "prodView,event117,event113", and
        // any other case gives "prodView", even when the product is a favorite.
        val map = hashMapOf(
                "prop73" to productSku,
                "&&events" to "prodView${when {
                        productLoadedFromDeepLink && productIsFavorite -> ",event117,event115"
                        productLoadedFromDeepLink -> ",event117,event113"
                        else -> ""
                }}"
        )
        map["&&products"] = ProductString.Builder()
                .product(productSku)
                .quantity(productQuantity)
                .price(productPrice).build().toString()
        AppAnalytics.getInstance(applicationContext).trackPageView("pdp", map)
    }

    /**
     * The shared image is sized from the search-image width and height resources, not from the
     * carousel size, and a null product name goes through ifNull before it is handed to
     * ShareUtils.
     */
    override fun shareProduct(context: Context, productName: String?, sku: String) {
        val imageHeightInt = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_search_image_height_int).toFloat(), 2000f).toInt()
        val imageWidthInt = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_search_image_width_int).toFloat(), 2000f).toInt()
        val imageLink = ProductImageUtils.getStandardImageFullUrl(context, sku, imageWidthInt, imageHeightInt)
        ShareUtils.shareProduct(context, productName.ifNull(), sku, imageLink)
    }
}
