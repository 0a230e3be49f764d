/*
 * Shows the filter options for a product search and the chips for the filters already applied, and
 * reruns the search whenever a filter changes. The arguments supply the last search response and
 * the query parameters. onActivityCreated creates the presenter, the list and the touch handlers,
 * then searches with the response's current query. The presenter replies through
 * setLoadingIndicator, showErrorCard or showProductionSearchResult, and a result rebuilds the
 * chips, the line and size group lists and the adapter. Checking a child, picking a size, closing
 * a chip and clearAllFilters all send a query through startSearchAPIForFilters, while the host
 * activity receives result counts, button visibility and scroll requests.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentFilterLayoutBinding
import com.pelvarel.mobileapp.universalapplication.helpers.buildBreadCrumbFilterChip
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ExpandableLineFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ExpandableSizeFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.PairLineAndSizeFilterParentAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ProductFilterChildrenAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adapters.MultiTypeCheckProductFilterParentAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.FilterUpdateListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.OnSizeFilterChildSelectedListener
import com.pelvarel.mobileapp.webservice.models.BreadcrumbWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.google.android.material.chip.Chip
import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup

import java.util.ArrayList
import java.util.HashMap

/**
 * Shows the product filters and the chips of the active filters.
 */
class FilterFragment : BaseFragment(), SortFilterContract.FilterView, OnCheckChildClickListener, OnSizeFilterChildSelectedListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window, which is why the view callbacks check attachment before touching
     * views.
     */
    private var _binding: FragmentFilterLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * A new adapter is created for every search result rather than the old one being updated.
     */
    private var adapter: MultiTypeCheckProductFilterParentAdapter? = null
    /**
     * Searches only run while this is non-null, and each search overwrites its
     * isTriggeredForFiltersOnly and productSearchQuery fields.
     */
    private var productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS? = null
    /**
     * Passed unchanged to the presenter on every search.
     */
    private var productSearchQueryParameters: HashMap<String, String> = HashMap()

    /**
     * Owned by the fragment, cleared and refilled on each result; the adapter receives these same
     * list instances.
     */
    private var expandableLineFilterParentList: MutableList<ExpandableLineFilterParentAM>? = ArrayList()
    private var expandableSizeFilterParentList: MutableList<ExpandableSizeFilterParentAM>? = ArrayList()

    /**
     * Holds only the breadcrumbs that produced a chip; its size is reported to the host as the
     * active filter count.
     */
    private var breadcrumbWSArrayList: ArrayList<BreadcrumbWS>? = null
    /**
     * Set just before each presenter search call, so the error card's retry repeats the last query
     * that was sent.
     */
    private lateinit var currentSearchQuery: String

    /**
     * Assigned in onActivityCreated, or replaced through setPresenter.
     */
    private lateinit var sortFilterPresenter: SortFilterContract.FilterPresenter
    /**
     * The host activity, assigned in onAttach.
     */
    private lateinit var filterFragmentInteractionListener: OnFilterFragmentInteractionListener

    /**
     * Handed to every breadcrumb chip. Closing a chip removes it, hides the group once it is empty
     * and searches with that breadcrumb's remove query, whose result then rebuilds all chips.
     */
    private val filterListener = object: FilterUpdateListener {
        override fun OnChipClosed(modifiedChip: Chip, removeQuery: String) {
            if (isAttached()) {
                binding.filterPills.filterPillLayout.filterChipGroup.removeView(modifiedChip)
                // For example, closing the only chip leaves childCount 0, so the group becomes
                // GONE.
                binding.filterPills.filterPillLayout.filterChipGroup.visibility = if (binding.filterPills.filterPillLayout.filterChipGroup.childCount < 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                startSearchAPIForFilters(removeQuery)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentFilterLayoutBinding.inflate(inflater, container, false)
        //Get the data and rebuild the object
        val arguments = arguments
        if (arguments != null) {
            // The response is assigned only when present under this key, so a missing value leaves
            // it null and no search starts.
            if (arguments != null &&
                    arguments.getParcelable<ProductSearchPaginatedResponseWS>("product_search_text_label") != null) {
                productSearchPaginatedResponseWS = arguments.getParcelable<ProductSearchPaginatedResponseWS?>("product_search_text_label")
            }

            // The safe cast turns a missing or differently typed value into an empty map.
            productSearchQueryParameters = arguments.getSerializable("product_search_query_param_key") as? HashMap<String, String> ?: HashMap()
        }
        return binding.root
    }

    companion object {
        /**
         * The bundle becomes the arguments read in onCreateView.
         */
        fun newInstance(bundle: Bundle?): FilterFragment {
            val fragment = FilterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast when the host does not implement the callback interface, because every result
        // and touch handler calls it.
        if (context is OnFilterFragmentInteractionListener) {
            filterFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFilterFragmentInteractionListener")
        }
    }

    /**
     * Runs after onCreateView, so the binding and arguments are ready. The presenter must exist
     * before the closing search call, and the list must be set up before a result assigns an
     * adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter receives this fragment as its view.
        application?.let { sortFilterPresenter = FilterPresenter(it, this) }

        setUpFilterPillsListeners()
        setUpFilterList()
        setUpChipsView()

        // The first search uses the query of the response passed in; it does nothing when there is
        // none.
        startSearchAPIForFilters(productSearchPaginatedResponseWS?.currentQuery?.query?.value)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if the presenter is not a FilterPresenter.
        sortFilterPresenter = presenter as SortFilterContract.FilterPresenter
    }

    /**
     * While loading, the list and error card are hidden and the shimmer is shown. When loading
     * ends, only the shimmer and list are toggled, so the error card's state is left as is.
     */
    override fun setLoadingIndicator(active: Boolean) {
        if (isAttached()) {
            if (active) {
                binding.recyclerView.visibility = View.GONE
                binding.infoCardError.visibility = View.GONE
                binding.cardViewLoadingShimmer.cardViewShimmerRootCartItem.visibility = View.VISIBLE
            } else {
                binding.cardViewLoadingShimmer.cardViewShimmerRootCartItem.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun showErrorCard(errorMessage: String, isUnexpectedNetworkError: Boolean) {
        // Returns early when not attached, since the binding may no longer exist.
        if (context == null || !isAdded || isDetached) return

        filterFragmentInteractionListener.setVisibilityClearDoneButton(View.GONE)
        binding.infoCardError.visibility = View.VISIBLE
        // An unexpected network error shows generic text with the button and image; any other
        // error shows the passed message without them.
        binding.infoCardError.setText(if (isUnexpectedNetworkError) getString(R.string.generic_error_message) else errorMessage)
        binding.infoCardError.setButtonVisibility(if (isUnexpectedNetworkError) View.VISIBLE else View.GONE)
        binding.infoCardError.setImageVisibility(if (isUnexpectedNetworkError) View.VISIBLE else View.GONE)
        // Tapping the card hides it, shows the list and repeats the last query.
        binding.infoCardError.setOnClickListener {
            binding.infoCardError.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            startSearchAPIForFilters(currentSearchQuery)
        }
    }

    private fun setFilterPillList(productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS?) {
        if (productSearchPaginatedResponseWS == null) return

        binding.apply {
            //Set the number of results above the chips
            productSearchPaginatedResponseWS.pagination?.let { filterPills.filterPillLayout.tvFilterResults.text = java.lang.String.format(getString(R.string.native_shopping_search_results_count), productSearchPaginatedResponseWS.pagination?.totalResults) }

            val breadcrumbs: List<BreadcrumbWS>?
            //Create the chips, and chip listeners
            if (productSearchPaginatedResponseWS.breadcrumbs != null) {
                breadcrumbs = productSearchPaginatedResponseWS.breadcrumbs
                if (breadcrumbs != null) {
                    //Clear the breadcrumb if there's any
                    if (breadcrumbWSArrayList != null) {
                        breadcrumbWSArrayList?.clear()
                    }

                    //Create a new array list if it's null or clear it. We need to always up to date with chips view.
                    breadcrumbWSArrayList = ArrayList()
                    //Clear all filter chips
                    filterPills.filterPillLayout.filterChipGroup.removeAllViews()
                    //Re-add the current filters to the view
                    for (breadcrumb in breadcrumbs) {
                        val currentContext = context
                        val facetValueName = breadcrumb.facetValueName
                        val removeQueryValue = breadcrumb.removeQuery?.query?.value
                        // Breadcrumbs lacking a context, name or remove query are skipped: no chip
                        // and no count. For example, 3 breadcrumbs with one missing removeQuery
                        // give 2 chips and a count of 2.
                        if (currentContext != null && facetValueName != null && removeQueryValue != null) {
                            breadcrumbWSArrayList?.add(breadcrumb)
                            val modifiedChip = buildBreadCrumbFilterChip(currentContext, facetValueName, removeQueryValue, filterListener)
                            filterPills.filterPillLayout.filterChipGroup.addView(modifiedChip)
                        }
                    }
                }
                filterPills.filterPillLayout.tvFilterResults.visibility = View.VISIBLE
            } else {
                //Clear the breadcrumb if there's any
                if (breadcrumbWSArrayList != null) {
                    // In this branch the list stays null if it was never built, and then no count
                    // is reported below.
                    breadcrumbWSArrayList?.clear()
                }
                filterPills.filterPillLayout.filterChipGroup.removeAllViews()
            }

            //Important for updating footer later
            if (breadcrumbWSArrayList != null && productSearchPaginatedResponseWS.currentQuery?.query?.value != null) {
                filterFragmentInteractionListener.onFilterSelected(breadcrumbWSArrayList?.size!!, productSearchPaginatedResponseWS.currentQuery?.query?.value!!)
            }

            filterPills.filterPillLayout.filterChipGroup.visibility = if (filterPills.filterPillLayout.filterChipGroup.childCount < 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The filter button is hidden on this screen.
            filterPills.filterPillLayout.ivBtnFilter.visibility = View.GONE
        }
    }

    /**
     * Ignores results that arrive while detached. Otherwise it rebuilds the chips, then clears and
     * refills the group lists, then creates a new adapter.
     */
    override fun showProductionSearchResult(productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS) {
        if (context == null || !isAdded || isDetached) return

        filterFragmentInteractionListener.setVisibilityClearDoneButton(View.VISIBLE)
        //Create all the chips view
        setFilterPillList(productSearchPaginatedResponseWS)

        expandableLineFilterParentList?.clear()
        expandableSizeFilterParentList?.clear()

        // The presenter splits the response into line groups and size groups.
        val pair = sortFilterPresenter.makeMultiCheckProductLineAndSizeFilterParent(productSearchPaginatedResponseWS)
        setPairLineAndSizeFilterParent(pair)

        val ePlist = expandableLineFilterParentList
        val eSList = expandableSizeFilterParentList
        val f = activity

        // Without an activity the recycler keeps its previous adapter.
        if (ePlist != null && eSList != null && f != null) {
            // The fragment is passed both as the check-child listener and as the size-selection
            // listener.
            adapter = MultiTypeCheckProductFilterParentAdapter(ePlist, eSList, f, this@FilterFragment, this@FilterFragment)

            binding.recyclerView.adapter = adapter
        }

    }

    /**
     * A null pair leaves both lists empty, because the caller has just cleared them.
     */
    private fun setPairLineAndSizeFilterParent(pair: PairLineAndSizeFilterParentAM?) {
        if (pair != null) {
            expandableLineFilterParentList?.addAll(pair.expandableLineFilterParentList)
            expandableSizeFilterParentList?.addAll(pair.expandableSizeFilterParentList)
        }
    }

    /**
     * Shows the pill card before any result arrives.
     */
    private fun setUpChipsView() {
        binding.apply {
            filterPills.rootPillsCard.visibility = View.VISIBLE
            filterPills.filterPillLayout.ivBtnFilter.visibility = View.GONE
        }
    }

    /**
     * Builds a vertical list with dividers. Turning off change animations stops rebinding a row
     * from cross-fading; the cast relies on the default animator being a SimpleItemAnimator.
     */
    private fun setUpFilterList() {
        val mLayoutManager = LinearLayoutManager(activity)
        binding.apply {
            val dividerItemDecoration = DividerItemDecoration(recyclerView.context, mLayoutManager.orientation)
            recyclerView.addItemDecoration(dividerItemDecoration)
            recyclerView.layoutManager = mLayoutManager
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Neither handler consumes the event, so the chips and the list still receive touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpFilterPillsListeners() {
        binding.apply {
            // On the chip area, ACTION_DOWN sends false and any other action sends true.
            filterPills.filterPillLayout.rootPillsLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    filterFragmentInteractionListener.onDisableScroll(false)
                } else {
                    filterFragmentInteractionListener.onDisableScroll(true)
                }
                false // do not consume the touch event
            }

            // On the list, only ACTION_DOWN sends a request (true); other actions send nothing.
            recyclerView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    filterFragmentInteractionListener.onDisableScroll(true)
                }

                false // do not consume the touch event
            }
        }
    }

    /**
     * This is the one path every search takes. A query that is empty after ifNull is ignored,
     * leaving currentSearchQuery and the response unchanged.
     */
    private fun startSearchAPIForFilters(query: String?) {
        val queryValue = query.ifNull()
        if (queryValue.isNotEmpty()) {
            currentSearchQuery = queryValue
            // Marks the response as a filter-only search and stores the query on it before the
            // presenter receives it.
            productSearchPaginatedResponseWS?.isTriggeredForFiltersOnly = true
            //Keep the stored search query in sync with the selected filter
            productSearchPaginatedResponseWS?.productSearchQuery = queryValue

            // Without a stored response, currentSearchQuery is updated but no search runs.
            productSearchPaginatedResponseWS?.let {
                sortFilterPresenter.loadProductSearchWhenFilterSelected(queryValue, it, productSearchQueryParameters)
            }
        }
    }

    fun clearAllFilters() {
        // Resets the filters by searching with the response's freeTextSearch value instead of a
        // filtered query.
        startSearchAPIForFilters(productSearchPaginatedResponseWS?.freeTextSearch)
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    interface OnFilterFragmentInteractionListener {
        fun setVisibilityClearDoneButton(visibility: Int)
        fun onFilterSelected(count: Int, productSearchQuery: String)
        fun onDisableScroll(v: Boolean)
    }

    /**
     * isChecked is not read, so the child's associatedQuery is searched on both check and uncheck.
     * The cast requires every group item to be a ProductFilterChildrenAM.
     */
    override fun onCheckChildCLick(v: View, isChecked: Boolean, checkedExpandableGroup: CheckedExpandableGroup, childIndex: Int) {
        //Search with the query of the clicked child
        val checkBoxRef = checkedExpandableGroup.items[childIndex] as ProductFilterChildrenAM
        val query = checkBoxRef.associatedQuery
        startSearchAPIForFilters(query)
    }

    /**
     * Size children forward their query the same way as checked children.
     */
    override fun sizeFilterChildSelectedListener(productFilterChildren: ProductFilterChildrenAM) {
        //Size filter callback
        startSearchAPIForFilters(productFilterChildren.associatedQuery)
    }
}
