/*
 * Links a VIP number to the locally stored user through two chained web calls.
 * performVipNumberLink reads the user from the default Realm and builds a RegisterVipWS from its
 * name, email and the number; registerVip sends it. On success getUserInfo fetches the account and
 * saves it to Realm. Each outcome closes the view's progress dialog, followed by an error dialog
 * or onRegisterVipSuccess.
 */
package com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.RegisterVipWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm
import timber.log.Timber

class RegisterInStoreVipNumberPresenter(application: Application,
                                        registerInStoreFragment: RegisterInStoreVipNumberContract.View) : BasePresenter<RegisterInStoreVipNumberContract.View>(application), RegisterInStoreVipNumberContract.Presenter {

    init {
        setView(registerInStoreFragment, this)
    }

    override fun performVipNumberLink(vipNumber: String) {
        view.showProgressDialogWithMessage(R.string.vip_registering_number)

        val realm = Realm.getDefaultInstance()
        val userdb = UserTransactions.getUserDB(realm)
        var registerVip: RegisterVipWS

        // With no stored user there is nothing to build the request from, so the message is logged
        // to Timber and Crashlytics, the progress dialog closed and an error dialog shown.
        if (userdb == null) {
            applicationContext.getString(R.string.vip_user_not_found).apply {
                Timber.d(this)
                FirebaseCrashlytics.getInstance().log(this)
                view.dismissProgressDialog()
                view.showErrorDialog(this)
            }
        } else {
            // Create registerVip object from db and passed vipNumber
            registerVip = RegisterVipWS(userdb.firstName, userdb.lastName, userdb.emailAddress, vipNumber)

            view.showProgressDialogWithMessage(R.string.vip_registering_number)

            registerVip(registerVip)
        }
    }

    private fun registerVip(registerVipWS: RegisterVipWS?) {
        // A null argument sends nothing.
        registerVipWS?.let {

            UserWebService.registerVip(applicationContext, it, object : CallFinishedCallback<Unit> {
                override fun onFailure(error: WebServiceError) {
                    view.dismissProgressDialog()
                    handleWebError(error, false)
                }

                override fun onSuccess(result: Unit) {
                    // get user account info
                    getUserInfo()
                }
            })
        }
    }

    private fun getUserInfo() {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {
            override fun onFailure(error: WebServiceError) {
                view.dismissProgressDialog()
                // Registration has already succeeded at this point, so a failed account fetch
                // still reports success; only the locally saved user stays as it was.
                view.onRegisterVipSuccess()
            }

            override fun onSuccess(result: UserWS) {
                val realm = Realm.getDefaultInstance()
                // The fetched account is converted and saved before the view is told about the
                // success.
                UserTransactions.save(realm, UserTransactions.convertFromWS(result))

                view.dismissProgressDialog()
                view.onRegisterVipSuccess()
            }
        })
    }
}
