/*
 * Displays the saved payment methods in a RecyclerView list. Each row shows the card logo and
 * number, a default badge, the expiry text and a radio button for picking one method. The adapter
 * holds a PaymentResponseWS and sorts its payments by modified date when it is created and again
 * on every update. The current choice is kept in selectedId, alongside the last checked radio
 * button. The chosen PaymentWS is reported through PaymentEditClickListener both when a matching
 * row is bound and when a row is tapped.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.CreditCardTypeUtil
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.PaymentResponseWS
import com.pelvarel.mobileapp.webservice.models.PaymentWS
import java.util.Collections
import java.util.regex.Pattern

/**
 * A null selectedId means there is no explicit choice yet, so rows fall back to their
 * defaultPayment flag until one of them matches.
 */
class PaymentEditAdapter(
    private val context: Context,
    private var paymentResponseWS: PaymentResponseWS?,
    private var selectedId: String?,
    private val paymentItemClickListener: PaymentEditClickListener
) : RecyclerView.Adapter<PaymentEditAdapter.ViewHolder>() {
    /**
     * Holds the radio button of the row checked last. A click unchecks it before checking its own
     * button, which keeps a single visible row selected.
     */
    private var radioButtonLast: AppCompatRadioButton? = null

    init {
        // Sorting here means the first bind already sees the payments in order.
        sortPaymentMethodList()
    }
    private fun sortPaymentMethodList() {
        // Sorts the held list in place, so the same payments list inside the PaymentResponseWS is
        // reordered. If either payment lacks a modified date, the pair compares as 0, and because
        // Collections.sort is stable such pairs keep their current relative order.
        paymentResponseWS?.payments?.let { payments ->
            Collections.sort(payments, Comparator { payment1, payment2 ->
                if(payment1.modifiedDate.isNotNullOrBlank() && payment2.modifiedDate.isNotNullOrBlank()) {
                    TimeUtils.dateCompare(payment1.modifiedDate, payment2.modifiedDate)
                } else 0
            })
        }
    }

    override fun getItemCount(): Int {
        // A null response or a null payments list gives zero rows, and binding then does nothing.
        return paymentResponseWS?.payments?.size ?: 0
    }

    /**
     * Replaces both the data and the choice, re-sorts, and redraws every row. Because the new
     * selectedId is non-null, rows are afterwards checked by id match rather than by the default
     * flag.
     */
    fun updatePaymentEditListItems(paymentDetailsWS: PaymentResponseWS, selectedId: String) {
        paymentResponseWS = paymentDetailsWS
        this.selectedId = selectedId
        sortPaymentMethodList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_paymentedit))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        paymentResponseWS?.payments?.let {
            val paymentsWS = it[position]

            // If the payment method has a card number show the logo and card number. If not hide it
            if (paymentsWS.cardNumber.isNotNullOrBlank()) {
                // The logo is set only when a card type code exists; otherwise the image view is
                // left untouched.
                paymentsWS.cardType?.code?.let {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.image_view_payment_edit_card_type_icon)
                        .setImageDrawable(CreditCardTypeUtil.getCardDrawable(context, it))
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_view_payment_edit_card_number).visibility =
                    View.VISIBLE
                // Shows the card number with every match of the compiled pattern deleted.
                holder.itemView.findViewById<TextView>(R.id.text_view_payment_edit_card_number).text =
                    paymentsWS.cardNumber?.let { cardNumber ->
                        Pattern
                            .compile("\\u002A")
                            .matcher(cardNumber)
                            .replaceAll("")
                    }
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_view_payment_edit_card_number).visibility =
                    View.GONE
            }

            // The badge shows only when defaultPayment is exactly true; a null value counts as
            // false.
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_default_payment).visibility =
                if (paymentsWS.defaultPayment == true) View.VISIBLE else View.GONE

            // Blank or null parts become empty strings so the joined check below works. For
            // example, month "07" with a null year gives "07", which is not blank, so the expiry
            // line shows; if both are missing the result is "" and the line is hidden.
            val expiryMonth: String? =
                if(paymentsWS.expiryMonth.isNotNullOrBlank()) paymentsWS.expiryMonth else ""
            val expiryYear: String? =
                if(paymentsWS.expiryYear.isNotNullOrBlank()) paymentsWS.expiryYear else ""

            if (expiryMonth.plus(expiryYear).isNotNullOrBlank()) {
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_view_payment_edit_card_expire_date).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.text_view_payment_edit_card_expire_date).text = context.getString(
                    R.string.checkout_cart_expires
                ).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CARD_EXPIRY_MONTH to expiryMonth.ifNull(),
                        StringResourceTokenConstants.CARD_EXPIRY_YEAR to expiryYear.ifNull()
                    )
                )
            } else {
                holder.itemView.findViewById<AppCompatTextView>(R.id.text_view_payment_edit_card_expire_date).visibility =
                    View.GONE
            }


            // For example, with selectedId null, the first bound row with defaultPayment true and
            // id "A" sets selectedId to "A". A later row with defaultPayment true and id "B" is
            // then left unchecked, because the comparison is now by id.
            val initialDefault = if (selectedId != null){
                paymentsWS.id == selectedId
            } else {
                paymentsWS.defaultPayment == true
            }
            if(initialDefault) {
                radioButtonLast = holder.itemView.findViewById(R.id.select_default_card)
                selectedId = paymentsWS.id
                // This call happens during binding, so the listener fires again whenever the
                // matching row is rebound, for example on scrolling or notifyDataSetChanged.
                paymentItemClickListener.onDefaultPayment(paymentsWS)
            }
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.select_default_card).isChecked =
                initialDefault

            // On tap, the previously checked button is unchecked, the id is recorded, this button
            // is checked and stored as the last one, and the listener is told.
            holder.itemView.findViewById<AppCompatRadioButton>(R.id.select_default_card)
                .setOnClickListener { radioCard ->
                    radioButtonLast?.isChecked = false
                    selectedId = paymentsWS.id
                    holder.itemView.findViewById<AppCompatRadioButton>(R.id.select_default_card).isChecked =
                        true
                    radioButtonLast =
                        holder.itemView.findViewById(R.id.select_default_card)
                    paymentItemClickListener.onDefaultPayment(paymentsWS)
                }
        }

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so partial change notifications rebind the whole row.
        onBindViewHolder(holder, position)
    }

    private fun getDefaultPayment(defaultPayment: Boolean): Int {
        return if (defaultPayment) {
            R.drawable.checkmark_active
        } else {
            R.drawable.checkmark_default
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
