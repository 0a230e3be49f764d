/*
 * Shows the shop screen as a tab bar over a pager, with one page for each HomeNavWS item that the
 * presenter passes to updateShopNavigation. onCreate builds a ShopPresenter, but the presenter
 * field is set only through setPresenter. onViewCreated then requests the navigation, and onResume
 * subscribes the presenter. The first selected tab comes from the index that newInstance stores in
 * the arguments, and ShopTabListener restyles tabs and tracks page views on later selections. The
 * loading, error and content states switch the shimmer, error card, search bar and tab bar on and
 * off.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.utils.BarcodeUtils
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativeCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativeSearchCountry
import com.pelvarel.mobileapp.universalapplication.utils.isScanLearn
import com.pelvarel.mobileapp.universalapplication.utils.ToolBarUtils
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.android.synthetic.main.fragment_shop.*
import kotlinx.android.synthetic.main.tab_accent_selected.view.*

class ShopFragment : BaseFragment(), ShopContract.View {
    companion object {
        private const val SELECTED_SHOP_TAB_INDEX_KEY = "selected_shop_tab_index_key"

        /**
         * updateShopNavigation reads this index back and resets it to 0 when it is past the end of
         * the list.
         */
        fun newInstance(shopTabSelectedIndex: Int): ShopFragment {
            // Fragments should be instantiated using arguments
            val fragment = ShopFragment()
            val args = Bundle()
            args.putInt(SELECTED_SHOP_TAB_INDEX_KEY, shopTabSelectedIndex)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var presenter: ShopContract.Presenter
    // Replaced by a new instance on each onResume, after onPause has unbound the previous one.
    private var customTabsManager: CustomTabsManager = CustomTabsManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not kept here.
        application?.let { ShopPresenter(it, this) }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        activity?.let { activity ->
            baseActivity?.let { baseActivity ->
                ToolBarUtils.setUpToolBarMenuItem(menu, inflater, activity, baseActivity, customTabsManager)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_shop, container, false)

    // Clears Glide's in-memory image cache and unbinds the custom tabs service before the base
    // pause runs.
    override fun onPause() {
        validatedActivity?.let {
            Glide.get(it).clearMemory()
            customTabsManager.unbindService(it)
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        validatedActivity?.let {
            ToolBarUtils.setupToolbarItemVisibility(menu, it)
            // In the fleu flavor, the search bar is hidden when the country has neither the native
            // search feature nor the native feature. updateShopNavigation shows the bar and then
            // invalidates the menu, so this rule is applied again after each load.
            if (BuildConfig.FLAVOR.equals("fleu")) {
                if (!isFeatureDCTNativeSearchCountry(it) && !isFeatureDCTNativeCountry(it)) {
                    cl_search_view.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        initToolBar()
        validatedActivity?.let { activity ->
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(activity)
            // The stored flag makes the cart count request run once: it is cleared before the
            // presenter call, so later resumes skip the request while the flag stays false.
            if(BuildConfig.FLAVOR.equals("fleu"))
                if (isFeatureDCTNativePDPCountry(activity) &&
                    WebServiceSharedPrefManager(activity).getGetCartCount()) {
                    WebServiceSharedPrefManager(activity).setGetCartCount(false)
                    presenter.getCartCount()
                }
        }
    }

    private fun initToolBar() {
        if (isAttached()) {
            baseActivity?.setupToolbar(toolbar, count_down_timer, false)
            toolbarEnableTitle(R.string.generic_shop)
            // Lets the system call onCreateOptionsMenu, which builds the toolbar items through
            // ToolBarUtils.
            setHasOptionsMenu(true)
            cl_search_view.setOnClickListener {
                validatedActivity?.let { startActivity(Intent(it, ProductSearchActivity::class.java)) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested here, before onResume subscribes the presenter.
        presenter.fetchShopNavigation()

        context?.let { context ->
            if (isScanLearn(context)) {
                iv_bar_code_scanner.visibility = View.VISIBLE
                iv_bar_code_scanner.setOnClickListener {
                    if (isAttached()) {
                        presenter.sendUserTapsScanEvent()
                        baseActivity?.let { BarcodeUtils.showCameraPermission(it, isAttached()) }
                    }
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShopContract.Presenter
    }

    // An unexpected error shows the generic message with a retry button and an image, while an
    // expected one shows only the given text. Tapping the card hides it and fetches again; search
    // and tabs stay hidden until updateShopNavigation shows them.
    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        if (isAttached()) {
            info_card_error.visibility = View.VISIBLE
            cl_search_view.visibility = View.GONE
            tab_layout.visibility = View.GONE
            info_card_error.setText(if (unexpected) getString(R.string.generic_error_message) else errorMessage)
            info_card_error.setButtonText(getString(R.string.generic_try_again))
            info_card_error.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
            info_card_error.setImageVisibility(if (unexpected) View.VISIBLE else View.GONE)
            info_card_error.setOnClickListener {
                info_card_error.visibility = View.GONE
                presenter.fetchShopNavigation()
            }
        }
    }

    override fun showProgressBar(show: Boolean) {
        if (isAttached()) {
            // Showing the shimmer hides any error card, but hiding the shimmer leaves the other
            // views unchanged.
            if (show) {
                info_card_error.visibility = View.GONE
                frame_layout_shimmer.visibility = View.VISIBLE
            } else {
                frame_layout_shimmer.visibility = View.GONE
            }
        }
    }

    override fun updateShopNavigation(shopNavList: List<HomeNavWS>) {
        validatedActivity?.let { activity ->
            tab_layout.visibility = View.VISIBLE
            cl_search_view.visibility = View.VISIBLE
            activity.invalidateOptionsMenu()
            // getInt returns 0 when the key is absent, and an index past the list is reset; for
            // example, a stored 4 with three items becomes 0.
            var shopTabSelectedIndex = arguments?.getInt(SELECTED_SHOP_TAB_INDEX_KEY) ?: 0
            if (shopTabSelectedIndex >= shopNavList.size) shopTabSelectedIndex = 0
            view_pager.adapter = ShopPagerAdapter(shopNavList, activity)
            // Attaching the mediator creates one tab per adapter page, titled with that item's
            // name.
            TabLayoutMediator(tab_layout, view_pager) { tab, position -> tab.text = shopNavList[position].name }.attach()

            val tabsCount = tab_layout.tabCount
            if (tabsCount > 0) {
                // Each tab's title moves into a custom text view so that the listener can restyle
                // it. Only the chosen tab is made bold, coloured and tracked here, because no
                // listener is registered yet.
                for (i in 0 until tabsCount) {
                    tab_layout.getTabAt(i)?.apply {
                        val tabView = LayoutInflater.from(context).inflate(R.layout.tab_accent_selected, null)
                        setCustomView(tabView.tv_text)
                        tabView.tv_text.text = text
                        if (i == shopTabSelectedIndex) {
                            tabView.tv_text.setTypeface(null, Typeface.BOLD)
                            shopNavList[shopTabSelectedIndex].trackingId?.let {
                                val instance = AppAnalytics.getInstance(requireContext())
                                instance.trackPageView("shop-#{analyticsTag}".formatWithMap(mapOf("analyticsTag" to it)))
                            }
                            tabView.tv_text.setTextColor(ContextCompat.getColor(activity, R.color.tab_accent_selected_color))
                        }
                    }
                }
            }

            // Registered before the pager moves to the chosen page, so later tab changes,
            // including any caused by that move, go through the listener.
            tab_layout.addOnTabSelectedListener(ShopTabListener(shopNavList, activity, this))

            view_pager.currentItem = shopTabSelectedIndex
        }
    }
}
