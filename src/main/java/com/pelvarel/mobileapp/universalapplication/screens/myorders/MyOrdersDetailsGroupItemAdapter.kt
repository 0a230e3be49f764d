/*
 * Binds a fixed list of LineItemWS to order-detail rows, one row per item, read by position.
 * onCreateViewHolder inflates a row binding with an inflater made once from the context.
 * onBindViewHolder fills the text views from the item and then either loads the product image with
 * Glide or clears it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewMyOrderGroupingItemBinding
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.webservice.models.LineItemWS

/**
 * The line items of one shipment group in the order details: image, name, product number, price,
 * quantity and size.
 */
class MyOrdersDetailsGroupItemAdapter(private val context: Context, private val items: List<LineItemWS>) : RecyclerView.Adapter<MyOrdersDetailsGroupItemAdapter.ViewHolder>() {

    /**
     * Created once from the adapter's context and reused for every row it inflates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class ViewHolder(val binding: RecyclerViewMyOrderGroupingItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * Every view in the row is set on every bind, and both image branches exist, because holders
     * are recycled and would otherwise keep the previous item's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            tvMyOrderDetailsProductName.text = item.productDescription
            // The resource template's product-number token is filled from item.productNumber,
            // after it passes through ifNull().
            tvMyOrderDetailsNumber.text = context.getString(R.string.native_shopping_pdp_product_number).formatWithMap(
                mapOf(StringResourceTokenConstants.PRODUCT_SKU to item.productNumber.ifNull()))
            tvMyOrderDetailsProductPrice.text = item.unitPriceFormatted
            val quantity = context.getString(R.string.cart_qty_selection).formatWithMap(
                mapOf(StringResourceTokenConstants.CART_ITEM_QUANTITY to item.orderQuantity.ifNull()))
            val size = context.getString(R.string.cart_size_selection).formatWithMap(
                mapOf(StringResourceTokenConstants.CART_ITEM_SIZE to item.size.ifNull()))
            // Quantity and size share one line: each comes from its own template, joined as
            // "<quantity text> | <size text>".
            tvMyOrderDetailsProductQtySize.text = "$quantity | $size"

            // Without a SKU the recycled image is cleared instead of loaded.
            val sku = item.sku
            if (sku != null) {
                // The URL is built for the sku at the cart image width and height, both read from
                // integer resources.
                val imageUrl = ProductImageUtils.getStandardImageFullUrl(context, sku,
                    context.resources.getInteger(R.integer.native_shopping_cart_image_width_int),
                    context.resources.getInteger(R.integer.native_shopping_cart_image_height_int))
                Glide.with(context).asBitmap().load(imageUrl).apply(optionsFitCenterLogo()).into(ivMyOrderDetailsProductImage)
            } else {
                // Clearing cancels any pending Glide request for this view, so a late result from
                // the row's previous item cannot land here. The drawable is then emptied as well.
                Glide.with(context).clear(ivMyOrderDetailsProductImage)
                ivMyOrderDetailsProductImage.setImageDrawable(null)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RecyclerViewMyOrderGroupingItemBinding.inflate(inflater, parent, false))
}
