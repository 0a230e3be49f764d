/*
 * Supplies request settings for web service calls: a per-site API key, a fixed user-agent string
 * and a JSON accept header. apigeeKey picks a key by site id and by whether the alternate set is
 * wanted. For the "fleu" site it first asks CountryUtils for that site's country code and then
 * picks a per-country key. Any site id or country not listed yields null, so callers must handle a
 * missing key.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context

object WebServiceUtils {

    /**
     * Picks the per-country key for the "fleu" site; a null or unlisted country code falls through
     * to the else branch and returns null.
     */
    private fun apigeeKeyFLEU(country: String?, isAlternate: Boolean): String? {
        return if (isAlternate) {
            when (country) {
                "DE" -> "YOUR_APIGEE_KEY_FLEU_DE_ALT"
                "FR" -> "YOUR_APIGEE_KEY_FLEU_FR_ALT"
                "IT" -> "YOUR_APIGEE_KEY_FLEU_IT_ALT"
                "NL" -> "YOUR_APIGEE_KEY_FLEU_NL_ALT"
                "SE" -> "YOUR_APIGEE_KEY_FLEU_SE_ALT"
                "LU" -> "YOUR_APIGEE_KEY_FLEU_LU_ALT"
                "BE" -> "YOUR_APIGEE_KEY_FLEU_BE_ALT"
                "GB" -> "YOUR_APIGEE_KEY_FLEU_GB_ALT"
                "DK" -> "YOUR_APIGEE_KEY_FLEU_DK_ALT"
                "ES" -> "YOUR_APIGEE_KEY_FLEU_ES_ALT"
                "NO" -> "YOUR_APIGEE_KEY_FLEU_NO_ALT"
                else -> null
            }
        } else {
            when (country) {
                "DE" -> "YOUR_APIGEE_KEY_FLEU_DE"
                "FR" -> "YOUR_APIGEE_KEY_FLEU_FR"
                "IT" -> "YOUR_APIGEE_KEY_FLEU_IT"
                "NL" -> "YOUR_APIGEE_KEY_FLEU_NL"
                "SE" -> "YOUR_APIGEE_KEY_FLEU_SE"
                "LU" -> "YOUR_APIGEE_KEY_FLEU_LU"
                "BE" -> "YOUR_APIGEE_KEY_FLEU_BE"
                "GB" -> "YOUR_APIGEE_KEY_FLEU_GB"
                "DK" -> "YOUR_APIGEE_KEY_FLEU_DK"
                "ES" -> "YOUR_APIGEE_KEY_FLEU_ES"
                "NO" -> "YOUR_APIGEE_KEY_FLEU_NO"
                else -> null
            }
        }
    }

    /**
     * The siteId match is exact and case-sensitive, so "FL" returns null. For "fleu" the
     * isAlternate flag is passed on unchanged, so the per-country key comes from the same variant
     * set as the branch taken here.
     */
    fun apigeeKey(context: Context, siteId: String, isAlternate: Boolean): String? {
        return if (isAlternate) {
            when (siteId) {
                "fl" -> "YOUR_APIGEE_KEY_FL_ALT"
                "cs" -> "YOUR_APIGEE_KEY_CS_ALT"
                "fa" -> "YOUR_APIGEE_KEY_FA_ALT"
                "eb" -> "YOUR_APIGEE_KEY_EB_ALT"
                "flca" -> "YOUR_APIGEE_KEY_FLCA_ALT"
                "kfl" -> "YOUR_APIGEE_KEY_KFL_ALT"
                "fleu" -> apigeeKeyFLEU(CountryUtils.countryCodeFromSiteId(context, "fleu"),
                        isAlternate)
                else -> null
            }
        } else {
            when (siteId) {
                "fl" -> "YOUR_APIGEE_KEY_FL"
                "cs" -> "YOUR_APIGEE_KEY_CS"
                "fa" -> "YOUR_APIGEE_KEY_FA"
                "eb" -> "YOUR_APIGEE_KEY_EB"
                "flca" -> "YOUR_APIGEE_KEY_FLCA"
                "kfl" -> "YOUR_APIGEE_KEY_KFL"
                "fleu" -> apigeeKeyFLEU(CountryUtils.countryCodeFromSiteId(context, "fleu"),
                        isAlternate)
                else -> null
            }
        }
    }

    /**
     * Returns the same fixed browser user-agent string on every call, independent of the device it
     * runs on.
     */
    fun userAgent(): String {
        return "Mozilla/5.0 (Android 5.0; Mobile; rv:41.0) Gecko/41.0 Firefox/41.0"
    }

    fun acceptHeader(): String {
        return "application/json"
    }
}
