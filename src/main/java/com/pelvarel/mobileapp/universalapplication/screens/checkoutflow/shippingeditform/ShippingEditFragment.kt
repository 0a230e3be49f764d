/*
 * Lists the user's saved addresses, tracks the one picked in the adapter and sets it as the cart's
 * shipping address through a ShippingEditContract presenter. onViewCreated starts the load, and
 * setAddressData marks defaults, chooses the starting selection and builds or updates the adapter.
 * The continue button updates the address at once in most cases. When the address changed and
 * restricted items were passed in, it first opens ShippingNoticeActivity and updates only on an OK
 * result. A new address is added through AddEditAddressBookActivity, and the id it returns is kept
 * in arguments so setAddressData prefers it next time.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingeditform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar

import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentShippingEditBinding
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice.ShippingNoticeActivity
import com.pelvarel.mobileapp.webservice.models.AddressListWS
import com.pelvarel.mobileapp.webservice.models.AddressWS

/**
 * Lets a signed-in user pick one of the saved addresses as the cart's shipping address, or add a
 * new one. Items that can't ship to a changed address are first offered for removal on the
 * shipping notice screen.
 */
class ShippingEditFragment : BaseFragment(), ShippingEditContract.View {

    private var _binding: FragmentShippingEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws outside that window.
     */
    private val binding get() = checkNotNull(_binding)
    private lateinit var presenter: ShippingEditContract.Presenter
    private var adapter: ShippingEditAdapter? = null
    /**
     * The last list shown; its size is sent to the add-address screen.
     */
    private var addresses: List<AddressWS> = emptyList()
    /**
     * Set only through the adapter's onDefaultAddress callback; while it is null, continue does
     * nothing.
     */
    private var selectedAddress: AddressWS? = null

    /**
     * The address the cart had on opening. continueWithSelectedAddress compares against it to tell
     * whether the address changed.
     */
    private val initialAddressId: String?
        get() = arguments?.getString(ARGUMENT_ADDRESS_ID)

