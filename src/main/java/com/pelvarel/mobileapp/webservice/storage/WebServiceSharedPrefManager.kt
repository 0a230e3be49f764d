/*
 * Keeps web-service session, account and app-state values in a private SharedPreferences file, or
 * in a MockSharedPreferences instance when ManifestUtils reports a unit test. Session id, CSRF
 * token, zgwid, GUID, refresh token, mock UID and the OAuth token (serialized to JSON) are
 * encrypted with EncryptionUtils on write and decrypted on read. The other values are stored as
 * given, except the user email, which is stored as an MD5 hash. The resource id is kept apart in
 * the SecurePreferences store with keystore encryption. deleteAuthToken clears the login-related
 * keys and keeps launch, kill-switch and config flags, while setBaseUrl wipes the whole file
 * through reset, so callers must set the base URL before storing anything else.
 */
package com.pelvarel.mobileapp.webservice.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.pelvarel.mobileapp.core.utils.HashingUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.webservice.models.OAuthWS
import com.pelvarel.mobileapp.webservice.utils.EncryptionUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.adorsys.android.securestoragelibrary.KeystoreTool
import de.adorsys.android.securestoragelibrary.SecurePreferences
import de.adorsys.android.securestoragelibrary.SecureStorageException

@SuppressLint("ApplySharedPref")
class WebServiceSharedPrefManager(private val context: Context) {

    companion object {
        /**
         * Values are looked up by these strings, not by the constant names, so renaming a constant
         * is harmless but changing a string (such as "getCardCount") leaves previously saved
         * values unreachable.
         */
        private const val WEBSERVICE_SP_DATA = "webservice_sp_data"
        private const val SESSION_ID = "SessionId"
        private const val CSRF_TOKEN = "CsrfToken"
        private const val GUID = "Guid"
        private const val INSTANCE_ID = "InstanceId"
        private const val REFRESH_TOKEN = "RefreshToken"
        private const val AUTH_TOKEN = "AuthToken"
        private const val BASE_URL = "BaseURL"
        private const val DATE_WHEN_APP_LAUNCHED = "DateWhenAppLaunched"
        private const val IS_APP_WENT_BACKGROUND = "IsAppWentBackground"
        private const val REQUIRED_VERSION = "RequiredVersion"
        private const val RESOURCE_ID = "resourceId"
        /**
         * These two keys are public so that code outside this class can refer to the mock flag and
         * mock UID entries directly.
         */
        const val IS_MOCK = "IsMock"
        const val CURRENT_MOCK_UID = "CURRENT_MOCK_UID"
        private const val IS_KILL_SWITCH_RECOMMEND_TRIGGERED = "IsKillSwitchRecommendTriggered"
        private const val IS_KILL_SWITCH_REQUIRED_TRIGGERED = "IsKillSwitchRequiredTriggered"
        private const val IS_MOBILE_CONFIG_SSO_ENABLE_TRIGGERED = "IsMobileConfigSSOEnableTriggered"
        private const val IS_MOBILE_CONFIG_FLX_ENABLE_TRIGGERED = "IsMobileConfigFLXEnableTriggered"
        private const val IS_URBAN_AIRSHIP_PROD_TRIGGERED = "IsUrbanAirshipSetToProdTriggered"

        private const val IS_IDENTITY_CORE_SESSION_ENABLED = "IsIdentityCoreSessionEnabled"

        //Account
        private const val LOYALTY = "loyalty"
        private const val VIP = "vip"
        private const val MY_STORE = "myStore"
        private const val NA_LAUNCH_RESERVATION = "nALaunchReservation"
        private const val SSO = "sso"
        private const val FLX = "flx"
        private const val GET_CART_COUNT = "getCardCount"
        private const val TWILIO_FACTOR = "twilioFactor"
        private const val FLX_NUMBER = "flxNumber"

        private const val UA_CHANNEL_ID = "uaChannelId"
        private const val MD5_USER_EMAIL = "md5UserEmail"
        private const val IS_FIRST_LAUNCHED = "isFirstLaunched"

        //Auth
        private const val REDIRECT_URL = "redirectUrl"
        private const val CUSTOMER_ID = "customerID"
        private const val CROWDTWIST_ID = "crowdTwistId"
        private const val PREFERRED_STORE_ID = "preferredStoreId"
        private const val CCORE_CUSTOMER_ID = "cCoreCustomerID"
        private const val QUEUE_IT_INFO = "queueIt_info"
        private const val FASTLY_WAITING_ROOM = "fastlyWaitingRoom"

        private const val X_ZGWID = "zgwid"
    }

