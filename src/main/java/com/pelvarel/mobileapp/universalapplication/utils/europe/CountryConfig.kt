/*
 * Holds the app's current European country and the web-service base URL derived from it, and shows
 * the debug dialogs that change both. Assigning `flavor` updates the country code and name, then
 * recomputes `baseUrl` from the stored base URL and `CountryUtils.suffix`. `showConfigDialog`
 * writes the chosen country to `CountryUtils` and its prefs, then assigns `flavor`, pushes the new
 * base URL to `WebService`, refreshes stored feature flags and payment methods, and may sign the
 * user out. The other dialogs each read two comma-joined country lists from `PrefManager`,
 * pre-check matching codes, and on OK store the checked codes under one key.
 */
package com.pelvarel.mobileapp.universalapplication.utils.europe

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.PaymentMethodManager
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureIdentityCoreSessionEnabled
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.LogoutWS
import com.pelvarel.mobileapp.webservice.services.UserWebService
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.services.interfaces.CallFinishedCallback
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

/**
 * A singleton, so every field here is process-wide state shared by all callers and dialogs.
 */
object CountryConfig {

    const val FL_INTERNATIONAL_BASE_URL = "https://www.pelvarel-emea.com/"
    const val FLEU_HELP_BASE_URL = "https://help.pelvarel.eu/hc/"
    /**
     * Read only by the `flavor` setter; while it is null, assigning `flavor` changes the country
     * fields but leaves `baseUrl` as it was.
     */
    var context: Context? = null
    /**
     * Written by `setupCountryURLs` and by the OK handler of `showConfigDialog`, and read from
     * outside; only this object can set it.
     */
    var baseUrl: String? = null
        private set

    /**
     * Assigning a code runs the matching setup method and recomputes the URLs. The backing field
     * is stored last, so during the setter `flavor` still returns the previous code.
     */
    var flavor: String = "GB"
        set(flavor) {
            // A code not listed here matches no branch, so the current country code and name stay
            // as they were, yet the URLs are still recomputed and the code is still stored.
            when (flavor) {
                "BE" -> setupBE()
                "DE" -> setupDE()
                "DK" -> setupDK()
                "ES" -> setupES()
                "FR" -> setupFR()
                "GB" -> setupUK()
                "IT" -> setupIT()
                "LU" -> setupLU()
                "NL" -> setupNL()
                "NO" -> setupNO()
                "SE" -> setupSE()
            }

            // Builds the URL from `CountryUtils.suffix`, not from the new flavor, so
            // `CountryUtils` must already hold the matching country for the URL to agree with it.
            setupCountryURLs(context)
            field = flavor
        }

    /**
     * Starts as "GB" to match the default `flavor`, and changes only through the setup methods.
     */
    var currentCountryCode = "GB"
        private set

    var currentCountryName = "United Kingdom"
        private set

    /**
     * Lets the user pick which countries are in the DCT list; the six dialogs after this one
     * repeat the same steps with their own preference keys.
     */
    fun showDCTCountryConfigDialog(context: Context) {
        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        var checkedItems: MutableList<Boolean> = mutableListOf()

        // The list saved by an earlier run of this dialog and the list stored under the
        // remote-config key; a country counts as enabled if either one contains it.
        val dctOldValue  = PrefManager.getStringPreference(context,"dct_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_enable_dct_countries")
        var dictCode = ""

        // Builds one flag per entry of `europe_country_codes`, in the same order, so index i of
        // `checkedItems` always refers to `dctCountryCodes[i]`. The test is a substring search on
        // the stored string, for example "FR" matches in "BE,FR,".
        dctCountryCodes.forEach { code ->
            if (dctOldValue?.contains(code).nullSafe() || dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        // The dialog cannot be cancelled, so it closes only through OK.
        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setTitle("Set list of DCT Countries")
            setCancelable(false)

            // Walks the codes in array order and appends each checked one followed by a comma. For
            // example, with BE and FR checked the string grows to "BE," and then "BE,FR,". It is
            // saved after each append, so the last write holds the full list, ending with a comma.
            // Only the local key is written, never the remote-config one.
            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        dictCode = dictCode + dctCountryCodes[i] + ","
                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_countries_array",dictCode)
                    }
                }
            }

