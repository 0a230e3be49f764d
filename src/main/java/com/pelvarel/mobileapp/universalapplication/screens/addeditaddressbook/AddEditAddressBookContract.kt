/*
 * Declares the presenter and view pair for the address add/edit screen. The Presenter takes
 * requests driven by the user: save a new address, update one by id, verify it, look up a location
 * from a postal code, and load countries and regions. The Presenter methods return nothing, and
 * results come back asynchronously through the View callbacks. The View also serves as the address
 * verification listener, so verification results reach the same screen.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationListener
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS

class AddEditAddressBookContract {

    interface Presenter : BaseContract.Presenter {
        fun updateAddress(updateAddress: UpdateAddressWS, addressId: String)
        fun saveAddress(saveAddress: AddressWS)
        fun verifyAddress(verificationAddressWS: VerificationAddressWS)
        fun getAddressLocation(pinCodeWS: ZipCodeWS)
        fun getCountryData(countryCodeLocale: CountryWS?)
        fun getRegionData(countryCodeLocale: CountryWS?, regionId: RegionWS?)
        fun getAddressSuggestions()
    }

    interface View : BaseContract.View, AddressVerificationListener {
        fun showAddressBookList(id: String)
        fun getAddressLocationResponse(zipCodeData: ZipCodeResponseWS)
        /**
         * Called when the postal-code lookup fails, in place of getAddressLocationResponse.
         */
        fun updateFieldWhenAddressLocationFailed()
        fun displayCountryData(countries: CountriesWS, defaultCountry: CountryWS)
        /**
         * Both arguments may be null, so implementations must cope with a missing list or no
         * current selection.
         */
        fun displayRegionData(regions: RegionsWS?, currentRegion: RegionWS?)
        fun showAddressBookInformation(addressId: Long)
        /**
         * Requested when the user has no saved addresses yet.
         */
        fun checkBothShippingAndBillingDefaultsIfFirstSaving()
    }
}
