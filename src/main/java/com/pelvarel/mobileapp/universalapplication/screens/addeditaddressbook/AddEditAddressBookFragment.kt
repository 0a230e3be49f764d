/*
 * Shows a form for adding or editing one address-book entry, fills it from an AddressWS argument,
 * and hands the entered data to an AddEditAddressBookContract presenter to save, update, verify or
 * look up a zip code. Presenter callbacks such as displayCountryData, displayRegionData and
 * getAddressLocationResponse fill the spinners. The country listener rebuilds the form through
 * initForm and reloads regions. The save button goes to updateAddress directly, through
 * verifyAddress (request 11), or to a suggestions screen (request 12). Mutable fields such as
 * currentCountry, currentRegion, zipCodeCall and addressVerified link these paths, and the binding
 * exists only between onCreateView and onDestroyView.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.autofill.AutofillManager
import android.widget.AdapterView

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.utils.KeyboardUtil
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAddEditAddressBookBinding
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationHandler
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe.AddressSuggestionsActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.CountrySpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.RegionSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.utils.isLoqateCountry
import com.pelvarel.mobileapp.universalapplication.utils.isSatori
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.configureDependentFields
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.getArmedForcesRegion
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.getArmedForcesRegionIndex
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.getArmedForcesTownCode
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.getArmedForcesTownCodeIndex
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.getRegionIndex
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.isAddressArmedForces
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.isAddressArmedForcesRegionCode
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.isArmedForcesCode
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.setCountrySpinner
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils.setRegionSpinner
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.widgets.SpinnerAdapterWithNoPadding
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.AddressValidator
import com.pelvarel.mobileapp.widgets.validators.CityValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

import timber.log.Timber

/**
 * View half of the add/edit screen; setPresenter is the only place the presenter field is
 * assigned, and the presenter built in onCreate receives this fragment as its view.
 */
class AddEditAddressBookFragment : BaseFragment(), AddEditAddressBookContract.View {

    /**
     * Suggestion picked in AddressSuggestionsActivity (request 12); its country is handed to
     * setCountrySpinner so the country spinner can follow the picked suggestion.
     */
    private var selectedEuropeAddress: ValidateEuropeAddressWS? = null
    /**
     * Set by showAddressBookInformation; true makes updateAddress send an UpdateAddressWS through
     * presenter.updateAddress, false builds a new AddressWS for presenter.saveAddress.
     */
    private var isUpdate: Boolean = false
    /**
     * Becomes true once the server accepts the address or the user picks a verified or suggested
     * one; verifyAddress then skips the server check while the fields are unchanged, and initForm
     * keeps the full form.
     */
    private var addressVerified = false
    /**
     * Address returned by AddressVerificationActivity; verifyAddress compares it with the current
     * fields to decide whether to verify again.
     */
    private var selectedAddress: AddressWS? = null
    /**
     * Id of the address being edited, copied in populateFormData; updateAddress sends an update
     * only when this is non-null.
     */
    private var addressId: String? = null
    /**
     * Count of saved addresses passed in the arguments; 0 means this is the first address, which
     * forces default shipping on for the default country.
     */
    private var currentNumberTotalOfAddressBook = 0
    /**
     * Address passed to newInstance; non-null means edit mode, and it also keeps initForm on the
     * full form.
     */
    private var addressBook: AddressWS? = null
    /**
     * True while a lookup started by the zip text watcher is pending; it blocks a second lookup
     * and keeps the APO checkbox listener from wiping zip, city and state.
     */
    private var zipCodeCall = false
    /**
     * Last region list from displayRegionData, reused to rebuild the state spinner and to resolve
     * armed-forces regions by label.
     */
    private var regionsWS: RegionsWS? = null
    private var countrySpinnerAdapter: CountrySpinnerAdapter? = null
    private var regionSpinnerAdapter: RegionSpinnerAdapter? = null
    /**
     * Label chosen in the APO/FPO state spinner; updateAddress and verifyAddress turn it into a
     * RegionWS through getArmedForcesRegion.
     */
    private var selectedArmedForcesRegion: String? = null
    /**
     * Label chosen in the APO/FPO city spinner, turned into a town code before saving.
     */
    private var selectedArmedForcesTown: String? = null
    private var statesAPOSpinnerAdapter: SpinnerAdapterWithNoPadding? = null
    private var cityAPOSpinnerAdapter: SpinnerAdapterWithNoPadding? = null
    private var citySpinnerAdapter: SpinnerAdapterWithNoPadding? = null
    /**
     * Spinner positions remembered so that re-checking the APO/FPO box restores the earlier
     * choice; populateFormData also sets them from an existing armed-forces address.
     */
    private var selectedAPOFPORegionIndex = 0
    private var selectedAPOFPOTownIndex = 0
    /**
     * Required-field form bound to the save button; restoreFields and the short-form branch of
     * initForm each replace it with a new one.
     */
    private var validationForm: RequiredValidationForm? = null
    /**
     * Held only between registerAutoFillCallback and onPause, which unregisters and clears it.
     */
    private var afm: AutofillManager? = null
    private lateinit var presenter: AddEditAddressBookContract.Presenter
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window,
     * so async callbacks check isAttached or validatedActivity first.
     */
    private var _binding: FragmentAddEditAddressBookBinding? = null
    /**
     * Country currently selected; it is set from the spinner listener or, when still null, from
     * the edited address.
     */
    private var currentCountry: CountryWS? = null
    /**
     * Region used for saving and verification; cleared when the country changes and set from the
     * state spinner, a zip lookup or the edited address.
     */
    internal var currentRegion: RegionWS? = null

