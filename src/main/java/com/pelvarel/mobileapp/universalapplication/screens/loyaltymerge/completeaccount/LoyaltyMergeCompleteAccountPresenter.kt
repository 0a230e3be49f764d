/*
 * Presenter for the loyalty-merge complete-account screen. It holds the registration fields and
 * email opt-in that the screen hands over, then sends them in one merge request. The constructor
 * reads the stored user from the default Realm and attaches the view only when that user exists.
 * setInitialRegistrationInfo and setLoyaltyFlxEmailOptIn must run before mergeCompleteAccount,
 * because until then the request carries empty strings and false. The web callback closes the
 * progress dialog, then either navigates to the success screen or passes the error to
 * handleWebError.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.completeaccount

import android.app.Application
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.MergeAccountWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm

class LoyaltyMergeCompleteAccountPresenter : BasePresenter<LoyaltyMergeCompleteAccountContract.View>, LoyaltyMergeCompleteAccountContract.Presenter {
    /**
     * Read once in the constructor; when it is null the view is never attached and only a log line
     * is written.
     */
    private var currentStateUser: UserDB? = null
    private var firstName = ""
    private var lastName = ""
    private var phoneNumber = ""
    private var postalCode = ""
    private var flxTcVersion = ""
    private var loyaltyStatus = false
    /**
     * Set on its own through setLoyaltyFlxEmailOptIn, so setInitialRegistrationInfo leaves it
     * unchanged.
     */
    private var loyaltyFlxEmailOptIn = false
    private var dob = ""

    constructor(application: Application, view: LoyaltyMergeCompleteAccountContract.View) : super(application) {

        currentStateUser = UserTransactions.getUserDB(Realm.getDefaultInstance())

        if (currentStateUser == null) {
            FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
        } else {
            this.updateView(view)
        }
    }

    override fun mergeCompleteAccount() {
        // Name, date of birth, phone and postal code are trimmed, so " Ana " is sent as "Ana"; the
        // terms version and both flags go out exactly as stored.
        val mergeRequest = MergeAccountWS(firstName.trim(), lastName.trim(), dob.trim(), this.phoneNumber.trim(), this.postalCode.trim(), this.flxTcVersion, this.loyaltyFlxEmailOptIn, this.loyaltyStatus)
        UserWebService.completeLoyaltyMergeAccount(applicationContext, mergeRequest, object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {
                // The dialog is closed first so it is gone before the success screen is shown.
                view.dismissProgressDialog()
                view.navigationToMergeSuccess()
            }

            override fun onFailure(error: WebServiceError) {
                // The raw error body is logged before the dialog is dismissed and the error is
                // handed to the shared web-error handling.
                FirebaseCrashlytics.getInstance().log(error.rawJson.ifNull())
                view.dismissProgressDialog()
                handleWebError(error, false)
            }
        })
    }

    override fun setInitialRegistrationInfo(firstName: String, lastName: String, dob: String, phoneNumber: String, postalCode: String, flxTcVersion: String, loyaltyStatus: Boolean) {
        this.firstName = firstName
        this.lastName = lastName
        this.phoneNumber = phoneNumber
        this.postalCode = postalCode
        this.flxTcVersion = flxTcVersion
        this.loyaltyStatus = loyaltyStatus
        this.dob = dob
    }

    override fun setLoyaltyFlxEmailOptIn(loyaltyFlxEmailOptIn: Boolean) {
        this.loyaltyFlxEmailOptIn = loyaltyFlxEmailOptIn
    }

    override fun updateView(view: BaseContract.View) {
        // The cast throws ClassCastException if a view from another contract is passed in.
        setView(view as LoyaltyMergeCompleteAccountContract.View, this)
    }
}
