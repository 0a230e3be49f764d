/*
 * Shows one shop landing section as a horizontal carousel of product search results, with a title,
 * a button that opens the full search, a shimmer placeholder and an error card.
 * configureViewHolder does its setup once per holder: it registers the holder as the presenter's
 * search view, builds the adapter and starts the first fetch. Later fetches come only from refresh
 * or the error card's retry button, and all of them go through fetchSearchResults with the stored
 * homeNav. The SearchView methods switch between loading, list and error states. Tapping a product
 * builds a PDPModel and a PCoreOutOfStock and passes both to presenter.showPDPView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnRecyclerViewItemClickListener
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.PaddingItemDecoration
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS

import kotlin.Pair

/**
 * Represents a recyclerview of searched results that are displayed in shop landing
 */
class ShopLandingViewHolderSearch(view: View) : BaseViewHolder(view), ShopLandingContract.SearchView {
    private val shopSearchTextView: AppCompatTextView = view.findViewById(R.id.tv_item_shop_search)
    private val shopSearchMoreButton: AppCompatButton = view.findViewById(R.id.btn_item_shop_search)
    private val shopSearchRecyclerView: RecyclerView = view.findViewById(R.id.rv_item_shop_search)
    private val shopSearchInfoCard = view.findViewById<View>(R.id.item_shop_search_info_card_error)
    private val shopSearchShimmerCardViewRoot = view.findViewById<FrameLayout>(R.id.item_shop_search_frame_layout_shimmer)

