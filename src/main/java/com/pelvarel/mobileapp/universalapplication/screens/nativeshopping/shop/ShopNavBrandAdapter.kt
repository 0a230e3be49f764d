/*
 * Fills a grid of brand tiles, where each HomeNavSectionItemWS becomes one ItemShopNavBrandBinding
 * cell showing its image, and a tap hands the item back through ShopNavBrandListener. The
 * constructor reads the base URL and suffix once. onBindViewHolder then uses them to make relative
 * "/content/" image paths absolute before choosing between the SVG request builder and a plain
 * Glide bitmap load.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.databinding.ItemShopNavBrandBinding
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.universalapplication.utils.SuffixUtils
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.services.WebService

/**
 * Navigation Brand Adapter
 * @property items List<HomeNavSectionItemWS>
 * @property listener ShopNavBrandListener
 */
class ShopNavBrandAdapter(val items: List<HomeNavSectionItemWS>,
                          val listener: ShopNavBrandListener, context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved once from the constructor's context and reused by every bind, so no bind has to
     * touch the context again.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val requestBuilder = svgRequestBuilder(context)
    private val requestManager = Glide.with(context)
    private val suffix = SuffixUtils.getSuffix(context)
    private val baseUrl = WebService.getBaseUrl(context)

    /** ViewHolder for brand nav section item */
    class ViewHolder(val binding: ItemShopNavBrandBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Creates the view holder
     * @param parent ViewGroup
     * @param viewType Int
     * @return ShopNavBrandAdapter.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ItemShopNavBrandBinding.inflate(inflater, parent, false))

    /**
     * Gets the content item count
     * @return Int
     */
    override fun getItemCount(): Int = items.size

    /**
     * Binds the data to the view holder
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.binding
            val sectionItem = items[position]

            // Only items with an image get a click listener, so items without one stay inert.
            sectionItem.image?.let {
                binding.root.setOnClickListener { listener.onNavSectionItemClick(sectionItem) }
                var url = it.url
                // A "/content/" path is relative to the server. The base URL's ".$suffix/" ending
                // loses its slash so that joining it with the path, which starts with "/", leaves
                // exactly one slash between host and path.
                if (it.url.ifNull().startsWith("/content/")) url = "${baseUrl?.replace(".$suffix/", ".$suffix")}${it.url}"
                // SVG files need the dedicated request builder because Glide's bitmap decoding
                // does not read SVG; every other format loads as a fit-centered bitmap.
                if (url?.endsWith(".svg").nullSafe()) {
                    requestBuilder.load(Uri.parse(url)).into(binding.ivBrandIcon)
                } else {
                    requestManager.asBitmap().load(url).apply(optionsFitCenter()).into(binding.ivBrandIcon)
                }
            } ?: let {
                // Holders are recycled, so this branch must drop the old click listener, cancel
                // any pending Glide load and blank the icon; otherwise a previous brand's logo or
                // tap target would show through.
                binding.root.setOnClickListener(null)
                requestManager.clear(binding.ivBrandIcon)
                binding.ivBrandIcon.setImageDrawable(null)
            }

            // Set in both branches so screen readers announce the brand name even when no icon is
            // shown.
            binding.ivBrandIcon.contentDescription = sectionItem.name
        }
    }
}
