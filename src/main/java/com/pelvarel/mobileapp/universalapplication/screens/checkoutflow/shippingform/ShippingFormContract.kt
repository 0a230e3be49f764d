/*
 * Declares both sides of the shipping form screen. The View shows progress, form data, region and
 * country choices and location lookup results, and also receives address-verification callbacks
 * through AddressVerificationListener. The Presenter fetches that data, verifies addresses and
 * saves the chosen shipping address.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform

import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationListener
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS

class ShippingFormContract {
    interface View : BaseContract.View, AddressVerificationListener {
        fun showUpdateProgressDialog()
        fun dismissUpdateProgressDialog()
        fun populateFormData(cart: Cart)
        fun continueToNextPage()
        fun getAddressLocationResponse(zipCodeResponse: ZipCodeResponseWS?)
        /**
         * The regions list arrives nullable, while the region to show alongside it is always
         * non-null.
         */
        fun displayRegionData(regions: RegionsWS?, region: RegionWS)
        fun displayCountryData(countries: CountriesWS?,country:CountryWS)
        fun updateFieldWhenAddressLocationFailed()
    }

    /**
     * Every request method here returns Unit, so results reach the screen only through the View
     * callbacks declared above.
     */
    interface Presenter : BaseContract.Presenter {
        fun verifyAddress(address: AddressWS?)
        fun getRegionData(country: CountryWS?,region:RegionWS?)
        fun getCountryData(country: CountryWS?)
        fun updateShippingAddress(addressId: String, orderSummary: AddressWS, autoCountryRegionSync: Boolean)
        fun getAddressLocation(zipCodeRequest: ZipCodeWS)
        fun getFormData()
        fun removeRegionListeners()
    }
}
