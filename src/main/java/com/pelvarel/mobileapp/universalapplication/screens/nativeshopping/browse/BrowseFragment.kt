/*
 * Shows navigation sections passed in the fragment arguments as a two-column grid with section
 * headers, and opens a tapped item as a product search screen, an in-app web view or a custom tab.
 * onCreate builds the item adapter and the sectioned adapter that wraps it, and onViewCreated
 * attaches them to the grid. getArgumentsData then reads the title and sections, and
 * updateSections flattens them into one item list plus header positions. onResume sets up the
 * toolbar, subscribes the presenter and creates customTabsManager, which onPause unbinds, so item
 * clicks and onPause depend on onResume having run first.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentBrowseBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.helpcontact.HelpActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.ToolBarUtils
import com.pelvarel.mobileapp.universalapplication.utils.isCategoryCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter

class BrowseFragment : BaseFragment(), BrowseContract.View, BrowseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Assigned only through setPresenter; the BrowsePresenter built in onCreate is not stored
     * here.
     */
    private lateinit var presenter: BrowseContract.Presenter
    private var _binding: FragmentBrowseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var title = ""
    private var categoryName = ""
    private var sections: List<HomeNavSectionWS> = ArrayList()
    private var browseRecyclerViewAdapter: BrowseRecyclerViewAdapter? = null
    private var sectionedAdapter: SimpleSectionedRecyclerViewAdapter? = null
    /**
     * Created again on every onResume and unbound in onPause, so it is never reused across pause
     * and resume.
     */
    private lateinit var customTabsManager: CustomTabsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application?.let {
            BrowsePresenter(it, this)
        }
        // Built in onCreate so the adapters outlive view recreation and exist before onViewCreated
        // attaches sectionedAdapter; the null checks inside stop duplicates.
        setupAdapters()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val activity = activity
        val baseActivity = getBaseActivity()
        if (activity != null && baseActivity != null) {
            ToolBarUtils.setUpToolBarMenuItem(
                menu,
                inflater,
                activity,
                baseActivity,
                customTabsManager,
                R.menu.menu_search_and_cart
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    /**
     * An item with a path opens a URL built from the base URL; an item without one either starts a
     * product search, in category countries, or opens its category as a URL.
     */
    override fun onItemClicked(item: HomeNavSectionItemWS) {
        val activity = getValidatedActivity() ?: return
        val baseUrl = WebService.getBaseUrl(activity)
        item.path?.let { path ->
            var siteUrl = baseUrl
            // Avoids a double slash at the join: a base ending in a slash and a path starting with
            // one are joined with a single slash.
            if (path.startsWith("/")) {
                siteUrl = siteUrl?.removeSuffix("/")
            }
            siteUrl = siteUrl + path

            if (isCategoryCountry(activity)) {
                showWebView(activity, siteUrl, item.name, false, true, null, null)
            } else {
                customTabsManager.showUrl(activity, siteUrl, siteUrl, false, true, false)
            }
        } ?: run {
            if (isCategoryCountry(activity)) {
                val intent = Intent(activity, ProductSearchActivity::class.java)
                item.category?.let {
                    val category = it.replace(".html", "")
                    // For the fleu flavour only the part after the last "category/" is sent: a
                    // category ending "x/category/shoes.html" becomes "x/category/shoes" after the
                    // extension is dropped, then "category/shoes", then "shoes". A category with
                    // no "category/" is left as is.
                    if (BuildConfig.FLAVOR == "fleu") {
                        intent.putExtra(
                            "PRODUCT_SEARCH_CATEGORY",
                            category.replaceBeforeLast("category/", "").replace("category/", "")
                        )
                    } else {
                        intent.putExtra("PRODUCT_SEARCH_CATEGORY", category)
                    }
                } ?: run {
                    // With no category the item is searched by its query, and the sort falls back
                    // to SORT_RELEVANCE when the item's sort is null or blank.
                    intent.putExtra("PRODUCT_SEARCH_QUERY", item.query)
                    if (item.sort.isNotNullOrBlank()) {
                        intent.putExtra("PRODUCT_SEARCH_QUERY_SORT", item.sort)
                    } else {
                        intent.putExtra(
                            "PRODUCT_SEARCH_QUERY_SORT",
                            SORT_RELEVANCE
                        )
                    }
                }
                // categoryName is the browse title stored by updateSections, so a title "Women"
                // and an item "Dresses" give the screen title "Women Dresses".
                if (categoryName.isNotNullOrBlank()) {
                    intent.putExtra(
                        "PRODUCT_SEARCH_QUERY_TITLE",
                        "$categoryName ${item.name}"
                    )
                } else {
                    intent.putExtra("PRODUCT_SEARCH_QUERY_TITLE", item.name)
                }

                startActivity(intent)
            } else {
                var masterUrl = baseUrl
                // Same slash handling as the path branch, applied to the category string.
                if (item.category?.startsWith("/").nullSafe()) {
                    masterUrl = masterUrl?.removeSuffix("/")
                }
                masterUrl += item.category
                customTabsManager.showUrl(activity, masterUrl as String, masterUrl as String, false, true, false)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is returned for every item, including the ones handled here.
        val activity = getValidatedActivity() ?: return super.onOptionsItemSelected(item)
        binding.run {
            when (item.itemId) {
                android.R.id.home -> {
                    popFragment()
                }
                R.id.menu_help -> {
                    startActivity(Intent(activity, HelpActivity::class.java))
                }
                R.id.menu_store_locator -> {
                    startActivity(Intent(activity, StoreLocatorActivity::class.java))
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrowseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two columns per row; updateSections pads each section so its item count is even.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerViewBrowse.layoutManager = gridLayoutManager
        binding.recyclerViewBrowse.adapter = sectionedAdapter

        // Get params from arguments
        getArgumentsData()

        // Enables the callbacks that build and prepare the search-and-cart menu.
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        customTabsManager.unbindService(context)
        super.onPause()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if given a presenter that is not a BrowseContract.Presenter.
        this.presenter = presenter as BrowseContract.Presenter
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        context?.let {
            // Applies the shared toolbar visibility rules each time the menu is prepared.
            ToolBarUtils.setupToolbarItemVisibility(menu, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing below runs without a validated activity, and customTabsManager then stays unset.
        getValidatedActivity()?.let {
            initToolbar()
            // Start presenter
            presenter.subscribe()

            AppAnalytics.getInstance(it).trackPageView("shop_category")

            // The cart count is refreshed only for the fleu flavour in a feature country, and only
            // when the stored flag is set.
            val cartCountTemp =
                if (BuildConfig.FLAVOR == "fleu" && isFeatureDCTNativePDPCountry(it)) {
                    WebServiceSharedPrefManager(it).getGetCartCount()
                } else false
            if (cartCountTemp) {
                // The flag is cleared before the request, so each time it is set it triggers at
                // most one refresh.
                WebServiceSharedPrefManager(it).setGetCartCount(false)
                presenter.getCartCount()
            }
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(context)
        }
    }

    private fun getArgumentsData() {
        arguments?.let {
            // Sections are read only when the title is non-blank; missing sections then become an
            // empty list.
            if (it.getString(BROWSE_TITLE).isNotNullOrBlank()) {
                title = it.getString(BROWSE_TITLE) ?: ""
                val localSections = it.getParcelableArrayList<HomeNavSectionWS>(BROWSE_SECTIONS) ?: ArrayList()
                sections = localSections
                updateSections(title, localSections)
            }
        }
    }

    private fun initToolbar() {
        getValidatedActivity()?.let {
            binding.layoutAppbar.run {
                toolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp)
                toolbar.toolbar.navigationContentDescription =
                    getString(R.string.generic_navigate_up_a11y)
                getBaseActivity()?.setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, true)
                if (title.isNotNullOrBlank()) {
                    // In the kids flavour the title is lowercased with the app's locale and stored
                    // back, so later resumes lowercase an already lowercase title.
                    if (BuildConfig.FLAVOR == "kids") {
                        title = title.lowercase(LocaleUtils.getLocaleEncode(it))
                    }
                    toolbarEnableTitle(title)
                }
            }
        }
    }

    /**
     * Header positions are indexes into the flat list. For two sections, A with 3 items and B with
     * 2, A's header is at 0, then a blank entry, 3 items and a pad (count 5); B's header is at 5,
     * then a blank entry and 2 items (count 8). A single section gets no headers and no blank
     * entry.
     */
    private fun updateSections(title: String, sections: List<HomeNavSectionWS>?) {
        categoryName = title
        val list: MutableList<SimpleSectionedRecyclerViewAdapter.Section> = mutableListOf()
        val items: MutableList<HomeNavSectionItemWS> = mutableListOf()
        sections?.forEach { item ->
            if (sections.size > 1) {
                list.add(SimpleSectionedRecyclerViewAdapter.Section(items.count(), item.name.toString()))
                // this is to show the header in the list
                items.add(HomeNavSectionItemWS("", null, "", null, null, null, null, null, null))
            }
            item.items?.let {
                items.addAll(it)
                // An odd item count gets one blank entry so the section's item count is even, for
                // example 3 items become 4 entries.
                if (it.size % 2 != 0) {
                    items.add(HomeNavSectionItemWS("", null, "", null, null, null, null, null, null))
                }
            }
        }

        // Both updates are skipped when onCreate had no context, because then neither adapter was
        // built.
        browseRecyclerViewAdapter?.updateList(items)
        sectionedAdapter?.setSections(list.toTypedArray())
    }
    private fun setupAdapters() {
        context?.let {
            if (browseRecyclerViewAdapter == null) {
                browseRecyclerViewAdapter = BrowseRecyclerViewAdapter(it)
            }
            // Set each call, even when the adapter already existed, so clicks always reach this
            // fragment.
            browseRecyclerViewAdapter?.setOnItemClickListener(this)

            if (sectionedAdapter == null) {
                sectionedAdapter =
                    SimpleSectionedRecyclerViewAdapter(
                        it,
                        R.layout.section_header_browse,
                        R.id.section_text,
                        browseRecyclerViewAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
                    )
            }
        }
    }

    companion object {
        var BROWSE_TITLE = "BROWSE_TITLE"
        var BROWSE_SECTIONS = "BROWSE_SECTIONS"
        const val SORT_RELEVANCE = "relevance"

        /**
         * The bundle is expected to carry BROWSE_TITLE and, optionally, BROWSE_SECTIONS; without a
         * non-blank title the grid stays empty.
         */
        fun newInstance(bundle: Bundle?) =
            BrowseFragment().apply {
                arguments = bundle
            }
    }
}
