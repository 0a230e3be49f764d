/*
 * Declares the presenter and view contract for the head start screen: the presenter loads a
 * reservation by id and the stored user profile, and the view receives the reservation and the
 * user with optional loyalty data.
 */
package com.pelvarel.mobileapp.universalapplication.screens.headstart

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS

interface HeadStartContract {

    interface Presenter : BaseContract.Presenter {
        /**
         * Loads the reservation with the id passed as param.
         * @param reservationId reservation unique id.
         */
        fun getReservationById(reservationId: String)
        /**
         * Results come back through updateViewUserProfileInfo.
         */
        fun loadUserProfile()
    }

    interface View : BaseContract.View {
        fun setReservationInfoInPDPModel(reservationInfoWS: EventReservationInfoWS)
        /**
         * loyaltyInfo may be null when no loyalty record is stored.
         */
        fun updateViewUserProfileInfo(userDB: UserDB, loyaltyInfo: LoyaltyInfoDB?)
    }
}
