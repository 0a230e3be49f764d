/*
 * Loads the locally stored user from Realm into a snapshot, hands it to the view, and lets the
 * view open change dialogs prefilled from that snapshot. Each update method shows a progress
 * dialog, records an analytics event, and sends the trimmed input through UserWebService with a
 * callback. On success, the callback writes the change into the local Realm record and refreshes
 * the view. On failure, it logs the raw error to Crashlytics and passes it to handleWebError.
 * loadUserProfile has to run first: until it does, the snapshot is null, so successful updates
 * skip the local write and the request methods pass nulls or, for the birthday, open nothing.
 */
package com.pelvarel.mobileapp.universalapplication.screens.editprofile

import android.app.Application
import android.telephony.PhoneNumberUtils
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.Realm

class EditProfilePresenter(application: Application, editProfileView: EditProfileContract.View) :
    BasePresenter<EditProfileContract.View>(application), EditProfileContract.Presenter {

    init {
        setView(editProfileView, this)
    }

    /**
     * Snapshot of the local user record, set only by loadUserProfile. Every success callback uses
     * it as the Realm object to modify, and every request method reads its dialog prefill from it.
     * It stays null if nothing is stored.
     */
    private var currentStateUser: UserDB? = null

    /**
     * Fetch user details and emit the data to the view
     */
    override fun loadUserProfile() {
        // Here the application should only get the user data from the Realm instance on the device.
        // Any updates made should be reflected on save of the data.
        currentStateUser = UserTransactions.getUserDB(Realm.getDefaultInstance())
        // The property is copied into a local val so the null check smart-casts it; a mutable
        // property could not be smart-cast.
        val userDB = currentStateUser
        if (userDB != null) {
            val userView = view
            userView.showUserProfile(userDB, BLANK_PASSWORD)
        } else {
            // When no user is stored, the view receives nothing and the screen keeps whatever it
            // showed before; only a Crashlytics breadcrumb is left.
            FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
        }
    }

    /**
     * Commits to changing the users name and store to the DB.
     * @param firstName
     * @param lastName
     */
    override fun updateUserName(firstName: String, lastName: String) {
        view.showProgressDialogWithMessage(getString(R.string.edit_profile_updating_account))
        // The analytics event is sent before the request goes out, so it is recorded whether or
        // not the change succeeds.
        writeAnalyticsTagChangeName(firstName, lastName)
        UserWebService.changeName(applicationContext, firstName.trim(), lastName.trim(), object :
            CallFinishedCallback<Unit> {
            // The progress dialog is dismissed before the local write. The profile is redrawn only
            // when both a Realm instance and the snapshot exist, so with either missing the dialog
            // just closes.
            override fun onSuccess(returnValue: Unit) {
                view.dismissProgressDialog()
                //Now Update the local DB
                val realm = realmInstance
                val db = currentStateUser
                if (realm != null && db != null) {
                    UserTransactions.updateName(realm, db, firstName, lastName)
                    view.showUserProfile(db, BLANK_PASSWORD)
                }
            }

            // Same failure handling as the other updates: log the raw JSON body, close the dialog,
            // then let the base presenter react to the error.
            override fun onFailure(webServiceError: WebServiceError) {
                FirebaseCrashlytics.getInstance().log(webServiceError.rawJson.ifNull())
                view.dismissProgressDialog()
                handleWebError(webServiceError, false)
            }
        })
    }

    /**
     * Fire off a change request to a updated password to webservices.
     * @param currentPassword
     * @param newPassword
     */
    override fun updateUserPassword(currentPassword: String, newPassword: String) {
        // Kept as a thin public entry point; all the work is in callUpdateUserPassword.
        callUpdateUserPassword(currentPassword, newPassword)
    }

    /**
     * Fire off the DOB change request to webservices.
     * @param dob
     */
    override fun updateUserDOB(dob: String) {
        view.showProgressDialogWithMessage(getString(R.string.edit_profile_updating_account))
        // A var, because it is the value both sent to the server and stored locally and shown
        // after success.
        var sanitizedBirthday = dob.trim()
        writeAnalyticsTagChangeDOB()
        if ("footaction" == "fleu") {
            // Convert the date to the MM/dd/yyyy format before sending it
            sanitizedBirthday = TimeUtils.getMMDDYYYYDateFormat(dob).toString()
        }
        // The trimmed birthday is what the server receives, and the same string is later written
        // to Realm and shown in the view.
        UserWebService.changeBirthday(
            applicationContext,
            sanitizedBirthday,
            object : CallFinishedCallback<Unit> {
                override fun onFailure(webServiceError: WebServiceError) {
                    FirebaseCrashlytics.getInstance().log(webServiceError.rawJson.ifNull())
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }

                // The view is told about the new birthday even when the local write was skipped
                // for lack of a Realm instance or snapshot.
                override fun onSuccess(result: Unit) {
                    val realm = realmInstance
                    val db = currentStateUser
                    if (realm != null && db != null) {
                        UserTransactions.updateDOB(realm, db, sanitizedBirthday)
                    }
                    view.dismissProgressDialog()
                    view.showUpdateUserDOB(sanitizedBirthday)
                }
            })
    }

    /**
     * Fire off the Phone Number web service call
     * @param number
     */
    override fun updateUserPhoneNumber(number: String) {
        view.showProgressDialogWithMessage(getString(R.string.edit_profile_updating_account))
        writeAnalyticsTagChangePhoneNumber()
        val trimmedPhoneNumber = number.trim()
        // Android's normalizeNumber strips formatting and keeps digits and a leading plus sign.
        // For example, "(555) 123-4567" becomes "5551234567", and that form is what the server
        // receives.
        val normalizedPhoneNumber = PhoneNumberUtils.normalizeNumber(trimmedPhoneNumber)
        UserWebService.changePhoneNumber(
            applicationContext,
            normalizedPhoneNumber,
            object : CallFinishedCallback<Unit> {
                override fun onFailure(webServiceError: WebServiceError) {
                    FirebaseCrashlytics.getInstance().log(webServiceError.rawJson.ifNull())
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }

                override fun onSuccess(result: Unit) {
                    view.dismissProgressDialog()
                    val realm = realmInstance
                    val db = currentStateUser
                    if (realm != null && db != null) {
                        UserTransactions.updatePhoneNumber(
                            realm,
                            db,
                            number
                        )
                    }
                    view.dismissProgressDialog()
                    // The view is given the number as the method received it, not the normalized
                    // form sent to the server.
                    view.showUpdateUserPhoneNumber(number)
                }
            })
    }

    /**
     * Fire off the Zip Code change request to webservices.
     * @param zipCode
     */
    override fun updateUserZipCode(zipCode: String) {
        view.showProgressDialogWithMessage(getString(R.string.edit_profile_updating_account))
        writeAnalyticsTagChangePostalCode()
        // Only surrounding whitespace is removed; no format check is done here before the server
        // call.
        val trimmedZipCode = zipCode.trim()
        UserWebService.changePostalCode(
            applicationContext,
            trimmedZipCode,
            object : CallFinishedCallback<Unit> {
                override fun onFailure(webServiceError: WebServiceError) {
                    FirebaseCrashlytics.getInstance().log(webServiceError.rawJson.ifNull())
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }

                override fun onSuccess(result: Unit) {
                    val realm = realmInstance
                    val db = currentStateUser
                    if (realm != null && db != null) {
                        UserTransactions.updatePostalCode(
                            realm,
                            db,
                            zipCode
                        )
                    }
                    view.dismissProgressDialog()
                    view.showUpdateUserZIPCode(zipCode)
                }
            })
    }

    /**
     * Safe calls mean the dialog opens with null names when the profile has not been loaded.
     */
    override fun requestUserNameChange() {
        view.showUserNameChangeDialog(
            currentStateUser?.firstName,
            currentStateUser?.lastName
        )
    }

    override fun requestUserEmailChange() {
        view.showUserEmailChangeDialog(currentStateUser?.emailAddress)
    }

    override fun requestUserPasswordChange() {
        view.showUserPasswordChangeDialog()
    }

    override fun requestUserDOBChange() {
        // Without a stored birthday, no dialog is shown and the user gets no feedback.
        val birthday = currentStateUser?.birthday
        if (birthday != null) {
            view.showUserDOBChangeDialog(birthday)
        }
    }

    override fun requestUserPhoneNumberChange() {
        // The stored country's isocode is passed alongside the number. It is null when either the
        // user or the country is missing.
        view.showUserPhoneNumberChangeDialog(
            currentStateUser?.phoneNumber,
            currentStateUser?.country?.isocode
        )
    }

    override fun requestUserZipCodeChange() {
        // Same prefill pattern as the phone dialog: the current postal code plus the country
        // isocode, either of which may be null.
        view.showUserZipCodeChangeDialog(
            currentStateUser?.postalCode,
            currentStateUser?.country?.isocode
        )
    }

    /**
     * Commits to change the users email address
     * @param currentPassword
     * @param newEmail
     */
    override fun updateUserEmail(currentPassword: String, newEmail: String) {
        view.showProgressDialogWithMessage(getString(R.string.edit_profile_updating_account))
        writeAnalyticsTagChangeEmail()
        // The current password goes along with the new address, both trimmed, in a single
        // login-change request.
        UserWebService.changeLogin(
            applicationContext,
            currentPassword.trim(),
            newEmail.trim(),
            object : CallFinishedCallback<Unit> {
                override fun onSuccess(returnValue: Unit) {
                    // Delete the current auth_token immediately as the user will need to log in with the new email
                    WebService.deleteAuthToken(applicationContext)
                    val realm = realmInstance
                    val db = currentStateUser
                    if (realm != null && db != null) {
                        // The local email is updated after the token is removed, so the stored
                        // record matches the login the user must use next.
                        UserTransactions.updateEmail(realm, db, newEmail)
                    }
                    view.dismissProgressDialog()
                    // Instead of refreshing the profile, the screen moves on to the next step with
                    // the new address.
                    view.navigateToAlmostDone(newEmail)
                }

                // This failure path closes the dialog and hands off the error without writing the
                // raw JSON to Crashlytics.
                override fun onFailure(webServiceError: WebServiceError) {
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }
            })
    }

    /**
     * Make the web service call to update to updated password.
     * @param oldPass
     * @param newPass
     */
    private fun callUpdateUserPassword(oldPass: String, newPass: String) {
        // Passwords are never stored locally, so success needs no Realm write. The profile is
        // simply redrawn with the masked placeholder, even if the snapshot is still null.
        view.showProgressDialogWithMessage(getString(R.string.edit_profile_updating_account))
        writeAnalyticsTagChangePassword()
        UserWebService.changePassword(
            applicationContext,
            oldPass.trim(),
            newPass.trim(),
            object : CallFinishedCallback<Unit> {
                override fun onSuccess(returnValue: Unit) {
                    view.dismissProgressDialog()
                    view.showUserProfile(currentStateUser, BLANK_PASSWORD)
                }

                override fun onFailure(webServiceError: WebServiceError) {
                    FirebaseCrashlytics.getInstance().log(webServiceError.rawJson.ifNull())
                    view.dismissProgressDialog()
                    handleWebError(webServiceError, false)
                }
            })
    }

    /**
     * Every analytics helper below sends the same event id and differs only in the Modified_Field
     * value, which is how the individual profile edits are told apart.
     */
    private fun writeAnalyticsTagChangeName(firstName: String, lastName: String) {
        val eventProperties = HashMap<String, String>()
        eventProperties["Modified_Field"] = "name"

        AppAnalytics.getInstance(applicationContext).trackEvent(
            "event176",
            eventProperties
        )
    }

    private fun writeAnalyticsTagChangePassword() {
        val eventProperties = HashMap<String, String>()
        eventProperties["Modified_Field"] = "password"

        AppAnalytics.getInstance(applicationContext).trackEvent(
            "event176",
            eventProperties
        )
    }

    private fun writeAnalyticsTagChangeDOB() {
        val eventProperties = HashMap<String, String>()
        eventProperties["Modified_Field"] = "dob"

        AppAnalytics.getInstance(applicationContext).trackEvent(
            "event176",
            eventProperties
        )
    }

    private fun writeAnalyticsTagChangePhoneNumber() {
        val eventProperties = HashMap<String, String>()
        eventProperties["Modified_Field"] = "phoneNumber"

        AppAnalytics.getInstance(applicationContext).trackEvent(
            "event176",
            eventProperties
        )
    }

    private fun writeAnalyticsTagChangePostalCode() {
        val eventProperties = HashMap<String, String>()
        eventProperties["Modified_Field"] = "postalCode"

        AppAnalytics.getInstance(applicationContext).trackEvent(
            "event176",
            eventProperties
        )
    }

    private fun writeAnalyticsTagChangeEmail() {
        val eventProperties = HashMap<String, String>()
        eventProperties["Modified_Field"] = "email"

        AppAnalytics.getInstance(applicationContext).trackEvent(
            "event176",
            eventProperties
        )
    }

    companion object {
        /**
         * A fixed eight-character mask shown in place of the password, since the presenter never
         * holds the real one.
         */
        private const val BLANK_PASSWORD = "********"
    }
}
