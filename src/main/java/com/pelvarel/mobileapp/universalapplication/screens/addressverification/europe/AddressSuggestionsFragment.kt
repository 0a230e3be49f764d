/*
 * Shows address suggestions for the search address it gets as an argument and returns the user's
 * choice to the host activity. When its view is created it builds an AddressSuggestionsPresenter
 * and requests suggestions. displayAddressSuggestions fills the list with an adapter that reports
 * taps back to this fragment, and a tapped id is passed on to the presenter. fillInAddressData
 * then finishes the activity with the chosen address, while the manual entry button finishes it
 * without one.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAddressSuggestionsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS

class AddressSuggestionsFragment : BaseFragment(), AddressSuggestionsContract.View, AddressClickListener {

    private var _binding: FragmentAddressSuggestionsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only in setPresenter. It must be set before onViewCreated calls
     * getSuggestedAddresses, or the lateinit access throws.
     */
    lateinit var presenter: AddressSuggestionsPresenter

    private var addressData: ValidateEuropeAddressWS? = null

    companion object {
        const val ADDRESS_SEARCH_DATA = "address_search_data"
        const val SELECTED_ADDRESS = "selected_address"

        fun newInstance(data: ValidateEuropeAddressWS): AddressSuggestionsFragment = AddressSuggestionsFragment().apply {
            val bundle = Bundle().apply {
                putParcelable(ADDRESS_SEARCH_DATA, data)
            }
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // If no arguments were set, addressData stays null and the presenter is asked for
            // suggestions with null.
            addressData = getParcelable(ADDRESS_SEARCH_DATA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddressSuggestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        application?.let {
            AddressSuggestionsPresenter(it, this)
        }
        initView()

        // start getting suggestions
        presenter.getSuggestedAddresses(addressData)
    }

    private fun initView() {
        if (isAttached()) {
            // manual entry button pressed
            binding.btnManualAddress.setOnClickListener {
                validatedActivity?.apply {
                    // Both exits use result code 12. This one carries an empty Intent, so the
                    // caller can tell it from a selection by the missing SELECTED_ADDRESS extra.
                    setResult(12, Intent())
                    finish()
                }
            }
        }
    }

    override fun displayAddressSuggestions(suggestedAddresses: List<ValidateEuropeAddressWS>) {
        // display cards
        validatedActivity?.apply {
            with(binding.rvAddressSuggestions) {
                // this@apply is the activity and serves as the context for both the layout manager
                // and the adapter, while the fragment itself is the click listener.
                layoutManager = LinearLayoutManager(this@apply)
                adapter = AddressSuggestionsAdapter(this@apply, suggestedAddresses, this@AddressSuggestionsFragment)
            }
        }
    }

    override fun fillInAddressData(address: ValidateEuropeAddressWS) {
        validatedActivity?.apply {
            val intent = Intent().apply {
                putExtra(SELECTED_ADDRESS, address)
            }
            setResult(12, intent)
            finish()
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as AddressSuggestionsPresenter
    }

    override fun onAddressSelected(id: String) {
        presenter.getSelectedAddress(id)
    }
}
