/*
 * Binds a nullable list of cart entries into rows showing name, category, width, price, size,
 * quantity and a product image, one row per entry. Each bind reads the entry at the given position
 * and fills the row's views directly through synthetic view lookups. Optional text fields are
 * hidden when blank. The image is loaded from a URL built from the entry's SKU, or cleared when
 * there is no SKU, so recycled rows never keep another entry's values.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingnotice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import kotlinx.android.synthetic.main.recycler_view_item_shipping_notice.view.*

class ShippingNoticeRecyclerViewAdapter(private var cartData: List<Entry>?, private val context: Context) :
        RecyclerView.Adapter<ShippingNoticeRecyclerViewAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null cartData makes the size null, and checkForNull turns that into the Int the
        // adapter must return.
        return cartData?.size.checkForNull()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int){
        val cartItem = cartData?.get(position)

        // The title is split into a pair: the first part is shown as the name and the second as
        // the category. A missing title or part becomes an empty string, which hides its view
        // below.
        val nameAndCategory = cartItem?.title?.separateNameAndCategory()
        val itemName = nameAndCategory?.first.orEmpty()
        val itemCategory = nameAndCategory?.second.orEmpty()

        // Visibility is set in both branches because rows are recycled. A row hidden for a blank
        // name would otherwise stay hidden when rebound to an entry that has one; the same holds
        // for category and width.
        if (itemName.isNotNullOrBlank()) {
            holder.itemView.tv_item_name.visibility = View.VISIBLE
            holder.itemView.tv_item_name.text = itemName
        } else {
            holder.itemView.tv_item_name.visibility = View.GONE
        }

        // Price is set in every case, so a null formatted value leaves the view visible but empty
        // rather than hidden.
        holder.itemView.tv_price.text = cartItem?.priceData?.formattedValue

        if (itemCategory.isNotNullOrBlank()) {
            holder.itemView.tv_product_category.visibility = View.VISIBLE
            holder.itemView.tv_product_category.text = itemCategory
        } else {
            holder.itemView.tv_product_category.visibility = View.GONE
        }

        if (cartItem?.width.isNotNullOrBlank()) {
            holder.itemView.tv_width.visibility = View.VISIBLE
            holder.itemView.tv_width.text = cartItem?.width
        } else {
            holder.itemView.tv_width.visibility = View.GONE
        }

        // Size and quantity are put into localized templates by token; a missing quantity goes
        // through checkForNull and is shown as a number string.
        holder.itemView.tv_size.text = context.getString(R.string.cart_size_selection).formatWithMap(mapOf(StringResourceTokenConstants.CART_ITEM_SIZE to cartItem?.size.ifNull()))
        holder.itemView.tv_quantity.text = context.getString(R.string.cart_qty_selection).formatWithMap(mapOf(StringResourceTokenConstants.CART_ITEM_QUANTITY to cartItem?.quantity.checkForNull().toString()))

        cartItem?.sku?.let { sku ->
            val imageUrl = ProductImageUtils.getStandardImageFullUrl(context, sku,
                    context.resources.getInteger(R.integer.native_shopping_cart_image_width_int),
                    context.resources.getInteger(R.integer.native_shopping_cart_image_height_int))

            // Loads as a bitmap with a 0.1 thumbnail, so a tenth-size preview can appear before
            // the full image, and then applies the shared fit-center options.
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .thumbnail(0.1f)
                    .apply(optionsFitCenterLogo())
                    .into(holder.itemView.iv_item_image)
        }?: run {
            // Without a SKU, any pending load on this recycled view is cancelled and the image is
            // emptied, so the previous entry's picture does not remain.
            Glide.with(context).clear(holder.itemView.iv_item_image)
            holder.itemView.iv_item_image.setImageDrawable(null)
        }
    }


    override fun onCreateViewHolder(parent:ViewGroup, viewType: Int): ShippingNoticeRecyclerViewAdapter.ViewHolder {
        val inflatedView = parent.inflate(R.layout.recycler_view_item_shipping_notice)
        return ViewHolder(inflatedView)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
