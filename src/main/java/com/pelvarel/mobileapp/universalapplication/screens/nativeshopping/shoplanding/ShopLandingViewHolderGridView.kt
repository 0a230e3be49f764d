/*
 * Binds one shop-landing section into a titled grid of items, with an optional call-to-action
 * button and an inline error card. configureViewHolder resets the holder on every bind. It picks
 * the column count, sets the title and button, and builds a fresh adapter whose item clicks record
 * analytics and open a deep link through the presenter. It then either shows the error card or
 * hands the items to the adapter. showErrorCard swaps the grid, title and button for the card, and
 * its retry button swaps them back without loading anything again.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnRecyclerViewGridItemClickListener
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

class ShopLandingViewHolderGridView(view: View) : BaseViewHolder(view) {
    private val shoGridViewTitle: AppCompatTextView = view.findViewById(R.id.tv_item_grid_view_title) as AppCompatTextView
    private val shopGridViewMoreButton: AppCompatButton = view.findViewById(R.id.btn_grid_view) as AppCompatButton
    private val shopGridViewRecyclerView: RecyclerView = view.findViewById(R.id.rv_item_grid_view) as RecyclerView
    private val shopGridViewInfoCard: View = view.findViewById(R.id.item_shop_grid_view_info_card_error)

    /**
     * Replaced with a new instance on every bind, so items from an earlier section never carry
     * over.
     */
    private var adapterViewGrid: ShopLandingRecyclerViewGridViewAdapter? = null
    /**
     * Set at the start of each bind because showErrorCard reads it whenever it is called with
     * isGeneric true.
     */
    private var genericErrorMessage: String = ""


    /**
     * Does nothing until configureViewHolder has created the adapter; a null list skips the update
     * but still refreshes the adapter's current contents.
     */
    private fun updateGridViewList(context: Context, list: List<HomeNavSectionItemWS>?) {
        adapterViewGrid?.let {
            list?.let { items -> it.updateList(items.toMutableList()) }
            it.notifyDataSetChanged()
            Glide.get(context).clearMemory()
        }
    }

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNav: HomeNavWS) {
        genericErrorMessage = context.getString(R.string.generic_error_message)

        // Grid types 1 and 2 use two columns, all others three
        val layoutManager = GridLayoutManager(context, if (homeNav.gridType == 1 || homeNav.gridType == 2) 2 else 3)

        shopGridViewRecyclerView.layoutManager = layoutManager
        shoGridViewTitle.text = homeNav.name
        // The button only becomes visible when ctaButtonType parses to an Int. Otherwise it is
        // hidden, which matters when a recycled holder is rebound.
        shopGridViewMoreButton.visibility = View.GONE
        homeNav.ctaButtonType?.toInt()?.let { it ->
            shopGridViewMoreButton.visibility = View.VISIBLE
            // A type of 1 selects native_shopping_shop_landing_more, and any other number selects
            // native_shopping_shop_landing_shop.
            shopGridViewMoreButton.text = context.resources.getString(if (it == 1) {
                R.string.native_shopping_shop_landing_more
            } else {
                R.string.native_shopping_shop_landing_shop
            })

            shopGridViewMoreButton.setOnClickListener {
                // The click does nothing unless both ctaUrl and the section name are present.
                homeNav.ctaUrl?.let { url ->
                    homeNav.name?.let { navName ->
                        presenter.showDeepLinkView(url, navName)
                    }
                }
            }
        }


        adapterViewGrid = ShopLandingRecyclerViewGridViewAdapter(context, object : OnRecyclerViewGridItemClickListener {
            override fun onItemClick(item: HomeNavSectionItemWS) {
                // Items without a url are ignored entirely, analytics included; the tracked value
                // is the whole section, not the clicked item.
                item.url?.let {
                    ShopLandingAnalyticsHelper.trackItemClick(context, homeNav)
                    presenter.showDeepLinkView(it, item.name)
                }
            }
        })
        shopGridViewRecyclerView.adapter = adapterViewGrid
        Glide.get(context).clearMemory()


        // Restores what an earlier error card may have hidden, since holders are reused across
        // sections.
        shopGridViewInfoCard.visibility = View.GONE
        shopGridViewRecyclerView.visibility = View.VISIBLE
        shoGridViewTitle.visibility = View.VISIBLE
        if (homeNav.items == null) {
            // A null list shows the generic error; an empty list matches neither branch and leaves
            // the grid visible with no items.
            showErrorCard("", true)
        } else if (homeNav.items?.isEmpty() == false) {
            updateGridViewList(context, homeNav.items)
        }
    }

    override fun showErrorCard(errorMessage: String, isGeneric: Boolean) {
        shopGridViewRecyclerView.visibility = View.GONE
        shoGridViewTitle.visibility = View.GONE
        shopGridViewMoreButton.visibility = View.GONE
        shopGridViewInfoCard.visibility = View.VISIBLE
        // isGeneric true shows genericErrorMessage with the retry button and warning icon; false
        // shows errorMessage with both of them hidden.
        shopGridViewInfoCard.findViewById<AppCompatTextView>(R.id.tv_system_error_info).text = if (isGeneric) genericErrorMessage else errorMessage
        shopGridViewInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).visibility = if (isGeneric) View.VISIBLE else View.GONE
        shopGridViewInfoCard.findViewById<AppCompatImageView>(R.id.iv_system_error_warning).visibility = if (isGeneric) View.VISIBLE else View.GONE

        // Retry only restores visibility of the grid, title and button; it neither fetches nor
        // rebinds data.
        shopGridViewInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).setOnClickListener {
            shopGridViewInfoCard.visibility = View.GONE
            shopGridViewRecyclerView.visibility = View.VISIBLE
            shoGridViewTitle.visibility = View.VISIBLE
            shopGridViewMoreButton.visibility = View.VISIBLE
        }
    }
}
