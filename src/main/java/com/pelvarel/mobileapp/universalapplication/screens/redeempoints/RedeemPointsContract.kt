/*
 * Pairs the view and presenter interfaces for the redeem-points screen: the presenter fetches a
 * reservation, redeems a quantity of head starts and loads loyalty data, then reports back through
 * the view's callbacks.
 */
package com.pelvarel.mobileapp.universalapplication.screens.redeempoints

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

interface RedeemPointsContract {
    interface View : BaseContract.View {
        fun setReservationInfoInPDPModel(reservationData: EventReservationInfoWS)
        fun showProgressDialogRedeemHeadStart()
        fun hideProgressDialog()
        /**
         * redeemHeadStartSuccess and redeemHeadStartFailed end a redemption begun by
         * redeemHeadStart, and the presenter calls hideProgressDialog before either one.
         */
        fun redeemHeadStartSuccess()
        fun redeemHeadStartFailed(error: WebServiceError)
        fun updateViewUserLoyaltyInfo(loyaltyInfo: LoyaltyInfoDB)
    }

    interface Presenter : BaseContract.Presenter {
        fun getReservationById(reservationId: String)
        fun redeemHeadStart(reservationId: String, headStartQuantity: Long)
        fun loadLoyaltyInfo()
    }
}
