// Stand-in for Twilio Verify (com.twilio:twilio-verify-android), which no registry here serves:
// Twilio's Verify service can't be had here, so every call answers through its error callback.
package com.twilio.verify

import android.content.Context
import com.twilio.verify.models.Challenge
import com.twilio.verify.models.ChallengeList
import com.twilio.verify.models.ChallengeListPayload
import com.twilio.verify.models.Factor
import com.twilio.verify.models.PushFactorPayload
import com.twilio.verify.models.UpdatePushChallengePayload
import com.twilio.verify.models.VerifyPushFactorPayload

interface TwilioVerify {
    fun createFactor(factorPayload: PushFactorPayload, success: (Factor) -> Unit, error: (TwilioVerifyException) -> Unit)

    fun verifyFactor(verifyFactorPayload: VerifyPushFactorPayload, success: (Factor) -> Unit, error: (TwilioVerifyException) -> Unit)

    fun getChallenge(challengeSid: String, factorSid: String, success: (Challenge) -> Unit, error: (TwilioVerifyException) -> Unit)

    fun getAllChallenges(challengeListPayload: ChallengeListPayload, success: (ChallengeList) -> Unit, error: (TwilioVerifyException) -> Unit)

    fun updateChallenge(updateChallengePayload: UpdatePushChallengePayload, success: () -> Unit, error: (TwilioVerifyException) -> Unit)

    /**
     * The context is ignored and build() hands back one shared object whose calls never reach
     * success; the library's builder returns a client that works with the Verify service.
     */
    class Builder(context: Context) {
        fun build(): TwilioVerify = Unavailable
    }

    private object Unavailable : TwilioVerify {
        private fun unavailable() = TwilioVerifyException("The Twilio Verify service is not available")

        override fun createFactor(factorPayload: PushFactorPayload, success: (Factor) -> Unit, error: (TwilioVerifyException) -> Unit) =
            error(unavailable())

        override fun verifyFactor(verifyFactorPayload: VerifyPushFactorPayload, success: (Factor) -> Unit, error: (TwilioVerifyException) -> Unit) =
            error(unavailable())

        override fun getChallenge(challengeSid: String, factorSid: String, success: (Challenge) -> Unit, error: (TwilioVerifyException) -> Unit) =
            error(unavailable())

        override fun getAllChallenges(challengeListPayload: ChallengeListPayload, success: (ChallengeList) -> Unit, error: (TwilioVerifyException) -> Unit) =
            error(unavailable())

        override fun updateChallenge(updateChallengePayload: UpdatePushChallengePayload, success: () -> Unit, error: (TwilioVerifyException) -> Unit) =
            error(unavailable())
    }
}

class TwilioVerifyException(message: String) : Exception(message)
