/*
 * Runs the upcoming-releases section of the shop landing list: a vertical RecyclerView of release
 * products with a title, a more button, a shimmer placeholder and an error card.
 * configureViewHolder builds the adapter once and then asks the presenter for the upcoming
 * calendar. The ReleasesView callbacks showProgressBar, updateReleaseList and showErrorCard switch
 * which of these views is visible. refresh and taps on the error card request the calendar again.
 * All presenter calls go through the field that setPresenter assigns.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.arch.BaseViewHolder
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListFragment
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class UpcomingReleasesViewHolder(view: View) : BaseViewHolder(view),
    ShopLandingContract.ReleasesView {

    /**
     * A non-null adapter means configureViewHolder has already run, and later calls return early,
     * so rebinding with another nav item, presenter or tabs manager changes nothing.
     */
    private var adapter: ReleaseCalendarListRecyclerViewAdapter? = null
    private val shopReleasesMoreButton = view.findViewById<AppCompatButton>(R.id.btn_item_shop_releases)
    private val shopReleasesTitle = view.findViewById<AppCompatTextView>(R.id.tv_item_shop_releases)
    private val shopReleasesRecyclerView = view.findViewById<RecyclerView>(R.id.rv_item_shop_releases)
    private val shopReleasesInfoCard = view.findViewById<View>(R.id.item_shop_releases_info_card_error)
    private val shopReleasesShimmerCardViewRoot = view.findViewById<FrameLayout>(R.id.item_shop_releases_frame_layout_shimmer)
    private val shopReleasesCL = view.findViewById<ConstraintLayout>(R.id.cl_item_shop_releases)

    /**
     * Set only by setPresenter; the configureViewHolder parameter is used just for registration.
     * Calls through this field are skipped while it is null.
     */
    internal var presenter: ShopLandingContract.Presenter? = null
    /**
     * Read once from resources in configureViewHolder; showErrorCard shows it when the generic
     * message is requested.
     */
    private var genericErrorMessage: String = ""

    fun configureViewHolder(context: Context, presenter: ShopLandingContract.Presenter, homeNavWS: HomeNavWS, customTabsManager: CustomTabsManager) {
        if (adapter != null) {
            return
        }
        // Registration happens before the calendar request at the end of this method. That request
        // goes through the presenter field, so it runs only if setPresenter has already assigned
        // it.
        presenter.setUpcomingReleasesView(this)
        genericErrorMessage = context.getString(R.string.generic_error_message)
        // On this vertical list, the snap helper settles a fling with the nearest item centred.
        val snapHelper = LinearSnapHelper()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        shopReleasesRecyclerView.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(shopReleasesRecyclerView)
        // Falls back to the built-in section title when the nav item's name is null or blank.
        shopReleasesTitle.text = if (homeNavWS.name.isBlankOrNull()) {
            context.getText(R.string.native_shopping_shop_landing_upcoming_releases)
        } else {
            homeNavWS.name
        }

        // Product taps log the nav item click and open the release detail; shares go to the
        // presenter. Both read the presenter field at tap time, so a later setPresenter still
        // takes effect.
        adapter = ReleaseCalendarListRecyclerViewAdapter(context, 0, true, true, object : ReleaseCalendarListFragment.OnListFragmentInteractionListener {
            override fun onReleaseProductClicked(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS) {
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNavWS)
                this@UpcomingReleasesViewHolder.presenter?.showReleasePDP(pdpModel, pCoreOutOfStock, product)
            }

            override fun onShareListFragmentInteraction(item: ReleaseCalendarProductWS) {
                this@UpcomingReleasesViewHolder.presenter?.shareReleasePDP(item)
            }
        })
        adapter?.let { it.isRecyclable = false }
        adapter?.let { it.setCustomTabsManager(customTabsManager) }
        shopReleasesRecyclerView.adapter = adapter
        shopReleasesMoreButton.setOnClickListener {
            this.presenter?.showMoreReleases(isMonth = false, isUpcoming = true)
        }
        this.presenter?.getUpcomingReleaseCalendar()
        // Clears Glide's in-memory image cache, a call Glide requires on the main thread.
        Glide.get(context).clearMemory()
    }

    override fun refresh() {
        presenter?.getUpcomingReleaseCalendar()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    /**
     * With the generic flag, the cached generic text is shown together with the retry button and
     * warning icon. Otherwise the given message appears without them. A tap anywhere on the card
     * hides it, restores the list and title, and requests the calendar again.
     */
    override fun showErrorCard(errorMessage: String, useGenericMessage: Boolean) {
        shopReleasesRecyclerView.visibility = View.GONE
        shopReleasesInfoCard.visibility = View.VISIBLE
        shopReleasesTitle.visibility = View.GONE
        shopReleasesInfoCard.findViewById<AppCompatTextView>(R.id.tv_system_error_info).text = if (useGenericMessage) genericErrorMessage else errorMessage
        shopReleasesInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).visibility = if (useGenericMessage) View.VISIBLE else View.GONE
        shopReleasesInfoCard.findViewById<AppCompatImageView>(R.id.iv_system_error_warning).visibility = if (useGenericMessage) View.VISIBLE else View.GONE
        shopReleasesInfoCard.setOnClickListener {
            shopReleasesInfoCard.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.VISIBLE
            shopReleasesTitle.visibility = View.VISIBLE
            presenter?.getUpcomingReleaseCalendar()
        }
    }

    /**
     * True hides the list, title and error card behind the shimmer. False shows the list and title
     * but leaves the error card as it was.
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

    /**
     * The more button is shown whatever the result. An empty list hides the container and also
     * sets its size to zero, so the row takes no space. In that case the adapter is not updated
     * and keeps its earlier items.
     */
    override fun updateReleaseList(context: Context, products: List<ReleaseCalendarProductWS>, showInitial: Boolean) {
        shopReleasesMoreButton.text = context.getString(R.string.native_shopping_shop_landing_more)
        shopReleasesMoreButton.visibility = View.VISIBLE
        if (products.isEmpty()) {
            shopReleasesCL.visibility = View.GONE
            val params = shopReleasesCL.layoutParams
            params.height = 0
            params.width = 0
            shopReleasesCL.layoutParams = params
        } else {
            // A later non-empty result makes the container visible again at its layout size.
            shopReleasesCL.visibility = View.VISIBLE
            val params = shopReleasesCL.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            shopReleasesCL.layoutParams = params
            adapter?.updateList(products, true)
            // Each non-empty update also clears Glide's memory cache after handing the new items
            // to the adapter.
            Glide.get(context).clearMemory()
        }
    }
}