    /**
     * The cast throws if a presenter of another contract type is passed.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as AddEditAddressBookContract.Presenter
    }

    override fun displayCountryData(countries: CountriesWS, country: CountryWS) {

        // The adapter is kept so the country listener can map a spinner position back to a
        // CountryWS.
        countrySpinnerAdapter = setCountrySpinner(context, countries, country, getBinding().spinnerCountry, selectedEuropeAddress?.country)

    }

    /**
     * Stores the region list on every call, but rebuilds the state spinner only for
     * non-armed-forces regions, because the APO/FPO checkbox listener installs its own state
     * adapter.
     */
    override fun displayRegionData(regionsWS: RegionsWS?, regionWS: RegionWS?) {
        val activity = validatedActivity ?: return
        val binding = getBinding()
        this.regionsWS = regionsWS

        if (!isAddressArmedForces(regionWS)) {
            regionSpinnerAdapter = setRegionSpinner(activity, regionsWS, regionWS, binding.spinnerState)
            //when region data populated successfully and this call is based on zipcode, need to set region accordingly.
            val zipcode = binding.ffvAddressZip.getText()
            // The lookup runs only when the zip watcher set zipCodeCall, so a plain country change
            // does not start a zip request.
            if (zipCodeCall && zipcode != null && zipcode.isNotEmpty()) {
                getAddressLocationData(zipcode)
            }

        }
    }

    private fun getBinding(): FragmentAddEditAddressBookBinding = _binding!!

    /**
     * Example: a zip that resolves to an armed-forces state code skips the region rebuild,
     * setLocation picks the APO/FPO entries, and the checkbox is checked. The checkbox is set
     * before zipCodeCall is cleared, so if it turns off here the listener still sees a pending
     * lookup and keeps zip, city and state.
     */
    override fun getAddressLocationResponse(result: ZipCodeResponseWS) {
        val activity = validatedActivity ?: return
        val fragmentAddEditAddressBookBinding = getBinding()
        val isArmedForcesRegion = isAddressArmedForcesRegionCode(result.state)

        if (!isArmedForcesRegion && fragmentAddEditAddressBookBinding.spinnerCountry?.selectedItem != null) {
            regionSpinnerAdapter = setRegionSpinner(activity, regionsWS, currentRegion, fragmentAddEditAddressBookBinding.spinnerState)
        }
        setLocation(result.city, result.state)
        fragmentAddEditAddressBookBinding.cbApoFpo.isChecked = isArmedForcesRegion
        zipCodeCall = false
    }

    /**
     * Checks both the default shipping and default billing boxes and locks them.
     */
    override fun checkBothShippingAndBillingDefaultsIfFirstSaving() {
        val binding = getBinding()
        // Checking and disabling both boxes stops the user from unticking them, so the saved
        // address is sent as both default billing and default shipping.
        binding.cbDefaultPayment?.let {
            binding.cbDefaultPayment.isChecked = true
            binding.cbDefaultPayment.isEnabled = false
        }
        binding.cbDefaultShipping?.let {
            binding.cbDefaultShipping.isChecked = true
            binding.cbDefaultShipping.isEnabled = false
        }
    }

    /**
     * Reached only from displayRegionData after regions load for a watcher-started lookup;
     * zipCodeCall stays true until the response or failure callback clears it.
     */
    private fun getAddressLocationData(zipCode: String) {
        //disables error for city
        val binding = getBinding()
        binding.ffvAddressCity.setErrorEnabled(false)
        val zipCodeWS = ZipCodeWS(zipCode)
        presenter.getAddressLocation(zipCodeWS)

    }

    /**
     * Also called directly by the zip text watcher when the zip is too short or invalid, so it can
     * run with no lookup pending; the reset to position 0 happens only while the view exists.
     */
    override fun updateFieldWhenAddressLocationFailed() {
        zipCodeCall = false
        if (isAttached()) {
            getBinding().spinnerState.setSelection(0)
        }
    }

    /**
     * Only the postal code of the first suggested address is copied into the form. After that the
     * address counts as verified and is saved at once; updateAddress validates the form again
     * before sending.
     */
    override fun onAddressAccepted(result: VerificationAddressResponseWS) {
        if (validatedActivity == null) return

        dismissProgressDialog()

        result.suggestedAddresses?.let { addresses ->
            addresses.firstOrNull()?.let {
                it.postalCode?.let { it1 ->
                    getBinding().ffvAddressZip.setText(it1)
                }
            }
        }
        addressVerified = true
        updateAddress()
    }

