package com.pelvarel.mobileapp.universalapplication.screens.reservationentrysuccess

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS

/**
 * Pairs the entry confirmation (with its head start progress) and its presenter.
 */
interface ReservationEntrySuccessContract {

    interface View : BaseContract.View {
        fun shouldLoadingShimmerShown(isShowLoading: Boolean)
        fun updateViewUserProfileInfo(userDB: UserDB, currentLoyaltyDB: LoyaltyInfoDB?)
        fun setReservationInfoInPDPModel(eventReservationInfoWS: EventReservationInfoWS)
    }

    interface Presenter : BaseContract.Presenter {
        fun loadUserProfile()
        fun getReservationById(reservationId: String)
        /**
         * The same lookup after a pause, for a reservation whose head starts the server is still
         * counting (after the user joined FLX).
         */
        fun getReservationByIdWithDelay(reservationId: String)
    }
}
