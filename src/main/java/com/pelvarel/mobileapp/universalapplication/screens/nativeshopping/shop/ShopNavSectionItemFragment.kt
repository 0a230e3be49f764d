/*
 * Shows the items of one HomeNavSectionWS as a grid or as a divided list, and opens a tapped item
 * either as a web page or as a native product search. newInstance stores the section in the
 * arguments, onViewCreated reads it back, and initViews then picks the layout manager and builds
 * the adapter. Taps come back through onNavSectionItemClick. The binding is valid only between
 * onCreateView and onDestroyView. The custom-tabs manager is created in onResume and unbound in
 * onPause, so clicks rely on the fragment having been resumed.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentShopNavSectionItemBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.isCategoryCountry
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.services.WebService

/**
 * A simple [BaseFragment] subclass.
 * Use the [ShopNavSectionItemFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ShopNavSectionItemFragment : BaseFragment(), ShopNavSectionItemListener {
    companion object {

        /**
         * The argument key here must match the key read in onViewCreated, or the section comes
         * back null and the list stays empty.
         */
        fun newInstance(shopNavSection: HomeNavSectionWS): ShopNavSectionItemFragment {
            val shopNavSectionItemFragment = ShopNavSectionItemFragment()
            val args = Bundle()
            args.putParcelable("shop_nav_section_key", shopNavSection)
            shopNavSectionItemFragment.arguments = args
            return shopNavSectionItemFragment
        }
    }

    private var _binding: FragmentShopNavSectionItemBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the section has no items, and the RecyclerView is then given no adapter.
     */
    private var shopNavAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var shopNavSection: HomeNavSectionWS? = null
    /**
     * Assigned in onResume; reading it before the first resume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customTabsManager: CustomTabsManager

    /**
     * Needs shopNavSection to be loaded first and does nothing when validatedActivity is null.
     */
    private fun initViews() {

        val activity = validatedActivity
        activity?.let {
            // List type 1 is laid out as a grid
            if (shopNavSection?.listType.checkForNull() == 1) {
                // Five columns per row.
                binding.rvShopNavSectionItemItems.layoutManager = GridLayoutManager(activity, 5)
            } else {
                binding.rvShopNavSectionItemItems.layoutManager = LinearLayoutManager(activity)

                // A divider is added only in list mode; if the drawable cannot be loaded, the list
                // has no dividers. The orientation comes from a new LinearLayoutManager, which
                // defaults to vertical.
                ContextCompat.getDrawable(activity, R.drawable.divider_list)?.let {
                    val dividerItemDecoration = DividerItemDecoration(
                        activity,
                        LinearLayoutManager(activity).orientation
                    ).apply { setDrawable(it) }

                    binding.rvShopNavSectionItemItems.addItemDecoration(dividerItemDecoration)
                }
            }

            // The adapter gets the same listType so its rows match the chosen layout manager.
            shopNavSection?.items?.also { links ->
                shopNavAdapter = ShopNavSectionItemAdapter(links, this, shopNavSection?.listType, activity)
            }

            binding.rvShopNavSectionItemItems.adapter = shopNavAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopNavSectionItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    /**
     * With a path, the item opens as a URL, in the in-app web view for category countries and in a
     * custom tab otherwise. Without a path, category countries open ProductSearchActivity, and
     * other countries open base URL plus category in a custom tab.
     */
    override fun onNavSectionItemClick(item: HomeNavSectionItemWS) {
        validatedActivity?.let { context ->
            val baseUrl = WebService.getBaseUrl(context)
            item.path?.let {
                // Joins the URL without a doubled slash: base "base/" with path "/men" gives
                // "base/men", and with path "men" also gives "base/men".
                val url = if (it.startsWith("/")) "${baseUrl?.removeSuffix("/")}$it" else "$baseUrl$it"

                if (isCategoryCountry(context)) {
                    showWebView(context, url, item.name, false, true, null)
                } else {
                    customTabsManager.showUrl(context, url, url, false, true, false)
                }
            } ?: run {
                if (isCategoryCountry(context)) {
                    val intent = Intent(context, ProductSearchActivity::class.java)
                    // The category is sent with ".html" removed, so "shoes.html" becomes "shoes";
                    // without a category, the query is sent instead, with its sort or "relevance"
                    // when the sort is blank.
                    item.category?.replace(".html", "")?.let { category ->
                        intent.putExtra(
                            "PRODUCT_SEARCH_CATEGORY",
                            if ("footaction" == "fleu") category.replaceBeforeLast("category/", "").replace("category/", "") else category
                        )
                    } ?: run {
                        intent.putExtra("PRODUCT_SEARCH_QUERY", item.query)
                        if (item.sort.isNotNullOrBlank()) {
                            intent.putExtra("PRODUCT_SEARCH_QUERY_SORT", item.sort)
                        } else {
                            intent.putExtra("PRODUCT_SEARCH_QUERY_SORT", "relevance")
                        }
                    }

                    // The title extra is added whichever search extras were chosen above.
                    intent.putExtra(
                        "PRODUCT_SEARCH_QUERY_TITLE",
                        item.name
                    )
                    startActivity(intent)
                } else {
                    // Uses the same slash joining as for paths; a null category adds nothing to
                    // the URL because of orEmpty.
                    val catBaseUrl = if (item.category?.startsWith("/").nullSafe()) {
                        baseUrl?.removeSuffix("/")
                    } else {
                        baseUrl
                    }
                    val catUrl = "$catBaseUrl${item.category.orEmpty()}"
                    customTabsManager.showUrl(context, catUrl, catUrl, false, true, false)
                }
            }
        }
    }

    override fun onPause() {
        // Each pause unbinds the manager that the matching onResume created.
        customTabsManager.unbindService(context)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // A fresh manager is built on every resume, replacing the one unbound in onPause.
        customTabsManager = CustomTabsManager().apply { setupCustomTab(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViews, which reads this field to choose the layout and the adapter.
        shopNavSection = arguments?.getParcelable("shop_nav_section_key")

        initViews()

    }
}
