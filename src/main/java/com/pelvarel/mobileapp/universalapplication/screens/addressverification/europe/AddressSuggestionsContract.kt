/*
 * Declares the suggestions screen's presenter and view pair. The presenter fetches suggestions for
 * a possibly null search address and looks one up by id, and the view shows the list or receives
 * the chosen address.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS

interface AddressSuggestionsContract {

    interface Presenter : BaseContract.Presenter {
        fun getSuggestedAddresses(address: ValidateEuropeAddressWS?)

        fun getSelectedAddress(id: String)
    }

    interface View : BaseContract.View {
        fun displayAddressSuggestions(suggestions: List<ValidateEuropeAddressWS>)

        fun fillInAddressData(address: ValidateEuropeAddressWS)
    }

}
