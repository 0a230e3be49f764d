package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductVariant
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnProductColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo

/**
 * Adapter to manage a collection of PDP color way items
 * Clicking a color way item that has a sku notifies the listener
 * so the corresponding PDP can be opened
 */
class ProductColorWayRVAdapter(
    context: Context,
    var productColorWayList: List<ProductVariant>?,
    private val onProductColorWayRVListener: OnProductColorWayRVListener
) : RecyclerView.Adapter<ProductColorWayRVAdapter.ViewHolder>() {

    // string to pass in accessibility content description
    val outOfStock = context.getString(R.string.native_shopping_pdp_out_of_stock)

    /**
     * Binds one ProductVariant per row; views are recycled, so every branch below must reset each
     * property the other branch sets.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(productVariant: ProductVariant) {
            // A null sku is passed on as whatever ifNull() yields, so an image URL is still built
            // and Glide still runs.
            val url = ProductImageUtils.getStandardImageFullUrl(
                    itemView.context,
                    productVariant.sku.ifNull(),
                    itemView.context.resources.getInteger(R.integer.native_shopping_search_image_width_int),
                    itemView.context.resources.getInteger(R.integer.native_shopping_search_image_height_int)
            )
            Glide.with(itemView.context)
                    .load(url)
                    .apply(optionsFitCenterLogo())
                    .into(itemView.findViewById<AppCompatImageView>(R.id.image_product_color_way))
            //  If a color way item is in stock
            if (productVariant.isCurrentVariantEnabled) {
                // Recycled views may carry the disabled state and diagonal line from an
                // out-of-stock row, so both are cleared here.
                itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)?.isEnabled = true
                itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)?.foreground = null
                // if the color way item is the selected one, it will be highlighted
                if (productVariant.isCurrentVariantSelected) {
                    itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)
                            ?.setBackgroundResource(R.drawable.button_rounded)
                } else {
                    // Clears a highlight left on a recycled view by a previously selected row.
                    itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)
                            ?.setBackgroundResource(0)
                }
                itemView.findViewById<AppCompatImageView>(R.id.image_product_color_way)
                        ?.contentDescription = productVariant.description
            } else {
                // if the color way item is not in stock
                // it will not be enabled nor highlighted.
                // a diagonal line will show across it.
                // accessibility content description will add "out of stock"text.
                itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)
                        ?.setBackgroundResource(0)
                // Disabling the layout does not stop the click set below from firing on itemView,
                // so out-of-stock rows still report their sku.
                itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)?.isEnabled = false
                itemView.findViewById<ConstraintLayout>(R.id.cl_product_color_way)?.foreground =
                        ContextCompat.getDrawable(itemView.context, R.drawable.diagonal_line)
                itemView.findViewById<AppCompatImageView>(R.id.image_product_color_way)
                        ?.contentDescription = productVariant.description + " " + outOfStock
            }
            // Clicks with a null sku are ignored; any non-null sku goes to the listener, whatever
            // its stock state.
            itemView.setOnClickListener {
                productVariant.sku?.let { sku ->
                    onProductColorWayRVListener.onProductColorWaySelected(sku)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows an empty list instead of failing.
        return productColorWayList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is read at bind time, so replacing productColorWayList needs a notify call
        // before the new items appear.
        productColorWayList?.get(position)?.let { it ->
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_product_color_way, false))
    }
}
