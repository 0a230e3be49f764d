/*
 * Renders one RecyclerView row per status group of an order's line items: each map entry's key is
 * the status label and its value is the list of items under it. A row shows the label as a pill,
 * red for the two cancellation labels and green otherwise. It also shows up to three product
 * thumbnails fetched with Glide, plus a "+N" counter for items past the third. Rows are looked up
 * by position in the map's entry iteration order, so the order of the supplied map decides the
 * order on screen.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myorders

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemMyOrdersLineItemLayoutBinding
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.webservice.models.LineItemWS

/**
 * The context is used for inflation, string and colour lookups and Glide requests; the map's size
 * is the row count.
 */
class MyOrdersItemAdapter(val context: Context, private val items: Map<String?, List<LineItemWS>>) : RecyclerView.Adapter<MyOrdersItemAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The same map's entries, which onBindViewHolder indexes with elementAt, walking the set from
     * its start on each bind.
     */
    val groupItems: Set<Map.Entry<String?, List<LineItemWS>>> = items.entries

    // Without a SKU the image view is cleared instead of loaded
    private fun loadImage(context: Context, sku: String?, view: AppCompatImageView) {
        // target is null only when sku is null, since a non-null SKU always starts a load.
        val target: ViewTarget<ImageView, Bitmap>? = sku?.let {
            // The requested width and height come from integer resources, so the fetched image
            // size is set there rather than in code.
            val standardImageFullUrl = ProductImageUtils.getStandardImageFullUrl(context, it,
                    context.resources.getInteger(R.integer.native_shopping_cart_image_width_int),
                    context.resources.getInteger(R.integer.native_shopping_cart_image_height_int))
            // thumbnail(0.1f) shows a tenth-size result of the same request while the full bitmap
            // loads.
            Glide.with(context).asBitmap().load(standardImageFullUrl).thumbnail(0.1f)
                    .apply(optionsFitCenterLogo()).into(view)
        }
        if (target == null) {
            // Clearing cancels a load still pending from an earlier bind of this recycled view,
            // which could otherwise land after the image is emptied.
            Glide.with(context).clear(view)
            view.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = groupItems.elementAt(position)
        val binding = holder.binding

        // The status label is only ever switched on here, so a recycled row keeps whatever the
        // previous bind left visible.
        if (item.key.isNotNullOrBlank()) {
            binding.tvLineItemStatus.visibility = View.VISIBLE
            binding.tvLineItemStatus.text = item.key
        }

        // A null or blank key falls into the green branch. These two strings are the same
        // resources the presenter assigns for CANCELLED and CANCEL_INITIATED, so the red styling
        // depends on both sides using them.
        if (item.key == context.getString(R.string.my_orders_order_status_cancelled) ||
                item.key == context.getString(R.string.my_orders_item_status_cancellation_requested)) {
            binding.tvLineItemStatus.background = ContextCompat.getDrawable(context, R.drawable.button_rounded_pill_red)
            binding.tvLineItemStatus.setTextColor(ContextCompat.getColor(context, R.color.error_red))
        } else {
            binding.tvLineItemStatus.background = ContextCompat.getDrawable(context, R.drawable.button_rounded_pill_green)
            binding.tvLineItemStatus.setTextColor(ContextCompat.getColor(context, R.color.success_green))
        }

        if (item.value.isNotEmpty()) {
            binding.ivProductImageFirst.visibility = View.VISIBLE
            loadImage(context, item.value[0].sku, binding.ivProductImageFirst)
        }

        // Slots past the first are hidden when the group is too short, so a recycled row does not
        // keep a previous group's second or third image.
        if (item.value.size > 1) {
            binding.ivProductImageSecond.visibility = View.VISIBLE
            loadImage(context, item.value[1].sku, binding.ivProductImageSecond)
        } else {
            binding.ivProductImageSecond.visibility = View.GONE
        }

        if (item.value.size > 2) {
            binding.ivProductImageThird.visibility = View.VISIBLE
            loadImage(context, item.value[2].sku, binding.ivProductImageThird)
        } else {
            binding.ivProductImageThird.visibility = View.GONE
        }

        // Counts the items without a thumbnail: with 5 items, three images show and the text reads
        // "+2".
        if (item.value.size > 3) {
            binding.tvProductImageMore.visibility = View.VISIBLE
            binding.tvProductImageMore.text = String.format("+%s", item.value.size - 3)
        } else {
            binding.tvProductImageMore.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMyOrdersLineItemLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemMyOrdersLineItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
