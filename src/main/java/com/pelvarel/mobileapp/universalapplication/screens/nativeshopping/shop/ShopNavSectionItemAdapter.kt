/*
 * Binds the rows of one navigation section, one HomeNavSectionItemWS each, in one of two layouts.
 * An item with nested items becomes a titled header holding its own RecyclerView, fed by
 * ShopNavSectionItemCategoryAdapter. That inner list is a five-column grid or an indented list
 * with dividers, according to the item's listType. Any other item is a clickable row, shown as a
 * text card when the adapter's listType is 1 and as an image plus title otherwise. Taps on flat
 * rows and on nested entries both reach onNavSectionItemClick.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ItemShopNavSectionItemBinding
import com.pelvarel.mobileapp.universalapplication.utils.SuffixUtils
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogoNoPlaceholder
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS
import com.pelvarel.mobileapp.webservice.services.WebService

class ShopNavSectionItemAdapter(val items: List<HomeNavSectionItemWS>,
                                val listener: ShopNavSectionItemListener,
                                private val listType: Int?,
                                val context: Context
                                ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ShopNavSectionItemCategoryListener {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Built once from the context and shared by every bind: the SVG loader, the Glide manager, and
     * the suffix and base URL used to complete relative image paths.
     */
    private val requestBuilder: RequestBuilder<PictureDrawable> = svgRequestBuilder(context)
    private val requestManager: RequestManager = Glide.with(context)
    private val suffix: String? = SuffixUtils.getSuffix(context)
    private val baseUrl: String? = WebService.getBaseUrl(context)

    private val dividerDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_list)
    /**
     * One decoration instance, vertical because a default LinearLayoutManager is vertical, is
     * shared by all nested lists.
     */
    private val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager(context).orientation)

    private var shopNavAdapter: ShopNavSectionItemCategoryAdapter? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.binding.apply {
                val item = items[position]

                // The nested layout is used only when the item has a non-null child list whose
                // size, through checkForNull, is above zero; otherwise the run block below treats
                // it as a flat row.
                item.items?.takeIf {
                    it.size.checkForNull() > 0
                }?.let { itemsList ->
                    ivSectionItemImage.visibility = View.GONE
                    // Holders are recycled, so each branch sets the visibility of the views and
                    // the click listener it relies on. The header row itself is left unclickable.
                    cvItem.visibility = View.GONE
                    tvSectionItemTitle.visibility = View.VISIBLE
                    root.setOnClickListener(null)
                    rvShopNavSectionItemCategoryItems.visibility = View.VISIBLE
                    tvSectionItemTitle.text = item.name
                    // This also clears the divider when the item now uses the grid layout.
                    rvShopNavSectionItemCategoryItems.removeItemDecoration(dividerItemDecoration)
                    // Here the item's own listType picks the layout, whereas the flat branch uses
                    // the adapter's listType.
                    if (item.listType.checkForNull() == 1) {
                        rvShopNavSectionItemCategoryItems.layoutManager = GridLayoutManager(context, 5)
                    } else {
                        rvShopNavSectionItemCategoryItems.layoutManager = LinearLayoutManager(context)
                        dividerDrawable?.let { divider ->
                            dividerItemDecoration.setDrawable(divider)
                            // Any earlier instance on this RecyclerView was removed above, so it
                            // is added only once.
                            rvShopNavSectionItemCategoryItems.addItemDecoration(dividerItemDecoration)
                        }
                        // setPadding takes pixels, so this left indent is 32 px at any screen
                        // density.
                        rvShopNavSectionItemCategoryItems.setPadding(32, 0, 0, 0)
                    }
                    // A new inner adapter is made on every bind; the field keeps only the one
                    // bound most recently.
                    shopNavAdapter = ShopNavSectionItemCategoryAdapter(this@ShopNavSectionItemAdapter, context).also { adapter ->
                        adapter.items = itemsList
                        adapter.listType = item.listType
                        rvShopNavSectionItemCategoryItems.adapter = adapter
                    }
                } ?: run {
                    rvShopNavSectionItemCategoryItems.visibility = View.GONE

                    root.setOnClickListener {
                        listener.onNavSectionItemClick(item)
                    }

                    if (this@ShopNavSectionItemAdapter.listType.checkForNull() == 1) {
                        tvSectionItemTitle.visibility = View.GONE
                        ivSectionItemImage.visibility = View.GONE
                        cvItem.visibility = View.VISIBLE
                        tvSectionItemTitleCard.text = item.name
                    } else {
                        cvItem.visibility = View.GONE
                        item.image?.url?.let { url ->
                            ivSectionItemImage.visibility = View.VISIBLE

                            var imagePath: String = url

                            // Relative "/content/" paths get the base URL prepended, with the
                            // slash after ".suffix" removed so only the path's leading slash
                            // remains. With suffix "sfx", base "h.sfx/" and path "/content/a.png"
                            // give "h.sfx/content/a.png".
                            if (imagePath.startsWith("/content/")) {
                                imagePath = "${baseUrl?.replace(".$suffix/", ".$suffix")}$imagePath"
                            }

                            // Paths ending in ".svg" go through the SVG request builder; anything
                            // else loads as a bitmap with optionsFitCenterLogoNoPlaceholder.
                            if (imagePath.endsWith(".svg").nullSafe()) {
                                requestBuilder.load(Uri.parse(imagePath)).into(ivSectionItemImage)
                            } else requestManager.asBitmap().load(imagePath).apply(optionsFitCenterLogoNoPlaceholder()).into(ivSectionItemImage)
                        } ?: run {
                            // Without an image URL the image view is hidden, leaving only the
                            // title.
                            ivSectionItemImage.visibility = View.GONE
                        }
                        tvSectionItemTitle.text = item.name
                    }
                }
            }
        }
    }

    override fun onNavSectionItemCategoryClick(item: HomeNavSectionItemWS) {
        listener.onNavSectionItemClick(item)
    }

    /**
     * viewType is ignored: every row uses the same binding, and onBindViewHolder picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShopNavSectionItemBinding.inflate(inflater, parent, false)

        val viewHolder = ViewHolder(binding)

        return viewHolder
    }

    class ViewHolder(val binding: ItemShopNavSectionItemBinding) : RecyclerView.ViewHolder(binding.root)

}
