/*
 * Binds each Cart-Core cart item to a row and turns row actions into presenter calls:
 * removeCartItem for the remove button and editCartItem for a newly picked quantity. The whole
 * list is replaced through updateItems. Rows are recycled, so every view an item can change is set
 * on each bind, including clearing the image when an item has no sku.
 */
package com.pelvarel.mobileapp.universalapplication.screens.cartcore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemCoreCartBinding
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.webservice.models.CCoreCartItemsWS

/**
 * Shows the items of a Cart-Core cart: image, name, size, quantity, price and pickup store; picking
 * another quantity edits the item, the remove button removes it.
 */
class CartCoreRecyclerViewAdapter(private var items: List<CCoreCartItemsWS>, private val context: Context,
    private val presenter: CartCoreContract.Presenter) :
    RecyclerView.Adapter<CartCoreRecyclerViewAdapter.ViewHolder>() {

    fun updateItems(items: List<CCoreCartItemsWS>) {
        // The list is replaced by reference and the whole data set is reported changed, so every
        // visible row binds again.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemCoreCartBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // The item name is split into a display name and a category, shown on two separate
            // lines.
            val (name, category) = item.name.separateNameAndCategory()
            tvItemName.text = name
            tvProductCategory.text = category
            tvPrice.text = item.priceData?.formattedValue
            // The width line is hidden when the width is null or blank.
            tvWidth.visibility = if (item.width.isNullOrBlank()) View.GONE else View.VISIBLE
            tvWidth.text = item.width
            tvRestriction.visibility = View.GONE
            btnRemove.setOnClickListener { presenter.removeCartItem(item) }
            btnShippingOptions.visibility = View.GONE
            // The size is shown, not edited, in this cart.
            spinnerSize.visibility = View.GONE
            // A null quantity counts as 1 for the spinner. The quantity text below shows 0 in that
            // case.
            val quantity = item.quantity ?: 1
            // The choices run from 1 to the larger of 10 and the current quantity. For example, 3
            // gives 1..10 with index 2 selected, and 14 gives 1..14, so the current amount is
            // always a choice.
            val quantities = (1..maxOf(MAXIMUM_QUANTITY, quantity)).toList()
            spinnerQuantity.adapter = ArrayAdapter(context, R.layout.spinner_cart_selected_text_view_item, quantities).apply {
                setDropDownViewResource(R.layout.spinner_cart_drop_down_text_view_item)
            }
            // Selected without animation, at index quantity - 1.
            spinnerQuantity.setSelection(quantity - 1, false)
            spinnerQuantity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The comparison stops a selection equal to the current quantity, such as the
                    // one a spinner reports for its initial selection, from sending an edit. For
                    // example, picking 5 on a row holding 3 calls editCartItem(item, 5).
                    if (quantities[position] != quantity) presenter.editCartItem(item, quantities[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // The size and quantity lines are joined with two spaces into one text. A missing size
            // becomes empty and a missing quantity shows as 0.
            tvExpectedShipDate.text = listOf(
                context.getString(R.string.cart_size_selection).formatWithMap(mapOf(StringResourceTokenConstants.CART_ITEM_SIZE to item.size.orEmpty())),
                context.getString(R.string.cart_qty_selection).formatWithMap(mapOf(StringResourceTokenConstants.CART_ITEM_QUANTITY to (item.quantity ?: 0).toString()))
            ).joinToString("  ")
            // The pickup store block shows only for items with a delivery point of service. It
            // displays just that store's name, with the change button and the city line hidden.
            clBopisStore.root.visibility = if (item.deliveryPointOfService == null) View.GONE else View.VISIBLE
            clBopisStore.btnChangePickUpStore.visibility = View.GONE
            clBopisStore.tvPickUpStoreStreetAddress.text = item.deliveryPointOfService?.displayName
            clBopisStore.tvPickUpStoreCityState.visibility = View.GONE
            // The image is loaded by sku at the cart image size from integer resources.
            item.sku?.let { sku ->
                Glide.with(context).asBitmap()
                    .load(ProductImageUtils.getStandardImageFullUrl(context, sku,
                        context.resources.getInteger(R.integer.native_shopping_cart_image_width_int),
                        context.resources.getInteger(R.integer.native_shopping_cart_image_height_int)))
                    .apply(optionsFitCenterLogo())
                    .into(ivItemImage)
            } ?: run {
                // With no sku, any pending load is cancelled and the image cleared, so a recycled
                // row doesn't keep the previous item's picture.
                Glide.with(context).clear(ivItemImage)
                ivItemImage.setImageDrawable(null)
            }
        }
    }

    class ViewHolder(val binding: RecyclerViewItemCoreCartBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The smallest top value of the quantity spinner; a larger current quantity raises it.
         */
        private const val MAXIMUM_QUANTITY = 10
    }
}
