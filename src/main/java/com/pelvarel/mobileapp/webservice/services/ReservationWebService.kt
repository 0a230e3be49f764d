/*
 * Wraps each reservation and Twilio endpoint as a static helper. Each helper builds its call from
 * the shared request instance and hands it, with the caller's callback, to MyCall for enqueueing.
 * Every helper follows the same path: getInstance(context), then requestInstance, then one
 * endpoint method, then MyCall(it).enqueue(callback). If requestInstance or the built call is
 * null, the safe-call chain skips the enqueue. The callback is then never invoked, so a caller
 * waiting on it gets neither success nor failure.
 */
package com.pelvarel.mobileapp.webservice.services

import android.content.Context

import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.HeadStartRedeemBodyWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationWS
import com.pelvarel.mobileapp.webservice.models.TwilioAccessTokenWS
import com.pelvarel.mobileapp.webservice.models.TwilioChallengeWS
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback

import kotlin.Unit

/**
 * Declares no members of its own beyond the companion object, so every entry point is called on
 * the class rather than on an instance.
 */
class ReservationWebService : WebService() {

    companion object {
        /**
         * Creates a reservation from submitReservationWS. The result type EventReservationInfoWS
         * is shared by submit, update, get, confirm and head-start redemption.
         */
        fun submitReservation(
            context: Context,
            submitReservationWS: SubmitReservationWS,
            callback: CallFinishedCallback<EventReservationInfoWS>
        ) {
            getInstance(context).requestInstance?.submitReservation(submitReservationWS)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        /**
         * Sends submitReservationWS against an existing reservationId, so the same body type
         * serves both creation and update.
         */
        fun updateReservation(
            context: Context,
            reservationId: String,
            submitReservationWS: SubmitReservationWS,
            callback: CallFinishedCallback<EventReservationInfoWS>
        ) {
            getInstance(context).requestInstance?.updateReservation(reservationId, submitReservationWS)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }
        fun getReservation(
            context: Context,
            reservationId: String,
            callback: CallFinishedCallback<EventReservationInfoWS>
        ) {
            getInstance(context).requestInstance?.getReservationById(reservationId)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        /**
         * productId is passed straight through as the argument of getReservationByReleaseId, and
         * no mapping happens here.
         */
        fun getReservationByProductId(
            context: Context,
            productId: String,
            callback: CallFinishedCallback<EventReservationInfoWS>
        ) {
            getInstance(context).requestInstance?.getReservationByReleaseId(productId)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        fun confirmReservation(
            context: Context,
            reservationId: String,
            callback: CallFinishedCallback<EventReservationInfoWS>
        ) {
            getInstance(context).requestInstance?.confirmReservation(reservationId)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        /**
         * Typed with Unit, so the callback's onSuccess carries no reservation data.
         */
        fun declineReservation(
            context: Context,
            reservationId: String,
            callback: CallFinishedCallback<Unit>
        ) {
            getInstance(context).requestInstance?.declineReservation(reservationId)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        fun redeemHeadStart(
            context: Context,
            reservationId: String,
            headStartRedeemBodyWS: HeadStartRedeemBodyWS,
            callback: CallFinishedCallback<EventReservationInfoWS>
        ) {
            getInstance(context).requestInstance?.redeemHeadStart(reservationId, headStartRedeemBodyWS)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        /**
         * Also typed with Unit, so only the success or failure of the challenge request reaches
         * the callback.
         */
        fun getTwilioChallenge(
            context: Context,
            twilioChallengeWS: TwilioChallengeWS,
            callback: CallFinishedCallback<Unit>
        ) {
            getInstance(context).requestInstance?.getTwilioChallenge(twilioChallengeWS)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }

        /**
         * cCustomerId is forwarded unchanged to getTwilioAccessToken, and the token arrives as
         * TwilioAccessTokenWS.
         */
        fun getTwilioAccessToken(
            context: Context,
            cCustomerId: String,
            callback: CallFinishedCallback<TwilioAccessTokenWS>
        ) {
            getInstance(context).requestInstance?.getTwilioAccessToken(cCustomerId)
                ?.let {
                    MyCall(it).enqueue(callback)
                }
        }
    }
}
