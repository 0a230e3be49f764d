/*
 * Shows a horizontal, snapping carousel of release products on the shop landing, together with a
 * title, a more button, a shimmer placeholder and an error card. configureViewHolder builds the
 * adapter once and routes product taps, shares and the more button to the presenter. The presenter
 * then drives the card through showProgressBar, showErrorCard and updateReleaseList.
 * updateReleaseList stores whether the user has a reservation; that flag picks the labels and is
 * sent back when more is tapped. All three states toggle visibility on the same views, so each
 * call sets only the views it needs.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListFragment
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ShopLandingViewHolderReleases(view: View) : BaseViewHolder(view),
    ShopLandingContract.ReleasesView {
    private val shopReleasesRecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_item_shop_releases)
    private val shopReleasesTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_item_shop_releases)
    private val shopReleasesMoreButton = itemView.findViewById<AppCompatButton>(R.id.btn_item_shop_releases)
    private val shopReleasesInfoCard = itemView.findViewById<View>(R.id.item_shop_releases_info_card_error)
    private val shopReleasesShimmerCardViewRoot = itemView.findViewById<FrameLayout>(R.id.item_shop_releases_frame_layout_shimmer)
    /**
     * Null until configureViewHolder runs; once set, it marks the holder as already configured.
     */
    private var adapter: ReleaseCalendarListRecyclerViewAdapter? = null
    /**
     * Filled from resources in configureViewHolder and shown on the error card whenever a retry is
     * offered.
     */
    private var genericErrorMessage = ""
    var presenter: ShopLandingContract.Presenter? = null
    /**
     * Holds the latest flag from updateReleaseList and is read when the more button is clicked; it
     * is false before any list arrives.
     */
    private var isUserHasReservation = false
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    override fun refresh() {}
    fun configureViewHolder(
        context: Context,
        presenter: ShopLandingContract.Presenter,
        homeNavWS: HomeNavWS,
        customTabsManager: CustomTabsManager
    ) {
        // Only the first call sets up the list. Later calls, whatever their arguments, keep the
        // first listener and the context and homeNavWS it captured.
        if (adapter != null) return
        genericErrorMessage = context.getString(R.string.generic_error_message)
        val snapHelper: SnapHelper = LinearSnapHelper()
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        shopReleasesRecyclerView.layoutManager = layoutManager
        // LinearSnapHelper settles each scroll or fling with the nearest item centred.
        snapHelper.attachToRecyclerView(shopReleasesRecyclerView)
        adapter = ReleaseCalendarListRecyclerViewAdapter(context, 0, true, listener = object : ReleaseCalendarListFragment.OnListFragmentInteractionListener {
            override fun onReleaseProductClicked(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS) {
                // Analytics are recorded before the presenter opens the product page. The
                // qualified this reaches the holder's presenter field, which is read at click
                // time, so a later setPresenter also takes effect here.
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNavWS)
                this@ShopLandingViewHolderReleases.presenter?.showReleasePDP(pdpModel, pCoreOutOfStock, product)
            }

            override fun onShareListFragmentInteraction(item: ReleaseCalendarProductWS) {
                this@ShopLandingViewHolderReleases.presenter?.shareReleasePDP(item)
            }
        })

        adapter?.isRecyclable = false
        adapter?.setCustomTabsManager(customTabsManager)
        shopReleasesRecyclerView.adapter = adapter
        shopReleasesMoreButton.setOnClickListener {
            this@ShopLandingViewHolderReleases.presenter?.showMoreReleases(isUserHasReservation)
        }
        // Clears Glide's in-memory image cache; updateReleaseList does the same after each new
        // list.
        Glide.get(context).clearMemory()
    }

    /**
     * Hides the list and title and shows the card. With showTryAgainButton set, the generic
     * message, the button and the warning icon appear and errorMessage is ignored; without it,
     * errorMessage is shown alone.
     */
    override fun showErrorCard(errorMessage: String, showTryAgainButton: Boolean) {
        shopReleasesRecyclerView.visibility = View.GONE
        shopReleasesTitle.visibility = View.GONE
        shopReleasesInfoCard.visibility = View.VISIBLE
        (shopReleasesInfoCard.findViewById<View>(R.id.tv_system_error_info) as AppCompatTextView).text = if (showTryAgainButton) genericErrorMessage else errorMessage
        shopReleasesInfoCard.findViewById<View>(R.id.btn_system_error).visibility = if (showTryAgainButton) View.VISIBLE else View.GONE
        shopReleasesInfoCard.findViewById<View>(R.id.iv_system_error_warning).visibility = if (showTryAgainButton) View.VISIBLE else View.GONE
        // Tapping anywhere on the card only dismisses it and restores the list and title; no
        // reload is requested here.
        shopReleasesInfoCard.setOnClickListener {
            shopReleasesInfoCard.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.VISIBLE
            shopReleasesTitle.visibility = View.VISIBLE
        }
    }

    /**
     * True replaces everything with the shimmer. False brings back the list and title but leaves
     * the error card hidden, so an error shown earlier does not reappear.
     */
    override fun showProgressBar(showProgressBar: Boolean) {
        if (showProgressBar) {
            shopReleasesInfoCard.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.GONE
            shopReleasesTitle.visibility = View.GONE
            shopReleasesShimmerCardViewRoot.visibility = View.VISIBLE
        } else {
            shopReleasesShimmerCardViewRoot.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.VISIBLE
            shopReleasesTitle.visibility = View.VISIBLE
        }
    }

    override fun updateReleaseList(context: Context, products: List<ReleaseCalendarProductWS>, isUserHasReservation: Boolean) {
        // Stored before the labels change, so the more button passes the value that matches the
        // list on screen.
        this.isUserHasReservation = isUserHasReservation
        // With a reservation the card shows the user's releases with a see-all label; otherwise it
        // shows recently launched products with a more label.
        if (isUserHasReservation) {
            shopReleasesTitle.text = context.getText(R.string.release_calendar_section_my_releases)
            shopReleasesMoreButton.text = context.getString(R.string.native_shopping_shop_landing_see_all)
        } else {
            shopReleasesTitle.text = context.getText(R.string.native_shopping_shop_landing_recently_launched)
            shopReleasesMoreButton.text = context.getString(R.string.native_shopping_shop_landing_more)
        }
        shopReleasesMoreButton.visibility = View.VISIBLE
        // If configureViewHolder never ran, adapter is null and the ?. call skips the update,
        // while the title and button still change.
        adapter?.updateList(products, true)
        Glide.get(context).clearMemory()
    }
}
