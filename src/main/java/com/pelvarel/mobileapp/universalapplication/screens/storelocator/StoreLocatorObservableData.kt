/*
 * Carries one store-locator update to observers: search results or an error, tagged with the kind
 * of change.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator

import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

class StoreLocatorObservableData(var storeSearchResults: StoreFinderSearchPageWS?, val dataChangeType: DataChangeType, val error: WebServiceError? = null) {
    enum class DataChangeType{STORE_SEARCH, ERRORS, ERROR_SAVED_STORES}

    /**
     * Builds an all-zero, empty search page so updates with no results still hold a non-null page.
     */
    constructor (dataChangeType: DataChangeType) : this(StoreFinderSearchPageWS(0.0, 0.0, 0.0, 0.0, "", null, 0.0, 0.0, null), dataChangeType, null)
}
