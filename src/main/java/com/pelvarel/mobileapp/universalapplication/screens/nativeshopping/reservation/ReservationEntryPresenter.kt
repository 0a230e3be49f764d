/*
 * Runs a reservation entry screen: it shows the stored user's name, refreshes account data, and
 * creates or updates reservations through ReservationWebService, sending each outcome to the view.
 * When isTwilio is on, a first submit goes through a Twilio Verify push factor instead. It reuses
 * the factor saved in shared preferences, or creates, verifies and saves a new one, writes
 * factorId and customerId into the request, and resubmits with skipTwilio true. A resubmit that
 * fails with 90101 or 90102 moves to approving the factor's pending challenges and submitting
 * again. If the challenge request then fails with 90106, a fresh factor is built. One
 * SubmitReservationWS object is changed in place and passed along this whole chain.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation

import android.app.Application
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isTwilio
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.SubmitReservationWS
import com.pelvarel.mobileapp.webservice.models.TwilioAccessTokenWS
import com.pelvarel.mobileapp.webservice.models.TwilioChallengeWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.services.ReservationWebService
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.twilio.verify.TwilioVerify
import com.twilio.verify.models.ChallengeListPayload
import com.twilio.verify.models.ChallengeStatus
import com.twilio.verify.models.PushFactorPayload
import com.twilio.verify.models.UpdatePushChallengePayload
import com.twilio.verify.models.VerifyPushFactorPayload
import io.realm.Realm
import java.util.HashMap
import timber.log.Timber

/**
 * Presenter for a ReservationEntryView; the secondary constructor attaches the view through
 * setView, and every callback below reports to that view.
 */
