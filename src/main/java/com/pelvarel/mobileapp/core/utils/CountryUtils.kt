/*
 * Keeps one app-wide European country selection in three mutable fields: an index, a code and a
 * URL suffix. They start at GB and co.uk, and suffixWithCountryCode and the update methods rewrite
 * them. Codes and suffixes come from two resource arrays read in parallel, so an entry's position
 * in the codes array picks the suffix at that same position. fromPrefs restores the selection from
 * shared preferences, falling back first to the device locale and then to GB. toPrefs writes the
 * code and suffix back, and the index is rebuilt from the code.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.pelvarel.mobileapp.core.R
import java.util.Locale

object CountryUtils {

    private const val SHARED_PREFS_SUFFIX = "SharedPrefsFLEU-suffix"
    const val SHARED_PREFS = "SharedPrefsFLEU"
    const val SHARED_PREFS_COUNTRY = "SharedPrefsFLEU-country"
    private const val DEFAULT_CODE = "GB"
    private const val DEFAULT_SUFFIX = "co.uk"
    private const val DEFAULT_ID_INDEX = 10

    const val BE = "BE"
    const val FR = "FR"
    const val IT = "IT"
    const val NL = "NL"
    const val NO = "NO"
    const val SE = "SE"
    const val LU = "LU"
    const val DE = "DE"
    const val GB = "GB"
    const val ES = "ES"
    const val DK = "DK"

    var id = DEFAULT_ID_INDEX
    var code = DEFAULT_CODE
    var suffix = DEFAULT_SUFFIX

    /**
     * Compares the locale's country to each entry, ignoring case, and returns the array's own
     * spelling of the first match, or GB when nothing matches.
     */
    private fun countryCodeFromDefaultLocale(context: Context): String {
        val code: String
        val countries = context.resources.getStringArray(R.array.europe_country_codes)

        // Check if user's country is supported, otherwise default to GB
        code = run loop@{
            countries.forEachIndexed { _, c ->
                if (Locale.getDefault().country.equals(c, true)) {
                    return@loop c
                }
            }
            return@loop GB
        }

        return code
    }

    /**
     * "fleu" reads the stored selection through fromPrefs, which also rewrites this object's
     * fields; "flca" gives CA and any other id gives US.
     */
    fun countryCodeFromSiteId(context: Context, siteId: String): String {
        return when (siteId) {
            "fleu" -> {
                CountryUtils.fromPrefs(context).code
            }
            "flca" -> {
                "CA"
            }
            else -> {
                // is FLUS
                "US"
            }
        }
    }

    /**
     * Fetch country data from shared preferences. If none set, set from the device locale's country code
     */
    fun fromPrefs(context: Context): CountryUtils {
        val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

        run {
            val countryStr = prefs.getString(SHARED_PREFS_COUNTRY, countryCodeFromDefaultLocale(context))

            countryStr?.also { _code ->
                prefs.getString(SHARED_PREFS_SUFFIX, suffixWithCountryCode(context, _code))
            }

            // The id, code and suffix left on the object always come from this call, with the
            // suffix picked by the code's position in the array.
            updateWithCountryCode(context, countryStr ?: GB)
        }
        return this
    }

    fun suffixWithCountryCode(context: Context, code: String): String {

        val countries = context.resources.getStringArray(R.array.europe_country_codes)
        val suffixes = context.resources.getStringArray(R.array.europe_url_suffix)
        val defaultCodeIndex = context.resources.getStringArray(R.array.europe_country_codes).indexOf(GB)

        // Finds the position of code ignoring case, so "se" finds the entry SE; an unknown code
        // falls back to GB's position, so GB must be in the codes array, or indexOf gives -1 and
        // indexing with it throws.
        var idx = run loop@{
            countries.forEachIndexed { i, c ->
                if (code.equals(c, true)) {
                    return@loop i
                }
            }

            // Not supported, default to GB
            return@loop defaultCodeIndex
        }

        idx.also {
            this.id = it
            this.code = countries[it]
            this.suffix = suffixes[it]
            return this.suffix
        }
    }

    /**
     * Save current country data to shared preferences.
     */
    fun toPrefs(context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

        // Only the code and suffix are stored; apply() updates the in-memory values at once and
        // writes to disk asynchronously.
        prefs.edit().apply {
            putString(SHARED_PREFS_COUNTRY, code)
            putString(SHARED_PREFS_SUFFIX, suffix)
            apply()
        }
    }

    fun updateWithCountryCode(context: Context, code: String) {

        val countries = context.resources.getStringArray(R.array.europe_country_codes)
        val suffixes = context.resources.getStringArray(R.array.europe_url_suffix)
        val defaultCodeIndex = context.resources.getStringArray(R.array.europe_country_codes).indexOf(GB)

        run loop@{
            countries.forEachIndexed { i, c ->
                if (code.equals(c, true)) {
                    id = i
                    return@loop
                }
            }

            // Not supported, default to GB
            id = defaultCodeIndex
        }

        this.code = countries[id]
        suffix = suffixes[id]
    }

    fun updateWithCountryId(context: Context, id: Int) {

        val countries = context.resources.getStringArray(R.array.europe_country_codes)
        val suffixes = context.resources.getStringArray(R.array.europe_url_suffix)

        // The id is not range-checked and has no GB fallback, so it must be a valid index of both
        // arrays.
        this.id = id
        this.code = countries[id]
        suffix = suffixes[id]
    }
}
