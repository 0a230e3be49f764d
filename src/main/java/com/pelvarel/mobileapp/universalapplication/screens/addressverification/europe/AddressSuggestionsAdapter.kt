/*
 * Shows each ValidateEuropeAddressWS suggestion as a row with its formatted address, and reports
 * the id of a tapped row to the AddressClickListener. Rows are bound by position from suggestions,
 * whose size is the item count.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addressverification.europe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.databinding.ItemAddressSuggestionBinding
import com.pelvarel.mobileapp.webservice.models.ValidateEuropeAddressWS
import timber.log.Timber

class AddressSuggestionsAdapter(
    context: Context,
    var suggestions: List<ValidateEuropeAddressWS>,
    listener: AddressClickListener
) : RecyclerView.Adapter<AddressSuggestionsAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The click lambdas read this property at tap time, so replacing it redirects taps on rows
     * that are already bound.
     */
    var listener: AddressClickListener = listener

    override fun getItemCount(): Int = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddressSuggestionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = suggestions[position]

        holder.binding.apply {
            tvAddressLabel.text = address.formattedAddress

            // Rows whose suggestion has no id get no click listener. Any listener set for an earlier
            // row is cleared first.
            root.setOnClickListener(null)
            // The id is captured here as non-null, so the listener never receives null even though
            // the model field is nullable.
            address.id?.let { id ->
                root.setOnClickListener {
                    Timber.d("Address id selected: ${address.id}")
                    listener.onAddressSelected(id)
                }
            }
        }
    }

    class ViewHolder(val binding: ItemAddressSuggestionBinding) : RecyclerView.ViewHolder(binding.root)
}