class ReservationEntryPresenter(application: Application) : BasePresenter<ReservationEntryContract.ReservationEntryView>(application),
        ReservationEntryContract.ReservationEntryPresenter {
    constructor(application: Application, reservationEntryView: ReservationEntryContract.ReservationEntryView) : this(application) {
        setView(reservationEntryView, this)
    }

    /**
     * Reads the stored user from the default Realm. If found, it shows "firstName lastName". If no
     * user is found, it logs a Crashlytics message and shows an empty name, so the view always
     * gets a value.
     */
    override fun getFullName() {
        UserTransactions.getUserDB(Realm.getDefaultInstance())?.apply {
            // Any exception thrown while building or showing the name falls back to an empty name
            // instead of escaping.
            try {
                view.showFullName("$firstName $lastName")
            } catch (e: Exception) {
                Timber.e(e)
                view.showFullName("")
            }
        } ?:
            run {
                FirebaseCrashlytics.getInstance().log("No account data found for authenticated user. UserTransactions.getUserDB returned null.")
                view.showFullName("")
            }
    }

    /**
     * Fetches account info from the server before the view builds its create or update request. On
     * failure the view is still called, with no customer id, so the screen goes on without fresh
     * account data.
     */
    override fun getUserInfo() {
        UserWebService.getUserAccountInfo(applicationContext, object : CallFinishedCallback<UserWS> {
            override fun onSuccess(result: UserWS) {
                // Saves the user in Realm and both customer ids in shared preferences before
                // notifying the view. getTwilioResponse later reads the saved core customer id
                // when it reuses a factor.
                UserTransactions.save(Realm.getDefaultInstance(), UserTransactions.convertFromWS(result))
                WebServiceSharedPrefManager(applicationContext).setCustomerID(result.customerID)
                WebServiceSharedPrefManager(applicationContext).setCCoreCustomerID(result.cCoreCustomerId)
                view.createUpdateReservation(result.cCoreCustomerId)
            }
            override fun onFailure(error: WebServiceError) {
                view.createUpdateReservation()
            }
        })
    }

    /**
     * Entry point for the view and re-entry point for the Twilio chain. For example, with Twilio
     * on and skipTwilio false it goes to getTwilioResponse, which calls back here with true, and
     * that second call goes straight to the web service, so the chain cannot loop.
     */
    override fun submitReservation(submitReservationWS: SubmitReservationWS, skipTwilio: Boolean) {
        // Runs again on every resubmit, so the dialog is shown anew on each hop of the Twilio
        // chain.
        view.showProgressDialogSubmitReservation()
        if (isTwilio(applicationContext) && !skipTwilio) {
            getTwilioResponse(submitReservationWS)
        } else ReservationWebService.submitReservation(applicationContext, submitReservationWS, object : CallFinishedCallback<EventReservationInfoWS> {
            override fun onSuccess(result: EventReservationInfoWS) {
                view.hideProgressDialog()
                view.submitReservationSuccess(result)
            }

            override fun onFailure(error: WebServiceError) {
                // A first Twilio submit never reaches the web service here, so this branch only
                // fires on a resubmit that already carries a factor. Codes 90101 or 90102 lead to
                // challenge approval instead of a failure message.
                if (isTwilio(applicationContext) && (error.containsCode(90101) || error.containsCode(90102))) {
                    sendAnalyticsTwilioChallengeRequested()
                    onTwilioFailure(submitReservationWS)

                } else {
                    // When isUnauthenticatedFailure is true, this presenter neither hides the
                    // dialog nor reports the failure.
                    if (!isUnauthenticatedFailure(error)) {
                        view.hideProgressDialog()
                        view.submitReservationFail(error)
                    }
                }
            }
        })
    }

    /**
     * Two paths. If a factor sid is saved and isToken is false, that factor and the saved core
     * customer id go into the request, which is resubmitted. Otherwise it takes an access token
     * for the request's customerId, gets the Firebase messaging token, creates and verifies a push
     * factor, saves it and resubmits. isToken true forces the second path even when a factor is
     * saved.
     */
    private fun getTwilioResponse(submitReservationWS: SubmitReservationWS, isToken: Boolean? = false) {
        if (WebServiceSharedPrefManager(applicationContext).getTwilioFactor().isNotNullOrBlank() && !isToken.nullSafe()) {
            submitReservationWS.apply {
                factorId = WebServiceSharedPrefManager(applicationContext).getTwilioFactor()
                customerId = WebServiceSharedPrefManager(applicationContext).getCCoreCustomerID()
            }

            submitReservation(submitReservationWS, true)

        } else ReservationWebService.getTwilioAccessToken(applicationContext, submitReservationWS.customerId.ifNull(), object : CallFinishedCallback<TwilioAccessTokenWS> {
            override fun onSuccess(result: TwilioAccessTokenWS) {
                val builder = TwilioVerify.Builder(applicationContext)
                val factor = builder.build()

                // The messaging token is the push registration the new factor needs; if fetching
                // it fails, the chain stops with the Twilio error text plus " 10001".
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        view.hideProgressDialog()
                        handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10001")
                        return@OnCompleteListener
                    }

                    // Every factor gets the same fixed name. The service sid, identity and access
                    // token come from the token response, and the push token comes from Firebase.
                    val pushFactorPayload = PushFactorPayload("customerID_Factor", result.serviceSid.ifNull(),
                            result.customerId.ifNull(), task.result.ifNull(), result.accessToken.ifNull())

                    // Verification is nested inside creation, and the sid is saved only after
                    // verification succeeds. A factor that is created but fails verification is
                    // never stored, so the next submit creates another.
                    factor.createFactor(pushFactorPayload, { createdFactor ->

                        val verifyPushFactorPayload = VerifyPushFactorPayload(createdFactor.sid)

                        factor.verifyFactor(verifyPushFactorPayload, { verifiedFactor ->
                            WebServiceSharedPrefManager(applicationContext).setTwilioFactor(verifiedFactor.sid)
                            submitReservationWS.apply {
                                factorId = verifiedFactor.sid
                                // identity holds the customerId given to PushFactorPayload above,
                                // so the resubmitted request names the same customer as the
                                // factor.
                                customerId = verifiedFactor.identity
                            }
                            submitReservation(submitReservationWS, true)
                        }, { e ->
                            view.hideProgressDialog()
                            handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                        })
                    }, { e ->
                        view.hideProgressDialog()
                        handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                    })
                })
            }

            // If the access token request fails, nothing is submitted; the dialog closes and
            // handleWebError reports the error.
            override fun onFailure(error: WebServiceError) {
                view.hideProgressDialog()
                handleWebError(error, false)
            }
        })
    }

    /**
     * Asks the server to raise a challenge for the request's factor and customer. On success, it
     * lists the factor's pending challenges through the Twilio SDK and approves each one locally
     * before resubmitting.
     */
    private fun onTwilioFailure(submitReservationWS: SubmitReservationWS) {
        ReservationWebService.getTwilioChallenge(applicationContext, TwilioChallengeWS(submitReservationWS.factorId.ifNull(), submitReservationWS.customerId.ifNull()), object : CallFinishedCallback<Unit> {
            override fun onSuccess(result: Unit) {
                val builder = TwilioVerify.Builder(applicationContext)
                val factor = builder.build()
                val challengePayload = ChallengeListPayload(submitReservationWS.factorId.ifNull(), 5, ChallengeStatus.Pending)
                // Both counters are shared by the asynchronous callbacks below. For example, with
                // two pending challenges the total is 2; the first confirmed approval makes
                // approved 1, and the second makes it 2, which triggers the resubmit.
                var numChallengesToApprove = 0
                var numChallengesApproved = 0

                // Approve every pending challenge, then resubmit once all of them report as approved
                factor.getAllChallenges(challengePayload, { challengeList ->
                    Timber.d("challenge list: %s", challengeList.challenges)
                    numChallengesToApprove = challengeList.challenges.size
                    for (challenge in challengeList.challenges) {
                        // Each challenge is fetched again by sid and factor sid, and that result
                        // supplies the ids used in the update payload.
                        factor.getChallenge(challenge.sid, challenge.factorSid, { listChallenge ->
                            Timber.d("Challenge status: %s", listChallenge.status)
                            val updatePushChallengePayload = UpdatePushChallengePayload(listChallenge.factorSid,
                                        listChallenge.sid, ChallengeStatus.Approved)

                            factor.updateChallenge(updatePushChallengePayload, {
                                Timber.d("challenge updated")
                                // After the update, the challenge is read back, and it counts only
                                // if it now reports Approved, not merely because the update call
                                // succeeded.
                                factor.getChallenge(listChallenge.sid, listChallenge.factorSid, { approvedChallenge ->
                                    Timber.d("Challenge status: %s", approvedChallenge.status)
                                    if (approvedChallenge.status == ChallengeStatus.Approved) {
                                        numChallengesApproved++
                                    } else {
                                        view.hideProgressDialog()
                                        sendAnalyticsTwilioChallengeResult("fail")
                                        handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                                    }
                                    // Checked in every confirmation callback, so the resubmit
                                    // fires from whichever callback brings the counts level.
                                    if (numChallengesApproved == numChallengesToApprove) {
                                        sendAnalyticsTwilioChallengeResult("success")
                                        submitReservation(submitReservationWS, true)
                                    }
                                }, { e ->
                                    view.hideProgressDialog()
                                    sendAnalyticsTwilioChallengeResult("fail")
                                    handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                                    Timber.d("get challenge exception $e")
                                })
                            }, { e ->
                                view.hideProgressDialog()
                                sendAnalyticsTwilioChallengeResult("fail")
                                handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                                Timber.d("challenge update failed $e")
                            })
                        }, { e ->
                            view.hideProgressDialog()
                            sendAnalyticsTwilioChallengeResult("fail")
                            handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                            Timber.d("get challenge exception $e")
                        })
                    }
                    // With an empty list no per-challenge callback ever runs, so this is the only
                    // place that resubmits. For a non-empty list the total is already above zero
                    // here, so this is skipped.
                    if (numChallengesToApprove == 0) {
                        sendAnalyticsTwilioChallengeResult("success")
                        submitReservation(submitReservationWS, true)
                    }
                }, { e ->
                    view.hideProgressDialog()
                    handleError(applicationContext.getString(R.string.reservation_entry_twilio_error) + " 10000")
                    sendAnalyticsTwilioChallengeResult("fail")
                    Timber.d("challenge update failed $e")
                })
            }

            override fun onFailure(error: WebServiceError) {
                // For 90106 the attempt is counted as failed and getTwilioResponse runs with
                // isToken true. That bypasses the saved factor, builds a fresh one and resubmits.
                if (error.containsCode(90106)) {
                    sendAnalyticsTwilioChallengeResult("fail")
                    getTwilioResponse(submitReservationWS, true)
                } else {
                    view.hideProgressDialog()
                    handleWebError(error, false)
                }
            }


        })
    }

    /**
     * Updates go straight to the web service with no Twilio step. Unlike submitReservation, the
     * dialog is hidden before the unauthenticated check, so it closes on every failure.
     */
    override fun updateReservation(reservationId: String, submitReservationWS: SubmitReservationWS) {
        view.showProgressDialogSubmitReservation()
        ReservationWebService.updateReservation(applicationContext, reservationId, submitReservationWS, object : CallFinishedCallback<EventReservationInfoWS> {
            override fun onSuccess(result: EventReservationInfoWS) {
                view.hideProgressDialog()
                view.submitReservationSuccess(result)
            }

            override fun onFailure(error: WebServiceError) {
                view.hideProgressDialog()
                if (!isUnauthenticatedFailure(error)) view.submitReservationFail(error)
            }

        })
    }
    private fun sendAnalyticsTwilioChallengeRequested() {
        AppAnalytics.getInstance(applicationContext).trackEvent("twilio-requested")
    }

    /**
     * Called with "success" or "fail". The result goes under the evar57 attribute, with a fixed
     * events entry, on the twilio-result event.
     */
    private fun sendAnalyticsTwilioChallengeResult(result: String) {
        val eventAttributes = HashMap<String, String>()
        eventAttributes["&&events"] = "event243"
        eventAttributes["evar57"] =
                result
        AppAnalytics.getInstance(applicationContext).trackEvent("twilio-result", eventAttributes)
    }
}
