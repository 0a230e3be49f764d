/*
 * Saves a successful loyalty info response to the default Realm instance after converting it to
 * the stored model.
 */
package com.pelvarel.mobileapp.universalapplication.screens.base

import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import io.realm.Realm

class LoyaltyInfoCallback : CallFinishedCallback<LoyaltyInfoWS> {
    /**
     * Failures are ignored, so stored data stays as it was.
     */
    override fun onSuccess(result: LoyaltyInfoWS) {
        result?.let {
            // The web-service model is converted before saving. The Realm instance is obtained
            // anew on each success.
            LoyaltyInfoTransactions.save(Realm.getDefaultInstance(), LoyaltyInfoTransactions.convertFromWS(result))
        }
    }

    override fun onFailure(error: WebServiceError) {
    }
}