    /**
     * Chosen once at construction; all accessors below go through this instance, so under unit
     * tests nothing reaches the real file named by WEBSERVICE_SP_DATA.
     */
    private var pref: SharedPreferences = if (ManifestUtils.isUnitTest(context)) {
        MockSharedPreferences()
    } else {
        context.getSharedPreferences(WEBSERVICE_SP_DATA, Context.MODE_PRIVATE)
    }

    /**
     * When no base URL has been stored, the value comes from ManifestUtils.getBaseURL, so the
     * result changes as soon as setBaseUrl writes one.
     */
    fun getBaseUrl() = pref.getString(BASE_URL, ManifestUtils.getBaseURL(context))

    /**
     * reset() clears the entire preference file first, including tokens and flags, and the new URL
     * is put afterwards; both edits are applied in this order, so the base URL is the only key
     * that remains in this file.
     */
    fun setBaseUrl(baseURL: String?) {
        pref.let {
            reset()
            it.edit().putString(BASE_URL, baseURL).apply()
        }
    }

    /**
     * Returns null when no session id is stored; otherwise the stored ciphertext is passed to
     * EncryptionUtils.decryptOrNull.
     */
    fun getSessionId() =
        pref.getString(SESSION_ID, null)?.let { EncryptionUtils.decryptOrNull(context, it) }

    /**
     * A null argument writes nothing and leaves any existing session id in place; removal happens
     * only through deleteAuthToken or reset.
     */
    fun setSessionId(sessionId: String?) {
        pref.let {
            val edit = it.edit()
            sessionId?.let { sessionIdNotNull ->
                edit.putString(
                    SESSION_ID,
                    EncryptionUtils.encrypt(context, sessionIdNotNull)
                ).apply()
            }
        }
    }

    fun setZgwid(zgwidKey: String?) {
        pref.let {
            val edit = it.edit()
            zgwidKey?.let { zgwidKeyNotNull ->
                edit.putString(
                    X_ZGWID,
                    EncryptionUtils.encrypt(context, zgwidKeyNotNull)
                ).apply()
            }
        }
    }

    fun getZgwid() =
        pref.getString(X_ZGWID, null)
            ?.let { EncryptionUtils.decryptOrNull(context, it) }


    /**
     * Returns null when no GUID entry exists; otherwise the result of decrypting the stored value.
     */
    fun getGuid() = pref.getString(GUID, null)?.let {
        if(!isAuthenticated() && it==null) {
            null
        } else {
            EncryptionUtils.decryptOrNull(context, it)
        }
    }

    fun setGuid(guidKey: String?) {
        pref.let {
            val edit = it.edit()
            guidKey?.let { guidKeyNotNull ->
                edit.putString(GUID, EncryptionUtils.encrypt(context, guidKeyNotNull)).apply()
            }
        }
    }

    fun getInstanceID() = pref.getString(INSTANCE_ID, null)

    /**
     * Android treats putString with a null value as a removal, so passing null here deletes the
     * entry, unlike the encrypted setters, which ignore null.
     */
    fun setInstanceID(instanceID: String?) {
        pref.let { it.edit().putString(INSTANCE_ID, instanceID).apply() }
    }

    fun getChannelID() = pref.getString(UA_CHANNEL_ID, null)

    fun setChannelID(channelIDKey: String?) {
        pref.let { it.edit().putString(UA_CHANNEL_ID, channelIDKey).apply() }
    }

    fun getMd5UserEmail() = pref.getString(MD5_USER_EMAIL, null)

    fun setMD5UserEmail(userEmailParam: String) {
        if (userEmailParam.isNotNullOrBlank()) {
            pref.let {
                val userEmail = userEmailParam.lowercase().trim()
                val edit = it.edit()
                edit.putString(MD5_USER_EMAIL, HashingUtils.getMD5HashFromString(userEmail)).apply()
            }
        }
    }

