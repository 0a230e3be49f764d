/*
 * Runs store searches against one of three backends (the launch locator, a stores-core location or
 * availability service, or the general store finder) and publishes each outcome into one lazily
 * created LiveData. Searches arrive by coordinates or by free-text term through the two public
 * getStores overloads, and each picks a backend. Every success callback funnels into
 * storeSearchSuccess and every failure into onWebRequestFailure, and both end in
 * propagateSearchData, which strips address-less entries from the stores list before setting the
 * value. The LiveData and the last search term are state shared through the single instance from
 * getInstance.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.isStoresCore
import com.pelvarel.mobileapp.webservice.models.ErrorWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.LaunchStoreWebService
import com.pelvarel.mobileapp.webservice.services.StoreWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList
import timber.log.Timber

/**
 * Handles store search requests and publishes their results (or errors) through a LiveData
 * that is created on demand. Accessed as a singleton through [getInstance].
 */
class StoreLocatorObservableWebRequests private constructor() {

    /**
     * Backing reference for storeSearchSubjectObservable. It is null until the first read, and
     * null again after completeStoreSearchObservable.
     */
    private var storeSearchSubject: MutableLiveData<StoreLocatorObservableData>? = null

    /**
     * Creates the LiveData whenever the backing field is null. A caller reading after
     * completeStoreSearchObservable therefore gets a fresh instance with no value, rather than the
     * previous search result.
     */
    val storeSearchSubjectObservable: MutableLiveData<StoreLocatorObservableData>?
        get() {
            if (storeSearchSubject == null) {
                storeSearchSubject = createStoreSearchObservable()
            }
            return storeSearchSubject
        }

    /**
     * Returns the last performed search term
     */
    var lastSearchTerm: String? = null
        /**
         * Written only by storeSearchSuccess, and only when the term it receives is non-null, so a
         * null term keeps the previous value.
         */
        private set

    private fun createStoreSearchObservable(): MutableLiveData<StoreLocatorObservableData> {
        return MutableLiveData()
    }

