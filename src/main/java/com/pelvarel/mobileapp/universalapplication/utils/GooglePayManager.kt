/*
 * Turns a Google Pay payment result into a checkout-ready payment, and builds the JSON requests
 * sent to the Google Pay API. Request building starts from a shared API-version object, adds a
 * card method and, for payment data, a gateway tokenization block plus transaction and merchant
 * details. After payment, handlePaymentSuccess parses the result and converts the billing address
 * first, then the shipping address if one is required. Each address gets its region resolved
 * before the flow moves on. continueThroughOrder and routeToUpdateCart then chain cart web calls
 * (guest email, shipping, billing) through callbacks that end in the listener.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.pelvarel.mobileapp.cart.CartManager
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.core.extensions.getServerEnvironment
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationHandler
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationListener
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CartPricesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.ShippingAddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.pelvarel.mobileapp.webservice.storage.getOriginalUrl
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * All behaviour sits in the companion object, so callers use the class statically and the mutable
 * settings below are shared process-wide.
 */
class GooglePayManager {

    /**
     * Receives the outcome of the post-payment chain: success after the billing address update
     * succeeds, or an error message from a failed cart call or a PO box rejection.
     */
    interface GooglePayListener {
        fun onGooglePaySetupError(message: String)
        fun onGooglePaySetupSuccess(googlePayPayment: GooglePayPayment)
    }

