/*
 * Shows a catalog request form that is prefilled from the user's saved data, looks up city and
 * state from the ZIP code, and sends the request through a presenter. onCreate builds the
 * presenter, which hands itself back through setPresenter; onViewCreated then wires listeners and
 * validators and asks the presenter for the address and user info. updateAddress fills the fields
 * and asks for region data, displayRegionData builds the state spinner, and
 * getAddressLocationResponse fills city and state. The fields zipCodeCall, currentRegion and
 * regionsWS carry state between these callbacks, and showAlertDialog ends the flow by finishing
 * the activity.
 */
package com.pelvarel.mobileapp.universalapplication.screens.catalogrequest

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.constraintlayout.widget.Group
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.KeyboardUtil
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentCatalogRequestBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.RegionSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.widgets.ViewUtil
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.AddressValidator
import com.pelvarel.mobileapp.widgets.validators.CityValidator
import com.pelvarel.mobileapp.widgets.validators.DobValidator
import com.pelvarel.mobileapp.widgets.validators.EmailValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

class CatalogRequestFragment : BaseFragment(), CatalogRequestContract.View {
    /** General Views */
    private var _binding: FragmentCatalogRequestBinding? = null
    /**
     * Throws a NullPointerException when read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Assigned by setPresenter while onCreate runs, so it must be set before onViewCreated or
     * onResume use it.
     */
    private lateinit var presenter: CatalogRequestContract.Presenter

    private var regionSpinnerAdapter: RegionSpinnerAdapter? = null
    private lateinit var validationForm: RequiredValidationForm
    /**
     * Region to preselect when the state spinner is rebuilt; it comes from the default shipping
     * address, a spinner pick or a ZIP lookup.
     */
    private var currentRegion: RegionWS? = null
    /**
     * Region list cached from displayRegionData so getAddressLocationResponse can rebuild the
     * spinner.
     */
    private var regionsWS: RegionsWS? = null
    /**
     * True while a lookup started by the ZIP text watcher is pending; it blocks repeat requests
     * and makes displayRegionData reissue the lookup. Only getAddressLocationResponse sets it back
     * to false.
     */
    private var zipCodeCall = false
    /**
     * The preferences section starts expanded.
     */
    private var isCustomerPreferenceVisible = true

    /**
     * If the ZIP field had focus, clearing focus here also fires its focus listener and so starts
     * a lookup.
     */
    private fun clearFocusAndHideKeyboard() {
        binding.clCatalogRequestChild.clearFocus()
        KeyboardUtil.hideKeyboard(activity)
    }

    private fun getAddressLocationData(zipCode: String) {
        presenter.getAddressLocation(ZipCodeWS(zipCode))
    }

    /**
     * Nothing here runs when getValidatedActivity returns null, and then validationForm is never
     * assigned.
     */
    private fun initForm() {
        getValidatedActivity()?.let {
            binding.ffvFirstName.addValidator(NameValidator(it, getString(R.string.generic_first_name_field_name)))
            binding.ffvLastName.addValidator(NameValidator(it, getString(R.string.generic_last_name_field_name)))
            binding.ffvPostalAddress.addValidator(AddressValidator(it, getString(R.string.generic_address_field_name)))
            binding.ffvAddressCity.addValidator(CityValidator(it, getString(R.string.generic_city_field_name)))
            binding.ffvAddressZip.addValidator(ZipCodeValidator(it, getString(R.string.generic_zip_code_field_name), "US"))
            binding.ffvPhoneNumber.addValidator(
                PhoneValidator(
                    it,
                    getString(R.string.generic_phone_number_field_name),
                    "US"
                )
            )
            binding.ffvEmail.addValidator(EmailValidator(it))
            binding.ffvDateOfBirth.addValidator(DobValidator(it))

            // Phone, email and the second address line are not added, so validate() checks only
            // these six fields.
            validationForm = RequiredValidationForm(binding.btnSendCatalog).apply {
                add(binding.ffvFirstName)
                add(binding.ffvLastName)
                add(binding.ffvPostalAddress)
                add(binding.ffvAddressCity)
                add(binding.ffvAddressZip)
                add(binding.ffvDateOfBirth)
            }
        }
    }

