/*
 * Persists app flags, country lists, onboarding markers and a few timestamps in one private
 * SharedPreferences file named by PREF_NAME. Instance members share a single SharedPreferences
 * handle opened at construction and write with apply(), so each change is visible to readers at
 * once while the disk write runs in the background. The companion object offers typed getters and
 * setters for any string key; each opens the same file from a passed Context and writes with
 * commit(), which blocks and reports success. Because both paths use one file and the same public
 * key constants, a value saved through one path can be read through the other.
 */
package com.pelvarel.mobileapp.core.storage

import android.content.Context
import android.content.SharedPreferences
import com.pelvarel.mobileapp.core.utils.ManifestUtils

/**
 * This class manages the preferences for the App
 *
 * @property context context used to access the preferences
 *
 */
class PrefManager(private val context: Context) {

    // shared preferences backing this manager
    private val pref: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * This property helps to check whether the app is Prod or Ref
     *
     */
    var isProd: Boolean
        get() = pref.getBoolean(
            IS_PROD,
            !ManifestUtils.isDebug(context)
        )
        set(value) = pref.edit().putBoolean(IS_PROD, value).apply()

    /**
     * shared preference will return true/false if the App has shown welcome screen
     * for the first Time
     *
     */
    fun hasShownFirstTimeLaunch(): Boolean =
        pref.getBoolean(HAS_SHOWN_FIRST_TIME_LAUNCH, false)

    // Save firebase remote config "Selected Country" value to shared preference
    fun setSelectedCountryFireBaseRemoteConfig(selectedCountry: String) {
        // Stored as given, with no validation or trimming; a later call replaces the earlier
        // value, and it can be read back with getStringPreference under SELECTED_COUNTRY.
        pref.edit().putString(SELECTED_COUNTRY, selectedCountry).apply()
    }

    // Save firebase remote config "Build Type" value to shared preference
    fun setBuildTypeFireBaseRemoteConfig(buildType: String) {
        // No getter in this class reads BUILD_TYPE; getStringPreference with that key returns it
        // because both use the same file.
        pref.edit().putString(BUILD_TYPE, buildType).apply()
    }

    // Save firebase remote config "Loyalty" flag to shared preference
    fun setLoyaltyFeatureFireBaseRemoteConfig(flag: Boolean) {
        // Writes under FIREBASE_ENABLE_FLX, whose stored text is firebase_enable_flx; the separate
        // ENABLE_LOYALTY key is written only by setEnableLoyalty, so the two flags never overwrite
        // each other.
        pref.edit().putBoolean(FIREBASE_ENABLE_FLX, flag).apply()
    }

    fun setPrivacyUpdatesFirebaseRemoteConfig(flag: Boolean) {
        // The stored key text is firebase_privacy_updates. Its enable_ counterpart, written by
        // setEnablePrivacyUpdates, is an independent entry, so setting one leaves the other
        // unchanged.
        pref.edit().putBoolean(FIREBASE_ENABLE_PRIVACY_UPDATES, flag).apply()
    }

    fun setShopStoreInventoryFirebaseConfig(flag: Boolean) {
        // The constant is named for shop store inventory, but its stored text is
        // firebase_enable_shop_my_store; code that reads the raw string must use that exact text.
        pref.edit().putBoolean(FIREBASE_ENABLE_SHOP_STORE_INVENTORY, flag).apply()
    }

    /**
     * Set release calendar reduction config value in shared preference
     */
    fun setReleaseCalendarReductionFirebaseRemoteConfig(flag: Boolean) {
        // Like every instance setter, this uses apply(): the in-memory value changes before the
        // call returns, so a read right after sees it. The disk write finishes later, so a process
        // killed in between can lose the change.
        pref.edit().putBoolean(FIREBASE_ENABLE_RELEASE_CALENDAR_REDUCTION, flag).apply()
    }

    /**
     * This fun is used to set the SSO feature flag value to shared pref
     *
     * @param flag
     */
    fun setSSOFeatureFireBaseRemoteConfig(flag: Boolean) {
        // No getter for this key exists in the class; getBooleanPreference with
        // FIREBASE_ENABLE_SSO reads it, and the caller's default is used when the key was never
        // stored.
        pref.edit().putBoolean(FIREBASE_ENABLE_SSO, flag).apply()
    }