    fun setCsrfToken(csrfTokenKey: String?) {
        pref.let {
            csrfTokenKey?.let { csrfTokenKeyNotNull ->
                val edit = it.edit()
                edit.putString(
                    CSRF_TOKEN,
                    EncryptionUtils.encrypt(context, csrfTokenKeyNotNull)
                ).apply()
            }
        }
    }

    /**
     * SecurePreferences writes the value outside pref, so reset() does not clear it; a null
     * argument writes nothing, and any exception is logged to Crashlytics instead of being thrown.
     */
    fun setResourceId(resourceIDKey: String?) {
        try {
            pref.let {
                resourceIDKey?.let { resourceIDKeyNotNull ->
                    SecurePreferences.setValue(context, RESOURCE_ID, resourceIDKeyNotNull)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("Cannot save resource id by SecurePreferences: ${e.message}")
        }
    }

    /**
     * Reads the encrypted entry from the "SecurePreferences" file (mode 0 is MODE_PRIVATE) and
     * decrypts it with KeystoreTool, returning null for a missing or empty entry.
     */
    fun getResourceId() = try {
        val appContext = context.applicationContext
        val securePreferences = appContext.getSharedPreferences("SecurePreferences", 0)
        val encryptedValueFromSecurePreferences = securePreferences.getString(RESOURCE_ID, null)
        var valueFromSecurePreferences: String? = null
        try {
            // A SecureStorageException during decryption is dropped and leaves the result null;
            // any other exception reaches the outer catch, is logged to Crashlytics and also
            // yields null.
            if (!TextUtils.isEmpty(encryptedValueFromSecurePreferences)) {
                valueFromSecurePreferences = KeystoreTool.decryptMessage(
                    appContext,
                    encryptedValueFromSecurePreferences
                )
            }
        } catch (e: SecureStorageException) {
        }

        valueFromSecurePreferences
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().log("Cannot get resource id by SecurePreferences: ${exception.message}")
        null
    }

    /**
     * A null token leaves the stored one unchanged; the !! means a null from OAuthWS.toJson throws
     * NullPointerException instead of storing nothing.
     */
    fun setAuthToken(oAuthWS: OAuthWS?) {
        oAuthWS?.let {
            val jsonOatuth = OAuthWS.toJson(oAuthWS)
            pref.edit()
                .putString(AUTH_TOKEN, EncryptionUtils.encrypt(context, jsonOatuth!!)).apply()
        }
    }

    fun setRefreshToken(refreshTokenKey: String?) {
        pref.let {
            refreshTokenKey?.let { refreshTokenKeyNotNull ->
                val edit = it.edit()
                edit.putString(
                    REFRESH_TOKEN,
                    EncryptionUtils.encrypt(context, refreshTokenKeyNotNull)
                ).apply()
            }

        }
    }

    /**
     * The resource id entry is removed from the "SecurePreferences" file directly, because pref
     * does not hold it.
     */
    fun deleteAuthToken() {
        context.applicationContext.getSharedPreferences("SecurePreferences", 0).edit()
            .remove(RESOURCE_ID).apply()
        pref.let {
            // All removals are batched in one editor and applied together. Base URL, instance and
            // channel ids, launch date, loyalty, my-store, SSO, cart-count, queue and waiting-room
            // entries and all kill-switch and config flags are not in this list and survive.
            with(it.edit()) {
                remove(AUTH_TOKEN)
                remove(REFRESH_TOKEN)
                remove(CSRF_TOKEN)
                remove(SESSION_ID)
                remove(X_ZGWID)
                remove(GUID)
                remove(MD5_USER_EMAIL)
                remove(VIP)
                remove(FLX)
                remove(FLX_NUMBER)
                remove(CURRENT_MOCK_UID)
                remove(REDIRECT_URL)
                remove(CUSTOMER_ID)
                remove(CROWDTWIST_ID)
                remove(PREFERRED_STORE_ID)
                remove(CCORE_CUSTOMER_ID)
                remove(TWILIO_FACTOR)

                apply()
            }
        }
    }

    /**
     * The stored launch date is returned when present; otherwise the current time from TimeUtils
     * is returned without being saved, so two reads with nothing stored can give different values.
     */
    fun getDateWhenAppLaunched() = pref.getString(
        DATE_WHEN_APP_LAUNCHED,
        TimeUtils.getCurrentDateTime()
    ) ?: TimeUtils.getCurrentDateTime()

    fun setDateWhenAppLaunched(currentTimeWhenAppLaunched: String) {
        pref.let {
            val edit = it.edit()
            edit.putString(DATE_WHEN_APP_LAUNCHED, currentTimeWhenAppLaunched).apply()
            edit.apply()
        }
    }

    fun isAppWentBackground() = pref.getBoolean(IS_APP_WENT_BACKGROUND, false)

    fun isFirstLaunched() = pref.getBoolean(IS_FIRST_LAUNCHED, false)

    fun setFirstLaunched(isFirstLaunched: Boolean) =
        pref.edit().putBoolean(IS_FIRST_LAUNCHED, isFirstLaunched).apply()

    fun setAppWentBackground(isAppWentBackground: Boolean) =
        pref.edit().putBoolean(IS_APP_WENT_BACKGROUND, isAppWentBackground).apply()

    fun getCsrfToken() =
        pref.getString(CSRF_TOKEN, null)?.let { EncryptionUtils.decryptOrNull(context, it) }

    fun getRefreshToken() =
        pref.getString(REFRESH_TOKEN, null)
            ?.let { EncryptionUtils.decryptOrNull(context, it) }

    /**
     * Decrypts the stored JSON and hands it to OAuthWS.fromJson; with no entry stored, fromJson
     * receives null.
     */
    fun getAuthToken(): OAuthWS? {
        val encryptedAuthToken = pref.getString(AUTH_TOKEN, null)
        val authToken =
            encryptedAuthToken?.let { EncryptionUtils.decryptOrNull(context, it) }
        return OAuthWS.fromJson(authToken)
    }

    /**
     * Each call reads, decrypts and parses the stored auth token again; the result is true only
     * when OAuthWS.fromJson produces an object.
     */
    fun isAuthenticated() = getAuthToken() != null

    fun setRequiredVersion(requiredVersion: String?) {
        pref.let { it.edit().putString(REQUIRED_VERSION, requiredVersion).apply() }
    }

    fun getRequiredVersion() = pref.getString(REQUIRED_VERSION, null)

    fun setMock(isMock: Boolean) = pref.edit().putBoolean(IS_MOCK, isMock).apply()

    fun isMock() = pref.getBoolean(IS_MOCK, false)

    /**
     * Stored under the public CURRENT_MOCK_UID key and encrypted like the session values; a null
     * argument writes nothing, and deleteAuthToken removes the entry.
     */
    fun setSCurrentUID(currentUID: String?) {
        pref.let {
            currentUID?.let { currentUIDNotNull ->
                val edit = it.edit()
                edit.putString(
                    CURRENT_MOCK_UID,
                    EncryptionUtils.encrypt(context, currentUIDNotNull)
                ).apply()
            }
        }
    }

    fun getSCurrentUID() =
        pref.getString(CURRENT_MOCK_UID, null)
            ?.let { EncryptionUtils.decryptOrNull(context, it) }

    /**
     * The kill-switch, mobile-config, push and identity-core flags below all default to false, are
     * not touched by deleteAuthToken and are cleared only by reset().
     */
    fun setKillSwitchRecommendTriggered(isKillSwitchRecommendTriggered: Boolean) =
        pref.edit()
            .putBoolean(IS_KILL_SWITCH_RECOMMEND_TRIGGERED, isKillSwitchRecommendTriggered).apply()

    fun isKillSwitchRecommendTriggered() =
        pref.getBoolean(IS_KILL_SWITCH_RECOMMEND_TRIGGERED, false)

    fun setKillSwitchRequiredTriggered(isKillSwitchRequiredTriggered: Boolean) =
        pref.edit()
            .putBoolean(IS_KILL_SWITCH_REQUIRED_TRIGGERED, isKillSwitchRequiredTriggered).apply()

    fun isKillSwitchRequiredTriggered() =
        pref.getBoolean(IS_KILL_SWITCH_REQUIRED_TRIGGERED, false)

    fun setMobileConfigSSOEnableTriggered(isMobileConfigSSOEnableTriggered: Boolean) =
        pref.edit().putBoolean(IS_MOBILE_CONFIG_SSO_ENABLE_TRIGGERED, isMobileConfigSSOEnableTriggered).apply()

    fun isMobileConfigSSOEnableTriggered() = pref.getBoolean(IS_MOBILE_CONFIG_SSO_ENABLE_TRIGGERED, false)

    fun setMobileConfigFLXEnableTriggered(isMobileConfigFLXEnableTriggered: Boolean) =
        pref.edit().putBoolean(IS_MOBILE_CONFIG_FLX_ENABLE_TRIGGERED, isMobileConfigFLXEnableTriggered).apply()

    fun isMobileConfigFLXEnableTriggered() = pref.getBoolean(IS_MOBILE_CONFIG_FLX_ENABLE_TRIGGERED, false)

    fun setUrbanAirshipSetToProdTriggered(isUrbanAirshipSetToProdTriggered: Boolean) =
        pref.edit().putBoolean(IS_URBAN_AIRSHIP_PROD_TRIGGERED, isUrbanAirshipSetToProdTriggered).apply()

    fun isUrbanAirshipSetToProdTriggered() = pref.getBoolean(IS_URBAN_AIRSHIP_PROD_TRIGGERED, false)

    fun setIdentityCoreSessionEnabled(isIdentityCoreSessionEnabled: Boolean) = pref.edit().putBoolean(IS_IDENTITY_CORE_SESSION_ENABLED, isIdentityCoreSessionEnabled).apply()

    fun isIdentityCoreSessionEnabled() = pref.getBoolean(IS_IDENTITY_CORE_SESSION_ENABLED, false)

    /**
     * Removes only the GUID, leaving the session id, tokens and the other login keys in place.
     */
    fun deleteGuid() {
        pref.let {
            with(it.edit()) {
                remove(GUID)
                apply()
            }
        }
    }

    /**
     * Checks only that an encrypted GUID entry exists, without decrypting it, so it is cheaper
     * than calling getGuid.
     */
    fun hasGuid(): Boolean = pref.getString(GUID, null) != null

    //Account
    fun setLoyalty(isLoyalty: Boolean) =
        pref.edit().putBoolean(LOYALTY, isLoyalty).apply()

    /**
     * Loyalty, my-store, reservation, SSO and cart-count flags survive deleteAuthToken, while VIP
     * and FLX are removed by it; all default to false.
     */
    fun isLoyalty() = pref.getBoolean(LOYALTY, false)

    fun setUserVIP(isVIP: Boolean) =
        pref.edit().putBoolean(VIP, isVIP).apply()

    fun isUserVIP() = pref.getBoolean(VIP, false)

    fun setUserFLX(isFLX: Boolean) =
        pref.edit().putBoolean(FLX, isFLX).apply()

    fun isUserFLX() = pref.getBoolean(FLX, false)

    fun setMyStore(isMyStore: Boolean) =
        pref.edit().putBoolean(MY_STORE, isMyStore).apply()

    fun isMyStore() = pref.getBoolean(MY_STORE, false)

    fun setNALaunchReservation(isNALaunchReservation: Boolean) =
        pref.edit().putBoolean(NA_LAUNCH_RESERVATION, isNALaunchReservation).apply()

    fun isNALaunchReservation() = pref.getBoolean(NA_LAUNCH_RESERVATION, false)

    fun setSSO(isSSO: Boolean) =
        pref.edit().putBoolean(SSO, isSSO).apply()

    fun isSSO() = pref.getBoolean(SSO, false)

    fun setGetCartCount(getCartCount: Boolean) =
        pref.edit().putBoolean(GET_CART_COUNT, getCartCount).apply()

    fun getGetCartCount() = pref.getBoolean(GET_CART_COUNT, false)

    fun setTwilioFactor(twilioFactor: String?) {
        pref.let { it.edit().putString(TWILIO_FACTOR, twilioFactor).apply() }
    }

    fun getTwilioFactor() = pref.getString(TWILIO_FACTOR, null)

    fun setUserFLXNumber(flxNumber: String?) {
        pref.let { it.edit().putString(FLX_NUMBER, flxNumber).apply() }
    }

    /**
     * Defaults to an empty string rather than null when no FLX number is stored.
     */
    fun getUserFLXNumber() = pref.getString(FLX_NUMBER, "")

    //Auth
    fun getRedirectUrl() = pref.getString(REDIRECT_URL, "")

    fun setRedirectUrl(redirectUrl: String?) { pref.let { it.edit().putString(REDIRECT_URL, redirectUrl).apply() } }

    /**
     * The redirect URL, customer, CrowdTwist, preferred-store and cCore getters all default to an
     * empty string, and all five keys are removed by deleteAuthToken.
     */
    fun getCustomerID() = pref.getString(CUSTOMER_ID, "")

    fun setCustomerID(customerID: String?) { pref.let { it.edit().putString(CUSTOMER_ID, customerID).apply() } }

    fun getCrowdTwistId() = pref.getString(CROWDTWIST_ID, "")

    fun setCrowdTwistId(crowdTwistId: String?) { pref.let { it.edit().putString(CROWDTWIST_ID, crowdTwistId).apply() } }

    fun getPreferredStoreId() = pref.getString(PREFERRED_STORE_ID, "")

    fun setPreferredStoreId(preferredStoreId: String?) { pref.let { it.edit().putString(PREFERRED_STORE_ID, preferredStoreId).apply() } }

    fun getCCoreCustomerID() = pref.getString(CCORE_CUSTOMER_ID, "")

    fun setCCoreCustomerID(cCoreCustomerID: String?) { pref.let { it.edit().putString(CCORE_CUSTOMER_ID, cCoreCustomerID).apply() } }

    /**
     * Queue and waiting-room values default to null, are stored as plain strings and survive
     * deleteAuthToken.
     */
    fun getQueueItList() = pref.getString(QUEUE_IT_INFO, null)

    fun setQueueItList(queueItList: String?) { pref.let { it.edit().putString(QUEUE_IT_INFO, queueItList).apply() } }

    fun getFastlyWaitingRoom() = pref.getString(FASTLY_WAITING_ROOM, null)

    fun setFastlyWaitingRoom(waitingRoom: String?) { pref.let { it.edit().putString(FASTLY_WAITING_ROOM, waitingRoom).apply() } }


    /*
     * Property forms of the accessors above, for the callers that read and write these values as
     * properties; each one goes through the accessor of the same name.
     */
    var isSSO: Boolean
        @JvmName("getIsSSOValue") get() = isSSO()
        @JvmName("setIsSSOValue") set(value) = setSSO(value)
    var isLoyalty: Boolean
        @JvmName("getIsLoyaltyValue") get() = isLoyalty()
        @JvmName("setIsLoyaltyValue") set(value) = setLoyalty(value)
    var isMyStore: Boolean
        @JvmName("getIsMyStoreValue") get() = isMyStore()
        @JvmName("setIsMyStoreValue") set(value) = setMyStore(value)
    var isUserVIP: Boolean
        @JvmName("getIsUserVIPValue") get() = isUserVIP()
        @JvmName("setIsUserVIPValue") set(value) = setUserVIP(value)
    var isUserFLX: Boolean
        @JvmName("getIsUserFLXValue") get() = isUserFLX()
        @JvmName("setIsUserFLXValue") set(value) = setUserFLX(value)
    var isIdentityCoreSessionEnabled: Boolean
        @JvmName("getIsIdentityCoreSessionEnabledValue") get() = isIdentityCoreSessionEnabled()
        @JvmName("setIsIdentityCoreSessionEnabledValue") set(value) = setIdentityCoreSessionEnabled(value)
    var firstLaunched: Boolean
        @JvmName("getFirstLaunchedValue") get() = isFirstLaunched()
        @JvmName("setFirstLaunchedValue") set(value) = setFirstLaunched(value)
    var appWentBackground: Boolean
        @JvmName("getAppWentBackgroundValue") get() = isAppWentBackground()
        @JvmName("setAppWentBackgroundValue") set(value) = setAppWentBackground(value)
    var getCartCount: Boolean
        @JvmName("getGetCartCountValue") get() = getGetCartCount()
        @JvmName("setGetCartCountValue") set(value) = setGetCartCount(value)
    /**
     * Read-only; writing the base URL goes through setBaseUrl, which also clears every other
     * stored value.
     */
    val baseUrl: String?
        @JvmName("getBaseUrlValue") get() = getBaseUrl()
    var guid: String?
        @JvmName("getGuidValue") get() = getGuid()
        @JvmName("setGuidValue") set(value) = setGuid(value)
    var sessionId: String?
        @JvmName("getSessionIdValue") get() = getSessionId()
        @JvmName("setSessionIdValue") set(value) = setSessionId(value)
    var authToken: OAuthWS?
        @JvmName("getAuthTokenValue") get() = getAuthToken()
        @JvmName("setAuthTokenValue") set(value) = setAuthToken(value)
    var refreshToken: String?
        @JvmName("getRefreshTokenValue") get() = getRefreshToken()
        @JvmName("setRefreshTokenValue") set(value) = setRefreshToken(value)
    var resourceId: String?
        @JvmName("getResourceIdValue") get() = getResourceId()
        @JvmName("setResourceIdValue") set(value) = setResourceId(value)
    var requiredVersion: String?
        @JvmName("getRequiredVersionValue") get() = getRequiredVersion()
        @JvmName("setRequiredVersionValue") set(value) = setRequiredVersion(value)
    /**
     * Non-null because getDateWhenAppLaunched falls back to the current time when nothing is
     * stored.
     */
    var dateWhenAppLaunched: String
        @JvmName("getDateWhenAppLaunchedValue") get() = getDateWhenAppLaunched()
        @JvmName("setDateWhenAppLaunchedValue") set(value) = setDateWhenAppLaunched(value)
    var channelID: String?
        @JvmName("getChannelIDValue") get() = getChannelID()
        @JvmName("setChannelIDValue") set(value) = setChannelID(value)
    val md5UserEmail: String?
        @JvmName("getMd5UserEmailValue") get() = getMd5UserEmail()
    var twilioFactor: String?
        @JvmName("getTwilioFactorValue") get() = getTwilioFactor()
        @JvmName("setTwilioFactorValue") set(value) = setTwilioFactor(value)
    var userFLXNumber: String?
        @JvmName("getUserFLXNumberValue") get() = getUserFLXNumber()
        @JvmName("setUserFLXNumberValue") set(value) = setUserFLXNumber(value)
    var redirectUrl: String?
        @JvmName("getRedirectUrlValue") get() = getRedirectUrl()
        @JvmName("setRedirectUrlValue") set(value) = setRedirectUrl(value)
    var customerID: String?
        @JvmName("getCustomerIDValue") get() = getCustomerID()
        @JvmName("setCustomerIDValue") set(value) = setCustomerID(value)
    var crowdTwistId: String?
        @JvmName("getCrowdTwistIdValue") get() = getCrowdTwistId()
        @JvmName("setCrowdTwistIdValue") set(value) = setCrowdTwistId(value)
    var preferredStoreId: String?
        @JvmName("getPreferredStoreIdValue") get() = getPreferredStoreId()
        @JvmName("setPreferredStoreIdValue") set(value) = setPreferredStoreId(value)
    var cCoreCustomerID: String?
        @JvmName("getCCoreCustomerIDValue") get() = getCCoreCustomerID()
        @JvmName("setCCoreCustomerIDValue") set(value) = setCCoreCustomerID(value)
    var queueItList: String?
        @JvmName("getQueueItListValue") get() = getQueueItList()
        @JvmName("setQueueItListValue") set(value) = setQueueItList(value)

    /**
     * Three separate edits, each applied on its own; a null argument skips only that value and
     * leaves its previous value stored.
     */
    fun setSessionIdAndCsrfToken(sessionId: String?, csrfToken: String?, zgwid: String?) {
        setSessionId(sessionId)
        setCsrfToken(csrfToken)
        setZgwid(zgwid)
    }

    /**
     * Clears only this preference file; the resource id held in the "SecurePreferences" file is
     * not affected.
     */
    fun reset() {
        pref.edit().clear().apply()
    }
}