    /**
     * Opens the verification screen with request code 11, passing the server suggestions and the
     * entered fields from getAddressVerificationData; onActivityResult handles the pick.
     */
    override fun goToAddressVerification(result: VerificationAddressResponseWS) {
        dismissProgressDialog()
        val activity = validatedActivity
        if (activity != null) {
            val intent = Intent(activity, AddressVerificationActivity::class.java)
            intent.putExtra("suggested_addresses", result)
            intent.putExtra("address_entered", getAddressVerificationData())
            intent.putExtra("address-verification-location", "address-book")
            startActivityForResult(intent, 11)
        }
    }

    override fun showAddressErrorDialog(message: String) {
        dismissProgressDialog()
        showErrorDialog(message)
    }

    /**
     * An id of -1 leaves the form untouched; otherwise the presence of the edit argument decides
     * between update mode and an empty new-address form.
     */
    override fun showAddressBookInformation(id: Long) {
        if (id != -1L) {
            val addressBook = addressBook
            if (addressBook != null) {
                isUpdate = true
                populateFormData(addressBook)
            } else {
                isUpdate = false
                populateFormData(null)
            }
        }
    }

    /**
     * Returns the saved id to the hosting activity with RESULT_OK, then closes that activity.
     */
    override fun showAddressBookList(addressBookId: String) {
        val activity = validatedActivity ?: return
        val returnIntent = android.content.Intent()
        returnIntent.putExtra("ARGUMENT_ADD_UPDATE_ADDRESS_ID", addressBookId)
        activity.setResult(android.app.Activity.RESULT_OK, returnIntent)
        activity.finishActivity(1)
        activity.finish()
    }

    /**
     * Fills the text fields and checkboxes from an existing address, or, for null, only requests
     * country and region data for an empty form. Nothing happens once the view is gone.
     */
    private fun populateFormData(addressWS: AddressWS?) {
        if (isAttached()) {
            val binding = getBinding()
            addressWS?.apply {
                binding.ffvFirstName.setText(firstName)
                binding.ffvLastName.setText(lastName)
                binding.ffvPostalAddress.setText(line1)
                binding.ffvAddressTwo.setText(line2)
                binding.ffvAddressCity.setText(town)
                binding.ffvAddressZip.setText(postalCode)
                binding.ffvCompanyInfo.setText(companyName)

                // The address's country and region are taken only when no country has been chosen
                // yet, so a country already picked in the spinner is kept.
                if (currentCountry == null) {
                    currentCountry = addressWS.country
                    this@AddEditAddressBookFragment.currentRegion = addressWS.region
                }
                presenter.getCountryData(currentCountry)
                presenter.getRegionData(currentCountry, this@AddEditAddressBookFragment.currentRegion)

                binding.ffvPhoneNumber.setText(formatPhoneNumber(addressWS.phone))

                val isArmedForcesAddress = isAddressArmedForces(addressWS.region)
                if (isArmedForcesAddress) {
                    selectedAPOFPOTownIndex = getArmedForcesTownCodeIndex(addressWS.town)
                    selectedAPOFPORegionIndex = getArmedForcesRegionIndex(addressWS.region?.isocodeShort)
                    binding.cbApoFpo.isChecked = true
                }

                //set as payment and shipping defaults, if applicable
                binding.cbDefaultPayment.isChecked = addressWS.setAsDefaultBilling.nullSafe()
                // Default shipping stays checked only for the default country; an address from
                // another country never shows it as default shipping.
                binding.cbDefaultShipping.isChecked = addressWS.setAsDefaultShipping.nullSafe() && currentCountry == RegionManagerUtils.defaultCountry

                if (setAsDefaultBilling != null) {
                    binding.cbDefaultPayment.isEnabled = !addressWS.setAsDefaultBilling.nullSafe()
                }
                // Example: an address that is already default shipping, or one outside the default
                // country, gets a disabled box; a non-default address in the default country can
                // be ticked.
                binding.cbDefaultShipping.isEnabled = !(addressWS.setAsDefaultShipping.nullSafe() || currentCountry != RegionManagerUtils.defaultCountry)

                addressId = addressWS.id

            } ?: kotlin.run {
                // New address: use the chosen country if there is one, else the default country;
                // regions are always requested for the default country.
                currentCountry?.let { presenter.getCountryData(it) } ?: presenter.getCountryData(RegionManagerUtils.defaultCountry)
                presenter.getRegionData(RegionManagerUtils.defaultCountry, null)
            }
        }
    }

    private fun clearFocusAndHideKeyboard() {
        val binding = getBinding()
        binding.clAddEditAddressBookFragment.clearFocus()
        // Clearing focus first lets the field lose focus before the keyboard is hidden, which also
        // fires the zip focus listener.
        KeyboardUtil.hideKeyboard(activity)
    }

    /**
     * Builds a partial address from the address fields only, with no name, country or phone. It is
     * used both as the entered address sent to the verification screen and for the change check in
     * verifyAddress.
     */
    private fun getAddressVerificationData(): AddressWS {
        val binding = getBinding()
        val addressWS = AddressWS()

        addressWS.line1 = binding.ffvPostalAddress.getText()
        addressWS.line2 = binding.ffvAddressTwo.getText()
        addressWS.town = binding.ffvAddressCity.getText()
        addressWS.region = this.currentRegion
        addressWS.postalCode = binding.ffvAddressZip.getText()
        addressWS.companyName = binding.ffvCompanyInfo.getText()

        return addressWS
    }

