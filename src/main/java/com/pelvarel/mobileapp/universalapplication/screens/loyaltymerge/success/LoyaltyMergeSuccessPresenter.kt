/*
 * Refreshes the signed-in user's account data after a loyalty merge and then drives the success
 * screen. getUserInfo fetches the account through UserWebService and saves the converted result to
 * Realm. When loyalty status is set, it then calls getRedirectURL, stores the result's
 * crowdTwistId through WebServiceSharedPrefManager and asks the view for loyalty info.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.success

import android.app.Application

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

import io.realm.Realm

class LoyaltyMergeSuccessPresenter(application: Application, mergeSuccessView: LoyaltyMergeSuccessContract.View) : BasePresenter<LoyaltyMergeSuccessContract.View>(application), LoyaltyMergeSuccessContract.Presenter {

    /**
     * Binds the given view to this presenter as soon as it is built.
     */
    init {
        setView(mergeSuccessView, this)
    }

    override fun getUserInfo() {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {
            override fun onSuccess(result: UserWS) {
                // The save runs before the loyalty check, so the local user record is updated even
                // when the user has no loyalty status.
                UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(result))
                // The follow-up steps run only when loyaltyStatus, passed through nullSafe, is
                // true.
                if (result.loyaltyStatus.nullSafe()) {
                    getRedirectURL()
                    WebServiceSharedPrefManager(applicationContext).setCrowdTwistId(result.crowdTwistId)
                    view.getLoyaltyInfo()
                }
            }

            // Failures are dropped, so stored data and the view are left unchanged.
            override fun onFailure(error: WebServiceError) {
            }
        })
    }

}
