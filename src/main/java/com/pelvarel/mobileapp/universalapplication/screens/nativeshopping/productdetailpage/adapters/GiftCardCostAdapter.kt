/*
 * Shows a fixed set of gift card amounts as squared buttons, with at most one marked as selected.
 * Each amount is formatted once at construction, and binding only applies that text and the
 * selected or unselected style. A click records the position, rebinds the whole list so the
 * earlier choice loses its highlight, and reports the amount to the listener as a whole-number
 * string. clearPosition resets the selection the same way.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.utils.currentCurrencyFormat
import com.pelvarel.mobileapp.core.utils.priceRemoveTrailingZeros
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemButtonSquaredBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener

/**
 * RecyclerView Adapter for the gift card cost selections.
 */
class GiftCardCostAdapter(
    context: Context,
    private val giftCosts: DoubleArray,
    private val onGiftCardCostListener: OnGiftCardCostListener) :
    RecyclerView.Adapter<GiftCardCostAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val primaryAuxColor = ContextCompat.getColor(context, R.color.text_color_primary_aux)
    private val primaryColor = ContextCompat.getColor(context, R.color.text_color_primary)
    /**
     * Formatted once up front, so binding does no currency formatting. The array lines up with
     * giftCosts by index.
     */
    private val formattedValues = Array(giftCosts.size) {
        giftCosts[it].currentCurrencyFormat(context).priceRemoveTrailingZeros()
    }
    /**
     * NO_POSITION means no amount is selected, so every button gets the unselected style.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Clears selected position data and forces relayout of data on adapter.
     */
    fun clearPosition() {
        selectedPosition = RecyclerView.NO_POSITION
        // Every item is rebound, so the button that was highlighted before is restyled too.
        notifyDataSetChanged()
    }

    override fun getItemCount() = giftCosts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val button = holder.binding.btnValue
        button.text = formattedValues[position]

        if (position == selectedPosition) {
            button.setBackgroundResource(R.drawable.button_squared_selected)
            button.setTextColor(primaryAuxColor)
        } else {
            button.setBackgroundResource(R.drawable.button_squared)
            button.setTextColor(primaryColor)
        }
        button.setOnClickListener {
            // Uses the position captured at bind time, which stays correct because every change
            // rebinds all items.
            selectedPosition = position
            notifyDataSetChanged()
            // toInt truncates the fraction, so 25.99 is reported as "25" and 50.0 as "50".
            onGiftCardCostListener.onGiftCardCostSelected(giftCosts[position].toInt().toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflated view is not attached to the parent, because RecyclerView attaches item
        // views itself.
        val binding = ItemButtonSquaredBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemButtonSquaredBinding) :
        RecyclerView.ViewHolder(binding.root)
}
