/*
 * Drives the payment page from CartManager's cart; every read of cart takes a fresh copy, so
 * values can differ between calls. Form data, payment-method availability, the default saved card,
 * zip lookup and the country and region lists are all answered by calling back into the view.
 * updatePaymentData either starts address verification or sets the cart's billing address and then
 * tells the view to open review, while PaymentDetail, shared with the fragment, carries the
 * entered card and security code.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform

import android.app.Application
import io.realm.Realm

import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationHandler
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.PaymentDetail
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.PaymentMethodManager
import com.pelvarel.mobileapp.universalapplication.utils.RegionManager
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils
import com.pelvarel.mobileapp.universalapplication.utils.isGooglePay
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.PaymentDetailWS
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.PaymentWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl

/**
 * Presenter of the payment page: offers the payment methods the cart may use, fills in a signed-in
 * user's default card, and sets the billing address and card before review.
 */
class PaymentFormPresenter(application: Application, paymentFormView: PaymentFormContract.View) :
    BasePresenter<PaymentFormContract.View>(application), PaymentFormContract.Presenter {

    init {
        // Registers this presenter with the view at construction; the fragment builds it in
        // onCreate.
        setView(paymentFormView, this)
    }

    /**
     * Null when CartManager has no cart, which makes most methods below do nothing.
     */
    private val cart: Cart?
        get() = CartManager.getInstance().copyOfCart()

    /**
     * Yields the text "null" when the cart or subtotal is missing, since toString is called on a
     * nullable value.
     */
    override fun getSubTotal(): String = cart?.subTotal?.value.toString()

    override fun getCurrencyCode(): String = cart?.subTotal?.currencyIso.orEmpty()

    override fun getShippingAddressFromCart(): AddressWS? = cart?.cartWS?.deliveryAddress

    override fun getFormData() {
        cart?.let { view.populateFormData(it) }
    }

    /**
     * Only reports methods to show and never asks the view to hide one. PayPal and Google Pay each
     * need their check plus a stored method record, the Klarna layout needs the flag plus
     * availability and price eligibility, and iDEAL needs a stored record with at least one
     * details entry, whose items become the issuer list.
     */
    override fun getAvailablePaymentMethods(showKlarnaLayout: Boolean, price: PriceWS) {
        val cart = cart ?: return
        val realm = Realm.getDefaultInstance()
        // Whether the cart needs a shipping address is passed along to the PayPal, Klarna and
        // Clearpay callbacks.
        val showShippingAddress = DeliveryUtils.isShippingAddressRequired(cart)
        if (PaymentMethodManager.isPayPalEligible()) {
            PaymentMethodTransactions.getPaymentMethod(realm, Constants.PAYMENT_METHOD_PAYPAL)?.let { view.addPayPal(it, cart, showShippingAddress) }
        }
        if (isGooglePay(applicationContext)) {
            PaymentMethodTransactions.getPaymentMethod(realm, Constants.PAYMENT_METHOD_GOOGLE_PAY)?.let { view.addGooglePay(it, price) }
        }
        if (showKlarnaLayout && PaymentMethodManager.isKlarnaAvailable(applicationContext) && PaymentMethodManager.isKlarnaEligible(price)) {
            view.addKlarnaPay(price, showShippingAddress)
        }
        if (PaymentMethodManager.isClearPayAvailable() && PaymentMethodManager.isClearPayEligible(price)) {
            view.addClearPay(price, showShippingAddress)
        }
        PaymentMethodTransactions.getPaymentMethod(realm, Constants.PAYMENT_METHOD_IDEAL_PAY)?.details?.firstOrNull()?.let {
            view.addIDealPay(it.items)
        }
        if (PaymentMethodManager.isSofortAvailable()) view.addSofort()
    }

    /**
     * A signed-in user's default saved card is offered first.
     */
    override fun defaultPayment() {
        // Guests get no saved card. Only the first payment marked default is shown, and a failed
        // request is ignored.
        if (!WebService.isAuthenticated(applicationContext)) return
        PaymentWebService.getUserPaymentList(applicationContext, object : CallFinishedCallback<PaymentResponseWS> {
            override fun onSuccess(result: PaymentResponseWS) {
                result.payments?.firstOrNull { it.defaultPayment }?.let { view.updatePayment(it) }
            }

            override fun onFailure(error: WebServiceError) {}
        })
    }

    /**
     * Sets the billing address (the form's when billingEnabled, else the shipping address) on the
     * cart, keeps an entered card for review (a saved card, isProfileMode, is kept as chosen), and
     * opens review. With isDoVerification the billing address is verified first.
     */
    override fun updatePaymentData(
        addressWS: AddressWS?,
        paymentDetail: PaymentDetailWS?,
        function: String?,
        isProfileMode: Boolean?,
        isAddressVerificationActive: Boolean?,
        isDoVerification: Boolean?,
        billingEnabled: Boolean?,
        closeActivity: String?
    ) {
        // With billingEnabled true the form address is used; otherwise the cart's delivery
        // address, falling back to the form address. Example: billingEnabled false with a delivery
        // address present sends the delivery address even if the form is filled. A null result
        // ends the call with no feedback.
        val billingAddress = (if (billingEnabled == true) addressWS else getShippingAddressFromCart() ?: addressWS) ?: return
        // Returns early; the view comes back through onAddressAccepted or the verification screen
        // and calls submit(false), which re-enters here without verification.
        if (isDoVerification == true) {
            verifyAddress(billingAddress)
            return
        }
        // A saved card is not stored again; an entered card is stored with the security code
        // already saved in PaymentDetail.
        if (paymentDetail != null && isProfileMode != true) {
            PaymentDetail.setPayment(paymentDetail, PaymentDetail.securityCode)
        }
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)
        RiskifiedUtils.logRiskifiedRequest(applicationContext, "api/users/carts/{guid}/set-billing".getOriginalUrl())
        CartManager.getInstance().updatePaymentAddress(applicationContext, billingAddress, object : CallFinishedCallback<Cart> {
            override fun onSuccess(result: Cart) {
                view.dismissProgressDialog()
                // Review gets the updated cart, with PayPal false and no Google Pay payment, since
                // this path serves card and redirect methods.
                view.navigateToReviewPage(isAddressVerificationActive, null, false,
                    function == Constants.PAYMENT_METHOD_KLARNA, function == Constants.PAYMENT_METHOD_CLEAR_PAY,
                    billingEnabled, closeActivity, result)
            }

            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                // The progress dialog is closed before the error is handled, so a failed update
                // leaves the user on the form.
                handleWebError(error, false)
            }
        })
    }

    override fun verifyAddress(addressSuggestions: AddressWS) {
        // The progress dialog stays open until the view's verification callbacks dismiss it.
        view.showProgressDialogWithMessage(R.string.generic_updating_cart)
        AddressVerificationHandler.verifyAddress(applicationContext, view, AddressVerificationHandler.buildVerificationAddressWS(addressSuggestions))
    }

    override fun getAddressLocation(zipcode: ZipCodeWS) {
        AddressWebService.zipLocation(applicationContext, zipcode, object : CallFinishedCallback<ZipCodeResponseWS> {
            override fun onSuccess(result: ZipCodeResponseWS) {
                view.getAddressLocationResponse(result)
            }

            override fun onFailure(error: WebServiceError) {
                view.updateFieldWhenAddressLocationFailed()
            }
        })
    }

    override fun getRegionData(countryCode: CountryWS?, regionCode: RegionWS) {
        RegionManager.setRegionDataReadyListener(object : RegionManager.RegionDataReadyListener {
            override fun onRegionListReady(regions: RegionsWS?, selectedRegion: RegionWS?) {
                // A region chosen by RegionManager wins over the requested one; nothing is shown
                // when no region list arrives.
                regions?.let { view.displayRegionData(it, selectedRegion ?: regionCode) }
            }
        })
        // The listener is registered before the request; a region with an empty isocode is sent as
        // null.
        RegionManager.getRegionData(applicationContext, countryCode, regionCode.takeIf { it.isocode.isNotEmpty() })
    }

    override fun getCountryData(countryCode: CountryWS?) {
        RegionManager.setCountryDataReadyListener(object : RegionManager.CountryDataReadyListener {
            override fun onCountryListReady(countries: CountriesWS?, selectedCountry: CountryWS?) {
                val country = selectedCountry ?: countryCode
                // The country list is shown only when both the list and a country (RegionManager's
                // choice, else the requested one) are present.
                if (countries != null && country != null) view.displayCountryData(countries, country)
            }
        })
        RegionManager.getCountryData(applicationContext, countryCode)
    }
}
