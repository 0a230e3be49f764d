/*
 * Shows a horizontal row of recently browsed products in one slot of the shop landing list, which
 * it shares with a loading shimmer and an error card. configureViewHolder sets up the list,
 * adapter and item clicks once, then asks the presenter for products through fetchBrowsedResults,
 * passing this holder as the view. The overridden callbacks updateBrowsedList, showShimmerLayout
 * and showErrorCard then change what the slot shows, each setting the visibility of the views it
 * touches. refresh and the error card's retry button reuse the same fetch.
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
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnBrowsedProductRecyclerViewItemClickListener
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.universalapplication.utils.PaddingItemDecoration
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

class ShopLandingViewHolderBrowsing(
    view: View
) : BaseViewHolder(view), ShopLandingContract.BrowsedProductView {

    private val shopSearchRecyclerView: RecyclerView = view.findViewById(R.id.rv_item_shop_search)
    private val shopSearchInfoCard: View = view.findViewById(R.id.item_continue_browsing_info_card_error)
    private val shopSearchShimmerCardViewRoot: FrameLayout = view.findViewById(R.id.item_continue_browsing_frame_layout_shimmer)

    /**
     * Loaded from resources in configureViewHolder and empty until then, so a generic error shown
     * earlier has no text.
     */
    private var genericErrorMessage: String = ""
    private var adapter: ShopLandingBrowsedRecyclerViewAdapter? = null
    private var homeNav: HomeNavWS? = null
    /**
     * Set through setPresenter. fetchBrowsedResults and the item click read this property, not the
     * parameter of configureViewHolder, so it must be assigned before configureViewHolder runs or
     * reading the uninitialized lateinit throws.
     */
    lateinit var presenter: ShopLandingContract.Presenter

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNav: HomeNavWS) {
        // The adapter doubles as a done flag. A rebound holder keeps its list, decoration and
        // listener, and a second call adds no second decoration and makes no second fetch.
        if (adapter != null) return
        presenter.setBrowsedView(this)
        this.homeNav = homeNav

        genericErrorMessage = context.getString(R.string.generic_error_message)
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        shopSearchRecyclerView.layoutManager = layoutManager
        // Spacing of 8 dp between items, converted to pixels and truncated to an Int.
        shopSearchRecyclerView.addItemDecoration(PaddingItemDecoration(UnitConversionUtil.getPixelsFromDPs(context, 8.0f).toInt()))

        val recentItemsClickListener = object : OnBrowsedProductRecyclerViewItemClickListener {
            override fun onProductItemClick(browsedProduct: BrowsedProductDB, position: Int) {
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNav, selectedRecentSearch = browsedProduct)
                // The click is tracked even when the sku is missing. Only a non-empty sku builds
                // the product-detail data and opens it.
                browsedProduct.sku.ifNull().takeIf { it.isNotEmpty() }?.let { sku ->
                    val pdpData = PDPModel.PDPModelBuilder(sku).apply {
                        productName(browsedProduct.name.ifNull())
                        style(browsedProduct.colorway.ifNull())
                        gender(browsedProduct.gender.ifNull())
                        categoryName(browsedProduct.category.ifNull())
                    }.build()
                    // Gets the raw nullable fields, unlike the builder above, which takes the
                    // ifNull values.
                    val pdpProduct = PCoreOutOfStock().apply {
                        name = browsedProduct.name
                        color = browsedProduct.colorway
                        gender = browsedProduct.gender
                    }
                    this@ShopLandingViewHolderBrowsing.presenter.showPDPView(pdpData, pdpProduct)
                }
            }
        }

        adapter = ShopLandingBrowsedRecyclerViewAdapter(context, recentItemsClickListener)
        shopSearchRecyclerView.adapter = adapter
        Glide.get(context).clearMemory()

        fetchBrowsedResults()
    }

    override fun refresh() {
        fetchBrowsedResults()
    }

    private fun fetchBrowsedResults() {
        presenter.getBrowsedProducts(this)
    }

    override fun updateBrowsedList(context: Context, products: List<BrowsedProductDB>) {
        // Does nothing until configureViewHolder has created the adapter. notifyDataSetChanged
        // redraws every item because the whole list is replaced.
        adapter?.apply {
            updateList(products)
            notifyDataSetChanged()
            Glide.get(context).clearMemory()
        }
    }

    override fun showErrorCard(errorMessage: String, isGenericError: Boolean) {
        shopSearchRecyclerView.visibility = View.GONE
        shopSearchInfoCard.visibility = View.VISIBLE
        // A generic error shows the stored message with the warning icon and retry button. Any
        // other error shows the given text alone, with both hidden.
        val displayMessage = if (isGenericError) genericErrorMessage else errorMessage
        shopSearchInfoCard.findViewById<AppCompatTextView>(R.id.tv_system_error_info).text = displayMessage
        shopSearchInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).visibility =
            if (isGenericError) View.VISIBLE else View.GONE
        shopSearchInfoCard.findViewById<AppCompatImageView>(R.id.iv_system_error_warning).visibility =
            if (isGenericError) View.VISIBLE else View.GONE

        // The listener is replaced on each call. Retry hides the card and shows the list again
        // before fetching.
        shopSearchInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).setOnClickListener {
            shopSearchInfoCard.visibility = View.GONE
            shopSearchRecyclerView.visibility = View.VISIBLE
            fetchBrowsedResults()
        }
    }

    override fun showShimmerLayout(isLoading: Boolean) {
        if (isLoading) {
            shopSearchShimmerCardViewRoot.visibility = View.VISIBLE
            shopSearchInfoCard.visibility = View.GONE
            shopSearchRecyclerView.visibility = View.GONE
        } else {
            shopSearchShimmerCardViewRoot.visibility = View.GONE
            shopSearchRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // ShopLandingContract.Presenter.
        this@ShopLandingViewHolderBrowsing.presenter = presenter as ShopLandingContract.Presenter
    }
}
