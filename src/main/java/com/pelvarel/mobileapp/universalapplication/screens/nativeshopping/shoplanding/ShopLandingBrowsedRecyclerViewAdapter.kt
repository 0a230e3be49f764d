/*
 * Lists recently browsed products loaded from local storage, one row per product, with a title, a
 * subtitle, an image and a tap handler. The owner passes in a new list through updateList, which
 * redraws every row. Each row is filled in by ViewHolder.configureViewHolder. Rows are reused, so
 * each bind sets or clears the title, image and price views again rather than relying on what an
 * earlier product left behind.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnBrowsedProductRecyclerViewItemClickListener
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ProductImageUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo

class ShopLandingBrowsedRecyclerViewAdapter(
    private val context: Context,
    private val onClickListener: OnBrowsedProductRecyclerViewItemClickListener
) : RecyclerView.Adapter<ShopLandingBrowsedRecyclerViewAdapter.ViewHolder?>() {

    /**
     * updateList replaces this reference with the list it is given. The list is not copied.
     */
    private var items: List<BrowsedProductDB> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    fun updateList(recentBrowsed: List<BrowsedProductDB>) {
        items = recentBrowsed
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The full list size is passed in so each row can announce its place, as in "item 2 of 5".
        holder.configureViewHolder(context, items[position], items.size, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.recycler_view_item_search_home, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(val item: View) : RecyclerView.ViewHolder(item) {
        fun configureViewHolder(
            context: Context,
            item: BrowsedProductDB,
            listSize: Int,
            onClickListener: OnBrowsedProductRecyclerViewItemClickListener
        ) {
            // A row with a null or empty name shows no title.
            if (item.name?.isNotEmpty().nullSafe()) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_product_title).apply {
                    text = item.name
                    // The position is 1-based: layoutPosition 0 in a list of 5 fills ITEM_NUMBER
                    // with 1 and ITEM_SIZE with 5, and that text is added to the name.
                    contentDescription = item.name + context.getString(R.string.native_shopping_shop_landing_item_count_a11y)
                        .formatWithMap(mapOf(Pair(StringResourceTokenConstants.ITEM_NUMBER, (layoutPosition + 1).toString()), Pair(StringResourceTokenConstants.ITEM_SIZE, listSize.toString())))
                }
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_product_title).apply {
                    // Clearing both fields stops a reused row from showing or announcing the
                    // previous product's name.
                    text = null
                    contentDescription = null
                }
            }

            //Hides pill UI
            itemView.findViewById<AppCompatTextView>(R.id.tv_pill).visibility = View.GONE
            // Browsed rows show no price, so both price views are hidden on every bind.
            itemView.findViewById<AppCompatTextView>(R.id.tv_current_price).visibility = View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.tv_original_price).visibility = View.GONE

            // The subtitle is built by PDPUtils.buildCategory from gender, colorway and category.
            itemView.findViewById<AppCompatTextView>(R.id.tv_product_subtitle).text =
                PDPUtils.buildCategory(context, item.gender, item.colorway, item.category)
            // The subtitle is made visible when any one of the three fields has text. This method
            // never hides it.
            if (item.colorway.isNotNullOrBlank() || item.category.isNotNullOrBlank() || item.gender.isNotNullOrBlank()) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_product_subtitle).visibility = View.VISIBLE
            }
            // A null sku becomes an empty string through ifNull, which takes the no-image branch.
            val sku = item.sku.ifNull()
            if (sku.isNotEmpty()) {
                // The image URL is sized by the width and height integer resources used for search
                // images.
                val imageUrl = ProductImageUtils.getStandardImageFullUrl(context, sku,
                    context.resources.getInteger(R.integer.native_shopping_search_image_width_int),
                    context.resources.getInteger(R.integer.native_shopping_search_image_height_int))
                Glide.with(context).asBitmap().load(imageUrl).apply(optionsFitCenterLogo()).into(
                    itemView.findViewById<AppCompatImageView>(
                    R.id.iv_product
                ))
            } else {
                // Clearing the Glide request and the drawable keeps a pending or earlier image
                // from appearing in a reused row.
                Glide.with(context).clear(itemView.findViewById<AppCompatImageView>(R.id.iv_product))
                itemView.findViewById<AppCompatImageView>(R.id.iv_product).setImageDrawable(null)
            }

            // adapterPosition is read when the row is tapped, not when it is bound, so the
            // callback gets the row's position at tap time.
            itemView.setOnClickListener { onClickListener.onProductItemClick(item, adapterPosition) }
        }
    }
}
