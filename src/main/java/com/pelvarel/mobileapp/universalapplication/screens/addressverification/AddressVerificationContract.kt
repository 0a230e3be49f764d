package com.pelvarel.mobileapp.universalapplication.screens.addressverification

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.AddressWS

interface AddressVerificationContract {
    interface View : BaseContract.View {
        /*
        * This contract is used when we want to create a new fragment that implements
        * BaseContract.View as an interface.
        * Interface should be left empty if no methods are required.
        * */
    }

    /**
     * Formats addresses for display and sends analytics for this screen, each call tagged with the
     * location string the screen was opened with.
     */
    interface Presenter : BaseContract.Presenter {
        /**
         * Formats address from AddressWS object to a string
         * @property addressWS Address containing all address details
         * @property isAccessibility boolean flag to add additional period between address lines for accesibility readout
         * @returns formatted address string
         * */
        fun formatAddress(addressWS: AddressWS, isAccessibility: Boolean): String
        /**
         * Called once the fragment's view is created, with the location from the fragment
         * arguments.
         */
        fun sendPageViewAnalyticsToAdobe(addressVerificationLocation: String)
        /**
         * Called before the selected address is returned, and only while the fragment is attached.
         */
        fun sendSaveButtonAnalyticsToAdobe(addressVerificationLocation: String)
    }
}
