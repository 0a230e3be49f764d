/*
 * Serves canned responses for user web-service calls: login, auto-login, account activation,
 * forgot password, profile, loyalty and release calendar. Each generator compares the incoming uid
 * or token with the fixed strings in this companion object. Login stores the uid in sCurrentUID
 * and in shared preferences. Profile and loyalty calls read sCurrentUID, and release-calendar
 * calls reload it from preferences, so a login call must come first to get persona-specific data.
 * Results are typed Any?: a model object, an error Response built by errorResponse, or null.
 * JSON-backed results are parsed with Moshi from asset files, and an IOException is logged and
 * turned into null.
 */
package com.pelvarel.mobileapp.webservice.mock

import android.content.Context
import com.pelvarel.mobileapp.core.utils.FileUtils
import com.pelvarel.mobileapp.webservice.models.ActivationStatusWS
import com.pelvarel.mobileapp.webservice.models.AuthWS
import com.pelvarel.mobileapp.webservice.models.AutoLoginStatusWS
import com.pelvarel.mobileapp.webservice.models.ErrorWS
import com.pelvarel.mobileapp.webservice.models.LoyaltyInfoWS
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.models.ReleaseListWS
import com.pelvarel.mobileapp.webservice.models.UserWS
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.util.Date

class MockUserResponse : MockResponse() {
    companion object {
        /**
         * Set to true by every successful mock login through getAuthSuccess; nothing in this
         * object sets it back to false.
         */
        var IS_LOGGED_IN_MOCK = false

        /*** Mock login UIDs ***/
        var USER_SUCCESS_EMAIL = "success.user@mail.example"
        var USER_SUCCESS_EMAIL2 = "success.user.two@mail.example"
        var USER_FAILURE_EMAIL = "failure.user@mail.example"
        /**
         * Each of these uids fails login through getErrorApiFailure, with the code given for it in
         * generateAuthResponse.
         */
        var USER_FAILURE_MIN_LENGTH = "42002@fl.eu"
        var USER_FAILURE_MAX_LENGTH = "42003@fl.eu"
        var USER_FAILURE_REG_EXP = "42006@fleu.com"
        var USER_FAILURE_NOT_ACTIVATED = "42013@fl.eu"
        /**
         * Used as the access token, the refresh token and the session id written to preferences on
         * a successful login.
         */
        private val FAKE_AUTH_TOKEN = "fakeAuthToken"

        /*** Activation Tokens ***/
        var GOOD_ACTIVATION_TOKEN = "valid_token"
        /**
         * Tokens are matched exactly and case-sensitively; a token not listed here gets the
         * invalid-token result.
         */
        var EXPIRED_ACTIVATION_TOKEN = "expired_token"
        var INVALID_ACTIVATION_TOKEN = "invalid_token"
        var USED_ACTIVATION_TOKEN = "used_token"
        var API_FAILURE_ACTIVATION_TOKEN = "api_failure"
        var MIN_LENGTH_FAILURE_ACTIVATION_TOKEN = "min_length_failure_token"
        var MAX_LENGTH_FAILURE_ACTIVATION_TOKEN = "max_length_failure_token"
        var REG_EXP_FAILURE_ACTIVATION_TOKEN = "reg_exp_failure_token"

        var USER_ERROR_MESSAGE_INVALID_EMAIL = "That email does not exist"
        var USER_ERROR_MESSAGE_FAILED_ATTEMPT = "First failed attempt"
        var USER_ERROR_MESSAGE_ACTIVATION_INVALID = "tokenInvalid"
        var USER_ERROR_MESSAGE_ACTIVATION_EXPIRED = "tokenExpired"
        var USER_ERROR_MESSAGE_ACTIVATION_USED = "userActivated"
        var USER_ERROR_MESSAGE_API_FAILURE = "API Failure"
        var USER_SUCCESS_MESSAGE_API_SUCCESS = "API Success"
        var USER_ERROR_MESSAGE_NOT_ACTIVATED = "Account is not activated yet"
        /**
         * Every loyalty persona below logs in successfully. generateGetUserResponse then maps most
         * of them to their own profile asset.
         */
        val USER_NON_VIP = "loyalty.non.vip@fl.com"
        val USER_VIP = "loyalty.vip@fl.com"
        val USER_FLX = "loyalty.flx@fl.com"
        val USER_NON_FLX = "loyalty.non.flx@fl.com"
        val USER_NON_FLX_W_VIP = "loyalty.non.flx.w.vip@fl.com"
        val USER_VIP_HAVE_SPENT = "loyalty.vip.spent@fl.com"
        val USER_VIP_SPENT_MORE = "loyalty.vip.spent.more@fl.com"
        val USER_VIP_PLATINUM = "loyalty.vip.platinum@fl.com"
        val USER_VIP_PLATINUM_HAVE_SPENT = "loyalty.vip.platinum.spent@fl.com"
        val USER_VIP_PLATINUM_SPENT_MORE = "loyalty.vip.platinum.spent.more@fl.com"
        val USER_VIP_PLATINUM_MAINTAIN = "loyalty.vip.platinum.maintain@fl.com"
        /**
         * These two log in successfully but have no profile asset of their own, so
         * generateGetUserResponse serves account_info_non_vip.json for them.
         */
        val USER_RELEASE_CALENDAR_HAS_RESERVE = "has.reserve@fl.com"
        val USER_RELEASE_CALENDAR_NO_RESERVE = "no.reserve@fl.com"

        /**
         * Success, expired, used and invalid activation results are all 200-style
         * ActivationStatusWS objects with only the first field set. Only the API-failure, length
         * and pattern tokens produce an error Response.
         */
        private fun getActivationSuccess(): ActivationStatusWS {
            return ActivationStatusWS("Success", null, null, null, null, null, null)
        }

        /**
         * Side effects come before the return: the fake token and session id go to preferences,
         * and IS_LOGGED_IN_MOCK is set. The stored expiry is now plus 1000*60*10 = 600,000 ms,
         * which is ten minutes. The OAuthWS inside the returned AuthWS is blank (empty strings and
         * zeros), so the usable token exists only in preferences.
         */
        private fun getAuthSuccess(context: Context): AuthWS {
            WebServiceSharedPrefManager(context).setAuthToken(OAuthWS(FAKE_AUTH_TOKEN,
                    FAKE_AUTH_TOKEN,
                "bear",
                100000L,
                "basic",
                Date().time,
                true,
                (Date().time + (1000 * 60 * 10))))
            // A second manager instance over the same context; both writes go to the same
            // preferences.
            WebServiceSharedPrefManager(context).setSessionId(FAKE_AUTH_TOKEN)
            IS_LOGGED_IN_MOCK = true
            return AuthWS(true,
                    false,
                    OAuthWS("",
                            "",
                            "",
                            0,
                            "",
                            0,
                            true,
                            0),
                    true,
                    0,
                    "")
        }
        /**
         * Returns a 400 with the failed-attempt message, unlike getErrorFailedAttempt, which also
         * fills the detail fields of ErrorWS.
         */
        private fun getAutoLoginFailure(): Response<*> {
            return errorResponse(400, ErrorWS(USER_ERROR_MESSAGE_FAILED_ATTEMPT,
                "API FAILURE",
                "Subject",
                "Subject Type",
                "Type",
                400))
        }

        /**
         * Returns placeholder token values with 1000 in each numeric field. It touches neither
         * preferences nor IS_LOGGED_IN_MOCK.
         */
        private fun getAutoLoginSuccess(): AutoLoginStatusWS {
            return AutoLoginStatusWS("message",
                "type", true,false,
                OAuthWS("accessToken",
                "refreshToken",
                "tokenType",
                1000,
                "scope",
                1000,
                true,
                1000))
        }

        /**
         * Shared builder for coded failures. The HTTP status is always 400, and the code goes into
         * the last ErrorWS field. For example, (null, 42002) gives a 400 with no message and code
         * 42002.
         */
        private fun getErrorApiFailure(message: String?, code: Int?): Response<*> {
            return errorResponse(400, ErrorWS(message, null, null, null, null, code))
        }

        /**
         * Same shape as getErrorFailedAttempt, with code 0 and the API-failure message.
         */
        private fun getErrorApiFailureActivation(): Response<*> {
            return errorResponse(400, ErrorWS(USER_ERROR_MESSAGE_API_FAILURE,
                null,
                null,
                null,
                null,
                0))
        }

        private fun getErrorExpiredActivation(): ActivationStatusWS {
            return ActivationStatusWS(USER_ERROR_MESSAGE_ACTIVATION_EXPIRED, null, null, null, null, null, null)
        }

        private fun getErrorFailedAttempt(): Response<*> {
            return errorResponse(400, ErrorWS(USER_ERROR_MESSAGE_FAILED_ATTEMPT,
                null,
                null,
                null,
                null,
                0))
        }

        private fun getErrorInvalidActivation(): ActivationStatusWS {
            return ActivationStatusWS(USER_ERROR_MESSAGE_ACTIVATION_INVALID, null, null, null, null, null, null)
        }

        private fun getErrorInvalidEmail(): Response<*> {
            return errorResponse(400, ErrorWS(USER_ERROR_MESSAGE_INVALID_EMAIL,
                null,
                null,
                null,
                null,
                0))
        }

        private fun getErrorUsedActivation(): ActivationStatusWS {
            return ActivationStatusWS(USER_ERROR_MESSAGE_ACTIVATION_USED, null, null, null, null, null, null)
        }

        /**
         * An if/else chain of exact equality checks. For example, "abc" matches nothing and falls
         * through to the invalid-token result at the end, the same as INVALID_ACTIVATION_TOKEN.
         */
        internal fun generateActivationResponse(activationToken: String): Any? {
            if (activationToken == GOOD_ACTIVATION_TOKEN) {
                return getActivationSuccess()
            } else if (activationToken == EXPIRED_ACTIVATION_TOKEN) {
                return getErrorExpiredActivation()
            } else if (activationToken == USED_ACTIVATION_TOKEN) {
                return getErrorUsedActivation()
            } else if (activationToken == INVALID_ACTIVATION_TOKEN) {
                return getErrorInvalidActivation()
            }else if(activationToken==API_FAILURE_ACTIVATION_TOKEN) {
                return getErrorApiFailureActivation()
            }else if(activationToken==MIN_LENGTH_FAILURE_ACTIVATION_TOKEN){
                return getErrorApiFailure(null,42002)
            }else if(activationToken==MAX_LENGTH_FAILURE_ACTIVATION_TOKEN){
                return getErrorApiFailure(null,42003)
            }else if(activationToken==REG_EXP_FAILURE_ACTIVATION_TOKEN){
                return getErrorApiFailure(null,42006)
            }
            return getErrorInvalidActivation()
        }
        /**
         * Process-wide current user shared by all generators. generateAuthResponse sets it,
         * generateGetUserResponse defaults it, and both release-calendar methods overwrite it from
         * preferences.
         */
        var sCurrentUID: String? = null
        internal fun generateAuthResponse(uid: String, context: Context): Any? {
            // The uid is stored before any matching, so a failing or unknown uid still becomes the
            // current user. A later profile call for that uid then falls back to the default
            // asset.
            sCurrentUID = uid
            WebServiceSharedPrefManager(context).setSCurrentUID(sCurrentUID)
            // Every persona in this list gets the same login success; the persona only matters
            // later, when profile, loyalty or calendar data is chosen.
            if (uid == USER_SUCCESS_EMAIL
                    || uid == USER_NON_VIP
                    || uid == USER_VIP
                    || uid == USER_FLX
                    || uid == USER_NON_FLX
                    || uid == USER_NON_FLX_W_VIP
                    || uid == USER_VIP_HAVE_SPENT
                    || uid == USER_VIP_SPENT_MORE
                    || uid == USER_VIP_PLATINUM
                    || uid == USER_VIP_PLATINUM_HAVE_SPENT
                    || uid == USER_VIP_PLATINUM_SPENT_MORE
                    || uid == USER_VIP_PLATINUM_MAINTAIN
                    || uid == USER_RELEASE_CALENDAR_HAS_RESERVE
                    || uid == USER_RELEASE_CALENDAR_NO_RESERVE) {
                return getAuthSuccess(context)
            } else if (uid == USER_SUCCESS_EMAIL2) {
                // Same result as the first branch. This uid has no profile mapping, so it later
                // receives the non-VIP default profile.
                return getAuthSuccess(context)
            } else if (uid == USER_FAILURE_EMAIL) {
                return getErrorFailedAttempt()
            }else if (uid == USER_FAILURE_MIN_LENGTH) {
                return getErrorApiFailure(null,42002)
            }else if (uid == USER_FAILURE_MAX_LENGTH) {
                return getErrorApiFailure(null,42003)
            }else if (uid == USER_FAILURE_REG_EXP) {
                return getErrorApiFailure(null,42006)
            }else if (uid == USER_FAILURE_NOT_ACTIVATED) {
                return getErrorApiFailure(USER_ERROR_MESSAGE_NOT_ACTIVATED, 42013)
            }
            // An unknown uid gets the invalid-email error, but sCurrentUID and preferences still
            // hold it.
            return getErrorInvalidEmail()

        }

        /**
         * Only USER_FAILURE_EMAIL fails. Every other uid succeeds, including unknown ones, and
         * sCurrentUID is not updated here.
         */
        internal fun generateAutoLoginResponse(uid: String): Any? {
            if (uid == USER_FAILURE_EMAIL) {
                return getAutoLoginFailure()
            }
            return getAutoLoginSuccess()
        }

        /**
         * Only USER_SUCCESS_EMAIL succeeds, with a null result as the empty success value. All
         * other uids, the loyalty personas included, get the invalid-email error.
         */
        internal fun generateForgotPasswordResponse(uid: String): Any? {
            if (uid == USER_SUCCESS_EMAIL) {
                return null
            }
            return getErrorInvalidEmail()
        }

        internal fun generateGetUserResponse(): Any? {
            // Null until a login call runs or a previous call here sets the default.
            if(sCurrentUID != null) {

                // This comparison ignores case, while generateAuthResponse compares exactly. A
                // differently cased success email would fail login, but a value holding it would
                // still get the hard-coded profile here.
                if(sCurrentUID.equals(USER_SUCCESS_EMAIL,true)){
                    // Built inline for this one user, with no asset read.
                    return UserWS(null,
                            null,
                            0,
                            "1234567",
                            "fake",
                            "name",
                            "emailAddress@emailAddress.com",
                            "08/16/1992",
                            false,
                            0,
                            false,
                            "",
                            "",
                            null,
                            null,
                            null,
                            null,
                            "",
                            "",
                            "",
                            false,
                            null,
                            "userId",
                            "m",
                            "intershopId",
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            null)
                }

                try {
                    val moshi = Moshi
                            .Builder()
                            .build()
                    val jsonAdapter = moshi.adapter(UserWS::class.java)
                    // The default file also covers any uid not matched below, such as
                    // USER_SUCCESS_EMAIL2, the calendar personas or a failed-login uid.
                    var jsonFile = "account_info_non_vip.json"
                    if(sCurrentUID == USER_NON_VIP){
                        jsonFile = "account_info_non_vip.json"
                    }else if(sCurrentUID == USER_VIP){
                        jsonFile = "account_info_vip.json"
                    }else if(sCurrentUID == USER_FLX){
                        jsonFile = "account_info_flx.json"
                    }else if(sCurrentUID == USER_NON_FLX) {
                        jsonFile = "account_info_non_flx.json"
                    }else if(sCurrentUID == USER_NON_FLX_W_VIP) {
                        jsonFile = "account_info_non_flx_w_vip.json"
                    }else if(sCurrentUID == USER_VIP_HAVE_SPENT) {
                        jsonFile = "account_info_vip_have_spent.json"
                    }else if(sCurrentUID == USER_VIP_SPENT_MORE) {
                        jsonFile = "account_info_vip_spent_more.json"
                    }else if(sCurrentUID == USER_VIP_PLATINUM) {
                        jsonFile = "account_info_vip_platinum.json"
                    }else if(sCurrentUID == USER_VIP_PLATINUM_HAVE_SPENT) {
                        jsonFile = "account_info_vip_platinum_have_spent.json"
                    }else if(sCurrentUID == USER_VIP_PLATINUM_SPENT_MORE) {
                        jsonFile = "account_info_vip_platinum_spent_more.json"
                    }else if(sCurrentUID == USER_VIP_PLATINUM_MAINTAIN) {
                        jsonFile = "account_info_vip_platinum_maintain.json"
                    }
                    // An IOException from reading or parsing skips the return below, is logged,
                    // and the method ends by returning null.
                    val json = FileUtils.readJSONFromAssetsFolder(jsonFile)
                    // Moshi returns null here if the file holds a JSON null literal.
                    return jsonAdapter.fromJson(json)
                } catch (ex: IOException) {
                    Timber.e(ex.message)
                }
            } else {
                // No user signed in yet: default to the non-VIP mock user
                sCurrentUID =USER_NON_VIP
            }
            // Example: on the first call with no login, the uid is set to the non-VIP default but
            // null is returned. A second call then reads account_info_non_vip.json.
            return null

        }
        /**
         * Only USER_FLX gets data, parsed from loyalty-info.json. Every other known user gets
         * null, as does the case where no user is set. Unlike generateGetUserResponse, this method
         * does not default sCurrentUID.
         */
        internal fun generateLoyaltyResponse(): Any? {
            if(sCurrentUID != null) {
                var user: LoyaltyInfoWS? = null
                try {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(LoyaltyInfoWS::class.java)
                    if(sCurrentUID == USER_FLX){
                        val json = FileUtils.readJSONFromAssetsFolder("loyalty-info.json")
                        user = jsonAdapter.fromJson(json)
                    }
                } catch (ex: IOException) {
                    Timber.e(ex.message)
                    user = null
                }
                return user
            }
            return null

        }

        internal fun generateReleaseCalendarResponseBasedOnUser(context: Context): Any? {
            // Reloads the uid from shared preferences, which outlive the process, and overwrites
            // the in-memory value even when a different user was set since the last login.
            sCurrentUID = WebServiceSharedPrefManager(context).getSCurrentUID()
            var releases: ReleaseListWS? = null
            if (sCurrentUID == null) {
                // An empty string matches no constant, so the when below picks the general
                // calendar file.
                sCurrentUID = ""
            }

            try {
                val moshi = Moshi
                        .Builder()
                        .build()
                val jsonAdapter = moshi.adapter(ReleaseListWS::class.java)

                // Example: the has-reserve persona gets the has-reserve file, the no-reserve
                // persona gets the no-reserve file, and every other uid gets
                // release_calendar.json.
                val jsonFile = when (sCurrentUID) {
                    USER_RELEASE_CALENDAR_NO_RESERVE -> "release_calendar_signed_in_no_reserve.json"
                    USER_RELEASE_CALENDAR_HAS_RESERVE -> "release_calendar_signed_in_has_reserve.json"
                    else -> "release_calendar.json"
                }

                val json = FileUtils.readJSONFromAssetsFolder(jsonFile)

                // On an IOException, releases is reset to null and the error is logged instead of
                // thrown.
                releases = jsonAdapter.fromJson(json)
            } catch (ex: IOException) {
                Timber.e(ex.message)
                releases = null
            }

            return releases
        }

        /**
         * Public, unlike the other generators, but the same shape as
         * generateForgotPasswordResponse: null for USER_SUCCESS_EMAIL and the invalid-email error
         * for anyone else.
         */
        fun generateUserCatalogResponse(email: String): Any? {
            if (email == USER_SUCCESS_EMAIL) {
                return null
            }
            return getErrorInvalidEmail()
        }

        /**
         * Overload for a single product. It returns the awarded file only when both the product id
         * and the has-reserve persona match exactly. The has-reserve persona with any other
         * product, and the no-reserve persona with every product, get the general
         * release_calendar.json.
         */
        internal fun generateReleaseCalendarResponseBasedOnUser(context: Context, productId: String): Any? {
            sCurrentUID = WebServiceSharedPrefManager(context).getSCurrentUID()
            var releases: ReleaseListWS? = null
            if (sCurrentUID == null) {
                sCurrentUID = ""
            }

            try {
                val moshi = Moshi
                        .Builder()
                        .build()
                val jsonAdapter = moshi.adapter(ReleaseListWS::class.java)

                // A when with no subject, so both conditions are checked together. The uid was
                // already made non-null above.
                val jsonFile = when {
                    productId == "5c6dd13bd86de421782aa5c0" && sCurrentUID ==
                            USER_RELEASE_CALENDAR_HAS_RESERVE -> "get_release_calendar_by_id_awarded_successfully.json"
                    else -> "release_calendar.json"
                }

                val json = FileUtils.readJSONFromAssetsFolder(jsonFile)

                releases = jsonAdapter.fromJson(json)
            } catch (ex: IOException) {
                Timber.e(ex.message)
                releases = null
            }

            // Null after a logged IOException; otherwise the parsed list, or null if the file held
            // a JSON null.
            return releases
        }
    }
}
