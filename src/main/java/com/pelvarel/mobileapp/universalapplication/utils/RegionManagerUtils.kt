/*
 * Helpers for a checkout address form. They turn countries and regions from web-service models
 * into spinner positions, recognise armed-forces region and post-office codes, and adapt form
 * fields to the chosen country. setCountrySpinner and setRegionSpinner build adapters from the
 * fetched lists, attach them to spinners and pick the matching entry through the index lookups,
 * which fall back to position 0 when nothing matches. configureDependentFields reads the selected
 * country, or a default, and switches labels, hints, checkbox visibility and a postal-code
 * uppercasing listener before re-running form validation. The object keeps no state between calls.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.CountrySpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.RegionSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.widgets.validation.FormFieldView
import com.pelvarel.mobileapp.widgets.validation.ValidationForm

object RegionManagerUtils {

    /**
     * Returns "" when the region is null or its name is blank. For an armed-forces region it joins
     * addressLine1 and the short code with a dash, so "APO" and "AE" give "APO-AE". For any other
     * region it returns the region name.
     */
    fun getAddressStringFromAddressRegion(addressLine1: String?, region: RegionWS?): String {
        var string = ""
        if (region != null) {
            if (isAddressArmedForces(region)) {
                if (region.name.isNotNullOrBlank()) {
                    string = addressLine1 + "-" + region.isocodeShort
                }
            } else if (region.name.isNotNullOrBlank()) {
                string = region.name
            }
        }
        return string
    }

    /**
     * Text containing "AE" but not "AA" gives 1, and "AP" without "AA" gives 2. Null, text
     * containing "AA" or anything else gives 0. "AE" is tested first, so text holding both "AE"
     * and "AP" gives 1.
     */
    fun getArmedForcesRegionIndex(regionModel: String?): Int {
        return when {
            regionModel != null && !regionModel.contains("AA") && regionModel.contains("AE") -> 1

            regionModel != null && !regionModel.contains("AA") && regionModel.contains("AP") -> 2

            else -> 0
        }
    }

    /**
     * Turns a full post-office label into its three-letter code; a null or unknown label gives "".
     */
    fun getArmedForcesTownCode(item: String?): String {
        return if (item != null) {
            when (item) {
                "Army Post Office (APO)" -> "APO"

                "Fleet Post Office (FPO)" -> "FPO"

                "Diplomatic Post Office (DPO)" -> "DPO"

                else -> ""
            }
        } else {
            ""
        }
    }

    /**
     * Does a linear, case-insensitive search by name. i is incremented before the compare, so item
     * i - 1 is checked, and the loop stops once the last item has been tried. An empty adapter or
     * no match gives 0, the same as a match on the first entry.
     */
    fun getCountryIndex(
        countryName: String,
        countrySpinnerAdapter: CountrySpinnerAdapter
    ): Int {
        var countryResult = 0
        val count = countrySpinnerAdapter.count
        if (count > 0) {
            var i = 0
            while (true) {
                i++
                if (countrySpinnerAdapter.getItem(i - 1)?.name.equals(
                        countryName,
                        ignoreCase = true
                    )
                ) {
                    countryResult = i - 1
                    break
                }
                if (i >= count) {
                    countryResult = 0
                    break
                }
            }
        }

        return countryResult
    }

    /**
     * FPO without APO gives 1, DPO without APO gives 2, and null or anything else gives 0.
     */
    fun getArmedForcesTownCodeIndex(item: String?): Int {
        return when {
            item != null && !item.contains("APO") && item.contains("FPO") -> 1

            item != null && !item.contains("APO") && item.contains("DPO") -> 2

            else -> 0
        }
    }

    /**
     * Uses the same loop as getCountryIndex but compares isocodeShort case-sensitively and skips
     * null items. A null adapter, an empty adapter or no match gives 0.
     */
    fun getRegionIndex(
        isocodeShort: String?,
        regionAdapter: RegionSpinnerAdapter?
    ): Int {
        var regionResult = 0
        if (regionAdapter != null) {
            val count = regionAdapter.count
            if (count > 0) {
                var i = 0
                while (true) {
                    i++
                    if (regionAdapter.getItem(i - 1) != null) {
                        if (regionAdapter.getItem(i - 1)?.isocodeShort.equals(isocodeShort)) {
                            regionResult = i - 1
                            break
                        }
                    }
                    if (i >= count) {
                        regionResult = 0
                        break
                    }
                }
            }
        }

        return regionResult
    }

    /**
     * checks if region is one of the armed forces
     */
    fun isAddressArmedForces(region: RegionWS?): Boolean {
        if (region != null) {
            // Matching is by substring. The isocode "AE" returns true, while any code containing
            // "US-", such as "US-AE", returns false.
            val armedForcesCodes = arrayOf("AA", "AE", "AP")
            armedForcesCodes.forEach { regionItem ->
                if (region.isocode.contains(regionItem) && !region.isocode.contains("US-")) {
                    return true
                }
            }
        }
        return false

    }

    /**
     * Compares whole strings, ignoring case, so "ae" returns true and "AEX" returns false.
     */
    fun isAddressArmedForcesRegionCode(regionArmedForcesCode: String): Boolean {
        val armedForcesCodes = arrayOf(
            "AA",
            "AE",
            "AP"
        )
        for ((i, regionItem) in armedForcesCodes.withIndex()) {
            val value = regionItem.equals(regionArmedForcesCode, ignoreCase = true)

            if (value) {
                return true
            }

            if (i > 2) {
                return false
            }
        }
        return false
    }

    /**
     * Compares whole strings, ignoring case, so "fpo" returns true and "FPOX" returns false.
     */
    fun isArmedForcesCode(armedForcesCode: String): Boolean {
        val armedForcesCodes = arrayOf(
            "APO",
            "FPO",
            "DPO"
        )
        for ((i, townCodeItem) in armedForcesCodes.withIndex()) {
            if (townCodeItem.equals(armedForcesCode, ignoreCase = true)) {
                return true
            }

            if (i > 2) {
                return false
            }
        }
        return false
    }

    /**
     * configures dependent fields for spinner for region and dependent ui elements
     */
    fun configureDependentFields(context: Context, position: Int? = null, adapter: CountrySpinnerAdapter? = null, defaultCountry: CountryWS? = null, validationForm: ValidationForm?, zipCodeFormFieldView: FormFieldView, spinnerLabel: AppCompatTextView? = null, checkBox: AppCompatCheckBox? = null, groupCheckbox: Group? = null) {
        // Returns without touching any view or running validation when neither the adapter item at
        // position nor defaultCountry supplies an isocode.
        if ((position == null ||
                adapter?.getItem(position) == null ||
                adapter?.getItem(position)?.isocode == null) &&
            defaultCountry?.isocode == null) {
            return
        }

        // The adapter item at position takes precedence; defaultCountry is used only when
        // position, the item or its isocode is null.
        val countryIso = position?.let { adapter?.getItem(it) }?.isocode
            ?: defaultCountry?.isocode

        when {
            // For the US, the checkbox is shown and the group is shown only while the box is not
            // checked. The label reads state and the hint reads zip code.
            countryIso.equals("US", ignoreCase = true) -> {

                if (checkBox != null) {
                    checkBox.visibility = View.VISIBLE
                }

                if (!checkBox?.isChecked.nullSafe() && groupCheckbox != null) {
                    groupCheckbox.visibility = View.VISIBLE
                }

                if (spinnerLabel != null) {
                    spinnerLabel.setText(R.string.generic_state)
                }

                zipCodeFormFieldView.setHint(R.string.generic_zip_code)
            }

            // For Canada, the group is shown, the checkbox is hidden, and the label reads
            // province.
            countryIso.equals("CA", ignoreCase = true) -> {

                if (groupCheckbox != null) {
                    groupCheckbox.visibility = View.VISIBLE
                }

                if (spinnerLabel != null) {
                    spinnerLabel.setText(R.string.generic_province)
                }

                zipCodeFormFieldView.setHint(R.string.generic_postal_code)

                if (checkBox != null) {
                    checkBox.visibility = View.GONE
                }

                // Setting the listener replaces any earlier one, so repeated calls leave one
                // uppercasing listener. The text is uppercased with the locale from LocaleUtils
                // when focus leaves the field.
                zipCodeFormFieldView.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        zipCodeFormFieldView.setText(zipCodeFormFieldView.getText()
                            .uppercase(LocaleUtils.getLocaleEncode(context)))
                    }
                }
            }


            else -> {

                // For other countries, both the checkbox and the group are hidden and the spinner
                // label is left as it was.
                if (groupCheckbox != null) {
                    groupCheckbox.visibility = View.GONE
                }

                zipCodeFormFieldView.setHint(R.string.generic_postal_code)

                if (checkBox != null) {
                    checkBox.visibility = View.GONE
                }

                zipCodeFormFieldView.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        zipCodeFormFieldView.setText(zipCodeFormFieldView.getText()
                            .uppercase(LocaleUtils.getLocaleEncode(context)))
                    }
                }
            }

        }

        // Validation runs after the hints and visibility have changed, so the form state matches
        // the new country.
        validationForm?.validateForm()
    }

    fun setCountrySpinner(
        context: Context?,
        countriesWS: CountriesWS?,
        countryWS: CountryWS?,
        countrySpinner: AppCompatSpinner?,
        defaultCountry: CountryWS? = null
    ): CountrySpinnerAdapter? {

        // The adapter stays null when the list is null or empty or the context is null. In that
        // case the spinner keeps its old adapter and null is returned.
        var countryAdapter: CountrySpinnerAdapter? = null

        if (countriesWS != null) {
            val countries = countriesWS.countries
            if (countries != null && (!countries.isEmpty())) {
                if (context != null) {
                    countryAdapter = CountrySpinnerAdapter(
                        context,
                        R.layout.spinner_shipping_form_item,
                        countries.toMutableList()
                    )
                    if (countrySpinner != null) {
                        countrySpinner.adapter = countryAdapter
                    }
                }
            }
        }

        // This is read after the new adapter is attached, and a selection is applied only when the
        // desired index differs from it.
        val currentSelection = countrySpinner?.selectedItemPosition
        var desiredSelection: Int? = null

        if (countryAdapter != null) {
            // A null countryWS name goes through ifNull before the name lookup.
            desiredSelection =
                getCountryIndex(
                    countryWS?.name.ifNull(),
                    countryAdapter
                )
        }

        if (desiredSelection != currentSelection && desiredSelection != null) {
            countrySpinner?.setSelection(desiredSelection)
        }

        // When defaultCountry is given, it overrides the name-based selection, matched by isocode
        // ignoring case.
        defaultCountry?.let { default ->
            if (countryAdapter != null && countrySpinner != null) {
                countrySpinner.setSelection(
                    getCountryIndexByIsoCode(
                        default.isocode,
                        countryAdapter
                    )
                )
            }
        }

        return countryAdapter
    }

    /**
     * Uses the same loop as getCountryIndex, keyed on isocode ignoring case; no match gives 0.
     */
    private fun getCountryIndexByIsoCode(
        isoCode: String?,
        spinnerAdapter: CountrySpinnerAdapter
    ): Int {
        var selectItemIndex = 0
        val count = spinnerAdapter.count
        if (count > 0) {
            var i = 0
            while (true) {
                ++i
                if (spinnerAdapter.getItem(i - 1)?.isocode.equals(isoCode, ignoreCase = true)) {
                    selectItemIndex = i - 1; break
                }
                if (i >= count) {
                    selectItemIndex = 0; break
                }
            }
        }
        return selectItemIndex
    }

    fun setRegionSpinner(
        context: Context?,
        regionsWS: RegionsWS?,
        regionWS: RegionWS?,
        spinnerState: AppCompatSpinner
    ): RegionSpinnerAdapter? {

        var regionAdapter: RegionSpinnerAdapter? = null
        if (regionsWS != null) {
            val regions = regionsWS.regions
            if (regions != null) {
                // The spinner is enabled only when the list has at least one region.
                spinnerState.isEnabled = regions.size.checkForNull() >= 1
                // An empty list hides the spinner, leaves its adapter untouched and returns null.
                if (regions.isEmpty()) {
                    spinnerState.visibility = View.GONE
                } else {
                    spinnerState.visibility = View.VISIBLE
                    if (context != null) {
                        regionAdapter = RegionSpinnerAdapter(
                            context,
                            R.layout.spinner_shipping_form_item,
                            regions.toMutableList()
                        )
                    }
                    // When the context is null, the spinner's adapter is set to null.
                    spinnerState.adapter = regionAdapter
                    // The previous region is restored by isocodeShort, falling back to position 0.
                    if (regionWS != null) {
                        if (regionAdapter != null) {
                            spinnerState.setSelection(
                                getRegionIndex(
                                    regionWS.isocodeShort,
                                    regionAdapter
                                )
                            )
                        }
                    }
                }
            }
        }

        return regionAdapter
    }

    /**
     * @return Region object based upon armed forces territory
     */
    fun getArmedForcesRegion(regionsWS: RegionsWS?, regionAF: String?): RegionWS? {
        // Turns a territory label into its region code. An unknown or null label gives "", and
        // because every isocode contains "", any region without "US-" then matches.
        val regionCode: String = when (regionAF) {
            "Armed Forces America" -> "AA"
            "Armed Forces Europe" -> "AE"
            "Armed Forces Pacific" -> "AP"
            else -> ""
        }

        var regionResult: RegionWS? = null
        if (regionsWS != null) {
            val regions = regionsWS.regions
            if (regions != null) {
                // The loop does not stop at a match, so the last matching region is returned.
                regions.forEach { item ->
                    if (item.isocode.contains(regionCode) && !item.isocode.contains("US-")) {
                        regionResult = item
                    }
                }
            }
        }

        return regionResult
    }

    /**
     * @return default country for the app
     */
    // Read as a property by some callers.
    val defaultCountry: CountryWS
        /**
         * Each read builds a new CountryWS through getDefaultCountry. The JvmName keeps this
         * getter from clashing with that function's JVM signature.
         */
        @JvmName("defaultCountryValue") get() = getDefaultCountry()

    /**
     * The "flca" flavor gives Canada, any flavor other than "fleu" gives the United States, and
     * "fleu" takes its code and name from CountryConfig.
     */
    fun getDefaultCountry(): CountryWS {
        return when {
            BuildConfig.FLAVOR == "flca" -> {
                CountryWS("CA", "Canada")
            }

            BuildConfig.FLAVOR != "fleu" -> {
                CountryWS("US", "United States")
            }

            else -> {
                CountryWS(CountryConfig.currentCountryCode, CountryConfig.currentCountryName)
            }
        }
    }
}
