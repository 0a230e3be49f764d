/*
 * Drives the add/edit address screen by forwarding each view request to AddressWebService,
 * RegionManager or AddressVerificationHandler, then routing the asynchronous result back to the
 * view. subscribe sets the initial state: an addressBookId other than -1 loads that address, and a
 * total of zero saved addresses asks the view to check both default options. Save and update
 * dismiss the progress dialog on either outcome. After that, an error goes to handleWebError, and
 * a success sends the view an address id to show the list. Country and region loads register a
 * RegionManager listener before starting the request.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook

import android.app.Application

import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationHandler
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.RegionManager
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

//region CLASS DEFINITION ///
class AddEditAddressBookPresenter(
        application: Application,
        addEditAddressBookView: AddEditAddressBookContract.View,
        private var addressBookId: Long,
        currentNumberTotalOfAddressBook: Int
) : BasePresenter<AddEditAddressBookContract.View>(application), AddEditAddressBookContract.Presenter {

    /**
     * Kept as a nullable property; subscribe compares it with 0, so only an exact zero triggers
     * the first-save defaults.
     */
    private var currentNumberTotalOfAddressBook: Int? = currentNumberTotalOfAddressBook

    init {
        setView(addEditAddressBookView, this)
    }

    override fun getAddressSuggestions() {
        // Intentionally empty
    }

    //endregion

    private fun isExistingAddressBook(): Boolean {
        // -1 marks a new address. For example, an id of 42 makes subscribe load address 42, while
        // -1 skips loading.
        return addressBookId != -1L
    }

    override fun getAddressLocation(pinCodeWS: ZipCodeWS) {
        // A failed lookup shows no error here; the view only adjusts its fields.
        AddressWebService.zipLocation(applicationContext, pinCodeWS, object : CallFinishedCallback<ZipCodeResponseWS> {
            override fun onFailure(error: WebServiceError) {
                view.updateFieldWhenAddressLocationFailed()
            }

            override fun onSuccess(result: ZipCodeResponseWS) {
                view.getAddressLocationResponse(result)
            }
        })
    }

    override fun getCountryData(countryCodeLocale: CountryWS?) {
        // The listener is registered before the fetch starts, so it is already in place whenever
        // RegionManager reports the country list.
        RegionManager.setCountryDataReadyListener(object : RegionManager.CountryDataReadyListener {
            override fun onCountryListReady(countriesWS: CountriesWS?, defaultCountry: CountryWS?) {
                // Only a non-empty country list together with a default country reaches the view;
                // a null or empty list, or a missing default, is dropped without notice.
                if (countriesWS?.countries != null && defaultCountry != null && !countriesWS.countries!!.isEmpty()) {
                    view.displayCountryData(countriesWS, defaultCountry)
                }
            }
        })

        // Build flavour check: the "fleu" build supplies its own European country list
        if ("footaction" == "fleu") {
            RegionManager.getCountryData(applicationContext, countryCodeLocale, CountryConfig.createEUCountryList(applicationContext))
        } else {
            RegionManager.getCountryData(applicationContext, countryCodeLocale)
        }
    }

    override fun getRegionData(countryCodeLocale: CountryWS?, regionId: RegionWS?) {
        RegionManager.setRegionDataReadyListener(object : RegionManager.RegionDataReadyListener {
            override fun onRegionListReady(regionsWS: RegionsWS?, currentRegion: RegionWS?) {
                // Unlike countries, region results are passed through unfiltered, nulls included.
                view.displayRegionData(regionsWS, currentRegion)
            }
        })

        RegionManager.getRegionData(applicationContext, countryCodeLocale, regionId)
    }

    override fun saveAddress(saveAddress: AddressWS) {
        AddressWebService.saveAddress(applicationContext, saveAddress, object : CallFinishedCallback<AddressWS> {
            override fun onFailure(error: WebServiceError) {
                // Dismissed on both outcomes, so a failed save does not leave the progress dialog
                // showing.
                view.dismissProgressDialog()
                handleWebError(error, false)
            }

            override fun onSuccess(result: AddressWS) {
                view.dismissProgressDialog()

                // A saved result without an id skips navigation and leaves the screen open.
                result.id?.let { view.showAddressBookList(it) }
            }
        })
    }

    override fun subscribe() {
        super.subscribe()

        if (isExistingAddressBook()) {
            view.showAddressBookInformation(addressBookId)
        }

        if (currentNumberTotalOfAddressBook == 0) {
            view.checkBothShippingAndBillingDefaultsIfFirstSaving()
        }
    }

    override fun updateAddress(updateAddress: UpdateAddressWS, addressId: String) {
        AddressWebService.updateAddress(applicationContext, updateAddress, addressId, object : CallFinishedCallback<Unit> {
            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                handleWebError(error, false)
            }

            override fun onSuccess(result: Unit) {
                view.dismissProgressDialog()
                // An update returns no body, so the id supplied by the caller is used to show the
                // list.
                view.showAddressBookList(addressId)
            }
        })
    }

    override fun verifyAddress(verificationAddressWS: VerificationAddressWS) {
        // Passes the view as the listener for the verification result, which is why the View
        // contract extends AddressVerificationListener.
        AddressVerificationHandler.verifyAddress(applicationContext, view, verificationAddressWS)
    }
}
