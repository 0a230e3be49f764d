/*
 * Declares the pair of interfaces that the confirm-account screen uses: a presenter that submits
 * the completed account, and a view that is told when it succeeds.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.confirm

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.CompleteAccountWS

interface ConfirmAccountContract {
    interface Presenter: BaseContract.Presenter {
        fun completeAccount(ws: CompleteAccountWS)
    }
    interface View: BaseContract.View {
        fun onCompleteAccountSuccess()
    }
}
