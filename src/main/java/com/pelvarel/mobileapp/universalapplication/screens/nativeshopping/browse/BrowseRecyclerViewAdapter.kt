/*
 * Shows a list of navigation section items as cards. updateList stores the list and redraws every
 * row. Each bind hides a card whose name and query are both empty. Otherwise it shows the card
 * with the name in upper case for the app locale, and sends clicks to the listener given to
 * setOnItemClickListener; until a listener is set, clicks do nothing. The icon is loaded from the
 * item's image URL, using the SVG request builder for ".svg" URLs and Glide bitmap loading for any
 * other URL.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.browse

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemBrowseBinding
import com.pelvarel.mobileapp.universalapplication.utils.SuffixUtils
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.services.WebService

class BrowseRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<BrowseRecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until updateList is called.
     */
    private var homeNavSectionItems: List<HomeNavSectionItemWS> = mutableListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val requestBuilder: RequestBuilder<PictureDrawable> = svgRequestBuilder(context)
    private var onItemClickLister : OnItemClickListener? = null



    interface OnItemClickListener {
        fun onItemClicked(item: HomeNavSectionItemWS)
    }

    override fun getItemCount(): Int {
        return homeNavSectionItems.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickLister = listener
    }

    class ViewHolder(val binding: RecyclerViewItemBrowseBinding) : RecyclerView.ViewHolder(binding.root)

    internal fun updateList(values: List<HomeNavSectionItemWS>) {
        /**
         * The caller's list is kept as given, not copied.
         */
        homeNavSectionItems = values
        /**
         * Rebinds every visible row, because no finer change information is available here.
         */
        notifyDataSetChanged()
    }

    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        homeNavSectionItems[position].let {
            if ( it.name == "" && it.query == "" ) {
                binding.rvBrowseCardView.visibility = View.GONE
                // Views are recycled, so the listener from an earlier bound item must be removed
                // or a hidden card could still fire for that item.
                binding.rvBrowseCardView.setOnClickListener(null)
            } else {
                binding.rvBrowseCardView.visibility = View.VISIBLE

                if ("footaction" == "kids") {
                    binding.rvBrowseNameTextView.text = it.name.lowercase(LocaleUtils.getLocaleEncode(context))
                } else {
                    binding.rvBrowseNameTextView.text = it.name.uppercase(LocaleUtils.getLocaleEncode(context))
                }
                // The lambda captures this row's item, and each bind replaces the listener, so a
                // recycled view reports the item it currently shows.
                binding.rvBrowseCardView.setOnClickListener { _ ->
                    onItemClickLister?.onItemClicked(it)
                }

                // run yields the Glide target from whichever branch ran, so loadImage is null only
                // when the item has no image.
                val loadImage = it.image?.run {
                    var loadUrl = this.url
                    binding.rvBrowseIconImageView.visibility = View.VISIBLE
                    // Relative content paths are resolved against the web service base URL
                    if (this.url.ifNull().startsWith("/content/")) {
                        val suffix = SuffixUtils.getSuffix(context)
                        // The base URL's ".suffix/" loses its slash because the relative path
                        // already starts with one. For example, a base of "…host.s/" with suffix
                        // "s" and path "/content/a.png" gives "…host.s/content/a.png" rather than
                        // a double slash.
                        loadUrl = WebService.getBaseUrl(context)?.replace(".$suffix/", ".$suffix") + this.url
                    }
                    if (loadUrl?.endsWith(".svg").nullSafe()) {
                        requestBuilder
                            .load(Uri.parse(loadUrl))
                            .into(binding.rvBrowseIconImageView)

                    } else {
                        Glide.with(context)
                            .asBitmap()
                            .load(loadUrl)
                            .apply(optionsFitCenter())
                            .into(binding.rvBrowseIconImageView)
                    }
                }
                if (loadImage == null) {
                    // Without the cancel and clear, a recycled view could keep or later receive
                    // the icon of a previously bound item.
                    Glide.with(context).clear(binding.rvBrowseIconImageView)
                    binding.rvBrowseIconImageView.setImageDrawable(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecyclerViewItemBrowseBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
