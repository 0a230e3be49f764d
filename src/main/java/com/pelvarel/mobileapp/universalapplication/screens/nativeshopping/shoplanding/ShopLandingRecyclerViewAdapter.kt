package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.webservice.models.HomeNavWS

/**
 * The rows of the home screen, one per home navigation entry; the entry's type picks the row.
 * Rows that load content of their own (releases, searches, browsed products, store, loyalty, VIP)
 * register with the presenter when they are bound.
 */
class ShopLandingRecyclerViewAdapter(
    private val context: Context,
    private val presenter: ShopLandingContract.Presenter,
    homeNavList: List<HomeNavWS>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<HomeNavWS>? = homeNavList

    /**
     * Set by the home screen before the rows are bound; the release rows open links with it.
     */
    lateinit var customTabsManager: CustomTabsManager

    private val inflater = LayoutInflater.from(context)

    fun updateHomeList(homeNavList: List<HomeNavWS>) {
        items = homeNavList
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = items?.get(position)?.type ?: DEEP_LINK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        fun inflate(layout: Int) = inflater.inflate(layout, parent, false)
        return when (viewType) {
            BROWSE -> ShopLandingViewHolderBrowse(inflate(R.layout.recycler_view_item_shop_browse))
            RELEASES -> RecentReleasesViewHolder(inflate(R.layout.recycler_view_item_shop_releases))
            UPCOMING_RELEASES -> UpcomingReleasesViewHolder(inflate(R.layout.recycler_view_item_shop_releases))
            SEARCH -> ShopLandingViewHolderSearch(inflate(R.layout.recycler_view_item_shop_search))
            BROWSING -> ShopLandingViewHolderBrowsing(inflate(R.layout.recycler_view_item_shop_browsing))
            GRID_VIEW -> ShopLandingViewHolderGridView(inflate(R.layout.recycler_view_item_shop_grid_view))
            RESERVE -> ShopLandingViewHolderReserve(inflate(R.layout.recycler_view_item_shop_reserve))
            LOYALTY -> ShopLandingViewHolderLoyalty(inflate(R.layout.card_view_shop_landing_loyalty))
            VIP -> ShopLandingViewHolderVIP(inflate(R.layout.card_view_vip_banner))
            MY_STORE -> ShopLandingViewHolderMyStore(inflate(R.layout.recycler_view_item_shop_mystore))
            COACHMARK -> ShopLandingViewHolderCoachmark(inflate(R.layout.recycler_view_item_shop_coachmark))
            else -> ShopLandingViewHolderDeepLink(inflate(R.layout.recycler_view_item_shop_deeplink))
        }.also {
            // The release, search and browsed rows configure once and keep their first entry, so
            // they are never handed to another entry of their type.
            it.setIsRecyclable(viewType !in listOf(RELEASES, UPCOMING_RELEASES, SEARCH, BROWSING))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeNav = items?.get(position) ?: return
        when (holder) {
            is ShopLandingViewHolderBrowse -> holder.configureViewHolder(context, presenter, homeNav)
            is RecentReleasesViewHolder -> holder.configureViewHolder(context, presenter, homeNav, customTabsManager)
            is UpcomingReleasesViewHolder -> holder.configureViewHolder(context, presenter, homeNav, customTabsManager)
            is ShopLandingViewHolderSearch -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderBrowsing -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderGridView -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderReserve -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderLoyalty -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderVIP -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderMyStore -> holder.configureViewHolder(context, presenter)
            is ShopLandingViewHolderCoachmark -> holder.configureViewHolder(context, presenter, homeNav)
            is ShopLandingViewHolderDeepLink -> holder.configureViewHolder(context, presenter, homeNav)
        }
    }

    companion object {
        // Home navigation entry types; each is also the view type of its row.
        const val DEEP_LINK = 1
        const val BROWSE = 2
        const val RELEASES = 3
        const val SEARCH = 4
        const val BROWSING = 5
        const val GRID_VIEW = 6
        const val RESERVE = 7
        const val LOYALTY = 8
        const val VIP = 9
        const val MY_STORE = 10
        const val COACHMARK = 11
        const val UPCOMING_RELEASES = 12

        /**
         * Entries of any other type have no row and are left out of the home list.
         */
        fun supportedType(type: Int): Boolean = type in DEEP_LINK..UPCOMING_RELEASES
    }
}