            // Each tap updates `checkedItems`, which the OK handler reads later; the boolean array
            // passed here is only the starting state.
            setMultiChoiceItems(dctCountryCodes,checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * The same flow as the DCT dialog, for the FLX country list.
     */
    fun showFLXCountryConfigDialog(context: Context){

        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        var checkedItems: MutableList<Boolean> = mutableListOf()

        val dctOldValue = PrefManager.getStringPreference(context,"dct_flx_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_flx_countries")
        var dictCode = ""

        dctCountryCodes.forEach { code ->

            if (dctOldValue?.contains(code).nullSafe() || dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {

            setTitle("Set list of FLX Countries")
            setCancelable(false)

            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        dictCode = dictCode + dctCountryCodes[i] + ","

                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_flx_countries_array",dictCode)
                    }
                }
            }

            setMultiChoiceItems(dctCountryCodes,
                checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * The same flow, for the category country list.
     */
    fun showCategoryCountryConfigDialog(context: Context){

        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        var checkedItems: MutableList<Boolean> = mutableListOf()

        val dctOldValue = PrefManager.getStringPreference(context,"dct_category_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_enable_category_countries")
        var dctCategoryCode = ""

        dctCountryCodes.forEach { code ->

            if (dctOldValue?.contains(code).nullSafe() || dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {

            setTitle("Set list of Category Countries")
            setCancelable(false)

            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        dctCategoryCode = dctCategoryCode + dctCountryCodes[i] + ","

                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_category_countries_array",dctCategoryCode)
                    }
                }
            }

            setMultiChoiceItems(dctCountryCodes,
                checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * The same flow, for the Loqate country list.
     */
    fun showLoqateCountryConfigDialog(context: Context){

        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        var checkedItems: MutableList<Boolean> = mutableListOf()

        val dctOldValue = PrefManager.getStringPreference(context,"dct_loqate_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_enable_loqate_countries")
        var loqateCountryCode = ""

        dctCountryCodes.forEach { code ->

            if (dctOldValue?.contains(code).nullSafe() ||  dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {

            setTitle("Set list of Loqate Countries")
            setCancelable(false)

            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        loqateCountryCode = loqateCountryCode + dctCountryCodes[i] + ","

                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_loqate_countries_array",loqateCountryCode)
                    }
                }
            }

            setMultiChoiceItems(dctCountryCodes,
                checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * The same flow, for the scan-learn country list.
     */
    fun showScanLearnCountryConfigDialog(context: Context){

        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        var checkedItems: MutableList<Boolean> = mutableListOf()

        val dctOldValue = PrefManager.getStringPreference(context,"dct_scan_learn_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_enable_scan_learn_countries")
        var dctScanLearnCode = ""

        dctCountryCodes.forEach { code ->

            if (dctOldValue?.contains(code).nullSafe() || dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {

            setTitle("Set list of Scan Learn Countries")
            setCancelable(false)

            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        dctScanLearnCode = dctScanLearnCode + dctCountryCodes[i] + ","

                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_scan_learn_countries_array",dctScanLearnCode)
                    }
                }
            }

            setMultiChoiceItems(dctCountryCodes,
                checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * The same flow, for the native PDP country list.
     */
    fun showNativePDPCountryConfigDialog(context: Context){

        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        var checkedItems: MutableList<Boolean> = mutableListOf()

        val dctOldValue = PrefManager.getStringPreference(context,"dct_native_pdp_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_enable_dct_pdp_countries")
        var nativePDPCode = ""

        dctCountryCodes.forEach { code ->

            if (dctOldValue?.contains(code).nullSafe() ||  dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {


            setTitle("Set list of Native PDP Countries")
            setCancelable(false)

            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        nativePDPCode = nativePDPCode + dctCountryCodes[i] + ","

                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_native_pdp_countries_array",nativePDPCode)
                    }
                }
            }

            setMultiChoiceItems(dctCountryCodes,
                checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * The same flow, for the native search country list, under its own preference keys.
     */
    fun showDCTNativeSearchCountryConfigDialog(context: Context){
        val dctCountryCodes = context.resources.getStringArray(R.array.europe_country_codes)
        val checkedItems: MutableList<Boolean> = mutableListOf()

        val dctOldValue = PrefManager.getStringPreference(context,"dct_native_search_countries_array")
        val dctCountryOf = PrefManager.getStringPreference(context,"firebase_enable_dct_search_countries")
        var searchCode = ""

        dctCountryCodes.forEach { code ->

            if (dctOldValue?.contains(code).nullSafe() ||  dctCountryOf?.contains(code).nullSafe()){
                checkedItems.add(true)
            }else{
                checkedItems.add(false)
            }
        }

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {


            setTitle("Set list of DCT Countries")
            setCancelable(false)

            setPositiveButton(R.string.generic_ok) { _, _ ->

                for (i in dctCountryCodes.indices) {
                    if(checkedItems[i]){
                        searchCode = searchCode + dctCountryCodes[i] + ","

                        //Save Preferences
                        PrefManager.setStringPreference(context,"dct_native_search_countries_array",searchCode)
                    }
                }
            }

            setMultiChoiceItems(dctCountryCodes,
                checkedItems.toBooleanArray()
            ) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }

            create().show()
        }
    }

    /**
     * Overload with no listener, so switching country never signs the user out.
     */
    fun showConfigDialog(context: Context) {
        showConfigDialog(context, null)
    }

    /**
     * Shows a single-choice list of country names and applies the chosen one on OK. The position
     * of the checked row is passed to `CountryUtils.updateWithCountryId`, so
     * `europe_country_names` must be in the order that method expects.
     */
    fun showConfigDialog(context: Context, listener: CountryConfigListener?) {
        val items = context.resources.getStringArray(R.array.europe_country_names)
        // The country currently saved in prefs; its id is the row checked when the dialog opens.
        val country = CountryUtils.fromPrefs(context)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val titleText = inflater.inflate(R.layout.layout_country_selection_title, null)

        AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setCancelable(false)
            setCustomTitle(titleText)
            setPositiveButton(R.string.generic_ok) { dialog, _ ->
                (dialog as AlertDialog).listView.let { listView ->
                    CountryUtils.updateWithCountryId(context, listView.checkedItemPosition)
                    // Saves the new selection before the comparison below, so it is saved even if
                    // the country did not change.
                    CountryUtils.toPrefs(context)

                    // Nothing below runs when the chosen code equals the current flavor, so
                    // choosing the same country again does not sign the user out or reset the URL.
                    if (flavor != CountryUtils.code) {
                        flavor = CountryUtils.code

                        // Selects the environment by searching the stored base URL in this order:
                        // "uat", then "test", then "stage" or "staging", else production. The
                        // first match wins, so a URL that contains both "uat" and "test" gets the
                        // UAT host. The `flavor` assignment above has already run the same choice,
                        // and this assignment sets it again whether or not `context` was set.
                        baseUrl = if (WebServiceSharedPrefManager(context).getBaseUrl()?.contains("uat").nullSafe()) {
                            "https://www.uat7.origin.pelvarel.${CountryUtils.suffix}/"
                        } else if (WebServiceSharedPrefManager(context).getBaseUrl()?.contains("test").nullSafe()) {
                            "https://www.test7.origin.pelvarel.${CountryUtils.suffix}/"
                        } else if (WebServiceSharedPrefManager(context).getBaseUrl()?.contains("stage").nullSafe()
                                || WebServiceSharedPrefManager(context).getBaseUrl()?.contains("staging").nullSafe()) {
                            "https://www.staging7.origin.pelvarel.${CountryUtils.suffix}/"
                        } else {
                            "https://www.pelvarel.${CountryUtils.suffix}/"
                        }

                        // Starts the sign-out only when a listener was given and the user is
                        // signed in; the call returns before the logout request finishes.
                        processUserLogOut(context, listener)
                        // Set the data store base url
                        WebService.setBaseUrl(context, baseUrl.ifNull())
                        // Stores the SSO, loyalty and identity-core-session flags again as read
                        // from the context, after the country switch.
                        WebServiceSharedPrefManager(context).setSSO(context.isSSO())
                        WebServiceSharedPrefManager(context).setLoyalty(context.isLoyalty())
                        WebServiceSharedPrefManager(context).setIdentityCoreSessionEnabled(isFeatureIdentityCoreSessionEnabled(context))
                        // Loads and caches payment methods again after the base URL change.
                        PaymentMethodManager.getPaymentMethodsAndCache(context)
                    }
                }
            }

            // Passing null as the click listener means a tap only moves the check mark, and the OK
            // handler reads the position from the list view.
            val selectedItem = country.id

            setSingleChoiceItems(items, selectedItem, null)
            create().show()
        }
    }

    /**
     * The country switch goes ahead the same way whether or not a sign-out is started.
     */
    private fun processUserLogOut(context: Context, listener: CountryConfigListener?) {
        // Signs out the user when a listener is given and the user is authenticated.
        if (listener != null && WebService.isAuthenticated(context)) {
            performSignOut(context, listener)
        }
    }

    //Sign out and notify the listener
    private fun performSignOut(context: Context, listener: CountryConfigListener) {
        // Uses the application context, so the callback does not hold on to the dialog's context.
        UserWebService.getUserLogout(context.applicationContext,
            object : CallFinishedCallback<LogoutWS> {
                override fun onSuccess(result: LogoutWS) {
                    // Notifies the listener on success.
                    listener.userSwitchedDCTCountry()
                }

                // Also notifies the listener on failure, so it is always told of the country
                // switch whatever the logout result.
                override fun onFailure(error: WebServiceError) {
                    listener.userSwitchedDCTCountry()
                }
            })
    }

    /**
     * Pairs each code with the name at the same index, so `europe_all_country_names` must have at
     * least as many entries as `europe_all_country_codes`, or the loop throws
     * `ArrayIndexOutOfBoundsException`.
     */
    fun createEUCountryList(context: Context): ArrayList<CountryWS> {
        val list = mutableListOf<CountryWS>()

        val codes = context.resources.getStringArray(R.array.europe_all_country_codes)
        val names = context.resources.getStringArray(R.array.europe_all_country_names)

        codes.forEachIndexed { index, code ->
            list.add(CountryWS(code, names[index]))
        }

        return list as ArrayList<CountryWS>
    }

    /**
     * Sets only the code and name; URL work is left to the `flavor` setter, which calls
     * `setupCountryURLs` after this.
     */
    private fun setupBE() {
        currentCountryCode = "BE"
        currentCountryName = "Belgium"
    }

    /**
     * Takes a nullable context; with null, both blocks are skipped and `baseUrl` and `WebService`
     * stay as they were.
     */
    private fun setupCountryURLs(context: Context?) {
        context?.let {
            // Uses the same environment choice as `showConfigDialog`, with the host suffix taken
            // from `CountryUtils.suffix`.
            baseUrl = if (WebServiceSharedPrefManager(it).getBaseUrl()?.contains("uat").nullSafe()) {
                "https://www.uat7.origin.pelvarel.${CountryUtils.suffix}/"
            } else if (WebServiceSharedPrefManager(it).getBaseUrl()?.contains("test").nullSafe()) {
                "https://www.test7.origin.pelvarel.${CountryUtils.suffix}/"
            } else if (WebServiceSharedPrefManager(it).getBaseUrl()?.contains("stage").nullSafe()
                    || WebServiceSharedPrefManager(it).getBaseUrl()?.contains("staging").nullSafe()) {
                "https://www.staging7.origin.pelvarel.${CountryUtils.suffix}/"
            } else {
                "https://www.pelvarel.${CountryUtils.suffix}/"
            }
        } ?: CountryUtils.suffix

        // Update the web service base url when the stored one ends with .eu
        context?.let {
            // Pushes the new URL to `WebService` only when the stored base URL ends with ".eu".
            // Otherwise `baseUrl` changes here but the web service keeps its old URL, unless a
            // caller sets it, as `showConfigDialog` does.
            if (WebServiceSharedPrefManager(it).getBaseUrl()?.endsWith(".eu").nullSafe()) {
                // Set the data store base url
                WebService.setBaseUrl(context, baseUrl.ifNull())
            }
        }
    }

    private fun setupDE() {
        currentCountryCode = "DE"
        currentCountryName = "Germany"
    }

    private fun setupDK() {
        currentCountryCode = "DK"
        currentCountryName = "Denmark"
    }

    private fun setupES() {
        currentCountryCode = "ES"
        currentCountryName = "Spain"
    }

    private fun setupFR() {
        currentCountryCode = "FR"
        currentCountryName = "France"
    }

    private fun setupIT() {
        currentCountryCode = "IT"
        currentCountryName = "Italy"
    }

    private fun setupLU() {
        currentCountryCode = "LU"
        currentCountryName = "Luxembourg"
    }

    private fun setupNL() {
        currentCountryCode = "NL"
        currentCountryName = "Netherlands"
    }

    private fun setupNO() {
        currentCountryCode = "NO"
        currentCountryName = "Norway"
    }

    private fun setupSE() {
        currentCountryCode = "SE"
        currentCountryName = "Sweden"
    }

    /**
     * "GB" maps here, so the code stays "GB" even though the method is named for the UK.
     */
    private fun setupUK() {
        currentCountryCode = "GB"
        currentCountryName = "United Kingdom"
    }
}
