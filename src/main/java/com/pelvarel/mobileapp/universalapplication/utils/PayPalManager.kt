/*
 * Starts a Braintree PayPal one-time payment and converts a PayPal account nonce into the app's
 * PaypalResponseWS. requestOneTimePayment finds or creates a headless BraintreeFragment tagged
 * from the token. It fills in the arguments for that fragment, adds it, and only then issues the
 * request. handleNonce takes a nonce given back to the caller and copies the buyer and shipping
 * details into the web service model.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.models.Authorization
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.models.PaypalAddressWS
import com.pelvarel.mobileapp.webservice.models.PaypalResponseWS
import com.pelvarel.mobileapp.webservice.models.PaypaldetailsWS
import java.util.UUID

object PayPalManager {

    /**
     * Only PayPalAccountNonce is converted; any other nonce type gives null.
     */
    fun handleNonce(context: Context, paymentMethodNonce: PaymentMethodNonce): PaypalResponseWS? {
        when (paymentMethodNonce) {
            is PayPalAccountNonce -> {
                val nonceString = paymentMethodNonce.getNonce()
                val shippingAddress = paymentMethodNonce.shippingAddress
                val email = paymentMethodNonce.email
                val firstName = paymentMethodNonce.firstName
                val lastName = paymentMethodNonce.lastName
                val payerId = paymentMethodNonce.payerId
                val phone = paymentMethodNonce.phone

                // The shipping address fills both address slots of PaypaldetailsWS, and the
                // country comes from the site id, not from PayPal.
                with(shippingAddress) {
                    val address = PaypalAddressWS(countryCodeAlpha2, firstName, lastName, streetAddress, locality, postalCode, recipientName, region)
                    return PaypalResponseWS("EXPRESS", PaypaldetailsWS(address,
                            CountryUtils.countryCodeFromSiteId(context, ManifestUtils.getSiteId(context)),
                            email, firstName, lastName, payerId, phone, address), nonceString, "PayPal")

                }
            }
            else -> {
                return null
            }
        }
    }

    fun requestOneTimePayment(fragmentActivity: FragmentActivity, amount: String?, currencyCode: String?, paypalToken: String) {

        val fragmentManager: FragmentManager? = fragmentActivity.supportFragmentManager
        if (fragmentManager == null) {
            throw InvalidArgumentException("FragmentManager is null")
        }

        var btFragment: BraintreeFragment? = null
        // nameUUIDFromBytes gives the same UUID for the same token, so a repeat call with one
        // token reuses its fragment, while a new token gets a new one.
        val fragmentTag = "BraintreeFragment." + UUID.nameUUIDFromBytes(paypalToken.toByteArray())

        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            btFragment = fragmentManager.findFragmentByTag(fragmentTag) as BraintreeFragment?
        } else {

            btFragment = BraintreeFragment()
            val arguments = Bundle()
            try {
                // An invalid token is rethrown with a fixed message, dropping the original
                // exception.
                arguments.putParcelable("com.braintreepayments.api.EXTRA_AUTHORIZATION_TOKEN", Authorization.fromString(paypalToken))
            } catch (e: InvalidArgumentException) {
                throw InvalidArgumentException("Tokenization Key or client token was invalid.")
            }

            // A random UUID with its dashes removed, 32 hex characters, made anew for each created
            // fragment.
            arguments.putString("com.braintreepayments.api.EXTRA_SESSION_ID", UUID.randomUUID().toString().replace("-".toRegex(), ""))

            var integrationType: String? = null

            // The integration type is "dropin" for a BraintreePaymentActivity, else "dropin2" for
            // a DropInActivity, else "custom". A class missing from the classpath throws
            // ClassNotFoundException and counts as no match.
            try {
                if (Class.forName("com.braintreepayments.api.BraintreePaymentActivity").isInstance(fragmentActivity)) {
                    integrationType = "dropin"
                }
            } catch (e: ClassNotFoundException) {
            }

            if (integrationType == null) {
                try {
                    if (Class.forName("com.braintreepayments.api.dropin.DropInActivity").isInstance(fragmentActivity)) {
                        integrationType = "dropin2"
                    } else {
                        integrationType = "custom"
                    }
                } catch (e: ClassNotFoundException) {
                    integrationType = "custom"
                }

            }
            arguments.putString("com.braintreepayments.api.EXTRA_INTEGRATION_TYPE", integrationType)
            btFragment.arguments = arguments

            var added = false
            try {
                // On API 24 and up, commitNow attaches the fragment at once and sets added. If it
                // throws NullPointerException or IllegalStateException, the add falls back to an
                // asynchronous commit.
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        val tFragment = fragmentManager.beginTransaction()
                        tFragment.add(btFragment, fragmentTag)
                        tFragment.commitNow()
                        added = true
                    } catch (e: NullPointerException) {
                        fragmentManager.beginTransaction()
                                .add(btFragment, fragmentTag)
                                .commit()
                    } catch (e: IllegalStateException) {
                        fragmentManager.beginTransaction()
                                .add(btFragment, fragmentTag)
                                .commit()
                    }

                } else {
                    fragmentManager.beginTransaction()
                            .add(btFragment, fragmentTag)
                            .commit()
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from any of the plain commits is rethrown as
                // InvalidArgumentException with the same message.
                throw InvalidArgumentException(e.message)
            }

            // After an asynchronous commit, pending transactions are run so the fragment is
            // attached before the request below; a failure there is ignored.
            if (!added) {
                try {
                    fragmentManager.executePendingTransactions()
                } catch (ignored: IllegalStateException) {
                }

            }
            // The fragment keeps the application context, not the activity: its onAttach stores
            // it, so it is not tied to the activity's lifetime.
        }

        // Without both amount and currency, the fragment is still set up, but no payment is
        // requested.
        if (amount != null && currencyCode != null) {
            val payPalRequest = PayPalRequest(amount)
            payPalRequest.currencyCode(currencyCode)
            // Asks for a shipping address and an authorize intent; handleNonce later reads that
            // shipping address from the nonce.
            payPalRequest.shippingAddressRequired(true)
            payPalRequest.intent("authorize")
            PayPal.requestOneTimePayment(btFragment, payPalRequest)
        }
    }
}
