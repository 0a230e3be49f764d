/*
 * Loads a product detail and its carousel image URLs, reporting every outcome only through the
 * listener. fetchProduct stores the fetched product and passes to selectProductVariant. That
 * method sets the variant, reports COMPLETE_PDP, then calls getImages for the variant's SKU.
 * getImages either fills a fixed URL list under unit tests or asks WebServiceCore for the image
 * set, then reports COMPLETE_IMAGES or ERROR_NO_IMAGES.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models

import android.content.Context
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.webservice.WebServiceCore
import com.pelvarel.mobileapp.webservice.models.ProductDetailWS
import com.pelvarel.mobileapp.webservice.models.images.SetResponse
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import timber.log.Timber

class ProductDetailManager(val context: Context,
                           val width: Int,
                           val height: Int,
                           val listener: ProductDetailManagerListener) {

    companion object {
        /**
         * Tags passed first to the listener so one onLoadingComplete or onError handler can tell
         * which stage finished or failed.
         */
        const val ERROR_ILLEGAL_SIZE = "ILLEGAL SIZE"
        var ERROR_WEB = "WEB ERROR"
        var ERROR_NO_IMAGES = "NO IMAGES"
        var COMPLETE_PDP = "COMPLETE PDP"
        var COMPLETE_IMAGES = "COMPLETE IMAGES"
    }

    /**
     * Set only by a successful fetchProduct; while null, selectProductVariant does nothing.
     */
    private var currentProduct: ProductDetail? = null

    fun getCurrentProduct(): ProductDetail? {
        return this.currentProduct
    }

    /**
     * Width and height become the wid and hei query parameters of every built URL.
     */
    private fun getImages(context: Context, product: ProductDetail, sku: String, width: Int, height: Int) {

        val imageUrls = ArrayList<String>()

        // Unit tests get a fixed set of images instead of calling the image service
        if (ManifestUtils.isUnitTest(context)) {
            imageUrls.add("https://images.shopcdn.example/is/image/EBFL2/04773120_fr_badge?wid=300&hei=300&fmt=png-alpha")
            imageUrls.add("https://images.shopcdn.example/is/image/EBFL2/04773120_a1_ven_sc7?wid=300&hei=300&fmt=png-alpha")
            imageUrls.add("https://images.shopcdn.example/is/image/EBFL2/04773120_a2_ven_sc7?wid=300&hei=300&fmt=png-alpha")
            imageUrls.add("https://images.shopcdn.example/is/image/EBFL2/04773120_bo_ven_sc7?wid=300&hei=300&fmt=png-alpha")

            product.currentVariant?.carouselImages = imageUrls
            listener.onLoadingComplete(COMPLETE_IMAGES, product)
        } else {

            val siteId = ManifestUtils.getSiteId(context)
            // A site id of exactly "fleu" gives the path "is/image/FLEU/"; any other site id gives
            // "is/image/EBFL2/".
            val team = if (siteId.contentEquals("fleu")) { "FLEU/" } else { "EBFL2/" }

            WebServiceCore.getImages(context,
                    "is/image/$team",
                    sku,
                    object: com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback<SetResponse> {
                        override fun onSuccess(response: SetResponse) {
                            // Drops the reply if the selected variant changed while the request
                            // was in flight, so a late response for an earlier SKU cannot replace
                            // the current carousel.
                            if (product.currentVariant?.sku != sku) return
                            response.set.item.forEach { imageUrls.add("${WebService.getBaseUrl(context)}is/image/${it.i.n}?wid=$width&hei=$height&fmt=png-alpha") }

                            // An empty item set is reported as ERROR_NO_IMAGES, not as a completed
                            // load.
                            if (!imageUrls.isEmpty()) {
                                product.currentVariant?.carouselImages = imageUrls
                                listener.onLoadingComplete(COMPLETE_IMAGES, product)
                            } else {
                                listener.onError(ERROR_NO_IMAGES, null)
                            }
                        }

                        override fun onFailure(response: SetResponse?) {
                            Timber.d(response.toString())
                            listener.onError(ERROR_NO_IMAGES, null)
                        }
                    })
        }
    }

    fun fetchProduct(sku: String, forceRefresh: Boolean) {

        val productCallback = object: CallFinishedCallback<ProductDetailWS> {
            override fun onFailure(error: WebServiceError) {
                listener.onError(ERROR_WEB, error)
            }

            override fun onSuccess(result: ProductDetailWS) {
                // With no variantAttributes nothing is stored and no listener call is made.
                result.variantAttributes?.let {
                    currentProduct = ProductDetail(result)
                    selectProductVariant(sku)
                }
            }
        }

        ProductWebService.getProductDetail(context, sku, forceRefresh, productCallback)

    }

    fun selectProductVariant(sku: String) {
        val product = currentProduct
        product?.let {
            product.variant = sku
            // The listener gets the product on COMPLETE_PDP first, then the same product with
            // carouselImages filled on COMPLETE_IMAGES.
            listener.onLoadingComplete(COMPLETE_PDP, product)
            product.currentVariant?.sku?.let { sku -> getImages(context, product, sku, width, height) }
        }
    }

    init {

        // A dimension above 2000 reports ERROR_ILLEGAL_SIZE: 2000x2000 passes, 2001x300 does not.
        // Construction still completes.
        if (width > 2000 || height > 2000) {
            listener.onError(ERROR_ILLEGAL_SIZE, null)
        }
    }
}
