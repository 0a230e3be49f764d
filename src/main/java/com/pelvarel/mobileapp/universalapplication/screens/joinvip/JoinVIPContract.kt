/*
 * Pairs the VIP join screen's view, which adds only a success dialog to the base view, with a
 * presenter that takes the submit click and an optional RegisterVipWS.
 */
package com.pelvarel.mobileapp.universalapplication.screens.joinvip

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.RegisterVipWS

class JoinVIPContract {
    interface View : BaseContract.View {
        fun showSubmitSuccessDialog()
    }

    interface Presenter : BaseContract.Presenter {
        fun onBtnSubmitClicked(ws: RegisterVipWS?)
    }
}
