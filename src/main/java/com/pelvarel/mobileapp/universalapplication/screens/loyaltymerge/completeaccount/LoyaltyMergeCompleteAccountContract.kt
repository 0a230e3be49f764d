/*
 * Declares the two halves of the merge-complete-account screen. The View shows the merge success
 * screen or offers a customer-service call. The Presenter is given the form's registration details
 * and email opt-in before it runs the merge.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.completeaccount

import com.pelvarel.mobileapp.core.arch.BaseContract

interface LoyaltyMergeCompleteAccountContract {

    interface View : BaseContract.View {
        fun navigationToMergeSuccess()
        fun callCustomerService()
    }

    interface Presenter : BaseContract.Presenter {
        fun mergeCompleteAccount()
        /**
         * Receives the validated form values. The fragment calls this and setLoyaltyFlxEmailOptIn
         * before mergeCompleteAccount.
         */
        fun setInitialRegistrationInfo(
            firstName: String,
            lastName: String,
            dob: String,
            phoneNumber: String,
            zipCode: String,
            termsConditionsVersion: String,
            isLoyaltyActive: Boolean
        )
        fun setLoyaltyFlxEmailOptIn(isLoyaltyFlxEmailOptIn: Boolean)
        fun updateView(view: BaseContract.View)
    }
}
