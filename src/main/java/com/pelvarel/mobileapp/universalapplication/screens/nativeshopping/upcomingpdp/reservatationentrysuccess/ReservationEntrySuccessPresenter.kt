/*
 * Fetches one reservation for the entry success screen and passes it to the view. The presenter
 * registers its view when it is built. getReservationById starts a web call whose callback either
 * forwards the result along with the caller's product or sends the error through the base
 * presenter's handling.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservatationentrysuccess

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ReservationEntrySuccessPresenter(application: Application, view: ReservationEntrySuccessContract.View) : BasePresenter<ReservationEntrySuccessContract.View>(application), ReservationEntrySuccessContract.Presenter {

    init {
        setView(view, this)
    }

    override fun getReservationById(reservationId: String, product: ReleaseCalendarProductWS?) {
        ReservationWebService.getReservation(applicationContext, reservationId, object : CallFinishedCallback<EventReservationInfoWS> {

            override fun onFailure(error: WebServiceError) {
                // Errors not judged unauthenticated go to the shared handleWebError.
                // Unauthenticated ones are dropped at this point.
                if (!isUnauthenticatedFailure(error)) {
                    handleWebError(error, true)
                }
            }

            override fun onSuccess(result: EventReservationInfoWS) {
                // The product is not fetched here. It is the same value given to
                // getReservationById, carried into the callback through the closure.
                view.setReservationInfoInPDPModel(result, product)
            }
        })
    }
}
