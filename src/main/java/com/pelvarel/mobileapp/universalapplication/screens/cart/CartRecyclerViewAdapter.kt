/*
 * Binds each cart entry to a card and turns the user's choices into CartItemClickListener calls,
 * which the activity forwards to its presenter. updateItems replaces the entry list as a whole and
 * every card is rebound. Because holders are recycled, each bind resets all text, visibility,
 * images and listeners from the entry alone. The size and quantity spinners compare each selection
 * with the entry's current values and call onEdit only on a real change.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemCartBinding
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo

/**
 * One card per cart entry: picking another size or quantity edits the entry, the remove button
 * deletes it, the image opens the product and, with store pickup on, the shipping options button
 * picks a pickup store.
 */
class CartRecyclerViewAdapter(
    private var entries: List<Entry>,
    private val context: Context,
    private val listener: CartItemClickListener
) : RecyclerView.Adapter<CartRecyclerViewAdapter.ViewHolder>() {

    /**
     * Every card is rebound, since no change set is worked out.
     */
    fun updateItems(entries: List<Entry>) {
        this.entries = entries
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = entries[position]
        val entryNumber = entry.entryNumber.toLong()
        holder.binding.apply {
            val (name, category) = entry.title.separateNameAndCategory()
            tvItemName.text = name
            tvProductCategory.text = category
            // The price data is preferred, and the entry total is the fallback.
            tvPrice.text = entry.priceData?.formattedValue ?: entry.totalPrice?.formattedValue
            tvWidth.visibility = if (entry.width.isNullOrBlank()) View.GONE else View.VISIBLE
            tvWidth.text = entry.width
            tvRestriction.visibility = if (entry.shippingRestrictionExists) View.VISIBLE else View.GONE
            tvRestriction.text = entry.shipRestrictionMessage

            entry.sku?.let { sku ->
                Glide.with(context).asBitmap()
                    .load(ProductImageUtils.getStandardImageFullUrl(context, sku,
                        context.resources.getInteger(R.integer.native_shopping_cart_image_width_int),
                        context.resources.getInteger(R.integer.native_shopping_cart_image_height_int)))
                    .apply(optionsFitCenterLogo())
                    .into(ivItemImage)
            } ?: run {
                // A recycled holder may still carry a load or an image from another entry, so both
                // are cleared when this entry has no sku.
                Glide.with(context).clear(ivItemImage)
                ivItemImage.setImageDrawable(null)
            }
            ivItemImage.setOnClickListener { listener.onProductImageClick(entry) }
            btnRemove.setOnClickListener { listener.onDelete(entry.code.orEmpty(), entry) }

            // A pickup entry shows its store; with store pickup on, any entry can choose one.
            clBopisStore.root.visibility = if (entry.deliveryPointOfService?.address != null) View.VISIBLE else View.GONE
            clBopisStore.tvPickUpStoreStreetAddress.text = entry.deliveryPointOfService?.address?.line1
            clBopisStore.tvPickUpStoreCityState.text = entry.deliveryPointOfService?.address?.town
            btnShippingOptions.visibility = if (context.isBopis()) View.VISIBLE else View.GONE
            // Both buttons open the same store locator for this entry.
            val openStoreLocator = View.OnClickListener {
                listener.onCartStoreLocatorForBopis(entryNumber, entry.code.orEmpty(), entry.quantity, entry.size.orEmpty(), entry.width.orEmpty())
            }
            btnShippingOptions.setOnClickListener(openStoreLocator)
            clBopisStore.btnChangePickUpStore.setOnClickListener(openStoreLocator)

            // Sizes in stock; the entry's own size is kept in the list even when it is not.
            val sizes = entry.sizeVariants.orEmpty().filter { it.size != null }.toMutableList()
            // Example: variants 8, 9 and 10 with an entry of size 7.5 give the list 7.5, 8, 9, 10,
            // selected at index 0. Picking 9 then edits the entry using variant 9's code.
            val sizeNames = sizes.mapNotNull { it.size }.toMutableList()
            if (entry.size != null && entry.size !in sizeNames) sizeNames.add(0, entry.size.orEmpty())
            spinnerSize.adapter = spinnerAdapter(sizeNames)
            // An entry with no size gives index -1, which is raised to 0.
            spinnerSize.setSelection(sizeNames.indexOf(entry.size).coerceAtLeast(0), false)
            // The listener can also fire for the selection set above. Choosing the current size,
            // or a prepended size that has no variant, therefore edits nothing.
            spinnerSize.onItemSelectedListener = onSelected { index ->
                sizes.firstOrNull { it.size == sizeNames[index] }?.takeIf { it.size != entry.size }?.let {
                    listener.onEdit(entryNumber, it.code.orEmpty(), entry.quantity, it.size.orEmpty(), entry.sku.orEmpty(), entry.width.orEmpty())
                }
            }

            // Always at least 1 to 10. An entry holding 12 gives 1 to 12, so its own quantity can
            // still be shown.
            val quantities = (1..maxOf(MAXIMUM_QUANTITY, entry.quantity)).toList()
            spinnerQuantity.adapter = spinnerAdapter(quantities)
            // Quantities start at 1, so quantity 3 sits at index 2.
            spinnerQuantity.setSelection(entry.quantity - 1, false)
            // Same guard as the size spinner: only a quantity different from the entry's triggers
            // an edit.
            spinnerQuantity.onItemSelectedListener = onSelected { index ->
                if (quantities[index] != entry.quantity) {
                    listener.onEdit(entryNumber, entry.code.orEmpty(), quantities[index], entry.size.orEmpty(), entry.sku.orEmpty(), entry.width.orEmpty())
                }
            }
        }
    }

    private fun <T> spinnerAdapter(items: List<T>) =
        ArrayAdapter(context, R.layout.spinner_cart_selected_text_view_item, items).apply {
            setDropDownViewResource(R.layout.spinner_cart_drop_down_text_view_item)
        }

    private fun onSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)
        // Clearing the selection does nothing.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    class ViewHolder(val binding: RecyclerViewItemCartBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The top of the quantity list, unless an entry already holds more.
         */
        private const val MAXIMUM_QUANTITY = 10
    }
}