    companion object {
        private const val ARGUMENT_ADDRESS_ID = "ARGUMENT_EDIT_SHIPPING_ADDRESS_ID"
        private const val ARGUMENT_HAS_BOSS_PRODUCT = "HAS_BOSS_PRODUCT"
        private const val ARGUMENT_FROM_REVIEW = "ARGUMENT_EDIT_SHIPPING_FROM_REVIEW"
        // Not set by newInstance; onActivityResult writes it after an address is added.
        private const val ARGUMENT_ADDED_ADDRESS_ID = "ARGUMENT_EDIT_SHIPPING_ADDED_ADDRESS_ID"
        private const val REQUEST_ADD_ADDRESS = 1

        // All four values go into arguments, which Android keeps across fragment recreation.
        fun newInstance(addressId: String?, hasBossProduct: Boolean, bossProductList: ArrayList<Entry>?, fromReview: Boolean) =
            ShippingEditFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGUMENT_ADDRESS_ID, addressId)
                    putBoolean(ARGUMENT_HAS_BOSS_PRODUCT, hasBossProduct)
                    putParcelableArrayList(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS, bossProductList)
                    putBoolean(ARGUMENT_FROM_REVIEW, fromReview)
                }
            }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ShippingEditContract.Presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        application?.let { ShippingEditPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShippingEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewListShipping.layoutManager = LinearLayoutManager(context)
        binding.floatingActionButtonAddShipping.setOnClickListener {
            startActivityForResult(Intent(context, AddEditAddressBookActivity::class.java)
                .putExtra("ARGUMENT_NUMBER_ADDRESS_BOOK_TOTAL", addresses.size), REQUEST_ADD_ADDRESS)
        }
        binding.buttonContinueShippingMethod.setOnClickListener { continueWithSelectedAddress() }
        binding.infoCardError.setOnClickListener { presenter.getShippingAddressList() }
        // The load starts once the view exists, and tapping the error card repeats the same call.
        presenter.getShippingAddressList()
    }

    private fun continueWithSelectedAddress() {
        // Without a selected id the button does nothing.
        val addressId = selectedAddress?.id ?: return
        val bossProducts = arguments?.getParcelableArrayList<Entry>(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS)
        // The notice is shown only when all three conditions hold. For example, keeping the same
        // address skips it even when restricted items were passed.
        if (addressId != initialAddressId && arguments?.getBoolean(ARGUMENT_HAS_BOSS_PRODUCT) == true && !bossProducts.isNullOrEmpty()) {
            // The notice removes the items that can't ship to the new address before it is set.
            startActivityForResult(Intent(context, ShippingNoticeActivity::class.java)
                .putParcelableArrayListExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS, bossProducts)
                .putExtra(ShippingNoticeActivity.ARGUMENT_EDIT_REQUEST, ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_EDIT_ADDRESS)
                .putExtra(ShippingNoticeActivity.ARGUMENT_SHIPPING_NOTICE_CHECK_ADDRESS, true)
                .putExtra(ARGUMENT_ADDRESS_ID, addressId), ShippingNoticeActivity.REQUEST_SHIPPING_NOTICE)
        } else {
            presenter.updateShippingAddress(addressId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ShippingNoticeActivity.REQUEST_SHIPPING_NOTICE) {
            // Uses selectedAddress as it is when the notice returns; a cancelled notice leaves the
            // cart unchanged.
            if (resultCode == Activity.RESULT_OK) selectedAddress?.id?.let { presenter.updateShippingAddress(it) }
        } else {
            // A newly added address becomes the selection once the list reloads.
            data?.getStringExtra("ARGUMENT_ADD_UPDATE_ADDRESS_ID")?.let { arguments?.putString(ARGUMENT_ADDED_ADDRESS_ID, it) }
            // Every other request, including a cancelled add, is passed to the presenter with its
            // codes.
            presenter.result(requestCode, resultCode)
        }
    }

    override fun setLoadingIndicator(active: Boolean) {
        if (!isAttached()) return
        binding.progressBar.visibility = if (active) View.VISIBLE else View.GONE
        // Starting a load hides any earlier error.
        if (active) binding.infoCardError.visibility = View.GONE
    }

    override fun setAddressData(addressListWS: AddressListWS?) {
        if (!isAttached()) return
        addresses = addressListWS?.additionalAddress.orEmpty()
        addresses.forEach {
            // Default flags are recomputed on each load from the response's default ids, and an
            // address with a null id is never marked.
            it.setAsDefaultShipping = it.id != null && it.id == addressListWS?.defaultShippingAddress?.id
            it.setAsDefaultBilling = it.id != null && it.id == addressListWS?.defaultBillingAddress?.id
        }
        val empty = addresses.isEmpty()
        binding.viewEmptyAddressBook.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerViewListShipping.visibility = if (empty) View.GONE else View.VISIBLE
        // With no addresses there is nothing to pick, so continue is disabled.
        binding.buttonContinueShippingMethod.isEnabled = !empty
        // A cart with no address yet starts from the default shipping address.
        val selectedId = arguments?.getString(ARGUMENT_ADDED_ADDRESS_ID)?.takeIf { it.isNotEmpty() }
            ?: arguments?.getString(ARGUMENT_ADDRESS_ID)?.takeIf { it.isNotEmpty() } ?: addressListWS?.defaultShippingAddress?.id
        // The first load builds the adapter and later loads update it. The selection prefers the
        // added id, then the opening id, then the default shipping id, and empty strings are
        // skipped.
        adapter?.updatePaymentEditListItems(addresses, selectedId.orEmpty()) ?: run {
            adapter = ShippingEditAdapter(context, addresses, selectedId, object : ShippingEditClickListener {
                override fun onDefaultAddress(addressWS: AddressWS?) {
                    selectedAddress = addressWS
                }
            })
            binding.recyclerViewListShipping.adapter = adapter
        }
    }

    override fun showProgressDialog(show: Boolean) {
        if (show) showProgressDialogWithMessage(getString(R.string.generic_updating_cart)) else dismissProgressDialog()
    }

    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        if (!isAttached()) return
        binding.infoCardError.visibility = View.VISIBLE
        // Unexpected errors show the generic message instead of the given text, and the list is
        // hidden.
        binding.infoCardError.setText(if (unexpected) getString(R.string.generic_error_message) else errorMessage)
        binding.recyclerViewListShipping.visibility = View.GONE
    }

    /**
     * Goes back to the screen that asked for the address, which then reloads the cart.
     */
    override fun returnToCart() {
        getValidatedActivity()?.let {
            // RESULT_OK with no data is all the caller receives.
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    override fun showSuccessfullySavedMessage() {
        view?.let { Snackbar.make(it, R.string.address_book_saved, Snackbar.LENGTH_LONG).show() }
    }
}
