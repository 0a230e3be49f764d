/*
 * Shows a release calendar as tabbed pages in a ViewPager2, with tab labels taken from
 * ReleaseCalendarStateAdapter and linked to a TabLayout by a TabLayoutMediator. As the
 * ReleaseCalendarContract view, the fragment subscribes its presenter in onResume and asks it for
 * the calendar with the current brand filters. The overrides updateList, showProgressBar and
 * showErrorCard then route results into the pager, the shimmer frame or the error card. Filters go
 * to ReleaseCalendarFilterActivity with startActivityForResult and come back into selectedFilters,
 * which the next fetch uses. Deep link arguments can preselect a tab and hand a product id or sku
 * to the adapter.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter.ReleaseCalendarFilterActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.ToolBarUtils
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.fragment_release_calendar.*

@Suppress("TooManyFunctions")
class ReleaseCalendarFragment : BaseFragment(), ReleaseCalendarContract.View {
    // Stays null until onViewCreated builds it; every use goes through a safe call, so calls made
    // before then do nothing.
    private var sectionsStateAdapter: ReleaseCalendarStateAdapter? = null
    // Starts empty and goes to the filter screen as the current selection. If a result has no
    // list, this becomes null, and getReleaseCalendar then skips the fetch.
    private var selectedFilters: ArrayList<String>? = ArrayList()
    // Replaced with a fresh instance on each onResume; onPause unbinds whichever instance is
    // current.
    private var customTabsManager = CustomTabsManager()
    // Only setPresenter assigns this field; onResume uses it, so reading it before the assignment
    // throws UninitializedPropertyAccessException.
    lateinit var presenter: ReleaseCalendarContract.Presenter

    companion object {
        /**
         * Argument key holding the page index that selectTab switches to.
         */
        private const val ARGUMENT_MY_RELEASES_TAB_KEY = "arg_myreleases_tab"
        /**
         * Builds the fragment without an arguments bundle, so selectTab and the deep link block in
         * onViewCreated skip their work unless arguments are set later.
         */
        fun newInstance() =
            ReleaseCalendarFragment()
    }

    private fun initToolbar() {
        // Guards the synthetic toolbar views, which only resolve while the fragment is attached.
        if (isAttached()) {
            toolbar.setTitle(R.string.release_calendar_title)
            toolbar.contentDescription = getString(R.string.release_calendar_title_a11y)
            getBaseActivity()?.setupToolbar(toolbar, count_down_timer, false)
        }
    }

    private fun initialTabLayout() {
        val tabLayout = tab_layout
        val viewPager = view_pager

        // Attach needs the pager adapter to be set already, so onViewCreated assigns it before
        // calling this method.
        TabLayoutMediator(tabLayout, viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tab.text = sectionsStateAdapter?.getPageTitle(position).toString()
            }
        }).attach()
        // The mediator creates one tab per adapter page during attach, so the loop covers every
        // page; with three pages it restyles indices 0 to 2.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                val view: View = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
                // The inflated text view becomes the custom view. The listener below casts
                // customView back to AppCompatTextView to switch between bold and normal.
                tab.customView = view.findViewById<AppCompatTextView>(R.id.tv_text)
                view.findViewById<AppCompatTextView>(R.id.tv_text).text = tab.text
                // Tab 0 starts bold because it is the page shown first; later changes go through
                // the listener.
                if (i == 0) {
                    view.findViewById<AppCompatTextView>(R.id.tv_text).setTypeface(null, Typeface.BOLD)
                }
            }
        }
        val listener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as AppCompatTextView?)?.setTypeface(null, Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as AppCompatTextView?)?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }
        tabLayout.addOnTabSelectedListener(listener)
    }

    private fun onFilterClicked() {
        // Copies the presenter's brand names and images into new ArrayLists so they can be put
        // into the intent as extras.
        val releaseCalendarFilterList = ArrayList(presenter.brandList)
        val releaseCalendarFilterListImages = ArrayList(presenter.brandImagesList)
        val filterActivityIntent = Intent(context, ReleaseCalendarFilterActivity::class.java)
        filterActivityIntent.putExtra(
            ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST,
            releaseCalendarFilterList
        )
        filterActivityIntent.putExtra(
            ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_SELECTED,
            selectedFilters
        )
        filterActivityIntent.putExtra(
            ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_IMAGES,
            releaseCalendarFilterListImages
        )
        // The result comes back in onActivityResult under the same request code.
        startActivityForResult(
            filterActivityIntent,
            ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_REQUEST_CODE
        )
    }

    private fun selectTab() {
        if (arguments != null) {
            // A launched-item deep link opens its own page in onViewCreated, so this method leaves
            // the tab alone in that case.
            val tabToSelect: Int? = if (arguments?.getString("deeplink_launched_item").isNullOrBlank()) {
                arguments?.getInt(ARGUMENT_MY_RELEASES_TAB_KEY, 0)
            } else {
                null
            }

            // Posting waits until the pager has laid out its adapter pages, so the switch is not
            // lost. With no stored key the value is 0, the first tab. A launched-item deep link
            // picks its own page below, so nothing is posted then.
            tabToSelect?.let { tabInt ->
                view_pager?.post { view_pager?.setCurrentItem(tabInt, true) }
            }
        }
    }

    private fun writeAnalyticsTagReleaseToggleEvent(toggle: String) {
        validatedActivity?.apply {
            val eMap = HashMap<String, String>()
            // The page title the user switched to is sent under this key with the
            // Release_Toggle_Event event.
            eMap["eVar58"] = toggle
            AppAnalytics.getInstance(this).trackEvent("Release_Toggle_Event", eMap)
        }
    }

    fun getReleaseCalendar(isProgress: Boolean) {
        // With null filters no request is made; an empty list is still sent.
        selectedFilters?.let { presenter.getReleaseCalendar(it, isProgress) }
    }

    override fun navigateToUpcomingPdp(product: ReleaseCalendarProductWS) {
        // Does nothing without a context. The model built from the product goes to PDPActivity
        // under PDP_MODEL_KEY.
        context?.let {
            val pdpModel = ReleaseCalendarUtils.constructPdpModel(it, product)
            Intent(activity, PDPActivity::class.java).apply {
                this.putExtra("PDP_MODEL_KEY", pdpModel)
                activity?.startActivity(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stores the new selection only. Android calls onActivityResult before onResume, and
        // onResume runs the fetch with it.
        if (requestCode == ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            selectedFilters = data?.extras?.getStringArrayList(ReleaseCalendarFilterActivity.RELEASE_CALENDAR_FILTER_LIST_SELECTED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not kept here; the field gets its value only through setPresenter.
        application?.let { ReleaseCalendarPresenter(it, this) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val activity = activity
        val baseActivity = baseActivity
        if (activity != null && baseActivity != null) {
            ToolBarUtils.setUpToolBarMenuItem(
                menu,
                inflater,
                activity,
                baseActivity,
                customTabsManager,
                R.menu.menu_release_calendar
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_release_calendar, container, false)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> popFragment()
            R.id.action_filter -> onFilterClicked()
        }
        // Hands every item to super, including the home and filter items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        validatedActivity?.apply {
            // Clears Glide's memory cache and releases the custom tabs binding; onResume sets both
            // up again.
            Glide.get(this).clearMemory()
            customTabsManager.unbindService(this)
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        context?.let {
            ToolBarUtils.setupToolbarItemVisibility(menu, it)
        }
    }

    override fun onResume() {
        super.onResume()
        initToolbar()
        // presenter.subscribe runs before getReleaseCalendar, so the presenter is active before
        // the fetch it serves.
        AppAnalytics.getInstance(requireContext()).trackPageView("release_calendar")
        presenter.subscribe()
        validatedActivity?.apply {
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(this)
            if ("footaction" == "fleu" && isFeatureDCTNativePDPCountry(this) && WebServiceSharedPrefManager(
                    this
                ).getGetCartCount()
            ) {
                WebServiceSharedPrefManager(this).setGetCartCount(false)
                presenter.getCartCount()
            }
        }
        // Passing true asks for the progress state during the fetch. The error card's retry passes
        // false.
        getReleaseCalendar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        validatedActivity?.apply {
            val context: Context? = context
            val applicationContext: Context? = context?.applicationContext
            sectionsStateAdapter = if (context != null && applicationContext != null) {
                ReleaseCalendarStateAdapter(this, applicationContext)
            } else {
                null
            }
            // Keeps up to three pages on each side of the current one alive while swiping.
            view_pager.offscreenPageLimit = 3
            view_pager.adapter = sectionsStateAdapter
            view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Records a toggle event each time a page becomes selected, with its title as
                    // the value.
                    writeAnalyticsTagReleaseToggleEvent(sectionsStateAdapter?.getPageTitle(position).toString())
                }
            })
            // Must follow the adapter assignment above, because TabLayoutMediator.attach throws
            // when the pager has no adapter.
            initialTabLayout()
            setHasOptionsMenu(true)
            selectTab()

            if (arguments != null) {
                // Both keys default to an empty string, which isNotNullOrBlank treats as absent.
                val upcomingItem: String? = arguments?.getString("deeplink_upcoming_item", "")
                val launchedItem: String? = arguments?.getString("deeplink_launched_item", "")
                if (upcomingItem.isNotNullOrBlank()) {
                    // Passes the upcoming product id on to the adapter's pages.
                    context?.let { sectionsStateAdapter?.setProductId(it, upcomingItem.toString()) }
                }
                if (launchedItem.isNotNullOrBlank()) {
                    if ("footaction" == "fleu") {
                        view_pager.setCurrentItem(2, true)
                    } else {
                        view_pager.setCurrentItem(1, true)
                    }

                    // After switching to the launched page, the sku is passed on to the adapter.
                    context?.let { sectionsStateAdapter?.setSku(it, launchedItem.toString()) }
                }
            }
        }
    }

    override fun showErrorCard(errorMessage: String, hasErrorImageAndButton: Boolean) {
        if (isAdded) {
            view_pager?.visibility = View.GONE
            info_card_error.visibility = View.VISIBLE
            // With hasErrorImageAndButton true, the generic message replaces the one passed in,
            // and the button and image are shown.
            info_card_error.setText(if (hasErrorImageAndButton) getString(R.string.generic_error_message) else errorMessage)
            info_card_error.setButtonVisibility(if (hasErrorImageAndButton) View.VISIBLE else View.GONE)
            info_card_error.setImageVisibility(if (hasErrorImageAndButton) View.VISIBLE else View.GONE)
            // Tapping the card hides it, shows the pager again and fetches once more, with false
            // for progress.
            info_card_error.setOnClickListener {
                info_card_error.visibility = View.GONE
                view_pager?.visibility = View.VISIBLE
                getReleaseCalendar(false)
            }
        }
    }

    override fun showProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            info_card_error?.visibility = View.GONE
            frame_layout_shimmer?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the pager's layout space while the shimmer shows.
            view_pager?.visibility = View.INVISIBLE
        } else {
            frame_layout_shimmer?.visibility = View.GONE
            view_pager?.visibility = View.VISIBLE
        }
    }

    override fun updateList(position: Int, list: List<ReleaseCalendarProductWS>) {
        sectionsStateAdapter?.updateForList(position, list)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if the presenter is not a
        // ReleaseCalendarContract.Presenter.
        this.presenter = presenter as ReleaseCalendarContract.Presenter
    }
}