    /**
     * Example: city and region both armed-forces codes select the APO/FPO city and state by index
     * and resolve currentRegion from the state label. Otherwise a non-blank city is upper-cased
     * for the locale, and a region code is matched in regionSpinnerAdapter.
     */
    private fun setLocation(city: String, region: String) {
        val context = validatedActivity ?: return
        val binding = getBinding()
        if (isArmedForcesCode(city) && isAddressArmedForcesRegionCode(region)) {
            binding?.spinnerCity?.setSelection(getArmedForcesTownCodeIndex(city))
            binding?.spinnerState?.let {
                binding.spinnerState.setSelection(getArmedForcesRegionIndex(region))
                this.currentRegion = getArmedForcesRegion(regionsWS, binding.spinnerState.selectedItem.toString())
            }
        } else {
            if (city.isNotNullOrBlank()) {
                binding.ffvAddressCity.setText(city?.uppercase(LocaleUtils.getLocaleEncode(context)))
            }
            if (region.isNotNullOrBlank()) {
                val stateCount = regionSpinnerAdapter?.count
                val stateIndexPosition = getRegionIndex(region, regionSpinnerAdapter)
                // getRegionIndex's result is bounded by the adapter count, so an index equal to
                // the count does not reach setSelection and getItem.
                if (stateCount != null && stateCount > stateIndexPosition) {
                    binding.spinnerState.setSelection(stateIndexPosition)
                    currentRegion = regionSpinnerAdapter?.getItem(stateIndexPosition) as RegionWS?
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = validatedActivity ?: return
        val binding = getBinding()

        // The checkbox label is a string template whose default-country token is replaced with the
        // default country's name.
        binding?.cbDefaultShipping?.text = getString(R.string.address_book_set_as_default_shipping).formatWithMap(mapOf(StringResourceTokenConstants.DEFAULT_COUNTRY_CODE to RegionManagerUtils.defaultCountry.name.ifNull()))
        binding?.spinnerCountry?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val activity = validatedActivity ?: return
                // The region is cleared only on a real country change, so selecting the same
                // country again keeps the chosen region.
                if (countrySpinnerAdapter?.getItem(position) != currentCountry) {
                    currentRegion = null
                }
                currentCountry = countrySpinnerAdapter?.getItem(position)
                // Example: first address (total 0) in the default country gives checked and
                // disabled; a later address gives enabled unless the edited one is already default
                // shipping; any other country gives unchecked and disabled.
                binding.cbDefaultShipping.isEnabled = currentCountry == RegionManagerUtils.defaultCountry && currentNumberTotalOfAddressBook > 0 && !addressBook?.setAsDefaultShipping.nullSafe()
                binding.cbDefaultShipping.isChecked = currentCountry == RegionManagerUtils.defaultCountry && (currentNumberTotalOfAddressBook == 0 || addressBook?.setAsDefaultShipping.nullSafe())
                //reloads form when country changed
                initForm(activity)
                getRegionData(currentCountry)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Nothing to Change
            }
        }

        // Returning false leaves the touch to the spinner, so it still opens while the keyboard is
        // hidden.
        binding?.spinnerCountry?.setOnTouchListener { view: View, _: MotionEvent ->
            view.performClick()
            clearFocusAndHideKeyboard()

            return@setOnTouchListener false
        }

        citySpinnerAdapter = SpinnerAdapterWithNoPadding(
            context,
            R.layout.spinner_shipping_form_item,
            context.resources.getStringArray(R.array.apo_fpo_list_city).toMutableList()
        )
        binding?.spinnerCity?.adapter = citySpinnerAdapter

        // For normal regions the position maps to a RegionWS. With the APO/FPO box checked, the
        // state spinner holds plain labels and only the label and index are kept; the count check
        // avoids reading past the APO adapter.
        binding?.spinnerState?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                validatedActivity ?: return
                val stateCount = statesAPOSpinnerAdapter?.count
                // Checker régions standards
                if (!binding.cbApoFpo.isChecked && regionSpinnerAdapter != null) {
                    currentRegion = regionSpinnerAdapter?.getItem(position) as RegionWS?
                } else if (stateCount != null && stateCount > position) {
                    // Checker si APO/FPO courant à une régions (voir si position +/- ok pour la liaison region/cities)
                    selectedArmedForcesRegion = statesAPOSpinnerAdapter?.getItem(position) as String?
                    selectedAPOFPORegionIndex = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Nothing to Change
            }
        }

        binding?.spinnerCity?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                validatedActivity ?: return
                val cityCount: Int? = cityAPOSpinnerAdapter?.count
                // City picks are recorded only in APO/FPO mode; in normal mode the city comes from
                // the text field.
                if (binding.cbApoFpo.isChecked && cityCount.checkForNull() > 0) {
                    selectedArmedForcesTown = cityAPOSpinnerAdapter?.getItem(position) as String?
                    selectedAPOFPOTownIndex = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Nothing to Change
            }
        }
        binding?.spinnerState?.setOnTouchListener { view: View, _: MotionEvent ->
            view.performClick()
            clearFocusAndHideKeyboard()

            return@setOnTouchListener false
        }

