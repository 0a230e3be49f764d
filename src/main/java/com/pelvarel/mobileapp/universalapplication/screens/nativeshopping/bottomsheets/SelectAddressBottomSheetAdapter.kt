/*
 * Binds a fixed list of AddressWS entries into RecyclerView rows: onCreateViewHolder inflates an
 * ItemSelectAddressBinding for each row, and onBindViewHolder fills that row's name, address
 * lines, default tag and billing label from the entry at its position. The list is set at
 * construction, so an adapter's row count never changes.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.bottomsheets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemSelectAddressBinding
import com.pelvarel.mobileapp.webservice.models.AddressWS

class SelectAddressBottomSheetAdapter(
    private val context: Context,
    private val addressList: List<AddressWS>? = null
) : RecyclerView.Adapter<SelectAddressBottomSheetAdapter.SelectAddressViewHolder>() {

    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class SelectAddressViewHolder(val binding: ItemSelectAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows; a two-entry list gives 2.
        return if (addressList == null || addressList.isEmpty()) 0 else addressList.size
    }

    override fun onBindViewHolder(holder: SelectAddressViewHolder, position: Int) {
        val address =  addressList?.get(position)
        holder.binding.tvCustomerName.text = address?.firstName
        holder.binding.tvStreetAddress.text = address?.line1
        holder.binding.tvAddressLine2.text = address?.line2
        // The default tag is shown only when nullSafe on defaultAddress gives true; GONE otherwise
        // removes it from the layout.
        holder.binding.tvIsDefault.visibility = if (address?.defaultAddress.nullSafe()) View.VISIBLE else View.GONE
        // An entry with setAsBilling gets the already-selected text; any other entry gets the
        // select text, styled as a borderless button.
        if (address?.setAsBilling.nullSafe()) {
            holder.binding.tvIsSelected.text = context.getString(R.string.address_bottom_sheet_address_selected)
        } else {
            holder.binding.tvIsSelected.text = context.getString(R.string.address_bottom_sheet_select_address)
            holder.binding.tvIsSelected.setTextAppearance(R.style.ButtonBorderLessText14MediumBlueBold)
            holder.binding.tvIsSelected.setOnClickListener {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAddressViewHolder {
        val bottomSheetAdapterBinding = ItemSelectAddressBinding.inflate(inflater, parent, false)
        return SelectAddressViewHolder(bottomSheetAdapterBinding)
    }
}
