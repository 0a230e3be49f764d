/*
 * Declares the callbacks the loyalty-merge view must offer; its presenter adds nothing beyond the
 * base presenter contract.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge

import com.pelvarel.mobileapp.core.arch.BaseContract

interface LoyaltyMergeContract {

    interface View : BaseContract.View {
        fun navigateToLoyaltyMergeCompleteActivity()
        fun onLearnMoreClicked()
    }

    interface Presenter : BaseContract.Presenter
}
