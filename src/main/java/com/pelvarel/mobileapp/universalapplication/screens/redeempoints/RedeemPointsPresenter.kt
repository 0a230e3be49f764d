/*
 * Drives the redeem-points screen by calling reservation and user web services and passing the
 * results to the view registered at construction. A redemption runs as a chain: it shows progress
 * and posts the quantity, and on success it refreshes loyalty info into the default Realm before
 * hiding progress and reporting success. The loyalty data shown on screen is read from Realm
 * rather than taken from a service response. On the reservation and redemption failure paths,
 * unauthenticated errors are filtered out before any error reaches the view.
 */
package com.pelvarel.mobileapp.universalapplication.screens.redeempoints

import android.app.Application

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.HeadStartRedeemBodyWS
import com.pelvarel.mobileapp.webservice.models.HeadStartRedeemQuantityDataWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.realm.Realm

class RedeemPointsPresenter(application: Application, redeemPointsFragment: RedeemPointsContract.View) :
    BasePresenter<RedeemPointsContract.View>(application), RedeemPointsContract.Presenter {

    init {
        // Registers the given view with the base presenter before any request can call back into
        // it.
        this.setView(redeemPointsFragment, this)
    }

    override fun getReservationById(reservationId: String) {
        ReservationWebService.getReservation(
            applicationContext,
            reservationId,
            object : CallFinishedCallback<EventReservationInfoWS> {
                override fun onSuccess(result: EventReservationInfoWS) {
                    view.setReservationInfoInPDPModel(result)
                }

                override fun onFailure(error: WebServiceError) {
                    // Unauthenticated errors are dropped here, and any other error goes to
                    // handleWebError.
                    if (!isUnauthenticatedFailure(error))
                        handleWebError(error, true)
                }
            }
        )
    }

    override fun loadLoyaltyInfo() {
        // Current user from the default Realm instance
        val userDB: UserDB? = UserDB.getDefaultInstance()
        // When this check passes, getLoyaltyInfo is called; the stored record below is read right
        // after in either case.
        if (userDB?.loyaltyStatus.nullSafe()) {
            getLoyaltyInfo()
        }
        // The view is updated only if a stored loyalty record exists; otherwise a Crashlytics log
        // line is written and the screen keeps what it already shows.
        LoyaltyInfoTransactions.getLoyaltyDB(Realm.getDefaultInstance())?.let {
            view.updateViewUserLoyaltyInfo(it)
        } ?: FirebaseCrashlytics.getInstance()
            .log("No loyalty data found for authenticated user. LoyaltyInfoTransactions.getLoyaltyDB returned null.")

    }

    fun notifyViewRedeemHeadStartSuccess() {
        // The dialog is hidden before success is reported, so both redemption outcomes leave no
        // progress dialog open.
        view.hideProgressDialog()
        view.redeemHeadStartSuccess()
    }

    override fun redeemHeadStart(reservationId: String, headStartQuantity: Long) {
        view.showProgressDialogRedeemHeadStart()
        // toInt keeps only the low 32 bits of the Long, so a quantity such as 3 stays 3, but
        // values past Int.MAX_VALUE wrap.
        ReservationWebService.redeemHeadStart(
            applicationContext,
            reservationId,
            HeadStartRedeemBodyWS(HeadStartRedeemQuantityDataWS(headStartQuantity.toInt())),
            object : CallFinishedCallback<EventReservationInfoWS> {
                override fun onSuccess(result: EventReservationInfoWS) {

                    // The redemption has already succeeded here, so the loyalty refresh only
                    // updates stored data; whether it succeeds or fails, the view is told of
                    // success.
                    UserWebService.getUserLoyaltyInfo(applicationContext,
                        object : CallFinishedCallback<LoyaltyInfoWS> {
                            override fun onSuccess(ws: LoyaltyInfoWS) {
                                ws?.let {
                                    // The converted response is saved into the default Realm, the
                                    // same store loadLoyaltyInfo reads from.
                                    LoyaltyInfoTransactions.save(
                                        Realm.getDefaultInstance(),
                                        LoyaltyInfoTransactions.convertFromWS(it))
                                }
                                notifyViewRedeemHeadStartSuccess()
                            }

                            override fun onFailure(error: WebServiceError) {
                                notifyViewRedeemHeadStartSuccess()

                            }
                        }
                    )
                }

                override fun onFailure(error: WebServiceError) {
                    // Progress is hidden for every redemption failure, but unauthenticated ones
                    // are not reported through redeemHeadStartFailed.
                    view.hideProgressDialog()
                    if (!isUnauthenticatedFailure(error))
                        view.redeemHeadStartFailed(error)
                }
            }
        )
    }
}
