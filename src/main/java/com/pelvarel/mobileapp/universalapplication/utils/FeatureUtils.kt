/*
 * Answers feature-flag questions for the app and saves the remote-config values those answers
 * read. Most checks OR together a BuildConfig flag, a local "enable_" preference and a "firebase_"
 * preference read through PrefManager, so any one source can turn the feature on. The
 * country-scoped checks instead test whether the current country code from CountryUtils appears in
 * a stored string, from remote config or from a "dct_" list. The two update functions pass remote
 * values to PrefManager setters. For SSO, loyalty, My Store and identity-core session they then
 * re-run the matching check and copy its result into WebServiceSharedPrefManager, so those setters
 * must run first.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

// region - isAccountCreationAllowed
fun isAccountCreationAllowed(context: Context): Boolean {
    // This is the only boolean check here whose default is true, so account creation stays allowed
    // until the preference has been stored as false. There is no build flag and no local "enable_"
    // key, so only the value written by updateFeaturesBooleanFromFirebaseConfig can turn it off.
    return PrefManager.getBooleanPreference(context, "firebase_account_creation", true)
}
// endregion - isAccountCreationAllowed

// region - isBopis
fun isBopis(context: Context): Boolean {
    // BuildConfig.FEATURE_BOPIS is a compile-time constant. When it is true the build has BOPIS on
    // and neither preference is read. When it is false, either the local key or the remote key
    // alone is enough. For example, flag false, "enable_bopis" false and "firebase_enable_bopis"
    // true gives true.
    return BuildConfig.FEATURE_BOPIS ||
            PrefManager.getBooleanPreference(context, "enable_bopis", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_bopis", false)
}
// endregion - isBopis

// region - isBopisPDP
fun isBopisPDP(context: Context): Boolean {
    // Unlike isBopis, no build flag takes part, so the PDP variant depends only on the two stored
    // preferences.
    return PrefManager.getBooleanPreference(context, "enable_bopis_pdp", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_bopis_pdp", false)
}
// endregion - isBopisPDP

// region - isCartCore
fun isCartCore(context: Context): Boolean {
    return PrefManager.getBooleanPreference(context, "enable_cart_core", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_cart_core", false)
}
// endregion

// region - isCategoryCountry
fun isCategoryCountry(context: Context): Boolean {
    // The site is taken from the BuildConfig.SITE_ID constant, while the other site checks in this
    // file ask ManifestUtils at runtime. The country test is a substring search on the whole
    // stored string, not a parsed list. With "DE,FR" stored and country code "FR", contains
    // returns true. ifNull() supplies a non-null string when the preference is absent, so contains
    // can run.
    return if (BuildConfig.SITE_ID == "fleu") {
        (PrefManager.getStringPreference(context, "firebase_enable_category_countries").ifNull()
            .contains(CountryUtils.fromPrefs(context).code) ||
                PrefManager.getStringPreference(context, "dct_category_countries_array").ifNull()
                    .contains(CountryUtils.fromPrefs(context).code))
    } else {
        // Every site other than "fleu" skips the country lists entirely and treats the category
        // feature as on.
        true
    }
}
// endregion

// region - isDOBEditable
fun isDOBEditable(context: Context): Boolean {
    // Only the remote key is consulted, so the edit-birthday feature has no local override and no
    // build flag.
    return PrefManager.getBooleanPreference(context, "firebase_enable_dob_editable", false)
}
// endregion - isDOBEditable

// region - isFLXCountry
fun isFLXCountry(context: Context): Boolean {
    // The remote string is checked first and the "dct_flx_countries_array" preference only if that
    // fails. The result feeds isLoyalty, but only on the "fleu" site.
    return(
        PrefManager.getStringPreference(context, "firebase_flx_countries").ifNull()
            .contains(CountryUtils.fromPrefs(context).code) ||
                PrefManager.getStringPreference(context, "dct_flx_countries_array").ifNull()
                    .contains(CountryUtils.fromPrefs(context).code))
}
// endregion

// region - isFeatureDCTNativeCountry
fun isFeatureDCTNativeCountry(context: Context): Boolean {
    // If FEATURE_DCT_ACCOUNT is set in the build, the country lookups are skipped and every
    // country counts as a DCT country.
    return BuildConfig.FEATURE_DCT_ACCOUNT ||
            PrefManager.getStringPreference(context, "firebase_enable_dct_countries").ifNull()
                .contains(CountryUtils.fromPrefs(context).code) ||
                PrefManager.getStringPreference(context, "dct_countries_array").ifNull()
                    .contains(CountryUtils.fromPrefs(context).code)
}
// endregion - isFeatureDCTNativeCountry

// region - isFeatureDCTNativePDPCountry
fun isFeatureDCTNativePDPCountry(context: Context): Boolean {
    // This shares FEATURE_DCT_ACCOUNT with isFeatureDCTNativeCountry, so a build with that flag on
    // enables both the account check and the PDP check regardless of country.
    return BuildConfig.FEATURE_DCT_ACCOUNT ||
            PrefManager.getStringPreference(context, "firebase_enable_dct_pdp_countries").ifNull()
                .contains(CountryUtils.fromPrefs(context).code) ||
                PrefManager.getStringPreference(context, "dct_native_pdp_countries_array").ifNull()
                    .contains(CountryUtils.fromPrefs(context).code)
}
// endregion - isFeatureDCTNativePDPCountry

// region isFeatureDCTNativeSearchCountry
fun isFeatureDCTNativeSearchCountry(context: Context): Boolean {
    // There is no build flag here. The search variant is on only when the country code appears in
    // one of its two stored strings.
    return PrefManager.getStringPreference(context, "firebase_enable_dct_search_countries").ifNull()
        .contains(CountryUtils.fromPrefs(context).code) ||
            PrefManager.getStringPreference(context, "dct_native_search_countries_array").ifNull()
                .contains(CountryUtils.fromPrefs(context).code)
}
// endregion

// region - isFeatureFLEUDCTCountry
fun isFeatureFLEUDCTCountry(context: Context): Boolean {
    // Only the runtime site id matters, compared case-sensitively with "fleu". No country list or
    // preference is read.
    return ManifestUtils.getSiteId(context).contentEquals("fleu")
}
// endregion - isFeatureFLEUDCTCountry

// region - isFeatureIdentityCoreSessionEnabled
fun isFeatureIdentityCoreSessionEnabled(context: Context): Boolean {
    // There is no build flag. The result is also mirrored into WebServiceSharedPrefManager at the
    // end of updateFeaturesBooleanFromFirebaseConfig.
    return PrefManager.getBooleanPreference(context, "enable_identity_core_session", false) ||
            PrefManager.getBooleanPreference(context, "firebase_identity_core_session", false)

}
// endregion - isFeatureIdentityCoreSessionEnabled

// region - isGooglePay
fun isGooglePay(context: Context): Boolean {
    // Either the local or the remote key turns Google Pay on. There is no build flag.
    return PrefManager.getBooleanPreference(context, "enable_google_pay", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_google_pay", false)
}
// endregion - isGooglePay

// region - isHeadStart
fun isHeadStart(context: Context): Boolean {
    // The "fleu" site is checked first so that it wins over both the preference and
    // FEATURE_HEAD_START. On that site the result is false even in a build with the flag on.
    if (ManifestUtils.getSiteId(context).contentEquals("fleu")) {
        return false
    }
    // Off "fleu", a stored true turns the feature on even when the build flag is false.
    if (PrefManager.getBooleanPreference(context, "enable_head_start", false)) {
        return true
    }
    // Off "fleu" and without the preference, the build flag decides.
    return BuildConfig.FEATURE_HEAD_START
}
// endregion

// region - isHomeView
fun isHomeView(context: Context): Boolean {
    return PrefManager.getBooleanPreference(context, "enable_home", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_home", false)
}
// endregion - isHomeView

// region - isKlarna
fun isKlarna(context: Context): Boolean {
    return PrefManager.getBooleanPreference(context, "enable_klarna", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_klarna", false)
}
// endregion - isKlarna

// region - isLaunchReservation
fun isLaunchReservation(context: Context): Boolean {
    // Head start being on implies launch reservation. Because isHeadStart is false on "fleu", that
    // site falls through to the preference and the build flag below.
    val headStart = isHeadStart(context)
    if (headStart) {
        return true
    }
    val enableLaunchReservation = PrefManager.getBooleanPreference(context, "enable_launch_reservation", false)
    if (enableLaunchReservation) {
        return true
    }
    // This is reached only when neither head start nor the preference turned the feature on.
    return BuildConfig.FEATURE_LAUNCH_RESERVATION
}
// endregion - isLaunchReservation

// region - isLoqateCountry
fun isLoqateCountry(context: Context): Boolean {
    // The same substring test as the other country checks, with the remote string read before the
    // "dct_" preference.
    return PrefManager.getStringPreference(context, "firebase_enable_loqate_countries").ifNull()
        .contains(CountryUtils.fromPrefs(context).code) ||
            PrefManager.getStringPreference(context, "dct_loqate_countries_array").ifNull()
                .contains(CountryUtils.fromPrefs(context).code)
}
// endregion

// region - isLoyalty
fun isLoyalty(context: Context): Boolean {
    // The clauses are tried in order and stop at the first true. The FLX country lookup runs only
    // on "fleu". For example, with the flag and both preferences false, site "fleu" and the
    // country code present in "firebase_flx_countries", the result is true. On any other site the
    // same data gives false.
    return BuildConfig.FEATURE_LOYALTY ||
            PrefManager.getBooleanPreference(context, "enable_loyalty", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_flx", false) ||
            (ManifestUtils.getSiteId(context).contentEquals("fleu") && isFLXCountry(context))
}
// endregion - isLoyalty

// region - isMyStore
fun isMyStore(context: Context): Boolean {
    // The local or remote key is enough. After a remote update, this result is copied into
    // WebServiceSharedPrefManager.setMyStore.
    return PrefManager.getBooleanPreference(context, "enable_my_store", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_my_store", false)
}
// endregion - isMyStore

// region - isNALaunchReservation
fun isNALaunchReservation(context: Context): Boolean {
    // This excludes "fleu" after the fact, so a launch reservation that is on there through the
    // preference or the build flag still yields false here.
    return isLaunchReservation(context) && !ManifestUtils.getSiteId(context).contentEquals("fleu")
}
// endregion - isNALaunchReservation

// region - isNativeLoyalty
fun isNativeLoyalty(context: Context): Boolean {
    // Native loyalty is independent of isLoyalty's build flag, site and country rules and reads
    // only these two keys.
    return PrefManager.getBooleanPreference(context, "enable_flx_native", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_flx_native", false)
}
// endregion - isNativeLoyalty

// region - isNativeSSO
fun isNativeSSO(context: Context): Boolean {
    // Only the local key is read. The remote value handed to
    // setSSONativeFeatureFirebaseRemoteConfig reaches this check only through whatever that setter
    // stores.
    return PrefManager.getBooleanPreference(context, "enable_sso_native", false)
}
// endregion - isNativeSSO

// region - isOnlineReservation
fun isOnlineReservation(context: Context): Boolean {
    // The local or remote key is enough. Neither build flag nor site affects it.
    return PrefManager.getBooleanPreference(context, "enable_online_reservation", false) ||
            PrefManager.getBooleanPreference(context, "firebase_online_reservation", false)
}
// endregion - isOnlineReservation

// region - isOrderHistory
fun isOrderHistory(context: Context): Boolean {
    // This is the same two-key OR pattern, with no build flag.
    return PrefManager.getBooleanPreference(context, "enable_order_history", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_order_history", false)
}
// endregion - isOrderHistory

// region - isOrderTracking
fun isOrderTracking(context: Context): Boolean {
    // This is the same two-key OR pattern, with no build flag.
    return PrefManager.getBooleanPreference(context, "enable_order_tracking", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_order_tracking", false)
}
// endregion - isOrderTracking

// region - isPrivacyUpdates
fun isPrivacyUpdatesEnabled(context: Context): Boolean {
    // The remote key lacks the "enable" part that most other remote keys in this file carry.
    return PrefManager.getBooleanPreference(context, "enable_privacy_updates", false) ||
            PrefManager.getBooleanPreference(context, "firebase_privacy_updates", false)
}
// endregion - isPrivacyUpdates

// region - isProductCorePDP
fun isProductCorePDP(context: Context): Boolean {
    // This is the same two-key OR pattern, with no build flag.
    return PrefManager.getBooleanPreference(context, "enable_product_core_pdp", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_product_core_pdp", false)
}
// endregion - isProductCorePDP

// region - isProductRecommendations
fun isProductRecommendations(context: Context): Boolean {
    // A build with FEATURE_PRODUCT_RECOMMENDATIONS on cannot be turned off by either preference.
    return BuildConfig.FEATURE_PRODUCT_RECOMMENDATIONS ||
            PrefManager.getBooleanPreference(context, "enable_recommendations", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_recommendations", false)
}
// endregion - isProductRecommendations

// region - isReleaseCalendarReduction
fun isReleaseCalendarReduction(context: Context): Boolean {
    // This is the same two-key OR pattern. As with privacy updates, the remote key has no "enable"
    // part.
    return PrefManager.getBooleanPreference(context, "enable_release_calendar_reduction", false) ||
            PrefManager.getBooleanPreference(context, "firebase_release_calendar_reduction", false)
}
// endregion - isReleaseCalendarReduction

// region - isSSO
fun isSSO(context: Context): Boolean {
    // The build flag short-circuits both reads. The result is copied into
    // WebServiceSharedPrefManager.setSSO after each boolean remote update.
    return BuildConfig.FEATURE_SSO ||
            PrefManager.getBooleanPreference(context, "enable_sso", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_sso", false)
}
// endregion - isSSO

// region - isSatori
fun isSatori(context: Context): Boolean {
    // This is the same two-key OR pattern, with no build flag.
    return PrefManager.getBooleanPreference(context, "enable_satori", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_satori", false)
}
// endregion - isSatori

// region - isScanLearn
fun isScanLearn(context: Context): Boolean {
    // The two booleans turn the feature on for any site. Only "fleu" also falls back to the
    // per-country lists in isScanLearnCountry.
    return PrefManager.getBooleanPreference(context, "enable_scan_learn", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_scan_learn", false) ||
            ((ManifestUtils.getSiteId(context).contentEquals("fleu")) && isScanLearnCountry(context))
}
// endregion - isScanLearn

// region - isScanLearnCountry
fun isScanLearnCountry(context: Context): Boolean {
    // Like the other country checks, this is a substring test of the current country code against
    // each stored string in turn.
    return PrefManager.getStringPreference(context, "firebase_enable_scan_learn_countries").ifNull()
        .contains(CountryUtils.fromPrefs(context).code) ||
            PrefManager.getStringPreference(context, "dct_scan_learn_countries_array").ifNull()
                .contains(CountryUtils.fromPrefs(context).code)
}
// endregion

// region - isShopStoreInventory
fun isShopStoreInventory(context: Context): Boolean {
    // The order of the keys does not change the result, since either one being true is enough.
    return PrefManager.getBooleanPreference(context, "firebase_enable_shop_my_store", false) ||
            PrefManager.getBooleanPreference(context, "enable_shop_my_store", false)
}
// endregion - isShopStoreInventory

// region - isStoreLocatorRefactor
fun isStoreLocatorRefactor(context: Context): Boolean {
    // This is the same two-key OR pattern, with no build flag.
    return PrefManager.getBooleanPreference(context, "enable_store_locator_refactor", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_store_locator_refactor", false)
}
// endregion - isStoreLocatorRefactor

// region - isStoresCore
fun isStoresCore(context: Context): Boolean {
    // This is the same two-key OR pattern, with no build flag.
    return PrefManager.getBooleanPreference(context, "enable_stores_core", false) ||
            PrefManager.getBooleanPreference(context, "firebase_enable_stores_core", false)
}
// endregion

// region - isTtl
fun isTtl(context: Context): Boolean {
    // Only the remote key is read. There is no local override and no build flag.
    return PrefManager.getBooleanPreference(context, "firebase_enable_ttl", false)
}
// endregion - isTtl

// region - isTwilio
fun isTwilio(context: Context): Boolean {
    // This is the same two-key OR pattern. The remote key has no "enable" part.
    return PrefManager.getBooleanPreference(context, "enable_twilio", false) ||
            PrefManager.getBooleanPreference(context, "firebase_twilio", false)
}
// endregion - isTwilio

// region - updateFeaturesBooleanFromFirebaseConfig
fun updateFeaturesBooleanFromFirebaseConfig(context: Context, featureMap: Map<String, Boolean>) {
    // All 28 values are read before any preference is written. A key missing from featureMap
    // yields null, and casting null to the non-null Boolean throws. The call then fails before
    // anything is stored, rather than leaving a partial update.
    val isSSOEnabled = featureMap["feature_sso"] as Boolean
    val isFLXEnabled = featureMap["feature_flx"] as Boolean
    val isFLXNativeEnabled = featureMap["feature_flx_native"] as Boolean
    val isTTLEnabled = featureMap["feature_ttl"] as Boolean
    val isBOPISEnabled = featureMap["feature_bopis"] as Boolean
    val isNativeSSOEnabled = featureMap["feature_sso_native"] as Boolean
    val isDOBEnabled = featureMap["feature_edit_birthday"] as Boolean
    val isAccountCreation = featureMap["feature_account_creation"] as Boolean
    val isMyStoreEnabled = featureMap["feature_my_store"] as Boolean
    val isHomeEnabled = featureMap["feature_home"] as Boolean
    val isRecommendationsEnabled = featureMap["feature_recommendations"] as Boolean
    val isSatoriEnabled = featureMap["feature_satori"] as Boolean
    val isGooglePayEnabled = featureMap["feature_google_pay"] as Boolean
    val isShopStoreInventoryEnabled = featureMap["feature_shop_store_inventory"] as Boolean
    val isKlarnaEnabled = featureMap["feature_klarna"] as Boolean
    val isProductCorePDPEnabled = featureMap["feature_product_core_pdp"] as Boolean
    val isOrderHistoryEnabled = featureMap["feature_order_history"] as Boolean
    val isOrderTrackingEnabled = featureMap["feature_order_tracking"] as Boolean
    val isBopisPDPEnabled = featureMap["feature_bopis_pdp"] as Boolean
    val isStoresCoreEnabled = featureMap["feature_stores_core"] as Boolean
    val isStoreLocatorRefactorEnabled = featureMap["feature_store_locator_refactor"] as Boolean
    val isCartCoreEnabled = featureMap["feature_cart_core"] as Boolean
    val isScanLearnEnabled = featureMap["feature_scan_learn"] as Boolean
    val isPrivacyUpdatesEnabled = featureMap["feature_privacy_updates"] as Boolean
    val isOnlineReservationEnabled = featureMap["feature_online_reservation"] as Boolean
    val isIdentityCoreSession = featureMap["feature_identity_core_session"] as Boolean
    val isReleaseCalendarReductionEnabled = featureMap["feature_release_calendar_reduction"] as Boolean
    val isTwilioEnabled = featureMap["feature_twilio"] as Boolean

    // SSO
    PrefManager(context).setSSOFeatureFireBaseRemoteConfig(isSSOEnabled)
    // isSSO is evaluated only after the remote value has been handed to PrefManager. Whatever that
    // setter stores is therefore already in place when isSSO combines the build flag and the
    // preferences, and that combined answer is mirrored into the web-service store.
    WebServiceSharedPrefManager(context).setSSO(isSSO(context))

    // FLX
    PrefManager(context).setLoyaltyFeatureFireBaseRemoteConfig(isFLXEnabled)
    // The loyalty mirror is refreshed here from the boolean flag. On "fleu" it also depends on the
    // FLX country string, which is written by updateFeaturesStringFromFirebaseConfig and refreshed
    // there again.
    WebServiceSharedPrefManager(context).setLoyalty(isLoyalty(context))

    // TTL
    PrefManager(context).setTtlFeatureFirebaseRemoteConfig(isTTLEnabled)

    // BOPIS
    PrefManager(context).setBopisFeatureFirebaseRemoteConfig(isBOPISEnabled)

    // Native SSO
    PrefManager(context ).setSSONativeFeatureFirebaseRemoteConfig(isNativeSSOEnabled )

    // FLX Native
    PrefManager(context ).setFLXNativeFeatureFirebaseRemoteConfig(isFLXNativeEnabled)

    // DOB Editable
    PrefManager(context ).setDOBEditableFeatureFirebaseRemoteConfig(isDOBEnabled)

    // Account Creation
    PrefManager(context ).setAccountCreationFeatureFirebaseRemoteConfig(isAccountCreation)

    // My Store
    PrefManager(context).setMyStoreFeatureFirebaseRemoteConfig(isMyStoreEnabled)
    // As with SSO, the combined My Store answer is recomputed after the setter and then copied to
    // WebServiceSharedPrefManager.
    WebServiceSharedPrefManager(context).setMyStore(isMyStore(context))

    // Home
    PrefManager(context).setHomeFeatureFirebaseRemoteConfig(isHomeEnabled)

    // Recommendations
    PrefManager(context).setRecommendationsFeatureFirebaseRemoteConfig(isRecommendationsEnabled)

    // Satori
    PrefManager(context).setSatoriFeatureFirebaseRemoteConfig(isSatoriEnabled)

    // Google Pay
    PrefManager(context).setGooglePayFeatureFirebaseRemoteConfig(isGooglePayEnabled)

    // Shop Store Inventory
    PrefManager(context).setShopStoreInventoryFirebaseConfig(isShopStoreInventoryEnabled)

    // Klarna
    PrefManager(context).setKlarnaFeatureFirebaseRemoteConfig(isKlarnaEnabled)

    // Product Core PDP
    PrefManager(context).setProductCorePDPFeatureFirebaseRemoteConfig(isProductCorePDPEnabled)

    // Order History
    PrefManager(context).setOrderHistoryFeatureFirebaseRemoteConfig(isOrderHistoryEnabled)

    // Order Tracking
    PrefManager(context).setOrderTrackingFeatureFirebaseRemoteConfig(isOrderTrackingEnabled)

    // BOPIS PDP
    PrefManager(context).setBopisPDPFeatureFirebaseRemoteConfig(isBopisPDPEnabled)

    // Stores Core
    PrefManager(context).setStoresCoreFeatureFirebaseRemoteConfig(isStoresCoreEnabled)

    // Store Locator Refactor
    PrefManager(context).setStoreLocatorRefactorFeatureFirebaseRemoteConfig(isStoreLocatorRefactorEnabled)

    // Cart Core
    PrefManager(context).setCartCoreFeatureFirebaseRemoteConfig(isCartCoreEnabled)

    // Scan Learn
    PrefManager(context).setScanLearnFeatureFirebaseRemoteConfig(isScanLearnEnabled)

    // Privacy Updates
    PrefManager(context).setPrivacyUpdatesFirebaseRemoteConfig(isPrivacyUpdatesEnabled)

    // Online Reservations
    PrefManager(context).setOnlineReservationFirebaseRemoteConfig(isOnlineReservationEnabled)

    // Release Calendar Reduction
    PrefManager(context).setReleaseCalendarReductionFirebaseRemoteConfig(isReleaseCalendarReductionEnabled)

    // Identity Core session
    PrefManager(context).setIdentityCoreSessionFirebaseRemoteConfig(isIdentityCoreSession)
    // The mirrored value is the combined local-or-remote result from
    // isFeatureIdentityCoreSessionEnabled, not just isIdentityCoreSession.
    WebServiceSharedPrefManager(context).setIdentityCoreSessionEnabled(isFeatureIdentityCoreSessionEnabled(context))

    // Twilio
    PrefManager(context).setTwilioFirebaseRemoteConfig(isTwilioEnabled)
}
// endregion

// region - updateFeaturesStringFromFirebaseConfig
fun updateFeaturesStringFromFirebaseConfig(context: Context, featureMap: Map<String, String>) {
    // Map lookups here return String?. A missing key is passed to the setter as null rather than
    // throwing, unlike the boolean update.
    val dctCountries = featureMap["feature_dct_countries"]
    PrefManager(context).setDCTCountriesFirebaseConfig(dctCountries)

    // This value backs the remote half of isFeatureDCTNativeSearchCountry.
    val dctNativeSearch = featureMap["feature_dct_native_search_countries"]
    PrefManager(context).setDCTNativeSearchCountriesFirebaseConfig(dctNativeSearch)

    // This value backs the remote half of isFeatureDCTNativePDPCountry.
    val dctNativePDP = featureMap["feature_dct_native_pdp_countries"]
    PrefManager(context).setDCTNativePDPCountriesFirebaseConfig(dctNativePDP)

    // This value feeds isScanLearnCountry, which isScanLearn consults only on "fleu".
    val scanLearnCountries = featureMap["feature_scan_learn_countries"]
    PrefManager(context).setScanLearnCountriesFirebaseRemoteConfig(scanLearnCountries)

    // The map key is "feature_loqate" without a countries suffix, and the value is stored as the
    // Loqate country list.
    val loqateCountries = featureMap["feature_loqate"]
    PrefManager(context).setLoqateCountriesFirebaseRemoteConfig(loqateCountries)

    // The FLX country string is stored before the loyalty mirror below is recomputed.
    val flxCountries = featureMap["feature_flx_countries"]
    PrefManager(context).setFLXCountriesFirebaseRemoteConfig(flxCountries)
    // isLoyalty on "fleu" reads the FLX countries just stored, so running this after the setter
    // lets a country-list change reach WebServiceSharedPrefManager without waiting for the next
    // boolean update.
    WebServiceSharedPrefManager(context).setLoyalty(isLoyalty(context))

    val categoryCountries = featureMap["feature_category_countries"]
    // This value backs the remote half of isCategoryCountry, which only matters when SITE_ID is
    // "fleu".
    PrefManager(context).setCategoryCountriesFirebaseRemoteConfig(categoryCountries)
}
// endregion

// region - receiver forms
// The same checks asked of the context itself, for callers written as context.isLoyalty().
@JvmName("isBopisOf") fun Context.isBopis() = isBopis(this)
@JvmName("isBopisPDPOf") fun Context.isBopisPDP() = isBopisPDP(this)
@JvmName("isCartCoreOf") fun Context.isCartCore() = isCartCore(this)
@JvmName("isCategoryCountryOf") fun Context.isCategoryCountry() = isCategoryCountry(this)
@JvmName("isFeatureDCTNativeCountryOf") fun Context.isFeatureDCTNativeCountry() = isFeatureDCTNativeCountry(this)
@JvmName("isFeatureDCTNativePDPCountryOf") fun Context.isFeatureDCTNativePDPCountry() = isFeatureDCTNativePDPCountry(this)
@JvmName("isFeatureDCTNativeSearchCountryOf") fun Context.isFeatureDCTNativeSearchCountry() = isFeatureDCTNativeSearchCountry(this)
@JvmName("isFeatureFLEUDCTCountryOf") fun Context.isFeatureFLEUDCTCountry() = isFeatureFLEUDCTCountry(this)
/**
 * This forwards to the top-level isHeadStart, so the "fleu" override still applies when called on
 * a Context.
 */
