// Stand-in for the models of Twilio Verify (com.twilio:twilio-verify-android), which no registry
// here serves: the payloads the app sends and the factors and challenges it reads back.
package com.twilio.verify.models

enum class ChallengeStatus { Pending, Approved }

class PushFactorPayload(
    val friendlyName: String,
    val serviceSid: String,
    val identity: String,
    val pushToken: String,
    val accessToken: String
)

class VerifyPushFactorPayload(val sid: String)

class ChallengeListPayload(val factorSid: String, val pageSize: Int, val status: ChallengeStatus? = null)

class UpdatePushChallengePayload(val factorSid: String, val challengeSid: String, val status: ChallengeStatus)

interface Factor {
    val sid: String
    val identity: String
}

interface Challenge {
    val sid: String
    val factorSid: String
    val status: ChallengeStatus
}

interface ChallengeList {
    val challenges: List<Challenge>
}
