/*
 * Drives a help screen: it builds the list of help entries the view shows, and turns a tapped
 * entry into a view action such as loading a web page, calling customer service, showing
 * sub-entries or showing open-source licenses. Each entry is an id and label pair. buildItemList
 * picks one of three lists by the requested id and the build flavor, and OnItemClick maps the same
 * ids back to actions in a single when block. URLs come from string resources, HelpURL, the
 * WebService base URL, CountryConfig or fixed prefixes, and in FLEU DCT countries several are
 * filled in with a locale code taken from the manifest site id.
 */
package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

import android.app.Application
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BasePresenter
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureFLEUDCTCountry
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.webservice.services.WebService

class HelpPresenter(application: Application, myAccountView: HelpContract.View) : BasePresenter<HelpContract.View>(application), HelpContract.Presenter {

    /**
     * Item ids shared by the list builders and OnItemClick. They must stay distinct across every
     * list because one when matches them all. Display order comes from the order of add calls, not
     * from these numbers, which is why DATA_USE_VIEW (8) sorts before LAUNCH_PROCEDURE_DETAILS
     * (11) only by accident.
     */
    companion object {
        const val FAQS = 1; const val RESERVATIONS_FAQS = 2; const val EMAIL_CUSTOMER_SERVICE = 3
        const val CALL_CUSTOMER_SERVICE = 4; const val TERMS_OF_USE = 5; const val PRIVACY_STATEMENT = 6
        const val DATA_USE = 7; const val LAUNCH_PROCEDURE_DETAILS = 11; const val OPEN_SOURCE_LICENSES = 12
        const val DATA_USE_VIEW = 8; const val DATA_USE_DO_NOT_SELL = 9; const val DATA_USE_MANAGE = 10
        /**
         * A string key rather than an item id, so it never matches a branch in OnItemClick.
         */
        const val HELP_ITEM_ID = "ITEM_ID"

        /**
         * FLEU ids start at 13 so they never collide with ids 1 to 12. The FLEU list still reuses
         * OPEN_SOURCE_LICENSES rather than having its own id.
         */
        const val FLEU_FAQS = 13; const val FLEU_RESERVATIONS_FAQS = 14; const val FLEU_CALL_CUSTOMER_SERVICE = 15
        const val FLEU_CONTACT_CUSTOMER_SERVICE = 16; const val FLEU_TERMS_AND_CONDITIONS = 17
        const val FLEU_RESERVATIONS_TERMS_AND_CONDITIONS = 18; const val FLEU_PRIVACY_STATEMENT = 19
        const val FLEU_RIGHT_OF_WITHDRAWAL = 20; const val FLEU_YOUR_PRIVACY_RIGHTS = 21
    }

    /**
     * Hands the view and this presenter to BasePresenter.setView during construction, so the
     * binding exists as soon as the presenter does.
     */
    init {
        setView(myAccountView, this)
    }

