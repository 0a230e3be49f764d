/*
 * Contract that pairs the merge-success view, which fetches loyalty info, with a presenter that
 * loads user info.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.success

import com.pelvarel.mobileapp.core.arch.BaseContract

class LoyaltyMergeSuccessContract {
    interface View : BaseContract.View {
        fun getLoyaltyInfo()
    }

    interface Presenter : BaseContract.Presenter {
        fun getUserInfo()
    }
}
