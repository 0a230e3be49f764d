/*
 * Defines the MVP pair for reservation entry: the presenter takes submit, update and user-info
 * requests, and the view receives their outcomes as success or WebServiceError callbacks plus
 * progress dialog show and hide calls.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

interface ReservationEntryContract {

    interface ReservationEntryView : BaseContract.View {
        fun showFullName(fullName: String)
        /**
         * Callers may omit data, which then arrives as null.
         */
        fun createUpdateReservation(data: String? = null)
        fun submitReservationSuccess(reservationConfirmInfo: EventReservationInfoWS)
        fun submitReservationFail(error: WebServiceError)
        fun showProgressDialogSubmitReservation()
        fun hideProgressDialog()
    }

    interface ReservationEntryPresenter : BaseContract.Presenter {
        fun updateReservation(reservationId: String, submitReservationWS: SubmitReservationWS)
        /**
         * Callers that omit the flag are treated as not signed in.
         */
        fun submitReservation(submitReservationWS: SubmitReservationWS, isSignedInUser: Boolean = false)
        fun getUserInfo()
        fun getFullName()
    }
}
