/*
 * Drives the shop landing screen: a list of home navigation sections, a promotions pager with
 * optional arrows, a toolbar with search and an optional barcode scanner, an error card, and a
 * bottom sheet that asks the user to accept policy updates. The presenter calls the View methods
 * to render lists, promos and errors, and to open product, search, browse, deep-link, store and
 * VIP screens through intents. Every call to the presenter goes through the field filled by
 * setPresenter, so it must be set before click listeners fire or onResume runs. Lifecycle work is
 * paired: onResume subscribes, binds a fresh custom tab connection and refetches navigation, and
 * onPause clears Glide memory, unbinds that connection and stops the promo timer. The hosting
 * activity must implement the interaction listener, or attaching fails.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse.BrowseActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse.BrowseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions.PromoAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions.PromoBannersInfo
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.ProductUpcomingPDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.DeepLinkVerificationActivity
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.utils.BarcodeUtils
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.PolicyUpdateUtil
import com.pelvarel.mobileapp.universalapplication.utils.ShareUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.ToolBarUtils
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativeCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativeSearchCountry
import com.pelvarel.mobileapp.universalapplication.utils.isOnlineReservation
import com.pelvarel.mobileapp.universalapplication.utils.isProductCorePDP
import com.pelvarel.mobileapp.universalapplication.utils.isScanLearn
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.PromotionDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.fragment_shop_landing.*
import timber.log.Timber

class HomeFragment : BaseFragment(), ShopLandingContract.View {

    /**
     * Filled only by setPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ShopLandingContract.Presenter
    /**
     * Null until the first refreshAdapter call builds it; later calls update this same instance
     * instead of replacing it.
     */
    private var adapter: ShopLandingRecyclerViewAdapter? = null
    private var onShopLandingFragmentInteractionListener: OnShopLandingFragmentInteractionListener? = null
    /**
     * Lets the first onResume skip refreshing view holders, because the list has not been
     * populated yet at that point.
     */
    private var isFirstRun = true
    /**
     * Replaced on every onResume, because onPause unbinds the previous instance's service; the
     * adapter is handed the new instance each time.
     */
    private var customTabsManager = CustomTabsManager()
    private lateinit var promotionsPager: ViewPager2
    private lateinit var frameLayoutShimmer: FrameLayout
    /**
     * Stays null until setupAgreementBottomSheet runs with a non-null context.
     */
    private var agreementBottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not stored here; this class receives its presenter only through
        // setPresenter.
        this.application?.let {
            ShopLandingPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once, so
        // showMoreReleases never runs without a target.
        if (context is OnShopLandingFragmentInteractionListener) {
            onShopLandingFragmentInteractionListener = context
        } else {
            throw RuntimeException(context.toString() + getString(R.string.error_must_implement_fragment_listener))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val activity: FragmentActivity? = activity
        getBaseActivity()?.let { baseActivity ->
            activity?.let {
                ToolBarUtils.setUpToolBarMenuItem(menu, inflater, it, baseActivity, customTabsManager)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow pops this fragment, but the result still comes from super, so the
            // item is not reported as consumed here.
            android.R.id.home -> popFragment()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Unchecked cast: a presenter that is not a ShopLandingContract.Presenter throws
        // ClassCastException.
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    override fun showReleasePDP(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS) {
        // Picks one of three screens, checked in order: core PDP for launched products, then the
        // upcoming-product screen when online reservation is on, then the legacy PDP.
        getValidatedActivity()?.let {
            // A product that has not launched skips the core PDP even when that feature is on, and
            // falls through to the reservation or legacy branch.
            if (isProductCorePDP(it) && pdpModel.isProductLaunched) {
                pdpModel.currentSku.ifNull().let { currentSkuId ->
                    if (currentSkuId.isNotNullOrBlank()) {
                        startActivity(ProductCorePDPActivity.newIntent(it, currentSkuId,  pCoreOutOfStock = pCoreOutOfStock))
                    }
                }
            } else if (isOnlineReservation(it)) {
                startActivity(ProductUpcomingPDPActivity.Companion.newIntent(it, productWS = product))
            } else {
                // The legacy screen receives the whole model under "PDP_MODEL_KEY", so PDPActivity
                // must read the same key.
                val intent = Intent(it, PDPActivity::class.java)
                intent.putExtra("PDP_MODEL_KEY", pdpModel)
                startActivity(intent)
            }
        }
    }

    /**
     * Same routing as showReleasePDP, but without the launch and reservation checks: core PDP when
     * that feature is on, otherwise the legacy PDP.
     */
    override fun showPDPView(model: PDPModel?, pCoreOutOfStock: PCoreOutOfStock) {
        getValidatedActivity()?.let {
            if (isProductCorePDP(it)) {
                model?.currentSku.ifNull().let { currentSkuId ->
                    if (currentSkuId.isNotNullOrBlank()) {
                        startActivity(ProductCorePDPActivity.newIntent(it, currentSkuId, pCoreOutOfStock = pCoreOutOfStock))
                    }
                }
            } else {
                val intent = Intent(it, PDPActivity::class.java)
                intent.putExtra("PDP_MODEL_KEY", model)
                startActivity(intent)
            }
        }
    }

    override fun showMoreReleases(hasUpcomingReleases : Boolean, hasCurrentReleases: Boolean) {
        onShopLandingFragmentInteractionListener?.showMoreReleases(hasUpcomingReleases, hasCurrentReleases)
    }

    override fun shareReleasePDP(release: ReleaseCalendarProductWS) {
        getValidatedActivity()?.let {
            // A release without its own PDP link is shared as the base URL plus the release
            // calendar path.
            var url = release.pdpLink
            if (url == null) {
                url = WebService.getBaseUrl(it) + getString(R.string.url_release_calendar)
            }
            ShareUtils.share(it, release.name.ifNull(), url.ifNull(), release.image.ifNull())
        }
    }

    override fun showVIPView() {
        startActivity(Intent(context, VIPSummaryActivity::class.java))
    }

    override fun showProductSearchView(query: String?, sort: String?, title: String?) {
        // Each of the three values is put under its own key even when null, so the search screen
        // must handle missing query, sort and title.
        val intent = Intent(activity, ProductSearchActivity::class.java)
        intent.putExtra("PRODUCT_SEARCH_QUERY", query)
        intent.putExtra("PRODUCT_SEARCH_QUERY_SORT", sort)
        intent.putExtra("PRODUCT_SEARCH_QUERY_TITLE", title)
        startActivity(intent)
    }

    override fun showBrowseView(sections: List<HomeNavSectionWS>, title: String) {
        val intent = Intent(context, BrowseActivity::class.java)
        intent.putExtra(BrowseFragment.BROWSE_TITLE, title)
        // Copied into an ArrayList so the list can go through Intent's Serializable putExtra
        // overload; a plain List interface cannot.
        intent.putExtra(BrowseFragment.BROWSE_SECTIONS, ArrayList(sections))
        startActivity(intent)
        Timber.v("Browse: %s", title)
    }

    override fun showDeepLinkView(url: String, title: String) {
        val openVerificationScreenIntent = Intent(context, DeepLinkVerificationActivity::class.java)
        // The URL becomes the intent's data Uri, and DeepLinkVerificationActivity reads it from
        // there.
        openVerificationScreenIntent.data = Uri.parse(url)
        startActivity(openVerificationScreenIntent)
    }

    /**
     * Does nothing when the fragment is detached, because the synthetic view lookups need a live
     * view.
     */
    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        if (isAttached()) {
            info_card_error.visibility = View.VISIBLE
            // Unexpected errors replace the given message with the generic one. Expected errors
            // show the caller's text with no retry button and no image.
            info_card_error.setText(if (unexpected) getString(R.string.generic_error_message) else errorMessage)
            info_card_error.setButtonText(getString(R.string.generic_try_again))
            info_card_error.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE) // retry only for unexpected errors
            info_card_error.setImageVisibility(if (unexpected) View.VISIBLE else View.GONE)
            info_card_error.setImageTopMargin(R.dimen.info_card_image_margin_large) //large image top margin
            // The listener is set on the whole card whatever the error type; a tap hides the card
            // and refetches home navigation.
            info_card_error.setOnClickListener {
                info_card_error.visibility = View.GONE
                presenter.fetchHomeNavigation() }
        }
    }

    override fun showPromotionDialog(promoDescription: String) {
        val dialog = PromotionDialogFragment.newInstance(promoDescription, R.style.PromoAlertDialogTheme)
        getBaseActivity()?.supportFragmentManager?.let { dialog.show(it, "Promotion_Dialog") }
    }

    /**
     * Builds and attaches the adapter on the first call; later calls swap its list and redraw
     * every row. In both cases the list is then shown and promos are requested.
     */
    override fun refreshAdapter(homeNavList: List<HomeNavWS>) {
        getValidatedActivity()?.let { validatedActivity ->
            if (adapter == null) {
                adapter = ShopLandingRecyclerViewAdapter(validatedActivity, presenter, homeNavList)
                adapter?.customTabsManager = customTabsManager
                recycler_view_shop_landing.adapter = adapter
            } else {
                adapter?.updateHomeList(homeNavList)
                // notifyDataSetChanged rebinds every row, because updateHomeList alone does not
                // tell the RecyclerView what changed.
                adapter?.notifyDataSetChanged()
            }

            recycler_view_shop_landing.visibility = View.VISIBLE

            // cart count is needed on PDP in native countries
            if(isFeatureDCTNativePDPCountry(validatedActivity) || isFeatureDCTNativeCountry(validatedActivity)) presenter.getCartCount()

            // Promos are requested only after a list arrives, so the promo banner follows a
            // successful navigation load.
            presenter.getPromo()
        }
    }

    override fun removeCoachmark() {
        getValidatedActivity()?.let {
            // Works on a mutable copy of the items and then assigns it back, so the adapter's list
            // is replaced rather than edited in place.
            val adapterList = adapter?.items?.toMutableList()
            val coachMarkItem = adapterList?.filter {it.type == ShopLandingRecyclerViewAdapter.COACHMARK}
            // Only the first COACHMARK item is removed; any later ones stay in the list.
            adapterList?.remove(coachMarkItem?.get(0))
            adapter?.items = adapterList?.toList()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs only with a validated activity, so subscribe, the tab setup, the navigation fetch and
     * the page view are all skipped together when there is none.
     */
    override fun onResume() {
        super.onResume()

        getValidatedActivity()?.let { activity ->
            presenter.subscribe()
            // A new manager is needed here because onPause unbound the previous one.
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(activity)

            presenter.fetchHomeNavigation()
            AppAnalytics.getInstance(activity).trackPageView("home")

            // On later resumes the adapter may hold the old tab manager and stale rows, so it gets
            // the new manager and each visible holder is refreshed.
            if (isFirstRun) {
                isFirstRun = false
            } else {
                adapter?.let {
                    it.customTabsManager = customTabsManager
                    for (position in 0 until it.itemCount) {
                        // Returns null for positions that are not laid out, so only on-screen
                        // holders that are BaseViewHolder get refresh(). With 10 items and rows 0
                        // to 3 visible, only those four can refresh.
                        val holder = recycler_view_shop_landing.findViewHolderForAdapterPosition(position)
                        if (holder is BaseViewHolder) {
                            holder.refresh()
                        }
                    }
                }
            }

            setUpToolBar()
        }

    }

    private fun initViews() {
        // On a recreated view the existing adapter, or null on first creation, is attached again;
        // refreshAdapter supplies it later.
        recycler_view_shop_landing.layoutManager = LinearLayoutManager(context)
        recycler_view_shop_landing.adapter = adapter
        // Caps how many spare holders of each view type the pool keeps, e.g. at most one RELEASES
        // holder and three BROWSE holders are cached for reuse.
        recycler_view_shop_landing.recycledViewPool.setMaxRecycledViews(ShopLandingRecyclerViewAdapter.RELEASES, 1)
        recycler_view_shop_landing.recycledViewPool.setMaxRecycledViews(ShopLandingRecyclerViewAdapter.SEARCH, 2)
        recycler_view_shop_landing.recycledViewPool.setMaxRecycledViews(ShopLandingRecyclerViewAdapter.BROWSE, 3)
        recycler_view_shop_landing.recycledViewPool.setMaxRecycledViews(ShopLandingRecyclerViewAdapter.DEEP_LINK, 1)

        getValidatedActivity()?.let {
            // The scanner icon is only shown when scan-and-learn is on; otherwise it keeps the
            // visibility set in the layout.
            if (isScanLearn(it)) {
                iv_bar_code_scanner.visibility = View.VISIBLE
            }
        }
        // Cached into fields so the presenter callbacks getCurrentPromoItem and
        // setCurrentPromoItem can reach the pager.
        promotionsPager = promotions_pager
        frameLayoutShimmer = frame_layout_shimmer

        promo_chevron_left.setOnClickListener {
            presenter.showPreviousPromo()
        }

        iv_bar_code_scanner.setOnClickListener {
            // The attached check runs at tap time, since the fragment may have detached after the
            // listener was set.
            if (isAttached()){
                getBaseActivity()?.let { activity ->
                    presenter.sendUserTapsScanEvent()
                    // The tap is reported to analytics through the presenter before the camera
                    // permission flow starts.
                    BarcodeUtils.showCameraPermission(activity, isAttached())
                }
            }

        }

        promo_chevron_right.setOnClickListener {
            presenter.showNextPromo()
        }
        setupAgreementBottomSheet()
    }

    /**
     * Each call builds a new PromoAdapter and resets the pager to the first banner, dropping any
     * earlier position.
     */
    override fun setupPromotions(promoBannersInfo: PromoBannersInfo, showArrows: Boolean) {
        if (isAttached()) {
            layout_promo_banner.visibility = View.VISIBLE

            setupArrows(showArrows)

            activity?.let {
                val promoAdapter = PromoAdapter(promoBannersInfo.promoBannerList, object : PromoAdapter.PromoAdapterListener {
                    override fun onPromoClicked() {
                        // The pager position is read at click time, so the description belongs to
                        // the banner currently shown.
                        presenter.getPromotionsDescription(promotionsPager.currentItem)
                    }
                }, it)
                promotionsPager.adapter = promoAdapter
                promotionsPager.currentItem = 0
            }
        }
    }

    /**
     * The presenter uses this together with setCurrentPromoItem to step through banners with the
     * chevrons and the promo timer.
     */
    override fun getCurrentPromoItem(): Int {
        return promotionsPager.currentItem
    }

    override fun setCurrentPromoItem(currentPosition: Int) {
        promotionsPager.currentItem = currentPosition
    }


    /**
     * Attaches the pager's start and end either to the chevrons or to the padding views, and shows
     * only the pair it is attached to, so the pager width changes with the arrows.
     */
    private fun setupArrows(showArrows: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout_promo_banner)

        if (showArrows) {
            constraintSet.connect(promotions_pager.id, ConstraintSet.START, promo_chevron_left.id, ConstraintSet.END)
            constraintSet.connect(promotions_pager.id, ConstraintSet.END, promo_chevron_right.id, ConstraintSet.START)
            constraintSet.applyTo(layout_promo_banner)
            promo_chevron_left.visibility = View.VISIBLE
            promo_chevron_right.visibility = View.VISIBLE
            promo_padding_left.visibility = View.GONE
            promo_padding_right.visibility = View.GONE
        } else {
            constraintSet.connect(promotions_pager.id, ConstraintSet.START, promo_padding_left.id, ConstraintSet.END)
            constraintSet.connect(promotions_pager.id, ConstraintSet.END, promo_padding_right.id, ConstraintSet.START)
            constraintSet.applyTo(layout_promo_banner)
            promo_chevron_left.visibility = View.GONE
            promo_chevron_right.visibility = View.GONE
            promo_padding_left.visibility = View.VISIBLE
            promo_padding_right.visibility = View.VISIBLE
        }
    }

    /**
     * Showing the shimmer also hides the error card and the list. Hiding it removes only the
     * shimmer; the list becomes visible again only in refreshAdapter.
     */
    override fun showProgressBar(show: Boolean) {
        if (isAttached()) {
            if (show) {
                info_card_error.visibility = View.GONE
                recycler_view_shop_landing.visibility = View.GONE
                frameLayoutShimmer.visibility = View.VISIBLE
            } else {
                frameLayoutShimmer.visibility = View.GONE
            }
        }
    }

    interface OnShopLandingFragmentInteractionListener {
        /**
         * hasCurrentReleases defaults to false, so a caller that passes only the first argument
         * asks for upcoming releases alone.
         */
        fun showMoreReleases(hasUpcomingReleases: Boolean, hasCurrentReleases: Boolean = false)
    }

    /**
     * setHasOptionsMenu makes the framework call onCreateOptionsMenu and onPrepareOptionsMenu for
     * this fragment.
     */
    private fun setUpToolBar() {
        if (isAttached()){
            getBaseActivity()?.setupToolbar(toolbar,count_down_timer, false)
            setHasOptionsMenu(true)
            toolbarEnableLogo()
            cl_search_view.setOnClickListener {
                // Opens search without any query, sort or title extras, unlike
                // showProductSearchView.
                context?.startActivity(Intent(context, ProductSearchActivity::class.java))
            }
        }
    }

    override fun updateForPreferredStore(preferredStoreDB: PreferredStoreDB) {
        if (isAttached()){
            // Both store updates go through the presenter; a null store stands for "no preferred
            // store".
            presenter.updateMyStoreView(preferredStoreDB)
        }
    }

    override fun updateForNoPreferredStore() {
        if (isAttached()){
            presenter.updateMyStoreView(null)
        }
    }

    override fun goToStoreLocator() {
        val intent = Intent(context, StoreLocatorActivity::class.java)
        // Tells the store locator that it was opened from preferences.
        intent.putExtra("STORE_LOCATOR_FROM_PREFERENCES", true)
        startActivity(intent)
    }

    override fun goToSelectedStorePLP(storeId: String?) {
        getValidatedActivity()?.let {
            startActivity(ProductSearchFragment.shopStoreInventoryIntent(it, storeId))
        }
    }

    override fun onLearnMoreClicked() {
        getValidatedActivity()?.let { activity->
            var systemUrl = WebService.getBaseUrl(activity)
            systemUrl += getString(R.string.url_learn_more).formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(activity))))
            // Signed-in users get the in-app web view and others a custom tab; both use the same
            // title.
            if (WebService.isAuthenticated(activity)) {
                showWebView(activity, systemUrl, getString(R.string.generic_loyalty_welcome_to_flx_title),
                    false, true, null)
            } else {
                customTabsManager.showUrl(activity,systemUrl,getString(R.string.generic_loyalty_welcome_to_flx_title))
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Menu item visibility depends on the activity, so it is recalculated every time the menu
        // is prepared.
        getValidatedActivity()?.let { activity ->
            ToolBarUtils.setupToolbarItemVisibility(menu, activity)

            // search view is hidden on "fleu" builds without native search
            if ("footaction" == "fleu") {
                if (!(activity.isFeatureDCTNativeSearchCountry() || isFeatureDCTNativeCountry(activity))) {
                    cl_search_view.visibility = View.GONE
                }
            }
        }
    }

    override fun onPause() {
        // Glide's memory cache is cleared and the tab service is unbound only when a validated
        // activity exists; the timer is stopped in every case.
        getValidatedActivity()?.let { activity ->
            Glide.get(activity).clearMemory()
            customTabsManager.unbindService(activity)
        }

        // Stops promo rotation while the screen is not visible; onResume does not restart it
        // directly, but refreshAdapter calls getPromo again.
        presenter.removePromoTimer()
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so showMoreReleases after detach does nothing instead of reaching the old host.
        onShopLandingFragmentInteractionListener = null
        // Stops the timer again on detach, so it also stops on a detach that was not preceded by
        // onPause.
        presenter.removePromoTimer()
    }

    /**
     * Link span for the policy text: a tap opens the URL in a custom tab titled with the link
     * label, and the label is drawn bold medium in the accent color without underline.
     */
    private fun getClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                customTabsManager.showUrl(
                    context,
                    clickableStringURL,
                    title
                )
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // Does not call super, so without a validated activity the paint is left exactly
                // as it was, with no link color or underline.
                getValidatedActivity()?.let { validatedActivity ->
                    textPaint.apply {
                        typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)
                        color = ContextCompat.getColor(validatedActivity, R.color.borderless_button_accent)
                        isUnderlineText = false
                    }
                }
            }
        }
    }

    private fun setupAgreementBottomSheet() {
        context?.let { context ->
             agreementBottomSheetBehavior = BottomSheetBehavior.from(fl_terms_bottom_sheet)
            if (PolicyUpdateUtil.shouldShowPolicyAgreementSheet(context)) {
                PolicyUpdateUtil.trackPageViewWhenPolicyUpdateDisplay(context)
                // When an update is pending, the sheet opens collapsed and tracks a page view.
                agreementBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                // These two strings are the visible link labels put into the message; the real
                // targets come from HelpURL.
                val tosURL = getString(R.string.generic_terms_of_use)
                val privacyPolicyUrl = getString(R.string.help_privacy_statement)
                val fullString =
                    getString(R.string.policy_agreement_updates_message).formatWithMap(
                        mapOf(StringResourceTokenConstants.TERMS_OF_USE to tosURL,
                            StringResourceTokenConstants.PRIVACY_STATEMENT to privacyPolicyUrl))
                val ss = SpannableStringBuilder(fullString)
                // Each span covers the first place its label occurs in the formatted message. For
                // "Read Terms and Privacy" with the label "Terms", the span runs from 5 to 10.
                ss.setSpan(getClickableSpan(tosURL, HelpURL.getTermsOfUse(context)),
                    fullString.indexOf(tosURL),
                    fullString.indexOf(tosURL) + tosURL.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(getClickableSpan(privacyPolicyUrl, HelpURL.getPrivacyPolicy(context)),
                    fullString.indexOf(privacyPolicyUrl),
                    fullString.indexOf(privacyPolicyUrl) + privacyPolicyUrl.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_terms_update_message.text = ss
                // LinkMovementMethod is what lets the text view pass taps to the ClickableSpans.
                tv_terms_update_message.movementMethod = LinkMovementMethod.getInstance()
                btn_terms_updates_agree.setOnClickListener {
                    PolicyUpdateUtil.userAgreedToPolicyUpdate(context)
                    // The hidden state needs a hideable sheet, so the flag is set before the state
                    // in both branches.
                    agreementBottomSheetBehavior?.let { it.isHideable = true }
                    agreementBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                agreementBottomSheetBehavior?.let { it.isHideable = true }
                agreementBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Keeps the arrow icon in step with the sheet's later state changes.
            agreementBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    agreementSheetBehavior(newState)
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /**
     * Points the arrow down when the sheet is expanded and up when it is collapsed; dragging,
     * settling and hidden states leave the icon as it was.
     */
    private fun agreementSheetBehavior(state: Int) {
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            getValidatedActivity()?.let {
                iv_arrow.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_arrow_down_24dp))
            }
        } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            getValidatedActivity()?.let {
                iv_arrow.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_arrow_up_24dp))
            }
        }
    }

}
