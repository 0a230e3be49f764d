/*
 * Registers the signed-in user as a VIP. On submit it tracks event180 and uses the given
 * RegisterVipWS. If that is null and the user is signed in, it builds one from the first UserDB in
 * the default Realm: first name, last name, email and an empty fourth value. The request goes
 * through saveVIPAccount. On success it refreshes the account info, saves it to Realm and shows
 * the success dialog whether or not the refresh succeeds. A failed save goes to handleWebError
 * instead.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinvip

import android.app.Application

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.RegisterVipWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import io.realm.Realm

class JoinVIPPresenter(application: Application, joinVIPView: JoinVIPContract.View) : BasePresenter<JoinVIPContract.View>(application), JoinVIPContract.Presenter {

    /**
     * Holds the stored user read during the last submit; it is read only inside
     * onBtnSubmitClicked.
     */
    private var currentUser: UserDB? = null

    init {
        setView(joinVIPView, this)
    }

    private fun getUserInfo() {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {

            override fun onSuccess(result: UserWS) {

                UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(result))
                view.showSubmitSuccessDialog()
            }

            override fun onFailure(error: WebServiceError) {
                // This runs only after the VIP save has succeeded, so a failed refresh still
                // reports success.
                view.showSubmitSuccessDialog()
            }
        })
    }

    override fun onBtnSubmitClicked(ws: RegisterVipWS?) {
        AppAnalytics.getInstance(applicationContext).trackEvent("event180")

        var newWS: RegisterVipWS? = ws

        // A fallback request is built only when none was passed in and the user is signed in; if
        // no UserDB is stored, newWS stays null and nothing is sent.
        if (newWS == null && WebService.isAuthenticated(applicationContext)) {
            currentUser = Realm.getDefaultInstance().where(UserDB::class.java).findFirst()

            if (currentUser != null) {
                newWS = RegisterVipWS(currentUser?.firstName,
                        currentUser?.lastName,
                        currentUser?.emailAddress,
                        "")
            }
        }

        newWS?.let {
            UserWebService.saveVIPAccount(applicationContext, it, object : CallFinishedCallback<Unit> {
                override fun onSuccess(result: Unit) {
                    getUserInfo()
                }

                // A failed save shows no success dialog; the error goes straight to
                // handleWebError.
                override fun onFailure(error: WebServiceError) {
                    handleWebError(error, false)
                }
            })
        }
    }
}
