/*
 * Shows the user's saved addresses in a RecyclerView and relays every user action to a presenter,
 * which calls back into the view methods here. Once the view exists, the list is hidden and a load
 * is requested. setAddressData then rebuilds addressBookList with billing and default flags and
 * either creates the adapter or refreshes the one already attached. Row taps open the add/edit
 * screen for a result, open a set-default dialog, or start a delete. Each finished update or
 * delete triggers a reload. addressBookList is the shared state that click positions index into,
 * so it has to stay in the same order as the adapter's rows.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressbook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.footaction.footaction.R
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAddressBookBinding
import com.pelvarel.mobileapp.universalapplication.listener.RecyclerItemClickListener
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.RegionManagerUtils
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.AddressWS
import com.pelvarel.mobileapp.webservice.models.UpdateAddressWS
import com.pelvarel.mobileapp.widgets.SetDefaultDialogFragment
import com.google.android.material.snackbar.Snackbar

class AddressBookFragment : BaseFragment(), AddressBookContract.View, SetDefaultDialogFragment.SetDefaultDialogFragmentListener {
    private var _binding: FragmentAddressBookBinding? = null
    /**
     * Assigned only in setPresenter. onViewCreated already calls it, so it must be set before the
     * view is created or the lateinit access throws.
     */
    private lateinit var presenter: AddressBookContract.Presenter

    private var addressBookAdapter: AddressBookAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Sent as the request code of startActivityForResult and returned unchanged to the presenter
     * through onActivityResult.
     */
    private var requestCode = 0
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why addList reads _binding with a safe call instead.
     */
    private val binding get() = _binding!!
    private val defaultOptions = arrayOfNulls<String>(2)
    private var addressBookList = ArrayList<AddressWS>()
    /**
     * Index 0 is default billing and index 1 is default shipping; the array is overwritten from
     * the tapped row each time the dialog is opened.
     */
    private val checkedDefaultOptions = booleanArrayOf(false, false)
    /**
     * Same index order as checkedDefaultOptions; billing is always enabled and shipping depends on
     * the row's country.
     */
    private val enabledDefaultOptions = booleanArrayOf(true, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created only when application is non-null.
        application?.let {
            AddressBookPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddressBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding stops holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept hidden until a load result decides between the list and the empty state.
        binding.rvListAddress.visibility = View.GONE
        presenter.loadAllAddressData()

        binding.fabAddAddress.setOnClickListener {
            presenter.addEditNewAddressBook(addressBookList)
        }

        defaultOptions[0] = getString(R.string.address_book_dialog_option_billing)
        defaultOptions[1] = getString(R.string.address_book_dialog_option_shipping)
    }

    override fun setAddressData(addressBook: AddressListWS?) {

        // A null response and an empty address list are handled the same way. Both lists are
        // cleared only when an adapter already exists, so rows from an earlier load do not stay on
        // screen.
        if (addressBook?.additionalAddress == null || addressBook.additionalAddress.isEmpty()) {
            if (isAttached() && addressBookAdapter != null) {
                addressBookAdapter?.addressBookArrayList?.clear()
                addressBookList.clear()
                addressBookAdapter?.notifyDataSetChanged()
            }
            showEmptyAddressBook()
        } else {
            addList(addressBook)
        }
    }

    private fun addList(addressBook: AddressListWS) {

        // A new list object is assigned rather than clearing the old one, so the list previously
        // handed to the adapter is not changed here.
        addressBookList = ArrayList()

        for (address in addressBook.additionalAddress.orEmpty()) {

            // The address marked as default billing is always treated as a billing address; any
            // other address uses its own setAsBilling, with null counted as false. Example: if the
            // default billing id is "A", address "A" gives true whatever its flag, and address "B"
            // with setAsBilling null gives false.
            val billingAddress: Boolean = if (address.id == addressBook.defaultBillingAddress?.id) true else (address.setAsBilling
                    ?: false)
            // The explicit null check matters: without it, an address with a null id would match a
            // missing default, because null == null, and would be marked as default.
            val defaultBillingAddress = addressBook.defaultBillingAddress != null && address.id == addressBook.defaultBillingAddress?.id
            val defaultShippingAddress = addressBook.defaultShippingAddress != null && address.id == addressBook.defaultShippingAddress?.id

            // Rebuilds each address positionally, keeping its fields, inserting the three computed
            // flags, and passing null in the remaining slots.
            val addedAddress = AddressWS(
                address.billingAddress,
                address.country,
                address.defaultAddress,
                address.email,
                address.firstName,
                address.formattedAddress,
                address.id,
                null,
                address.lastName,
                address.line1,
                address.line2,
                address.phone,
                address.postalCode,
                address.region,
                null,
                billingAddress,
                defaultBillingAddress,
                defaultShippingAddress,
                address.shippingAddress,
                address.town,
                null,
                address.visibleInAddressBook,
                null)

            addressBookList.add(addedAddress)
        }

        if (addressBookList.isNotEmpty()) {
            // After the view is recreated, the RecyclerView has no adapter, so a new one is built
            // even if addressBookAdapter survived; otherwise the existing adapter only receives
            // new items.
            if (addressBookAdapter != null && _binding?.rvListAddress?.adapter != null) {
                showAddressBookList(addressBookList)
            } else {
                setAdapter()
            }
        } else {
            showEmptyAddressBook()
        }
    }

    private fun setAdapter() {
        if (isAttached() && addressBookList.isNotEmpty()) {
            binding.viewEmptyAddressBook.clEmptyAddressBook.visibility = View.GONE
            binding.rvListAddress.visibility = View.VISIBLE
            // The adapter is built over addressBookList; if the fragment has no activity it stays
            // null and the list shows no rows.
            addressBookAdapter = activity?.let { AddressBookAdapter(it, addressBookList, R.layout.item_address_book) }
            addressBookAdapter?.setRecyclerItemClickListener(addressBookRecycleItemClickListener)
            binding.rvListAddress.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            binding.rvListAddress.layoutManager = layoutManager
            binding.rvListAddress.adapter = addressBookAdapter
            // The divider follows the layout manager's orientation, which is vertical for a
            // default LinearLayoutManager.
            val itemDecoration = layoutManager?.orientation?.let {
                DividerItemDecoration(
                    activity,
                    it
                )
            }
            if (itemDecoration != null) {
                binding.rvListAddress.addItemDecoration(itemDecoration)
            }
        } else {
            showEmptyAddressBook()
        }
    }

    override fun setLoadingIndicator(active: Boolean) {
        if (isAttached()) {
            if (active) {
                binding.rvListAddress.visibility = View.GONE
                binding.infoCardError.visibility = View.GONE
                binding.flShimmer.visibility = View.VISIBLE
                binding.viewEmptyAddressBook.clEmptyAddressBook.visibility = View.GONE
            } else {
                binding.flShimmer.visibility = View.GONE
                binding.rvListAddress.visibility = View.VISIBLE
                // After loading ends, the empty view shows only when no addresses are held; for
                // example, size 0 shows it and size 3 hides it.
                binding.viewEmptyAddressBook.clEmptyAddressBook.visibility = if (addressBookList.size > 0) View.GONE else View.VISIBLE
            }
        }
    }

    override fun showAddressBookList(addressBookList: ArrayList<AddressWS>) {
        if (isAttached()) {
            // In this file the argument is always the field addressBookList, passed from addList.
            addressBookAdapter?.updateAddressBookListItems(addressBookList)
            binding.viewEmptyAddressBook.clEmptyAddressBook.visibility = View.GONE
            binding.rvListAddress.visibility = View.VISIBLE
            binding.rvListAddress.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // This also re-evaluates the empty view from the field's size, so the shimmer is
            // hidden and the empty view stays hidden for a non-empty list.
            setLoadingIndicator(false)
        }
    }

    private fun showMessage(message: String) {
        view?.let {
            Snackbar.make(
                it,
                message,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun showSuccessfullySavedMessage() {
        showMessage(getString(R.string.address_book_saved))
    }

    override fun showSuccessfullyEditedMessage() {
        showMessage(getString(R.string.address_book_edited))
    }

    /**
     * With showtryagain true, the generic error text and a retry button are shown and the given
     * message is ignored. With false, the given message is shown without the button.
     */
    override fun showErrorCard(message: String, showtryagain: Boolean) {
        if (isAttached()) {
            binding.infoCardError.visibility = View.VISIBLE
            binding.fabAddAddress.hide()
            binding.infoCardError.setText(
                if (showtryagain) getString(R.string.generic_error_message)
                else message
            )
            binding.infoCardError.setButtonText(getString(R.string.generic_try_again))
            binding.infoCardError.setButtonVisibility(if (showtryagain) View.VISIBLE else View.GONE)
            // Tapping the card restores the list and the add button and requests a fresh load.
            binding.infoCardError.setOnClickListener {
                if (isAttached()) {
                    binding.infoCardError.visibility = View.GONE
                    binding.fabAddAddress.show()
                    binding.rvListAddress.visibility = View.VISIBLE
                    presenter.loadAllAddressData()
                }
            }
        }
    }

    override fun showEmptyAddressBook() {
        if (isAttached()) {
            binding.viewEmptyAddressBook.clEmptyAddressBook.visibility = View.VISIBLE
            binding.rvListAddress.visibility = View.GONE
            // The hidden list is also removed from accessibility focus while the empty state is
            // shown.
            binding.rvListAddress.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            setLoadingIndicator(false)
        }
    }

    override fun showAddEditAddressBookForm(address: AddressWS?) {
        // 1 = add a new address, 2 = edit an existing one
        requestCode = if (address == null) {
            1
        } else {
            2
        }

        val intent = Intent(context, AddEditAddressBookActivity::class.java)
        // For a new address the extra is null, which tells the add/edit screen it is in add mode.
        intent.putExtra("ARGUMENT_EDIT_ADDRESS_BOOK", address)
        intent.putExtra("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", addressBookList.size)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(request: Int, resultCode: Int, data: Intent?) {
        // Only the request code (1 or 2) and the result code are forwarded; the returned Intent is
        // ignored.
        presenter.result(request, resultCode)
    }

    override fun deleteAddressResponse(unit: Unit) {
        // Closes the progress dialog that the delete tap opened, then reloads so the removed row
        // disappears.
        dismissProgressDialog()
        presenter.loadAllAddressData()
    }

    override fun updateAddressResponse(address: AddressWS?) {
        showMessage(getString(R.string.address_book_updating_address))
        presenter.loadAllAddressData()
    }

    private val addressBookRecycleItemClickListener: RecyclerItemClickListener = object : RecyclerItemClickListener() {
        override fun onItemClickListener(view: View, position: Int) {
            when (view.id) {
                R.id.tv_edit_address -> getValidatedActivity()?.let {
                    AppAnalytics.getInstance(it).trackPageView("address_book_edit")
                    // position indexes addressBookList directly, so it must still match the
                    // adapter's row order.
                    showAddEditAddressBookForm(addressBookList[position])
                }
                R.id.tv_set_default_address -> getValidatedActivity()?.let {
                    AppAnalytics.getInstance(it).trackEvent("button-set-default-address-book")
                    checkedDefaultOptions[0] = addressBookList[position].setAsDefaultBilling.nullSafe()
                    checkedDefaultOptions[1] = addressBookList[position].setAsDefaultShipping.nullSafe()

                    enabledDefaultOptions[0] = true
                    // The shipping option can be selected only for addresses in the region's
                    // default country.
                    enabledDefaultOptions[1] = addressBookList[position].country == RegionManagerUtils.getDefaultCountry()
                    val defaultOptionsFragment =
                        SetDefaultDialogFragment.newInstance(
                            getString(R.string.address_book_dialog_default_option),
                            resources.getStringArray(R.array.address_book_default_options),
                            checkedDefaultOptions,
                            enabledDefaultOptions,
                            position,
                            R.style.MyWarningAlertDialogTheme
                        )
                    // The dialog reports back through onPositiveButtonDialogClicked, passing the
                    // same position it was given here.
                    defaultOptionsFragment.setTargetFragment(this@AddressBookFragment, 300)
                    activity?.supportFragmentManager?.let { fm ->
                        defaultOptionsFragment.show(fm, getString(R.string.address_book_fragment_set_default))
                    }
                }
                R.id.tv_delete_address -> getValidatedActivity()?.let {
                    AppAnalytics.getInstance(it).trackEvent("button-delete-address-book")
                    // Addresses without an id are skipped entirely: no progress dialog is shown
                    // and no request is made.
                    if (addressBookList[position].id.isNotNullOrBlank()) {
                        showProgressDialogWithMessage(getString(R.string.address_book_deleting_address))
                        addressBookList[position].id?.let { id -> presenter.deleteAddress(id) }
                    }
                }
            }
        }
    }

    override fun showMaximumWarningAddressBook() {
        showWarningDialog(
            getString(R.string.address_book_maximum_reached),
            getString(R.string.address_book_delete_to_add_new),
            getString(R.string.generic_ok),
            R.style.MyWarningAlertDialogTheme
        )
    }

    /** Set default dialog listener */
    override fun onPositiveButtonDialogClicked(
        selectedItemsArrayList: BooleanArray,
        position: Int
    ) {
        // Sends the stored address back with only the two default flags replaced by the dialog's
        // choices, billing at index 0 and shipping at index 1. Nothing is sent if the address has
        // no id, and the id is also passed separately as the second argument.
        addressBookList[position].let { addressBook ->
            addressBook.id?.let { presenter.updateAddress(
                UpdateAddressWS(
                    billingAddress = addressBook.billingAddress.nullSafe(),
                    country = addressBook.country,
                    defaultAddress = addressBook.defaultAddress.nullSafe(),
                    email = addressBook.email,
                    firstName = addressBook.firstName,
                    formattedAddress = addressBook.formattedAddress,
                    id = addressBook.id,
                    lastName = addressBook.lastName,
                    line1 = addressBook.line1,
                    line2 = addressBook.line2,
                    phone = addressBook.phone,
                    postalCode = addressBook.postalCode,
                    region = addressBook.region,
                    setAsBilling = addressBook.setAsBilling.nullSafe(),
                    setAsDefaultBilling = selectedItemsArrayList[0],
                    setAsDefaultShipping = selectedItemsArrayList[1],
                    shippingAddress = addressBook.shippingAddress.nullSafe(),
                    town = addressBook.town,
                    visibleInAddressBook = addressBook.visibleInAddressBook.nullSafe(),
                    type = "Home/Business Address", isFPO = addressBook.isFPO.nullSafe(), regionFPO = addressBook.regionFPO
                ), it)
            }
        }
    }

    /**
     * Cancelling the dialog changes nothing.
     */
    override fun onNegativeButtonDialogClicked() {
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Any presenter that is not an AddressBookContract.Presenter makes this cast throw a
        // ClassCastException.
        this.presenter = presenter as AddressBookContract.Presenter
    }
}