    /**
     * Dispatches on item.first and passes the label in item.second along with every URL. Paired
     * ids such as FAQS and FLEU_FAQS share a branch, so both lists act alike for those entries. An
     * id outside 1 to 21 does nothing, because the when has no else branch.
     */
    override fun OnItemClick(item: Pair<Int, String>) {
        // Read on every click but used only by the DCT branches for reservation FAQs, terms and
        // conditions, reservation terms and right of withdrawal.
        val baseUrl = WebService.getBaseUrl(applicationContext)
        when (item.first) {
            FAQS, FLEU_FAQS -> view.loadWebView(item.second, HelpURL.getFAQ(applicationContext))
            RESERVATIONS_FAQS, FLEU_RESERVATIONS_FAQS -> {
                // In a FLEU DCT country, the path is a resource template given the locale code
                // under the LANG token and appended to the web service base URL. Elsewhere, the
                // resource alone is the full URL.
                if (isFeatureFLEUDCTCountry(applicationContext)) {
                    val url = applicationContext.getString(R.string.url_fleu_dct_reservation_faqs).formatWithMap(mapOf(
                        StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(applicationContext))))
                    view.loadWebView(item.second, "$baseUrl$url")
                } else {
                    view.loadWebView(item.second, applicationContext.getString(R.string.url_reservation_faqs))
                }
            }
            CALL_CUSTOMER_SERVICE, FLEU_CALL_CUSTOMER_SERVICE -> {
                view.callCustomerService()
            }
            LAUNCH_PROCEDURE_DETAILS -> view.loadWebView(item.second, HelpURL.getLaunchProcedureDetails(applicationContext))
            OPEN_SOURCE_LICENSES -> view.showOpenSourceLicenses()
            EMAIL_CUSTOMER_SERVICE -> {
                view.loadWebView(item.second, getString(R.string.url_email_customer_service))
            }
            FLEU_CONTACT_CUSTOMER_SERVICE ->
                view.loadWebView(item.second, "https://help.retail-eu.example/hc/" + applicationContext.getString(R.string.url_fleu_contact_us))
            TERMS_OF_USE -> view.loadWebView(item.second, HelpURL.getTermsOfUse(applicationContext))
            PRIVACY_STATEMENT, FLEU_PRIVACY_STATEMENT -> {
                // Unlike the other DCT branches, this one prefixes a fixed host instead of
                // baseUrl. Outside DCT countries, HelpURL supplies the address for both ids.
                if (isFeatureFLEUDCTCountry(applicationContext)) {
                    val url = applicationContext.getString(R.string.url_fleu_dct_privacy_policy).formatWithMap(mapOf(
                        StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(applicationContext))
                    ))
                    view.loadWebView(item.second, "https://www.retail-emea.example/" + url)
                } else {
                    view.loadWebView(item.second, HelpURL.getPrivacyPolicy(applicationContext))
                }
            }
            // DATA_USE loads no page. The view gets the whole item, and the matching sub-entries
            // (ids 8 to 10) are what buildItemList(DATA_USE) returns.
            DATA_USE -> view.displaySubheadings(item)
            // Viewing and managing data use open the same URL. Only the do-not-sell entry has its
            // own URL.
            DATA_USE_VIEW, DATA_USE_MANAGE -> {
                view.loadWebView(item.second, applicationContext.getString(R.string.url_data_use))
            }
            DATA_USE_DO_NOT_SELL ->
                view.loadWebView(item.second, applicationContext.getString(R.string.url_data_use_do_not_sell))
            FLEU_TERMS_AND_CONDITIONS -> {
                if (isFeatureFLEUDCTCountry(applicationContext)) {
                    val url = applicationContext.getString(R.string.url_fleu_dct_terms_and_conditions).formatWithMap(mapOf(
                        StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(applicationContext))
                    ))
                    view.loadWebView(item.second, baseUrl + url)
                } else {
                    // Outside DCT countries, the prefix is CountryConfig.baseUrl, not the web
                    // service base URL read above.
                    view.loadWebView(item.second, CountryConfig.baseUrl + applicationContext.getString(R.string.url_fleu_terms_and_conditions))
                }
            }
            FLEU_RESERVATIONS_TERMS_AND_CONDITIONS -> {
                if (isFeatureFLEUDCTCountry(applicationContext)) {
                    val url = applicationContext.getString(R.string.url_fleu_dct_reservation_terms_and_conditions).formatWithMap(mapOf(
                        StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(applicationContext))
                    ))
                    view.loadWebView(item.second, baseUrl + url)
                } else {
                    // Outside DCT countries, this resource is used as a complete URL with no
                    // prefix.
                    view.loadWebView(item.second, applicationContext.getString(R.string.url_fleu_reservation_terms_and_conditions))
                }
            }
            FLEU_RIGHT_OF_WITHDRAWAL -> {
                if (isFeatureFLEUDCTCountry(applicationContext)) {
                    val url = applicationContext.getString(R.string.url_fleu_dct_right_withdrawal).formatWithMap(mapOf(
                        StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(applicationContext))
                    ))
                    view.loadWebView(item.second, baseUrl + url)
                } else {
                    view.loadWebView(item.second, CountryConfig.baseUrl + applicationContext.getString(R.string.url_fleu_right_withdrawal))
                }
            }
            // This branch has no DCT check, so it always uses the fixed host and the
            // locale-formatted resource.
            FLEU_YOUR_PRIVACY_RIGHTS ->
                view.loadWebView(item.second, "https://www.retail-emea.example/" + getString(R.string.url_fleu_your_privacy_rights).formatWithMap(mapOf(
                    StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(applicationContext)
                    ))))
        }
    }

    /**
     * A null or any id other than DATA_USE selects the top-level list. For example,
     * buildItemList(7) returns the three data-use entries, and buildItemList(null) in the "fleu"
     * flavor returns the FLEU list.
     */
    override fun buildItemList(integer: Int?): ArrayList<Pair<Int, String>> {
        return when (integer) {
            DATA_USE -> buildDataUseItemList()
            else -> when {
                // An exact string match on the flavor, so any other flavor, including "flca", gets
                // the general list.
                BuildConfig.FLAVOR == "fleu" -> buildFLEUItemList()
                else -> buildItemList()
            }
        }
    }

    /**
     * Without launch reservation and outside "flca", this yields seven entries: FAQs, email, call,
     * terms, privacy, data use and licenses. Launch reservation adds reservation FAQs and launch
     * procedure details, for nine entries.
     */
    private fun buildItemList(): ArrayList<Pair<Int, String>> {
        val pairs: ArrayList<Pair<Int, String>> = ArrayList()
        pairs.add(Pair(FAQS, applicationContext.getString(R.string.help_faqs)))
        if (isLaunchReservation(applicationContext)) {
            pairs.add(Pair(RESERVATIONS_FAQS, applicationContext.getString(R.string.help_reservation_faqs_title)))
        }
        pairs.add(Pair(EMAIL_CUSTOMER_SERVICE, applicationContext.getString(R.string.help_email_customer_service)))
        pairs.add(Pair(CALL_CUSTOMER_SERVICE, applicationContext.getString(R.string.help_call_customer_service)))
        pairs.add(Pair(TERMS_OF_USE, applicationContext.getString(R.string.generic_terms_of_use)))
        pairs.add(Pair(PRIVACY_STATEMENT, applicationContext.getString(R.string.help_privacy_statement)))
        // Data use is left out of the "flca" flavor. OnItemClick can reach DATA_USE only through
        // this entry.
        if (!BuildConfig.FLAVOR.equals("flca") && !BuildConfig.FLAVOR.equals("fleu")) {
            pairs.add(Pair(DATA_USE, applicationContext.getString(R.string.help_data_use)))
        }
        if (isLaunchReservation(applicationContext)) {
            pairs.add(Pair(LAUNCH_PROCEDURE_DETAILS, applicationContext.getString(R.string.help_launch_procedure_details)))
        }
        pairs.add(Pair(OPEN_SOURCE_LICENSES, applicationContext.getString(R.string.help_open_source_licenses)))

        return pairs
    }

    /**
     * The sub-list shown under DATA_USE, always these three entries in this order.
     */
    private fun buildDataUseItemList(): ArrayList<Pair<Int, String>> {
        val pairs: ArrayList<Pair<Int, String>> = ArrayList()

        pairs.add(Pair(DATA_USE_VIEW, applicationContext.getString(R.string.help_data_use_view)))
        pairs.add(Pair(DATA_USE_DO_NOT_SELL, applicationContext.getString(R.string.help_data_use_do_not_sell)))
        pairs.add(Pair(DATA_USE_MANAGE, applicationContext.getString(R.string.help_data_use_manage)))

        return pairs
    }

    /**
     * Gives ten entries, or nine in FLEU DCT countries, where the call entry is dropped.
     * Reservation FAQs and reservation terms are always included here, unlike the
     * launch-reservation check in the general list.
     */
    private fun buildFLEUItemList(): ArrayList<Pair<Int, String>> {
        val pairs: ArrayList<Pair<Int, String>> = ArrayList()
        pairs.add(Pair(FLEU_FAQS, applicationContext.getString(R.string.help_faqs)))
        pairs.add(Pair(FLEU_RESERVATIONS_FAQS, applicationContext.getString(R.string.help_reservation_faqs_title)))
        // Not offered in FLEU DCT countries
        if (!isFeatureFLEUDCTCountry(applicationContext)) {
            pairs.add(Pair(FLEU_CALL_CUSTOMER_SERVICE, applicationContext.getString(R.string.help_call_customer_service)))
        }
        pairs.add(Pair(FLEU_CONTACT_CUSTOMER_SERVICE, applicationContext.getString(R.string.help_contact_customer_service)))
        pairs.add(Pair(FLEU_TERMS_AND_CONDITIONS, applicationContext.getString(R.string.generic_terms_conditions)))
        pairs.add(Pair(FLEU_RESERVATIONS_TERMS_AND_CONDITIONS, applicationContext.getString(R.string.help_reservation_terms_and_conditions_title)))
        pairs.add(Pair(FLEU_PRIVACY_STATEMENT, applicationContext.getString(R.string.help_privacy_statement)))
        pairs.add(Pair(FLEU_RIGHT_OF_WITHDRAWAL, applicationContext.getString(R.string.help_right_of_withdrawal)))
        pairs.add(Pair(FLEU_YOUR_PRIVACY_RIGHTS, applicationContext.getString(R.string.help_privacy_rights_title)))
        pairs.add(Pair(OPEN_SOURCE_LICENSES, applicationContext.getString(R.string.help_open_source_licenses)))

        return pairs
    }
}