    /**
     * The configuration fields here are plain mutable globals, so they must be assigned before any
     * request is built to take effect.
     */
    companion object {

        /**
         * Holds only the API version pair; each request is built on its own copy of it.
         */
        private val baseRequest: JSONObject = JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

        /**
         * Record type from an address verification response that marks a PO box; such shipping
         * addresses are rejected for Google Pay.
         */
        const val PO_BOX_RECORD_TYPE = "P"
        /**
         * Put into the card parameters as-is; with org.json, putting null removes the key, so
         * leaving these unset omits allowedCardNetworks and allowedAuthMethods from every request.
         */
        var allowedCardNetworks: JSONArray? = null
        var allowedCardAuthMethods: JSONArray? = null

        /**
         * Ready-to-pay check request: it carries the card method without a tokenization
         * specification, unlike getPaymentDataRequest. Any JSONException yields null instead of a
         * partial request.
         */
        fun isReadyToPayRequest(): JSONObject? {
            return try {
                // JSONObject.put returns the receiver, so this returns a fresh copy of
                // baseRequest with allowedPaymentMethods added.
                JSONObject(baseRequest.toString()).put("allowedPaymentMethods", JSONArray()
                    .put(baseCardPaymentMethod()))
            } catch (e: JSONException) {
                null
            }
        }

        /**
         * The Wallet environment comes from the stored server base URL, so test and production
         * servers map to the matching Google Pay environment.
         */
        fun createPaymentsClient(activity: Activity): PaymentsClient {
            val walletOptions: Wallet.WalletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(getEnvironment(activity.applicationContext))
                .build()
            return Wallet.getPaymentsClient(activity, walletOptions)
        }

        /**
         * Shared card description used by both request kinds: billing address is always required
         * in FULL format with a phone number. It returns a new object each call, so callers may
         * add keys to it safely.
         */
        private fun baseCardPaymentMethod(): JSONObject {
            val cardPaymentMethod = JSONObject()
            val parameters = JSONObject()

            parameters.put("allowedAuthMethods", allowedCardAuthMethods)
            parameters.put("allowedCardNetworks", allowedCardNetworks)
            parameters.put("billingAddressRequired", true)

            val cardBillingAddressParameters = JSONObject()
            cardBillingAddressParameters.put("format", "FULL")
            cardBillingAddressParameters.put("phoneNumberRequired", true)
            parameters.put("billingAddressParameters", cardBillingAddressParameters)

            cardPaymentMethod.put("type", "CARD")
            cardPaymentMethod.put("parameters", parameters)

            return cardPaymentMethod
        }

        /**
         * Sent as gatewayMerchantId in the tokenization parameters; it stays empty until assigned.
         */
        var merchantGatewayId = ""
        var merchantName: String? = null

        /**
         * Builds the full payment sheet request, or returns null on JSONException. The country
         * comes from RegionManagerUtils' default country. When shipping is required, shipping
         * address choices are limited to that single country.
         */
        fun getPaymentDataRequest(
            price: String,
            currencyCode: String,
            isShippingAddressRequired: Boolean
        ): JSONObject? {
            try {
                // This is a fresh copy of the shared base request, so keys put below do not
                // carry over to later calls or to isReadyToPayRequest.
                val paymentDataRequest = JSONObject(baseRequest.toString())
                // This card method includes the gateway tokenization block, which a payment data
                // request needs.
                paymentDataRequest.put(
                    "allowedPaymentMethods",
                    JSONArray().put(cardPaymentMethod())
                )
                paymentDataRequest.put(
                    "transactionInfo", getTransactionInfo(
                        price,
                        RegionManagerUtils.getDefaultCountry().isocode.ifNull(),
                        currencyCode
                    )
                )
                // If merchantName is still null, org.json drops the key and merchantInfo is sent
                // as an empty object.
                paymentDataRequest.put("merchantInfo", JSONObject().put("merchantName", merchantName))

                // The allowed-countries list holds exactly one entry, the default country's
                // isocode, so the sheet offers shipping only within that country.
                if (isShippingAddressRequired) {
                    val shippingAddressParameters = JSONObject()
                    shippingAddressParameters.put("phoneNumberRequired", true)
                    val allowedCountryCodes =
                        JSONArray(listOf(RegionManagerUtils.getDefaultCountry().isocode))
                    shippingAddressParameters.put("allowedCountryCodes", allowedCountryCodes)
                    paymentDataRequest.put("shippingAddressParameters", shippingAddressParameters)
                }
                // Written in both cases so the flag is explicit even when false; emailRequired is
                // always set because handlePaymentSuccess reads email unconditionally.
                paymentDataRequest.put("shippingAddressRequired", isShippingAddressRequired)
                paymentDataRequest.put("emailRequired", true)

                return paymentDataRequest
            } catch (e: JSONException) {
                return null
            }
        }

        /**
         * The price string is passed through unchanged, for example "12.50" becomes totalPrice
         * "12.50". Status ESTIMATED lets the final amount differ from what the sheet shows.
         */
        @Suppress("UNUSED_VARIABLE")
        private fun getTransactionInfo(
            price: String,
            countryCode: String,
            currencyCode: String
        ): JSONObject {
            val transactionInfo = JSONObject()
            val displayItems = JSONArray()
            transactionInfo.put("currencyCode", currencyCode)
            transactionInfo.put("totalPriceStatus", "ESTIMATED")
            transactionInfo.put("totalPrice", price)
            transactionInfo.put("totalPriceLabel", "Total")
            transactionInfo.put("countryCode", countryCode)
            transactionInfo.put("checkoutOption", "DEFAULT")

            return transactionInfo
        }

        /**
         * Extends the base card method with the tokenization specification; only payment data
         * requests use this variant.
         */
        private fun cardPaymentMethod(): JSONObject {
            val cardPaymentMethod = baseCardPaymentMethod()
            cardPaymentMethod.put("tokenizationSpecification", gatewayTokenizationSpecification())
            return cardPaymentMethod
        }

        /**
         * Tokenization goes through a payment gateway whose merchant id is the current
         * merchantGatewayId value at the moment the request is built.
         */
        private fun gatewayTokenizationSpecification(): JSONObject {
            return JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                put(
                    "parameters", JSONObject(
                        mapOf(
                            "gateway" to "adyen",
                            "gatewayMerchantId" to merchantGatewayId
                        )
                    )
                )
            }
        }

