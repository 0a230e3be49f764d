/*
 * Shows the brand entries of a HomeNavWS as a three-column grid and turns a tap on a brand into
 * navigation. newInstance stores the HomeNavWS in the arguments, onViewCreated reads it back, and
 * initViews hands the first section's items to ShopNavBrandAdapter with this fragment as listener.
 * onNavSectionItemClick then opens a URL built from the item's path or category in a web view or
 * custom tab, or starts ProductSearchActivity, depending on isCategoryCountry. The custom tab
 * manager is created in onResume and unbound in onPause, so clicks rely on the fragment having
 * been resumed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentShopNavBrandBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.isCategoryCountry
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.services.WebService

/**
 * ShopNavBrandFragment loads the brand nav UI.
 *
 * Layout Name: fragment_shop_nav_brand
 *
 */
class ShopNavBrandFragment : BaseFragment(), ShopNavBrandListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if used
     * outside that window.
     */
    private var _binding: FragmentShopNavBrandBinding? = null
    private val binding get() = _binding!!
    /**
     * Recreated on every onResume and unbound in onPause; being lateinit, it is unset until the
     * first onResume.
     */
    private lateinit var customTabsManager: CustomTabsManager
    var shopNav: HomeNavWS? = null
    var shopNavAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    companion object {
        fun newInstance(shopNav: HomeNavWS): ShopNavBrandFragment {
            val fragment = ShopNavBrandFragment()

            val args = Bundle()
            // The key must match the one read in onViewCreated, and HomeNavWS has to be Parcelable
            // to go into the Bundle.
            args.putParcelable("shop_nav_key", shopNav)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopNav = arguments?.getParcelable("shop_nav_key") //read shopNav passed in the arguments

        initViews()
    }

    /**
     * Initializes the RecyclerView.
     */
    private fun initViews() {
        // Nothing is set up unless getValidatedActivity() returns an activity, in which case the
        // list stays without a layout manager or adapter.
        getValidatedActivity()?.let {
            //GridLayoutManager (span count = 3)
            binding.rvShopNavBrandItems.layoutManager = GridLayoutManager(it, 3)

            // The two decorations together draw lines between rows and between columns, giving the
            // tiles a grid border; each uses its own drawable when the resource resolves.
            val vertItemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            val horizontalDeco = DividerItemDecoration(it, DividerItemDecoration.HORIZONTAL)

            ContextCompat.getDrawable(it, R.drawable.divider_list)?.let { drawable -> vertItemDecoration.setDrawable(drawable) }
            ContextCompat.getDrawable(it, R.drawable.divider_horizontal_list)?.let { drawable -> horizontalDeco.setDrawable(drawable) }

            binding.rvShopNavBrandItems.addItemDecoration(vertItemDecoration)
            binding.rvShopNavBrandItems.addItemDecoration(horizontalDeco)

            // Only the first section's items are shown; if shopNav, its sections or that section's
            // items are missing, shopNavAdapter stays null and the grid is empty.
            shopNav?.sections?.firstOrNull()?.items?.let { items ->
                shopNavAdapter = ShopNavBrandAdapter(items, this, it)
            }

            //Set Views' Adapters
            binding.rvShopNavBrandItems.adapter = shopNavAdapter
        }
    }

    /**
     * Called on inflating the layout for this fragment.
     *
     * Binds the inflated root to the BaseFragment
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentShopNavBrandBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clear the binding reference
     */
    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment itself
        // lives on, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Processes the onClick
     */
    override fun onNavSectionItemClick(navSectionItem: HomeNavSectionItemWS) {
        // Navigation needs a live activity; without one the tap is ignored.
        getValidatedActivity()?.let { activity ->
            val baseUrl = WebService.getBaseUrl(activity)

            navSectionItem.path?.let {
                // A path starting with "/" drops the base URL's trailing slash so the join has one
                // slash: a base ending in "/" plus "/brands/x" gives ".../brands/x", while
                // "brands/x" is appended to the base unchanged.
                val path = ( if (it.startsWith("/")) baseUrl?.removeSuffix("/") else baseUrl ) + it

                // The path is opened as a URL either way; isCategoryCountry only chooses between
                // the in-app web view, titled with the item name, and a custom tab.
                if(isCategoryCountry(activity)) {
                    showWebView(activity, path, navSectionItem.name, false, true, null)
                }
                else{
                    customTabsManager.showUrl(activity, path, path, )

                }



            } ?: kotlin.run {

                // Without a path, category-country markets search natively and the others open the
                // category as a web URL.
                if(isCategoryCountry(activity)) {
                    val searchIntent = Intent(activity, ProductSearchActivity::class.java)

                    navSectionItem.category?.let {
                        // With this subject only the else branch matches, so a category
                        // "shoes.html" becomes the id "shoes".
                        val categoryId = when ("footaction") {
                            "fleu" -> it.replace(".html", "").replaceBeforeLast("category/", "").replace("category/", "")
                            else -> it.replace(".html", "")
                        }

                        searchIntent.putExtra("PRODUCT_SEARCH_CATEGORY", categoryId)
                    } ?: kotlin.run {
                        // No category means a free-text search; the sort falls back to "relevance"
                        // when the item gives none or a blank one.
                        searchIntent.putExtra("PRODUCT_SEARCH_QUERY", navSectionItem.query)

                        if (navSectionItem.sort.isNotNullOrBlank()) {
                            searchIntent.putExtra("PRODUCT_SEARCH_QUERY_SORT", navSectionItem.sort)
                        } else {
                            searchIntent.putExtra("PRODUCT_SEARCH_QUERY_SORT", "relevance")
                        }
                    }

                    // The item name becomes the search screen's title in both the category and the
                    // query case.
                    searchIntent.putExtra("PRODUCT_SEARCH_QUERY_TITLE", navSectionItem.name)

                    startActivity(searchIntent)
                }
                else{
                    // Uses the same slash handling as the path case, applied to the category; a
                    // null category appends nothing to the base URL.
                    val url = (if (navSectionItem.category?.startsWith("/").nullSafe) baseUrl?.removeSuffix("/") else baseUrl ) + navSectionItem.category.orEmpty()
                    customTabsManager.showUrl(activity, url, url, )

                }
            }
        }
    }

    /**
     * Unbinds the custom tabs service
     */
    override fun onPause() {
        // Releases the custom tabs service connection, and onResume binds a fresh manager, so each
        // resume and pause pair owns one connection.
        customTabsManager.unbindService(context)
        super.onPause()
    }

    /**
     * Sets up a new CustomTabsManager
     */
    override fun onResume() {
        super.onResume()
        // A new manager each time, so the instance unbound in onPause is never reused.
        customTabsManager = CustomTabsManager()
        customTabsManager.setupCustomTab(context)
    }
}
