/*
 * Shows each size in a nullable list as a toggle button labelled with its us value, and tracks one
 * selected position for the adapter. A click on a row either reports that the current row was
 * cleared, through noSizeSelected, or records the new position. In the second case it rebinds
 * every row so that only that toggle is checked, then reports the position through
 * onProductSizeBucketClick.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.universalapplication.databinding.ItemButtonSizeBinding
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS

class ReservationSizeAdapter(
    context: Context, private var productSizeList: List<SizeBySizeSystemWS>?,
    private val onProductSizeSystemListener: OnProductSizeSystemListener
) : RecyclerView.Adapter<ReservationSizeAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * -1 means no size is selected; no adapter position equals it, so every toggle binds
     * unchecked.
     */
    var selectedProductSizePosition = -1

    override fun getItemCount() = productSizeList?.size ?: 0

    fun updateSelectedProductSize(position: Int) {
        selectedProductSizePosition = position
        // Rebinding all rows is what unchecks the previously selected toggle, since bind derives
        // each checked state from this field.
        notifyDataSetChanged()
        onProductSizeSystemListener.onProductSizeBucketClick(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productSizes = productSizeList?.get(position)
        if (productSizes != null) {
            holder.bind(productSizes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemButtonSizeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemButtonSizeBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(productSize: SizeBySizeSystemWS) {
            binding.tbValue.textOff = productSize.us
            binding.tbValue.textOn = productSize.us
            binding.tbValue.isChecked = selectedProductSizePosition == adapterPosition
        }

        override fun onClick(v: View) {
            // Only a click on the already selected row whose toggle now reads unchecked counts as
            // clearing; the stored position is left unchanged in that case.
            if (selectedProductSizePosition == adapterPosition && !binding.tbValue.isChecked) {
                onProductSizeSystemListener.noSizeSelected()
            } else {
                updateSelectedProductSize(adapterPosition)
            }
        }
    }
}