        /**
         * Entry point after the sheet returns. It extracts the token and email into a new
         * GooglePayPayment and starts address conversion with the billing address. The listener is
         * reached only later, through the asynchronous address and cart steps.
         */
        fun handlePaymentSuccess(
            context: Context,
            paymentData: PaymentData,
            listener: GooglePayListener,
            isShipAddressRequired: Boolean
        ) {
            // A null JSON result ends the flow silently, with no listener callback.
            val paymentInfo = paymentData.toJson() ?: return

            try {
                val paymentMethodData = JSONObject(paymentInfo)
                    .getJSONObject("paymentMethodData")

                // A warning dialog appears only when the token equals that literal value;
                // processing continues after it either way.
                if (paymentMethodData.getJSONObject("tokenizationData").getString("type") ==
                    "PAYMENT_GATEWAY"
                    && paymentMethodData.getJSONObject("tokenizationData").getString("token") ==
                    "examplePaymentMethodToken") {

                    val alertDialog: AlertDialog = AlertDialog.Builder(context)
                        .setTitle("Warning")
                        .setMessage("Gateway name set to \"example\" - please modify " +
                            "Constants.java and replace it with your own gateway.")
                        .setPositiveButton("OK", null)
                        .create()

                    alertDialog.show()
                }

                // getString throws JSONException if the billing name or email is absent, which
                // sends control to the catch below.
                Timber.d("BillingName " + paymentMethodData.getJSONObject("info")
                    .getJSONObject("billingAddress").getString("name")
                )

                Timber.d("Email: " + JSONObject(paymentInfo).getString("email"))

                val payment = GooglePayPayment()
                // Fixed payment method code that the backend receives alongside the raw gateway
                // token as payload.
                payment.paymentMethod = "paywithgoogle"
                payment.paymentPayLoad = paymentMethodData.getJSONObject("tokenizationData")
                    .getString("token")
                payment.email =  JSONObject(paymentInfo).getString("email")

                // isShippingAddress is false here, so the billing address is always converted
                // first; the shipping pass, if any, is started from retrieveRegionData.
                convertToAddressWS(
                    context, JSONObject(paymentInfo),
                    payment, isShipAddressRequired, false, listener
                )
            } catch (e: JSONException) {
                // Failures in parsing or in the synchronous part of address conversion are only
                // logged, and the listener is not told.
                Timber.d("handlePaymentSuccess Error: %s", e.toString())
            }
        }

        /**
         * Production only when the base URL's server environment is exactly "prod"; a null base
         * URL or any other value gives the test environment.
         */
        private fun getEnvironment(context: Context): Int {
            var walletConstantEnvironment = WalletConstants.ENVIRONMENT_TEST

            val environment = WebServiceSharedPrefManager(context)
                .getBaseUrl()?.getServerEnvironment()

            if (environment == "prod") {
                walletConstantEnvironment = WalletConstants.ENVIRONMENT_PRODUCTION
            }
            return walletConstantEnvironment
        }

        /**
         * Decides the next step once addresses are ready. Shipping required with a shipping
         * address runs verification, except for the two listed brands, which go straight to the
         * cart update. Neither flag set goes straight to the cart update. Mixed flag combinations
         * do nothing.
         */
        fun continueThroughOrder (
            context: Context,
            googlePayPayment: GooglePayPayment,
            isShippingAddressRequired: Boolean,
            isShippingAddress: Boolean,
            googlePayListener: GooglePayListener
        ) {
            if (isShippingAddress && isShippingAddressRequired) {
                if (BuildConfig.APP_BRAND == "flca" || BuildConfig.APP_BRAND == "fleu") {
                    routeToUpdateCart(
                        context, isShippingAddressRequired, googlePayPayment, googlePayListener
                    )
                } else
                    googlePayPayment.shippingAddress?.let {
                            // Runs only when a shipping address was stored; a null shippingAddress
                            // ends the flow without a callback.
                            verifyShippingAddress(
                                context,
                                googlePayPayment,
                                isShippingAddressRequired,
                                googlePayListener,
                                it
                            )
                    }
            } else if (!isShippingAddress && !isShippingAddressRequired) {
                // Billing-only case: no shipping address is sent to the cart.
                routeToUpdateCart(
                    context, isShippingAddressRequired, googlePayPayment, googlePayListener
                )
            }
        }

