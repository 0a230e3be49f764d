/*
 * Builds the shipping step of checkout from the cart. It lists the pickup, ship-to-store and
 * email-delivery items, warns about entries that can't ship, fills the address fields once, and
 * keeps the country, region and APO/FPO fields in step. The presenter answers through the View
 * methods: populateFormData builds the validation form and calls onCountryChanged, which sets the
 * per-country validators and asks for regions, and displayCountryData and displayRegionData fill
 * the spinners. currentCountry, currentRegion and regionsWS are shared by the spinner listeners,
 * the zip lookup and formAddress. Continue validates, then either sends the address for
 * verification or saves it, and a successful save moves on to payment.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import io.realm.Realm

import com.pelvarel.mobileapp.cart.DeliveryUtils
import com.pelvarel.mobileapp.cart.models.Cart
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentShippingFormBinding
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressverification.AddressVerificationFragment
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.CheckoutFlowActivity
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.CountrySpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.adapters.RegionSpinnerAdapter
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserTransactions
import com.pelvarel.mobileapp.universalapplication.utils.CheckoutFlowUtil
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.universalapplication.utils.formatPhoneNumber
import com.pelvarel.mobileapp.universalapplication.utils.isSatori
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.CountriesWS
import com.pelvarel.mobileapp.webservice.models.CountryWS
import com.pelvarel.mobileapp.webservice.models.DeliveryModeGroupEnum
import com.pelvarel.mobileapp.webservice.models.RegionWS
import com.pelvarel.mobileapp.webservice.models.RegionsWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeResponseWS
import com.pelvarel.mobileapp.webservice.models.ZipCodeWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.SpinnerAdapterWithNoPadding
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.AddressValidator
import com.pelvarel.mobileapp.widgets.validators.CityValidator
import com.pelvarel.mobileapp.widgets.validators.EmailValidator
import com.pelvarel.mobileapp.widgets.validators.NameValidator
import com.pelvarel.mobileapp.widgets.validators.PhoneValidator
import com.pelvarel.mobileapp.widgets.validators.ZipCodeValidator

/**
 * First checkout page: the shipping address (and a guest's email), the pickup and email-delivery
 * items, and a warning for items that can't ship. Continue verifies the address when address
 * verification is on, sets it on the cart and moves on to payment.
 */
