/*
 * Declares the calls between the home screen, its presenter and the home list rows that fetch
 * their own content. The screen builds its rows from the list given to refreshAdapter. A row that
 * loads data is handed the presenter through setPresenter and registers itself through the
 * matching set...View call; the presenter's get... calls then fill it through the row's own
 * interface. Many calls on the presenter, such as showPDPView, goToStoreLocator or showBrowseView,
 * have a counterpart of the same name on View.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions.PromoBannerPresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions.PromoBannersInfo
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.PreferredStoreBaseContract
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

/**
 * The home screen and its presenter, and the rows of the home list that load their own content
 * through the same presenter.
 */
class ShopLandingContract {

    interface View : BaseContract.View, PreferredStoreBaseContract.PreferredStoreBaseView {
        fun showProgressBar(show: Boolean)
        /**
         * The list replaces the rows as a whole; the type of each entry picks its row in
         * ShopLandingRecyclerViewAdapter.
         */
        fun refreshAdapter(homeNavList: List<HomeNavWS>)
        fun setupPromotions(promoBannersInfo: PromoBannersInfo, showArrows: Boolean)
        /**
         * Read together with setCurrentPromoItem, so the presenter can get and set the banner
         * position the screen shows; the result may be null, and callers must handle that.
         */
        fun getCurrentPromoItem(): Int?
        fun setCurrentPromoItem(currentPosition: Int)
        fun showPromotionDialog(promoDescription: String)
        fun removeCoachmark()
        fun showProductSearchView(query: String?, sort: String?, title: String?)
        fun showBrowseView(sections: List<HomeNavSectionWS>, title: String)
        fun showDeepLinkView(url: String, title: String)
        /**
         * Unlike showPDPView, the model here is non-null and the release product comes along with
         * it.
         */
        fun showReleasePDP(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS)
        fun showPDPView(model: PDPModel?, pCoreOutOfStock: PCoreOutOfStock)
        fun shareReleasePDP(release: ReleaseCalendarProductWS)
        fun showMoreReleases(hasUpcomingReleases: Boolean, hasCurrentReleases: Boolean)
        fun showVIPView()
        fun goToStoreLocator()
        fun goToSelectedStorePLP(storeId: String?)
        fun onLearnMoreClicked()
    }

    interface Presenter : BaseContract.Presenter, PreferredStoreBaseContract.PreferredStoreBasePresenter, PromoBannerPresenter {
        /**
         * Narrows the base view() to this View, so the presenter reaches the home screen calls
         * without a cast.
         */
        override fun view(): View

        fun fetchHomeNavigation()
        fun getCartCount()

        // Promotion banners
        fun getPromo()
        /**
         * The index chooses which banner's description is wanted.
         */
        fun getPromotionsDescription(index: Int)
        fun removePromoTimer()
        fun showPreviousPromo()
        fun showNextPromo()

        // Releases rows
        fun setRecentReleasesView(recentReleasesView: ReleasesView)
        /**
         * Recent and upcoming rows share the ReleasesView interface, so only the setter they call
         * tells the presenter which of the two kinds a row is.
         */
        fun setUpcomingReleasesView(upcomingReleasesView: ReleasesView)
        fun getRecentReleaseCalendar()
        fun getUpcomingReleaseCalendar()
        fun showReleasePDP(pdpModel: PDPModel, outOfStock: PCoreOutOfStock, release: ReleaseCalendarProductWS)
        fun shareReleasePDP(release: ReleaseCalendarProductWS)

        /**
         * isUpcoming defaults to false: the recent releases rows pass only their reservation flag.
         */
        fun showMoreReleases(isMonth: Boolean, isUpcoming: Boolean = false)

        // Browsed products and search rows
        fun setBrowsedView(view: BrowsedProductView)
        /**
         * The row to fill is passed in and may be null; getProductSearch takes its row the same
         * way, together with the query and filter.
         */
        fun getBrowsedProducts(browsedProductsView: BrowsedProductView?)
        fun setSearchView(view: SearchView)
        fun getProductSearch(searchView: SearchView?, query: String?, filterId: String?)
        fun showProductSearchView(query: String?, filterId: String?, title: String?)
        fun showPDPView(pdpModel: PDPModel?, outOfStockResponse: PCoreOutOfStock)

        // My store row
        fun setMyStoreView(view: MyStoreView)
        /**
         * A null preferred store is allowed here and can be passed on, since
         * MyStoreView.updateMyStore also takes null.
         */
        fun updateMyStoreView(preferredStore: PreferredStoreDB?)
        fun goToSelectedStorePLP(sku: String?)
        fun goToStoreLocator()

        // Loyalty and VIP rows
        fun setLoyaltyView(view: LoyaltyView)
        fun setUserLoyaltyDB()
        fun showLearnMore()
        fun setVIPView(vipView: VIPView)
        fun showUserAccountInfoBanner()
        fun showVIPView()

        // Tiles
        fun removeCoachmark()
        fun showDeepLinkView(query: String, title: String)
        fun showBrowseView(sections: MutableList<HomeNavSectionWS>, title: String)
        fun sendUserTapsScanEvent()
    }

    interface ReleasesView {
        /**
         * Every row takes the presenter as the base BaseContract.Presenter type, so it needs a
         * cast to ShopLandingContract.Presenter to reach the home calls, as SortFragment does with
         * its own presenter.
         */
        fun setPresenter(presenter: BaseContract.Presenter)
        fun showProgressBar(showProgressBar: Boolean)
        fun showErrorCard(errorMessage: String, useGenericMessage: Boolean)
        /**
         * The list and the reservation flag come in one call, so the row draws both together; the
         * context is passed on each update.
         */
        fun updateReleaseList(context: Context, products: List<ReleaseCalendarProductWS>, isUserHasReservation: Boolean)
    }

    interface BrowsedProductView {
        fun setPresenter(presenter: BaseContract.Presenter)
        fun showShimmerLayout(isLoading: Boolean)
        fun updateBrowsedList(context: Context, products: List<BrowsedProductDB>)
    }

    interface SearchView {
        fun setPresenter(presenter: BaseContract.Presenter)
        fun showProgressBar(show: Boolean)
        fun showErrorCard(errorMessage: String, isGenericError: Boolean)
        fun updateSearchList(context: Context, searchList: List<ProductSearchWS>)
    }

    interface MyStoreView {
        fun setPresenter(presenter: BaseContract.Presenter)
        fun updateMyStore(db: PreferredStoreDB?)
    }

    interface LoyaltyView {
        fun setPresenter(presenter: BaseContract.Presenter)
        fun userLoyaltyBanner(userDb: UserDB?, loyaltyInfoDB: LoyaltyInfoDB?)
    }

    /**
     * A VIP banner comes in three forms: a plain one with an optional spend text, a platinum one
     * with a content text and a progress one with the quarter's spend and the threshold as
     * Doubles. hideUserVIPBanner removes it.
     */
    interface VIPView {
        fun setPresenter(presenter: BaseContract.Presenter)
        fun hideUserVIPBanner()
        fun setupVIPBanner(context: Context, dollarsNeedToSpend: String?)
        fun setupPlatinumVIPBanner(context: Context, content: String)
        fun userVIPBanner(context: Context, loyaltyLevel: String, dollarsNeedToSpend: String, dollarsSpentQuarter: Double, dollarsRequiredThreshold: Double)
    }
}
