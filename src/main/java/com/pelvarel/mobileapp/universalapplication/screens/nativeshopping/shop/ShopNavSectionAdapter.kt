/*
 * Lists navigation sections as tiles that show a logo and the section's name and report taps
 * through ShopNavSectionListener. As in the brand adapter, it resolves the base URL and suffix
 * once per adapter. It then rewrites relative "/content/" image paths into absolute URLs and picks
 * the SVG builder or a bitmap load by file extension.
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
import com.pelvarel.mobileapp.universalapplication.databinding.ItemShopNavSectionBinding
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.universalapplication.utils.SuffixUtils
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionWS
import com.pelvarel.mobileapp.webservice.services.WebService

/**
 * Navigation Section Adapter
 * @property sections List<HomeNavSectionWS>
 * @property listener ShopNavSectionListener
 */
class ShopNavSectionAdapter(
    val sections: List<HomeNavSectionWS>,
    val listener: ShopNavSectionListener,
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor's context, so every bind reuses the same inflater, Glide
     * handles, suffix and base URL.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val requestBuilder = svgRequestBuilder(context)
    private val requestManager = Glide.with(context)
    private val suffix = SuffixUtils.getSuffix(context)
    private val baseUrl = WebService.getBaseUrl(context)

    /** ViewHolder for nav section */
    class ViewHolder(val binding: ItemShopNavSectionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Creates the view holder
     * @param parent ViewGroup
     * @param viewType Int
     * @return ShopNavSectionAdapter.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemShopNavSectionBinding.inflate(inflater, parent, false))

    /**
     * Gets the content item count
     * @return Int
     */
    override fun getItemCount(): Int = sections.size

    /**
     * Binds the data to the view holder
     * @param holder RecyclerView.ViewHolder
     * @param position Int
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.binding
            val section = sections[position]

            // Set on every bind, so a recycled holder never keeps the previous section's listener.
            binding.root.setOnClickListener { listener.onNavSectionClick(section) }

            // Unlike the brand adapter there is no branch for a missing image: every bind issues a
            // load into ivSectionImage, which replaces whatever a recycled holder showed.
            val imageUrl = section.image?.url.ifNull()
            // For example, with suffix "xx" a base ending in ".xx/" becomes ".xx", and appending
            // "/content/logo.svg" yields ".xx/content/logo.svg" with a single slash.
            val url = if (imageUrl.startsWith("/content/"))
                "${baseUrl?.replace(".$suffix/", ".$suffix")}${imageUrl}" else imageUrl

            // The extension decides the loader: SVGs go through the SVG builder, other formats
            // through a bitmap load with the logo fit-center options.
            if (url.endsWith(".svg").nullSafe) {
                requestBuilder.load(Uri.parse(url)).into(binding.ivSectionImage)
            } else {
                requestManager.asBitmap().load(url).apply(optionsFitCenterLogo()).into(binding.ivSectionImage)
            }
            // The name serves both as the visible title and as the image's accessibility label.
            binding.ivSectionImage.contentDescription = section.name
            binding.tvSectionTitle.text = section.name
        }
    }
}
