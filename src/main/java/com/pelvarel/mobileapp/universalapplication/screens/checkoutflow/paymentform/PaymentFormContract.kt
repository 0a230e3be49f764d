/*
 * Groups the view and presenter interfaces of the payment form screen. The view is told which
 * payment options to add (Google Pay, PayPal, Klarna, Clearpay, iDEAL and Sofort). It is given
 * cart, region, country and postcode lookup data, and it is asked to move to the review page. The
 * presenter exposes the subtotal, the currency and the shipping address. It takes requests to load
 * payment methods, form data, regions and countries, to verify and look up addresses, and to
 * update the payment.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform

import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationListener
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDB
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodDetailsItemsDB
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.PaymentDetailWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS

import io.realm.RealmList

class PaymentFormContract {

    /**
     * Because this interface extends AddressVerificationListener, any implementation of the view
     * must also implement that listener.
     */
    interface View : BaseContract.View, AddressVerificationListener {
        fun addGooglePay(paymentMethod: PaymentMethodDB, price: PriceWS)
        fun addPayPal(paymentMethod: PaymentMethodDB, cart: Cart, showShippingAddress: Boolean)
        fun addKlarnaPay(price: PriceWS, showShippingAddress: Boolean)
        fun addClearPay(price: PriceWS, showShippingAddress: Boolean)
        fun addIDealPay(paymentMethods: RealmList<PaymentMethodDetailsItemsDB>)
        fun addSofort()
        fun populateFormData(cart: Cart)
        fun displayRegionData(regions: RegionsWS, regionCode: RegionWS)
        fun displayCountryData(countries: CountriesWS, countryCode: CountryWS)
        fun getAddressLocationResponse(addressLocation: ZipCodeResponseWS)
        fun updateFieldWhenAddressLocationFailed()
        fun updatePayment(id: PaymentWS)
        /**
         * Every parameter except cart has a default, so callers pass only the flags they need; the
         * flags are nullable, so an implementation must handle null as well as false.
         */
        fun navigateToReviewPage(
            isAddressVerificationActive: Boolean? = false,
            googlePayPayment: GooglePayPayment? = null,
            isPayPal: Boolean? = false,
            isKlarna: Boolean? = false,
            isClearpay: Boolean? = false,
            billingEnabled: Boolean? = false,
            landingPage: String? = null,
            cart: Cart
        )
    }

    /**
     * getShippingAddressFromCart may return null, so callers must handle a missing address.
     */
    interface Presenter : BaseContract.Presenter {
        fun getSubTotal(): String
        fun getCurrencyCode(): String
        fun getShippingAddressFromCart(): AddressWS?
        fun getAvailablePaymentMethods(showKlarnaLayout: Boolean, price: PriceWS)
        fun defaultPayment()
        /**
         * All parameters are nullable, but only closeActivity has a default, so every other
         * argument must be passed explicitly, even when it is null.
         */
        fun updatePaymentData(
            addressWS: AddressWS?,
            paymentDetail: PaymentDetailWS?,
            function: String?,
            isProfileMode: Boolean?,
            isAddressVerificationActive: Boolean?,
            isDoVerification: Boolean?,
            billingEnabled: Boolean?,
            closeActivity: String? = null
        )
        fun getFormData()
        fun verifyAddress(addressSuggestions: AddressWS)
        fun getAddressLocation(zipcode: ZipCodeWS)
        /**
         * The country argument may be null in both lookups, while the region code is required.
         */
        fun getRegionData(countryCode: CountryWS?, regionCode: RegionWS)
        fun getCountryData(countryCode: CountryWS?)
    }
}
