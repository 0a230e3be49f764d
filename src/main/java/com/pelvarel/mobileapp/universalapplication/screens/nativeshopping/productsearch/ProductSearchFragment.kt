/*
 * Runs product search and shows the results as a paged two-column grid, driven by three inputs: a
 * typed query, a category, or a store's inventory. onViewCreated picks the starting mode from the
 * arguments, and every later search (submit, chip close, sort and filter result, recent tap,
 * retry, store toggle) goes through search(). search() resets the state and asks the presenter for
 * page one. The presenter answers through showProductionSearchResult, which keeps the page as
 * lastResult. The scroll listener and openSortFilter both read lastResult, so neither works until
 * a page has arrived. productSearchQueryParameters is shared by every request and carries the
 * store restriction.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FilterPillsBinding
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentSearchBinding
import com.pelvarel.mobileapp.universalapplication.helpers.buildBreadCrumbFilterChip
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.SortFilterActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.FilterUpdateListener
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_product_search.RecentProductSearchDB
import com.pelvarel.mobileapp.universalapplication.utils.BarcodeUtils
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isScanLearn
import com.pelvarel.mobileapp.universalapplication.utils.isShopStoreInventory
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.widgets.PaginatedRecyclerViewScrollListener
import com.google.android.material.chip.Chip

import io.realm.Realm
import io.realm.RealmList

/**
 * Product search: a typed query, a category or a store's inventory, shown as a paged grid with the
 * active filters as chips, recent searches while nothing is searched yet, and sort and filter in
 * SortFilterActivity.
 */
