/*
 * Shows the shop landing "recent releases" row: a title, a horizontal release list, a more button,
 * an error card and a shimmer placeholder. configureViewHolder registers the holder with the
 * presenter, builds the list, wires the clicks and asks for the release calendar. The presenter
 * then answers through showProgressBar, showErrorCard and updateReleaseList. The adapter field
 * marks the holder as configured, so setup runs only once. isUserHasReservation is written by
 * updateReleaseList and read by the more button.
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
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListFragment
import com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list.ReleaseCalendarListRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.HomeNavWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class RecentReleasesViewHolder(view: View) : BaseViewHolder(view), ShopLandingContract.ReleasesView {

    private val shopReleasesMoreButton: AppCompatButton = view.findViewById(R.id.btn_item_shop_releases) // See All, More
    private val shopReleasesTitle: AppCompatTextView = view.findViewById(R.id.tv_item_shop_releases) // Title

    private val shopReleasesRecyclerView: RecyclerView = view.findViewById(R.id.rv_item_shop_releases) // Recent Releases (Live API Call)
    private val shopReleasesInfoCard: View = view.findViewById(R.id.item_shop_releases_info_card_error) // System Error
    private val shopReleasesShimmerCardViewRoot: FrameLayout = view.findViewById(R.id.item_shop_releases_frame_layout_shimmer) // Shimmer

    /**
     * Read from resources in configureViewHolder. showErrorCard shows it when the caller asks for
     * the generic message.
     */
    private var genericErrorMessage: String = ""

    /**
     * Besides holding the list adapter, a non-null value marks this holder as configured, which
     * makes later configureViewHolder calls return at once.
     */
    private var adapter: ReleaseCalendarListRecyclerViewAdapter? = null
    /**
     * Holds the flag from the latest updateReleaseList call. The more button passes it to
     * showMoreReleases.
     */
    private var isUserHasReservation: Boolean = false
    /**
     * Every callback and click handler calls through this field, not through the presenter
     * argument of configureViewHolder, so they do nothing while it is null.
     */
    var presenter: ShopLandingContract.Presenter? = null

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast is unchecked: a presenter of any other type throws ClassCastException here.
        this.presenter = presenter as ShopLandingContract.Presenter
    }

    fun configureViewHolder(context: Context, shopLandingPresenter: ShopLandingContract.Presenter, homeNavWS: HomeNavWS, customTabsManager: CustomTabsManager) {
        // Rebinding an already configured holder would otherwise register it again, rebuild the
        // adapter and fire another release request.
        if (adapter != null) return
        // Registers this holder as the presenter's releases view before any data is requested
        // further down.
        shopLandingPresenter.setRecentReleasesView(this)
        genericErrorMessage = context.getString(R.string.generic_error_message)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        shopReleasesRecyclerView.layoutManager = linearLayoutManager
        // Shows the nav item's own name, or the default "recently launched" text when that name is
        // null or blank.
        shopReleasesTitle.text = if (homeNavWS.name.isBlankOrNull()) context.getText(R.string.native_shopping_shop_landing_recently_launched) else homeNavWS.name

        adapter = ReleaseCalendarListRecyclerViewAdapter(context, 0, true, listener = object : ReleaseCalendarListFragment.OnListFragmentInteractionListener {
            override fun onReleaseProductClicked(pdpModel: PDPModel, pCoreOutOfStock: PCoreOutOfStock, product: ReleaseCalendarProductWS) {
                // Records the tap against this row's nav item before the presenter opens the
                // product page.
                ShopLandingAnalyticsHelper.trackItemClick(context, homeNavWS)
                presenter?.showReleasePDP(pdpModel, pCoreOutOfStock, product)
            }

            override fun onShareListFragmentInteraction(item: ReleaseCalendarProductWS) {
                presenter?.shareReleasePDP(item)
            }
        })
        adapter?.isRecyclable = false
        adapter?.setCustomTabsManager(customTabsManager)
        shopReleasesRecyclerView.adapter = adapter

        // The listener reads isUserHasReservation when it is tapped, so it uses whatever the
        // latest list update stored.
        shopReleasesMoreButton.setOnClickListener {
            presenter?.showMoreReleases(isUserHasReservation)
        }

        // The request goes through the presenter field, so it is only sent once setPresenter has
        // assigned that field.
        presenter?.getRecentReleaseCalendar()
        // Empties Glide's in-memory cache. updateReleaseList does the same after each new list.
        Glide.get(context).clearMemory()
    }

    override fun showErrorCard(message: String, setGenericMessage: Boolean) {
        shopReleasesRecyclerView.visibility = View.GONE
        shopReleasesTitle.visibility = View.GONE
        shopReleasesInfoCard.visibility = View.VISIBLE
        // If setGenericMessage is true, the card shows the generic text together with its button
        // and warning icon. If it is false, it shows the caller's message and hides both.
        shopReleasesInfoCard.findViewById<AppCompatTextView>(R.id.tv_system_error_info).text = if (setGenericMessage) genericErrorMessage else message
        shopReleasesInfoCard.findViewById<AppCompatButton>(R.id.btn_system_error).visibility = if (setGenericMessage) View.VISIBLE else View.GONE
        shopReleasesInfoCard.findViewById<AppCompatImageView>(R.id.iv_system_error_warning).visibility = if (setGenericMessage) View.VISIBLE else View.GONE
        // Each error replaces the earlier listener. A tap hides the card, brings back the list and
        // title, and asks for the releases again.
        shopReleasesInfoCard.setOnClickListener {
            shopReleasesInfoCard.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.VISIBLE
            shopReleasesTitle.visibility = View.VISIBLE
            presenter?.getRecentReleaseCalendar()
        }
    }

    override fun refresh() {
        presenter?.getRecentReleaseCalendar()
    }

    override fun showProgressBar(showProgress: Boolean) {
        // While loading, the shimmer replaces the title, list and error card.
        if (showProgress) {
            shopReleasesInfoCard.visibility = View.GONE
            shopReleasesTitle.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.GONE
            shopReleasesShimmerCardViewRoot.visibility = View.VISIBLE
        } else {
            // When loading ends, the shimmer hides and the list and title come back. The error
            // card keeps whatever visibility it had.
            shopReleasesShimmerCardViewRoot.visibility = View.GONE
            shopReleasesRecyclerView.visibility = View.VISIBLE
            shopReleasesTitle.visibility = View.VISIBLE
        }
    }

    override fun updateReleaseList(context: Context, updated: List<ReleaseCalendarProductWS>, isUserHasReservation: Boolean) {
        // Stored first so the more button passes the flag that matches the list shown below.
        this.isUserHasReservation = isUserHasReservation
        if (isUserHasReservation) {
            // With a reservation, the title switches to "my releases" and the button reads "see
            // all". Without one, the title set in configureViewHolder stays and the button reads
            // "more".
            shopReleasesTitle.text = context.getText(R.string.release_calendar_section_my_releases)
            // The accessibility label is built from the title text just set, by putting it in
            // place of the HOME_LIST_TITLE token.
            shopReleasesTitle.contentDescription = context.getString(R.string.native_shopping_section_a11y)
                .formatWithMap(mapOf(Pair(StringResourceTokenConstants.HOME_LIST_TITLE, shopReleasesTitle.text.toString())))
            shopReleasesMoreButton.text = context.getString(R.string.native_shopping_shop_landing_see_all)
        } else {
            shopReleasesMoreButton.text = context.getString(R.string.native_shopping_shop_landing_more)
            shopReleasesTitle.contentDescription = context.getString(R.string.native_shopping_section_a11y)
                .formatWithMap(mapOf(Pair(StringResourceTokenConstants.HOME_LIST_TITLE, shopReleasesTitle.text.toString())))
        }
        // The more button is only made visible once a list has arrived.
        shopReleasesMoreButton.visibility = View.VISIBLE
        adapter?.updateList(updated, true)
        Glide.get(context).clearMemory()
    }
}
