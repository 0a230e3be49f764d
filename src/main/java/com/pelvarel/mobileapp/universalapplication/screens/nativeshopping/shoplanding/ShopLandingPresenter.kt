/*
 * Drives the shop landing screen, fetching home navigation, promotions and release-calendar data
 * from web services and reading browsed products, user and loyalty records from Realm, then
 * handing the results to a main view and several section views. Each section view registers itself
 * through a setter, which stores it and calls setPresenter(this), so the section can call back
 * into this presenter. The lateinit sections must be registered before their load methods run, or
 * Kotlin throws UninitializedPropertyAccessException. Release loading chains a server-time call, a
 * calendar call and a sort callback, and stores the server time in shared state. The promo banner
 * manager is also shared state; it is replaced on every promotions load.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.app.Application
import android.content.Context

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.Triplet
import com.pelvarel.mobileapp.core.webservice.WebServiceCore
import com.pelvarel.mobileapp.core.webservice.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions.PromoBannerManager
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.ListUtils
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarSortCallback
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.PreferredStorePresenter
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.PromoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.services.MobileConfigWebService
import com.pelvarel.mobileapp.webservice.services.ProductWebService
import com.pelvarel.mobileapp.webservice.services.PromotionsWebService
import com.pelvarel.mobileapp.webservice.services.ReleaseWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError

import io.realm.Realm

import java.util.Date
import java.util.HashMap

import timber.log.Timber

/**
 * Besides the landing contract it implements PreferredStorePresenter, and context() and view() at
 * the end expose the application context and the main view to callers.
 */