        /**
         * Checks the shipping address with the verification service before it is sent to the cart.
         * Only a PO box result stops the flow with an error. Needing manual verification or
         * getting an error response still continues with the address unchanged.
         */
        private fun verifyShippingAddress(
            context: Context,
            googlePayPayment: GooglePayPayment,
            isShippingAddressRequired: Boolean,
            googlePayListener: GooglePayListener,
            shippingAddress: AddressWS
        ) {
            AddressVerificationHandler.verifyAddress(
                context,
                view = object : AddressVerificationListener {
                    override fun onAddressAccepted(
                        verificationAddressResponse: VerificationAddressResponseWS
                    ) {
                        // A PO box is reported as a setup error, and the cart is never updated.
                        if (verificationAddressResponse.recordType.equals(PO_BOX_RECORD_TYPE)) {
                            googlePayListener.onGooglePaySetupError(
                                context.resources.getString(R.string.cart_restriction_google_pay)
                            )
                        } else {
                            // The first suggestion's postal code replaces the one from Google Pay,
                            // and the rest of the address is kept. With no suggestions or no
                            // postal code, nothing further happens and no listener callback is
                            // made.
                            verificationAddressResponse.suggestedAddresses?.firstOrNull()
                                ?.postalCode?.let { postalCode ->
                                    shippingAddress.postalCode = postalCode
                                    routeToUpdateCart(
                                        context, isShippingAddressRequired,
                                        googlePayPayment, googlePayListener
                                    )
                                }
                        }
                    }

                    // No interactive verification happens in this flow; the address proceeds as
                    // received.
                    override fun goToAddressVerification(
                        verificationAddressResponse: VerificationAddressResponseWS
                    ) {
                        routeToUpdateCart(
                            context, isShippingAddressRequired, googlePayPayment, googlePayListener
                        )
                    }

                    // A verification error does not block payment; the cart update still runs with
                    // the original address.
                    override fun showAddressErrorDialog(errorResponseString: String) {
                        routeToUpdateCart(
                            context, isShippingAddressRequired, googlePayPayment, googlePayListener
                        )
                    }
                },
                verificationAddress = AddressVerificationHandler.buildVerificationAddressWS(
                    shippingAddress
                )
            )
        }

        /**
         * Signed-in users update addresses directly. Guests first attach the Google Pay email to
         * the cart, then continue with the same address steps.
         */
        fun routeToUpdateCart (
            context: Context,
            isShippingAddressRequired: Boolean,
            googlePayPayment: GooglePayPayment,
            googlePayListener: GooglePayListener
        ) {
            if (WebService.isAuthenticated(context)) {
                if (isShippingAddressRequired)
                    callUpdateShippingAddress(context, googlePayPayment, googlePayListener)
                else
                    callUpdatePaymentAddress(context, googlePayPayment, googlePayListener)
            } else {
                // The email is the one read from the payment result in handlePaymentSuccess.
                callUpdateEmailAddress(
                    context, googlePayPayment.email.ifNull(),
                    isShippingAddressRequired, googlePayPayment, googlePayListener
                )
            }
        }