        // Checked: the city text field leaves validation and is hidden, and both spinners switch
        // to the APO/FPO lists at the remembered positions. Unchecked: the city field returns to
        // validation, the state spinner gets the region list again, and the fields reset.
        binding?.cbApoFpo?.setOnCheckedChangeListener { _, isChecked ->
            val activity = validatedActivity ?: return@setOnCheckedChangeListener
            if (isChecked) {
                validationForm?.remove(binding.ffvAddressCity)
                validationForm?.validateForm()
                binding.ffvAddressCity.visibility = View.GONE
                binding.tvRegion.visibility = View.VISIBLE
                binding.spinnerCity.visibility = View.VISIBLE
                statesAPOSpinnerAdapter = SpinnerAdapterWithNoPadding(
                    activity,
                    R.layout.spinner_shipping_form_item,
                    activity.resources.getStringArray(R.array.apo_fpo_list_state).toMutableList()
                )
                binding.spinnerState.adapter = statesAPOSpinnerAdapter
                binding.spinnerState.setSelection(selectedAPOFPORegionIndex)
                cityAPOSpinnerAdapter = SpinnerAdapterWithNoPadding(
                    activity,
                    R.layout.spinner_shipping_form_item,
                    activity.resources.getStringArray(R.array.apo_fpo_list_city).toMutableList()
                )
                binding.spinnerCity.adapter = cityAPOSpinnerAdapter
                binding.spinnerCity.setSelection(selectedAPOFPOTownIndex)
                if (!isAddressArmedForces(currentRegion)) {
                    // The zip is cleared unless the current region is already an armed-forces one,
                    // so a zip typed for a normal region does not carry over into APO/FPO mode.
                    binding.ffvAddressZip.setText("")
                }
            } else {
                validationForm?.add(binding.ffvAddressCity)
                validationForm?.validateForm()
                binding.ffvAddressCity.visibility = View.VISIBLE
                binding.tvRegion.visibility = View.GONE
                binding.spinnerCity.visibility = View.GONE
                regionSpinnerAdapter = setRegionSpinner(this@AddEditAddressBookFragment.context, regionsWS, currentRegion, binding.spinnerState)
                //only reset these fields when the change was not triggered by a zip code lookup
                if (!zipCodeCall) {
                    binding.ffvAddressZip.setText("")
                    binding.ffvAddressCity.setText("")
                    binding.spinnerState.setSelection(0)
                }
            }
        }

