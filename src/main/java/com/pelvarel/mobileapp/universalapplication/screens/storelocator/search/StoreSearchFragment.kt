/*
 * Runs the store-locator search screen: a search field above a map area, plus a bottom sheet that
 * shows either recent searches or a store list. Searches typed in the field, or requested through
 * the View contract, go to the host activity through StoreLocatorActivityCallbacks, along with
 * product details read from the fragment arguments. Results come back through updateStoreData,
 * updateSCoreStoresData and updateData, which pass lists to the map and list child fragments and
 * update the FAB and progress bar. searchViewState tracks the sheet: STATE_SHOW while it is
 * expanded and the map container is gone, and STATE_HIDE otherwise; the FAB and the search field's
 * focus switch between the two. The host must implement the callbacks by onAttach, and
 * sheet-related calls do nothing until onViewCreated has bound the bottom sheet behaviour.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.search

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.KeyboardUtil
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.list_results.StoreListFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.map_results.StoreMapFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.search.recent_searches.RecentSearchFragment
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.universalapplication.utils.PermissionUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

/**
 * Most UI methods check isAttached() or getValidatedActivity() and look views up by id on each
 * call through requireView(), so calls that arrive after detaching are skipped instead of failing.
 */
class StoreSearchFragment : BaseFragment(),
    StoreSearchContract.View {

    /**
     * Assigned only in setPresenter; while it is null, every presenter call here is skipped
     * through the safe-call operator.
     */
    var storeSearchPresenter: StoreSearchContract.Presenter? = null

    /**
     * Set in onAttach, which throws if the host context does not implement the interface; every
     * search leaves this fragment through it.
     */
    private var storeLocatorActivityCallbacks: StoreLocatorActivityCallbacks? = null

    /**
     * Created on the first FAB tap that opens the list, then reused, so the reserved-only filter
     * is applied only when it is created.
     */
    private var storeListFragment: StoreListFragment? = null
    /**
     * Built in onViewCreated from the same arguments as this fragment and shown as the main
     * content.
     */
    private var storeMapFragment: StoreMapFragment? = null
    /**
     * Built in onViewCreated but placed in the bottom sheet only when showSearchView runs.
     */
    private var recentSearchFragment: RecentSearchFragment? = null

    /**
     * Bound in onViewCreated to fl_bottom_sheet; showSearchView and hideSearchView do nothing
     * while it is null.
     */
    private var bottomSheetFragmentBehavior: BottomSheetBehavior<View>? = null

    /**
     * Changed only by setBottomSheetState, and set to STATE_HIDE in onViewCreated; the FAB click
     * and updateData read it to decide what to show.
     */
    override var searchViewState: ViewStateBottomSheet? = null

    // product data
    private var productSize: String? = null
    private var productSku: String? = null
    private var productWebKey: String? = null
    /**
     * Stays 0 when the arguments lack PRODUCT_QTY_KEY, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private var productQty = 0

    /**
     * Set by setSearchViewText; when true, the next time the field gains focus its text is cleared
     * once and the flag goes back to false. Example: setSearchState("Paris", true) shows "Paris",
     * and tapping the field then empties it.
     */
    private var shouldClearText = false
    /**
     * When it equals "StoreListFragment", the first setSearchState clicks the FAB to open the list
     * and then sets this to null, so the list opens automatically only once.
     */
    private var storeLocatorScreen: String? = null
    /**
     * In the reservation flow this fills the field at setup, and onViewCreated searches for it
     * unless it matches the localized current-location label.
     */
    private var currentSearchLocation: String? = null
    /**
     * Read through nullSafe(); onCreate sets it from getBoolean with a default of false.
     */
    private var isAppReservationFlow: Boolean? = false
    private var isISAVersion: Boolean? = false

    /**
     * Holds the last list given to updateStoreData; both the list fragment's first contents and
     * the done button use its entries whose isStoreReserved is true.
     */
    private var storeList:  List<StoreWS> = listOf()
    /**
     * Saved for the map fragment; the list fragment never receives it.
     */
    private var focusedPosition: Int? = null

    /**
     * Called only in the reservation flow when no search location was passed in. It requests the
     * last location with the permission prompt enabled, and each callback checks isAttached()
     * again because the fragment may detach before the result arrives.
     */
    private fun getLocation() {
        if (isAttached()) {
            getBaseActivity()?.let {
                LocationUtils.getInstance().getLastLocation(it, true, object :LocationUtils.OnLocationResultCallback{
                    override fun onError(error: String) {
                        if (isAttached()) {
                            Timber.e(error)
                        }
                    }

                    override fun onLocationReceived(location: Location) {
                        if (isAttached()) {
                            // Puts the localized current-location label in the field;
                            // onViewCreated treats this same string as meaning "current location"
                            // rather than a search term.
                            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setText(getString(R.string.generic_current_location))
                            // Without a SKU the location only fills the field and no launch-store
                            // lookup is made.
                            if (productSku.isNotNullOrBlank())
                                storeSearchPresenter?.getLaunchStoreCoordinate(productSku!!, location.latitude, location.longitude)
                        }
                    }

                    override fun onPermissionDenied() {
                        if (isAttached()) {
                            Timber.d("Location Permission Denied")
                            // Requesting focus fires the focus listener from setUpSearchField,
                            // which opens the recent-searches sheet so the user can type a
                            // location.
                            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).requestFocus()
                        }
                    }

                    override fun onPermissionDeniedForever() {
                        if (isAttached()) {
                            // The APP_NAME token in the title resource is replaced with the app's
                            // own name.
                            val title = getString(R.string.generic_no_location_permission_title).formatWithMap(mapOf(StringResourceTokenConstants.APP_NAME to getString(R.string.app_name)))
                            showAlert(
                                title, getString(R.string.generic_no_location_permission),
                                getString(R.string.generic_open_settings),
                                { _, _ ->
                                    val pagePermissionintent = PermissionUtils.getPermissionsPageIntent(
                                        activity)
                                    // Starts the settings page with startActivity, so
                                    // onActivityResult's request-code-3 branch does not run when
                                    // the user comes back from this dialog, unlike
                                    // showNavigateToAppSettingsDialog.
                                    pagePermissionintent?.let { startActivity(it) }
                                }, getString(R.string.generic_cancel),
                                { dialog, _ -> dialog.dismiss() })
                        }
                    }
                })
            }
        }
    }

    /**
     * Saves the list and the focus even when the children do not exist yet, so a list fragment
     * created later by the FAB is built from this data. Only the map receives focusedPosition.
     */
    fun updateStoreData(stores: List<StoreWS>, focusedPosition: Int? = null) {
        this.storeList = stores
        this.focusedPosition = focusedPosition

        storeMapFragment?.let {
            it.updateStoreData(storeList, focusedPosition)
        }

        storeListFragment?.let {
            it.updateStoreData(storeList)
        }
    }

    /**
     * These stores go only to the map and do not replace storeList, so the list fragment and the
     * done button keep using the last updateStoreData list.
     */
    fun updateSCoreStoresData(stores: List<SCoreStoreWS>, focusedPosition: Int? = null) {
        this.focusedPosition = focusedPosition

        storeMapFragment?.let {
            it.updateSCoreStoreData(stores, focusedPosition)
        }
    }

    /**
     * The sheet container shows one child at a time; this switches it between the recent-searches
     * and store-list fragments.
     */
    private fun setBottomSheetContent(fragment: BaseFragment) {
        replaceFragment(fragment, R.id.fl_bottom_sheet_fragment_content, false)
    }

    /**
     * Only expanded, hidden and collapsed are handled; any other state leaves both the behaviour
     * and searchViewState unchanged. Expanding hides the map container, and the other two states
     * show it again.
     */
    private fun setBottomSheetState(@BottomSheetBehavior.State bottomSheetState: Int) {
        when (bottomSheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                searchViewState = ViewStateBottomSheet.STATE_SHOW
                bottomSheetFragmentBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                requireView().findViewById<FrameLayout>(R.id.fl_main_fragment_content).visibility = View.GONE
            }
            // Hidden and collapsed both count as STATE_HIDE, and the requested state is passed on
            // to the behaviour unchanged.
            BottomSheetBehavior.STATE_HIDDEN,
            BottomSheetBehavior.STATE_COLLAPSED -> {
                searchViewState = ViewStateBottomSheet.STATE_HIDE
                bottomSheetFragmentBehavior?.state = bottomSheetState
                requireView().findViewById<FrameLayout>(R.id.fl_main_fragment_content).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refreshes whichever children exist after the preferred store changes; children not yet
     * created are skipped.
     */
    fun setNotifyPreferredStoreChanged() {
        storeListFragment?.updateStoreListInAdapter()
        storeMapFragment?.setNotifyDataSetChanged()
    }

    fun setPreferredStorePosition(position: Int?){
        storeMapFragment?.setPreferredStorePosition(position)
    }

    fun updateStoresListInMapFragment() {
        if (isAttached()) {
            storeMapFragment?.notifyStoreDataSetChanged()
        }
    }

    private fun setMainContent(fragment: BaseFragment) {
        replaceFragment(fragment, R.id.fl_main_fragment_content, false)
    }

    /**
     * The text is written only while attached, but the clear-on-focus flag is stored either way.
     */
    private fun setSearchViewText(text: String?, refreshSearchOptions: Boolean) {
        if (isAttached()) {
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setText(text)
        }
        shouldClearText = refreshSearchOptions
    }

    /**
     * Starts with the close icon hidden and the search icon shown. Tapping the search icon focuses
     * the field, which opens the search sheet through the focus listener, and hides both icons
     * while editing. The close icon clears the text, after which the text watcher hides it again.
     */
    private fun setUpClearButton() {
        if (isAttached()) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_close).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                requireView().findViewById<AppCompatEditText>(R.id.et_store_search).text?.clear()
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.iv_search).setOnClickListener {
                requireView().findViewById<AppCompatEditText>(R.id.et_store_search).requestFocus()
                KeyboardUtil.showKeyboard(activity)
                requireView().findViewById<AppCompatImageView>(R.id.iv_close).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.GONE
            }
        }
    }

    /**
     * Each tap switches the bottom sheet. From STATE_HIDE it shows the store list expanded and
     * sets the map icon; otherwise it collapses the sheet, sets the list icon and refreshes the
     * map.
     */
    private fun setUpFab() {
        if (isAttached()) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).setOnClickListener {
                if (searchViewState == ViewStateBottomSheet.STATE_HIDE) {
                    if (storeListFragment != null) {
                        setBottomSheetContent(storeListFragment!!)
                    } else {
                        // Keeps only stores whose isStoreReserved is exactly true, so null counts
                        // as not reserved. Example: 5 stores with 2 true and 1 null give a list of
                        // 2.
                        val filteredArray = ArrayList(storeList.filter { it.isStoreReserved == true})
                        storeListFragment = StoreListFragment.newInstance(arguments, filteredArray)
                        (storeListFragment)?.let { fragment ->
                            setBottomSheetContent(fragment)
                        }
                    }
                    // Refreshes the adapter in both branches, so a reused list fragment shows any
                    // changes made since it was last visible.
                    storeListFragment?.updateStoreListInAdapter()
                    setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
                    setFabImage(R.drawable.map_results_primary_aux_24dp)
                } else {
                    setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                    setFabImage(R.drawable.ic_list_primary_aux_24dp)
                    updateStoresListInMapFragment()
                }
            }
        }
    }

    /**
     * Runs only when getValidatedActivity() returns an activity. It wires accessibility, the
     * close-icon watcher, the focus listener and the search IME action, and then sets the starting
     * text.
     */
    private fun setUpSearchField(searchTerm: String?) {
        getValidatedActivity()?.let { activity ->
            val accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View?,
                    info: AccessibilityNodeInfo?
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val searchText = requireView().findViewById<AppCompatEditText>(R.id.et_store_search).text.toString()
                    val country = CountryUtils.countryCodeFromSiteId(activity, ManifestUtils.getSiteId(activity))
                    if (ZipCodeValidator(activity, country).isInputZipCode(searchText)) {
                        info?.text = searchText.formatSpacingNumbers()
                    } else {
                        info?.text = searchText
                    }
                }

                override fun onPopulateAccessibilityEvent(
                    host: View,
                    event: AccessibilityEvent
                ) {
                    super.onPopulateAccessibilityEvent(host, event)
                    val searchText = requireView().findViewById<AppCompatEditText>(R.id.et_store_search).text.toString()
                    val country = CountryUtils.countryCodeFromSiteId(activity, ManifestUtils.getSiteId(activity))
                    if (ZipCodeValidator(activity, country).isInputZipCode(searchText)) {
                        event.text.add(searchText.formatSpacingNumbers())
                    } else {
                        event.text.add(searchText)
                    }
                }
            }
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).accessibilityDelegate = accessibilityDelegate
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // The close icon is shown or hidden only while the search icon is GONE, that is,
                // while editing; text set in code while the search icon is visible does not reveal
                // it.
                override fun afterTextChanged(editable: Editable?) {
                    if (requireView().findViewById<AppCompatImageView>(R.id.iv_search).visibility == View.GONE) {
                        if (editable != null && editable.isNotEmpty()) {
                            requireView().findViewById<AppCompatImageView>(R.id.iv_close).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<AppCompatImageView>(R.id.iv_close).visibility = View.GONE
                        }
                    }
                }
            })
            // Only gaining focus does something: in the reservation flow it hides the save bar, it
            // clears the text once if shouldClearText is set, and it opens the recent-searches
            // sheet.
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if ((isAppReservationFlow).nullSafe())
                        hideSaveReservedStore()
                    if (shouldClearText) {
                        requireView().findViewById<AppCompatEditText>(R.id.et_store_search).text?.clear()
                        shouldClearText = false
                    }
                    showSearchView()
                }
            }

            // The field wraps to at most 4 lines instead of scrolling sideways, and the keyboard
            // shows a search action.
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).imeOptions = EditorInfo.IME_ACTION_SEARCH
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setMaxLines(4)
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setHorizontallyScrolling(false)
            // Handles both the keyboard's search action and IME_NULL, which is sent for a hardware
            // Enter key. Text trimmed of characters up to space must be non-empty before analytics
            // and the search run; the untrimmed text is what gets sent. Example: "   " starts no
            // search, but the keyboard still hides and the event is consumed.
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (v.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        AppAnalytics.getInstance(activity).trackEvent("button-search")
                        storeLocatorActivityCallbacks?.handleStoreSearch(v.text.toString(), productSize, productSku, productQty, productWebKey)
                    }
                    KeyboardUtil.hideKeyboard(this@StoreSearchFragment.activity)
                    return@setOnEditorActionListener true
                }
                false
            }

            // Starting text: the passed-in reservation location comes first, then the host's last
            // search term; a null term leaves the field as it is.
            if ((isAppReservationFlow).nullSafe() && currentSearchLocation.isNotNullOrBlank()) {
                requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setText(currentSearchLocation)
            } else if (searchTerm != null) {
                requireView().findViewById<AppCompatEditText>(R.id.et_store_search).setText(searchTerm)
            }
        }
    }

    override fun changeProgressBarVisibility(visible: Boolean) {
        if (isAttached()) {
            val visibility = if (visible) View.VISIBLE else View.GONE
            requireView().findViewById<ProgressBar>(R.id.pb_store_search).visibility = visibility
        }
    }

    /**
     * This overload and the two below add the same product fields to every delegated search; the
     * LatLng-and-position form also forwards the position.
     */
    override fun delegateStoreSearch(search: String) {
        storeLocatorActivityCallbacks?.handleStoreSearch(search, productSize, productSku, productQty, productWebKey)
    }

    override fun delegateStoreSearch(searchTerm: LatLng, position: Int) {
        storeLocatorActivityCallbacks?.handleStoreSearch(searchTerm, productSize, productSku, productQty, productWebKey, position)
    }

    override fun delegateStoreSearch(latLng: LatLng) {
        storeLocatorActivityCallbacks?.handleStoreSearch(latLng, productSize, productSku, productQty, productWebKey)
    }

    override fun delegateFavoriteStoreSearchWithoutTitleChange(callback: CallFinishedCallback<Unit>) {
    }

    /**
     * Lets the presenter request a location with its own callback and permission choice; nothing
     * happens when there is no base activity.
     */
    override fun getCurrentLocationForStoreSearch(shouldAskForPermission: Boolean, locationResultCallback: LocationUtils.OnLocationResultCallback) {
        getBaseActivity()?.let { activity ->
            LocationUtils.getInstance().getLastLocation(activity, shouldAskForPermission, locationResultCallback)
        }
    }

    override fun hideFab() {
        if (isAttached()) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).hide()
        }
    }

    /**
     * Switches the window to ADJUST_PAN, collapses the sheet so the map shows again, clears focus
     * and restores the search icon. The whole step is skipped before the bottom sheet behaviour is
     * bound.
     */
    override fun hideSearchView() {
        getValidatedActivity()?.let { activity ->
            if (bottomSheetFragmentBehavior != null) {
                KeyboardUtil.hideKeyboard(activity)
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                requireView().findViewById<FrameLayout>(R.id.fl_bottom_sheet).requestLayout()
                setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                requireView().findViewById<AppCompatEditText>(R.id.et_store_search).clearFocus()
                requireView().findViewById<AppCompatImageView>(R.id.iv_close).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.VISIBLE
            }
        }
    }

    /**
     * isShown is true only when the bar and all its ancestors are visible, so a hidden parent
     * makes this false.
     */
    override fun isProgressBarShown(): Boolean {
        return if (isAttached()) {
            return requireView().findViewById<ProgressBar>(R.id.pb_store_search).isShown
        } else false
    }

    /**
     * Request code 3 comes from showNavigateToAppSettingsDialog; coming back from settings retries
     * the current-location search whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3 is the request code used when opening the app settings screen
        if (getValidatedActivity() != null && (requestCode == 3)) {
            storeSearchPresenter?.searchByCurrentLocation()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        storeLocatorActivityCallbacks = try {
            context as StoreLocatorActivityCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement StoreLocatorActivityCallbacks")
        }
    }

    /**
     * Reads the product and flow settings from the arguments that newInstance stored; missing
     * string keys leave those fields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            productSize = bundle.getString("PRODUCT_SIZE_KEY")
            productSku = bundle.getString("PRODUCT_SKU_KEY")
            productWebKey = bundle.getString("product_id")
            currentSearchLocation = bundle.getString("CurrentPurchaseOptionSearchLocation")
            productQty = bundle.getInt("PRODUCT_QTY_KEY")
            isAppReservationFlow = bundle.getBoolean("IsAppReservationFlow", false)
            isISAVersion = bundle.getBoolean("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
            storeLocatorScreen = bundle.getString("STORE_LOCATOR_SCREEN")
        }
        // The constructed presenter is not kept here; storeSearchPresenter is set only when
        // setPresenter is called with this view.
        application?.let {
            StoreSearchPresenter(application = it, view = this)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_store_search, container, false)
    }

    /**
     * Pairs with the subscribe call in onViewCreated by releasing the presenter's subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        storeSearchPresenter?.unSubscribe()
    }

    /**
     * Hides the FAB, changes its icon and shows it again. The content description is updated only
     * for the list and map icons; any other drawable keeps the previous description. The list icon
     * means a tap will open the list.
     */
    override fun setFabImage(@DrawableRes drawableResId: Int) {
        if (isAttached()) {
            hideFab()
            requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).setImageResource(drawableResId)
            when (drawableResId) {
                R.drawable.ic_list_primary_aux_24dp -> requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).contentDescription = getString(R.string.store_locator_fab_search_show_list_a11y)
                R.drawable.map_results_primary_aux_24dp -> requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).contentDescription = getString(R.string.store_locator_fab_search_show_map_a11y)
            }
            showFab()
        }
    }

    /**
     * Order matters: the field is set up before the first search might write text into it, the
     * presenter subscribes to the host's store stream before a search is started, and the sheet
     * behaviour is bound before the FAB and search-view helpers need it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSearchField(storeLocatorActivityCallbacks?.lastSearchTerm)
        storeSearchPresenter?.subscribe(storeLocatorActivityCallbacks?.observableStores)
        // Example: in the reservation flow with "Lyon" passed in, a text search for "Lyon" runs.
        // If the value equals the current-location label in any letter case, or outside that flow,
        // the presenter searches by current location instead.
        if ((isAppReservationFlow).nullSafe() && currentSearchLocation.isNotNullOrBlank() && !currentSearchLocation.equals(getString(R.string.generic_current_location), true)) {
            storeLocatorActivityCallbacks?.handleStoreSearch(currentSearchLocation, productSize, productSku, productQty, productWebKey)
        } else {
            storeSearchPresenter?.searchByCurrentLocation()
        }
        storeLocatorActivityCallbacks?.setupToolbar(requireView().findViewById(R.id.toolbar_store_search), true)
        // The close navigation icon is used only for the ISA version outside the reservation flow.
        if (!(isAppReservationFlow).nullSafe() && isISAVersion.nullSafe()) {
            requireView().findViewById<Toolbar>(R.id.toolbar_store_search).setNavigationIcon(R.drawable.ic_close_24dp)
            requireView().findViewById<Toolbar>(R.id.toolbar_store_search).navigationContentDescription = getString(R.string.generic_close_a11y)
        }
        // BottomSheetBehavior.from throws IllegalArgumentException if the view's layout params
        // carry no bottom sheet behaviour.
        bottomSheetFragmentBehavior = BottomSheetBehavior.from(requireView().findViewById(R.id.fl_bottom_sheet))
        // Matches the collapsed layout at startup, so the first FAB tap opens the list.
        searchViewState = ViewStateBottomSheet.STATE_HIDE
        setUpFab()
        // The FAB stays hidden until results arrive; updateData shows it.
        hideFab()
        setUpClearButton()
        storeMapFragment = StoreMapFragment.newInstance(arguments)
        storeMapFragment?.let {
            setMainContent(it)
        }
        recentSearchFragment = RecentSearchFragment.newInstance(arguments)

        storeSearchPresenter?.subscribeToData((isAppReservationFlow).nullSafe())

        // The reservation flow shows the select-stores bar, fetches the device location when no
        // search location was given, and starts the counter at 0.
        if ((isAppReservationFlow).nullSafe()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_select_stores).visibility = View.VISIBLE
            if (currentSearchLocation.isBlankOrNull())
                getLocation()
            setReservedStoreText(0)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_select_stores).visibility = View.GONE
        }

        // Done starts enabled only when the arguments carry a non-empty SelectedStoreListKey list;
        // a missing list goes through checkForNull before the comparison.
        requireView().findViewById<AppCompatButton>(R.id.btn_done_store).isEnabled = (arguments?.getParcelableArrayList<Parcelable>("SelectedStoreListKey")?.size).checkForNull() > 0

        requireView().findViewById<AppCompatButton>(R.id.btn_done_store).setOnClickListener {
            // Sends the same reserved-only filter of storeList that the list fragment is built
            // from.
            storeLocatorActivityCallbacks?.handleDoneSelectedStoreClick(ArrayList(storeList.filter { it.isStoreReserved == true}))
        }
    }

    override fun onGetLaunchStoreFailure() {
        if (isAttached()) {
            dismissProgressDialog()
            showAlert(null, getString(R.string.native_shopping_pdp_please_try_again))
        }
    }

    /**
     * Prepares the screen for a new search: it closes the sheet, shows the term and turns the
     * progress bar on until updateData turns it off. Because hideSearchView has just set
     * STATE_HIDE, the simulated FAB click for "StoreListFragment" opens the list.
     */
    override fun setSearchState(searchTerm: String?, refreshSearchOptions: Boolean) {
        if (isAttached()) {
            KeyboardUtil.hideKeyboard(activity)
            hideSearchView()
            setSearchViewText(searchTerm, refreshSearchOptions)
            changeProgressBarVisibility(true)
            setFabImage(R.drawable.ic_list_primary_aux_24dp)
            if (storeLocatorScreen.isNotNullOrBlank()) {
                if (storeLocatorScreen.equals("StoreListFragment")) {
                    requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).callOnClick()
                    storeLocatorScreen = null
                }
            }
        }
    }

    /**
     * Accepts any BaseContract.Presenter, but throws ClassCastException unless it is a
     * StoreSearchContract.Presenter.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        storeSearchPresenter = presenter as StoreSearchContract.Presenter
    }

    /**
     * Uses view instead of requireView(), so the message is dropped when there is no view.
     */
    override fun showErrorMessage(message: String) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showFab() {
        if (isAttached()) {
            requireView().findViewById<FloatingActionButton>(R.id.fab_store_search).show()
        }
    }

    override fun clearSearchText() {
        if (isAttached()) {
            requireView().findViewById<AppCompatEditText>(R.id.et_store_search).text?.clear()
        }
    }

    /**
     * Opens settings for result with request code 3, so onActivityResult searches by current
     * location again after the user returns.
     */
    override fun showNavigateToAppSettingsDialog() {
        if (isAttached()) {
            showAlert(getString(R.string.generic_no_location_permission_title).formatWithMap(mapOf(
                StringResourceTokenConstants.APP_NAME to getString(R.string.app_name))),
                getString(R.string.generic_no_location_permission),
                getString(R.string.generic_open_settings), { _, _ ->
                    val intent = PermissionUtils.getPermissionsPageIntent(activity)
                    intent?.let { startActivityForResult(it, 3) }
                }, getString(R.string.generic_cancel), { dialog, _ ->
                    dialog.dismiss()
                }
            )
        }
    }

    /**
     * Puts recent searches in the sheet in place of any store list, refreshes them, and switches
     * to ADJUST_RESIZE so the keyboard shrinks the layout instead of covering the sheet. It then
     * expands the sheet and hides the FAB and both icons.
     */
    override fun showSearchView() {
        getValidatedActivity()?.let { activity ->
            if (bottomSheetFragmentBehavior != null) {
                recentSearchFragment?.let {
                    setBottomSheetContent(it)
                }
                recentSearchFragment?.refreshSearchOptions()
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                requireView().findViewById<FrameLayout>(R.id.fl_bottom_sheet).requestLayout()
                setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
                hideFab()
                requireView().findViewById<AppCompatImageView>(R.id.iv_close).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv_search).visibility = View.GONE
            }
        }
    }

    /**
     * A null page is ignored, which leaves the progress bar running. The FAB comes back only if
     * the sheet is not expanded, and the save bar is shown only in the reservation flow.
     */
    override fun updateData(searchPage: StoreFinderSearchPageWS?) {
        searchPage?.let {
            changeProgressBarVisibility(false)
            if (searchViewState == ViewStateBottomSheet.STATE_HIDE) {
                showFab()
            }
            if ((isAppReservationFlow).nullSafe()) {
                showSaveReservedStore()
            } else {
                hideSaveReservedStore()
            }
        }
    }

    /**
     * Alerts only when the page, its store list, or both are null or empty; otherwise only the
     * progress dialog is closed.
     */
    override fun updateLaunchStoreResultUI(searchPage: StoreFinderSearchPageWS?) {
        if (isAttached()) {
            dismissProgressDialog()
            if (searchPage?.stores == null || (searchPage?.stores?.isEmpty()).nullSafe()) {
                showAlert(null, getString(R.string.generic_no_stores_found))
            }
        }
    }

    /**
     * Does nothing outside the reservation flow; the same check applies to showSaveReservedStore.
     */
    private fun hideSaveReservedStore() {
        if (isAttached() && (isAppReservationFlow).nullSafe()) {
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_save_button).visibility = View.GONE
        }
    }

    fun showSaveReservedStore() {
        if (isAttached() && (isAppReservationFlow).nullSafe()) {
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_save_button).visibility = View.VISIBLE
        }
    }

    /**
     * The count replaces the SELECTED_STORES_COUNT token in both the visible text and the
     * accessibility description. Example: 3 becomes "3" in each.
     */
    fun setReservedStoreText(reserveStoreCount: Int) {
        if (isAttached()) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_select_stores_value).text =
                getString(R.string.store_locator_select_stores_value).formatWithMap(mapOf(StringResourceTokenConstants.SELECTED_STORES_COUNT to String.format(reserveStoreCount.toString())))
            requireView().findViewById<AppCompatTextView>(R.id.tv_select_stores_value).contentDescription =
                getString(R.string.store_locator_select_stores_a11y).formatWithMap(mapOf(StringResourceTokenConstants.SELECTED_STORES_COUNT to String.format(reserveStoreCount.toString())))
        }
    }

    /**
     * Also makes the save bar visible, so enabling or disabling Done always shows the bar in the
     * reservation flow.
     */
    fun setReserveSaveButtonStatus(isOn : Boolean){
        if (isAttached()) {
            showSaveReservedStore()
            requireView().findViewById<AppCompatButton>(R.id.btn_done_store).isEnabled = isOn
        }
    }

    companion object {
        const val SET_MY_STORE_REQUEST_KEY = "is_select_my_store_request"
        const val REQUEST_SELECT_MY_STORE_CODE = 67
        /**
         * The bundle becomes the fragment's arguments and is what onCreate reads; the same bundle
         * is handed on to the map, list and recent-search fragments.
         */
        fun newInstance(argumentBundle: Bundle?): StoreSearchFragment {
            return StoreSearchFragment().apply {
                arguments = argumentBundle
            }
        }
    }

    /**
     * Two states are enough because setBottomSheetState turns hidden and collapsed into
     * STATE_HIDE.
     */
    enum class ViewStateBottomSheet {
        STATE_SHOW,
        STATE_HIDE
    }

}
