/*
 * Pairs the catalog request screen's View, which the presenter calls with address, zip lookup,
 * region and user results, with the Presenter calls the form makes to load those and submit the
 * request.
 */
package com.pelvarel.mobileapp.universalapplication.screens.catalogrequest

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS

class CatalogRequestContract {
    interface View: BaseContract.View {
        fun updateAddress(addressList: AddressListWS)
        fun getAddressLocationResponse(response: ZipCodeResponseWS)
        fun updateFieldWhenAddressLocationFailed()
        /**
         * regionDataReload may be null; the presenter passes on whatever region RegionManager
         * hands back with the list.
         */
        fun displayRegionData(regionData: RegionsWS, regionDataReload: RegionWS?)
        fun populateEmail(user: UserDB)
        fun showAlertDialog()
    }

    interface Presenter: BaseContract.Presenter {
        fun getAddress()
        fun getAddressLocation(zipCodeReq: ZipCodeWS)
        fun getRegionData(country: CountryWS?, region: RegionWS?)
        fun getUserInfo()
        /**
         * Region, gender, shoe size, comment and sport must be non-null, while country, name,
         * contact and address fields may be null.
         */
        fun updateCatalog(country: CountryWS?, subscribe: Boolean, firstName: String?, lastName: String?, email: String?, phone: String?, region: String, street: String?, street2: String?, city: String?, zipCode: String?, gender: String, shoeSize: String, comment: String, sport: String)
    }
}
