/*
 * Presenter for the head start screen that fetches reservations from the reservation web service
 * and reads the user and loyalty records from the default Realm. Results go to the view given in
 * the constructor, which is registered with the base presenter at creation. Unauthenticated web
 * failures are skipped here, while other failures go to the shared error handler without a card. A
 * missing user record is logged to Crashlytics instead of updating the view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.headstart

import android.app.Application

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

class HeadStartPresenter constructor(application: Application, onBoardingLaunchReservationFragment: HeadStartContract.View) :
    BasePresenter<HeadStartContract.View>(application), HeadStartContract.Presenter {
    init {
        this.setView(onBoardingLaunchReservationFragment, this)
    }

    override fun getReservationById(reservationId: String) {
        ReservationWebService.getReservation(
            this.applicationContext,
            reservationId,
            object : CallFinishedCallback<EventReservationInfoWS> {
                override fun onFailure(error: WebServiceError) {
                    if (!isUnauthenticatedFailure(error)) {
                        handleWebError(error, showCard = false)
                    }
                }

                override fun onSuccess(result: EventReservationInfoWS) {
                    // Passes the reservation to the view only on success; on failure the view gets
                    // nothing from this call.
                    view.setReservationInfoInPDPModel(result)
                }
            }
        )
    }

    override fun loadUserProfile() {
        UserTransactions.getUserDB(Realm.getDefaultInstance())?.let {
            val defaultInstance = Realm.getDefaultInstance()
            // getLoyaltyInfo is only started when loyaltyStatus.nullSafe() is true, and the
            // loyalty record is read straight after without waiting for it, so the view gets
            // whatever is stored at that moment, which may be null.
            if (it.loyaltyStatus.nullSafe()) getLoyaltyInfo()
            val loyaltyDB = LoyaltyInfoTransactions.getLoyaltyDB(defaultInstance)
            view.updateViewUserProfileInfo(it, loyaltyDB)
        } ?: FirebaseCrashlytics.getInstance().log(
            "No account data found for authenticated user. UserTransactions.getUserDB returned null."
        )
    }
}
