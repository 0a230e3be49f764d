/*
 * Lets the user spend loyalty points on head starts for one event reservation and send the
 * redemption to the presenter. The reservation comes from the fragment arguments and later from
 * setReservationInfoInPDPModel, which asks the presenter for loyalty info.
 * updateViewUserLoyaltyInfo then fills the labels and wires up the stepper, the redeem button, the
 * terms link and the keyboard listener. The head-start count lives only as text in etHeadStart,
 * which getInputHeadStart reads back, and it is kept within the lower of the event maximum and
 * what the points balance buys. A redeem must pass three checks in order and a confirmation dialog
 * before presenter.redeemHeadStart runs; success finishes the activity with a result code, and
 * failure shows an error dialog.
 */
package com.pelvarel.mobileapp.universalapplication.screens.redeempoints

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.removeLeadingZero
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentRedeemPointsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.HelpURL
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.COST_PER_HEAD_START
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.MAX_HEAD_START
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PURCHASE_HEAD_START
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.TERMS_CONDITION
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.XPOINTS_LEFT
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.widgets.EditTextKeyboardDismissedListener
import com.pelvarel.mobileapp.widgets.KeyboardEditText

class RedeemPointsFragment : BaseFragment(), RedeemPointsContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView; all view access goes through binding.
     */
    private var _binding: FragmentRedeemPointsBinding? = null

    /**
     * Assigned only in setPresenter, which must run before onViewCreated calls loadLoyaltyInfo on
     * it.
     */
    private lateinit var presenter: RedeemPointsContract.Presenter

    private var eventReservationInfoWS: com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS? = null
    private var loyaltyInfoDB: LoyaltyInfoDB? = null

    private var spannableStringBuilder: SpannableStringBuilder? = null
    private lateinit var customTabsManager: CustomTabsManager

    /**
     * Stays empty when the arguments carry no reservation or no reservationId, and that empty id
     * is still sent to the presenter.
     */
    private var reservationId: String = ""

    /**
     * checkNotNull throws IllegalStateException if a view is touched outside the
     * onCreateView–onDestroyView window, for example from a callback that arrives late.
     */
    private val binding
        get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRedeemPointsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held after this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not stored here; the presenter field gets its value only through
        // setPresenter.
        application?.let { RedeemPointsPresenter(it, this) }
        arguments?.let {
            eventReservationInfoWS = it.getParcelable("event_reservation_info")
            // Reads the Parcelable that newInstance copied from the launching intent's extras
            // under "event_reservation_info".
            eventReservationInfoWS?.reservationId?.let { reservationId = it }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new manager is built on every resume and unbound in onPause, so the terms link opens
        // through a bound manager only while the fragment is resumed.
        customTabsManager = CustomTabsManager().apply {
            setupCustomTab(context)
        }
    }

    override fun onPause() {
        super.onPause()
        customTabsManager.unbindService(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loyalty info is requested here and again once the reservation arrives in
        // setReservationInfoInPDPModel, so the labels are refreshed with the final reservation
        // data.
        presenter.loadLoyaltyInfo()
        presenter.getReservationById(reservationId)
        // Starts the stepper at zero and puts the caret after the single character.
        binding.etHeadStart.setText("0")
        binding.etHeadStart.setSelection(1)
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws ClassCastException if a presenter of any other contract is passed.
        this.presenter = presenter as RedeemPointsContract.Presenter
    }

    private fun getAmountHeadStartCanBePurchasedWithXPoints(): Int {
        val userTotalPoints = loyaltyInfoDB?.points?.toInt().checkForNull()
        val pointsNeededForOneHeadStart = eventReservationInfoWS?.event?.headStartXPointCost.checkForNull()
        // Guards the division below; a zero cost would otherwise throw ArithmeticException.
        if (pointsNeededForOneHeadStart == 0) return 0
        // Integer division rounds down: 1000 points at 300 per head start gives 3.
        return userTotalPoints
            .div(pointsNeededForOneHeadStart)
    }

    // The stepper limit is the smaller of the event maximum and what the user's points can buy
    private fun getMaxNumberOfStepper(): Int {
        // Example: a maximum of 5 with 3 affordable gives 3; a tie falls to the else branch and
        // returns the same number.
        val maxHeadStartsRedeemable = eventReservationInfoWS?.maxHeadStartsRedeemable.checkForNull()

        return when {
            maxHeadStartsRedeemable < getAmountHeadStartCanBePurchasedWithXPoints() -> {
                maxHeadStartsRedeemable
            }
            else -> {
                getAmountHeadStartCanBePurchasedWithXPoints()
            }
        }
    }

    override fun setReservationInfoInPDPModel(eventReservationInfoWS: EventReservationInfoWS) {
        this.eventReservationInfoWS = eventReservationInfoWS
        // Reloading loyalty info leads to updateViewUserLoyaltyInfo, which rebuilds the screen
        // with this reservation.
        presenter.loadLoyaltyInfo()
    }

    override fun updateViewUserLoyaltyInfo(loyaltyInfoDB: LoyaltyInfoDB) {
        this.loyaltyInfoDB = loyaltyInfoDB
        // Labels and listeners are rebuilt on every loyalty update; setOnClickListener replaces
        // the earlier listener, so handlers do not pile up.
        updateForEventReservationInfo()
    }

    private fun getTermsClickableSpan(title: String, clickableStringURL: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Cancels pending input events on the text view, such as a pending long press,
                // before the browser tab opens.
                widget.cancelPendingInputEvents()
                customTabsManager.showUrl(context, clickableStringURL, title)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // Styling is applied only while the fragment is attached, because the accent
                // colour needs an activity.
                if (isAttached()) {
                    textPaint.typeface = Typeface
                        .create("sans-serif-medium", Typeface.BOLD)
                    activity?.let { activity ->
                        textPaint.color = ContextCompat.getColor(activity, R.color.borderless_button_accent)
                    }
                    // The link is marked by bold medium type and the accent colour instead of an
                    // underline.
                    textPaint.isUnderlineText = false
                }
            }
        }
    }

    private fun isTermsConditionsChecked(): Boolean {
        if (!binding.cbTermsCondition.isChecked) {
            showAlert(null, getString(R.string.redeem_headstarts_accept_terms_message_alert),
                getString(R.string.generic_ok), errorStyle = R.style.AlertErrorRedeemDialogTheme)
            return false
        }
        return true
    }

    private fun isStepperValueGreaterThanZero(): Boolean {
        if (getInputHeadStart() == 0L) {
            showAlert(null, getString(R.string.redeem_headstart_error_message_head_start_zero),
                getString(R.string.generic_ok), errorStyle = R.style.AlertErrorRedeemDialogTheme)
            return false
        }
        return true
    }

    private fun updateForEventReservationInfo() {
        // Does nothing when getValidatedActivity returns null, so the labels and listeners stay as
        // they were.
        getValidatedActivity()?.let { activity ->
            binding.tvRedeemPointsCostPerHeadStart
                .text = getString(R.string.redeem_headstarts_points_per_headstart_message).formatWithMap(
                    mapOf(COST_PER_HEAD_START to
                            eventReservationInfoWS?.event?.headStartXPointCost
                                .checkForNull().currentXPointsFormat(activity)
                    ))
            binding.tvRedeemPointsPointsLeftValue
                .text = getString(R.string.redeem_headstarts_points_left_value).formatWithMap(
                    mapOf(XPOINTS_LEFT to loyaltyInfoDB?.points?.currentXPointsFormat(activity).ifNull()))
            binding.tvRedeemPointsMaxHeadStart
                .text = getString(R.string.redeem_headstarts_max_head_start).formatWithMap(
                    mapOf(MAX_HEAD_START to
                            eventReservationInfoWS?.maxHeadStartsRedeemable.checkForNull().toString()))

            binding.btnRedeem.setOnClickListener {
                // The && short-circuits, so only the first failing check shows its alert; the
                // first check may also rewrite the field to the stepper maximum.
                if (isStepperLocalValidationSuccess() && isStepperValueGreaterThanZero() &&
                    isTermsConditionsChecked()) {
                    showAlert(title = getString(R.string.redeem_headstarts_confirmation_title),
                        message = getString(R.string.redeem_headstarts_confirmation_message),
                        confirmText = getString(R.string.generic_confirm),
                        onConfirmClick = DialogInterface.OnClickListener { _, _ ->
                            presenter.redeemHeadStart(reservationId, getInputHeadStart())
                        },
                        cancelText = getString(R.string.generic_cancel),
                        onCancelClick =
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        errorStyle = R.style.AlertRedeemDialogTheme)
                }
            }
            binding.ivMinusHeadStart.setOnClickListener {
                val value = getInputHeadStart()
                when {
                    // Clamps at zero, so the minus button never produces a negative count.
                    value <= 0L -> binding.etHeadStart.setText("0")
                    else -> {
                        binding.etHeadStart.setText((value - 1L).toString())
                    }
                }
                // Keeps the caret after the last digit, for example after "12".
                binding.etHeadStart.setSelection(getInputHeadStart().toString().length)
                updatePointLeft()
            }
            binding.ivPlusHeadStart.setOnClickListener {
                val value = getInputHeadStart()
                // The plus button stops at getMaxNumberOfStepper, so it never sets a value that
                // the local validation would reject.
                if (getInputHeadStart() < getMaxNumberOfStepper()) {
                    binding.etHeadStart.setText((value + 1L).toString())
                    binding.etHeadStart.setSelection(getInputHeadStart().toString().length)
                    updatePointLeft()
                }
            }
            val termsConditionsKey = getString(R.string.generic_terms_and_conditions)
            val termsMessage = getString(R.string.redeem_headstarts_terms_and_conditions_agreement_message)
                .formatWithMap(mapOf(TERMS_CONDITION to termsConditionsKey))
            // The builder is kept in a field and replaced on each rebuild; the span is placed over
            // the first occurrence of the terms phrase in the formatted message.
            spannableStringBuilder = SpannableStringBuilder(
                termsMessage
            )
            spannableStringBuilder?.setSpan(
                getTermsClickableSpan(termsConditionsKey,
                    HelpURL.getFLXTermsAndConditions(activity)),
                termsMessage
                    .indexOf(
                        termsConditionsKey
                    ), termsMessage.indexOf(termsConditionsKey) + termsConditionsKey.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
            binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTermsAndConditions.text = spannableStringBuilder

            binding.etHeadStart.setOnEditTextImeBackListener(object : EditTextKeyboardDismissedListener {
                override fun onKeyboardDismissed(editText: KeyboardEditText, text: String) {
                    // Normalises typed input when the keyboard closes: an empty field becomes "0",
                    // a longer entry goes through removeLeadingZero, and then the caret moves to
                    // the end.
                    var length = binding.etHeadStart.text?.length ?: 0
                    if (length == 0) {
                        binding.etHeadStart.setText("0")
                        length = 1
                    } else if (length > 1) {
                        binding.etHeadStart.setText(text.removeLeadingZero())
                        // If the stripped text still parses to zero, the field is set to a single
                        // "0".
                        getInputHeadStart().let { if (it == 0L) { binding.etHeadStart.setText("0") } }
                        length = binding.etHeadStart.text?.length ?: 0
                    }
                    binding.etHeadStart.setSelection(length)
                    // The result is ignored here; the call is made for its alert and its reset of
                    // an out-of-range value.
                    isStepperLocalValidationSuccess()
                    updatePointLeft()
                }
            })
        }
    }

    /**
     * Returns true only when the count fits both the points balance and the event maximum;
     * otherwise it shows an alert and resets the field to getMaxNumberOfStepper.
     */
    internal fun isStepperLocalValidationSuccess(): Boolean {
        var isValidationSuccess = false
        val inputHeadStart = getInputHeadStart()
        when {
            // The points check comes first, so when both limits are exceeded the not-enough-points
            // message is the one shown. Example: 3 affordable, maximum 5, input 4 resets the field
            // to 3.
            inputHeadStart > getAmountHeadStartCanBePurchasedWithXPoints() -> {

                val i = getString(R.string.redeem_headstart_error_message_xpoints_not_enough).formatWithMap(
                    mapOf(PURCHASE_HEAD_START to inputHeadStart.toString()))
                showAlert(title = null, message = i,
                    confirmText = getString(R.string.generic_ok), errorStyle = R.style.AlertErrorRedeemDialogTheme)
                val setNumberStepper = getMaxNumberOfStepper().toString()
                binding.etHeadStart.setText(setNumberStepper)
                binding.etHeadStart.setSelection(setNumberStepper.length)
            }
            // Reached only when the count is affordable but above the event maximum. Example: 10
            // affordable, maximum 5, input 6 resets the field to 5.
            inputHeadStart > eventReservationInfoWS?.maxHeadStartsRedeemable.checkForNull() -> {
                val i = getString(R.string.redeem_headstart_error_message_greater_then_max_head_start).formatWithMap(
                    mapOf(MAX_HEAD_START to eventReservationInfoWS?.maxHeadStartsRedeemable.checkForNull().toString()))
                showAlert(title = null, message = i,
                    confirmText = getString(R.string.generic_ok), errorStyle = R.style.AlertErrorRedeemDialogTheme)
                val setNumberStepper = getMaxNumberOfStepper().toString()
                binding.etHeadStart.setText(setNumberStepper)
                binding.etHeadStart.setSelection(setNumberStepper.length)
            }
            else -> {
                isValidationSuccess = true
            }
        }
        return isValidationSuccess
    }

    internal fun updatePointLeft() {
        val inputHeadStart = getInputHeadStart()
        val pointsNeededForOneHeadStart = eventReservationInfoWS?.event?.headStartXPointCost.checkForNull()
        // Example: 1000 points minus 2 × 300 leaves 400.
        var pointLeft = loyaltyInfoDB?.points?.toInt()
            .checkForNull() - (inputHeadStart * pointsNeededForOneHeadStart).toInt()
        // A result above the balance can only come from a negative product, for example when the
        // Long product wraps in toInt; in that case 0 is shown.
        if (pointLeft > loyaltyInfoDB?.points?.toInt().checkForNull()) {
            pointLeft = 0
        }
        getValidatedActivity()?.let {
            binding.tvRedeemPointsPointsLeftValue.text = pointLeft.currentXPointsFormat(it)
        }
    }

    internal fun getInputHeadStart(): Long {
        val inputHeadStart = binding.etHeadStart.text.toString()
        return if (inputHeadStart.isNotNullOrBlank()) {
            // A non-blank field must hold digits that fit in a Long; toLong throws
            // NumberFormatException otherwise.
            inputHeadStart.toLong()
        } else {
            0L
        }
    }

    override fun showProgressDialogRedeemHeadStart() {
        showProgressDialogWithMessage(getString(R.string.redeem_headstart_message))
    }

    override fun hideProgressDialog() {
        dismissProgressDialog()
    }

    override fun redeemHeadStartSuccess() {
        getValidatedActivity()?.let {
            // The hosting activity finishes with the fixed result code 7, which its caller can
            // read in its result callback.
            it.setResult(7)
            it.finish()
        }
    }

    override fun redeemHeadStartFailed(error: WebServiceError) {
        // The server's own message is shown only for error code 41020 with a non-blank message;
        // every other failure gets the generic service-failure text.
        if (error.containsCode(41020) && error.displayMessage().isNotNullOrBlank()) {
            error.displayMessage()?.let { showErrorDialog(it) }
        } else {
            val genericServiceFailErrorMessage = getString(R.string.generic_service_fail)
            showErrorDialog(genericServiceFailErrorMessage)
        }
    }

    companion object {
        fun newInstance(intent: Intent) = RedeemPointsFragment().apply {
            // Every intent extra becomes a fragment argument, which is how onCreate finds the
            // reservation.
            arguments = intent.extras
        }
    }
}
