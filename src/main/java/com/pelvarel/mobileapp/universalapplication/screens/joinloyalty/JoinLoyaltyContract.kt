/*
 * Pairs the sign-up view, whose only extra callback reports success, with a presenter that submits
 * a RegisterLoyaltyWS request and loads user info.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinloyalty

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.RegisterLoyaltyWS

class JoinLoyaltyContract {
    interface View : BaseContract.View {
        fun showSubmitSuccessDialog()
    }

    interface Presenter : BaseContract.Presenter {
        fun onBtnSubmitClicked(registerLoyaltyWS: RegisterLoyaltyWS?)
        fun getUserInfo()
    }
}