class ShippingFormFragment : BaseFragment(), ShippingFormContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws through checkNotNull when
     * read outside that span.
     */
    private var _binding: FragmentShippingFormBinding? = null
    private val binding get() = checkNotNull(_binding)
    /**
     * Assigned only through setPresenter, so any use before the presenter has registered throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ShippingFormContract.Presenter
    /**
     * Null until populateFormData first runs, and null again after onDestroyView; onResume and the
     * fill-once block in populateFormData both read that null as "form not built yet".
     */
    private var validationForm: RequiredValidationForm? = null
    private var countrySpinnerAdapter: CountrySpinnerAdapter? = null
    private var regionSpinnerAdapter: RegionSpinnerAdapter? = null
    /**
     * Last region list from the presenter; reused to rebuild the region spinner when the APO/FPO
     * box is unchecked, and to map an armed-forces state name to a region in formAddress.
     */
    private var regionsWS: RegionsWS? = null
    /**
     * Country and region the address is sent with; the country spinner, the state spinner and the
     * zip lookup write them.
     */
    private var currentCountry: CountryWS? = null
    private var currentRegion: RegionWS? = null
    /**
     * Recomputed from the cart on each populateFormData; it decides which fields are required and
     * whether continue may verify the address.
     */
    private var addressRequired = true
    private var isPayPal = false
    /**
     * Read by onContinue.
     */
    private var satoriCheck = false

    companion object {
        private const val ARGUMENT_IS_PAYPAL = "ARGUMENT_IS_PAYPAL"

        /**
         * The flag goes in the arguments bundle, which the system keeps when it recreates the
         * fragment; onCreate reads it back.
         */
        fun newInstance(isPayPal: Boolean) = ShippingFormFragment().apply {
            arguments = Bundle().apply { putBoolean(ARGUMENT_IS_PAYPAL, isPayPal) }
        }
    }

    fun setIsPayPal(isPayPal: Boolean) {
        this.isPayPal = isPayPal
    }

    /**
     * Turns address verification on or off for the next continue.
     */
    fun setSatoriCheck(satoriCheck: Boolean) {
        this.satoriCheck = satoriCheck
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShippingFormContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPayPal = arguments?.getBoolean(ARGUMENT_IS_PAYPAL).nullSafe()
        // This overrides any setSatoriCheck or setIsPayPal call made before onCreate.
        satoriCheck = isSatori(requireContext())
        // The new presenter is not stored here; the fragment's presenter field is filled only
        // through setPresenter.
        application?.let { ShippingFormPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShippingFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the RegionManager listeners, so country and region answers that arrive after the
        // view is gone don't reach this fragment; clearing validationForm makes a rebuilt view
        // refill its fields from the cart.
        presenter.removeRegionListeners()
        validationForm = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // These validators don't depend on the country; the zip and phone validators are set per
        // country in onCountryChanged.
        binding.ffvFirstName.addValidator(NameValidator(context, getString(R.string.generic_first_name_field_name)))
        binding.ffvLastName.addValidator(NameValidator(context, getString(R.string.generic_last_name_field_name)))
        binding.ffvPostalAddress.addValidator(AddressValidator(context, getString(R.string.generic_address_field_name)))
        binding.ffvAddressCity.addValidator(CityValidator(context, getString(R.string.generic_city_field_name)))
        binding.ffvEmail.addValidator(EmailValidator(context))
        binding.rvPickupToday.layoutManager = LinearLayoutManager(context)
        binding.rvShipToStore.layoutManager = LinearLayoutManager(context)
        binding.rvEmailDelivery.layoutManager = LinearLayoutManager(context)

        binding.spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val country = countrySpinnerAdapter?.getItem(position) ?: return
                // Setting an adapter or a selection fires this listener again with the same
                // country; returning keeps the chosen region from being reset.
                if (country == currentCountry) return
                currentCountry = country
                // A region of the previous country is not valid for the new one, so the presenter
                // picks the region again.
                currentRegion = null
                onCountryChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // With APO/FPO checked, the state spinner holds a plain string list rather than
                // the region adapter's items, so a position from it must not be read as a
                // RegionWS.
                if (!binding.cbApoFpo.isChecked) currentRegion = regionSpinnerAdapter?.getItem(position) as RegionWS?
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.cbApoFpo.setOnCheckedChangeListener { _, isChecked -> showArmedForcesFields(isChecked) }
        binding.ffvAddressZip.setOnFocusChangeListener { _, hasFocus ->
            val zipCode = binding.ffvAddressZip.getText()
            // The zip is looked up only when the field loses focus with text in it, and the answer
            // fills city and state in getAddressLocationResponse; APO/FPO is skipped because its
            // city and state come from fixed lists.
            if (!hasFocus && zipCode.isNotBlank() && !binding.cbApoFpo.isChecked) presenter.getAddressLocation(ZipCodeWS(zipCode))
        }
        binding.btnContinueShippingForm.setOnClickListener { onContinue() }
        // First load; after this, onResume reloads only once the form exists.
        presenter.getFormData()
    }

    /**
     * Pickup and email items can change while the user is on another page, so the form is
     * refreshed whenever this page shows.
     */
    override fun onResume() {
        super.onResume()
        // validationForm is null until the first populateFormData, so this skips a second load
        // while the one from onViewCreated is still pending.
        if (validationForm != null) presenter.getFormData()
    }

    private fun onCountryChanged() {
        val country = currentCountry ?: return
        // Reconfigures the zip field, state label, APO/FPO box and state group for the country,
        // and is handed the current validationForm, so it has to run after the form is rebuilt.
        RegionManagerUtils.configureDependentFields(requireContext(), defaultCountry = country, validationForm = validationForm,
            zipCodeFormFieldView = binding.ffvAddressZip, spinnerLabel = binding.tvState, checkBox = binding.cbApoFpo,
            groupCheckbox = binding.clgState)
        // clearValidators drops the previous country's rule, so after a country switch the zip
        // field is checked only against the new country's format.
        binding.ffvAddressZip.clearValidators().addValidator(ZipCodeValidator(requireContext(), getString(R.string.generic_zip_code_field_name), country.isocode.orEmpty()))
        binding.ffvPhoneNumber.clearValidators().addValidator(PhoneValidator(requireContext(), getString(R.string.generic_phone_number_field_name), country.isocode.orEmpty()))
        // currentRegion is passed so a region loaded from the saved address can stay selected;
        // after a country change made with the spinner it is null.
        presenter.getRegionData(country, currentRegion)
    }

    private fun showArmedForcesFields(armedForces: Boolean) {
        val context = context ?: return
        // APO/FPO swaps the free-text city for a fixed city list and the state spinner's regions
        // for a fixed state list.
        binding.ffvAddressCity.visibility = if (armedForces) View.GONE else View.VISIBLE
        binding.spinnerCity.visibility = if (armedForces) View.VISIBLE else View.GONE
        binding.tvRegion.visibility = binding.spinnerCity.visibility
        if (armedForces) {
            // The hidden city text field leaves the required set; otherwise an empty field the
            // user can't see would still be required.
            validationForm?.remove(binding.ffvAddressCity)
            binding.spinnerCity.adapter = SpinnerAdapterWithNoPadding(context, R.layout.spinner_shipping_form_item,
                context.resources.getStringArray(R.array.apo_fpo_list_city).toMutableList())
            binding.spinnerState.adapter = SpinnerAdapterWithNoPadding(context, R.layout.spinner_shipping_form_item,
                context.resources.getStringArray(R.array.apo_fpo_list_state).toMutableList())
        } else {
            validationForm?.add(binding.ffvAddressCity)
            // Rebuilds the region adapter from the last regionsWS and keeps it, so the state
            // listener and the zip lookup index into it again.
            regionSpinnerAdapter = RegionManagerUtils.setRegionSpinner(context, regionsWS, currentRegion, binding.spinnerState)
        }
        // The form is checked again because its required set has just changed.
        validationForm?.validateForm()
    }

    // region ShippingFormContract.View
    override fun populateFormData(cart: Cart) {
        // The cart may arrive after the view is gone, and nothing is touched then.
        if (!isAttached()) return
        val context = requireContext()
        // Groups the entries by delivery mode; entriesOf flattens every group of one type, so two
        // groups of the same type become one list.
        val modes = DeliveryUtils.buildDeliveryModesList(cart.cartWS.deliveryModeGroups, cart.entries)
        fun entriesOf(type: DeliveryModeGroupEnum) = modes.filter { it.type == type }.flatMap { it.entries.orEmpty() }
        val pickupToday = entriesOf(DeliveryModeGroupEnum.PICKUP_TODAY)
        val shipToStore = entriesOf(DeliveryModeGroupEnum.SHIP_TO_STORE)
        val emailDelivery = entriesOf(DeliveryModeGroupEnum.EMAIL_DELIVERY)
        binding.clgPickupInStoreToday.visibility = if (pickupToday.isEmpty()) View.GONE else View.VISIBLE
        binding.clgPickupInStoreShipToStore.visibility = if (shipToStore.isEmpty()) View.GONE else View.VISIBLE
        // The pickup heading shows when either of the two pickup lists has items.
        binding.clgPickupInStoreTitle.visibility = if (pickupToday.isEmpty() && shipToStore.isEmpty()) View.GONE else View.VISIBLE
        binding.clgEmailDelivery.visibility = if (emailDelivery.isEmpty()) View.GONE else View.VISIBLE
        binding.rvPickupToday.adapter = ShippingFormBopisItemRecyclerViewAdapter(pickupToday, context)
        binding.rvShipToStore.adapter = ShippingFormBopisItemRecyclerViewAdapter(shipToStore, context)
        binding.rvEmailDelivery.adapter = ShippingFormBopisItemRecyclerViewAdapter(emailDelivery, context)
        // The counts add quantities, not lines: an entry with quantity 3 and one with quantity 2
        // show as 5 items.
        binding.tvNumberOfPickupProducts.text = CheckoutFlowUtil.numberofItems(context, (pickupToday + shipToStore).sumOf { it.quantity })
        binding.tvNumberOfEmailDeliveryProducts.text = CheckoutFlowUtil.numberofItems(context, emailDelivery.sumOf { it.quantity })
        // The home-delivery count adds ship-to-home and ship-from-store together.
        binding.tvNumberOfS2hProducts.text = CheckoutFlowUtil.numberofItems(context,
            (entriesOf(DeliveryModeGroupEnum.SHIP_TO_HOME) + entriesOf(DeliveryModeGroupEnum.SHIP_FROM_STORE)).sumOf { it.quantity })

        // Items that can't ship are offered for removal on the shipping notice screen.
        val restricted = cart.entries.filter { it.shippingRestrictionExists || it.entry.shippingRestricted }
        binding.clShippingException.visibility = if (restricted.isEmpty()) View.GONE else View.VISIBLE
        // Only the first restricted entry's message is shown here, but every restricted entry goes
        // to the notice screen.
        binding.tvExclusionMessage.text = restricted.firstOrNull()?.shipRestrictionMessage
        // The listener captures this refresh's restricted list and is replaced on the next
        // populateFormData.
        binding.btnSeeDetails.setOnClickListener {
            // A RESULT_OK answer from this screen reloads the form in onActivityResult.
            startActivityForResult(Intent(context, ShippingNoticeActivity::class.java)
                .putParcelableArrayListExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS, ArrayList<Entry>(restricted))
                .putExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS, true),
                ShippingNoticeActivity.REQUEST_SHIPPING_NOTICE)
        }

        // A cart with nothing to ship hides the street fields and leaves them out of the required
        // set below.
        addressRequired = DeliveryUtils.isShippingAddressRequired(cart)
        binding.clgAddressRequired.visibility = if (addressRequired) View.VISIBLE else View.GONE
        // Guests must give an email; signed-in users don't see the field.
        val guest = !WebService.isAuthenticated(context)
        binding.ffvEmail.visibility = if (guest) View.VISIBLE else View.GONE

        // Fields are filled only once, so what the user typed survives a refresh.
        if (validationForm == null) {
            val address = cart.cartWS.deliveryAddress
            val user = UserTransactions.getUserDB(Realm.getDefaultInstance())
            // The cart's delivery address wins, and the stored user fills in the name and phone
            // when the address lacks them.
            binding.ffvFirstName.setText(address?.firstName ?: user?.firstName)
            binding.ffvLastName.setText(address?.lastName ?: user?.lastName)
            binding.ffvPostalAddress.setText(address?.line1)
            binding.ffvAddressTwo.setText(address?.line2)
            binding.ffvAddressCity.setText(address?.town)
            binding.ffvAddressZip.setText(address?.postalCode)
            binding.ffvCompanyInfo.setText(address?.companyName)
            // The phone is formatted for display here, and formAddress normalizes it again before
            // it is sent.
            binding.ffvPhoneNumber.setText(formatPhoneNumber(address?.phone ?: user?.phoneNumber))
            // The cart user's uid is used as the email only if it contains "@".
            binding.ffvEmail.setText(address?.email ?: cart.cartWS.user?.uid?.takeIf { it.contains("@") })
            currentCountry = address?.country ?: RegionManagerUtils.getDefaultCountry()
            currentRegion = address?.region
            // If this changes the box, the listener runs showArmedForcesFields while
            // validationForm is still null, so its validation calls do nothing; the form built
            // below handles the city field itself.
            binding.cbApoFpo.isChecked = RegionManagerUtils.isAddressArmedForces(address?.region)
            // The country spinner is filled later, when the presenter calls displayCountryData.
            presenter.getCountryData(currentCountry)
        }
        // Rebuilt on every refresh because the guest flag, addressRequired and the APO/FPO state
        // may have changed.
        validationForm = RequiredValidationForm(binding.btnContinueShippingForm).apply {
            add(binding.ffvFirstName)
            add(binding.ffvLastName)
            add(binding.ffvPhoneNumber)
            if (guest) add(binding.ffvEmail)
            if (addressRequired) {
                add(binding.ffvPostalAddress)
                add(binding.ffvAddressZip)
                // The APO/FPO city comes from the city spinner, so the text city is not required
                // then.
                if (!binding.cbApoFpo.isChecked) add(binding.ffvAddressCity)
            }
        }
        // Runs even when the country is unchanged, to put the zip and phone validators and the
        // country-dependent fields onto the new form.
        onCountryChanged()
    }

    override fun displayCountryData(countries: CountriesWS?, country: CountryWS) {
        if (!isAttached()) return
        // The returned adapter is kept so the country listener can map spinner positions back to
        // countries.
        countrySpinnerAdapter = RegionManagerUtils.setCountrySpinner(context, countries, country, binding.spinnerCountry)
    }

    override fun displayRegionData(regions: RegionsWS?, region: RegionWS) {
        if (!isAttached()) return
        // Regions are stored even under APO/FPO, so unchecking the box can rebuild the region
        // spinner without a new request.
        regionsWS = regions
        if (!binding.cbApoFpo.isChecked) {
            regionSpinnerAdapter = RegionManagerUtils.setRegionSpinner(context, regions, region, binding.spinnerState)
        }
    }

    override fun getAddressLocationResponse(zipCodeResponse: ZipCodeResponseWS?) {
        if (!isAttached() || zipCodeResponse == null) return
        binding.ffvAddressCity.setText(zipCodeResponse.city)
        val index = RegionManagerUtils.getRegionIndex(zipCodeResponse.state, regionSpinnerAdapter)
        // The returned state is selected only when its index fits the region adapter; otherwise
        // the spinner and currentRegion stay as they were.
        if (regionSpinnerAdapter != null && index < regionSpinnerAdapter?.count ?: 0) {
            binding.spinnerState.setSelection(index)
            currentRegion = regionSpinnerAdapter?.getItem(index) as RegionWS?
        }
    }

    override fun updateFieldWhenAddressLocationFailed() {
        // A failed lookup resets the state spinner to its first item; the state listener then
        // updates currentRegion if the selection changes.
        if (isAttached() && !binding.cbApoFpo.isChecked) binding.spinnerState.setSelection(0)
    }

    override fun showUpdateProgressDialog() {
        showProgressDialogWithMessage(getString(R.string.generic_updating_cart))
    }

    override fun dismissUpdateProgressDialog() {
        dismissProgressDialog()
    }

    override fun continueToNextPage() {
        (activity as? CheckoutFlowActivity)?.navigateToPayment()
    }

    override fun onAddressAccepted(verificationAddressResponse: VerificationAddressResponseWS) {
        if (!isAttached()) return
        // The first suggestion's postal code replaces the typed zip, and the other fields are
        // saved as typed.
        verificationAddressResponse.suggestedAddresses?.firstOrNull()?.postalCode?.let { binding.ffvAddressZip.setText(it) }
        saveAddress()
    }

    override fun goToAddressVerification(verificationAddressResponse: VerificationAddressResponseWS) {
        // The progress dialog opened by verifyAddress is closed before the user leaves for the
        // verification screen; the choice comes back in onActivityResult.
        dismissUpdateProgressDialog()
        startActivityForResult(Intent(context, AddressVerificationActivity::class.java)
            .putExtra(AddressVerificationFragment.SUGGESTED_ADDRESSES, verificationAddressResponse)
            .putExtra(AddressVerificationFragment.ADDRESS_ENTERED, formAddress())
            .putExtra("address-verification-location", "checkout-shipping"), Constants.ADDRESS_VERIFICATION)
    }

    override fun showAddressErrorDialog(errorResponseString: String) {
        dismissUpdateProgressDialog()
        showErrorDialog(errorResponseString)
    }
    // endregion

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The verification screen answers with its own result code and the chosen address.
            Constants.ADDRESS_VERIFICATION -> data?.getParcelableExtra<AddressWS>(AddressVerificationFragment.SELECTED_ADDRESS)?.let {
                binding.ffvPostalAddress.setText(it.line1)
                binding.ffvAddressTwo.setText(it.line2)
                binding.ffvAddressCity.setText(it.town)
                binding.ffvAddressZip.setText(it.postalCode)
                // Only street, city and zip come from the chosen address; name, phone, country and
                // region are saved as they are in the form.
                saveAddress()
            }
            // The notice screen may have removed entries, so the cart and the form are reloaded.
            ShippingNoticeActivity.REQUEST_SHIPPING_NOTICE -> if (resultCode == Activity.RESULT_OK) presenter.getFormData()
        }
    }

    private fun onContinue() {
        // Stops unless the required fields pass validation.
        if (!validationForm?.validate().nullSafe()) return
        // Verification runs only when an address is needed, verification is on and the address
        // isn't APO/FPO; otherwise the address is saved directly.
        if (addressRequired && satoriCheck && !binding.cbApoFpo.isChecked) {
            presenter.verifyAddress(formAddress())
        } else {
            saveAddress()
        }
    }

    private fun saveAddress() {
        // The empty id makes the presenter send the typed address whole, and the signed-in flag
        // goes in as autoCountryRegionSync, so only signed-in users' addresses are kept in the
        // address book.
        presenter.updateShippingAddress("", formAddress(), WebService.isAuthenticated(requireContext()))
    }

    private fun formAddress(): AddressWS {
        val armedForces = binding.cbApoFpo.isChecked
        // A blank email or company is sent as null, and the phone loses the formatting that was
        // added for display.
        return AddressWS(
            country = currentCountry,
            email = binding.ffvEmail.getText().takeIf { it.isNotBlank() },
            firstName = binding.ffvFirstName.getText(),
            lastName = binding.ffvLastName.getText(),
            line1 = binding.ffvPostalAddress.getText(),
            line2 = binding.ffvAddressTwo.getText(),
            phone = PhoneNumberUtils.normalizeNumber(binding.ffvPhoneNumber.getText()),
            postalCode = binding.ffvAddressZip.getText(),
            region = if (armedForces) RegionManagerUtils.getArmedForcesRegion(regionsWS, binding.spinnerState.selectedItem?.toString()) else currentRegion,
            town = if (armedForces) RegionManagerUtils.getArmedForcesTownCode(binding.spinnerCity.selectedItem?.toString()) else binding.ffvAddressCity.getText(),
            isFPO = armedForces,
            shippingAddress = true,
            companyName = binding.ffvCompanyInfo.getText().takeIf { it.isNotBlank() }
        )
    }
}
