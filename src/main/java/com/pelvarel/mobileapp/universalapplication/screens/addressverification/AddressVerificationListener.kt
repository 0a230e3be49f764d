package com.pelvarel.mobileapp.universalapplication.screens.addressverification

import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS

/**
 * Receives the outcome of AddressVerificationHandler: an accepted address, a response whose
 * suggestions the user picks from on the verification screen, or an error message.
 */
interface AddressVerificationListener {
    fun onAddressAccepted(verificationAddressResponse: VerificationAddressResponseWS)
    fun goToAddressVerification(verificationAddressResponse: VerificationAddressResponseWS)
    fun showAddressErrorDialog(errorResponseString: String)
}