class ShopLandingPresenter(application: Application,
                           shopLandingView: ShopLandingContract.View) :
    BasePresenter<ShopLandingContract.View>(application),
    ShopLandingContract.Presenter,
    PreferredStorePresenter {

    companion object {
        /**
         * Cap for the recent-releases list, so a sorted list of 10 releases shows only the first
         * 7.
         */
        const val MAX_LIST_SIZE = 7
        /**
         * Cap for landing search results: a page of 12 products shows 8.
         */
        const val MAX_SEARCH_SIZE = 8
        /**
         * Cap for the upcoming-releases list after it is filtered by reservation status.
         */
        const val MAX_HOME_UPCOMING_RELEASES_SIZE = 3
    }

    /**
     * Written on every successful server-time response and then passed to the release sort, so
     * recent and upcoming loads share it and the last response wins.
     */
    private var serverTime: Date? = null
    /**
     * Reading any of these lateinit views before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var vipView: ShopLandingContract.VIPView
    lateinit private var loyaltyView: ShopLandingContract.LoyaltyView
    lateinit private var recentReleasesView: ShopLandingContract.ReleasesView
    lateinit private var upcomingReleasesView: ShopLandingContract.ReleasesView
    lateinit private var browsedView: ShopLandingContract.BrowsedProductView
    lateinit private var searchView: ShopLandingContract.SearchView
    /**
     * Nullable, unlike the sections above, so updateMyStoreView does nothing until setMyStoreView
     * has run.
     */
    private var myStoreView: ShopLandingContract.MyStoreView? = null
    /**
     * Null until the first promotions response with a non-null promotions list; every promo method
     * below no-ops while it is null.
     */
    private var promoBannerManager: PromoBannerManager? = null
    /**
     * Cached copy of the stored user, refreshed each time showUserAccountInfoBanner runs while
     * authenticated.
     */
    private var currentUser: UserDB? = null

    init {
        // Hands the main view and this presenter to the base class before any fetch can use view.
        setView(shopLandingView, this)
    }


    /**
     * Filters the server's home sections in two passes: first it drops types the adapter cannot
     * render, then it applies per-type conditions. Order from the server is kept.
     */
    override fun fetchHomeNavigation() {
        view.showProgressBar(true)
        // The progress bar shown above is hidden in both callbacks, so it never stays visible
        // after the request ends.
        MobileConfigWebService.getHomeNav(applicationContext, object : com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback<List<HomeNavWS>>{
            override fun onSuccess(result: List<HomeNavWS>) {
                val supportedHomeList = mutableListOf<HomeNavWS>()
                //Filter non-supported types
                result.forEach { home ->
                    if (ShopLandingRecyclerViewAdapter.supportedType(home.type)){
                        supportedHomeList.add(home)
                    }
                }
                val finalHomeList = mutableListOf<HomeNavWS>()
                supportedHomeList.forEach { home ->
                    // Filter based on specific criteria
                    when (home.type) {
                        // The My Store section is kept only when isMyStore reports it for this
                        // context.
                        ShopLandingRecyclerViewAdapter.MY_STORE -> {
                            if (isMyStore(applicationContext)) {
                                finalHomeList.add(home)
                            }
                        }
                        ShopLandingRecyclerViewAdapter.BROWSING -> {
                            // Only shown once at least five products have been browsed
                            val configuration = Realm.getDefaultInstance()
                            val browsedProducts = BrowsedProductTransactions.getBrowsedProductsFromDB(configuration)
                            // A count of 4 drops the browsing section, while 5 or more keeps it.
                            if (browsedProducts.size >= 5){
                                finalHomeList.add(home)
                            }
                        }
                        ShopLandingRecyclerViewAdapter.COACHMARK -> {
                            val coachmarkDismissed = PrefManager(applicationContext).coachmarkIdsDismissed
                            // The section id is compared as a string against the stored dismissed
                            // ids, so a coachmark that was dismissed once stays hidden on later
                            // loads.
                            if (!coachmarkDismissed?.contains(home.id.toString()).nullSafe()){
                                finalHomeList.add(home)
                            }
                        }
                        else -> {
                            // Any other supported type is kept with no extra condition.
                            finalHomeList.add(home)
                        }
                    }
                }
                view.showProgressBar(false)
                view.refreshAdapter(finalHomeList)
            }

            override fun onFailure(error: WebServiceError) {
                view.showProgressBar(false)
                // The true flag is passed through to the base class error handling together with
                // the error.
                handleWebError(error, true)
            }
        })
    }

    override fun getPromo() {
        PromotionsWebService.getPromotionDetails(applicationContext,
                object : com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback<PromoWS> {
                    override fun onSuccess(result: PromoWS) {
                        // The banner is only rebuilt when the response carries a promotions list;
                        // otherwise the current manager and banner stay as they were.
                        result.promobannerlabels?.promotions?.let { setupPromoBanner(result) }
                    }

                    override fun onFailure(error: WebServiceError) {
                        // A failed promotions call is only logged, and the view is not told.
                        Timber.e(error.displayMessage())
                    }
                })
    }

    override fun getRecentReleaseCalendar() {
        // Both calendar loads share one method and differ only in the view passed; that view's
        // concrete class picks the branch in the sort callback.
        getReleaseCalendar(recentReleasesView)
    }

    override fun getUpcomingReleaseCalendar() {
        getReleaseCalendar(upcomingReleasesView)
    }

    /**
     * Three requests run in order: server time, then the release calendar, then
     * ReleaseCalendarUtils.separateReleases, which splits products around serverTime into a
     * Triplet. A failed or blank step stops the chain and shows an error card.
     */
    private fun getReleaseCalendar(releasesView: ShopLandingContract.ReleasesView) {
        releasesView.showProgressBar(true)

        WebServiceCore.getCurrentServerTime(applicationContext, object: CallFinishedCallback<String>{
            override fun onSuccess(result: String) {
                if (result.isNotNullOrBlank()) {
                    // Parsed before the calendar request so that the sort below compares releases
                    // with server time, not the device clock.
                    serverTime = TimeUtils.getDateFromGMTGoogle(result)

                    ReleaseWebService.getReleaseCalendar(applicationContext,
                            object : com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback<ReleaseListWS> {
                                override fun onSuccess(result: ReleaseListWS) {
                                    if (!ListUtils.isEmpty(result.releaseCalendarProducts)) {
                                        ReleaseCalendarUtils.separateReleases(result.releaseCalendarProducts,
                                                serverTime, object : ReleaseCalendarSortCallback {
                                            // The parameter holds three lists; which one feeds the
                                            // view depends on the view's class and on the
                                            // launch-reservation setting.
                                            override fun onSortComplete(pair: Triplet<List<ReleaseCalendarProductWS>, List<ReleaseCalendarProductWS>, List<ReleaseCalendarProductWS>>) {
                                                var releaseList = listOf<ReleaseCalendarProductWS>()
                                                var showReservationInfo = true
                                                // A ReleasesView that is neither holder class gets
                                                // an empty list with reservation info off.
                                                if (releasesView is RecentReleasesViewHolder) {
                                                    if (isLaunchReservation(applicationContext)) {
                                                        // With launch reservation on, a non-empty second
                                                        // list is shown with reservation info. If the second
                                                        // list is empty, up to 7 items from the third list
                                                        // are shown with reservation info off.
                                                        releaseList = if (pair.second.isNullOrEmpty()) {
                                                            showReservationInfo = false
                                                            ListUtils.subset(pair.third, MAX_LIST_SIZE)
                                                        } else {
                                                            ListUtils.subset(pair.second, MAX_LIST_SIZE)
                                                        }
                                                    } else {
                                                        showReservationInfo = false
                                                        // With launch reservation off, recent releases
                                                        // always come from the third list.
                                                        releaseList = ListUtils.subset(pair.third, MAX_LIST_SIZE)
                                                    }
                                                } else {
                                                    if (releasesView is UpcomingReleasesViewHolder) {
                                                        val newList = mutableListOf<ReleaseCalendarProductWS>()
                                                        pair.first.forEach {
                                                            // Only products whose reservation status code is 1
                                                            // stay; a null reservation drops the product. If 5
                                                            // products match, the first 3 are shown.
                                                            if (it.reservation?.statusCode == 1) {
                                                                newList.add(it)
                                                            }
                                                        }
                                                        releaseList = ListUtils.subset(newList, MAX_HOME_UPCOMING_RELEASES_SIZE)
                                                    }
                                                    // Reservation info is off for every view that is not
                                                    // the recent holder, the upcoming one included.
                                                    showReservationInfo = false
                                                }
                                                releasesView.showProgressBar(false)
                                                // The main view's progress bar is hidden too, as the
                                                // calendar load may share it with the home
                                                // navigation load.
                                                view.showProgressBar(false)
                                                releasesView.updateReleaseList(applicationContext, releaseList, showReservationInfo)
                                            }
                                        })
                                    } else {
                                        // An empty calendar hides the spinners but neither updates
                                        // the list nor shows an error card, so the view keeps
                                        // whatever it showed before.
                                        releasesView.showProgressBar(false)
                                        view.showProgressBar(false)
                                    }
                                }

                                override fun onFailure(error: WebServiceError) {
                                    hideReleaseViewProgressBarAndHandleError(releasesView, error)
                                }
                            })
                } else {
                    // A blank server time is treated like a failure, but with no error object, so
                    // the generic card is shown.
                    hideReleaseViewProgressBarAndHandleError(releasesView)
                }
            }

            // The failure message is ignored, and the generic error card is shown.
            override fun onFailure(message: String?) {
                hideReleaseViewProgressBarAndHandleError(releasesView)
            }
        })
    }

    /**
     * When the error has a display message, that message is shown and the card's flag is true only
     * for the "unexpected_error" type. With no error, or a null message, an empty message is shown
     * with the flag true.
     */
    private fun hideReleaseViewProgressBarAndHandleError(releasesView: ShopLandingContract.ReleasesView, error: WebServiceError? = null) {
        releasesView.showProgressBar(false)
        error?.displayMessage()?.let {
            releasesView.showErrorCard(it, error.containsType("unexpected_error"))
        } ?: run {
            releasesView.showErrorCard("", true)
        }
    }

    override fun getBrowsedProducts(browsedProductsView: ShopLandingContract.BrowsedProductView?) {
        // A null view skips the Realm read completely.
        browsedProductsView?.let {
            val configuration = Realm.getDefaultInstance()
            val browsedProducts = BrowsedProductTransactions.getBrowsedProductsFromDB(configuration)
            // Unlike the home navigation check, every stored browsed product is passed here with
            // no cap.
            browsedProductsView.updateBrowsedList(applicationContext, browsedProducts)
        }
    }

    override fun setBrowsedView(view: ShopLandingContract.BrowsedProductView) {
        browsedView = view
        // Registering the view hands it this presenter so it can request its own data.
        browsedView.setPresenter(this)
    }

    override fun setUpcomingReleasesView(upcomingReleasesView: ShopLandingContract.ReleasesView) {
        this.upcomingReleasesView = upcomingReleasesView
        this.upcomingReleasesView.setPresenter(this)
    }

    override fun setRecentReleasesView(recentReleasesView: ShopLandingContract.ReleasesView) {
        this.recentReleasesView = recentReleasesView
        this.recentReleasesView.setPresenter(this)
    }

    override fun getCartCount() {
        // Delegates to the base presenter's slim cart count request.
        getSlimCartCount()
    }

    /**
     * A null view makes this a no-op. Each call builds a fresh search request from the query and
     * filter id and asks for the next page with an empty HashMap.
     */
    override fun getProductSearch(searchView: ShopLandingContract.SearchView?, query: String?, filterId: String?) {
        searchView?.let {
            searchView.showProgressBar(true)
            ProductWebService.getNextPage(
                    applicationContext,
                    ProductSearchPaginatedResponseWS(query, filterId),
                    object : com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback<ProductSearchPaginatedResponseWS> {
                        override fun onSuccess(result: ProductSearchPaginatedResponseWS) {
                            // A non-null product list is sent to the view here, capped at 8, and
                            // then again in the else branch below.
                            result.products?.let {
                                val listOfProducts = ListUtils.subset(it, MAX_SEARCH_SIZE)
                                searchView.updateSearchList(applicationContext, listOfProducts)
                            }
                            searchView.showProgressBar(false)
                            val searchResults = ListUtils.subset(result.products, MAX_SEARCH_SIZE)
                            // An empty capped result replaces the list with a card carrying the
                            // localized no-products string and the flag false.
                            if(searchResults.isEmpty()){
                                searchView.showErrorCard(applicationContext.getString(R.string.native_shopping_shop_landing_no_product_available), false)
                            }else{
                                searchView.showProgressBar(false)
                                searchView.updateSearchList(applicationContext, searchResults)
                            }

                        }

                        override fun onFailure(error: WebServiceError) {
                            searchView.showProgressBar(false)
                            // A failure with no display message only hides the progress bar and
                            // shows no card.
                            error.displayMessage()?.let {
                                searchView.showErrorCard(it, error.containsType("unexpected_error"))
                            }
                        }
                    }, HashMap())
        }
    }

    override fun showProductSearchView(query: String?, filterId: String?, title: String?) {
        // The methods from here to goToSelectedStorePLP only forward section events to the main
        // view, which handles the navigation.
        view.showProductSearchView(query, filterId, title)
    }

    override fun setSearchView(view: ShopLandingContract.SearchView) {
        searchView = view
        searchView.setPresenter(this)
    }

    override fun shareReleasePDP(release: ReleaseCalendarProductWS) {
        view.shareReleasePDP(release)
    }

    override fun showReleasePDP(pdpModel: PDPModel, outOfStock: PCoreOutOfStock, release: ReleaseCalendarProductWS) {
        view.showReleasePDP(pdpModel, outOfStock, release)
    }

    override fun showMoreReleases(isRecentMore: Boolean, isRecentBrowsedMore: Boolean) {
        view.showMoreReleases(isRecentMore, isRecentBrowsedMore)
    }

    override fun setMyStoreView(view: ShopLandingContract.MyStoreView) {
        myStoreView = view
        myStoreView?.setPresenter(this)
    }

    override fun updateMyStoreView(preferredStore: PreferredStoreDB?) {
        // Does nothing until a My Store view has been registered.
        myStoreView?.updateMyStore(preferredStore)
    }

    override fun goToSelectedStorePLP(sku: String?) {
        view.goToSelectedStorePLP(sku)
    }

    override fun setLoyaltyView(view: ShopLandingContract.LoyaltyView) {
        loyaltyView = view
        loyaltyView.setPresenter(this)
    }

    /**
     * Reads the user and loyalty records from the default Realm instance and passes both to the
     * loyalty banner; setLoyaltyView must have run first.
     */
    override fun setUserLoyaltyDB() {
        val configuration = Realm.getDefaultInstance()
        val currentUser = UserTransactions.getUserDB(configuration)
        val currentLoyalty = LoyaltyInfoTransactions.getLoyaltyDB(configuration)
        loyaltyView.userLoyaltyBanner(currentUser, currentLoyalty)
    }

    override fun getPromotionsDescription(index: Int) {
        promoBannerManager?.let {
            // Looks up the promotion at that index in the current manager. No manager, or no
            // promotion at the index, shows no dialog, and a null description shows an empty one.
            it.getSelectedPromotion(index)?.let {
                view.showPromotionDialog(it.promodescription ?: "")
            }
        }
    }

    override fun setVIPView(vipView: ShopLandingContract.VIPView) {
        this.vipView = vipView
        vipView.setPresenter(this)
    }

    /**
     * Hides the VIP banner when the user is not authenticated or when no user is stored. Otherwise
     * it passes the level, the formatted amount still needed, and the spent and target values as
     * doubles.
     */
    override fun showUserAccountInfoBanner() {
        if (WebService.isAuthenticated(applicationContext)) {
            currentUser = UserTransactions.getUserDB(Realm.getDefaultInstance())
            currentUser?.let {
                val userVIPLevel = it.loyaltyLevel.ifNull()
                val nextLevelDollarAmount = it.dollarsNeedToSpend?.formattedValue.ifNull()
                // Missing amounts become 0.0, so a user with 150 spent and a 500 threshold passes
                // 150.0 and 500.0, while a user with neither passes 0.0 twice.
                val userDollarAmount = it.dollarsSpent?.value?.toDouble() ?: 0.0
                val targetThreshold = it.loyaltyTargetThreshold?.value?.toDouble() ?: 0.0
                vipView.userVIPBanner(applicationContext, userVIPLevel, nextLevelDollarAmount, userDollarAmount, targetThreshold)
            } ?: vipView.hideUserVIPBanner()
        } else {
            vipView.hideUserVIPBanner()
        }
    }

    /**
     * The current banner position is held by the view, and the presenter only relays it to the
     * manager.
     */
    override fun getCurrentPromoItem(): Int? = view.getCurrentPromoItem()

    override fun removePromoTimer() {
        // The promo controls below act on the current manager and are no-ops before any promotions
        // have loaded.
        promoBannerManager?.removePromoTimer()
    }

    override fun showPreviousPromo() {
        promoBannerManager?.showPreviousPromo()
    }

    override fun showNextPromo() {
        promoBannerManager?.showNextPromo()
    }

    override fun removeCoachmark() {
        view.removeCoachmark()
    }

    override fun goToStoreLocator() {
        view.goToStoreLocator()
    }

    override fun setCurrentPromoItem(position: Int) {
        view.setCurrentPromoItem(position)
    }

    private fun setupPromoBanner(promoWS: PromoWS?) {
        promoWS?.let {
            // A new manager replaces any earlier one on each promo load, whose timer stops. Its
            // timer starts only when the list is non-empty and banner info exists.
            promoBannerManager?.removePromoTimer()
            promoBannerManager = PromoBannerManager(applicationContext, this, promoWS)
            promoBannerManager?.let {
                // Nothing is shown and no timer starts when the new manager has an empty list or
                // no banner info; the old timer has already been stopped by then.
                if (it.isPromoListNotEmpty()) {
                    val promo = it.promoBannerInfo
                    if (promo != null) {
                        // The view is set up with the banner info and the arrow flag before the
                        // timer is started.
                        view.setupPromotions(promo, it.shouldShowArrows())
                        promoBannerManager?.startBannerTimer()
                    }
                }
            }
        }
    }

    override fun showDeepLinkView(query: String, title: String) {
        view.showDeepLinkView(query, title)
    }

    override fun showLearnMore() {
        view.onLearnMoreClicked()
    }

    override fun sendUserTapsScanEvent() {
        // Sends a fixed event map to AppAnalytics under the "scan-learn" action each time it is
        // called.
        val eventAction = HashMap<String, String>()
        eventAction["&&events"] = "event206"
        AppAnalytics.getInstance(applicationContext).trackEvent("scan-learn", eventAction)
    }

    override fun showVIPView() {
        view.showVIPView()
    }

    override fun showBrowseView(sections: MutableList<HomeNavSectionWS>, title: String) {
        view.showBrowseView(sections, title)
    }

    override fun showPDPView(pdpModel: PDPModel?, outOfStockResponse: PCoreOutOfStock) {
        // Forwards the product model and the out-of-stock response unchanged; the model may be
        // null.
        view.showPDPView(
                pdpModel,
                outOfStockResponse
        )
    }

    /**
     * Returns the application context rather than an activity context.
     */
    override fun context(): Context {
        return applicationContext
    }

    override fun view(): ShopLandingContract.View {
        return view
    }
}
