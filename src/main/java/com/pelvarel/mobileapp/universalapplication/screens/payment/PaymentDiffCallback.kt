/*
 * Compares an old and a new PaymentWS list for DiffUtil, so that PaymentAdapter can animate
 * changes and rebind only the rows that changed. A null list counts as empty. When the default
 * flag of a matched pair differs, getChangePayload hands the adapter a Bundle under
 * KEY_DEFAULT_PAYMENT. In every other case it returns null, and RecyclerView then does a full
 * bind.
 */
package com.pelvarel.mobileapp.universalapplication.screens.payment

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.pelvarel.mobileapp.webservice.models.PaymentWS

class PaymentDiffCallback(
    private val mOldPaymentDBList: List<PaymentWS>?,
    private val mNewPaymentDBList: List<PaymentWS>?
) : DiffUtil.Callback() {

    companion object {
        val KEY_DEFAULT_PAYMENT = "DEFAULT PAYMENT"
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items count as the same whenever the two lists have equal size. Only when the sizes
        // differ must the elements be equal: with 3 and 3 items every pair matches, but with 3 and
        // 2 items only equal elements match.
        return (oldListSize != newListSize && mOldPaymentDBList?.get(oldItemPosition) != mNewPaymentDBList?.get(
            newItemPosition
        )).not()
    }

    override fun getOldListSize(): Int {
        return mOldPaymentDBList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return mNewPaymentDBList?.size ?: 0
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPayment = mOldPaymentDBList?.get(oldItemPosition)
        val newPayment = mNewPaymentDBList?.get(newItemPosition)
        // A missing payment, expiry month, expiry year or card number makes the contents differ,
        // so such rows are always rebound. Otherwise month, year and number are compared ignoring
        // case, along with the default flag.
        return if (oldPayment == null || newPayment == null || oldPayment.expiryMonth == null || oldPayment.expiryYear == null || newPayment.expiryYear == null || newPayment.expiryMonth == null || oldPayment.cardNumber == null || newPayment.cardNumber == null) {
            false
        } else {
            oldPayment.expiryMonth.equals(newPayment.expiryMonth, true) && oldPayment.expiryYear.equals(
                newPayment.expiryYear,
                true
            )
                    && oldPayment.cardNumber.equals(newPayment.cardNumber, true)
                    && oldPayment.defaultPayment == newPayment.defaultPayment
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val newPayment = mNewPaymentDBList?.get(newItemPosition)
        val oldPayment = mOldPaymentDBList?.get(oldItemPosition)

        val diff = Bundle()
        if (newPayment?.defaultPayment != oldPayment?.defaultPayment && newPayment != null) {
            with(diff) {
                putBoolean(KEY_DEFAULT_PAYMENT, newPayment.defaultPayment)
            }
        }
        return if (diff.size() == 0) null else diff
    }
}
