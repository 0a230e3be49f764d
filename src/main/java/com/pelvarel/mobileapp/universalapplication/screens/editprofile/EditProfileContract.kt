/*
 * Declares the view and presenter interfaces for the edit-profile screen. Most editable fields
 * have three matching methods: a presenter request method, a view dialog method that receives the
 * current value, and a presenter update method that receives the new value.
 */
package com.pelvarel.mobileapp.universalapplication.screens.editprofile

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB

class EditProfileContract {

    interface View : BaseContract.View {

        /**
         * Both the user record and the password are passed separately and either may be null.
         */
        fun showUserProfile(user: UserDB?, password: String?)

        fun showUserNameChangeDialog(firstName: String?, lastName: String?)

        /**
         * Unlike the other dialog values, the date of birth is non-null.
         */
        fun showUserDOBChangeDialog(dob: String)

        fun showUserEmailChangeDialog(email: String?)

        fun showUserPasswordChangeDialog()

        /**
         * The country ISO code picks the zip code format.
         */
        fun showUserZipCodeChangeDialog(zipCode: String?, nationalIsoCode: String?)

        /**
         * Like the zip code dialog, this dialog also receives the national ISO code.
         */
        fun showUserPhoneNumberChangeDialog(phoneNumber: String?, nationalIsoCode: String?)

        fun navigateBack()

        fun navigateToAlmostDone(email: String?)

        fun showUpdateUserPhoneNumber(phoneNumber: String)

        fun showUpdateUserZIPCode(zipCode: String)

        fun showUpdateUserDOB(dob: String)

    }

    interface Presenter: BaseContract.Presenter {

        fun loadUserProfile()

        fun requestUserNameChange()

        fun updateUserName(newFirstName: String, newLastName: String)

        fun requestUserDOBChange()

        fun updateUserDOB(newDOB: String)

        fun requestUserEmailChange()

        /**
         * Email and password updates also take the current password, unlike the other single-value
         * updates.
         */
        fun updateUserEmail(currentPassword: String, newEmail: String)

        fun requestUserPasswordChange()

        fun updateUserPassword(currentPassword: String, newPassword: String)

        fun requestUserZipCodeChange()

        fun updateUserZipCode(newZipCode: String)

        fun requestUserPhoneNumberChange()

        fun updateUserPhoneNumber(newPhoneNumber: String)

    }

}
