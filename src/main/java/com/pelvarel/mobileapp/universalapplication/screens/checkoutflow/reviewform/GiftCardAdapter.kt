package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.GiftCardPaymentInfoWS

/**
 * Shows the gift cards applied to the cart, one row per card, each with a remove button that hands
 * the card back to the listener.
 */
class GiftCardAdapter(
    private var items: MutableList<GiftCardPaymentInfoWS>,
    private val context: Context,
    private val listener: GiftCardAdapterListener?
) : RecyclerView.Adapter<GiftCardAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and redraws every row; the adapter keeps the list passed in, so
     * later changes made by the caller show up too.
     */
    fun setItems(items: MutableList<GiftCardPaymentInfoWS>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Takes the card out of the local list and its row off the screen before telling the listener.
     */
    private fun removeAt(position: Int) {
        val giftCard = items.removeAt(position)
        notifyItemRemoved(position)
        listener?.onRemoveSelected(giftCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_gift_card))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Only the last four digits of the gift card number are shown
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_gift_number).text =
            context.getString(
                R.string.checkout_review_discount_applied
            ).formatWithMap(
                mapOf(StringResourceTokenConstants.GIFT_CARD_CODE to item.svcNumber?.let { it.substring(it.length - 4) }.ifNull())
            )
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_gift_price).text =
            item.formattedDeducedAmount
        holder.itemView.findViewById<AppCompatButton>(R.id.btn_gift_remove).setOnClickListener {
            // The row's current position, so a row removed before it does not make it point at
            // another card; a row already removed has none.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) removeAt(holder.bindingAdapterPosition)
        }
    }

    interface GiftCardAdapterListener {
        fun onRemoveSelected(giftCard: GiftCardPaymentInfoWS)
    }
}
