/*
 * Drives the entry submission form for an upcoming release product. The product arrives in the
 * fragment arguments, and initView wires the ship-to-me and store pickup checkboxes, the size grid
 * and the continue button. The form state then lives in the checkbox views and in
 * selectedSizeBySize, which size taps from the adapter listener fill in. The continue button
 * checks the size first. It then shows a ship-to-me confirmation that pushes the success screen,
 * opens the store locator, or shows the option error.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.entrysubmission

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentEntrySubmissionBinding
import com.pelvarel.mobileapp.universalapplication.screens.addeditaddressbook.AddEditAddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.addeditpayment.AddEditPaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.bottomsheets.SelectAddressBottomSheetFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters.OnProductSizeSystemListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters.ReservationSizeAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservatationentrysuccess.ReservationEntrySuccessFragment
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import java.util.ArrayList

/**
 * Builds the view for Entry submission.
 */
class EntrySubmissionFragment : BaseFragment(), EntrySubmissionContract.EntrySubmissionView, OnProductSizeSystemListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; read through the binding getter below,
     * which throws while it is null.
     */
    private var _binding: FragmentEntrySubmissionBinding? = null

    /**
     * Filled by setPresenter, which casts the base presenter to this contract's type.
     */
    private var entrySubmissionPresenter: EntrySubmissionContract.EntrySubmissionPresenter? = null

    /**
     * The same list handed to the size adapter, so adapter positions index straight into it.
     */
    private var listSizeBySize: List<SizeBySizeSystemWS>? = null
    /**
     * The tapped size, or null when none is chosen; the continue button will not proceed while it
     * is null.
     */
    private var selectedSizeBySize: SizeBySizeSystemWS? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEntrySubmissionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Building the presenter is enough, because its secondary constructor passes this view to
        // setView. No presenter is built when application is null.
        application?.let { EntrySubmissionPresenter(it, this) }

        initView()
    }

    fun initView() {
        // Reads the product under the same key that newInstance writes.
        val releaseProduct: ReleaseCalendarProductWS? = arguments?.getParcelable("RELEASE_CALENDAR_PRODUCT")
        val reservationId = releaseProduct?.reservation?.reservationId
        // True only for a non-null, non-blank reservation id, which turns the continue label into
        // the update text. A missing reservation gives a null id, and so false.
        val isUpdateEntry = reservationId.isNotNullOrBlank()

        // manageShipToMe puts a checked-change listener on cbShipToMe and manageCheckbox puts a
        // click listener on it. The two setters are separate, so both listeners stay active.
        manageShipToMe()
        manageCheckbox(isUpdateEntry)
        manageSizeList(releaseProduct?.reservation?.sizes)
        manageContinue(releaseProduct)
    }

    private fun manageShipToMe() {
        if (isAttached()) {
            with(binding) {
                // Shows the ship-to-me details panel only while the box is checked and hides it
                // otherwise.
                cbShipToMe.setOnCheckedChangeListener { b, isChecked ->
                    if (isAttached()) {
                        if (isChecked) {
                            clShipToMeAction.clShipToMeAction.visibility = View.VISIBLE
                        } else {
                            clShipToMeAction.clShipToMeAction.visibility = View.GONE
                        }
                    }
                }

                manageShipToMeAddress()
                managePaymentCard()
                manageShipToMeBillingAddress()
            }
        }
    }

    private fun manageShipToMeAddress() {
        if (isAttached()) {
            with(binding) {
                clShipToMeAction.btnChangeAddress.visibility = View.VISIBLE

                // Opens the address picker sheet on the activity's fragment manager, but only when
                // a validated activity exists.
                clShipToMeAction.btnChangeAddress.setOnClickListener {
                    getValidatedActivity()?.let { SelectAddressBottomSheetFragment.show(it.supportFragmentManager) }
                }
            }
        }
    }

    private fun managePaymentCard() {
        if (isAttached()) {
            with(binding) {
                clShipToMeAction.btnChangePayment.visibility = View.VISIBLE
            }
        }
    }

    private fun manageAddPaymentCard() {
        if (isAttached()) {
            with(binding) {
                // Opens the payment editor flagged as part of the reservation flow and expects a
                // result under request code 1.
                clShipToMeAction.btnAddPayment.setOnClickListener {
                    getValidatedActivity()?.let { activity ->
                        val intent = Intent(activity, AddEditPaymentActivity::class.java)
                        intent.putExtra("IS_LAUNCH_RESERVATION_FLOW", true)
                        startActivityForResult(intent, 1)
                    }
                }
            }
        }
    }

    private fun manageAddAddress() {
        if (isAttached()) {
            with(binding) {
                // Opens the address book editor flagged as part of the reservation flow and
                // expects a result under request code 1.
                clShipToMeAction.btnAddAddress.setOnClickListener {
                    getValidatedActivity()?.let { activity ->
                        val intent = Intent(activity, AddEditAddressBookActivity::class.java)
                        intent.putExtra("IS_LAUNCH_RESERVATION_FLOW", true)
                        startActivityForResult(intent, 1)
                    }
                }
            }
        }
    }

    private fun manageShipToMeBillingAddress() {
        if (isAttached()) {
            with(binding.clShipToMeAction) {
                tvBillingSameAsShipping.visibility = View.VISIBLE
                cbBillingAddress.visibility = View.VISIBLE

                // Checked means billing matches shipping, so the no-billing group and the
                // add-billing button are hidden; unchecking shows them. Their state before the
                // first toggle comes from the layout.
                cbBillingAddress.setOnCheckedChangeListener { b, isChecked ->
                    if (isChecked) {
                        clgNoBillingAddress.visibility = View.GONE
                        btnAddBillingAddress.visibility = View.GONE
                    } else {
                        clgNoBillingAddress.visibility = View.VISIBLE
                        btnAddBillingAddress.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun manageCheckbox(isUpdateEntry: Boolean) {
        if (isAttached()) {
            with(binding) {
                // A click listener runs after the box has toggled, so isChecked is already the new
                // state. Ship-to-me alone gives the submit label. Example: with pickup already
                // checked, checking ship-to-me clears the error but leaves the label unchanged.
                cbShipToMe.setOnClickListener{
                    if (isAttached()) {
                        if (cbShipToMe.isChecked) {
                            // manage error messages
                            showChooseEntryOptionsError(false)

                            if (cbStorePickUp.isChecked.not()) {
                                setContinueButton(true, isUpdateEntry)
                            }

                        } else if (cbStorePickUp.isChecked) {
                            // manage error messages
                            showChooseEntryOptionsError(false)

                            setContinueButton(false, isUpdateEntry)
                        } else {
                            setContinueButton(false, isUpdateEntry)
                        }
                    }
                }

                // Checking pickup always gives the continue label. Unchecking it while ship-to-me
                // is checked brings back the submit label. Unchecking it with neither box checked
                // changes nothing, so the last label stays.
                cbStorePickUp.setOnClickListener{
                    if (isAttached()) {
                        if (cbStorePickUp.isChecked) {
                            setContinueButton(false, isUpdateEntry)
                            // manage error messages
                            showChooseEntryOptionsError(false)
                        } else if (cbShipToMe.isChecked) {
                            // manage error messages
                            showChooseEntryOptionsError(false)

                            setContinueButton(true, isUpdateEntry)
                        }
                    }
                }
            }
        }
    }

    /**
     * In update mode the label is always the update text, whatever isShipToMe says. Otherwise
     * ship-to-me picks the submit text, and every other case gets the generic continue text.
     */
    private fun setContinueButton(isShipToMe: Boolean, isUpdateEntry: Boolean) {
        if (isAttached()) {
            with(binding) {
                if (isUpdateEntry) {
                    btnContinue.text = getString(R.string.reservation_entry_update_entry)
                } else {
                    if (isShipToMe) {
                        btnContinue.text = getString(R.string.reservation_entry_submit_entry)
                    } else {
                        btnContinue.text = getString(R.string.generic_continue)
                    }
                }
            }
        }
    }

    private fun manageSizeList(sizessList: List<SizeBySizeSystemWS>?) {
        // Without a validated activity nothing is set up, and listSizeBySize stays null.
        getValidatedActivity()?.let { validatedActivity ->
            val adapter = ReservationSizeAdapter(
                validatedActivity, sizessList, this
            )
            listSizeBySize = sizessList
            binding.recyclerViewSize.run {
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                // Five columns, so twelve sizes lay out as rows of 5, 5 and 2.
                layoutManager = GridLayoutManager(validatedActivity, 5)
                this.adapter = adapter
                this.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clearing the selection makes the next continue tap show tvNoSizeSelected again.
     */
    override fun noSizeSelected() {
        selectedSizeBySize = null
    }

    override fun onProductSizeBucketClick(position: Int) {
        if (isAttached()) {
            binding.tvNoSizeSelected.visibility = View.GONE

            // position must index listSizeBySize, the list the adapter was built from. With a null
            // list the selection becomes null.
            selectedSizeBySize = listSizeBySize?.get(position)
        }
    }

    private fun manageContinue(product: ReleaseCalendarProductWS?) {
        if (isAttached()) {
            with(binding) {
                btnContinue.setOnClickListener {
                    if (isAttached()) {
                        // The size is checked first. Without one, only tvNoSizeSelected is shown
                        // and the checkboxes are not looked at.
                        if (selectedSizeBySize != null) {
                            tvNoSizeSelected.visibility = View.GONE
                            // Ship-to-me alone leads to the confirmation dialog. Any state with
                            // pickup checked, both boxes included, goes to the store locator. With
                            // neither box checked, the option error is shown.
                            if (cbShipToMe.isChecked && cbStorePickUp.isChecked.not()) {
                                showShipToMeDialog(product)
                            } else if (cbShipToMe.isChecked || cbStorePickUp.isChecked) {
                                // manage error messages
                                showChooseEntryOptionsError(false)

                                navigateStoreLocator(product?.reservation?.selectedStores, product?.reservation?.productId)
                            } else {
                                showChooseEntryOptionsError(true)
                            }
                        } else {
                            tvNoSizeSelected.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
    private fun showChooseEntryOptionsError(showError: Boolean) {
        if (isAttached()) {
            binding.tvErrorChooseStoreOption.visibility = if (showError) View.VISIBLE else View.GONE
        }
    }

    private fun showShipToMeDialog(product: ReleaseCalendarProductWS?) {
        if (isAttached()) {
            // The two strings are joined with a leading newline and a blank line between them.
            val message = "\n${getString(R.string.entry_submission_store_pick_up_credit_card_dialog_information)}" +
                    "\n\n${getString(R.string.entry_submission_store_pick_up_credit_card_win_dialog_information)}"

            // Agreeing pushes the success screen. Cancel, labelled in upper case, only dismisses
            // the dialog.
            showAlert(getString(R.string.entry_submission_store_pick_up_dialog),
                message,
                getString(R.string.entry_submission_agree_dialog_button),
                { dialog, which ->
                    continueClick(product)
                }, getString(R.string.generic_cancel).uppercase(), { dialog, which -> dialog.dismiss() })
        }
    }
    private fun continueClick(product: ReleaseCalendarProductWS?) {
        // Pushes the success screen for this product into the same content frame the activity
        // uses, but only when a validated activity exists.
        getValidatedActivity()?.let { activity ->
            this.pushFragment(ReservationEntrySuccessFragment.newInstance(product),
                com.footaction.footaction.R.id.frame_layout_content, false, false)
        }
    }

    /**
     * retrieve selected store to make reservation
     */
    private fun navigateStoreLocator(list: List<StoreWS>?, productId: String?) {
        // The preselected stores travel as a parcelable array list, so the list must be an
        // ArrayList or null for the cast to hold. The product id goes under the SKU key. All three
        // activity launches in this class use request code 1.
        getValidatedActivity()?.let { activity ->
            val intent = Intent(activity, StoreLocatorActivity::class.java)
            intent.putExtra("IsAppReservationFlow", true)
            intent.putExtra("PRODUCT_SKU_KEY", productId)
            intent.putParcelableArrayListExtra("SelectedStoreListKey", list as ArrayList<out Parcelable>?)
            startActivityForResult(intent, 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view tree.
        // Binding reads throw until onCreateView runs again.
        _binding = null
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The presenter must implement EntrySubmissionPresenter, or the cast throws
        // ClassCastException.
        entrySubmissionPresenter = presenter as EntrySubmissionContract.EntrySubmissionPresenter
    }

    companion object {
        /**
         * Builds a new instance of [EntrySubmissionFragment].
         */
        fun newInstance(
                product: ReleaseCalendarProductWS?
        ): EntrySubmissionFragment {
            val fragment =
                    EntrySubmissionFragment()
            val bundle = Bundle()
            // This is the key initView reads. A null product is stored as null.
            bundle.putParcelable("RELEASE_CALENDAR_PRODUCT", product)
            fragment.arguments = bundle
            return fragment
        }
    }
}