    /**
     * Set the sso native flag from firebase remote config
     *
     */
    fun setSSONativeFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Unlike its neighbours, this writes the enable_-prefixed ENABLE_SSO_NATIVE key, not a
        // firebase_ key, so it and setEnableSsoNative store the same entry and whichever runs last
        // decides the value.
        pref.edit().putBoolean(ENABLE_SSO_NATIVE, flag).apply()
    }

    /**
     * Set the online reservation flag from firebase remote config
     *
     */
    fun setOnlineReservationFirebaseRemoteConfig(flag: Boolean) {
        // The stored key text is firebase_online_reservation, without the enable_ part its
        // constant name carries.
        pref.edit().putBoolean(FIREBASE_ENABLE_ONLINE_RESERVATION, flag).apply()
    }

    /**
     * Set the Scan and Learn flag from firebase remote config
     *
     */
    fun setScanLearnFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Independent of ENABLE_SCAN_LEARN and of the scan-learn country list keys; each is its
        // own entry.
        pref.edit().putBoolean(FIREBASE_ENABLE_SCAN_LEARN, flag).apply()
    }

    fun setTtlFeatureFirebaseRemoteConfig(flag: Boolean) {
        // FIREBASE_ENABLE_TTL has no enable_ counterpart among the constants, so this method is
        // the only writer of that flag here.
        pref.edit().putBoolean(FIREBASE_ENABLE_TTL, flag).apply()
    }

    /**
     * Set the Klarna feature flag from firebase remote config
     *
     */
    fun setKlarnaFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Overwrites any earlier value; the Klarna flag written by setEnableKlarna is a separate
        // entry under ENABLE_KLARNA.
        pref.edit().putBoolean(FIREBASE_ENABLE_KLARNA, flag).apply()
    }

    /**
     * This fun is used to set the identity core session feature flag value to shared pref
     *
     * @param flag
     */
    fun setIdentityCoreSessionFirebaseRemoteConfig(flag: Boolean) {
        // The stored key text is firebase_identity_core_session; ENABLE_IDENTITY_CORE_SESSION is a
        // different entry.
        pref.edit().putBoolean(FIREBASE_ENABLE_IDENTITY_CORE_SESSION, flag).apply()
    }

    /**
     * Set the account login creation feature firebase remote config flag
     */
    fun setAccountCreationFeatureFirebaseRemoteConfig(flag: Boolean) {
        // No enable_ account-creation key exists among the constants, so this is the only writer
        // of this flag.
        pref.edit().putBoolean(FIREBASE_ENABLE_ACCOUNT_CREATION, flag).apply()
    }

    /**
     * Set the order tracking flag from firebase remote config
     *
     */
    fun setOrderTrackingFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Stored separately from ENABLE_ORDER_TRACKING, which setEnableOrderTracking writes.
        pref.edit().putBoolean(FIREBASE_ENABLE_ORDER_TRACKING, flag).apply()
    }

    /**
     * Set the order History flag from firebase remote config
     *
     */
    fun setOrderHistoryFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Stored separately from ENABLE_ORDER_HISTORY, which setEnableOrderHistory writes.
        pref.edit().putBoolean(FIREBASE_ENABLE_ORDER_HISTORY, flag).apply()
    }

    /**
     * Save whether the welcome screen has been shown for the first time
     *
     * @param isFirstTime
     */
    fun setShownFirstTimeLaunch(isFirstTime: Boolean) {
        // Passing false clears the marker, so hasShownFirstTimeLaunch returns false again, the
        // same result as when the key was never written.
        pref.edit().putBoolean(HAS_SHOWN_FIRST_TIME_LAUNCH, isFirstTime).apply()
    }

    /**
     * This fun is used to set the Google Pay feature flag value to shared pref
     *
     * @param flag
     */
    fun setGooglePayFeatureFirebaseRemoteConfig(flag: Boolean) {
        // The stored key text is firebase_enable_google_pay; setEnableGooglePay writes
        // enable_google_pay instead.
        pref.edit().putBoolean(FIREBASE_ENABLE_GOOGLEPAY, flag).apply()
    }

    /**
     * This fun is used to set the FLX native feature flag value to shared pref
     *
     * @param flag
     */
    fun setFLXNativeFeatureFirebaseRemoteConfig(flag: Boolean) {
        // FIREBASE_ENABLE_FLX_NATIVE is distinct from FIREBASE_ENABLE_FLX, which
        // setLoyaltyFeatureFireBaseRemoteConfig writes.
        pref.edit().putBoolean(FIREBASE_ENABLE_FLX_NATIVE, flag).apply()
    }

    /**
     * This fun is used to set the Home feature flag value to shared pref
     *
     * @param flag
     */
    fun setHomeFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_HOME; reading one never reflects a write to the other.
        pref.edit().putBoolean(FIREBASE_ENABLE_HOME, flag).apply()
    }

    /**
     * This fun is used to set the Recommendations feature flag value to shared pref
     *
     * @param flag
     */
    fun setRecommendationsFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_RECOMMENDATIONS, written by setEnableRecommendations.
        pref.edit().putBoolean(FIREBASE_ENABLE_RECOMMENDATIONS, flag).apply()
    }

    /**
     * Get launch Reservation onboarding shown once value
     *
     *
     */
    fun isLaunchReservationOnBoardingShown() =
        pref.getBoolean(IS_LAUNCH_RESERVATION_ONBOARDING_SHOWN, false)

    /**
     * Set the value of launch reservation onboarding shown once
     *
     *
     */
    fun setIsLaunchReservationOnBoardingAlreadyShown(value: Boolean) {
        // Paired with isLaunchReservationOnBoardingShown, which defaults to false, so the
        // onboarding counts as unseen until this stores true.
        pref.edit().putBoolean(IS_LAUNCH_RESERVATION_ONBOARDING_SHOWN, value).apply()
    }

    fun setTwilioFirebaseRemoteConfig(flag: Boolean) {
        // The stored key text is firebase_twilio; setEnableTwilio writes the separate
        // enable_twilio entry.
        pref.edit().putBoolean(FIREBASE_ENABLE_TWILIO, flag).apply()
    }

    /**
     * Save the policy agreement timestamp
     *
     */
    fun setPolicyAgreementTimestamp(timeTracked: Long) {
        // Stores the caller's Long unchanged with no unit enforced; no getter here reads it, but
        // getLongPreference with POLICY_AGREEMENT_TIMESTAMP returns it.
        pref.edit().putLong(POLICY_AGREEMENT_TIMESTAMP, timeTracked).apply()
    }

    fun setDCTCountries(dctCountries: String) {
        // The country list is kept as one String, not a set; whatever format the caller uses is
        // stored unchanged, and readers must parse it themselves.
        pref.edit().putString(DCT_NATIVE_COUNTRIES_ARRAY, dctCountries).apply()
    }

    fun setDCTFLXCountries(dctFLXCountries: String) {
        // Same single-String storage as setDCTCountries, under its own key.
        pref.edit().putString(DCT_FLX_COUNTRIES_ARRAY, dctFLXCountries).apply()
    }

    fun setDCTNativePDPCountries(dctNativePDPCountries: String) {
        // The parameter is non-null here, unlike the firebase_ country setters, so this method
        // cannot be used to remove the entry.
        pref.edit().putString(DCT_NATIVE_PDP_COUNTRIES_ARRAY, dctNativePDPCountries).apply()
    }

    fun setDCTScanLearnCountries(dctScanLearnCountries: String) {
        // Stored under DCT_SCAN_LEARN_COUNTRIES_ARRAY, separate from
        // FIREBASE_ENABLE_SCAN_LEARN_COUNTRIES.
        pref.edit().putString(DCT_SCAN_LEARN_COUNTRIES_ARRAY, dctScanLearnCountries).apply()
    }

    fun setLoqateCountries(loqateCountries: String) {
        // Despite the DCT_ prefix on its constant, this is the only writer of the loqate country
        // list under dct_loqate_countries_array.
        pref.edit().putString(DCT_LOQATE_COUNTRIES_ARRAY, loqateCountries).apply()
    }

    fun setDCTCountriesFirebaseConfig(storedCountries: String?) {
        // The parameter is nullable: passing null makes putString remove the key, so a later read
        // falls back to its default instead of returning stored text.
        pref.edit().putString(FIREBASE_ENABLE_DCT_COUNTRIES, storedCountries).apply()
    }

    fun setFLXCountriesFirebaseRemoteConfig(flxCountries: String?) {
        // The stored key text is firebase_flx_countries; null removes the entry as in
        // setDCTCountriesFirebaseConfig.
        pref.edit().putString(FIREBASE_ENABLE_FLX_COUNTRIES, flxCountries).apply()
    }

    fun setScanLearnCountriesFirebaseRemoteConfig(scanLearnCountries: String?) {
        // Null removes the entry rather than storing an empty value.
        pref.edit().putString(FIREBASE_ENABLE_SCAN_LEARN_COUNTRIES, scanLearnCountries).apply()
    }

    fun setCategoryCountriesFirebaseRemoteConfig(categoryCountries: String?) {
        // Only this method writes FIREBASE_ENABLE_CATEGORY_COUNTRIES; null removes it.
        pref.edit().putString(FIREBASE_ENABLE_CATEGORY_COUNTRIES, categoryCountries).apply()
    }

    fun setProductCorePDPFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_PRODUCT_CORE_PDP, written by setEnableProductCorePDP.
        pref.edit().putBoolean(FIREBASE_ENABLE_PRODUCT_CORE_PDP, flag).apply()
    }

    fun setDCTNativePDPCountriesFirebaseConfig(storedCountries: String?) {
        // Null removes the entry; otherwise the text is stored unchanged.
        pref.edit().putString(FIREBASE_ENABLE_DCT_PDP_COUNTRIES, storedCountries).apply()
    }

    fun setDCTNativeSearchCountriesFirebaseConfig(storedCountries: String?) {
        // Null removes the entry; no instance setter writes the matching
        // DCT_NATIVE_SEARCH_COUNTRIES_ARRAY key.
        pref.edit().putString(FIREBASE_ENABLE_DCT_SEARCH_COUNTRIES, storedCountries).apply()
    }

    /**
     * Set the loqate countries firebase remote config
     *
     */
    fun setLoqateCountriesFirebaseRemoteConfig(loqateCountries: String?) {
        // Stored separately from DCT_LOQATE_COUNTRIES_ARRAY; null removes this entry.
        pref.edit().putString(FIREBASE_ENABLE_LOQATE_COUNTRIES, loqateCountries).apply()
    }

    /**
     * Set the cart core feature flag from firebase remote config
     *
     */
    fun setCartCoreFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_CART_CORE, written by setEnableCartCore.
        pref.edit().putBoolean(FIREBASE_ENABLE_CART_CORE, flag).apply()
    }

    /**
     * Set the DOB editable feature flag
     *
     */
    fun setDOBEditableFeatureFirebaseRemoteConfig(flag: Boolean) {
        // FIREBASE_ENABLE_DOB_EDITABLE has no enable_ counterpart, so this is its only writer.
        pref.edit().putBoolean(FIREBASE_ENABLE_DOB_EDITABLE, flag).apply()
    }

    /**
     * Set the store locator refactor feature flag from firebase remote config
     *
     */
    fun setStoreLocatorRefactorFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_STORE_LOCATOR_REFACTOR.
        pref.edit().putBoolean(FIREBASE_ENABLE_STORE_LOCATOR_REFACTOR, flag).apply()
    }

    /**
     * Set the store core feature flag from firebase remote config
     *
     */
    fun setStoresCoreFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_STORES_CORE.
        pref.edit().putBoolean(FIREBASE_ENABLE_STORES_CORE, flag).apply()
    }

    /**
     * Set the bopis feature flag from firebase remote config
     *
     */
    fun setBopisFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Writes the firebase_ entry; setBopisFeature and setEnableBOPIS write ENABLE_BOPIS
        // instead.
        pref.edit().putBoolean(FIREBASE_ENABLE_BOPIS, flag).apply()
    }

    /**
     * Set the bopis PDP feature flag from firebase remote config
     *
     */
    fun setBopisPDPFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_BOPIS_PDP, written by setEnableBopisPDP.
        pref.edit().putBoolean(FIREBASE_ENABLE_BOPIS_PDP, flag).apply()
    }

    /* Set the Satori feature flag from firebase remote config
    ***/
    fun setSatoriFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_SATORI.
        pref.edit().putBoolean(FIREBASE_ENABLE_SATORI, flag).apply()
    }

    /**
     * Set the My Store feature flag from firebase remote config
     *
     */
    fun setMyStoreFeatureFirebaseRemoteConfig(flag: Boolean) {
        // Separate from ENABLE_MY_STORE.
        pref.edit().putBoolean(FIREBASE_ENABLE_MY_STORE, flag).apply()
    }

    /**
     * Set the bopis feature flag
     *
     */
    fun setBopisFeature(flag: Boolean) {
        // Writes ENABLE_BOPIS, the same key as setEnableBOPIS, so the two methods store the same
        // entry and the last call wins.
        pref.edit().putBoolean(ENABLE_BOPIS, flag).apply()
    }

    // Feature flag setters for the remote keys
    fun setEnableBOPIS(flag: Boolean) {
        // Same entry as setBopisFeature.
        pref.edit().putBoolean(ENABLE_BOPIS, flag).apply()
    }

    fun setEnableBopisPDP(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_BOPIS_PDP, flag).apply()
    }

    fun setEnableCartCore(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_CART_CORE, flag).apply()
    }

    fun setEnableFLXNative(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_FLX_NATIVE, flag).apply()
    }

    fun setEnableGooglePay(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_GOOGLEPAY, flag).apply()
    }

    /**
     * ENABLE_HEAD_START has no firebase_ counterpart among the constants.
     */
    fun setEnableHeadStart(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_HEAD_START, flag).apply()
    }

    fun setEnableHome(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_HOME, flag).apply()
    }

    fun setEnableIdentityCoreSession(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_IDENTITY_CORE_SESSION, flag).apply()
    }

    fun setEnableKlarna(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_KLARNA, flag).apply()
    }

    /**
     * Independent of IS_LAUNCH_RESERVATION_ONBOARDING_SHOWN; changing this flag does not reset the
     * onboarding marker.
     */
    fun setEnableLaunchReservation(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_LAUNCH_RESERVATION, flag).apply()
    }

    /**
     * The only writer of ENABLE_LOYALTY; the firebase loyalty setter writes FIREBASE_ENABLE_FLX
     * instead.
     */
    fun setEnableLoyalty(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_LOYALTY, flag).apply()
    }

    fun setEnableMyStore(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_MY_STORE, flag).apply()
    }

    fun setEnableOnlineReservation(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_ONLINE_RESERVATION, flag).apply()
    }

    fun setEnableOrderHistory(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_ORDER_HISTORY, flag).apply()
    }

    fun setEnableOrderTracking(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_ORDER_TRACKING, flag).apply()
    }

    fun setEnablePrivacyUpdates(flag: Boolean) {
        // The stored key text is enable_privacy_updates, separate from the firebase_ entry.
        pref.edit().putBoolean(ENABLE_PRIVACY_UPDATES, flag).apply()
    }

    fun setEnableProductCorePDP(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_PRODUCT_CORE_PDP, flag).apply()
    }

    fun setEnableRecommendations(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_RECOMMENDATIONS, flag).apply()
    }

    fun setEnableReleaseCalendarReduction(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_RELEASE_CALENDAR_REDUCTION, flag).apply()
    }

    fun setEnableSSO(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_SSO, flag).apply()
    }

    fun setEnableSatori(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_SATORI, flag).apply()
    }

    fun setEnableScanLearn(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_SCAN_LEARN, flag).apply()
    }

    fun setEnableShopStoreInventory(flag: Boolean) {
        // The stored key text is enable_shop_my_store, matching the naming of its firebase_
        // counterpart rather than the constant name.
        pref.edit().putBoolean(ENABLE_SHOP_STORE_INVENTORY, flag).apply()
    }

    fun setEnableSsoNative(flag: Boolean) {
        // Same entry as setSSONativeFeatureFirebaseRemoteConfig; whichever runs last decides the
        // value.
        pref.edit().putBoolean(ENABLE_SSO_NATIVE, flag).apply()
    }

    fun setEnableStoreLocatorRefactor(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_STORE_LOCATOR_REFACTOR, flag).apply()
    }

    fun setEnableStoresCore(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_STORES_CORE, flag).apply()
    }

    fun setEnableTwilio(flag: Boolean) {
        pref.edit().putBoolean(ENABLE_TWILIO, flag).apply()
    }

    /**
     * The getter returns null when the key was never stored, and a setter call with null removes
     * the key. Android asks that a set returned by getStringSet not be modified, so callers should
     * build a new set and assign it.
     */
    var coachmarkIdsDismissed: Set<String>?
        get() = pref.getStringSet(COACHMARK_IDS_DISMISSED, null)
        set(value) = pref.edit().putStringSet(COACHMARK_IDS_DISMISSED, value).apply()

    /**
     * Set the sid and timestamp
     *
     * @param pushCampaignId
     *
     */
    fun setSidAndTimeStamp(pushCampaignId: String) {
        // Stores the id and the current wall-clock millis joined by ";", e.g. id "camp1" at 1234
        // ms gives "camp1;1234". Each call replaces the previous entry, so only the latest id and
        // time remain.
        pref.edit()
            .putString(SID_DATA, pushCampaignId + ";" + System.currentTimeMillis())
            .apply()
    }

    // Shared pref keys
    companion object {
        /**
         * Every member, instance or companion, opens this one file name, which lets values cross
         * between the two APIs; changing it would leave earlier stored data unread.
         */
        private const val PREF_NAME = "initial-launch"
        /**
         * Passed as the mode argument by the companion helpers, while the instance opens the file
         * with Context.MODE_PRIVATE.
         */
        private const val PRIVATE_MODE = 0

        /**
         * These three keys are private, so only this class names them directly.
         */
        private const val IS_PROD = "IsProd"
        private const val HAS_SHOWN_FIRST_TIME_LAUNCH = "HasShownFirstTimeLaunch"
        private const val IS_LAUNCH_RESERVATION_ONBOARDING_SHOWN =
            "IS_LAUNCH_RESERVATION_ONBOARDING_SHOWN"

        // Firebase remote keys
        const val FIREBASE_ENABLE_BOPIS = "firebase_enable_bopis"
        /**
         * The firebase_ keys are public so other code can read them through the companion getters.
         */
        const val FIREBASE_ENABLE_BOPIS_PDP = "firebase_enable_bopis_pdp"
        const val FIREBASE_ENABLE_FLX = "firebase_enable_flx"
        const val FIREBASE_ENABLE_SSO = "firebase_enable_sso"
        const val FIREBASE_ENABLE_ONLINE_RESERVATION = "firebase_online_reservation"
        const val FIREBASE_ENABLE_KLARNA = "firebase_enable_klarna"
        const val FIREBASE_ENABLE_TTL = "firebase_enable_ttl"
        const val FIREBASE_ENABLE_ACCOUNT_CREATION = "firebase_account_creation"
        const val FIREBASE_ENABLE_ORDER_TRACKING = "firebase_enable_order_tracking"
        const val FIREBASE_ENABLE_ORDER_HISTORY = "firebase_enable_order_history"
        const val FIREBASE_ENABLE_IDENTITY_CORE_SESSION = "firebase_identity_core_session"
        const val FIREBASE_ENABLE_GOOGLEPAY = "firebase_enable_google_pay"
        const val FIREBASE_ENABLE_PAYPAL = "firebase_enable_paypal"
        const val FIREBASE_ENABLE_HOME = "firebase_enable_home"
        const val FIREBASE_ENABLE_RECOMMENDATIONS = "firebase_enable_recommendations"
        const val FIREBASE_ENABLE_TWILIO = "firebase_twilio"
        const val FIREBASE_ENABLE_CART_CORE = "firebase_enable_cart_core"
        const val FIREBASE_ENABLE_STORES_CORE = "firebase_enable_stores_core"
        const val FIREBASE_ENABLE_STORE_LOCATOR_REFACTOR =
            "firebase_enable_store_locator_refactor"
        const val FIREBASE_ENABLE_SATORI = "firebase_enable_satori"
        const val FIREBASE_ENABLE_MY_STORE = "firebase_enable_my_store"
        const val FIREBASE_ENABLE_DOB_EDITABLE = "firebase_enable_dob_editable"

        // Remote keys
        const val ENABLE_BOPIS = "enable_bopis"
        /**
         * The enable_ keys are independent entries from their firebase_ namesakes; writing one
         * never changes the other.
         */
        const val ENABLE_BOPIS_PDP = "enable_bopis_pdp"
        const val ENABLE_ORDER_TRACKING = "enable_order_tracking"
        const val ENABLE_ORDER_HISTORY = "enable_order_history"
        const val ENABLE_SATORI = "enable_satori"
        const val ENABLE_MY_STORE = "enable_my_store"
        const val ENABLE_SCAN_LEARN = "enable_scan_learn"
        /**
         * Although placed under the remote keys comment, this firebase_ key is written by
         * setScanLearnFeatureFirebaseRemoteConfig.
         */
        const val FIREBASE_ENABLE_SCAN_LEARN = "firebase_enable_scan_learn"
        const val FIREBASE_ENABLE_LOQATE_COUNTRIES = "firebase_enable_loqate_countries"
        const val ENABLE_PRIVACY_UPDATES = "enable_privacy_updates"
        const val FIREBASE_ENABLE_PRIVACY_UPDATES = "firebase_privacy_updates"
        const val FIREBASE_ENABLE_SHOP_STORE_INVENTORY = "firebase_enable_shop_my_store"
        const val ENABLE_SHOP_STORE_INVENTORY = "enable_shop_my_store"
        const val ENABLE_GOOGLEPAY = "enable_google_pay"
        const val ENABLE_RECOMMENDATIONS = "enable_recommendations"
        const val ENABLE_FLX_NATIVE = "enable_flx_native"
        const val ENABLE_LOYALTY = "enable_loyalty"
        const val POLICY_AGREEMENT_TIMESTAMP = "policyAgreementTimestamp"
        /**
         * These _ARRAY keys each hold a single String written by the DCT and loqate setters, not a
         * stored array.
         */
        const val DCT_NATIVE_COUNTRIES_ARRAY = "dct_countries_array"
        const val DCT_FLX_COUNTRIES_ARRAY = "dct_flx_countries_array"
        const val DCT_NATIVE_PDP_COUNTRIES_ARRAY = "dct_native_pdp_countries_array"
        const val DCT_SCAN_LEARN_COUNTRIES_ARRAY = "dct_scan_learn_countries_array"
        /**
         * No instance setter writes this key or DCT_CATEGORY_COUNTRIES_ARRAY; only the companion
         * helpers can store them.
         */
        const val DCT_NATIVE_SEARCH_COUNTRIES_ARRAY = "dct_native_search_countries_array"
        const val DCT_CATEGORY_COUNTRIES_ARRAY = "dct_category_countries_array"
        const val DCT_LOQATE_COUNTRIES_ARRAY = "dct_loqate_countries_array"

        const val FIREBASE_ENABLE_DCT_COUNTRIES = "firebase_enable_dct_countries"
        const val FIREBASE_ENABLE_SCAN_LEARN_COUNTRIES = "firebase_enable_scan_learn_countries"
        const val FIREBASE_ENABLE_CATEGORY_COUNTRIES = "firebase_enable_category_countries"
        const val FIREBASE_ENABLE_FLX_COUNTRIES = "firebase_flx_countries"
        const val FIREBASE_ENABLE_DCT_PDP_COUNTRIES = "firebase_enable_dct_pdp_countries"
        const val FIREBASE_ENABLE_DCT_SEARCH_COUNTRIES = "firebase_enable_dct_search_countries"

        const val ENABLE_IDENTITY_CORE_SESSION = "enable_identity_core_session"
        const val ENABLE_SSO = "enable_sso"
        const val ENABLE_SSO_NATIVE = "enable_sso_native"
        const val ENABLE_HOME = "enable_home"
        const val ENABLE_LAUNCH_RESERVATION = "enable_launch_reservation"
        const val ENABLE_ONLINE_RESERVATION = "enable_online_reservation"
        const val ENABLE_KLARNA = "enable_klarna"
        const val ENABLE_TWILIO = "enable_twilio"
        const val ENABLE_PAYPAL = "enable_paypal"
        const val ENABLE_HEAD_START = "enable_head_start"
        const val ENABLE_CART_CORE = "enable_cart_core"
        const val ENABLE_STORES_CORE = "enable_stores_core"
        const val ENABLE_STORE_LOCATOR_REFACTOR = "enable_store_locator_refactor"
        /**
         * Backs coachmarkIdsDismissed, the only string-set entry in this class.
         */
        const val COACHMARK_IDS_DISMISSED = "coachmarkIdsDismissed"

        const val FIREBASE_ENABLE_RELEASE_CALENDAR_REDUCTION =
            "firebase_release_calendar_reduction"
        const val ENABLE_RELEASE_CALENDAR_REDUCTION = "enable_release_calendar_reduction"

        const val FIREBASE_ENABLE_PRODUCT_CORE_PDP = "firebase_enable_product_core_pdp"
        const val ENABLE_PRODUCT_CORE_PDP = "enable_product_core_pdp"
        const val FIREBASE_ENABLE_FLX_NATIVE = "firebase_enable_flx_native"
        const val SELECTED_COUNTRY = "selected_country"
        const val BUILD_TYPE = "build_type"

        /**
         * No member of this class reads or writes this key; the companion helpers are the way to
         * use it.
         */
        const val DEEPLINK_SHOULD_BE_AUTHENTICATED = "Deeplink_should_be_authenticated"

        const val SID_DATA = "sid_data"

        // User details key
        const val SP_USER_EMAIL = "sp_user_email"
        /**
         * The user detail keys are reachable only through the companion helpers, e.g.
         * setStringPreference(context, SP_USER_EMAIL, value).
         */
        const val SP_USER_FIRST_NAME = "sp_user_first_name"
        const val SP_USER_LAST_NAME = "sp_user_last_name"
        const val SP_DOB = "sp_user_dob"
        const val SP_USER_VIP_STATUS = "sp_user_vip_status"
        const val SP_GIMBAL_STORE_ID = "SP_GIMBAL_STORE_ID"

        /**
         * Reports whether the key exists at all, whatever its stored type; a null context yields
         * false instead of throwing, and a key removed by writing null counts as not set.
         */
        fun isSet(context: Context?, key: String): Boolean {
            return context?.getSharedPreferences(PREF_NAME, PRIVATE_MODE)?.contains(key) ?: false
        }

        fun setStringPreference(
            context: Context,
            key: String,
            value: String?
        ): Boolean {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            // Only this setter rejects an empty key, returning false without writing; the other
            // typed setters accept any key.
            if (null != sp && key.isNotEmpty()) {
                val editor = sp.edit()
                // A null value makes putString remove the key, so getStringPreference then returns
                // null and isSet returns false.
                editor.putString(key, value)
                // commit() writes synchronously on the calling thread and returns whether the
                // write reached storage, so calling it on the main thread blocks that thread.
                return editor.commit()
            }
            return false
        }

        fun getStringPreference(context: Context, key: String): String? {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            // Returns null both for a missing key and for one removed by a null write; there is no
            // default parameter here.
            return sp?.getString(key, null)
        }

        fun setIntegerPreference(context: Context, key: String, value: Int): Boolean {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            if (null != sp) {
                val editor = sp.edit()
                // Overwrites any existing entry with the same key, even one of another type.
                editor.putInt(key, value)
                return editor.commit()
            }
            return false
        }

        fun getIntegerPreference(
            context: Context,
            key: String,
            defaultValue: Int
        ): Int {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            // The default covers only a missing key; if the key holds another type, getInt throws
            // ClassCastException instead of returning defaultValue.
            return sp?.getInt(key, defaultValue) ?: defaultValue
        }

        fun setLongPreference(context: Context, key: String, value: Long): Boolean {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            if (null != sp) {
                val editor = sp.edit()
                editor.putLong(key, value)
                // Example: setLongPreference(ctx, POLICY_AGREEMENT_TIMESTAMP, 5L) replaces the
                // value stored by setPolicyAgreementTimestamp, since both write the same key in
                // the same file.
                return editor.commit()
            }
            return false
        }

        fun getLongPreference(
            context: Context,
            key: String,
            defaultValue: Long
        ): Long {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            // Like the integer getter, defaultValue is returned only for a missing key.
            return sp?.getLong(key, defaultValue) ?: defaultValue
        }

        fun setFloatPreference(context: Context, key: String, value: Float): Boolean {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            if (null != sp) {
                val editor = sp.edit()
                editor.putFloat(key, value)
                // Blocks until the write finishes, as with the other companion setters.
                return editor.commit()
            }
            return false
        }

        fun getFloatPreference(context: Context, key: String, defaultValue: Float): Float {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            // defaultValue is returned only when the key is absent.
            return sp?.getFloat(key, defaultValue) ?: defaultValue
        }

        fun setBooleanPreference(context: Context, key: String, value: Boolean): Boolean {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            if (null != sp) {
                val editor = sp.edit()
                editor.putBoolean(key, value)
                // setBooleanPreference(ctx, ENABLE_HOME, true) and setEnableHome(true) store the
                // same entry; this one blocks and returns success, the instance setter returns at
                // once.
                return editor.commit()
            }
            return false
        }

        fun getBooleanPreference(
            context: Context,
            key: String,
            defaultValue: Boolean
        ): Boolean {
            val sp = context.getSharedPreferences(
                PREF_NAME,
                PRIVATE_MODE
            )
            // Example: with ENABLE_HOME never written, getBooleanPreference(ctx, ENABLE_HOME,
            // false) returns false; after setEnableHome(true) it returns true, because the
            // instance write is visible in memory at once.
            return sp?.getBoolean(key, defaultValue) ?: defaultValue
        }
    }
}