class ProductSearchFragment : BaseFragment(), ProductSearchContract.View, OnRecyclerViewItemClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Presenter callbacks check isAttached()
     * before touching views, because binding throws once it is cleared.
     */
    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!
    private var filterPills: FilterPillsBinding? = null

    private lateinit var presenter: ProductSearchPresenter
    private var customTabsManager = CustomTabsManager()
    private var productSearchAdapter: ProductSearchAdapter? = null

    /**
     * The query and sort of the current search. Paging, retry, filter removal and store toggling
     * reuse them.
     */
    private var productSearchQuery = ""
    private var productSortQuery = ""
    private var categoryName = ""
    private var isCategorySearch = false
    /**
     * The last page received. It is null from the start of a new search until its first page
     * arrives.
     */
    private var lastResult: ProductSearchPaginatedResponseWS? = null

    /**
     * Extra parameters sent with every page request; the store id restricts the results to that
     * store's inventory.
     */
    private val productSearchQueryParameters = HashMap<String, String>()

    /**
     * Closing a chip removes it at once, then reruns the search with the chip's own remove query
     * while keeping the current sort.
     */
    private val filterListener = object : FilterUpdateListener {
        override fun OnChipClosed(modifiedChip: Chip, removeQuery: String) {
            if (isAttached()) {
                filterPills?.filterPillLayout?.filterChipGroup?.removeView(modifiedChip)
                search(removeQuery, productSortQuery)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        filterPills = FilterPillsBinding.inflate(inflater, binding.appbarFilter, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter is a lateinit that is set only through setPresenter. It must be assigned by
        // this point, or subscribe below throws.
        application?.let { ProductSearchPresenter(it, this) }
        // Recent searches are read and saved through the presenter's Realm.
        presenter.subscribe(Realm.getDefaultInstance())
        customTabsManager.setupCustomTab(activity)

        initToolbar()
        initResultList()
        initBarcodeScan()

        filterPills?.rootPillsCard?.visibility = View.GONE
        filterPills?.filterPillLayout?.ivBtnFilter?.setOnClickListener { openSortFilter() }

        val arguments = arguments
        // A store id from the arguments restricts every request to that store's inventory.
        arguments?.getString(STORE_INVENTORY_ID_KEY)?.let { productSearchQueryParameters[STORE_ID_PARAMETER] = it }
        binding.clShopPreferredStore.visibility = View.GONE
        // The preferred-store option is looked up only when no store id was passed in and the
        // store-inventory feature is on.
        if (productSearchQueryParameters.isEmpty() && getValidatedActivity()?.let { isShopStoreInventory(it) } == true) {
            presenter.getPreferredStore()
        }

        val category = arguments?.getString("PRODUCT_SEARCH_CATEGORY")
        val query = arguments?.getString("PRODUCT_SEARCH_QUERY")
        arguments?.getString("PRODUCT_SEARCH_QUERY_TITLE")?.let { setTitle(it) }
        when {
            !category.isNullOrBlank() -> {
                isCategorySearch = true
                showShimmer(true)
                presenter.loadCategorySearch(category)
            }
            !query.isNullOrBlank() -> search(query, arguments?.getString("PRODUCT_SEARCH_QUERY_SORT") ?: "")
            // Store inventory with no query: search with an empty query and sort, so the store's
            // whole inventory is listed.
            productSearchQueryParameters.isNotEmpty() -> search("", "")
            else -> presenter.getRecentProductSearches()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the cart count is refreshed when the user returns from other
        // screens.
        presenter.getCartCount()
    }

    override fun onDestroyView() {
        // Unsubscribes before the bindings are dropped.
        presenter.unSubscribe()
        filterPills = null
        _binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ProductSearchPresenter
    }

    private fun initToolbar() {
        val toolbar = binding.appbar.toolbar.toolbar
        getBaseActivity()?.setupToolbar(toolbar, binding.appbar.countDownTimer.countDownTimer, true)
        val searchView = SearchView(toolbar.context)
        searchView.addOnAttachStateChangeListener(ProductSearchFragmentSearchViewListener())
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false for a blank query leaves the submit to SearchView's default
                // handling, and no search runs.
                if (query.isBlank()) return false
                presenter.saveRecentProductSearch(query)
                // A typed query is never a category search. The flag also drives category tracking
                // and is passed to the product page opener.
                isCategorySearch = false
                setTitle(query)
                search(query, "")
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean = false
        })
        toolbar.addView(searchView)
    }

    private fun initResultList() {
        val activity = getValidatedActivity() ?: return
        val layoutManager = GridLayoutManager(activity, 2)
        productSearchAdapter = ProductSearchAdapter(activity, R.layout.shop_product_item, this, true)
        binding.recyclerViewShopSearchResult.layoutManager = layoutManager
        binding.recyclerViewShopSearchResult.adapter = productSearchAdapter
    }

    private fun initBarcodeScan() {
        val activity = getValidatedActivity() ?: return
        binding.clBarcode.visibility = if (isScanLearn(activity)) View.VISIBLE else View.GONE
        binding.clBarcode.setOnClickListener {
            presenter.sendUserTapsScanEvent()
            getBaseActivity()?.let { BarcodeUtils.showCameraPermission(it, isAttached()) }
        }
    }

    private fun showShimmer(show: Boolean) {
        binding.frameLayoutShimmer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setTitle(title: String) {
        toolbarEnableTitle(title)
    }

    /**
     * Starts a new search from its first page; the results replace the ones shown.
     */
    private fun search(query: String, sort: String) {
        productSearchQuery = query
        productSortQuery = sort
        // Clearing lastResult blocks paging and sort and filter until the new first page arrives.
        lastResult = null
        productSearchAdapter?.clearItems()
        productSearchAdapter?.notifyDataSetChanged()
        showShimmer(true)
        presenter.loadMoreProductSearch(query, sort, null, productSearchQueryParameters)
    }

    private fun loadNextPage() {
        val result = lastResult ?: return
        productSearchAdapter?.showLoading(true)
        // Redraws the last row so the loading state shows. For example, with 21 items, position 20
        // is refreshed.
        productSearchAdapter?.notifyItemChanged((productSearchAdapter?.itemCount ?: 1) - 1)
        presenter.loadMoreProductSearch(productSearchQuery, productSortQuery, result, productSearchQueryParameters)
    }

    private fun openSortFilter() {
        val activity = getValidatedActivity() ?: return
        // Needs a received page because its sorts and facets are handed to SortFilterActivity.
        val result = lastResult ?: return
        val intent = Intent(activity, SortFilterActivity::class.java)
        intent.putExtra("product_search_text_label", result)
        // Index of the first selected sort. It is -1 when no sort is selected or the list is null.
        intent.putExtra("default_selection_sort", result.sorts?.indexOfFirst { it.selected == true } ?: -1)
        intent.putExtra("product_search_query_param_key", productSearchQueryParameters)
        startActivityForResult(intent, SORT_FILTER_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SORT_FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val filter = data?.getStringExtra("selected_filter").orEmpty()
            val sort = data?.getStringExtra("selected_sort").orEmpty()
            // An empty filter or sort in the result keeps the current query or sort rather than
            // clearing it.
            search(filter.ifEmpty { productSearchQuery }, sort.ifEmpty { productSortQuery })
        }
    }

    override fun showProductionSearchResult(productSearchQuery: String, ws: ProductSearchPaginatedResponseWS, categoryName: String) {
        if (!isAttached()) return
        showShimmer(false)
        binding.cvRecentProductSearchItems.visibility = View.GONE
        binding.viewNoProductSearchResult.visibility = View.GONE
        // A non-empty categoryName marks a category result. The presenter's query replaces the
        // stored one so later pages and filters use it.
        if (categoryName.isNotEmpty()) {
            this.categoryName = categoryName
            this.productSearchQuery = productSearchQuery
            // The last breadcrumb becomes the title only when no title is set yet, so a title
            // passed in the arguments is kept.
            if (getBaseActivity()?.supportActionBar?.title.isNullOrEmpty()) {
                ws.breadcrumbs?.lastOrNull()?.facetValueName?.let { setTitle(it) }
            }
        }
        // The next page is asked for with the same query and sort as this one.
        ws.productSearchQuery = this.productSearchQuery
        ws.productSortQuery = productSortQuery
        // Page numbers start at 0, so currentPage 0 (or missing pagination) is the first page.
        // Only that page clears the items shown.
        val isFirstPage = (ws.pagination?.currentPage ?: 0) == 0
        lastResult = ws

        val adapter = productSearchAdapter ?: return
        adapter.showLoading(false)
        if (isFirstPage) {
            adapter.clearItems()
        }
        adapter.setItems(ws.products?.toMutableList() ?: mutableListOf())
        adapter.notifyDataSetChanged()

        // Category attributes are tracked once per category search, on its first page, with the
        // page sent as "0".
        if (isCategorySearch && isFirstPage) {
            ws.products?.let { presenter.trackCategoryAttributes(it, this.categoryName, (ws.pagination?.currentPage ?: 0).toString()) }
        }
        // The empty view appears only when the adapter holds no items after this page is added.
        if (adapter.getItems().isNullOrEmpty()) {
            binding.viewNoProductSearchResult.visibility = View.VISIBLE
            binding.viewNoProductSearchResult.setText(getString(R.string.native_shopping_shop_landing_no_product_available))
            binding.viewNoProductSearchResult.setButtonVisibility(View.GONE)
        }
        showFilterPills(ws)

        val layoutManager = binding.recyclerViewShopSearchResult.layoutManager as? GridLayoutManager
        // Old listeners are removed first. Otherwise each page would add another listener, and one
        // scroll would ask for the next page several times. The new listener carries this page's
        // counts.
        binding.recyclerViewShopSearchResult.clearOnScrollListeners()
        binding.recyclerViewShopSearchResult.addOnScrollListener(object : PaginatedRecyclerViewScrollListener(
            layoutManager, adapter, ws.pagination?.currentPage ?: 0, ws.pagination?.totalResults ?: 0, ws.pagination?.totalPages ?: 0
        ) {
            override fun onLoadMore() {
                loadNextPage()
            }
        })
    }

    private fun showFilterPills(ws: ProductSearchPaginatedResponseWS) {
        val context = context ?: return
        val pills = filterPills ?: return
        pills.rootPillsCard.visibility = View.VISIBLE
        pills.filterPillLayout.tvFilterResults.text = getString(R.string.native_shopping_search_results_count, (ws.pagination?.totalResults ?: 0).toString())
        pills.filterPillLayout.filterChipGroup.removeAllViews()
        ws.breadcrumbs?.forEach { breadcrumb ->
            val name = breadcrumb.facetValueName
            val removeQuery = breadcrumb.removeQuery?.query?.value
            // Only breadcrumbs with both a name and a remove query become chips. Others are
            // skipped.
            if (name != null && removeQuery != null) {
                pills.filterPillLayout.filterChipGroup.addView(buildBreadCrumbFilterChip(context, name, removeQuery, filterListener))
            }
        }
        // The chip group is hidden when no breadcrumb produced a chip. The results count card
        // stays visible either way.
        pills.filterPillLayout.filterChipGroup.visibility =
            if (pills.filterPillLayout.filterChipGroup.childCount < 1) View.GONE else View.VISIBLE
    }

    override fun onProductItemClick(product: ProductSearchWS, position: Int) {
        // The presenter decides whether the product can open. It answers with openPDP or
        // showUnsupportedProductError.
        presenter.verifyCanOpenPDP(product)
    }

    override fun openPDP(pdpModel: PDPModel, productDetail: PCoreOutOfStock) {
        PDPUtils.openWebOrNativePDP(pdpModel, productDetail, getBaseActivity(), customTabsManager, isCategorySearch, true)
    }

    override fun showUnsupportedProductError(productName: String) {
        if (!isAttached()) return
        showAlert(
            title = getString(R.string.native_shopping_pdp_error_unsupported_title),
            message = getString(R.string.native_shopping_pdp_error_unsupported_msg)
                .formatWithMap(mapOf(StringResourceTokenConstants.PRODUCT_NAME to productName)),
            confirmText = getString(R.string.generic_ok)
        )
    }

    override fun setUpListOfRecentProductSearchesCard(recentProductSearchDBList: RealmList<RecentProductSearchDB>?) {
        if (!isAttached()) return
        val list = binding.linearLayoutRecentProductSearchList
        list.removeAllViews()
        recentProductSearchDBList?.forEach { recentSearch ->
            val terms = recentSearch.searchTerms ?: return@forEach
            list.addView(AppCompatTextView(list.context).apply {
                text = terms
                setOnClickListener {
                    setTitle(terms)
                    // Tapping a recent search reruns it with no sort and does not save it again.
                    search(terms, "")
                }
            })
        }
        // The card is shown only when at least one entry was added.
        binding.cvRecentProductSearchItems.visibility = if (list.childCount > 0) View.VISIBLE else View.GONE
    }

    override fun updateForPreferredStore(preferredStoreDB: PreferredStoreDB) {
        if (!isAttached()) return
        binding.clShopPreferredStore.visibility = View.VISIBLE
        binding.preferredPickUpStore.tvNoPickUpStoreSelected.visibility = View.GONE
        binding.preferredPickUpStore.tvPickUpStoreStreetAddress.text = preferredStoreDB.name
        // Checking the box adds the preferred store's id to the request parameters, and unchecking
        // removes it. A store with a null id is treated as unchecked.
        binding.cbShopPreferredStore.setOnCheckedChangeListener { _, isChecked ->
            val storeId = preferredStoreDB.storeId
            if (isChecked && storeId != null) {
                productSearchQueryParameters[STORE_ID_PARAMETER] = storeId
            } else {
                productSearchQueryParameters.remove(STORE_ID_PARAMETER)
            }
            // Results are refreshed only once a page is shown. Before that, the change just
            // applies to the next request.
            if (lastResult != null) {
                search(productSearchQuery, productSortQuery)
            }
        }
    }

    override fun updateForNoPreferredStore() {
        if (!isAttached()) return
        binding.clShopPreferredStore.visibility = View.GONE
    }

    override fun showErrorCard(errorMessage: String, isUnexpectedNetworkError: Boolean) {
        if (!isAttached()) return
        showShimmer(false)
        productSearchAdapter?.showLoading(false)
        binding.viewNoProductSearchResult.visibility = View.VISIBLE
        binding.viewNoProductSearchResult.setText(
            if (isUnexpectedNetworkError || errorMessage.isEmpty()) getString(R.string.generic_error_message) else errorMessage)
        // The retry button shows only for network errors. Tapping the card itself reruns the same
        // query and sort in every case.
        binding.viewNoProductSearchResult.setButtonVisibility(if (isUnexpectedNetworkError) View.VISIBLE else View.GONE)
        binding.viewNoProductSearchResult.setOnClickListener {
            binding.viewNoProductSearchResult.visibility = View.GONE
            search(productSearchQuery, productSortQuery)
        }
    }

    companion object {
        private const val SORT_FILTER_REQUEST_CODE = 1001
        private const val STORE_INVENTORY_ID_KEY = "SHOP_STORE_INVENTORY_ID"
        private const val STORE_ID_PARAMETER = "storeId"

        /**
         * The arguments are read in onViewCreated: category, query, title, sort and store id.
         */
        fun newInstance(extras: Bundle?): ProductSearchFragment {
            val fragment = ProductSearchFragment()
            fragment.arguments = extras
            return fragment
        }

        /**
         * Opens product search on the inventory of the given store.
         */
        fun shopStoreInventoryIntent(context: Context, storeId: String?): Intent =
            Intent(context, ProductSearchActivity::class.java).putExtra(STORE_INVENTORY_ID_KEY, storeId)
    }
}
