/*
 * Presenter for product search that calls the product web service and the cart manager, reads and
 * writes recent searches through the base presenter's Realm instance, and sends analytics events.
 * Results come back through asynchronous callbacks to the view registered at construction, and web
 * errors go to the base class handler. The localized new-arrivals label gets special handling: it
 * is sent as no query when paging. That label and the sale label are also never saved as recent
 * searches.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import android.app.Application
import android.content.Context

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.analytics.ProductString
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchTransactions
import com.pelvarel.mobileapp.universalapplication.utils.PreferredStorePresenter
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.HashMap

import timber.log.Timber

class ProductSearchPresenter(application: Application,  shopLandingView: ProductSearchContract.View) : BasePresenter<ProductSearchContract.View>(application), ProductSearchContract.Presenter, PreferredStorePresenter {
    /**
     * Registers the view before anything else, since every method reports through view.
     */
    init {
        setView(shopLandingView, this)
    }

    override fun context(): Context = applicationContext

    override fun view(): ProductSearchContract.View = view

    override fun loadCategorySearch(category: String) {
        ProductWebService.getCategory(applicationContext, category, object : CallFinishedCallback<ProductSearchPaginatedResponseWS> {
            override fun onFailure(error: WebServiceError) {
                handleWebError(error, true)
            }

            override fun onSuccess(result: ProductSearchPaginatedResponseWS) {
                val productSearchQuery = result.currentQuery?.query?.value
                // A result without a current query value is dropped, so the view receives nothing
                // for it.
                if(productSearchQuery != null){
                    view.showProductionSearchResult(productSearchQuery, result,category)
                }

            }
        })
    }

    override fun loadMoreProductSearch(productSearchQuery: String, productSortQuery: String, ws: ProductSearchPaginatedResponseWS?, productSearchQueryParameters: HashMap<String, String>) {
        // The new-arrivals label is not sent as a search term; it becomes a null query, while the
        // view still receives the label itself.
        val query = if(productSearchQuery == applicationContext.getString(R.string.native_shopping_shop_landing_new_arrivals)) null else productSearchQuery
        // A previous page, when given, drives the next-page request; otherwise a fresh response
        // object is seeded with the query and the sort string.
        ProductWebService.getNextPage(applicationContext, ws
                ?: ProductSearchPaginatedResponseWS(query, productSortQuery), object : CallFinishedCallback<ProductSearchPaginatedResponseWS> {
            override fun onFailure(error: WebServiceError) {
                handleWebError(error, true)
            }

            override fun onSuccess(result: ProductSearchPaginatedResponseWS) {
                view.showProductionSearchResult(productSearchQuery, result)
            }
        },productSearchQueryParameters)
    }

    /**
     * Only a product whose sku is non-empty after ifNull reaches the model builder; for any other
     * product, nothing is sent to the view.
     */
    override fun verifyCanOpenPDP(product: ProductSearchWS?) {
        val productSku = product?.sku.ifNull()
        if (productSku.isNotEmpty()) {
            val pdpModel = PDPModel.PDPModelBuilder(productSku)
            pdpModel.productName(product?.name.ifNull())
            pdpModel.productCurrentPrice(product?.price?.formattedValue.ifNull())
            pdpModel.productCurrentPriceValue(product?.price?.value)
            pdpModel.productOriginalPrice(product?.originalPrice?.formattedValue.ifNull())
            pdpModel.isSaleProduct(product?.isSaleProduct.nullSafe())
            // The second half of the split name becomes the category name only when it is not
            // null.
            val category : String? = product?.name.separateNameAndCategory().second
            category?.let {
                pdpModel.categoryName(it)
            }
            // The image comes from the variant whose sku matches the product; if several match,
            // the last one wins, and a matching variant with no or an empty image set gives an
            // empty path.
            product?.variantOptions?.forEach {
                if (it.sku != null && it.sku == product?.sku) {
                    pdpModel.imagePath(it.imageSet?.firstOrNull().ifNull())
                }
            }
            val model = pdpModel.build()
            val productDetails = PCoreOutOfStock()
            productDetails.name = product?.name.separateNameAndCategory().first
            // Gender falls back to the second half of the split name when the description is null
            // or empty.
            productDetails.gender = if(product?.description.isNullOrEmpty()) product?.name.separateNameAndCategory().second else product?.description
            productDetails.formattedSalePrice = product?.price?.formattedValue
            productDetails.formattedListPrice = product?.originalPrice?.formattedValue
            val cartmanager = CartManager.getInstance()
            // The blacklist check uses the built model's sku, so a listed product shows an error
            // with its name instead of opening the detail page.
            if (cartmanager.isOnBlacklist(model.currentSku)) {
                view.showUnsupportedProductError(model.currentProductName)
            } else {
                view.openPDP(model, productDetails)
            }
        }
    }

    override fun getCartCount() {
        // Logs the cart endpoint's original URL before fetching the slim cart. Success needs no
        // handling here, and failure is logged and recorded in Crashlytics without telling the
        // view.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}".getOriginalUrl())
        CartManager.getInstance().getSlimCart(applicationContext, object : CallFinishedCallback<Cart> {
            override fun onFailure(error: WebServiceError) {
                Timber.e(error.displayMessage())
                FirebaseCrashlytics.getInstance().recordException(Exception("Getting the current cart failed: $error"))
            }

            override fun onSuccess(result: Cart) {

            }
        })
    }

    override fun getRecentProductSearches() {
        // The view receives null when there is no Realm instance.
        view.setUpListOfRecentProductSearchesCard(realmInstance?.let {
            RecentProductSearchTransactions.getRecentProductSearchesFromDB(it)
        })
    }

    override fun saveRecentProductSearch(productQuery: String) {
        // The new-arrivals and sale labels are not saved. Other queries are trimmed of any
        // characters at or below the space character, so "  shoes\n" is stored as "shoes".
        if (productQuery != applicationContext.getString(R.string.native_shopping_shop_landing_new_arrivals) && productQuery != applicationContext.getString(R.string.native_shopping_sale)) {
            realmInstance?.let {
                RecentProductSearchTransactions.saveRecentProductSearchToDB(
                    it,
                    productQuery.trim { char -> char <= ' ' }
                )
            }
        }
    }

    override fun sendUserTapsScanEvent() {
        // Sends one tracked event with a fixed events value and no other data.
        AppAnalytics.getInstance(applicationContext).trackEvent( "scan-learn", hashMapOf("&&events" to "event206"))
    }

    /**
     * Builds page-view data for a category page. The category is a slash path whose first segment
     * is dropped from the category variables but kept in the page name. For "shop/women/shoes",
     * eVar10 gets "women|shoes", eVar5 comes from depth 2, and the page name becomes
     * "shop:women:shoes".
     */
    override fun trackCategoryAttributes(products: List<ProductSearchWS>, category: String, pageNumber: String) {
        val categoryVariables = HashMap<String, String>()

        categoryVariables["&&events"] = "event101,event116,event160"
        var adobePageName = category
        val categories = adobePageName.split("/").toMutableList()
        // split always returns at least one element, so this never fails on its own; a category
        // without a slash leaves an empty list and depth 0.
        categories.removeAt(0)
        categoryVariables["eVar77"] = pageNumber
        categoryVariables["eVar10"] = categories.joinToString("|")
        categoryVariables["eVar5"] = AppAnalytics.getInstance(applicationContext).getProductSearchCategoryFromDepth(categories.size)
        adobePageName = adobePageName.replace("/", ":")
        val productList = mutableListOf<ProductString>()


        // Each product becomes a product string holding its sku, its formatted price and its
        // 1-based position in evar 95.
        products.forEachIndexed { index, product ->
            productList.add(
                ProductString.Builder()
                    .product(product.sku.ifNull())
                    .price(product.price?.formattedValue.ifNull())
                    .evar(95, (index + 1).toString())
                    .build()
            )
        }

        categoryVariables["&&products"] = AppAnalytics.getInstance(applicationContext).constructProductStrings(productList)
        AppAnalytics.getInstance(applicationContext).trackPageView(adobePageName, categoryVariables)
    }

}