@JvmName("isHeadStartOf") fun Context.isHeadStart() = isHeadStart(this)
@JvmName("isHomeViewOf") fun Context.isHomeView() = isHomeView(this)
@JvmName("isKlarnaOf") fun Context.isKlarna() = isKlarna(this)
@JvmName("isLaunchReservationOf") fun Context.isLaunchReservation() = isLaunchReservation(this)
/**
 * This forwards unchanged, so the build flag, preference, site and country rules of isLoyalty all
 * apply.
 */
@JvmName("isLoyaltyOf") fun Context.isLoyalty() = isLoyalty(this)
@JvmName("isMyStoreOf") fun Context.isMyStore() = isMyStore(this)
@JvmName("isNALaunchReservationOf") fun Context.isNALaunchReservation() = isNALaunchReservation(this)
@JvmName("isNativeSSOOf") fun Context.isNativeSSO() = isNativeSSO(this)
@JvmName("isOnlineReservationOf") fun Context.isOnlineReservation() = isOnlineReservation(this)
@JvmName("isPrivacyUpdatesEnabledOf") fun Context.isPrivacyUpdatesEnabled() = isPrivacyUpdatesEnabled(this)
@JvmName("isProductCorePDPOf") fun Context.isProductCorePDP() = isProductCorePDP(this)
/**
 * This forwards to the top-level isScanLearn, including its "fleu"-only country fallback.
 */
@JvmName("isScanLearnOf") fun Context.isScanLearn() = isScanLearn(this)
@JvmName("isSSOOf") fun Context.isSSO() = isSSO(this)
@JvmName("isShopStoreInventoryOf") fun Context.isShopStoreInventory() = isShopStoreInventory(this)
@JvmName("isStoresCoreOf") fun Context.isStoresCore() = isStoresCore(this)
// endregion - receiver forms