        /**
         * Guest-only step. On success it continues to shipping or billing exactly as
         * routeToUpdateCart would for a signed-in user. On failure it logs and reports the error
         * message.
         */
        private fun callUpdateEmailAddress(
            context: Context,
            email: String,
            isShippingAddressRequired: Boolean,
            googlePayPayment: GooglePayPayment,
            googlePayListener: GooglePayListener
        ) {
            // The logged path has the "/{email}" segment stripped, so the email placeholder is not
            // part of the logged URL.
            RiskifiedUtils.logRiskifiedRequest(
                context,
                "api/users/carts/{guid}/email/{email}".getOriginalUrl().replace(
                    "/{email}", "", false
                )
            )

            val cartManager = CartManager.getInstance()
            cartManager.setGuestEmail(
                context,
                email,
                object :
                    CallFinishedCallback<Cart> {
                    override fun onSuccess(result: Cart) {
                        if (isShippingAddressRequired)
                            callUpdateShippingAddress(
                                context, googlePayPayment, googlePayListener
                            )
                        else
                            callUpdatePaymentAddress(
                                context, googlePayPayment, googlePayListener
                            )
                    }

                    override fun onFailure(error: WebServiceError) {
                        Timber.e(error.displayMessage())
                        FirebaseCrashlytics.getInstance().log(
                            "Set email address failed: ${error.displayMessage()}"
                        )
                        googlePayListener.onGooglePaySetupError(error.displayMessage().ifNull())
                    }
                }
            )
        }

        /**
         * Sends the stored shipping address to the cart and then chains into the billing update.
         * So a required shipping address must be saved before billing.
         */
        fun callUpdateShippingAddress(
            context: Context,
            googlePayPayment: GooglePayPayment,
            googlePayListener: GooglePayListener
        ) {
            RiskifiedUtils.logRiskifiedRequest(
                context,
                "api/users/carts/{guid}/addresses/shipping".getOriginalUrl()
            )
            val cartManager = CartManager.getInstance()
            cartManager.addShippingAddress(
                context,
                ShippingAddressWS(googlePayPayment.shippingAddress),
                object :
                    CallFinishedCallback<Cart> {
                    override fun onSuccess(result: Cart) {
                        callUpdatePaymentAddress(
                            context, googlePayPayment, googlePayListener
                        )
                    }

                    override fun onFailure(error: WebServiceError) {
                        Timber.e(error.displayMessage())
                        FirebaseCrashlytics.getInstance().log(
                            "Update shipping address failed: ${error.displayMessage()}"
                        )
                        googlePayListener.onGooglePaySetupError(error.displayMessage().ifNull())
                    }
                }
            )
        }

        /**
         * Last cart step: the billing address update. Its success is the only place in the main
         * chain that calls onGooglePaySetupSuccess.
         */
        fun callUpdatePaymentAddress(
            context: Context,
            googlePayPayment: GooglePayPayment,
            googlePayListener: GooglePayListener
        ) {
            RiskifiedUtils.logRiskifiedRequest(
                context,
                "api/users/carts/{guid}/set-billing".getOriginalUrl()
            )
            // With no billing address, no request is made and the listener is never called.
            googlePayPayment.billingAddress?.let { billingAddress ->
                CartManager.getInstance().updatePaymentAddress(
                    context,
                    billingAddress,
                    object :
                        CallFinishedCallback<Cart> {
                        override fun onSuccess(result: Cart) {
                            Timber.d("Got cart: %s", result)

                            googlePayListener.onGooglePaySetupSuccess(
                                googlePayPayment
                            )
                        }

                        override fun onFailure(error: WebServiceError) {
                            Timber.e(error.displayMessage())
                            FirebaseCrashlytics.getInstance().log(
                                "Update shipping address failed: ${error.displayMessage()}"
                            )
                            googlePayListener.onGooglePaySetupError(error.displayMessage().ifNull())
                        }
                    }
                )
            }
        }

