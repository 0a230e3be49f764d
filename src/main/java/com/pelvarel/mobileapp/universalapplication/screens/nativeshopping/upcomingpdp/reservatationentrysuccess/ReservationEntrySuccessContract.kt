/*
 * Declares the view and presenter pair for the reservation entry success screen, where a presenter
 * request by reservation id ends in a view update.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservatationentrysuccess

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ReservationEntrySuccessContract {
    interface View : BaseContract.View {
        /**
         * Receives the fetched reservation together with the product that was handed to the
         * presenter, which may be null.
         */
        fun setReservationInfoInPDPModel(reservationInfoResponse: EventReservationInfoWS, product: ReleaseCalendarProductWS?)
    }

    interface Presenter : BaseContract.Presenter {
        fun getReservationById(reservationId: String, product: ReleaseCalendarProductWS?)
    }

}