        // Losing focus starts a lookup without setting zipCodeCall, so displayRegionData will not
        // repeat it, and a checkbox change from the result may reset the fields.
        binding.ffvAddressZip.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val zipCodeData = binding.ffvAddressZip.getText() ?: return@setOnFocusChangeListener
                if (BuildConfig.BRANDKEY != "fleu" && BuildConfig.BRANDKEY != "flca" && zipCodeData != null) {
                    binding.ffvAddressCity.setErrorEnabled(false)
                    val zipCodeWS = ZipCodeWS(zipCodeData)
                    presenter.getAddressLocation(zipCodeWS)
                }
            }
        }

        // The live zip watcher is added only for build brand keys other than the two excluded
        // here, matching the condition in the focus listener.
        if (BuildConfig.BRANDKEY != "fleu" && BuildConfig.BRANDKEY != "flca") {
            zipCodeTextWatcher()
        }

        binding.btnSaveAddressBook.setOnClickListener {
            val activity = validatedActivity ?: return@setOnClickListener
            if (validationForm?.validate().nullSafe()) {
                // With isSatori, non-military addresses go through verifyAddress first; APO/FPO
                // addresses and other builds are saved without the verification step.
                if (isSatori(activity) && !binding.cbApoFpo.isChecked) {
                    verifyAddress()
                } else {
                    updateAddress()
                }
            }
        }
        // initForm ends by installing the save listener again, either through restoreFields or
        // with the suggestions listener.
        initForm(context)
    }

    /**
     * Restores the full form after the short suggestions form: it shows the hidden fields, adds
     * validators, rewires the save button and rebuilds the validation form with six required
     * fields.
     */
    private fun restoreFields() {
        val context = validatedActivity ?: return
        val binding = getBinding()
        if (BuildConfig.BRANDKEY == "fleu") {
            binding.btnSaveAddressBook.text = resources.getString(R.string.generic_save)
        } else {
            binding.btnSaveAddressBook.text = resources.getString(R.string.generic_continue)
        }
        binding.ffvAddressZip.visibility = View.VISIBLE
        binding.ffvAddressCity.visibility = View.VISIBLE
        binding.ffvPhoneNumber.visibility = View.VISIBLE
        // This flag lives on the companion and is set by newInstance; in that flow the two default
        // checkboxes stay hidden.
        if (isLaunchReservationFlow) {
            binding.cbDefaultShipping.visibility = View.GONE
            binding.cbDefaultPayment.visibility = View.GONE
        } else {
            binding.cbDefaultShipping.visibility = View.VISIBLE
            binding.cbDefaultPayment.visibility = View.VISIBLE
        }
        binding.ffvCompanyInfo.visibility = View.VISIBLE

        binding.ffvFirstName.addValidator(
            NameValidator(
                context, getString(R.string.generic_first_name_field_name)
            )
        )
        binding.ffvLastName.addValidator(
            NameValidator(
                context, getString(R.string.generic_last_name_field_name)
            )
        )
        // The zip rule depends on the current country's iso code; getRegionData swaps it when the
        // country changes.
        binding.ffvAddressZip.addValidator(
            ZipCodeValidator(
                context, getString(R.string.generic_zip_code_field_name), currentCountry?.isocode.ifNull()
            )
        )
        binding.ffvPostalAddress.addValidator(
            AddressValidator(
                context, getString(R.string.generic_address_field_name)
            )
        )
        binding.ffvAddressCity.addValidator(
            CityValidator(
                context, getString(R.string.generic_city_field_name)
            )
        )
        // The phone validators are cleared first so a country change does not leave the rule for
        // the previous country.
        binding.ffvPhoneNumber.clearValidators()
        binding.ffvPhoneNumber.addValidator(PhoneValidator(context, getString(R.string.generic_phone_number_field_name), currentCountry?.isocode.ifNull()))

        binding.btnSaveAddressBook.setOnClickListener {
            val activity = validatedActivity ?: return@setOnClickListener
            if (validationForm?.validate().nullSafe()) {
                if (isSatori(activity) && !binding.cbApoFpo.isChecked) {
                    verifyAddress()
                } else {
                    updateAddress()
                }
            }
        }
        // A new form replaces any earlier one, so the short form's three-field set is dropped
        // here.
        validationForm = RequiredValidationForm(binding.btnSaveAddressBook)
        validationForm?.add(binding.ffvFirstName)
        validationForm?.add(binding.ffvLastName)
        validationForm?.add(binding.ffvAddressZip)
        validationForm?.add(binding.ffvPostalAddress)
        validationForm?.add(binding.ffvAddressCity)
        validationForm?.add(binding.ffvPhoneNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 11 comes from goToAddressVerification. The picked address is stored and
            // marked verified, then after a 1000 ms delay on the main thread its fields are
            // written into the form and updateAddress saves it.
            11 -> {
                data?.extras?.let { bundle ->
                    val selectedAddress = bundle.getParcelable("selected_address") as AddressWS?
                    selectedAddress?.let {
                        addressVerified = true
                        this.selectedAddress = selectedAddress

                        // The picked address and verified flag are stored even when the view is
                        // gone; only the form update and save are skipped.
                        if (!isAttached()) {
                            return
                        }

                        getBinding().apply {
                            Handler(Looper.getMainLooper()).postDelayed({
                                ffvPostalAddress.setText(selectedAddress.line1)
                                ffvAddressTwo.setText(selectedAddress.line2)
                                ffvAddressCity.setText(selectedAddress.town)
                                ffvAddressZip.setText(selectedAddress.postalCode)
                                ffvCompanyInfo.setText(selectedAddress.companyName)

                                updateAddress()
                            }, 1000L)
                        }
                    }
                }
            }
            // Request 12 comes from the suggestions button in initForm. restoreFields brings the
            // full form back, and addressVerified stops a later initForm from hiding it again.
            12 -> {
                //refresh view with saved address information
                Timber.d("returned address selections")
                restoreFields()
                addressVerified = true

                data?.extras?.let { bundle ->
                    val selectedAddressSuggestion = bundle.getParcelable("selected_address") as ValidateEuropeAddressWS?
                    selectedAddressSuggestion?.let {
                        if (!isAttached()) {
                            return
                        }

                        // The suggestion fills the fields but is not saved, so the user can finish
                        // the remaining fields and press save.
                        getBinding().apply {
                            this@AddEditAddressBookFragment.selectedEuropeAddress = selectedAddressSuggestion
                            ffvPostalAddress.setText(selectedAddressSuggestion.line1)
                            ffvAddressTwo.setText(selectedAddressSuggestion.line2)
                            ffvAddressCity.setText(selectedAddressSuggestion.town)
                            ffvAddressZip.setText(selectedAddressSuggestion.postalCode)
                            ffvCompanyInfo.setText(selectedAddressSuggestion.companyName)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument counts as zero addresses, which makes this the first address.
        currentNumberTotalOfAddressBook = arguments?.getInt(
            "ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL",
            0
        ) ?: 0

        addressBook = arguments?.getParcelable(ARGUMENT_EDIT_ADDRESS_BOOK)

        // The presenter gets id 0 and the address count; no presenter is created if application is
        // null.
        application?.let { parentApplication ->
            AddEditAddressBookPresenter(parentApplication, this, 0L, currentNumberTotalOfAddressBook)
        }

        setHasOptionsMenu(true)

        // The autofill callback is registered here and again in each onResume, and removed in
        // onPause.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerAutoFillCallback()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAddEditAddressBookBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        // The view holders are released here; later callbacks see isAttached false or get a null
        // binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Unregistering and clearing afm in onPause lets onResume register a fresh callback
        // without stacking registrations.
        afm?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                unregisterCallback(null)
                afm = null
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // presenter.subscribe runs on every resume, not just the first.
        presenter.subscribe()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerAutoFillCallback()
        }
    }

    /**
     * Validates again, picks APO/FPO values when the box is checked, normalizes the phone, shows a
     * progress dialog, then sends either an update for addressId or a new address.
     */
    private fun updateAddress() {
        if (!isAttached()) {
            return
        }

        val binding = getBinding()
        if (!validationForm?.validate().nullSafe()) {
            return
        }

        var regionToSave: RegionWS? = this.currentRegion
        var town = binding.ffvAddressCity.getText()
        var setFulfillment = false
        var townCode: String? = null

        // In APO/FPO mode the town field is replaced by a town code, the region is resolved from
        // the selected label, and the fulfillment flag is set.
        if (binding.cbApoFpo.isChecked) {
            townCode = getArmedForcesTownCode(selectedArmedForcesTown)
            regionToSave = getArmedForcesRegion(regionsWS, selectedArmedForcesRegion)
            setFulfillment = true
            town = townCode
        }

        val phoneNumber = binding.ffvPhoneNumber.getText().ifNull()

        if (isUpdate) {
            super.showProgressDialogWithMessage(getString(R.string.address_book_updating_address))
            // normalizeNumber keeps only dial characters, for example "(555) 123-4567" becomes
            // "5551234567".
            val number = PhoneNumberUtils.normalizeNumber(phoneNumber)
            val updateAddressWS = UpdateAddressWS(
                false,
                currentCountry,
                false,
                "",
                binding.ffvFirstName.getText(),
                binding.ffvPostalAddress.getText(),
                addressId,
                binding.ffvLastName.getText(),
                binding.ffvPostalAddress.getText(),
                binding.ffvAddressTwo.getText(),
                number,
                binding.ffvAddressZip.getText(),
                regionToSave,
                true,
                binding.cbDefaultPayment.isChecked,
                binding.cbDefaultShipping.isChecked,
                true,
                town,
                true,
                "Home/Business Address",
                setFulfillment,
                townCode,
                binding.ffvCompanyInfo.getText()
            )
            // The update call needs the id of the edited address, so it is made only when
            // addressId is set.
            addressId?.let { addressUpdate ->
                presenter.updateAddress(updateAddressWS, addressUpdate)
            }
        } else {
            super.showProgressDialogWithMessage(getString(R.string.address_book_saving_address))
            val number = PhoneNumberUtils.normalizeNumber(phoneNumber)
            val addressWS = AddressWS(
                true,
                currentCountry,
                true,
                null,
                binding.ffvFirstName.getText(),
                null,
                null,
                setFulfillment,
                binding.ffvLastName.getText(),
                binding.ffvPostalAddress.getText(),
                binding.ffvAddressTwo.getText(),
                number,
                binding.ffvAddressZip.getText(),
                regionToSave,
                townCode,
                true,
                binding.cbDefaultPayment.isChecked,
                binding.cbDefaultShipping.isChecked,
                true,
                town,
                "Home/Business Address",
                true,
                binding.ffvCompanyInfo.getText()
            )

            // Results come back through the view callbacks, such as showAddressBookList on
            // success.
            presenter.saveAddress(addressWS)
        }
    }

    /**
     * Example: after the user picks a verified address and then edits line1, addressFieldsChanged
     * is true and the server check runs again. If no address was picked (selectedAddress null) but
     * the server accepted one, the change check reports false and later saves skip verification.
     */
    private fun verifyAddress() {
        val binding = getBinding()
        val addressFieldsChanged = selectedAddress?.let {
            AddressVerificationHandler.addressFieldsChanged(it, getAddressVerificationData())
        } ?: false

        if (addressVerified && !addressFieldsChanged) {
            updateAddress()
        } else {
            var region = this.currentRegion
            var town = binding.ffvAddressCity.getText()

            if (binding.cbApoFpo.isChecked) {
                town = getArmedForcesTownCode(selectedArmedForcesTown)
                region = getArmedForcesRegion(regionsWS, selectedArmedForcesRegion)
            }
            showProgressDialogWithMessage(getString(R.string.address_book_saving_address))

            val verificationAddressWS = VerificationAddressWS(
                    country = currentCountry,
                    region = region,
                    line1 = binding.ffvPostalAddress.getText(),
                    line2 = binding.ffvAddressTwo.getText(),
                    postalCode = binding.ffvAddressZip.getText(),
                    town = town
                )
            // The presenter answers with onAddressAccepted, goToAddressVerification or
            // showAddressErrorDialog, and each of these closes the progress dialog.
            presenter.verifyAddress(verificationAddressWS)
        }
    }

    /*** Looks up the location for the zipcode once it is changed, to populate the region dropdown.***/
    private fun zipCodeTextWatcher() {
        if (!isAttached()) {
            return
        }

        val binding = getBinding()
        // Each call adds another listener; onViewCreated calls this once per view.
        binding.ffvAddressZip.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The guard on zipCodeCall stops a second lookup while one is pending; it is
                // cleared when the lookup answers or fails. A length of 4 or less, or an invalid
                // zip, resets the state spinner to its first entry.
                if (s.length > 4 && !zipCodeCall && binding?.ffvAddressZip?.isValid() == true) {
                    val zipCodeData = binding.ffvAddressZip.getText()
                    zipCodeData?.let {
                        zipCodeCall = true
                        val zipCodeWS = ZipCodeWS(it)
                        presenter.getAddressLocation(zipCodeWS)
                    }
                } else {
                    updateFieldWhenAddressLocationFailed()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Nothing to be changed
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Nothing to be changed
            }
        })
    }

    /**
     * Adjusts the zip field, state label and APO/FPO checkbox for the country, requests its
     * regions (with currentRegion, which is null after a country change), and replaces the zip
     * validator with one for the new iso code.
     */
    private fun getRegionData(countryWS: CountryWS?) {
        val activity = validatedActivity ?: return
        val binding = getBinding()
        configureDependentFields(
            activity,
            defaultCountry = countryWS,
            validationForm = validationForm,
            zipCodeFormFieldView = binding.ffvAddressZip,
            spinnerLabel = binding.tvState,
            checkBox = binding.cbApoFpo,
            groupCheckbox = binding.clgState
        )
        presenter.getRegionData(countryWS, this@AddEditAddressBookFragment.currentRegion)

        // clearValidators is called first so the rule for the previous country does not stay on
        // the zip field.
        binding.ffvAddressZip.clearValidators().apply { addValidator(ZipCodeValidator(activity, getString(R.string.generic_zip_code_field_name), countryWS?.isocode.ifNull())) }
    }

    /**
     * Example: with isLoqateCountry true and a new, unverified address in "FR", only the name and
     * address lines are shown and save opens the suggestions screen; "US", "CA", edit mode or a
     * verified address get the full form through restoreFields.
     */
    private fun initForm(context: Context) {
        val binding = getBinding()
        if (isLoqateCountry(context)) {
            //in the case of Canada and the US regular address saving fields will be shown
            //this displays in the scenario where loqate is available but the user is not based in the US or Ca
            if (currentCountry?.isocode != "US"
                && currentCountry?.isocode != "CA"
                && (addressBook == null && !addressVerified)
            ) {

                binding.btnSaveAddressBook.text = resources.getString(R.string.address_book_address_suggestions)
                binding.ffvAddressZip.visibility = View.GONE
                binding.ffvAddressCity.visibility = View.GONE
                binding.ffvPhoneNumber.visibility = View.GONE
                binding.clgState.visibility = View.GONE
                binding.cbDefaultShipping.visibility = View.GONE
                binding.cbDefaultPayment.visibility = View.GONE
                binding.ffvCompanyInfo.visibility = View.GONE
                binding.btnSaveAddressBook.setOnClickListener {
                    val activity = validatedActivity ?: return@setOnClickListener
                    if (validationForm?.validate().nullSafe()) {
                        // Both address lines are sent as one search string joined by a space.
                        val addressLine = "${binding.ffvPostalAddress.getText()} ${binding.ffvAddressTwo.getText()}"
                        val validateEuropeAddressWS = ValidateEuropeAddressWS(line1 = addressLine, country = currentCountry)
                        val intent = Intent(activity, AddressSuggestionsActivity::class.java)
                        intent.putExtra("address_search_data", validateEuropeAddressWS)
                        startActivityForResult(
                            intent, 12
                        )
                    }
                }

                binding.ffvFirstName.addValidator(
                    NameValidator(
                        context, getString(R.string.generic_first_name_field_name)
                    )
                )
                binding.ffvLastName.addValidator(
                    NameValidator(
                        context, getString(R.string.generic_last_name_field_name)
                    )
                )
                binding.ffvPostalAddress.addValidator(
                    AddressValidator(
                        context, getString(R.string.generic_address_field_name)
                    )
                )
                // This short form requires only first name, last name and address line;
                // restoreFields later replaces it with the full set.
                validationForm = RequiredValidationForm(binding.btnSaveAddressBook)
                validationForm?.add(binding.ffvFirstName)
                validationForm?.add(binding.ffvLastName)
                validationForm?.add(binding.ffvPostalAddress)
                return
            }
        }
        restoreFields()
    }

    /**
     * Registers an empty autofill callback with the system AutofillManager; the SDK check lets
     * callers skip their own check.
     */
    @TargetApi(26)
    private fun registerAutoFillCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val activity = validatedActivity ?: return

        afm = activity.getSystemService(
            AutofillManager::class.java
        )
        afm?.registerCallback(
            object : AutofillManager.AutofillCallback() {}
        )
    }

    companion object {
        /**
         * Held on the companion, so every instance shares these values and the latest newInstance
         * call sets them.
         */
        private var isLaunchReservationFlow: Boolean = false
        private var hasBOSSProduct: Boolean = false
        const val ARGUMENT_EDIT_ADDRESS_BOOK = "ARGUMENT_EDIT_ADDRESS_BOOK"

        fun newInstance(
            addressWS: AddressWS?,
            totalNumberOfAddressBook: Int,
            hasBOSSProduct: Boolean,
            isLaunchReservationFlow: Boolean
        ) =
            AddEditAddressBookFragment().apply {
                // Only the address and count go into the arguments bundle; onCreate reads them
                // back.
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_EDIT_ADDRESS_BOOK, addressWS)
                    putInt("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", totalNumberOfAddressBook)
                }
                AddEditAddressBookFragment.hasBOSSProduct = hasBOSSProduct
                AddEditAddressBookFragment.isLaunchReservationFlow = isLaunchReservationFlow
            }
    }

}
