/*
 * Builds help, legal and loyalty web addresses from string resources, choosing per-build variants
 * by comparing the FLAVOR constant against fixed names. Some addresses are a single resource,
 * while others join WebService.getBaseUrl with a resource path and a locale code taken from the
 * manifest site id through LocaleUtils. The object keeps no state, and each call reads resources
 * and configuration through the given Context.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.webservice.services.WebService

object HelpURL {

    // Build flavor this app is compiled for
    private const val FLAVOR = "footaction"

    /**
     * Because FLAVOR is the compile-time constant "footaction", neither named branch matches and
     * the plain FAQ resource is returned; the suppression silences the constant-condition warning
     * this causes.
     */
    @Suppress("KotlinConstantConditions")
    fun getFAQ(context: Context): String {
        return when {
            FLAVOR == "fleu" -> {
                "https://help.retailer.example/hc/${context.getString(R.string.url_fleu_faqs)}"
            }
            FLAVOR == "flca" -> {
                context.getString(R.string.url_doc_google_faq) + context.getString(R.string.url_faqs)
            }
            else -> {
                context.getString(R.string.url_faqs)
            }
        }
    }

    @Suppress("KotlinConstantConditions")
    fun getPrivacyPolicy(context: Context): String {
        return if (FLAVOR == "fleu") {
            // The site id is mapped to a locale code, which is passed to formatWithMap under the
            // LANG key to build the policy path.
            val instance = LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))
            val convertedString = context.getString(R.string.url_fleu_dct_privacy_policy).formatWithMap(mapOf(StringResourceTokenConstants.LANG to instance))
            "https://www.retailer-emea.example/$convertedString"
        } else {
            context.getString(R.string.url_privacy_policy)
        }
    }

    @Suppress("KotlinConstantConditions")
    fun getTermsOfUse(context: Context): String {
        return if (FLAVOR == "fleu") {
            // The formatted path is appended directly to the base URL, with no "/" inserted
            // between them.
            WebService.getBaseUrl(context) +
                    context.getString(R.string.url_fleu_dct_terms_and_conditions).formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))))
        } else {
            context.getString(R.string.url_terms_of_service)
        }
    }

    fun getFLXFaq(context: Context): String {
        val siteId = LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context))
        // Unlike getTermsOfUse, a "/" is inserted between the base URL and the localized FAQ path.
        return WebService.getBaseUrl(context).toString() + "/" +
                context.getString(R.string.url_loyalty_dashboard_faq).formatWithMap(mapOf(StringResourceTokenConstants.LANG to siteId))
    }

    fun getFLXTermsAndConditions(context: Context): String {
        return WebService.getBaseUrl(context).toString() + "/" + context.getString(R.string.url_flx_terms_and_conditions)
    }

    fun getVipMembershipRules(context: Context): String {
        // The result is the base URL, then the locale code with no separator, then "/" and the
        // rules path.
        return WebService.getBaseUrl(context).toString() +
                LocaleUtils.getLocaleCode(
                    ManifestUtils.getSiteId(context)
                ) + "/" + context.getString(R.string.url_vip_member_rules)
    }

    fun getLaunchProcedureDetails(context: Context): String = context.getString(R.string.url_launch_procedure)

    fun getReturnsUrl(context: Context): String = context.getString(R.string.url_my_orders_returns)

    fun getReturnGuideLinesUrl(context: Context): String = context.getString(R.string.url_my_orders_guidelines)


}
