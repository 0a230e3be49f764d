/*
 * Defines the view and presenter pair for product search. The presenter loads category and paged
 * search results, checks whether a product can open its detail page, manages recent searches and
 * sends analytics. The view receives the results, the detail-page model, an unsupported-product
 * error or the recent-search list. Both sides also extend the base and preferred-store contracts.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB
import com.pelvarel.mobileapp.universalapplication.utils.PreferredStoreBaseContract
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS

import io.realm.RealmList

import java.util.HashMap

class ProductSearchContract {

    interface View : BaseContract.View, PreferredStoreBaseContract.PreferredStoreBaseView {
        /**
         * Receives a query with its page of results; categoryName defaults to empty, which is what
         * plain paged searches pass.
         */
        fun showProductionSearchResult(
            productSearchQuery: String,
            ws: ProductSearchPaginatedResponseWS,
            categoryName : String = ""
        )

        fun openPDP(
            pdpModel: PDPModel,
            productDetail: PCoreOutOfStock
        )

        fun showUnsupportedProductError(productName: String)
        fun setUpListOfRecentProductSearchesCard(recentProductSearchDBList: RealmList<RecentProductSearchDB>?)
    }

    interface Presenter : BaseContract.Presenter, PreferredStoreBaseContract.PreferredStoreBasePresenter {
        fun loadCategorySearch(category: String)

        /**
         * ws is the last page loaded, or null to start from the query and the sort string.
         */
        fun loadMoreProductSearch(productSearchQuery: String, productSortQuery: String, ws: ProductSearchPaginatedResponseWS?, productSearchQueryParameters: HashMap<String, String>)

        /**
         * Ends in either openPDP or showUnsupportedProductError, or in no view call when the
         * product has no usable sku.
         */
        fun verifyCanOpenPDP(product: ProductSearchWS?)

        fun getCartCount()

        fun getRecentProductSearches()

        fun saveRecentProductSearch(productQuery: String)

        fun sendUserTapsScanEvent()

        fun trackCategoryAttributes(products: List<ProductSearchWS>, category: String, pageNumber: String)
    }
}
