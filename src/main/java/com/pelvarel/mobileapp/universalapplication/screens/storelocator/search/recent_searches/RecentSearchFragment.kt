/*
 * Shows a current-location option and a card of stored recent store searches, and hands every
 * search the user starts, as text or as coordinates, to the host activity's handleStoreSearch
 * along with product size, SKU, quantity and web key read from the arguments. onCreate builds the
 * presenter, which comes back through setPresenter. Each new view gives the presenter a default
 * Realm instance and the activity's observable stores, then asks it to fill the list and observe
 * data. The presenter answers through setUpListOfRecentSearchesCard, which rebuilds the rows, and
 * onDestroyView ends the subscription.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.recent_searches

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.storage.models.recent_store_search.RecentSearchDB
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.universalapplication.utils.PermissionUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView

import io.realm.Realm
import io.realm.RealmList

import timber.log.Timber

class RecentSearchFragment : BaseFragment(), RecentSearchContract.View {

    /**
     * Set only by setPresenter; if application is null in onCreate no presenter is built, and
     * every presenter call in this class then does nothing.
     */
    private var recentSearchPresenter: RecentSearchContract.Presenter? = null
    /**
     * The host context cast in onAttach; receives every search started from this fragment.
     */
    private var storeLocatorActivityCallbacks: StoreLocatorActivityCallbacks? = null
    /**
     * Product fields are passed unchanged with each search; the quantity stays 0 when the bundle
     * is absent or lacks the key, since getInt defaults to 0.
     */
    private var productQty: Int = 0
    private var productSize: String? = null
    private var productSku: String? = null
    private var productWebKey: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the callbacks fails at attach time with a message
            // naming it, not later on a tap.
            storeLocatorActivityCallbacks = context as StoreLocatorActivityCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement StoreLocatorActivityCallbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the strings stay null and the quantity stays 0.
        arguments?.let {
            productSize = it.getString("PRODUCT_SIZE_KEY")
            productSku = it.getString("PRODUCT_SKU_KEY")
            productQty = it.getInt("PRODUCT_QTY_KEY")
            productWebKey = it.getString("product_id")
        }
        // The presenter registers itself through setPresenter
        application?.let { RecentSearchPresenter(it, this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_recent_search, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        recentSearchPresenter?.unSubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpCurrentLocationCard()
        // onDestroyView releases the subscription, so every view, also one rebuilt from the back
        // stack, subscribes here.
        recentSearchPresenter?.subscribe(
            Realm.getDefaultInstance(),
            storeLocatorActivityCallbacks?.observableStores
        )
        // Called after subscribe, so the presenter already holds the Realm instance it reads the
        // searches with and the LiveData it then observes.
        recentSearchPresenter?.setupRecentSearches()
        recentSearchPresenter?.subscribeToData()
    }

    private fun addRecentSearchViewToRoot(
        layoutInflater: LayoutInflater,
        recentSearchesLinearLayout: ViewGroup?,
        recentSearchDB: RecentSearchDB?
    ) {
        // When validatedActivity is null no row is inflated, so that search is left out of the
        // list.
        validatedActivity?.let { activity ->
            val recentSearchItemView: View =
                layoutInflater.inflate(R.layout.layout_item_recent_search, recentSearchesLinearLayout, false)
            val textViewRecentSearch = recentSearchItemView.findViewById<AppCompatTextView>(R.id.tv_recent_search)
            textViewRecentSearch.text = recentSearchDB?.searchTerms
            // A tap replays the stored search text with the current product fields; a null row
            // passes null search terms.
            recentSearchItemView.setOnClickListener {
                AppAnalytics.getInstance(activity).trackEvent("button-recent-search")
                storeLocatorActivityCallbacks?.handleStoreSearch(
                    recentSearchDB?.searchTerms,
                    productSize, productSku, productQty, productWebKey
                )
            }
            // The row was inflated with attachToRoot false, so it is only shown once added here.
            recentSearchesLinearLayout?.addView(recentSearchItemView)
        }
    }

    private fun setUpCurrentLocationCard() {
        validatedActivity?.let { activity ->
            view!!.findViewById<ConstraintLayout>(R.id.cl_current_location).setOnClickListener {
                AppAnalytics.getInstance(activity).trackEvent("button-current-location")
                getLocation()
            }
        }
    }

    fun refreshSearchOptions() {
        // Rebuilds the list only while the presenter holds a subscription and the fragment is
        // resumed; otherwise the call is dropped and the next onViewCreated builds the list
        // anyway.
        if (recentSearchPresenter?.isSubscribed().nullSafe() && isResumed) {
            recentSearchPresenter?.setupRecentSearches()
        }
    }

    // region View & Presenter Related Methods
    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if handed a presenter of another contract.
        recentSearchPresenter = presenter as RecentSearchContract.Presenter
    }

    override fun setUpListOfRecentSearchesCard(recentSearches: RealmList<RecentSearchDB>?) {
        // A list of size 0 hides the card; otherwise the card is shown and its rows rebuilt.
        if (recentSearches?.size.checkForNull() > 0) {
            val cardViewRecentSearches = view!!.findViewById<MaterialCardView>(R.id.card_view_recent_search_items)
            cardViewRecentSearches.visibility = View.VISIBLE
            val layoutInflater = LayoutInflater.from(context!!)
            val linearLayoutRecentItems =
                view!!.findViewById<LinearLayout>(R.id.linear_layout_recent_search_list)
            // Clearing first keeps repeated calls, such as from refreshSearchOptions, from
            // stacking duplicate rows.
            linearLayoutRecentItems.removeAllViews()
            recentSearches?.forEachIndexed { index, _ ->
                addRecentSearchViewToRoot(
                    layoutInflater,
                    view?.findViewById(R.id.linear_layout_recent_search_list),
                    recentSearches[index]
                )
                // Dividers go only between rows: with 3 searches, indices 0 and 1 get a divider
                // after them and index 2 does not, giving 5 children in the layout.
                if (index != recentSearches.size - 1) {
                    layoutInflater.inflate(
                        R.layout.view_divider_56dp_margin_start,
                        view?.findViewById(R.id.linear_layout_recent_search_list),
                        true
                    )
                }
            }
        } else {
            view!!.findViewById<MaterialCardView>(R.id.card_view_recent_search_items).visibility = View.GONE
        }
    }
    // endregion

    private fun getLocation() {
        // With no baseActivity no location is requested.
        baseActivity?.let {
            LocationUtils.getInstance()
                .getLastLocation(
                    it,
                    showLocationSettingsDialog = true,
                    onLocationResultCallback = object : LocationUtils.OnLocationResultCallback {
                        override fun onError(errorMessage: String) {
                            Timber.e(errorMessage)
                        }

                        // A received location becomes a coordinate search with the same product
                        // fields a text search uses.
                        override fun onLocationReceived(location: Location) {
                            storeLocatorActivityCallbacks?.handleStoreSearch(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                ), productSize, productSku, productQty, productWebKey
                            )
                        }

                        override fun onPermissionDenied() {
                            Timber.d("Location Permission Denied")
                        }

                        override fun onPermissionDeniedForever() {
                            // The alert is shown only while isAttached() returns true; otherwise
                            // the permanent denial only ends the request.
                            if (isAttached()) {
                                // The title's app-name token is filled with the app_name string;
                                // the positive button starts the settings page only when
                                // getPermissionsPageIntent returns an intent, and cancel just
                                // dismisses.
                                this@RecentSearchFragment.showAlert(
                                    getString(R.string.generic_no_location_permission_title).formatWithMap(
                                        mapOf(
                                            StringResourceTokenConstants.APP_NAME to getString(R.string.app_name)
                                        )
                                    ),
                                    getString(R.string.generic_no_location_permission),
                                    getString(R.string.generic_open_settings),
                                    { _, _ ->
                                        PermissionUtils.getPermissionsPageIntent(activity)?.also {
                                            startActivity(it)
                                        }
                                    },
                                    getString(R.string.generic_cancel),
                                    { dialog, _ -> dialog.dismiss() }
                                )
                            }
                        }
                    }
                )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         * @return A new instance of fragment RecentSearchFragment
         */
        fun newInstance(bundle: Bundle?) = RecentSearchFragment()
            .apply {
                // A null bundle leaves the arguments unset, so onCreate keeps the product
                // defaults.
                arguments = bundle
            }
    }
}
