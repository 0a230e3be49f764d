/*
 * Shows a form for adding a payment card: it collects the card number, expiry, security code and a
 * default-payment choice, validates them, and passes them to the presenter to save. The card
 * number and expiry can also be filled in from a card-scanner activity, which returns its result
 * through onActivityResult. The presenter calls back through the View methods. It can show the
 * success alert, which leads to showPaymentList. showPaymentList sets RESULT_OK on the host
 * activity and finishes it. Redirect actions are forwarded to the host. The host must implement
 * AddEditPaymentFragmentListener, or onAttach throws. onCreate reads the arguments before the
 * presenter is built, and onResume subscribes it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditpayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.CreditCardTypeUtil
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAddEditPaymentBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.webservice.models.CardTypeWS
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import com.pelvarel.mobileapp.widgets.validators.CreditCardExpiredDateValidator
import com.pelvarel.mobileapp.widgets.validators.CreditCardNumberValidator
import com.pelvarel.mobileapp.widgets.validators.SecurityCodeValidator
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

class AddEditPaymentFragment : BaseFragment(), AddEditPaymentContract.View {

    /**
     * Read from the arguments in onCreate and given to the presenter constructor. It stays 0 when
     * the argument is absent.
     */
    private var numberPaymentTotal = 0

    /**
     * Assigned only in setPresenter. onResume, onFormSubmit and onDestroy all read it, so
     * setPresenter must have run before them or the lateinit access throws.
     */
    private lateinit var presenter: AddEditPaymentContract.Presenter

    /**
     * Built only in initForm, and only when validatedActivity is non-null. onFormSubmit reads it
     * to validate the fields.
     */
    private lateinit var validationForm: RequiredValidationForm

    /**
     * Set in onAttach and cleared in onDetach. While it is null, adyenRedirectPayment does
     * nothing.
     */
    private var addEditPaymentFragmentListener: AddEditPaymentFragmentListener? = null

    // This property is only valid between onCreateView and
    // onDestroy.
    private var _binding: FragmentAddEditPaymentBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read the payment total from the fragment arguments.
        arguments?.let {
            // A missing key yields 0, the same as the field's initial value.
            numberPaymentTotal = it.getInt(ARGUMENT_NUMBER_PAYMENT_TOTAL, 0)
        }

        application?.run {
            // When application is null, no presenter is constructed here. The constructed object
            // is not stored; the presenter field is filled only through setPresenter.
            AddEditPaymentPresenter(this, this@AddEditPaymentFragment, numberPaymentTotal)
        }

        // Set up.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        _binding = FragmentAddEditPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // Set up form submission button.
            buttonSavePaymentMethod.setOnClickListener {
                onFormSubmit()
            }

            // Set up image button credit card capture.
            imageButtonCardCapture.setOnClickListener {
                initCreditCardCamera()
            }

            // Set up form.
            initForm()
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribe presenter.
        presenter.subscribe()
    }

    //<editor-fold desc="Presenter set up.">
    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if a presenter of another contract type is passed.
        this.presenter = presenter as AddEditPaymentContract.Presenter
    }
    //</editor-fold>

    //<editor-fold desc="Activity result section.">
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            REQUEST_CARD_CAMERA -> {
                var strCardNumber = ""
                var strCardExpiry = ""

                // Null when there is no intent or it lacks the scan-result extra. In that case
                // both strings stay empty and neither field is changed.
                val scanResult: CreditCard? = if (intent != null && intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) intent.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT) else null

                scanResult?.run {
                    // Set scanned credit card number.
                    strCardNumber = this.cardNumber.toString()

                    // Set scanned credit card expiry.
                    if (expiryMonth > 0 && isExpiryValid) {
                        val strCardExpiryMonth = String.format("%02d", expiryMonth)
                        val strCardExpiryYear = "$expiryYear"
                        strCardExpiry = "$strCardExpiryMonth/$strCardExpiryYear"
                    }
                }

                // A blank result leaves whatever the user already typed in the field.
                if (strCardNumber.isNotNullOrBlank()) {
                    // Set scanned credit card number to text box.
                    binding.ffvCardNumber.text = strCardNumber
                }

                if (strCardExpiry.isNotNullOrBlank()) {
                    // Set scanned card expiry to text box.
                    binding.ffvCcExpirationDate.text = strCardExpiry
                }
            }
        }
    }

    /**
     * Initialize credit card camera.
     */
    private fun initCreditCardCamera() {
        validatedActivity?.let {
            // Asks the scanner to skip the cardholder name, read the expiry, suppress manual entry
            // and the confirmation screen, and keep the app theme.
            val cardIOIntent = Intent(it, CardIOActivity::class.java).apply {
                putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, false)
                putExtra(CardIOActivity.EXTRA_SCAN_EXPIRY, true)
                putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
                putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
                putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
            }
            // The result comes back to onActivityResult under REQUEST_CARD_CAMERA.
            startActivityForResult(cardIOIntent, REQUEST_CARD_CAMERA)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Support methods.">
    /**
     * Initialize form.
     */
    private fun initForm() {
        validatedActivity?.let {
            // Add form field validation.
            binding.apply {
                // Provide credit card number validator.
                ffvCardNumber.addValidator(CreditCardNumberValidator(it))

                // Provide credit card expiry date validator.
                ffvCcExpirationDate.addValidator(CreditCardExpiredDateValidator(it))

                // Provide credit card security code (CVV) validator.
                ffvCcSecurityCode.addValidator(SecurityCodeValidator(it,
                        getString(R.string.generic_security_code_field_name)))

                // Initialize validation form with button.
                validationForm = RequiredValidationForm(buttonSavePaymentMethod).apply {
                    // The form ties these three fields to the save button. validate() in
                    // onFormSubmit checks each registered field's validators.
                    add(ffvCardNumber)
                    add(ffvCcExpirationDate)
                    add(ffvCcSecurityCode)
                }

                // If it's launched from the reservation flow, don't show "Make this my default payment"
                if (isLaunchReservationFlow) {
                    checkedBoxDefaultPayment.visibility = View.GONE
                }else {
                    checkedBoxDefaultPayment.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * On form submission.
     */
    private fun onFormSubmit() {
        // A click arriving after detach returns before the binding or the presenter is used.
        if (!isAttached()) {
            return
        }

        // Validate form.
        if (!validationForm.validate()) {
            return
        }

        // Show dialog.
        super.showProgressDialogWithMessage(getString(R.string.payment_methods_saving))

        // The security code goes to the presenter separately; the PaymentWS itself carries none.
        presenter.savePayment(getPaymentInfoFromForm(),
            binding.ffvCcSecurityCode.text)
    }

    /**
     * Get payment infomation from form.
     */
    private fun getPaymentInfoFromForm(): PaymentWS {
        // Get month value and year value from credit card expiry.
        val strCreditCardExpirationMonth = binding.ffvCcExpirationDate.text?.split("/".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

        // Builds the request from the fields with an empty holder name. The expiry is split on
        // "/": for example, "03/2027" becomes ["03", "2027"]. dropLastWhile removes trailing empty
        // pieces before the month and year are taken by index.
        return PaymentWS(
            accountHolderName = "",
            cardType = binding.ffvCardNumber.text?.let {
                CardTypeWS(
                    CreditCardTypeUtil.getCreditCardTypeCode(it),
                    CreditCardTypeUtil.getCreditCardTypeName(it))
            },
            cardNumber = binding.ffvCardNumber.text,
            expiryMonth = strCreditCardExpirationMonth?.get(0),
            expiryYear = strCreditCardExpirationMonth?.get(1),
            defaultPayment = binding.checkedBoxDefaultPayment.isChecked)
    }

    override fun showPaymentList(paymentId: String?) {
        validatedActivity?.run {
            // Dismisses the saving dialog before the activity finishes.
            super.dismissProgressDialog()

            // Pass back payment id.
            val resultIntent = Intent()
            paymentId?.let {
                // The id is added only when non-null, so callers may get a result intent without
                // this extra.
                resultIntent.putExtra("ARGUMENT_ADD_PAYMENT_ID", it)
            }

            // Set result.
            setResult(Activity.RESULT_OK, resultIntent)

            // Finish activity.
            finishActivity(Activity.RESULT_FIRST_USER)
            // Ends the host activity, delivering RESULT_OK and the intent set above to its caller.
            finish()
        }
    }

    override fun showAddressReminderMessage(paymentId: String?) {
        // The result is only returned once the user taps OK on this success alert, which then
        // calls showPaymentList.
        showAlert(getString(R.string.generic_success_title),
            getString(R.string.payment_methods_add_success_msg),
            getString(R.string.generic_ok)) { _, _ ->
                run {
                    showPaymentList(paymentId)
                }
        }
    }

    override fun checkBillingDefaultsIfFirstSaving() {
        if (!isAttached()) {
            return
        }

        binding.checkedBoxDefaultPayment.run {
            // Checked and disabled together, so the user cannot clear the default flag in this
            // case.
            isChecked = true
            isEnabled = false
        }
    }

    /**
     * Allow to call CompleteAddCardWS
     */
    fun callCompleteAddCard(completeAddCardWS: CompleteAddCardWS){
        // Public entry point that lets the host hand a completion payload straight to the
        // presenter.
        presenter.completeAddCard(completeAddCardWS)
    }

    override fun adyenRedirectPayment(action: RedirectAction) {
        // Delegates the redirect to the host activity, which implements the listener.
        addEditPaymentFragmentListener?.adyenRedirect(action)
    }
    //</editor-fold>

    //<editor-fold desc="Activity life cycle.">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AddEditPaymentFragmentListener) {
            // The host context must implement the listener. The message is the context's string
            // followed by the resource text.
            throw RuntimeException(context.toString() + getString(R.string.error_must_implement_fragment_listener))
        }
        addEditPaymentFragmentListener = context
    }

    override fun onDetach() {
        super.onDetach()
        addEditPaymentFragmentListener = null
    }

    override fun onDestroy() {
        // The binding is released before super.onDestroy, so later binding access throws.
        _binding = null
        super.onDestroy()
        // Runs after the binding is gone, letting the presenter drop its view.
        presenter.onViewDestroyed()
    }
    //</editor-fold>

    interface AddEditPaymentFragmentListener {
        /**
         * Implemented by the host activity to carry out a redirect action.
         */
        fun adyenRedirect(action: RedirectAction)
    }

    companion object {
        /**
         * Argument key shared by newInstance and onCreate.
         */
        const val ARGUMENT_NUMBER_PAYMENT_TOTAL = "NUMBER_PAYMENT_TOTAL"

        // Request code for the card scanner activity.
        private const val REQUEST_CARD_CAMERA = 2222

        /**
         * Kept in the companion rather than the arguments, so it is shared by every instance. It
         * holds the value from the latest newInstance call.
         */
        private var isLaunchReservationFlow = false

        fun newInstance(numberPaymentTotal: Int, launchReservationFlow: Boolean) =
                AddEditPaymentFragment().apply {
                    arguments = Bundle().apply {
                        // This sets the companion flag, not a Bundle entry. Only the payment total
                        // is stored in the arguments.
                        isLaunchReservationFlow = launchReservationFlow
                        putInt(ARGUMENT_NUMBER_PAYMENT_TOTAL, numberPaymentTotal)
                    }
                }
    }
}
