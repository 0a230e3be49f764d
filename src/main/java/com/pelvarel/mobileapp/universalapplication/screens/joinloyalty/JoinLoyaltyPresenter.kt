/*
 * Runs the loyalty sign-up flow from submit through to the success dialog. onBtnSubmitClicked
 * sends a registration request through saveLoyaltyAccount, and a successful save chains into
 * getUserInfo. getUserInfo saves the returned user to the default Realm. When the user's loyalty
 * status reads true, it also requests the redirect URL, stores the crowdTwistId and calls
 * getLoyaltyInfo, which saves the loyalty data and shows the success dialog. After a successful
 * save, failures of these follow-up fetches still show the success dialog. Only a failed save
 * dismisses the progress dialog and goes to handleWebError.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinloyalty

import android.app.Application

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.RegisterLoyaltyWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

import io.realm.Realm

class JoinLoyaltyPresenter(application: Application, joinFLXView: JoinLoyaltyContract.View) : BasePresenter<JoinLoyaltyContract.View>(application), JoinLoyaltyContract.Presenter {

    /**
     * Binds the view passed to the constructor to this presenter as soon as the presenter is
     * built, before any method can be called.
     */
    init {
        setView(joinFLXView, this)
    }

    override fun getLoyaltyInfo() {
        UserWebService.getUserLoyaltyInfo(applicationContext, object : CallFinishedCallback<LoyaltyInfoWS> {
            override fun onSuccess(result: LoyaltyInfoWS) {
                result?.let {
                    // The loyalty info is converted and written to the default Realm before the
                    // dialog appears, so the stored copy is current once the user dismisses it.
                    LoyaltyInfoTransactions.save(Realm.getDefaultInstance(), LoyaltyInfoTransactions.convertFromWS(it))
                }

                view.showSubmitSuccessDialog()
            }

            // In the submit path this runs only after the account save has succeeded, so a failed
            // loyalty fetch still reports success.
            override fun onFailure(error: WebServiceError) {
                view.showSubmitSuccessDialog()
            }
        })
    }

    override fun getUserInfo() {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {
            override fun onSuccess(result: UserWS) {

                // The user record is saved first, whatever the loyalty status turns out to be.
                UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(result))

                // Only a user whose loyalty status evaluates to true goes on to the redirect URL,
                // the crowdTwistId storage and the loyalty fetch; otherwise this callback ends
                // after the save.
                if (result.loyaltyStatus.nullSafe()) {
                    getRedirectURL()

                    WebServiceSharedPrefManager(applicationContext).setCrowdTwistId(result.crowdTwistId)
                    getLoyaltyInfo()
                }
            }

            override fun onFailure(error: WebServiceError) {
                view.showSubmitSuccessDialog()
            }
        })
    }

    override fun onBtnSubmitClicked(ws: RegisterLoyaltyWS?) {
        AppAnalytics.getInstance(applicationContext).trackEvent("event180")

        // When signed in, a fresh request is built from the form's fields; gender and country are
        // assigned only when non-null, so a null never replaces what the constructor set. When
        // signed out, ws is sent unchanged.
        val registerLoyaltyWS = if (WebService.isAuthenticated(applicationContext)) {
            RegisterLoyaltyWS(ws?.phoneNumber,
                    ws?.postalCode,
                    ws?.flxTcVersion,
                    ws?.loyaltyFlxEmailOptIn,
                    ws?.loyaltyStatus,
                    ws?.uid)
                    .apply {
                        ws?.gender?.let {
                            gender = it
                        }
                        ws?.country?.let {
                            country = it
                        }
                    }
        } else {
            ws
        }

        // A null ws while signed out sends nothing; while signed in, a request is always built,
        // with all fields null if ws was null.
        registerLoyaltyWS?.let {
            UserWebService.saveLoyaltyAccount(applicationContext, it, object : CallFinishedCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    getUserInfo()
                }

                override fun onFailure(error: WebServiceError) {
                    // The progress dialog is closed before the error is handled, so it does not
                    // stay over the error display.
                    view.dismissProgressDialog()
                    handleWebError(error, false)
                }
            })
        }
    }
}