        /**
         * Updates cart prices and delivery modes, then reports success or error to the listener
         * like the other steps.
         */
        private fun callUpdatePricesDeliveryModes(
            context: Context,
            cartPricesWS: CartPricesWS,
            googlePayPayment: GooglePayPayment,
            googlePayListener: GooglePayListener
        ) {
            val cartManager = CartManager.getInstance()

            cartManager.updatePriceDeliveryMode(
                context,
                cartPricesWS,
                object :
                    CallFinishedCallback<Cart> {
                    override fun onSuccess(result: Cart) {
                        Timber.d("callUpdatePricesDeliveryModes success")
                        googlePayListener.onGooglePaySetupSuccess(googlePayPayment)
                    }

                    override fun onFailure(error: WebServiceError) {
                        Timber.e(error.displayMessage())
                        FirebaseCrashlytics.getInstance().log(
                            "Google Pay payment failed: ${error.displayMessage()}"
                        )
                        googlePayListener.onGooglePaySetupError(error.displayMessage().ifNull())
                    }
                }
            )
        }

        /**
         * Maps the Google Pay address JSON to an AddressWS, then hands off to retrieveRegionData,
         * which stores the result and continues the flow. The billing pass reads
         * paymentMethodData.info.billingAddress with getJSONObject, which throws if absent. The
         * shipping pass uses optJSONObject, which gives null instead.
         */
        fun convertToAddressWS(
            context: Context,
            paymentInfo: JSONObject?,
            googlePayPayment: GooglePayPayment,
            isShippingAddressRequired: Boolean,
            isShippingAddress: Boolean,
            googlePayListener: GooglePayListener
        ) {
            val paymentAddress: JSONObject? = if(isShippingAddress) {
                    paymentInfo?.optJSONObject("shippingAddress")
            } else {
                paymentInfo?.getJSONObject("paymentMethodData")?.getJSONObject("info")
                    ?.getJSONObject("billingAddress")
            }

            val addressWS = AddressWS()
            // The first space-separated token becomes the first name. For "Ana Maria Lopez" the
            // first name is "Ana" and the last name "Maria Lopez", made of the remaining tokens.
            addressWS.firstName = paymentAddress?.getString("name")
                .ifNull().split(" ")[0]

            // The name is split again here. For a single token such as "Ana" the count is 1, so
            // lastName is an empty string.
            if (paymentAddress?.getString("name")
                    .ifNull().split(" ").count() > 1
            ) {
                addressWS.lastName = paymentAddress?.getString("name")
                    .ifNull().split(" ").drop(1).joinToString(" ")
            } else {
                addressWS.lastName = ""
            }

            // getString throws JSONException when a key is missing, so every one of these fields
            // must be present in the address object.
            addressWS.line1 = paymentAddress?.getString("address1")
            addressWS.line2 = paymentAddress?.getString("address2")
            addressWS.postalCode = paymentAddress?.getString("postalCode")
            addressWS.town = paymentAddress?.getString("locality")
            addressWS.phone = formatPhoneNumber(paymentAddress?.getString("phoneNumber"))

            // Military (APO/FPO) state codes
            if (paymentAddress?.getString("administrativeArea").ifNull() == "AE" ||
                paymentAddress?.getString("administrativeArea").ifNull() == "AP" ||
                paymentAddress?.getString("administrativeArea").ifNull() == "AA"
            ) {
                addressWS.isFPO = true
            }

            // A CountryWS is always attached. Its name is looked up from the isocode only when the
            // isocode is non-null.
            val countryWS = CountryWS()
            countryWS.isocode = paymentAddress?.getString("countryCode")
            if (countryWS.isocode != null) {
                countryWS.name = LocaleUtils.getCountryNameFromIsoCode(countryWS.isocode!!)
            }

            addressWS.country = countryWS

            // The administrative area is passed separately because it is the key for matching a
            // RegionWS in the region lists.
            retrieveRegionData(
                context, paymentInfo, addressWS, paymentAddress?.getString("administrativeArea")
                .ifNull(), googlePayPayment, isShippingAddressRequired, isShippingAddress,
                googlePayListener
            )
        }

