/*
 * Loads the release calendar entry for a product and hands it to the view, first enriching it with
 * full reservation details when it carries a reservation id. The two web calls are chained: the
 * reservation lookup starts only inside the calendar success callback. A failed reservation lookup
 * still shows the calendar product. Unauthenticated failures from either call never reach
 * handleWebError.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservationresults

import android.app.Application
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.services.ReleaseWebService
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

class ReservationResultsPresenter(application: Application, view: ReservationResultsContract.View)
    : BasePresenter<ReservationResultsContract.View>(application), ReservationResultsContract.Presenter {

    /**
     * Registers the view with the base presenter at construction, before any request can call back
     * into it.
     */
    init {
        setView(view, this)
    }

    override fun getReleaseCalendarProduct(productId: String) {
        ReleaseWebService.getReleaseCalendar(applicationContext, object : CallFinishedCallback<ReleaseListWS> {
            override fun onSuccess(result: ReleaseListWS) {
                // Only the first product in the release list is used, and an empty list returns
                // here before any view call.
                val releaseCalendarProduct: ReleaseCalendarProductWS = result.releaseCalendarProducts.firstOrNull() ?: return
                // When reservation or reservationId is null, let is skipped and the elvis branch
                // shows the product as returned; otherwise the view is only updated from the
                // reservation callback.
                releaseCalendarProduct.reservation?.reservationId?.let { reservationId ->
                    ReservationWebService.getReservation(applicationContext, reservationId, object : CallFinishedCallback<EventReservationInfoWS> {
                        // A failed reservation lookup still shows the product, with the
                        // reservation object that came with the calendar response.
                        override fun onFailure(error: WebServiceError) {
                            view.initViews(releaseCalendarProduct)
                            if (!isUnauthenticatedFailure(error)) {
                                handleWebError(error, true)
                            }
                        }

                        override fun onSuccess(result: EventReservationInfoWS) {
                            // The fetched reservation replaces the product's reservation field
                            // before the view receives it.
                            releaseCalendarProduct.reservation = result
                            view.initViews(releaseCalendarProduct)
                        }

                    })
                } ?: view.initViews(releaseCalendarProduct)
            }

            // On a calendar failure the view is never initialised; only non-unauthenticated errors
            // are passed on with the true flag.
            override fun onFailure(error: WebServiceError) {
                if (!isUnauthenticatedFailure(error)) {
                    handleWebError(error, true)
                }
            }
        }, productId)


    }

    override fun getBarCode() {
        TODO("Not yet implemented")
    }

    override fun confirmReservation() {
        TODO("Not yet implemented")
    }

    override fun declineReservation() {
        TODO("Not yet implemented")
    }
}
