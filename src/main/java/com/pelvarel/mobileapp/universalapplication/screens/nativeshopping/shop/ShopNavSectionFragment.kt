/*
 * Shows a shop navigation entry's sections as a two-column grid and decides where a tapped section
 * leads. The HomeNavWS comes in as a parcelable argument from newInstance and is read back in
 * onViewCreated. It is then handed to ShopNavSectionAdapter, which reports taps through
 * onNavSectionClick with this fragment as listener. A section with child items opens
 * ShopNavSectionItemActivity. A section without items opens a web view, a custom tab or
 * ProductSearchActivity, depending on its path, its category and isCategoryCountry.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentShopNavSectionBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchActivity
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.isCategoryCountry
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.services.WebService

private const val ARG_SHOP_NAV_KEY = "shop_nav_key"

class ShopNavSectionFragment : BaseFragment(), ShopNavSectionListener {

    private var _binding: FragmentShopNavSectionBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that span throws.
     */
    private val binding get() = _binding!!
    var shopNav: HomeNavWS? = null
    var shopNavAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var customTabsManager: CustomTabsManager? = null

    companion object {
        fun newInstance(shopNav: HomeNavWS): ShopNavSectionFragment {
            val fragment = ShopNavSectionFragment()
            val args = Bundle()
            args.putParcelable(ARG_SHOP_NAV_KEY, shopNav)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must run after shopNav is read from the arguments. When the nav has no sections, no adapter
     * is built and the grid gets whatever shopNavAdapter already holds, which is null on first
     * use.
     */
    private fun initViews() {
        val activity = validatedActivity ?: return

        binding.rvShopNavSectionItems.layoutManager = GridLayoutManager(activity, 2)

        shopNav?.sections?.let {
            shopNavAdapter = ShopNavSectionAdapter(it, this, activity)
        }

        binding.rvShopNavSectionItems.adapter = shopNavAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShopNavSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view hierarchy; binding throws from here until the
        // next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onNavSectionClick(sectionWS: HomeNavSectionWS) {
        val activity = validatedActivity ?: return
        // Sections without child items lead out of the native list; sections with children open
        // their own screen in the else branch.
        if (sectionWS.items.isNullOrEmpty()) {
            val baseUrl = WebService.getBaseUrl(activity)
            // A path takes precedence over a category. When the path starts with "/", the trailing
            // slash is cut from the base URL so the two join with one slash: base "h/" with path
            // "/sale" gives "h/sale", and path "sale" also gives "h/sale".
            sectionWS.path?.also { sectionPath ->
                val url = "${if (sectionPath.startsWith("/")) baseUrl?.removeSuffix("/") else baseUrl}$sectionPath"
                if (isCategoryCountry(activity)) {
                    showWebView(activity, url, sectionWS.name.ifNull(), false, true, null)
                } else {
                    // customTabsManager is null before the first onResume, and the tap then does
                    // nothing.
                    customTabsManager?.showUrl(activity, url, url)
                }
            } ?: run {
                if (isCategoryCountry(activity)) {
                    val intent = Intent(activity, ProductSearchActivity::class.java).apply {
                        // A category takes precedence over a query. The ".html" suffix is dropped.
                        // In the "fleu" flavor, everything up to and including the last
                        // "category/" goes too, so "x/category/men/shoes.html" becomes
                        // "men/shoes". A string without "category/" is left unchanged by
                        // replaceBeforeLast.
                        sectionWS.category?.let { categoryPath ->
                            categoryPath.replace(".html", "").also {
                                putExtra("PRODUCT_SEARCH_CATEGORY",
                                    if (BuildConfig.FLAVOR == "fleu")
                                        it.replaceBeforeLast("category/", "").replace("category/", "")
                                    else it
                                )
                            }
                        } ?: run {
                            putExtra("PRODUCT_SEARCH_QUERY", sectionWS.query)
                            // A missing or blank sort falls back to "relevance".
                            if (sectionWS.sort.isNotNullOrBlank()) {
                                putExtra("PRODUCT_SEARCH_QUERY_SORT", sectionWS.sort)
                            } else {
                                putExtra("PRODUCT_SEARCH_QUERY_SORT", "relevance")
                            }
                        }

                        putExtra("PRODUCT_SEARCH_QUERY_TITLE", sectionWS.name)
                    }
                    startActivity(intent)
                } else {
                    // If the category is null, the URL is the base URL alone.
                    val url = "${if (sectionWS.category?.startsWith("/").nullSafe()) baseUrl?.removeSuffix("/") else baseUrl}${sectionWS.category.orEmpty()}"
                    customTabsManager?.showUrl(activity, url, url)
                }
            }
        } else {
            startActivity(ShopNavSectionItemActivity.newIntent(
                context = this.activity,
                sectionWS = sectionWS)
            )
        }
    }

    override fun onPause() {
        customTabsManager?.unbindService(context)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A fresh manager is built on every resume, because onPause unbinds the previous one.
        customTabsManager = CustomTabsManager().apply {
            setupCustomTab(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initViews, which builds the adapter from shopNav.
        shopNav = arguments?.run { getParcelable(ARG_SHOP_NAV_KEY) }
        initViews()
    }
}