        /**
         * Attaches a RegionWS and then stores the address as billing or shipping. Billing with
         * shipping required starts a second conversion pass for the shipping address; every other
         * valid case goes to continueThroughOrder. The same branching appears twice: once in the
         * async callback when the region has to be fetched, and once inline when the cached list
         * already had it.
         */
        private fun retrieveRegionData(
            context: Context?,
            paymentInfo: JSONObject?,
            addressWS: AddressWS,
            administrativeArea: String,
            googlePayPayment: GooglePayPayment,
            isShippingAddressRequired: Boolean,
            isShippingAddress: Boolean,
            googlePayListener: GooglePayListener
        ) {
            // Without a context, neither the region request nor the later cart calls can run, so
            // the flow stops here.
            if (context == null) {
                return
            }

            var region: RegionWS? = null
            val country = addressWS.country

            if (country != null) {
                // The cached list is used only when the country equals the default country; other
                // countries always trigger a fetch.
                if (RegionManager.regionList != null &&
                    country == RegionManagerUtils.getDefaultCountry()
                ) {
                    region = RegionManager.getRegionFromList(
                        RegionManager.regionList,
                        administrativeArea
                    )
                }

                // Also reached when the cache had no match for the area. If the fetched list has
                // none either, the region is set to null and the flow still continues.
                if (region == null) {
                    RegionManager.retrieveRegionData(
                        context, country.isocode.ifNull(), isShippingAddress
                    ) { result: List<RegionWS>? ->
                        region =
                            RegionManager.getRegionFromList(result, administrativeArea)
                        addressWS.region = region

                        // Billing pass: shipping is converted only after billing is stored, so
                        // both addresses are set before continueThroughOrder runs with
                        // isShippingAddress true.
                        if (!isShippingAddress) {
                            googlePayPayment.billingAddress = addressWS
                            if (!isShippingAddressRequired) {
                                continueThroughOrder(
                                    context, googlePayPayment,
                                    isShippingAddressRequired, false, googlePayListener
                                )
                            } else {
                                convertToAddressWS(
                                    context, paymentInfo, googlePayPayment,
                                    isShippingAddressRequired, true, googlePayListener
                                )
                            }
                        } else if (isShippingAddress && isShippingAddressRequired) {
                            // Shipping pass: continueThroughOrder receives true, which sends it to
                            // verification or the brand-specific direct route.
                            googlePayPayment.shippingAddress = addressWS
                            continueThroughOrder(
                                context, googlePayPayment,
                                isShippingAddressRequired, true, googlePayListener
                            )
                        }
                    }
                } else {
                    // The region came from the cache, so this continues synchronously on the
                    // caller's thread.
                    addressWS.region = region
                    if (!isShippingAddress) {
                        googlePayPayment.billingAddress = addressWS
                        if (!isShippingAddressRequired) {
                            continueThroughOrder(
                                context, googlePayPayment, isShippingAddressRequired, false,
                                googlePayListener
                            )
                        } else {
                            convertToAddressWS(
                                context, paymentInfo, googlePayPayment,
                                isShippingAddressRequired, true, googlePayListener
                            )
                        }
                    } else if (isShippingAddress && isShippingAddressRequired) {
                        googlePayPayment.shippingAddress = addressWS
                        continueThroughOrder(
                            context, googlePayPayment, isShippingAddressRequired, true,
                            googlePayListener
                        )
                    }
                }
            }
        }

        /**
         * Builds a fixed free shipping option; getPaymentDataRequest does not include it in the
         * request.
         */
        @Suppress("unused")
        private fun shippingOptions(): JSONObject {
            val shippingOption = JSONObject()
            shippingOption.put("id", "shipping-001")
            shippingOption.put("label", "Free: Standard shipping")
            shippingOption.put("description", "Free Shipping delivered in 5 business days.")

            return shippingOption
        }
    }
}
