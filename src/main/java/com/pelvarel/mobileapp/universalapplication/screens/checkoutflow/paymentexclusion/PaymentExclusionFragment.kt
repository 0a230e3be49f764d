/*
 * Explains which payment methods cannot be used for the current cart. Three values from the
 * arguments bundle drive the view: the total with tax, a PayPal flag and a SKU or fulfilment
 * exclusion flag. The PayPal group is shown when PayPal is not accepted. For Klarna and Clearpay,
 * the stored payment method record is looked up in the default Realm. A method that is found gets
 * a message giving either the fulfilment exclusion or the minimum or maximum amount that the total
 * falls outside, and a method with no record has its group hidden.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentexclusion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants

import io.realm.Realm

import kotlin.math.roundToInt

class PaymentExclusionFragment : BaseFragment() {

    /**
     * Cart total read from the arguments and compared against each method's minimum and maximum
     * amounts.
     */
    private var totalWithTax: Float = 0.0f
    /**
     * When false, the PayPal exclusion group is shown.
     */
    private var acceptPayPal: Boolean = true
    /**
     * When true, Klarna and Clearpay show their fulfilment message and the amount checks are
     * skipped.
     */
    private var excludedSKUOrFulfillment: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.fragment_payment_exclusion,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These defaults apply only when there are no arguments at all; a Bundle that lacks a key
        // gives 0 or false instead.
        totalWithTax = arguments?.getFloat("TOTAL_WITH_TAX") ?: 0.0f
        acceptPayPal = arguments?.getBoolean("ACCEPT_PAYPAL") ?: true
        excludedSKUOrFulfillment = arguments?.getBoolean("EXCLUDE_BASED_ON_SKU_FULFILLMENT") ?: false

        if (!acceptPayPal) {
            view.findViewById<Group>(R.id.group_paypal).visibility = View.VISIBLE
        } else {
            view.findViewById<Group>(R.id.group_paypal).visibility = View.GONE
        }

        // Klarna and Clearpay are configured only while a validated activity is available;
        // otherwise their groups keep the layout's visibility.
        if (getValidatedActivity() != null) {
            var showKlarnaLayout = false

            PaymentMethodTransactions.getPaymentMethod(Realm.getDefaultInstance(), "klarna_account")?.let { klarnaMethod ->
                showKlarnaLayout = true
                if (excludedSKUOrFulfillment) {
                    view.findViewById<AppCompatTextView>(R.id.tv_klarna_exclusion).text = getString(R.string.cart_payment_exclusion_klarna_fulfillment)
                } else {
                    // Example: a total of 20.0 against a minimum of 34.6 gives the min message
                    // showing 35, because roundToInt rounds to the nearest integer. A total
                    // between the minimum and the maximum leaves the text view's existing text
                    // unchanged.
                    if (totalWithTax < klarnaMethod.minAmount) {
                        view.findViewById<AppCompatTextView>(R.id.tv_klarna_exclusion).text =
                            getString(R.string.cart_payment_exclusion_klarna_min).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.KLARNA_THRESHOLD_AMOUNT to klarnaMethod.minAmount.roundToInt().toString()
                                )
                            )
                    } else if (totalWithTax > klarnaMethod.maxAmount) {
                        view.findViewById<AppCompatTextView>(R.id.tv_klarna_exclusion).text =
                            getString(R.string.cart_payment_exclusion_klarna_max).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.KLARNA_THRESHOLD_AMOUNT to klarnaMethod.maxAmount.roundToInt().toString()
                                )
                            )
                    }
                }
            }

            // No Klarna record means Klarna is not offered, so its explanation is hidden.
            if (!showKlarnaLayout) {
                view.findViewById<Group>(R.id.group_klarna).visibility = View.GONE
            }

            var showClearPayLayout = false

            PaymentMethodTransactions.getPaymentMethod(Realm.getDefaultInstance(), "clearpay")?.let { clearpayMethod ->
                showClearPayLayout = true
                // Unlike the Klarna group, the Clearpay group is set visible here instead of
                // keeping the layout's visibility.
                view.findViewById<Group>(R.id.group_clearpay).visibility = View.VISIBLE
                if (excludedSKUOrFulfillment) {
                    view.findViewById<AppCompatTextView>(R.id.tv_clearpay_exclusion).text = getString(R.string.cart_payment_exclusion_clearpay_fulfillment)
                } else {
                    // The Clearpay messages reuse the Klarna threshold token as the placeholder
                    // for the amount.
                    if (totalWithTax < clearpayMethod.minAmount) {
                        view.findViewById<AppCompatTextView>(R.id.tv_clearpay_exclusion).text =
                            getString(R.string.cart_payment_exclusion_clearpay_min).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.KLARNA_THRESHOLD_AMOUNT to clearpayMethod.minAmount.roundToInt().toString()
                                )
                            )
                    } else if (totalWithTax > clearpayMethod.maxAmount) {
                        view.findViewById<AppCompatTextView>(R.id.tv_clearpay_exclusion).text =
                            getString(R.string.cart_payment_exclusion_clearpay_max).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.KLARNA_THRESHOLD_AMOUNT to clearpayMethod.maxAmount.roundToInt().toString()
                                )
                            )
                    }
                }
            }

            if (!showClearPayLayout) {
                view.findViewById<Group>(R.id.group_clearpay).visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * The whole extras bundle of the launching intent becomes the arguments, so the keys read
         * in onViewCreated must be set by whoever starts the activity.
         */
        fun newInstance(intent: Intent): PaymentExclusionFragment {
            return PaymentExclusionFragment().apply {
                arguments = intent.extras
            }
        }
    }
}
