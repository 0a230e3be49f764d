/*
 * Loads the reservation shown on the entry confirmation and the signed-in user for it.
 * getReservationById shows the view's loading shimmer, calls ReservationWebService, and hides the
 * shimmer on either outcome. getReservationByIdWithDelay shows the shimmer at once and runs the
 * same lookup two seconds later on the main thread. loadUserProfile reads the user and loyalty
 * records from the default Realm.
 */
package com.pelvarel.mobileapp.universalapplication.screens.reservationentrysuccess

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.realm.Realm

class ReservationEntrySuccessPresenter(application: Application, view: ReservationEntrySuccessContract.View) :
    BasePresenter<ReservationEntrySuccessContract.View>(application), ReservationEntrySuccessContract.Presenter {

    companion object {
        private const val RESERVATION_REFRESH_DELAY_MS = 2000L
    }

    init {
        // Registers the view with the base presenter, which every `view` call below depends on.
        setView(view, this)
    }

    override fun getReservationById(reservationId: String) {
        view.shouldLoadingShimmerShown(true)
        ReservationWebService.getReservation(applicationContext, reservationId, object : CallFinishedCallback<EventReservationInfoWS> {
            override fun onSuccess(result: EventReservationInfoWS) {
                view.shouldLoadingShimmerShown(false)
                view.setReservationInfoInPDPModel(result)
            }

            override fun onFailure(error: WebServiceError) {
                view.shouldLoadingShimmerShown(false)
                // The error card offers a retry, which asks again through the delayed lookup.
                if (!isUnauthenticatedFailure(error)) {
                    handleWebError(error, true)
                }
            }
        })
    }

    override fun getReservationByIdWithDelay(reservationId: String) {
        view.shouldLoadingShimmerShown(true)
        // Each call posts its own runnable, so two calls within 2000 ms make two requests.
        Handler(Looper.getMainLooper()).postDelayed({ getReservationById(reservationId) }, RESERVATION_REFRESH_DELAY_MS)
    }

    /**
     * Sends the stored user with its stored loyalty record; a loyalty member's record is also
     * refreshed from the service for the next load.
     */
    override fun loadUserProfile() {
        val realm = Realm.getDefaultInstance()
        // With no stored user the view gets no update, and only a Crashlytics log line is written.
        UserTransactions.getUserDB(realm)?.let {
            if (it.loyaltyStatus.nullSafe()) getLoyaltyInfo()
            // The loyalty record is null when none is stored. getLoyaltyInfo was only started, so
            // this is the record stored before it.
            view.updateViewUserProfileInfo(it, LoyaltyInfoTransactions.getLoyaltyDB(realm))
        } ?: FirebaseCrashlytics.getInstance().log(
            "No account data found for authenticated user. UserTransactions.getUserDB returned null."
        )
    }
}
