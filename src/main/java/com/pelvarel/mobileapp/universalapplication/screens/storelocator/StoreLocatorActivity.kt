/*
 * Hosts the store locator screen: it reads the launch extras, opens either a store detail fragment
 * or the store search fragment, and then routes searches and store action clicks to
 * StoreLocatorActions. Search results come back through the callback methods, which push them into
 * the kept StoreSearchFragment reference. preferredStoreId is handed to the first search only and
 * then cleared. isSetMyStoreRequest changes how back and the preferred-store callback end the
 * activity. Preferred-store sync with the web service runs on its own in onCreate and updates
 * shared preferences and Realm.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail.StoreDetailFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.StoreSearchFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.android.gms.maps.model.LatLng

import io.realm.Realm

import timber.log.Timber

import java.util.ArrayList

class StoreLocatorActivity : BaseActivity(), StoreLocatorActivityCallbacks {

    /**
     * Set by each search before results arrive: the results title for a text search, the near-me
     * title for a location search.
     */
    override var searchTitle: String? = null

    /**
     * Created in onCreate; every delegation uses ?. so calls made before then are dropped.
     */
    private var storeLocatorActions: StoreLocatorActions? = null
    /**
     * Only assigned when the search fragment is added, so it stays null when the screen opens
     * straight on a store detail, and the result and state calls made through it then do nothing.
     */
    private var storeSearchFragment: StoreSearchFragment? = null
    /**
     * When true, back from the search list and handleFinishPreferredStoreChangeForResult finish
     * with RESULT_OK and no data intent.
     */
    private var isSetMyStoreRequest = false
    /**
     * Sent along with the first search only; both handleStoreSearch variants null it right after
     * passing it on.
     */
    private var preferredStoreId: String? = null

    /**
     * Null until storeLocatorActions exists.
     */
    override val observableStores: MutableLiveData<StoreLocatorObservableData>?
        get() = storeLocatorActions?.observableStores

    override val lastSearchTerm: String?
        get() = storeLocatorActions?.lastSearchTerm

    private var productId: String? = null

    /**
     * The "" defaults hold only when there are no extras; otherwise getString replaces them and
     * gives null for a missing key.
     */
    private var productSize: String? = ""
    private var productSku: String? = ""
    private var currentSearchLocation: String? = ""
    /**
     * Stays 0 when the extra is missing, since getInt defaults to 0.
     */
    private var productQty = 0
    private var selectedStoreList: ArrayList<StoreWS>? = arrayListOf()
    /**
     * Passed to every search as the reservation-flow flag.
     */
    private var isAppReservationFlow = false;

    private var isISAVersion = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_locator)
        storeLocatorActions = StoreLocatorActions(this)

        intent.extras?.let {
            productSize = it.getString("PRODUCT_SIZE_KEY")
            productSku = it.getString("PRODUCT_SKU_KEY")
            currentSearchLocation = it.getString("CurrentPurchaseOptionSearchLocation")
            productQty = it.getInt("PRODUCT_QTY_KEY")
            isAppReservationFlow = it.getBoolean("IsAppReservationFlow", false)
            selectedStoreList = it.getParcelableArrayList("SelectedStoreListKey")
            isISAVersion = it.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
            productId = it.getString("product_id")
            isSetMyStoreRequest = it.getBoolean("is_select_my_store_request", false)
            preferredStoreId = it.getString("STORE_LOCATOR_PREFERRED_STORE")
        }

        when {
            // The detail path needs a store parcelable and a nonzero position; getInt returns 0
            // for a missing key, so a store with no position, or position 0, falls through to the
            // search fragment.
            intent?.extras?.getParcelable<Parcelable>("WHERE_TO_BUY_STORE") != null && (intent?.extras?.getInt("WHERE_TO_BUY_STORE_POSITION") != null && (intent?.extras?.getInt("WHERE_TO_BUY_STORE_POSITION") != 0)) -> {
                // The detail fragment gets the whole extras bundle plus the store and position,
                // and is added with slide-from-bottom animations for enter, exit and pop.
                intent.extras?.getParcelable<StoreWS>("WHERE_TO_BUY_STORE")?.let { store ->
                    intent.extras?.getInt("WHERE_TO_BUY_STORE_POSITION")?.let { position ->
                        this.replaceFragment(
                                StoreDetailFragment.newInstance(intent.extras, store, null, position),
                                R.id.coordinator_layout_store_root, true,
                                R.anim.slide_in_from_bottom,
                                R.anim.slide_out_to_bottom,
                                R.anim.slide_in_from_bottom,
                                R.anim.slide_out_to_bottom)
                    }
                }
            }
            else -> {
                // newInstance can return null, in which case no fragment is added and
                // storeSearchFragment stays null.
                StoreSearchFragment.newInstance(intent.extras)?.let {
                    storeSearchFragment = it
                    this.addFragment(it, R.id.coordinator_layout_store_root, true)
                }
            }
        }

        // The async preferred-store fetch runs whichever fragment was chosen, but only when
        // isMyStore holds and the user is authenticated.
        if (isMyStore(this) && WebService.isAuthenticated(this)) {
            getPreferredStore(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not just the first open.
        AppAnalytics.getInstance(this).trackPageView("store_locator")
        intent?.let { it.extras?.let { it1 -> it1.clear() } }
    }

    /**
     * Up navigation takes the same fragment-aware path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return false
    }

    override fun onBackPressed() {
        // Back behaviour depends on which fragment now fills the root container.
        when (supportFragmentManager.findFragmentById(R.id.coordinator_layout_store_root)) {
            is StoreSearchFragment -> {
                when (storeSearchFragment?.searchViewState) {
                    // With the search overlay showing, back closes it and refreshes the map list
                    // instead of leaving the screen.
                    StoreSearchFragment.ViewStateBottomSheet.STATE_SHOW -> {
                        storeSearchFragment?.showSaveReservedStore()
                        storeSearchFragment?.updateStoresListInMapFragment()
                        dismissSearchState(observableStores?.value)
                    }
                    else -> {
                        if(isSetMyStoreRequest) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            when {
                                // With more than one back stack entry a fragment is popped; with
                                // one or none the activity finishes.
                                supportFragmentManager.backStackEntryCount > 1 -> super.onBackPressed()
                                else -> finish()
                            }
                        }
                    }
                }
            }
            is StoreDetailFragment -> {
                // Detail always pops back to the screen beneath it, even in set-my-store mode.
                popFragment()
            }
            else -> {
                when {
                    supportFragmentManager.backStackEntryCount > 1 -> super.onBackPressed()
                    else -> finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completes the search observable when the activity is torn down.
        storeLocatorActions?.completeStoreSearchObservable()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: init on every start, location updates removed on every stop, before
        // super.onStop.
        RiskifiedUtils.init(this)
    }

    override fun onStop() {
        RiskifiedUtils.removeLocationUpdates()
        super.onStop()
    }

    override fun handleStoreSearch(term: String?, country: String?, region: String?, radius: Int, postalCode: String?) {
        showProgressDialogWithMessage(getString(R.string.store_locator_searching_stores_a11y))
        // false marks the search field as holding a typed term, not current location.
        changeSearchViewState(term, false)
        searchTitle = getString(R.string.store_locator_search_results)

        storeLocatorActions?.searchStores(term, country, region, radius, postalCode, isAppReservationFlow.nullSafe(), preferredStoreId)
        preferredStoreId = null
        // Each text search is stored as a recent search through the default Realm instance.
        storeLocatorActions?.saveRecentSearch(Realm.getDefaultInstance(), term)
    }

    override fun handleStoreSearch(location: LatLng?, country: String?, region: String?, radius: Int, postalCode: String?) {
        // Uses the generic current-location label as the search field text.
        handleStoreSearch(location, country, region, radius, postalCode, R.string.generic_current_location)
    }

    override fun handleStoreSearch(location: LatLng?, country: String?, region: String?, radius: Int, postalCode: String?, titleRes: Int) {
        showProgressDialogWithMessage(getString(R.string.store_locator_searching_stores_a11y))
        // The search field shows the given label with the current-location flag set, while the
        // title is always the near-me string.
        changeSearchViewState(getString(titleRes), true)
        searchTitle = getString(R.string.store_locator_stores_near_me)

        storeLocatorActions?.searchStores(location, country, region, radius, postalCode, isAppReservationFlow.nullSafe(), preferredStoreId)
        preferredStoreId = null
        storeLocatorActions?.saveRecentLocation(Realm.getDefaultInstance(), location)
    }

    /**
     * Hides the progress dialog shown by the search, passes the stores on, then updates the
     * reserve button and count from the stores flagged as reserved.
     */
    override fun updateStoreData(stores: List<StoreWS>, position: Int?) {
        dismissProgressDialog()
        storeSearchFragment?.updateStoreData(stores, position)

        //Updating the reserved store count
        val selectedStoreList = arrayListOf<StoreWS>()
        // Ends as the number of stores whose isStoreReserved is true; null counts as not reserved.
        // Example: 4 stores with two flagged true gives count 2, so the save button is enabled and
        // the text shows 2. With none flagged, count stays 0 and the button is disabled.
        var count = 0
        stores.filter {
            it.isStoreReserved == true
        }.forEach {
            selectedStoreList.add(it)
            count = selectedStoreList.size
        }
        storeSearchFragment?.setReserveSaveButtonStatus(count > 0)
        storeSearchFragment?.setReservedStoreText(count)
    }

    /**
     * The SCore path hides the progress dialog but leaves the reserve button and count as they
     * were.
     */
    override fun updateSCoreStoresData(stores: List<SCoreStoreWS>, position: Int?) {
        dismissProgressDialog()
        storeSearchFragment?.updateSCoreStoresData(stores, position)
    }

    override fun setNotifyPreferredStoreChanged() {
        storeSearchFragment?.setNotifyPreferredStoreChanged()
    }

    override fun setPreferredStorePosition(position: Int?) {
        storeSearchFragment?.setPreferredStorePosition(position)
    }

    override fun handleStoreCallClick(store: StoreWS?) {
        AppAnalytics.getInstance(this).trackEvent("button-call-store")
        storeLocatorActions?.clickPhone(store)
    }

    override fun handleStoreCallClick(store: SCoreStoreWS?) {
        AppAnalytics.getInstance(this).trackEvent("button-call-store")
        storeLocatorActions?.clickPhone(store)
    }

    override fun handleStoreDetailClick(fromFragment: Bundle?, store: StoreWS?, position: Int, activity: BaseActivity?, extra: Int) {
        AppAnalytics.getInstance(this).trackEvent("button-get-store-details")
        storeLocatorActions?.clickStoreDetails(fromFragment, store, position, activity, extra)
    }

    override fun handleStoreDetailClick(fromFragment: Bundle?, store: SCoreStoreWS?, position: Int, activity: BaseActivity?, extra: Int) {
        AppAnalytics.getInstance(this).trackEvent("button-get-store-details")
        storeLocatorActions?.clickStoreDetails(fromFragment, store, position, activity, extra)
    }

    override fun handleStoreDirectionsClick(store: StoreWS?) {
        AppAnalytics.getInstance(this).trackEvent("button-get-store-directions")
        storeLocatorActions?.clickDirections(store)
    }

    override fun handleStoreDirectionsClick(store: SCoreStoreWS?) {
        AppAnalytics.getInstance(this).trackEvent("button-get-store-directions")
        storeLocatorActions?.clickDirections(store)
    }

    /**
     * Returns the chosen stores under the same key used for the incoming list. The list must be an
     * ArrayList or null for the cast to succeed.
     */
    override fun handleDoneSelectedStoreClick(selectedStoreList: MutableList<StoreWS>?) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("SelectedStoreListKey", selectedStoreList as java.util.ArrayList<out Parcelable>?)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Does nothing unless the activity was opened as a set-my-store request.
     */
    override fun handleFinishPreferredStoreChangeForResult() {
        if(isSetMyStoreRequest) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Hides the search overlay and shows the list FAB when either the regular or the SCore results
     * are non-empty and no progress bar is showing.
     */
    private fun dismissSearchState(observableStoreData: StoreLocatorObservableData?) {
        storeSearchFragment?.hideSearchView()

        if (observableStoreData?.storeSearchResults?.stores != null && observableStoreData.storeSearchResults?.stores!!.isNotEmpty() && !storeSearchFragment?.isProgressBarShown().nullSafe()) {
            storeSearchFragment?.setFabImage(R.drawable.ic_list_primary_aux_24dp)
            storeSearchFragment?.showFab()
        }
        if (observableStoreData?.storeSearchResults?.sCoreStores != null && observableStoreData.storeSearchResults?.sCoreStores!!.isNotEmpty() && !storeSearchFragment?.isProgressBarShown().nullSafe()) {
            storeSearchFragment?.setFabImage(R.drawable.ic_list_primary_aux_24dp)
            storeSearchFragment?.showFab()
        }
    }

    private fun changeSearchViewState(storeEdittext: String?, currentLocation: Boolean) {
        storeSearchFragment?.setSearchState(storeEdittext, currentLocation)
    }

    private fun getPreferredStore(context: Context) {
        UserWebService.getPreferredStore(context, object : CallFinishedCallback<PreferredStoreWS> {
            // On failure, shared preferences fall back to the store id cached in Realm, or null if
            // nothing is cached.
            override fun onFailure(error: WebServiceError) {
                Timber.d(error.displayMessage())
                val preferredStoreDB = PreferredStoreTransactions.getPreferredStoreDB(Realm.getDefaultInstance())
                val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)
                webServiceSharedPrefManager.setPreferredStoreId(preferredStoreDB?.storeId)
            }

            // On success, the id goes to shared preferences and the converted store is saved to
            // Realm, so the fallback in onFailure has data next time.
            override fun onSuccess(result: PreferredStoreWS) {
                val webServiceSharedPrefManager = WebServiceSharedPrefManager(context)
                webServiceSharedPrefManager.setPreferredStoreId(result.storeId)
                val preferredStorePOJO = PreferredStoreTransactions.convertFromWS(result)
                val realm = Realm.getDefaultInstance()
                PreferredStoreTransactions.save(realm, preferredStorePOJO)
            }
        })
    }

}