    private var adapter: ShopLandingSearchRecyclerViewAdapter? = null
    private var homeNav: HomeNavWS? = null
    /**
     * Cached during configureViewHolder so that showErrorCard can show it without a Context.
     */
    private var genericErrorMessage = ""
    /**
     * Assigned only through setPresenter; fetchSearchResults, refresh and the click handlers read
     * it, so it must be set before any of them run or the lateinit access throws.
     */
    internal lateinit var presenter: ShopLandingContract.Presenter

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNav: HomeNavWS) {
        // Once an adapter exists, later binds return here, so the holder keeps its first homeNav
        // and does not fetch again.
        if (adapter != null) {
            return
        }

        // This call uses the parameter; the field is not assigned in this method, yet the
        // fetchSearchResults call at the end reads the field.
        presenter.setSearchView(this)
        this.homeNav = homeNav
        genericErrorMessage = context.getString(R.string.generic_error_message)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        shopSearchRecyclerView.layoutManager = layoutManager

        // 8dp is converted to pixels and truncated by toInt before it is used as the spacing
        // between carousel items.
        val padding = UnitConversionUtil.getPixelsFromDPs(context, 8f).toInt()
        shopSearchRecyclerView.addItemDecoration(PaddingItemDecoration(padding))

        shopSearchTextView.text = this.homeNav?.name
        // The accessibility description fills the HOME_LIST_TITLE token of the section string with
        // the section name.
        shopSearchTextView.contentDescription = context.getString(R.string.native_shopping_section_a11y).formatWithMap(
            mapOf<String, String?>(Pair(StringResourceTokenConstants.HOME_LIST_TITLE, homeNav.name)))

        // The query, sort and name are read from the stored homeNav at click time, so any of them
        // may be null.
        shopSearchMoreButton.setOnClickListener {
            this@ShopLandingViewHolderSearch.presenter.showProductSearchView(this@ShopLandingViewHolderSearch.homeNav?.search?.query, this@ShopLandingViewHolderSearch.homeNav?.search?.sort, this@ShopLandingViewHolderSearch.homeNav?.name)
        }

        adapter = ShopLandingSearchRecyclerViewAdapter(context,
                object : OnRecyclerViewItemClickListener {
                    override fun onProductItemClick(productSearchWS: ProductSearchWS, position: Int) {
                        ShopLandingAnalyticsHelper.trackItemClick(context, homeNav, productSearchWS)
                        // Products whose sku is empty after ifNull are ignored: no model is built
                        // and nothing opens.
                        productSearchWS.sku.ifNull().let {
                            if (it.isNotEmpty()) {
                                val pdpModelBuilder = PDPModel.PDPModelBuilder(it)
                                // Missing price strings and names become ifNull values, and a null
                                // isSaleProduct counts as false.
                                pdpModelBuilder.productName(productSearchWS.name.ifNull())
                                        .productCurrentPrice(productSearchWS.price?.formattedValue.ifNull())
                                        .productCurrentPriceValue(productSearchWS.price?.value)
                                        .productOriginalPrice(productSearchWS.originalPrice?.formattedValue.ifNull())
                                        .isSaleProduct(productSearchWS.isSaleProduct == true)
                                // Each variant whose sku matches the product's sets imagePath from
                                // its first image; when several match, the last one wins, and when
                                // none match, no imagePath is set.
                                for (variant in productSearchWS.variantOptions.orEmpty()) {
                                    if (variant.sku != null && variant.sku == productSearchWS.sku) {
                                        pdpModelBuilder.imagePath(variant.imageSet?.firstOrNull().ifNull())
                                    }
                                }

                                val pdpModel = pdpModelBuilder.build()
                                val pcoreOutOfStock = PCoreOutOfStock()
                                // Only the name part from separateNameAndCategory is kept, and the
                                // description is stored as gender.
                                pcoreOutOfStock.name = productSearchWS.name.separateNameAndCategory().first
                                pcoreOutOfStock.gender = productSearchWS.description
                                pcoreOutOfStock.formattedSalePrice = productSearchWS.price?.formattedValue
                                pcoreOutOfStock.formattedListPrice = productSearchWS.originalPrice?.formattedValue
                                this@ShopLandingViewHolderSearch.presenter.showPDPView(pdpModel, pcoreOutOfStock)
                            }
                        }
                    }
                })
        shopSearchRecyclerView.adapter = adapter
        Glide.get(context).clearMemory()
        fetchSearchResults()
    }

    override fun refresh() {
        fetchSearchResults()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if given any presenter that is not a
        // ShopLandingContract.Presenter.
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    /**
     * Hides the list, title and more button. A generic error shows the cached message with the
     * warning icon and retry button; any other error shows the given message alone.
     */
    override fun showErrorCard(errorMessage: String, isGenericError: Boolean) {
        shopSearchRecyclerView.visibility = View.GONE
        shopSearchTextView.visibility = View.GONE
        shopSearchMoreButton.visibility = View.GONE
        shopSearchInfoCard.visibility = View.VISIBLE
        shopSearchInfoCard.findViewById<AppCompatTextView>(R.id.tv_system_error_info).text = if (isGenericError) genericErrorMessage else errorMessage
        shopSearchInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).visibility = if (isGenericError) View.VISIBLE else View.GONE
        shopSearchInfoCard.findViewById<AppCompatImageView>(R.id.iv_system_error_warning).visibility = if (isGenericError) View.VISIBLE else View.GONE
        // The listener is set again each time the card is shown; retry restores the hidden views
        // before fetching again.
        shopSearchInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).setOnClickListener {
            shopSearchInfoCard.visibility = View.GONE
            shopSearchRecyclerView.visibility = View.VISIBLE
            shopSearchTextView.visibility = View.VISIBLE
            shopSearchMoreButton.visibility = View.VISIBLE
            fetchSearchResults()
        }
    }

    /**
     * Hiding the shimmer restores only the list, not the title, the more button or the info card.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            shopSearchInfoCard.visibility = View.GONE
            shopSearchRecyclerView.visibility = View.GONE
            shopSearchShimmerCardViewRoot.visibility = View.VISIBLE
        } else {
            shopSearchShimmerCardViewRoot.visibility = View.GONE
            shopSearchRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun updateSearchList(context: Context, searchList: List<ProductSearchWS>) {
        // toMutableList hands the adapter a new list. Notifying and clearing Glide's memory cache
        // happen only when the adapter exists and updateList returns a non-null value.
        adapter?.updateList(searchList.toMutableList())?.also {
            adapter?.notifyDataSetChanged()
            Glide.get(context).clearMemory()
        }
    }


    private fun fetchSearchResults() {
        // Without homeNav or its search block, no request is made and the views keep their current
        // state.
        if (null != homeNav && homeNav?.search != null) {
            presenter.getProductSearch(this, homeNav?.search?.query, homeNav?.search?.sort)
        }
    }
}
