/*
 * Feeds a RecyclerView grid of shop navigation section tiles, each inflated from
 * item_shop_nav_section and bound to one HomeNavSectionItemWS. Callers hand over a new list
 * through updateList, which redraws every row. onBindViewHolder then passes the item at the row
 * position, the shared context and the click listener to the nested ViewHolder. The ViewHolder
 * works out the image URL, picks an SVG or bitmap Glide load for it, sets the title and content
 * description, and wires the row click back to the listener with the bound item.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnRecyclerViewGridItemClickListener
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

class ShopLandingRecyclerViewGridViewAdapter(
    private val context: Context,
    private val onClickListener: OnRecyclerViewGridItemClickListener
) :
    RecyclerView.Adapter<ShopLandingRecyclerViewGridViewAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var items = mutableListOf<HomeNavSectionItemWS>()

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws all rows, since no
     * per-item change is reported.
     */
    fun updateList(items: MutableList<HomeNavSectionItemWS>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row positions index straight into items, so getItemCount must keep reporting this same
        // list's size.
        holder.configureViewHolder(context, items[position], onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_shop_nav_section, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Both loaders are made once per holder from the row view's context and are reused on
         * every rebind of the recycled row.
         */
        private val requestBuilder: RequestBuilder<PictureDrawable> =
            item.context.svgRequestBuilder()
        private val requestManager: RequestManager = Glide.with(item.context)

        fun configureViewHolder(
            context: Context,
            items: HomeNavSectionItemWS,
            onClickListener: OnRecyclerViewGridItemClickListener
        ) {
            val desktopPath = items.image?.url.ifNull()
            // Relative content paths are prefixed with the country base URL, without its trailing slash
            val url = if (desktopPath.startsWith("/content/")) {
                // Take a base ending in ".<suffix>/" and a path "/content/a.png": the joined URL
                // ends ".<suffix>/content/a.png" with a single slash. A base whose slash does not
                // directly follow the suffix is left unchanged, and the match is case-sensitive.
                val base = CountryConfig.baseUrl?.replace(
                    ".${CountryUtils.suffix}/",
                    ".${CountryUtils.suffix}",
                    false
                )
                val path = desktopPath
                (base + path)
            } else {
                desktopPath
            }
            // The extension check is case-sensitive. SVG files go through the PictureDrawable
            // builder from a parsed Uri, while every other URL is decoded as a bitmap with
            // fit-center logo options into the same image view.
            if (url.endsWith(".svg").nullSafe()) {
                requestBuilder.load(Uri.parse(url))
                    .into(item.findViewById<AppCompatImageView>(R.id.iv_section_image))
            } else {
                requestManager
                    .asBitmap()
                    .load(url)
                    .apply(optionsFitCenterLogo())
                    .into(item.findViewById<AppCompatImageView>(R.id.iv_section_image))
            }

            // Set again on every bind so a recycled row reports its current item, not the one it
            // showed before.
            item.setOnClickListener {
                onClickListener.onItemClick(items)
            }
            // Without a name, the image name serves as the content description and the title is
            // hidden. A named item sets the title back to visible, so a recycled row shows it
            // again after it gets a name.
            if (items.name.isNotNullOrBlank()) {
                item.findViewById<AppCompatTextView>(R.id.tv_section_title).text = items.name
                item.findViewById<AppCompatTextView>(R.id.tv_section_title).visibility = View.VISIBLE
                item.contentDescription = items.name
            } else {
                item.contentDescription = items.image?.name
                item.findViewById<AppCompatTextView>(R.id.tv_section_title).visibility = View.GONE
            }
        }
    }
}