    private fun initViews() {
        // Returning false lets the spinner still handle the touch and open its list.
        binding.spinnerState.setOnTouchListener { _, _ ->
            clearFocusAndHideKeyboard()
            false
        }

        //ZIP Code Focus
        binding.ffvAddressZip.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) getAddressLocationData(binding.ffvAddressZip.getText())
        }
        zipCodeTextWatcher()

        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (!isAttached()) return
                // Adapter items are RegionWS objects, so the cast holds for any position the
                // adapter supplies.
                regionSpinnerAdapter?.let { currentRegion = (it.getItem(position) as RegionWS) }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }

        binding.btnSendCatalog.setOnClickListener {
            // Ignores the click when validation fails.
            if (!isAttached() || !validationForm.validate()) return@setOnClickListener

            val selectedState = binding.spinnerState.selectedItem
            val selectedGender = binding.spinnerGender.selectedItem
            val selectedShoeSize = binding.spinnerShoeSize.selectedItem
            val selectedSport = binding.spinnerSportOne.selectedItem
            // If any spinner has no selection, nothing is sent and no progress dialog is shown.
            if (selectedState != null && selectedGender != null && selectedShoeSize != null && selectedSport != null) {
                showProgressDialogWithMessage(getString(R.string.address_book_saving_address))
                // The fourth preference is sent as an empty string; the sport is read again from
                // the spinner.
                presenter.updateCatalog(
                    RegionManagerUtils.getDefaultCountry(), false,
                    binding.ffvFirstName.getText(), binding.ffvLastName.getText(),
                    binding.ffvEmail.getText(), binding.ffvPhoneNumber.getText(),
                    selectedState.toString(), binding.ffvPostalAddress.getText(), binding.ffvAddressTwo.getText(),
                    binding.ffvAddressCity.getText(), binding.ffvAddressZip.getText(),
                    selectedGender.toString(), selectedShoeSize.toString(), "", binding.spinnerSportOne.selectedItem.toString()
                )
            }
        }

        // When collapsed, the section is hidden and the arrow points down; a second tap restores
        // it.
        binding.clgCustomerPreference.setAllOnClickListener {
            if (isCustomerPreferenceVisible) {
                binding.clgCustomerPreferenceContainer.visibility = View.GONE
                binding.ivListItemArrow.setImageResource(R.drawable.ic_arrow_down_24dp)
                isCustomerPreferenceVisible = false
            } else {
                binding.clgCustomerPreferenceContainer.visibility = View.VISIBLE
                isCustomerPreferenceVisible = true
                binding.ivListItemArrow.setImageResource(R.drawable.ic_arrow_up_24dp)
            }
        }
    }

    /**
     * A ConstraintLayout Group cannot take clicks for its members, so the listener is set on each
     * referenced view, looked up by id from the root view.
     */
    private fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener(listener)
        }
    }

    /**
     * Blank or null values leave the matching field unchanged.
     */
    private fun setLocation(city: String?, state: String?) {
        if (!isAttached()) return
        if (city.isNotNullOrBlank()) binding.ffvAddressCity.setText(city)
        if (state.isNotNullOrBlank()) {
            val stateIndex = RegionManagerUtils.getRegionIndex(state, regionSpinnerAdapter)
            ViewUtil.spinnerSetSelectionChecked(binding.spinnerState, stateIndex)
            // The item at the chosen index is also kept in currentRegion, so the next spinner
            // rebuild keeps that state.
            regionSpinnerAdapter?.let { currentRegion = (it.getItem(stateIndex) as RegionWS) }
        }
    }

    private fun zipCodeTextWatcher() {
        if (!isAttached()) return
        // Text set in code, as updateAddress does, also fires this watcher.
        binding.ffvAddressZip.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (!isAttached()) return
                // Typing "1234" gives length 4, so the else branch resets the state spinner.
                // Typing a fifth digit to make a valid "12345" with no pending call starts a
                // lookup. While that call is pending, further edits take the else branch.
                if (s.length > 4 && !zipCodeCall && binding.ffvAddressZip.isValid())
                {
                    zipCodeCall = true
                    presenter.getAddressLocation(ZipCodeWS(binding.ffvAddressZip.getText()))
                } else {
                    updateFieldWhenAddressLocationFailed()
                }
            }
        })
    }

    /**
     * Runs after updateAddress asks for region data. If the ZIP text set there already started a
     * lookup, the lookup is sent again now that the spinner has items to select from.
     */
    override fun displayRegionData(regions: RegionsWS, region: RegionWS?) {
        getValidatedActivity()?.let {
            regionsWS = regions
            regionSpinnerAdapter = RegionManagerUtils.setRegionSpinner(it, regions, region, binding.spinnerState)

            if (zipCodeCall && binding.ffvAddressZip.getText().isNotEmpty()) {
                getAddressLocationData(binding.ffvAddressZip.getText())
            }
        }
    }

    override fun getAddressLocationResponse(result: ZipCodeResponseWS) {
        if (!isAttached()) return
        // The spinner is rebuilt from the cached list and currentRegion before setLocation picks
        // the state by index; context may be null here.
        regionSpinnerAdapter =
            RegionManagerUtils.setRegionSpinner(context, regionsWS, currentRegion, binding.spinnerState)
        setLocation(result.city, result.state)
        // Clearing the flag lets the text watcher start the next lookup.
        zipCodeCall = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If application is null, no presenter is built and later reads of presenter throw.
        application?.let {
            // The presenter registers itself through setPresenter
            CatalogRequestPresenter(it, this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCatalogRequestBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        // The binding is dropped here so views are not held after the view is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so subscribe may be called many times in one fragment's life.
        presenter.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the ZIP watcher are set before the address is requested, so prefilled ZIP
        // text triggers a lookup.
        initViews()
        initForm()
        presenter.getAddress()
        presenter.getUserInfo()
    }

    /**
     * Fills only the date-of-birth field, from the stored user's birthday; the email comes from
     * updateAddress.
     */
    override fun populateEmail(userDB: UserDB) {
        if (!isAttached()) return
        binding.ffvDateOfBirth.setText(userDB.birthday)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if given a presenter of another contract.
        this.presenter = presenter as CatalogRequestContract.Presenter
    }

    override fun showAlertDialog() {
        if (!isAttached()) return
        // Pressing OK closes the whole host activity, not just this fragment.
        showAlert(
            getString(R.string.generic_success_title),
            getString(R.string.catalog_request_success_message),
            getString(R.string.generic_ok),
            { _, _ ->
                activity?.finish()
            }
        )
    }

    override fun updateAddress(result: AddressListWS) {
        if (!isAttached()) return
        // currentRegion is set before asking for region data, so the spinner built in
        // displayRegionData preselects the saved state.
        if (result.defaultShippingAddress != null) {
            binding.ffvFirstName.setText(result.defaultShippingAddress?.firstName)
            binding.ffvPostalAddress.setText(result.defaultShippingAddress?.line1)
            binding.ffvAddressTwo.setText(result.defaultShippingAddress?.line2)
            binding.ffvAddressCity.setText(result.defaultShippingAddress?.town)
            binding.ffvAddressZip.setText(result.defaultShippingAddress?.postalCode)
            binding.ffvPhoneNumber.setText(result.defaultShippingAddress?.phone)
            binding.ffvEmail.setText(result.emailAddress)
            binding.ffvLastName.setText(result.defaultShippingAddress?.lastName)
            currentRegion = result.defaultShippingAddress?.region

            presenter.getRegionData(
                result.defaultShippingAddress?.country,
                result.defaultShippingAddress?.region
            )
        } else {
            // With no default shipping address, regions for the default country load with no
            // preselected state.
            presenter.getRegionData(RegionManagerUtils.getDefaultCountry(), null)
        }
    }

    override fun updateFieldWhenAddressLocationFailed() {
        if (!isAttached()) return
        // Selects the spinner's first entry.
        binding.spinnerState.setSelection(0)
    }

    companion object {
        /**
         * Takes no arguments, because all data is loaded through the presenter.
         */
        fun newInstance(): CatalogRequestFragment {
            return CatalogRequestFragment()
        }
    }
}
