/*
 * Backs the catalog request form: it fetches the saved address, zip-code locations and region
 * lists for the View, reads the stored user for the email, and posts the filled form as a
 * UserCatalog. Each web call reports back through a CallFinishedCallback that forwards the result
 * to the matching View method. Region lists arrive through a listener on RegionManager, which is
 * set before the request.
 */
package com.pelvarel.mobileapp.universalapplication.screens.catalogrequest

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.RegionManager
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.UserCatalog
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class CatalogRequestPresenter(application: Application, catalogView: CatalogRequestContract.View):
    BasePresenter<CatalogRequestContract.View>(application),
    CatalogRequestContract.Presenter {

    private fun updateUserCatalog(updatedCatalog: UserCatalog) {
        // Both outcomes dismiss the progress dialog; a failure shows nothing else, so only success
        // reaches the confirmation alert.
        UserWebService.updateCatalogRequestAddress(applicationContext, updatedCatalog, object: CallFinishedCallback<Unit> {

            override fun onSuccess(result: Unit) {
                view.dismissProgressDialog()
                view.showAlertDialog() // show alert
            }

            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
            }

        })
    }

    override fun getAddress() {
        AddressWebService.getAddressAddress(applicationContext, object : CallFinishedCallback<AddressListWS>{
            override fun onSuccess(result: AddressListWS) {
                view.updateAddress(result)
            }

            override fun onFailure(error: WebServiceError) {
                // Without a saved address the form still gets regions, for the default country and
                // with no preselected region.
                getRegionData(RegionManagerUtils.getDefaultCountry(), null)
            }

        })
    }

    override fun getAddressLocation(zipCodeReq: ZipCodeWS) {
        AddressWebService.zipLocation(applicationContext, zipCodeReq, object : CallFinishedCallback<ZipCodeResponseWS> {
            override fun onSuccess(result: ZipCodeResponseWS) {
                view.getAddressLocationResponse(result)
            }

            override fun onFailure(errors: WebServiceError) {
                // A failed lookup only notifies the View, without passing on the error details.
                view.updateFieldWhenAddressLocationFailed()
            }
        })
    }

    override fun getRegionData(country: CountryWS?, regionDataReload: RegionWS?) {
        // The listener is set before the request so it is in place whenever the list is delivered.
        // Its callback's regionDataReload shadows this method's parameter, so the View gets the
        // region RegionManager reports, and a null list never reaches the View.
        RegionManager.setRegionDataReadyListener(object : RegionManager.RegionDataReadyListener {
            override fun onRegionListReady(regionData: RegionsWS?, regionDataReload: RegionWS?) {
                regionData?.let { view.displayRegionData(it, regionDataReload) }
            }
        })
        RegionManager.getRegionData(applicationContext, country, regionDataReload)
    }

    override fun getUserInfo() {
        val user = UserDB.getDefaultInstance()
        // When no user is stored, populateEmail is not called.
        user?.let {
            view.populateEmail(it)
        }
    }

    override fun updateCatalog(
        country: CountryWS?,
        subscribe: Boolean,
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?,
        region: String,
        street: String?,
        street2: String?,
        city: String?,
        zipCode: String?,
        gender: String,
        shoeSize: String,
        comment: String,
        sport: String
    ) {
        // Fields are passed by position in UserCatalog's order; only the country's name is sent,
        // and it is null when no country is given.
        val userCatalog = UserCatalog(
            country?.name, subscribe, firstName, lastName, email, phone, region, street, street2, city, zipCode, gender, shoeSize, comment,
            sport
        )
        updateUserCatalog(userCatalog)
    }

    init {
        setView(catalogView, this)
    }
}
