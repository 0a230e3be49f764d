/*
 * Binds a list of product sizes to toggle buttons and keeps one selected row index in
 * selectedPosition, where -1 means no row is selected. Each bind enables or disables a row from
 * its inventory flag and checks the row only when its index equals selectedPosition. It also
 * builds a spoken description from a prefix and the formatted size phrase. A tap on an in-stock
 * row stores that index, rebinds every row, and passes the size, variants and sku to the listener.
 * A tap on an out-of-stock row clears the selection and passes null instead.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemButtonSizeBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_SIZE
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPSizeWS

/**
 * sizes, sku and variants are public vars, so a caller that replaces sizes must also notify the
 * adapter, because getItemCount and each bind read the list directly.
 */
class PCoreSizeAdapter(context: Context, var sizes: List<PCorePDPSizeWS>, var selectedPosition: Int, var sku : String?,
                       var variants : Array<PCoreColorWay>?, private val listener: SizeSelectionListener) :
    RecyclerView.Adapter<PCoreSizeAdapter.ViewHolder>() {
    /**
     * The inflater and the four strings are resolved once from the context, so binding a row does
     * no resource lookups.
     */
    private val inflater = LayoutInflater.from(context)
    private val sizeContentDescription = context.getString(R.string.native_shopping_pdp_size)
    private val outOfStock = context.getString(R.string.native_shopping_pdp_out_of_stock)
    private val selectedContentDescription = context.getString(R.string.native_shopping_pdp_selected_a11y)
    private val unselectedContentDescription = context.getString(R.string.native_shopping_pdp_unselected_a11y)

    override fun getItemCount(): Int {
        return sizes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tbValue = sizes[position]
        holder.binding.tbValue.apply {
            // Setting textOn and textOff to the same size value keeps the label unchanged when the
            // toggle flips.
            textOn = sizes[position].size
            textOff = sizes[position].size
            val itemInventory = tbValue.inventory

            if (itemInventory?.inventoryAvailable.nullSafe()) {
                isEnabled = true
                // With selectedPosition at -1, or past the end of the list, no enabled row is
                // checked.
                isChecked = position == selectedPosition
                // The prefix says whether the row is selected, and the size phrase comes from
                // formatWithMap with the PRODUCT_SIZE token mapped to this row's size.
                contentDescription = if (isChecked) {
                    "${selectedContentDescription}${sizeContentDescription.formatWithMap(mapOf(PRODUCT_SIZE to tbValue.size))}"
                } else {
                    "${unselectedContentDescription}${sizeContentDescription.formatWithMap(mapOf(PRODUCT_SIZE to tbValue.size))}"
                }
            } else {
                // Unavailable rows are forced unchecked even when their index equals
                // selectedPosition.
                isEnabled = false
                isChecked = false
                contentDescription = "$outOfStock${sizeContentDescription.formatWithMap(mapOf(PRODUCT_SIZE to tbValue.size))}"
            }
        }
        holder.binding.root.setOnClickListener {
            val inventoryOfSize = sizes[position].inventory

            if (inventoryOfSize?.inventoryAvailable.nullSafe()) {
                // Example: row 0 is selected and row 2 is tapped, so selectedPosition becomes 2
                // and the full rebind unchecks row 0, checks row 2, and then reports size 2.
                selectedPosition = position
                notifyDataSetChanged()
                listener.onSizeSelected(tbValue, variants, sku)
            } else {
                // The selection is cleared before notifying, so the rebind leaves no row checked
                // and the listener receives null.
                selectedPosition = -1
                notifyDataSetChanged()
                listener.onSizeSelected(null, variants, sku)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemButtonSizeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder constructor(val binding: ItemButtonSizeBinding) : RecyclerView.ViewHolder((binding.root))
}
