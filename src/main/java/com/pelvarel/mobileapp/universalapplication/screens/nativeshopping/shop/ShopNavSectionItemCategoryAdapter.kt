/*
 * Binds a list of HomeNavSectionItemWS entries to rows that show each item's name, either inside a
 * card or as a plain title, and passes row taps to the listener. The caller sets the public items
 * and listType fields before the list is shown. Neither setter notifies the adapter, so after
 * changing either field the caller must trigger a refresh.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.universalapplication.databinding.ItemShopNavSectionItemCategoryBinding
import com.pelvarel.mobileapp.webservice.models.HomeNavSectionItemWS

class ShopNavSectionItemCategoryAdapter(private val listener: ShopNavSectionItemCategoryListener,
                                         context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind: a value of 1 (as checked through checkForNull) puts the name in the
     * card, and any other value uses the plain title.
     */
    var listType: Int? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var items = listOf<HomeNavSectionItemWS>()

    /**
     * There is only one view type, so viewType is ignored; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShopNavSectionItemCategoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The type check narrows the generic holder; only holders built by onCreateViewHolder are
     * filled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {
            val binding = holder.binding
            val item = items[position]
            // The click lambda is replaced on each bind, so a recycled row reports the item it was
            // last bound to, not an earlier one.
            binding.root.setOnClickListener { listener.onNavSectionItemCategoryClick(item) }

            // List type 1 shows the item as a card
            if (listType.checkForNull() != 1) {
                // Both visibilities are set in each branch so a recycled row never keeps the
                // layout from its previous bind.
                binding.cvItem.visibility = View.GONE
                binding.tvSectionItemTitle.visibility = View.VISIBLE
                binding.tvSectionItemTitle.text = item.name

            } else {
                binding.cvItem.visibility = View.VISIBLE
                binding.tvSectionItemTitle.visibility = View.GONE
                binding.tvSectionItemTitleCard.text = item.name

            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemShopNavSectionItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
