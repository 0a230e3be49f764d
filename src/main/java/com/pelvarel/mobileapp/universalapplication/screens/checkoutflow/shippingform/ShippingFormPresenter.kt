/*
 * Connects the shipping form to the cart and address services: it hands the view a cart, relays
 * the country, region and zip answers, and starts address verification. Saving runs as a chain.
 * For a guest with an email, the email is set on the cart first, then the shipping address. Only
 * when that succeeds does the view close its progress dialog and move to payment. The cart calls
 * in the chain share cartCallback, so a failed call closes the dialog and ends in handleWebError.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform

import android.app.Application

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationHandler
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.RegionManager
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.ShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

/**
 * Presenter of the shipping page: loads the cart into the form, looks up countries, regions and
 * zip codes, verifies the address and sets it (with a guest's email) on the cart.
 */
class ShippingFormPresenter(application: Application, shippingFormView: ShippingFormContract.View) :
    BasePresenter<ShippingFormContract.View>(application), ShippingFormContract.Presenter {

    init {
        // Registers the view and this presenter with BasePresenter; the fragment's presenter field
        // is filled only through setPresenter, not by the constructor call.
        setView(shippingFormView, this)
    }

    override fun getFormData() {
        // A cart already held by CartManager is used directly; it is fetched from the server only
        // when there is none.
        val cart = CartManager.getInstance().copyOfCart()
        if (cart != null) {
            view.populateFormData(cart)
            return
        }
        // Logs the request path before the network call.
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}".getOriginalUrl())
        CartManager.getInstance().getCart(applicationContext, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {
                view.populateFormData(result)
            }

            override fun onFailure(error: WebServiceError) {
                handleWebError(error, false)
            }
        })
    }

    override fun getCountryData(country: CountryWS?) {
        RegionManager.setCountryDataReadyListener(object : RegionManager.CountryDataReadyListener {
            override fun onCountryListReady(countries: CountriesWS?, selectedCountry: CountryWS?) {
                (selectedCountry ?: country)?.let { view.displayCountryData(countries, it) }
            }
        })
        RegionManager.getCountryData(applicationContext, country, shippingAddress = true)
    }

    override fun getRegionData(country: CountryWS?, region: RegionWS?) {
        RegionManager.setRegionDataReadyListener(object : RegionManager.RegionDataReadyListener {
            override fun onRegionListReady(regions: RegionsWS?, selectedRegion: RegionWS?) {
                // displayRegionData takes a non-null region, so an empty RegionWS is passed when
                // neither the answer nor the caller has one.
                view.displayRegionData(regions, selectedRegion ?: region ?: RegionWS())
            }
        })
        RegionManager.getRegionData(applicationContext, country, region)
    }

    override fun removeRegionListeners() {
        // Called from the fragment's onDestroyView.
        RegionManager.removeListeners()
    }

    override fun getAddressLocation(zipCodeRequest: ZipCodeWS) {
        AddressWebService.zipLocation(applicationContext, zipCodeRequest, object : CallFinishedCallback<ZipCodeResponseWS> {
            override fun onSuccess(result: ZipCodeResponseWS) {
                view.getAddressLocationResponse(result)
            }

            override fun onFailure(error: WebServiceError) {
                // On failure, the view resets the state spinner.
                view.updateFieldWhenAddressLocationFailed()
            }
        })
    }

    override fun verifyAddress(address: AddressWS?) {
        // A null address ends here, before the progress dialog opens.
        address ?: return
        view.showUpdateProgressDialog()
        // The handler is given the view itself rather than a callback.
        AddressVerificationHandler.verifyAddress(applicationContext, view, AddressVerificationHandler.buildVerificationAddressWS(address))
    }

    /**
     * A guest's email goes on the cart first. A saved address (addressId) is set by its id; a typed
     * one is sent whole, and kept in the address book when autoCountryRegionSync asks for it. A
     * cart that ships nothing needs no street, but the order still needs the address's name and
     * phone.
     */
    override fun updateShippingAddress(addressId: String, orderSummary: AddressWS, autoCountryRegionSync: Boolean) {
        view.showUpdateProgressDialog()
        val email = orderSummary.email
        // Signed-in users skip the email step, and a guest with a blank email goes straight to the
        // address too.
        if (!WebService.isAuthenticated(applicationContext) && !email.isNullOrBlank()) {
            // The logged path drops the email segment.
            RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/email/{email}".getOriginalUrl().replace("/{email}", ""))
            CartManager.getInstance().setGuestEmail(applicationContext, email, cartCallback {
                // The address is set only after the email call succeeds; if it fails, cartCallback
                // stops the chain.
                setAddress(addressId, orderSummary, autoCountryRegionSync)
            })
        } else {
            setAddress(addressId, orderSummary, autoCountryRegionSync)
        }
    }

    private fun setAddress(addressId: String, address: AddressWS, saveInAddressBook: Boolean) {
        // Shared by both branches: on success it closes the dialog and moves to payment.
        val onSet = cartCallback {
            view.dismissUpdateProgressDialog()
            view.continueToNextPage()
        }
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/addresses/shipping".getOriginalUrl())
        // A non-empty id selects an existing address by its id; the fragment always passes an
        // empty id, so its saves take the other branch.
        if (addressId.isNotEmpty()) {
            CartManager.getInstance().updateShippingAddress(applicationContext, UpdateShippingAddressWS(addressId), onSet)
        } else {
            CartManager.getInstance().addShippingAddress(applicationContext, ShippingAddressWS(address, saveInAddressBook), onSet)
        }
    }

    private fun cartCallback(onSuccess: (Cart) -> Unit) = object : CallFinishedCallback<Cart> {
        // Hands the updated cart to the lambda for this step.
        override fun onSuccess(result: Cart) = onSuccess(result)

        override fun onFailure(error: WebServiceError) {
            // A failed step closes the dialog opened by updateShippingAddress, so it doesn't stay
            // open after an error.
            view.dismissUpdateProgressDialog()
            handleWebError(error, false)
        }
    }
}
