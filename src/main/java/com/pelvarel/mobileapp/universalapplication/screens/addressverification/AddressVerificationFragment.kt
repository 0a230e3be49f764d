/*
 * Shows the address the user typed alongside any suggested addresses from a verification response,
 * and returns the chosen one to the calling activity. The response, entered address and location
 * string arrive as fragment arguments and are read once in onCreate. The presenter formats each
 * address twice, once as visible text and once as an accessibility description. Suggestions become
 * radio buttons in rgSuggestedAddresses whose ids are their list indexes, while rbAddressEntered
 * is handled apart from that group, so listeners on both sides keep a single choice. Save sends
 * analytics, puts the selected address into the result intent and finishes the activity; Edit just
 * finishes it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAddressVerificationBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.VerificationAddressResponseWS

/**
 * Fragment that lets the user choose between the address entered and the suggested addresses.
 */
class AddressVerificationFragment : BaseFragment(), AddressVerificationContract.View {
    private var _binding: FragmentAddressVerificationBinding? = null
    /**
     * _binding is set between onCreateView and onDestroyView; reading binding outside that window
     * makes checkNotNull throw IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Assigned only through setPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AddressVerificationContract.Presenter
    private var verificationAddressResponseWS: VerificationAddressResponseWS? = null
    private var addressEntered: AddressWS? = null
    private var addressVerificationLocation: String? = null

    companion object {
        const val SUGGESTED_ADDRESSES = "suggested_addresses"
        const val ADDRESS_ENTERED = "address_entered"
        const val SELECTED_ADDRESS = "selected_address"

        fun newInstance(verificationAddressResponse: VerificationAddressResponseWS?, addressEntered: AddressWS?, addressVerificationAnalyticsData: String): AddressVerificationFragment {
            val args = Bundle()
            args.putParcelable(SUGGESTED_ADDRESSES, verificationAddressResponse)
            args.putParcelable(ADDRESS_ENTERED, addressEntered)
            // Stored under the same "address-verification-location" key that the activity reads
            // from its intent and that onCreate reads back.
            args.putString("address-verification-location", addressVerificationAnalyticsData)
            val fragment = AddressVerificationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter of another contract is passed.
        this.presenter = presenter as AddressVerificationContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verificationAddressResponseWS = arguments?.getParcelable(SUGGESTED_ADDRESSES)
        addressEntered = arguments?.getParcelable(ADDRESS_ENTERED)
        // The empty-string fallback keeps addressVerificationLocation non-null after onCreate, so
        // the analytics lets below always run.
        addressVerificationLocation = arguments?.getString("address-verification-location") ?: ""
        (getApplication())?.let {
            // The presenter is created here but not kept in a local; the presenter field is filled
            // only when setPresenter is called, and nothing is created when getApplication returns
            // null.
            AddressVerificationPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAddressVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        displayAddresses()
        setupButtons()
        addressVerificationLocation?.let { presenter.sendPageViewAnalyticsToAdobe(it) }
    }

    // Displays the suggested addresses and the address entered, accounting for when the entered address is unrecognized.
    private fun displayAddresses() {
        // Returns early when no validated activity is available, since the radio buttons below use
        // it as their context.
        getValidatedActivity() ?: return

        binding.apply {
            // Branches on the first error's subject parsed as an Int. No error leaves the layout
            // unchanged. A value such as 42 (anything up to 99) lists the suggestions. A value
            // such as 150 (100 or more) switches to the unrecognized layout with the entered
            // address checked.
            when (verificationAddressResponseWS?.errors?.errors?.get(0)?.subject?.toInt()) {
                null -> {}
                in Int.MIN_VALUE..99 -> {
                    verificationAddressResponseWS?.suggestedAddresses?.forEachIndexed { index, address ->
                        rgSuggestedAddresses.addView(
                            RadioButton(getValidatedActivity()).apply {
                                text = presenter.formatAddress(address, false)
                                contentDescription = presenter.formatAddress(address, true)
                                // The id is the position in suggestedAddresses, which lets
                                // saveSelectedAddress map the checked id back to an address.
                                id = index
                                // The first suggestion starts checked, so pressing Save with no
                                // other tap returns suggestion 0.
                                isChecked = (index == 0)
                                setOnClickListener {
                                    // Unchecks the entered address whenever a suggestion in the
                                    // group is checked.
                                    if (rgSuggestedAddresses.checkedRadioButtonId != -1) {
                                        rbAddressEntered.isChecked = false
                                    }
                                }
                                resources.getDimension(R.dimen.default_margin_large).toInt().let { padding ->
                                    setPadding(0, padding, 0, padding)
                                }
                            }
                        )
                    }
                }
                else -> {
                    tvVerificationInstruction.text = getString(R.string.address_verification_unrecognized)
                    tvSuggestedAddressTitle.visibility = View.GONE
                    divider.visibility = View.GONE
                    // No suggestion buttons are added in this branch, so the group's checked id
                    // stays -1 and Save returns the entered address.
                    rbAddressEntered.isChecked = true
                }
            }
            rbAddressEntered.text = addressEntered?.let { presenter.formatAddress(it, false) }
            rbAddressEntered.contentDescription =
                addressEntered?.let { presenter.formatAddress(it, true) }

            rbAddressEntered.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Checking the entered address clears the group, which sets its checked id to
                    // -1.
                    rgSuggestedAddresses.clearCheck()
                }
            }
        }
    }

    private fun saveSelectedAddress() {
        getValidatedActivity()?.run {
            val intent = Intent().also {
                val addressIndex: Int = binding.rgSuggestedAddresses.checkedRadioButtonId
                // A checked id of -1 means nothing in the group is checked, so the entered address
                // is used; 0 or more indexes suggestedAddresses directly.
                if (addressIndex >= 0) {
                    it.putExtra(SELECTED_ADDRESS, verificationAddressResponseWS?.suggestedAddresses?.get(addressIndex))
                } else {
                    it.putExtra(SELECTED_ADDRESS, addressEntered)
                }
            }
            // The launching screen receives result code 11 together with the SELECTED_ADDRESS
            // extra.
            setResult(11, intent)
            finish()
        }
    }

    private fun setupButtons() {
        getValidatedActivity() ?: return

        binding.apply {
            btnEditAddress.setOnClickListener {
                // Edit finishes the activity without setting any result here.
                getValidatedActivity()?.finish()
            }
            btnSave.setOnClickListener {
                // Analytics and the save run only while the fragment is attached, and analytics is
                // sent before the activity finishes.
                if (isAttached()) {
                    addressVerificationLocation?.let { location ->
                        presenter.sendSaveButtonAnalyticsToAdobe(location)
                    }
                    saveSelectedAddress()
                }
            }
        }
    }
}
