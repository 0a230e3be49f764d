/*
 * Shows store search results as numbered map markers next to a snapping result list, and acts as
 * the view side of the store map presenter. onCreate builds the presenter, and storeMapPresenter
 * is assigned only through setPresenter. onViewCreated subscribes the presenter to the host
 * activity's store stream, seeds the list from the fragment arguments, starts loading the map and
 * builds the list adapter. Marker drawing is gated by isMapReady, which holds only after
 * getMapAsync has resolved; presenter.subscribeToData is called after that point. Every operation
 * comes in a StoreWS form and an SCoreStoreWS form, and setUpRecyclerView picks which adapter is
 * live.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.map_results

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorItemClickListener
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.appendUserSelectedStores
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.universalapplication.utils.MapMarkerUtils
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.CartEditWS
import com.pelvarel.mobileapp.webservice.models.PreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.SetPreferredStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.widgets.ScalingRecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.realm.Realm

import kotlin.coroutines.resume

import kotlinx.android.synthetic.main.fragment_store_map.*
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

/**
 * Fragment class for the Store Results Map View. MVP
 */
class StoreMapFragment : BaseFragment(), StoreMapContract.View,
        GoogleMap.OnMarkerClickListener, StoreLocatorItemClickListener {

    /**
     * Stays null until getMapAsync delivers the map in setupGoogleMap.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set true only after padding, location and the marker listener are applied; together with
     * googleMap it forms isMapReady.
     */
    private var isMapLoaded: Boolean = false
    /**
     * setUpRecyclerView creates at most one of the two adapters, so the other stays null and its
     * null-safe calls do nothing.
     */
    private var storesAdapter: StoreMapResultsRecyclerViewAdapter? = null
    private var sCoreAdapter: StoreMapResultsSCoreRecyclerViewAdapter? = null
    /**
     * Assigned only by setPresenter; until then every presenter call is skipped by the safe-call
     * operator.
     */
    private var storeMapPresenter: StoreMapContract.Presenter? = null
    /**
     * Starts as the stores passed in the arguments. updateData, updateStoreData and
     * reservedStoreDataChanged replace it, and updateData carries over entries flagged as
     * reserved.
     */
    private var stores = emptyList<StoreWS>()
    /**
     * Markers in drawing order. onMarkerClick and animateMarker treat position i here as list
     * position i, and the marker label is i + 1.
     */
    private val mapMarkers = ArrayList<Marker>()
    /**
     * Pending scroll target. notifyStoreDataSetChanged consumes it once and then resets it to
     * null.
     */
    private var focusedPosition: Int? = null
    private var storeLocatorActivityCallbacks: StoreLocatorActivityCallbacks? = null

    /**
     * Removes the markers (only once the map is ready) and pushes empty lists to both adapters and
     * to the host activity.
     */
    override fun clearMapData() {
        resetMarkers()
        updateData(emptyList())
        updateSCoreData(emptyList())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the callbacks; any other host makes attach fail with
        // ClassCastException.
        if (context is StoreLocatorActivityCallbacks) {
            storeLocatorActivityCallbacks = context
        } else {
            throw ClassCastException("$context must implement StoreLocatorActivityCallbacks")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes before the map exists; marker work that arrives early is skipped by
        // isMapReady until setupGoogleMap finishes.
        storeMapPresenter?.subscribe(storeLocatorActivityCallbacks?.observableStores)
        val list = arguments?.getParcelableArrayList<StoreWS>("SelectedStoreListKey")
        // A missing "SelectedStoreListKey" entry leaves the list empty.
        stores = list ?: emptyList()
        setupGoogleMap()
        setUpRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        // The presenter is not stored here. If application is null, no presenter is built and all
        // presenter calls become no-ops.
        application?.let { StoreMapPresenter(application, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_map, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so that a location permission granted while paused takes effect. On
        // the first resume googleMap may still be null, so setupGoogleMap repeats this call.
        enableMyLocationOnMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storeMapPresenter?.unSubscribe()
        // Changing the my-location layer can throw SecurityException, for example if permission
        // was revoked; the exception is only logged.
        try {
            googleMap?.isMyLocationEnabled = false
        } catch (e: SecurityException) {
            Timber.e("we don't have the permission to turn this off?")
        }
    }

    /**
     * Insets the map's usable area so that camera fits and centering stay away from the edges. The
     * bottom inset, 196dp, is about three times the 64dp side and top inset.
     */
    private fun setGoogleMapPadding(map: GoogleMap) {
        context?.let {
            val offsetBottomAmountDP = 196f
            val offsetSidesAmountDP = 64f
            val bottomAmountPX = UnitConversionUtil.getPixelsFromDPs(it, offsetBottomAmountDP).toInt()
            val sidesAmountPX = UnitConversionUtil.getPixelsFromDPs(it, offsetSidesAmountDP).toInt()
            map.setPadding(sidesAmountPX, sidesAmountPX, sidesAmountPX, bottomAmountPX)
        }
    }

    /**
     * The lint check is suppressed because the permission is checked at runtime through
     * LocationUtils before the layer is enabled.
     */
    @SuppressLint("MissingPermission")
    private fun enableMyLocationOnMap() {
        getValidatedActivity()?.let { activity ->
            if (LocationUtils.haveLocationPermissions(activity)) {
                googleMap?.isMyLocationEnabled = true
                // Shows the user's location dot but hides the map's built-in recenter button.
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
            }
        }
    }

    /**
     * Keeps the stores the user had reserved in the previous list and merges them into the new
     * search results with appendUserSelectedStores. The merged list becomes the new state and goes
     * to the adapter and the host activity. The call is ignored while detached.
     */
    override fun updateData(searchResultStores: List<StoreWS>) {
        if (isAttached()) {
            val userSelectedStores = stores.filter { it.isStoreReserved == true }.toMutableList()
            val combinedList: List<StoreWS> = searchResultStores.appendUserSelectedStores(userSelectedStores)
            stores = combinedList
            storesAdapter?.setStoreSearchDataList(stores)
            storesAdapter?.notifyStoreDataSetChanged()
            storeLocatorActivityCallbacks?.updateStoreData(stores)
        }
    }

    /**
     * Unlike updateData, nothing is carried over: the SCore list is replaced wholesale.
     */
    override fun updateSCoreData(sCoreStores: List<SCoreStoreWS>) {
        if (isAttached()) {
            sCoreAdapter?.setStoreSearchDataList(sCoreStores)
            sCoreAdapter?.notifyStoreDataSetChanged()
            storeLocatorActivityCallbacks?.updateSCoreStoresData(sCoreStores)
        }
    }

    /**
     * Returns null if the activity is gone, the map is not ready or the bitmap could not be built.
     * It throws on a null position only after those checks pass. The caller decides whether to
     * record the marker in mapMarkers.
     */
    private fun drawMarker(drawableResource: Int, text: String, latLng: LatLng?, opacity: Float): Marker? {
        val activity = getValidatedActivity()
        if (activity != null && isMapReady()) {
            val bitmap = MapMarkerUtils.getScaledBitmap(activity, drawableResource, text, opacity)
            bitmap?.let {
                googleMap?.let {
                    val options = MarkerOptions()
                    if (latLng != null) {
                        options.position(latLng)
                        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    } else {
                        throw IllegalArgumentException("latlng cannot be null - a position is required.")
                    }

                    return it.addMarker(options)
                }
            }
        }
        return null
    }

    /**
     * Flies the camera to the store at zoom 15 with no tilt or bearing over 1000 ms. A store
     * without coordinates leaves the camera where it is.
     */
    override fun zoomToMarker(store: StoreWS?, index: Int) {
        if (isMapReady()) {
            val lat = store?.geoPoint?.latitude
            val lng = store?.geoPoint?.longitude
            if (lat != null && lng != null) {
                val latLng = LatLng(lat, lng)
                val position = CameraPosition(latLng, 15f, 0f, 0f)
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000, null)
            }
        }
    }

    /**
     * Same camera move as the StoreWS overload, reading flat latitude and longitude fields.
     */
    override fun zoomToMarker(store: SCoreStoreWS?, index: Int) {
        if (isMapReady()) {
            val lat = store?.latitude
            val lng = store?.longitude
            if (lat != null && lng != null) {
                val latLng = LatLng(lat, lng)
                val position = CameraPosition(latLng, 15f, 0f, 0f)
                googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000, null)
            }
        }
    }

    /**
     * Fits the camera to every recorded marker with a 64dp margin. It returns early on an empty
     * list because LatLngBounds.Builder.build() throws when no point was included.
     */
    override fun zoomToAllMarkers() {
        context?.let {
            if (mapMarkers.size.checkForNull() <= 0) {
                return
            }

            val bounds = LatLngBounds.builder()
            for (m in mapMarkers) {
                bounds.include(m.position)
            }

            val padding = UnitConversionUtil.getPixelsFromDPs(it, 64f).toInt()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds.build(), padding)
            googleMap?.animateCamera(cameraUpdate)
        }
    }

    /**
     * Redraws all markers from scratch. Each store with coordinates gets a marker labelled with
     * its 1-based list position, using the reserved icon when isStoreReserved is true. The store
     * whose name equals selectedStore is drawn fully opaque and the others at 0.7; for example,
     * with stores [X, Y] and selectedStore "Y", X is drawn as "1" at 0.7 and Y as "2" at 1.0.
     */
    override fun updateMarkers(stores: List<StoreWS>?, selectedStore: String?) {
        if (isMapReady()) {
            resetMarkers()
            stores?.forEachIndexed { index, it ->
                val lat = it.geoPoint?.latitude
                val lng = it.geoPoint?.longitude
                if (lat != null && lng != null) {
                    // The try is per store, so a null inside one store's data is logged and the
                    // remaining markers are still drawn.
                    try {
                        val markerResId = it.isStoreReserved.nullSafe().let {
                            if (it) R.drawable.map_marker_search_reserved else R.drawable.map_marker_search
                        }
                        val opacity = if (it.name == selectedStore) 1f else .7f
                        val marker = drawMarker(markerResId, (index + 1).toString(

                        ), LatLng(lat, lng), opacity)
                        marker?.let {
                            mapMarkers.add(marker)
                        }
                    } catch (e: NullPointerException) {
                        Timber.e("Something was null with the map marker: %s", e.message)
                    }
                }
            }
        }
    }

    /**
     * Same redraw as updateMarkers for SCore stores. The selection is matched on storeNumber
     * instead of name, and every marker uses the plain icon.
     */
    override fun updateSCoreMarkers(stores: List<SCoreStoreWS>?, selectedStore: String?) {
        if (isMapReady()) {
            resetMarkers()
            stores?.forEachIndexed { index, it ->
                val lat = it.latitude
                val lng = it.longitude
                if (lat != null && lng != null) {
                    try {
                        val markerResId = R.drawable.map_marker_search
                        val opacity = if (it.storeNumber == selectedStore) 1f else .7f
                        val marker = drawMarker(markerResId, (index + 1).toString(

                        ), LatLng(lat, lng), opacity)
                        marker?.let {
                            mapMarkers.add(marker)
                        }
                    } catch (e: NullPointerException) {
                        Timber.e("Something was null with the map marker: %s", e.message)
                    }
                }
            }
        }
    }

    /**
     * Looks up the marker at this list position; an out-of-range index just leaves marker null.
     * With no recorded marker, a new one is drawn at 1.0 opacity when on and 0.7 when off, and it
     * is not added to mapMarkers. Otherwise MapMarkerUtils animates the existing marker with its
     * 1-based number.
     */
    override fun animateMarker(store: StoreWS?, index: Int, on: Boolean) {
        val text = (index + 1).toString()
        var marker: Marker? = null
        try {
            marker = mapMarkers[index]
        } catch (e: IndexOutOfBoundsException) {
            // do nothing - marker doesn't exist
        }
        context?.let { fragmentContext ->
            val markerResId = store?.isStoreReserved.nullSafe().let {
                if (it) R.drawable.map_marker_search_reserved else R.drawable.map_marker_search
            }
            if (marker == null) {
                val opacity = on.let { if (it) 1f else .7f }
                val lat = store?.geoPoint?.latitude
                val lng = store?.geoPoint?.longitude
                if (lat != null && lng != null) {
                    drawMarker(markerResId, text, LatLng(lat, lng), opacity)
                }
            } else {
                MapMarkerUtils.animateMarker(fragmentContext, markerResId, marker, index + 1, on)
            }
        }
    }

    /**
     * SCore form of animateMarker; it always uses the plain icon.
     */
    override fun animateMarker(store: SCoreStoreWS?, index: Int, on: Boolean) {
        val text = (index + 1).toString()
        var marker: Marker? = null
        try {
            marker = mapMarkers[index]
        } catch (e: IndexOutOfBoundsException) {
            // do nothing - marker doesn't exist
        }
        context?.let { fragmentContext ->
            val markerResId = R.drawable.map_marker_search
            if (marker == null) {
                val opacity = on.let { if (it) 1f else .7f }
                val lat = store?.latitude
                val lng = store?.longitude
                if (lat != null && lng != null) {
                    drawMarker(markerResId, text, LatLng(lat, lng), opacity)
                }
            } else {
                MapMarkerUtils.animateMarker(fragmentContext, markerResId, marker, index + 1, on)
            }
        }
    }

    /**
     * Animated scroll of the result list to the given position; skipped while detached.
     */
    override fun selectStoreInList(index: Int) {
        if (isAttached()) {
            scaling_recycler_view_map_results.smoothScrollToPosition(index)
        }
    }

    override fun onDetailClicked(arguments: Bundle?, store: StoreWS?, position: Int) {
        // Detail handling is left to the host activity, which also receives the activity and the
        // root coordinator layout id.
        storeLocatorActivityCallbacks?.handleStoreDetailClick(arguments, store, position, activity as BaseActivity?,
        R.id.coordinator_layout_store_root)
    }

    override fun onDetailClicked(arguments: Bundle?, store: SCoreStoreWS?, position: Int) {
        storeLocatorActivityCallbacks?.handleStoreDetailClick(arguments, store, position, activity as BaseActivity?,
                R.id.coordinator_layout_store_root)
    }

    override fun onPhoneClicked(store: StoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreCallClick(store)
    }
    override fun onPhoneClicked(store: SCoreStoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreCallClick(store)
    }

    override fun onDirectionsClicked(store: StoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreDirectionsClick(store)
    }
    override fun onDirectionsClicked(store: SCoreStoreWS?) {
        storeLocatorActivityCallbacks?.handleStoreDirectionsClick(store)
    }

    /**
     * Reports analytics first, then records the chosen store as preferred. Signed-in users go
     * through the server, and the id saved comes from the server's response. Guests get a
     * PreferredStoreWS built locally from the store's address. Both paths save to
     * SharedPreferences and Realm, refresh the live adapter and tell the host; when
     * fromPreferences is set, they finish the activity with RESULT_OK.
     */
    override fun setMyStoreClicked(fromPreferences: Boolean, storeWS: StoreWS, position: Int?) {
        getValidatedActivity()?.let { activity ->
            storeMapPresenter?.sendPreferredStoreAnalytics(WebServiceSharedPrefManager(activity).getPreferredStoreId(), activity)
            if (WebService.isAuthenticated(activity)) {
                UserWebService.setPreferredStore(activity, SetPreferredStoreWS(storeWS
                        .storeNumber), object : CallFinishedCallback<PreferredStoreWS> {
                    // Runs after the network call completes and uses the captured activity
                    // reference.
                    override fun onSuccess(result: PreferredStoreWS) {
                        WebServiceSharedPrefManager(activity).setPreferredStoreId(result.storeId)
                        val preferredStoreDB = PreferredStoreTransactions.convertFromWS(result)
                        val realm = Realm.getDefaultInstance()
                        PreferredStoreTransactions.save(realm, preferredStoreDB)
                        if (isStoresCore(activity)) {
                            sCoreAdapter?.notifyDataSetChanged()
                        } else {
                            storesAdapter?.notifyDataSetChanged()
                        }
                        // Only the signed-in path calls setNotifyPreferredStoreChanged; the guest
                        // path goes straight to handleFinishPreferredStoreChangeForResult.
                        storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()
                        storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                        if (fromPreferences) {
                            activity.setResult(Activity.RESULT_OK, Intent())
                            activity.finish()
                        }
                    }

                    override fun onFailure(error: WebServiceError) {
                        // Errors are shown only when the error provides a display message.
                        error.displayMessage()?.let { showErrorDialog(it) }
                    }
                })
            } else {
                // Built from the StoreWS display name and address fields because there is no
                // server response in the guest path.
                val preferredStoreWs = PreferredStoreWS(storeWS.storeNumber, storeWS.displayName,
                        storeWS.address?.phone, storeWS.address?.line1, null, storeWS.address?.town,
                        storeWS.address?.region?.name, storeWS.address?.country?.name,
                        storeWS.address?.postalCode, storeWS.address?.region?.isocodeShort)
                WebServiceSharedPrefManager(activity).setPreferredStoreId(preferredStoreWs.
                    storeId)
                val preferredStoreDB = PreferredStoreTransactions.convertFromWS(preferredStoreWs)
                val realm = Realm.getDefaultInstance()
                PreferredStoreTransactions.save(realm, preferredStoreDB)
                if (isStoresCore(activity)) {
                    sCoreAdapter?.notifyDataSetChanged()
                } else {
                    storesAdapter?.notifyDataSetChanged()
                }
                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                if (fromPreferences) {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
            }
        }
    }

    /**
     * SCore form of setMyStoreClicked with the same order of analytics, persistence, adapter
     * refresh and finishing.
     */
    override fun setMyStoreSCoreClicked(fromPreferences: Boolean, storeWS: SCoreStoreWS, position: Int?) {
        getValidatedActivity()?.let { activity ->
            storeMapPresenter?.sendPreferredStoreAnalytics(WebServiceSharedPrefManager(activity).getPreferredStoreId(), activity)
            if (WebService.isAuthenticated(activity)) {
                UserWebService.setPreferredStore(activity, SetPreferredStoreWS(storeWS
                        .storeNumber), object : CallFinishedCallback<PreferredStoreWS> {
                    override fun onSuccess(result: PreferredStoreWS) {
                        WebServiceSharedPrefManager(activity).setPreferredStoreId(result.storeId)
                        val preferredStoreDB = PreferredStoreTransactions.convertFromWS(result)
                        val realm = Realm.getDefaultInstance()
                        PreferredStoreTransactions.save(realm, preferredStoreDB)
                        if (isStoresCore(activity)) {
                            sCoreAdapter?.notifyDataSetChanged()
                        } else {
                            storesAdapter?.notifyDataSetChanged()
                        }
                        storeLocatorActivityCallbacks?.setNotifyPreferredStoreChanged()
                        storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                        if (fromPreferences) {
                            activity.setResult(Activity.RESULT_OK, Intent())
                            activity.finish()
                        }
                    }

                    override fun onFailure(error: WebServiceError) {
                        error.displayMessage()?.let { showErrorDialog(it) }
                    }
                })
            } else {
                // The flat SCore fields fill the same PreferredStoreWS positions; stateName and
                // state take the places that region name and short ISO code have in the StoreWS
                // form.
                val preferredStoreWs = PreferredStoreWS(storeWS.storeNumber, storeWS.storeName,
                        storeWS.phone, storeWS.addressLine1, null, storeWS.city,
                        storeWS.stateName, storeWS.countryName,
                        storeWS.zipCode, storeWS.state)
                WebServiceSharedPrefManager(activity).setPreferredStoreId(preferredStoreWs.
                        storeId)
                val preferredStoreDB = PreferredStoreTransactions.convertFromWS(preferredStoreWs)
                val realm = Realm.getDefaultInstance()
                PreferredStoreTransactions.save(realm, preferredStoreDB)
                if (isStoresCore(activity)) {
                    sCoreAdapter?.notifyDataSetChanged()
                } else {
                    storesAdapter?.notifyDataSetChanged()
                }
                storeLocatorActivityCallbacks?.handleFinishPreferredStoreChangeForResult()
                if (fromPreferences) {
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter of another contract is passed.
        this.storeMapPresenter = presenter as StoreMapContract.Presenter
    }

    /**
     * Sets up the GoogleMap asynchronously
     */
    private fun setupGoogleMap() {
        getValidatedActivity()?.let {
            // The cast is non-null, so layout without the map_view_map_results child fragment
            // throws here.
            val mapFragment = childFragmentManager.findFragmentById(R.id.map_view_map_results) as SupportMapFragment
            // launchWhenCreated runs the block only while the lifecycle is at least CREATED, and
            // the lifecycle scope cancels it on destroy. suspendCancellableCoroutine turns the
            // getMapAsync callback into a suspended result.
            lifecycle.coroutineScope.launchWhenCreated {
                val googleMapInstance = suspendCancellableCoroutine<GoogleMap> { cont ->
                    mapFragment.getMapAsync { cont.resume(it) }
                }
                // The map is stored before isMapLoaded becomes true, and subscribeToData is called
                // last. Data the presenter pushes from then on therefore finds isMapReady true and
                // can draw markers.
                googleMap = googleMapInstance
                googleMap?.run {
                    setGoogleMapPadding(this)
                    enableMyLocationOnMap()
                    setOnMarkerClickListener(this@StoreMapFragment)
                    isMapLoaded = true
                    // Tells the presenter whether this is the reservation flow, using the
                    // "IsAppReservationFlow" argument.
                    storeMapPresenter?.subscribeToData(isAppReservationFlow = arguments?.getBoolean("IsAppReservationFlow")
                            .nullSafe())
                }
            }
        }
    }

    /**
     * Uses the SCore adapter only when stores core is on and this is not the reservation flow;
     * otherwise it uses the StoreWS adapter. The chosen adapter also serves as the list's scaling
     * listener.
     */
    private fun setUpRecyclerView() {
        getValidatedActivity()?.let { activity ->
            if (isStoresCore(activity) && !arguments?.getBoolean("IsAppReservationFlow").nullSafe()) {
                sCoreAdapter = StoreMapResultsSCoreRecyclerViewAdapter(activity, arguments, this)
                sCoreAdapter?.let {
                    scaling_recycler_view_map_results.setOnScalingRecyclerViewListener(it)
                    scaling_recycler_view_map_results.adapter = it
                }
            } else {
                storesAdapter = StoreMapResultsRecyclerViewAdapter(activity, arguments, this)
                storesAdapter?.let {
                    scaling_recycler_view_map_results.setOnScalingRecyclerViewListener(it)
                    scaling_recycler_view_map_results.adapter = it
                }
            }

            // When the list snaps to an item, that position goes to the presenter, which keeps the
            // map selection in step with the list.
            scaling_recycler_view_map_results.setItemSnapCallBack(object : ScalingRecyclerView.ItemSnapCallback {
                override fun itemSnapped(atPosition: Int) {
                    storeMapPresenter?.storeSelected(atPosition)
                }
            })
            // Sets a RecyclerViewAccessibilityDelegate built for this list as its accessibility
            // delegate.
            scaling_recycler_view_map_results.setAccessibilityDelegateCompat(
                RecyclerViewAccessibilityDelegate(scaling_recycler_view_map_results)
            )
        }
    }

    /**
     * Replaces the data without notifying the adapter or redrawing markers. The focused position
     * waits for notifyStoreDataSetChanged.
     */
    fun updateStoreData(stores: List<StoreWS>, focusedPosition: Int?) {
        this.stores = stores
        this.storesAdapter?.stores = stores
        this.focusedPosition = focusedPosition
    }
    /**
     * Only the SCore adapter's list changes; the fragment's StoreWS stores field is left as is.
     */
    fun updateSCoreStoreData(stores: List<SCoreStoreWS>, focusedPosition: Int?) {
        sCoreAdapter?.stores = stores
        this.focusedPosition = focusedPosition
    }

    override fun dismissActivity() {
        if (isAttached()) {
            activity?.finish()
        }
    }

    /**
     * index must be a valid position in stores. The method redraws markers with that store
     * highlighted, jumps the list there without animation and passes the list and index to the
     * host.
     */
    override fun reservedStoreDataChanged(stores: List<StoreWS>, index: Int) {
        if (isAttached()) {
            this.stores = stores
            updateMarkers(stores, stores[index].name)
            scaling_recycler_view_map_results.scrollToPosition(index)
            storeLocatorActivityCallbacks?.updateStoreData(stores, index)
        }
    }

    override fun reservedStoreMaxReached() {
        // Tells the user that no more stores can be selected.
        getValidatedActivity()?.let {
            Toast.makeText(it, getString(R.string.store_locator_select_stores_max_reached), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Closes the progress dialog opened by addProductToCart or addSCoreProductToCart and shows the
     * error with an empty title.
     */
    override fun onProductAddToCartFailure(errorMessage: String) {
        if (!isAttached()) {
            return
        }
        this.dismissProgressDialog()
        val titleMessage = ""
        val okText = getString(R.string.generic_ok)
        showAlert(titleMessage, errorMessage, okText)
    }

    /**
     * Closes the progress dialog opened by an edit and shows the error with an empty title.
     */
    override fun onEditCartProductFailure(errorMessage: String) {
        if (!isAttached()) {
            return
        }
        this.dismissProgressDialog()
        val titleMessage = ""
        val okText = getString(R.string.generic_ok)
        showAlert(titleMessage, errorMessage, okText)
    }

    /**
     * Opens the inventory search for the product and finishes this activity, so the map is removed
     * from the back stack.
     */
    override fun shopStoreInventory(productCode: String?) {
        getValidatedActivity()?.let {
            startActivity(ProductSearchFragment.shopStoreInventoryIntent(it, productCode))
            it.finish()
        }
    }

    /**
     * Does nothing unless every listed argument is non-null. entryNumber is narrowed with toInt,
     * which keeps only the low 32 bits; for example, 4294967297 becomes 1. The store is identified
     * by its name.
     */
    override fun editProductInCart(entryNumber: Long?, store: StoreWS?, productCode: String?, quantity: Int?, skuId: String?, sizeId: String?) {
        if (isAttached() && entryNumber != null && productCode != null && quantity != null && skuId != null && sizeId != null) {
            showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
            val editCartEntry = CartEditWS(entryNumber.toInt(), productCode, quantity, store?.name, skuId, sizeId, null)
            storeMapPresenter?.editCartEntry(editCartEntry)
        }
    }

    /**
     * Same as editProductInCart, except that the store is identified by storeNumber.
     */
    override fun editSCoreProductInCart(entryNumber: Long?, store: SCoreStoreWS?, productCode: String?, quantity: Int?, skuId: String?, sizeId: String?) {
        if (isAttached() && entryNumber != null && productCode != null && quantity != null && skuId != null && sizeId != null) {
            showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
            val editCartEntry = CartEditWS(entryNumber.toInt(), productCode, quantity, store?.storeNumber, skuId, sizeId, null)
            storeMapPresenter?.editCartEntry(editCartEntry)
        }
    }

    /**
     * Only productCode is required; the store is identified by its name.
     */
    override fun addProductToCart(store: StoreWS?, productCode: String?, quantity: Int?, productSku: String) {
        if (isAttached() && productCode != null) {
            showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))
            storeMapPresenter?.addCartEntry(CartAddWS(productCode, quantity.checkForNull(), store?.name, null, null, null), productSku)
        }
    }

    /**
     * The progress dialog is shown first; cart core decides whether the presenter also gets the
     * product size.
     */
    override fun addSCoreProductToCart(store: SCoreStoreWS?, productCode: String?, quantity: Int?, productSku: String, productSize: String) {
        if (isAttached() && productCode != null) {
            showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))
            val cartAddWS = CartAddWS(productCode, quantity.checkForNull(), store?.storeNumber, null, null, null)
            getValidatedActivity()?.let { activity ->
                if (isCartCore(activity)) {
                    storeMapPresenter?.addCCoreCartEntry(cartAddWS, productSku, productSize)
                } else {
                    storeMapPresenter?.addCartEntry(cartAddWS, productSku)
                }
            }
        }
    }

    /**
     * Scans the markers linearly to find the tapped one's list position, selects that store in the
     * presenter and scrolls the list to it. Returning true consumes the click, so the map does not
     * run its default centering and info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        for (i in 0..mapMarkers.lastIndex) {
            if (marker == mapMarkers[i]) {
                storeMapPresenter?.storeSelected(i)
                selectStoreInList(i)
            }
        }
        return true
    }

    /**
     * The map's markers and the recorded list are cleared together, so mapMarkers keeps matching
     * what is drawn.
     */
    private fun resetMarkers() {
        if (isMapReady()) {
            googleMap?.clear()
            mapMarkers.clear()
        }
    }

    /**
     * Both checks are needed: googleMap is set one step before isMapLoaded in setupGoogleMap.
     */
    private fun isMapReady() = googleMap != null && isMapLoaded

    /**
     * Calls both adapters; only the one that exists reacts.
     */
    fun setNotifyDataSetChanged() {
        storesAdapter?.notifyStoreDataSetChanged()
        sCoreAdapter?.notifyStoreDataSetChanged()
    }

    fun setPreferredStorePosition(focusedPosition: Int?) {
        this.focusedPosition = focusedPosition
    }

    /**
     * Refreshes the live adapter and, if a focused position is pending, scrolls to it and redraws
     * markers highlighting that store. The pending position is then cleared so it is applied once.
     * The pending index must be valid for stores.
     */
    fun notifyStoreDataSetChanged() {
        getValidatedActivity()?.let { activity ->
            if (isStoresCore(activity)) {
                sCoreAdapter?.notifyDataSetChanged()
            } else {
                storesAdapter?.notifyDataSetChanged()
            }
            focusedPosition?.let { index ->
                scaling_recycler_view_map_results.smoothScrollToPosition(index)
                updateMarkers(stores, stores[index].name)
                focusedPosition = null
            }
        }
    }

    companion object {
        /**
         * Reads "SelectedStoreListKey" and "IsAppReservationFlow" from the given bundle once the
         * view is created.
         */
        fun newInstance(arguments: Bundle?): StoreMapFragment {
            return StoreMapFragment().apply {
                setArguments(arguments)
            }
        }
    }
}
