/*
 * Picks locales and locale strings for the site ids "flca" and "fleu", using the device
 * configuration locale or the JVM default locale. The site id arrives as an argument or from
 * ManifestUtils.getSiteId, and a missing or other id falls back to US English values. Private
 * checks decide whether the configuration locale is supported, and the public methods use them, or
 * lists in ConfigConstants, to choose between the device locale and a per-site default.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context
import android.os.Build
import java.util.Locale

class LocaleUtils {
    companion object {

        /**
         * Exact match only: en_CA or fr_CA pass, while a bare "fr" or fr_FR gives false.
         */
        private fun isLocaleSupportedForFLCA(context: Context): Boolean {
            return getLocale(context) == Locale.CANADA || getLocale(context) == Locale.CANADA_FRENCH
        }

        /**
         * Exact equality, so the language-only constants FRENCH, GERMAN and ITALIAN match only
         * locales with no country, and the NL and ES pairs built below are en_NL, nl_NL, en_ES and
         * es_ES.
         */
        private fun isLocaleSupportedForFLEU(context: Context): Boolean {
            return getLocale(context) == Locale.UK ||
                    getLocale(context) == Locale.FRANCE || getLocale(context) == Locale.FRENCH ||
                    getLocale(context) == Locale.GERMANY || getLocale(context) == Locale.GERMAN ||
                    getLocale(context) == Locale.ITALY || getLocale(context) == Locale.ITALIAN ||

                    getLocale(context) == Locale(Locale.ENGLISH.language, Locale("", "NL").country) ||
                    getLocale(context) == Locale("nl", "NL") ||
                    getLocale(context) == Locale(Locale.ENGLISH.language, Locale("", "ES").country) ||
                    getLocale(context) == Locale("es", "ES")

        }

        /**
         * Names the country in the default locale's language, so "DE" gives "Germany" under an
         * English default; an unrecognised code comes back as the code itself.
         */
        fun getCountryNameFromIsoCode(isoCode: String): String {
            val localeFromIsoCode = Locale("", isoCode)
            return localeFromIsoCode.displayCountry
        }

        /**
         * Uses the first entry of the configuration's locale list on API 24 and up, and the single
         * older locale field below that.
         */
        fun getLocale(context: Context) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0] else context.resources.configuration.locale

        /**
         * siteId is matched case-sensitively here, unlike the ignoreCase checks elsewhere. Only
         * the default locale's language is compared (fr_CA gives "fr"); when it is not listed,
         * fleu returns its default locale string unchanged, while flca reduces its default tag to
         * the language part.
         */
        fun getLocaleCode(siteId: String): String {
            val currentLanguageCode = Locale.getDefault().language
            return if (siteId.isNotNullOrBlank()) {
                when (siteId) {
                    "fleu" -> if (currentLanguageCode.isNotNullOrBlank() && ConfigConstants.fleuCustomLanguages.contains(
                            currentLanguageCode
                        )
                    ) {
                        currentLanguageCode
                    } else {
                        ConfigConstants.fleuCustomDefaultLocale
                    }
                    "flca" -> if (currentLanguageCode.isNotNullOrBlank() && ConfigConstants.flcaCustomLanguages.contains(
                            currentLanguageCode
                        )
                    ) {
                        currentLanguageCode
                    } else {
                        Locale.forLanguageTag(ConfigConstants.flcaCustomDefaultLocale).language
                    }
                    else -> "en"
                }
            } else {
                "en"
            }
        }

        /**
         * Uses the configuration locale for currency only when that site's supported-locale check
         * accepts it, otherwise en_CA for flca, en_GB for fleu, and en_US for a missing or other
         * site id.
         */
        fun getLocaleDecodeForCurrency(context: Context): Locale {

            var siteId = ManifestUtils.getSiteId(context) ?: return Locale.US

            return if ("flca".equals(siteId, ignoreCase = true)) {
                if (isLocaleSupportedForFLCA(context)) getLocale(context) else Locale.CANADA
            } else if ("fleu".equals(siteId, ignoreCase = true)) {
                if (isLocaleSupportedForFLEU(context)) getLocale(context) else Locale.UK
            } else {
                Locale.US
            }
        }

        /**
         * Unlike the currency case, flca always gets en_CA here whatever the device locale is;
         * fleu still goes through its supported-locale check.
         */
        fun getLocaleDecodeForDate(context: Context): Locale {

            var siteId = ManifestUtils.getSiteId(context) ?: return Locale.US

            return if ("flca".equals(siteId, ignoreCase = true)) {
                Locale.CANADA
            } else if ("fleu".equals(siteId, ignoreCase = true)) {
                if (isLocaleSupportedForFLEU(context)) getLocale(context) else Locale.UK
            } else {
                Locale.US
            }
        }

        /**
         * Ignores the site id: any locale accepted by either region's check is used as is (fr_CA
         * or de_DE), and every other locale formats as en_US.
         */
        fun getLocaleDecodeForNumberFormatting(context: Context): Locale {
            return if (isLocaleSupportedForFLEU(context) || isLocaleSupportedForFLCA(context)) {
                getLocale(context)
            } else {
                Locale.US
            }
        }

        fun getLocaleEncode(context: Context): Locale {
            // toString gives "fr_CA"; the swap produces the "fr-CA" tag form that forLanguageTag
            // parses and that the list lookups compare against.
            var defaultLocale = Locale.getDefault().toString().replace("_", "-")
            val siteId = ManifestUtils.getSiteId(context) ?: return Locale.US

            return if ("flca".equals(siteId, ignoreCase = true)) {
                if (ConfigConstants.flcaCustomLocales.contains(defaultLocale)) Locale.forLanguageTag(
                    defaultLocale
                ) else Locale.forLanguageTag(ConfigConstants.flcaCustomDefaultLocale)
            } else if ("fleu".equals(siteId, ignoreCase = true)) {
                if (ConfigConstants.fleuCustomLocales.contains(defaultLocale)) Locale.forLanguageTag(
                    defaultLocale
                ) else Locale.forLanguageTag(ConfigConstants.fleuCustomDefaultLocale)
            } else {
                Locale.US
            }
        }

        fun getLocalesForCustomHeader(siteId: String): String {
            var defaultLocale = Locale.getDefault().toString().replace("_", "-")
            return if (siteId.isNotNullOrBlank() && defaultLocale.isNotNullOrBlank()) {
                when (siteId) {
                    "fleu" -> {
                        // Takes the language part before the first hyphen. English always maps to
                        // the site default, so en-GB on fleu yields fleuCustomDefaultLocale, while
                        // any other listed language keeps the full default locale string.
                        val startCode = defaultLocale.split("-")[0]
                        if (startCode == "en") {
                            ConfigConstants.fleuCustomDefaultLocale
                        } else {
                            if (ConfigConstants.fleuCustomLanguages.contains(startCode)) {
                                defaultLocale
                            } else {
                                ConfigConstants.fleuCustomDefaultLocale
                            }
                        }
                    }
                    "flca" -> {
                        val startCode = defaultLocale.split("-")[0]
                        if (startCode == "en") {
                            ConfigConstants.flcaCustomDefaultLocale
                        } else {
                            if (ConfigConstants.flcaCustomLanguages.contains(startCode)) {
                                defaultLocale
                            } else {
                                ConfigConstants.flcaCustomDefaultLocale
                            }
                        }
                    }
                    else -> {
                        "en-US"
                    }
                }
            } else {
                "en-US"
            }
        }

        fun getLocalesForStandardHeader(siteId: String): String {
            var defaultLocale = Locale.getDefault().toString().replace("_", "-")
            return if (siteId.isNotNullOrBlank() && defaultLocale.isNotNullOrBlank()) {
                when (siteId) {
                    "fleu" -> {
                        val startCode = defaultLocale.split("-")[0]
                        // Returns the first entry that contains the language part anywhere as a
                        // substring, not only as a prefix.
                        for (locale in ConfigConstants.fleuStandardLocales) {
                            if (locale.contains(startCode)) {
                                return locale
                            }
                        }
                        return ConfigConstants.fleuStandardDefaultLocale
                    }
                    "flca" -> {
                        // For flca, the whole hyphenated default locale (such as "fr-CA") must
                        // appear inside the entry, not just its language.
                        for (locale in ConfigConstants.flcaStandardLocales) {
                            if (locale.contains(defaultLocale)) {
                                return locale
                            }
                        }

                        return ConfigConstants.flcaStandardDefaultLocale
                    }
                    else -> {
                        "en-US,en;q=0.9"
                    }
                }
            } else {
                "en-US,en;q=0.9"
            }
        }

        fun isSelectedLanguageFrenchOrFrCanada(context: Context): Boolean {
            return getLocale(context).toLanguageTag() == ConfigConstants.flcaFrenchLocale
                    || getLocale(context).toLanguageTag() == ConfigConstants.flcaFrenchCanadaLocale
        }
    }
}
