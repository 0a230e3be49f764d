/*
 * Hosts the sort and filter pages in a tabbed pager and returns the chosen filter and sort query
 * to the caller. onCreate reads the search response from the intent, and initView then builds the
 * pager, tabs and button listeners. The fragments report back through the listener callbacks,
 * which update the tab-0 label, the filter count and the stored selections. Apply sends an
 * analytics event from those fields and finishes with RESULT_OK. Clear resets whichever page
 * position points to.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivitySortFilterLayoutBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adapters.SortFilterAdapter
import com.pelvarel.mobileapp.webservice.models.ProductSearchPaginatedResponseWS
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SortFilterActivity : BaseActivity(),
    FilterFragment.OnFilterFragmentInteractionListener,
    SortFragment.OnSortFragmentInteractionListener {

    /**
     * Index of the selected tab: 0 is the filter page, and any other index is the sort page.
     */
    private var position: Int = 0
    /**
     * The filter count last reported by the filter page. It sets the tab-0 label and whether Clear
     * is enabled on that tab.
     */
    private var numberFilterSelected: Int = 0
    private var selectedFilter: String = ""
    private var selectedSort: String = ""
    private var selectedSortTitle: String? = ""
    private var defaultSelection: Int = -1
    private var productSearchPaginatedResponseWS: ProductSearchPaginatedResponseWS? = null
    private lateinit var sortFilterAdapter: SortFilterAdapter
    private lateinit var  binding:ActivitySortFilterLayoutBinding
    /**
     * The button-bar visibility last requested by the filter page, reapplied when the user returns
     * to tab 0.
     */
    private var   sortFilterButtonVisibility: Int = View.VISIBLE


    private fun initView() {
        binding.let {


            val viewPager = it.sortFilterViewPager
            //Setup viewpager
            setupViewPager(viewPager)
            val tabLayout: TabLayout =  it.sortFilterTabLayout

            //Link tab layout with viewpager
            TabLayoutMediator(
                tabLayout, it.sortFilterViewPager
            ) { tab, position -> tab.text = "${this.sortFilterAdapter.getPageTitle(position)}" }
                .attach()

            // attach() has already created one tab per adapter page, so this loop sees them all.
            val tabCount = tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = tabLayout.getTabAt(i)
                if (tab != null) {
                    // The custom view is the tv_text view itself, not the inflated root. That is
                    // why later code can cast customView straight to AppCompatTextView.
                    tab.customView =
                        LayoutInflater.from(this).inflate(R.layout.custom_tab, null).findViewById(
                            R.id.tv_text
                        )

                    tab.customView?.findViewById<AppCompatTextView>(R.id.tv_text)?.text = tab.text
                    // The first tab starts selected, so it starts bold; after that, the selection
                    // listener keeps the selected tab bold.
                    if (i == 0) {
                        tab.customView?.findViewById<AppCompatTextView>(R.id.tv_text)
                            ?.setTypeface(null, Typeface.BOLD)
                    }
                }
            }
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabSelected(tab: TabLayout.Tab) {

                    position = tab.position
                    tabLayout.setScrollPosition(
                        position, 0f, true,true
                    )

                    // On the filter page, Clear is enabled only when a filter is counted, and the
                    // buttons follow the filter page's last request. The sort page always enables
                    // Clear and always shows the buttons.
                    if (position == 0) {
                        if (numberFilterSelected == 0)
                            disableClearButton()
                        else
                            enableClearButton()

                        it.llBtns.visibility = sortFilterButtonVisibility
                    } else {
                        enableClearButton()
                        it.llBtns.visibility = View.VISIBLE
                    }

                    (tab.customView as AppCompatTextView?)?.setTypeface(
                        null,
                        Typeface.BOLD
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as AppCompatTextView?)?.setTypeface(null, Typeface.NORMAL)

                }

            })
        }

    }

    private fun disableClearButton() {
        binding.btnClear.isEnabled = false

    }

    private fun enableClearButton() {
        binding.btnClear.isEnabled = true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySortFilterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView, and with it the pager, tabs and button listeners, runs only when the intent
        // carries extras.
        intent.extras?.run {
            productSearchPaginatedResponseWS = this.getParcelable("product_search_text_label")
            // Bundle.getInt gives 0 when the key is absent.
            defaultSelection = this.getInt("default_selection_sort")
            initView()
        }
    }

    private fun onDoneSelected() {
        val data = Intent()

        // Analytics receives selectedFilter before the fallback below runs. So when no filter was
        // chosen, it records an empty string while the result still carries the response's current
        // query.
        sendProductFilterAndSortToAdobeWhenClickDone(
            selectedFilter,
            selectedSort,
            selectedSortTitle
        )

        // When no filter was reported, the original response's current query is returned instead.
        // If that query is also null, an empty string is sent.
        if (selectedFilter.isEmpty()) {
            productSearchPaginatedResponseWS?.let { ws ->
                ws.currentQuery?.query?.value?.let {
                    selectedFilter = it
                }
            }
        }

        data.putExtra("selected_filter", selectedFilter)
        data.putExtra("selected_sort", selectedSort)
        setResult(
            Activity.RESULT_OK,
            data
        )
        finish()
    }

    private fun onClearSelected() {
        // Clears only the page that is currently showing.
        if (position == 0) {
            sortFilterAdapter.filterFragment.clearAllFilters()
        } else {
            sortFilterAdapter.sortFragment.clearSelection()
        }

    }

    override fun onFilterSelected(
        numberFilterSelected: Int,
        currentQuery: String
    ) {
        this.numberFilterSelected = numberFilterSelected
        // Tab 0's label becomes the filter string followed by the count; for example, 3 filters
        // give the label plus " (3)". A count of 0 restores the plain label and disables Clear.
        if (binding.sortFilterTabLayout.getTabAt(0) != null) {
            val tabView =
                binding.sortFilterTabLayout.getTabAt(0)?.customView as AppCompatTextView?

            if (numberFilterSelected == 0) {
                tabView?.text = getString(R.string.generic_filter)
                disableClearButton()
            } else {
                tabView?.text = getString(R.string.generic_filter) + " ($numberFilterSelected)"
                enableClearButton()
            }
        }
        // Stored even when the count is 0, so Apply returns whatever query the filter page last
        // reported.
        selectedFilter = currentQuery

    }

    private fun setupViewPager(viewPager: ViewPager2) {
        sortFilterAdapter =
            SortFilterAdapter(
                this,
                applicationContext, intent.extras
            )
        // A limit equal to the page count keeps every page alive off-screen rather than recreating
        // it on each swipe.
        viewPager.offscreenPageLimit = sortFilterAdapter.itemCount
        viewPager.adapter = sortFilterAdapter

        binding.btnApply.setOnClickListener { onDoneSelected() }

        binding.btnClear.setOnClickListener {  onClearSelected() }


    }


    override fun onSortItemSelected(selectedSort: String, selectedSortTitle: String?) {

        this.selectedSort = selectedSort

        this.selectedSortTitle = selectedSortTitle
    }

    private fun sendProductFilterAndSortToAdobeWhenClickDone(filter: String, sort: String?, sortName: String?) {
        // The filter entry is always present. Sort is a non-null String here, so it is always
        // added, while the title is added only when it is non-null.
        val map: HashMap<String, String> = hashMapOf("eVar86" to filter)
        sort?.let { map.put("attr-product-sort", sort) }
        sortName?.let { map.put("eVar78", sortName) }
        AppAnalytics.getInstance(this).trackEvent("event181", map)
    }

    /**
     * The flag goes straight to isUserInputEnabled: true allows swiping between tabs, and false
     * locks the pager.
     */
    override fun onDisableScroll(isScrollable: Boolean) {
        binding.sortFilterViewPager.isUserInputEnabled = isScrollable
    }

    override fun setVisibilityClearDoneButton(visibility: Int) {
        // Stored so that onTabSelected can reapply it when the user comes back to the filter tab.
        sortFilterButtonVisibility = visibility
        binding.llBtns.visibility =  sortFilterButtonVisibility

    }

    override fun onResume() {
        super.onResume()
         val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Runs on every resume, passing the layout's count-down timer view to the base toolbar
        // setup.
        setupToolbar(toolbar, binding.countDownTimer.countDownTimer, false)
    }
}