    /**
     * Coordinate search without the launch locator. When isStoresCore holds, two nulls pick the
     * stores-core call: no sku means a location search and a sku means an availability search. A
     * non-null preferredStoreId switches either one to its preferred-store variant, which sends no
     * coordinates. Otherwise the general finder is used, and only that call receives pageSize.
     * Every success reports the current-location label as the search term.
     */
    private fun getUnAuthenticatedStores(
        location: LatLng?,
        brand: String?,
        category: String?,
        pageSize: Int?,
        sku: String?,
        context: Context,
        preferredStoreId: String?
    ) {
        if (isStoresCore(context)) {
            // Every stores-core request sends the pcore_banner resource in lower case.
            val stringArray = context.getResources().getString(R.string.pcore_banner)
            val banner = stringArray.lowercase()
            if (sku == null) {
                if (preferredStoreId == null) {
                    StoreWebService.getStoresLocation(context, banner, location?.latitude, location?.longitude, null, null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            // Stores-core answers with a bare array, so it is wrapped in a page
                            // that carries the request coordinates (null when location is null)
                            // and the array in sCoreStores. propagateSearchData filters only the
                            // stores list, so these entries reach observers unfiltered.
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, null, null, location?.latitude, location?.longitude, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS, context.getString(R.string.generic_current_location))
                        }

                    })
                }else{
                    // The preferred-store request carries no coordinates, yet the wrapper built on
                    // success still records location.
                    StoreWebService.getStoresByLocationPreferredStore(context, preferredStoreId, banner, null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, null, null, location?.latitude, location?.longitude, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS, context.getString(R.string.generic_current_location))
                        }

                    })
                }
            }else {
                if (preferredStoreId == null) {
                    // Availability search for the sku, also sending category and brand, around the
                    // given coordinates.
                    StoreWebService.getStoresAvailability(context, banner, sku, category,brand, location?.latitude, location?.longitude, null,null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, null, null, location?.latitude, location?.longitude, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS,context.getString(R.string.generic_current_location))
                        }

                    })
                }else{
                    StoreWebService.getStoresAvailabilityPreferredStore(context, preferredStoreId, banner, sku, category,brand,null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, null, null, location?.latitude, location?.longitude, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS, context.getString(R.string.generic_current_location))
                        }

                    })
                }
            }
        } else {
            // The general finder already returns a StoreFinderSearchPageWS, so the result is
            // passed on without wrapping.
            StoreWebService.getStores(context,location?.latitude,location?.longitude,brand, category,pageSize,0,6, object : CallFinishedCallback<StoreFinderSearchPageWS> {
                override fun onFailure(error: WebServiceError) {
                    onWebRequestFailure(error)
                }

                override fun onSuccess(result: StoreFinderSearchPageWS) {
                    storeSearchSuccess(result, context.getString(R.string.generic_current_location))
                }
            })
        }
    }

    /**
     * Replaces the result's stores with a new list that keeps only entries whose address is
     * non-null. For example, three stores with one null address leave two. It then sets the
     * LiveData value, which goes to whichever instance the getter returns at that moment.
     */
    private fun propagateSearchData(data: StoreLocatorObservableData) {
        // Stays null when there are no results or no store list, so a missing list is published as
        // null rather than as an empty list.
        var filteredStores: ArrayList<StoreWS>? = null
        data.storeSearchResults?.let {
            it.stores?.let { allStores ->
                filteredStores = ArrayList<StoreWS>()

                for(store in allStores) {
                    store.address?.let { filteredStores?.add(store) }
                }
            }
        }

        // Mutates the page object handed in, so the caller's StoreFinderSearchPageWS also loses
        // its address-less stores.
        data.storeSearchResults?.let {
            it.stores = filteredStores
        }

        // setValue is LiveData's main-thread setter. If it throws, the exception's message and
        // text are wrapped into a one-entry ERRORS value with code 0, and that value is set
        // instead.
        try {
            storeSearchSubjectObservable?.setValue(data)
        } catch (e: Throwable) {
            Timber.e("couldn't deliver the data: %s", e.message)
            e.printStackTrace()
            val errors = ArrayList<ErrorWS>()
            errors.add(ErrorWS(e.message, null, null, null, e.toString(), 0))
            storeSearchSubjectObservable?.setValue(StoreLocatorObservableData(null, StoreLocatorObservableData.DataChangeType.ERRORS, WebServiceError.initWithErrorList(errors)))
        }
    }

    /**
     * Records the term first, so lastSearchTerm is already updated when observers receive the
     * STORE_SEARCH value.
     */
    internal fun storeSearchSuccess(result: StoreFinderSearchPageWS?, searchTerm: String?) {
        searchTerm?.let {
            lastSearchTerm = searchTerm
        }
        propagateSearchData(StoreLocatorObservableData(result, StoreLocatorObservableData.DataChangeType.STORE_SEARCH))
    }

    /**
     * Only drops the reference. Observers still attached to the old LiveData receive nothing
     * further, because later results go to the instance that the next getter read creates.
     */
    fun completeStoreSearchObservable() {
        storeSearchSubject = null
    }

    /**
     * Coordinate overload. useLaunchLocator takes precedence, and on that path brand, pageSize,
     * sku and preferredStoreId are not sent. The APP_RESERVATION mode is passed as
     * toString().toInt(), so its string form must parse as an integer or a NumberFormatException
     * is thrown.
     */
    fun getStores(location: LatLng?, brand: String?, category: String?, pageSize: Int?, sku: String?, context: Context, useLaunchLocator: Boolean, preferredStoreId: String?) {
        if(useLaunchLocator) {
            LaunchStoreWebService.getLaunchLocator(context,category,location?.latitude,location?.longitude, PDPUtils.SkuProcedureMode.APP_RESERVATION.toString().toInt(), object : CallFinishedCallback<StoreFinderSearchPageWS?> {
                override fun onFailure(error: WebServiceError) {
                    onWebRequestFailure(error)
                }

                override fun onSuccess(result: StoreFinderSearchPageWS?) {
                    storeSearchSuccess(result, context.getString(R.string.generic_current_location))
                }
            })
        } else {
            getUnAuthenticatedStores(location, brand, category, pageSize, sku, context, preferredStoreId)
        }
    }

    /**
     * Publishes an ERRORS value with null results, which makes the address filtering a no-op, then
     * logs the error's display message.
     */
    fun onWebRequestFailure(error: WebServiceError) {
        propagateSearchData(StoreLocatorObservableData(null, StoreLocatorObservableData.DataChangeType.ERRORS, error))
        Timber.e("get stores failure: %s", error.displayMessage())
    }

    /**
     * Text-search overload. On the launch-locator path the search string itself becomes
     * lastSearchTerm, instead of the current-location label.
     */
    fun getStores(searchString: String?, brand: String?, category: String?, pageSize: Int?, sku: String?, context: Context, useLaunchLocator: Boolean, preferredStoreId: String?) {
        if(useLaunchLocator) {
            LaunchStoreWebService.getLaunchLocator(context,category,searchString, PDPUtils.SkuProcedureMode.APP_RESERVATION.toString().toInt(), object : CallFinishedCallback<StoreFinderSearchPageWS?> {
                override fun onFailure(error: WebServiceError) {
                    onWebRequestFailure(error)
                }

                override fun onSuccess(result: StoreFinderSearchPageWS?) {
                    storeSearchSuccess(result, searchString)
                }
            })
        } else {
            // searchString is String?, so overload resolution selects the text-search
            // getUnAuthenticatedStores rather than the LatLng one.
            getUnAuthenticatedStores(searchString, brand, category, pageSize, sku, context, preferredStoreId)
        }
    }

    /**
     * Text-search counterpart of the coordinate method, choosing backends by the same sku and
     * preferredStoreId rules. The two no-sku paths and the general finder report searchString as
     * the term. Both sku paths report the current-location label, so after an availability search
     * lastSearchTerm holds that label rather than the typed text.
     */
    private fun getUnAuthenticatedStores(
        searchString: String?,
        brand: String?,
        category: String?,
        pageSize: Int?,
        sku: String?,
        context: Context,
        preferredStoreId: String?
    ) {
        if(isStoresCore(context)) {
            val stringArray = context.getResources().getString(R.string.pcore_banner)
            val banner = stringArray.lowercase()
            if (sku == null) {
                if (preferredStoreId == null) {
                    StoreWebService.getStoresLocation(context, banner, null, null,searchString,null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, searchString, null, null, null, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS, searchString)
                        }

                    })
                } else {
                    // This request sends no search string. The term is recorded only in the
                    // wrapper and in lastSearchTerm.
                    StoreWebService.getStoresByLocationPreferredStore(context, preferredStoreId, banner, null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, searchString, null, null, null, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS, searchString)
                        }

                    })
                }
            } else {
                if (preferredStoreId == null) {
                    // The search string takes the place of the two null coordinates.
                    StoreWebService.getStoresAvailability(context, banner, sku, category,brand, null,null, searchString,null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, searchString, null, null, null, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS,context.getString(R.string.generic_current_location))
                        }

                    })
                } else {
                    // Preferred-store availability sends neither coordinates nor searchString; the
                    // wrapper still stores searchString.
                    StoreWebService.getStoresAvailabilityPreferredStore(context, preferredStoreId, banner, sku, category,brand, null, 6, object : CallFinishedCallback<Array<SCoreStoreWS>> {
                        override fun onFailure(error: WebServiceError) {
                            onWebRequestFailure(error)
                        }

                        override fun onSuccess(result: Array<SCoreStoreWS>) {
                            val storeFinderPageWS = StoreFinderSearchPageWS(null, null, null, null, searchString, null, null, null, null)
                            storeFinderPageWS.sCoreStores = result
                            storeSearchSuccess(storeFinderPageWS, context.getString(R.string.generic_current_location))
                        }

                    })
                }
            }
        }else {
            // Passes pageSize together with the fixed 0 and 6, and reports searchString as the
            // term.
            StoreWebService.getStores(context,searchString,brand, category,pageSize,0,6, object : CallFinishedCallback<StoreFinderSearchPageWS> {
                override fun onFailure(error: WebServiceError) {
                    onWebRequestFailure(error)
                }

                override fun onSuccess(result: StoreFinderSearchPageWS) {
                    storeSearchSuccess(result,searchString)
                }
            })
        }
    }

    companion object {

        private var instance: StoreLocatorObservableWebRequests? = null

        /**
         * Creates the instance on the first call, and nothing here resets it. All callers
         * therefore share one LiveData reference and one lastSearchTerm.
         */
        fun getInstance(): StoreLocatorObservableWebRequests {
            if (instance == null) {
                instance = StoreLocatorObservableWebRequests()
            }
            return instance!!
        }
    }
}
