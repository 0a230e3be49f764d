package com.pelvarel.mobileapp.universalapplication.screens.addressverification

import android.content.Context
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressWS
import com.pelvarel.mobileapp.webservice.services.AddressWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import timber.log.Timber

/**
 * This class holds methods to verify the address entered and handle responses from our
 * address verification API.
 */
object AddressVerificationHandler {

    /**
     * This method compares the user selected address (if applicable) to the address returned
     * by our API to see if the address fields on the two have changed.
     */
    fun addressFieldsChanged(selectededAddress: AddressWS, addressVerificationData: AddressWS): Boolean {
        // Only line1, line2, town and postal code are compared, so a difference in country or
        // region alone returns false.
        return (selectededAddress.line1 != addressVerificationData.line1 ||
                selectededAddress.line2 != addressVerificationData.line2 ||
                selectededAddress.town != addressVerificationData.town ||
                selectededAddress.postalCode != addressVerificationData.postalCode)
    }

    /**
     * Helper function to convert AddressWS into VerificationAddressWS for the address verification call.
     */
    fun buildVerificationAddressWS(addressWS: AddressWS): VerificationAddressWS {
        // Arguments are positional, so this order must match the VerificationAddressWS
        // constructor: country, region, line1, line2, postalCode, town.
        return addressWS.run { VerificationAddressWS(country, region, line1, line2, postalCode, town) }
    }

    fun handleResponse(applicationContext: Context, view: AddressVerificationListener, result: VerificationAddressResponseWS)
    {
        // Exact, case-sensitive match; any other decision, including null, goes to the error
        // branch.
        if (result.decision == "Accepted")
        {
            view.onAddressAccepted(result)
        }
        else
        {
            var errorhandled = false
            val errors = result.errors?.errors
            if (errors != null)
            {
                // Only the first error is inspected; an empty list falls through to the generic
                // message.
                val error = errors.firstOrNull()
                if (error != null)
                {
                    Timber.d("Address Verification error code: %s Message: %s", error.subject, error.message)
                    errorhandled = true
                    // Any non-null first error counts as handled, so the generic dialog is shown
                    // only when errors is null or empty or its first entry is null.
                    when (error.subject) {
                        "25" ->
                        {
                            // Code 25 is treated like an accepted decision.
                            view.onAddressAccepted(result)
                        }
                        "492" ->
                        {
                            // Codes 492 and 493 both show the apartment error message.
                            view.showAddressErrorDialog(applicationContext.resources.getString(R.string.address_verification_apartment_error))
                        }
                        "493" ->
                        {
                            view.showAddressErrorDialog(applicationContext.resources.getString(R.string.address_verification_apartment_error))
                        }
                        else ->
                        {
                            // Unrecognised codes send the user to the verification screen with the
                            // full response.
                            view.goToAddressVerification(result)
                        }
                    }
                }
            }
            if (!errorhandled)
            {
                view.showAddressErrorDialog(applicationContext.resources.getString(R.string.generic_error_message))
            }
        }
    }

    /**
     * Invokes API for address verification.
     */
    fun verifyAddress(applicationContext: Context, view: AddressVerificationListener, verificationAddress: VerificationAddressWS) {
        AddressWebService.verificationAddress(applicationContext, verificationAddress,
                object : CallFinishedCallback<VerificationAddressResponseWS> {
                    override fun onSuccess(result: VerificationAddressResponseWS) {
                        handleResponse(applicationContext, view, result)
                    }

                    override fun onFailure(error: WebServiceError) {
                        Timber.e(error.displayMessage());
                        // When the failure has no display message, it is logged but the view gets
                        // no callback at all.
                        val message : String? = error.displayMessage()
                        if(message != null)
                            view.showAddressErrorDialog(message)
                    }

                }
        )
    }
}
