/*
 * Shows saved payment cards in a RecyclerView, one row per PaymentWS, with the card number, a
 * card-type icon, the expiry date and a default marker. The adapter owns paymentList and reads it
 * by position while binding. updatePaymentListItems refills that list after PaymentDiffCallback
 * has compared the old and new lists, and partial rebinds arrive as Bundle payloads keyed by that
 * callback's KEY_DEFAULT_PAYMENT. Taps on delete, set-default or the row itself all go to one
 * listener, together with the row position.
 */
package com.pelvarel.mobileapp.universalapplication.screens.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.utils.CreditCardTypeUtil
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemPaymentMethodBinding
import com.pelvarel.mobileapp.universalapplication.listener.RecyclerItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.PaymentWS

/**
 * paymentList is kept by reference and is cleared and refilled in place by updatePaymentListItems,
 * so the caller's list object changes too.
 */
class PaymentAdapter(val paymentList: MutableList<PaymentWS>, context: Context) :
    RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {

    private var recyclerItemClickListener: RecyclerItemClickListener? = null
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return paymentList.size
    }

    /**
     * Returns a copy without the item at position and leaves paymentList unchanged.
     * remove(element) drops the first equal element, so with duplicates an earlier equal entry may
     * be the one removed.
     */
    fun removePaymentAt(position: Int): List<PaymentWS> {
        val newPayment = paymentList.toMutableList()

        newPayment.remove(paymentList[position])
        return newPayment
    }

    fun setRecyclerItemClickListener(recyclerItemClickListener: RecyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener
    }

    fun updatePaymentListItems(newPaymentList: List<PaymentWS>) {
        // The diff must be calculated before paymentList is cleared, because the callback holds
        // this same list object as its old list.
        val diffCallback = PaymentDiffCallback(paymentList, newPaymentList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        paymentList.clear()
        paymentList.addAll(newPaymentList)
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads this falls back to the full bind; otherwise only the first payload is
        // read, as the Bundle built by PaymentDiffCallback.getChangePayload.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val bundle: Bundle = payloads[0] as Bundle
            for (key in bundle.keySet()) {
                if (key == PaymentDiffCallback.KEY_DEFAULT_PAYMENT) {
                    holder.binding.tvDefaultPayment.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPaymentMethodBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val currentPayment: PaymentWS = paymentList[position]
        val itemView = holder.itemView
        val context = itemView.context

        currentPayment.cardNumber?.let { cardNumber ->
            binding.tvCardNumber.text = cardNumber
            val cardNumberContentDescription = formatCreditCardContentDescription(currentPayment)
            binding.tvCardNumber.contentDescription =
                context.getString(R.string.payment_methods_card_number) + cardNumberContentDescription
        }

        currentPayment.cardType?.code?.let { creditCard ->
            context?.let { c ->
                binding.ivCardTypeIcon.setImageDrawable(
                    CreditCardTypeUtil.getCardDrawable(c, creditCard)
                )
            }
        }

        binding.btnSetDefaultPayment.visibility =
            if (currentPayment.defaultPayment) View.INVISIBLE else View.VISIBLE

        // The expiry text is set only when both month and year are present; they fill the month
        // and year tokens of the string resource.
        currentPayment.expiryMonth?.let { expireMonth ->
            currentPayment.expiryYear?.let { expireYear ->
                val expireDate =
                    context.resources.getString(R.string.payment_methods_expires_date).formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.EXPIRED_MONTH to expireMonth,
                            StringResourceTokenConstants.EXPIRED_YEAR to expireYear
                        )
                    )
                binding.tvCardExpireDate.text = expireDate
                // Only the spoken text gets spaces around each slash; for example "05/27" is read
                // as "05 / 27", while the visible text keeps its original form.
                binding.tvCardExpireDate.contentDescription = expireDate.replace("/", " / ")
            }
        }

        binding.tvDefaultPayment.visibility =
            if (currentPayment.defaultPayment) View.VISIBLE else View.INVISIBLE
    }

    // Drops the mask characters and spaces out the digits so screen readers read them one by one
    private fun formatCreditCardContentDescription(currentPayment: PaymentWS): String {
        // replace("", " ") puts a space before every character and after the last: "****1234"
        // first becomes "1234" and then " 1 2 3 4 ".
        val creditCard = currentPayment.cardNumber?.replace("*", "")?.replace("", " ")

        return creditCard.toString()
    }

    inner class ViewHolder(val binding: ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.tvDeletePayment.setOnClickListener(this)
            binding.btnSetDefaultPayment.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition can be RecyclerView.NO_POSITION when the holder is not bound to an
            // item, and the listener receives that value unchanged.
            if (recyclerItemClickListener != null) {
                recyclerItemClickListener?.onItemClickListener(view, adapterPosition)
            }
        }
    }
}
