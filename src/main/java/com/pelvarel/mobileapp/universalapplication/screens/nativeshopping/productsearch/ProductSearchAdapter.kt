/*
 * Paginated adapter for product search results. Each row inflates one product-item binding and
 * receives its product, the loaded count as text, the click listener and a fixed true flag.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.universalapplication.databinding.ShopProductItemBinding
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.widgets.GenericPaginationAdapter

class ProductSearchAdapter(
    context: Context,
    private val itemLayout: Int,
    private val onClickListener: OnRecyclerViewItemClickListener,
    private val isGridLayout: Boolean?
) : GenericPaginationAdapter<ProductSearchWS>(
    context
) {
    /**
     * Ids are the row positions, so an id stays tied to a product only while no rows are inserted
     * or removed before it.
     */
    override fun getYourItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getYourItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ShopProductItemBinding.inflate(inflater,parent,false)
        return ProductSearchViewHolder(binding)
    }

    /**
     * The count passed is the size of the whole loaded list, e.g. "40" after two pages of 20, and
     * becomes the text "null" when listItems is null.
     */
    override fun bindYourViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductSearchViewHolder).configureViewHolder(
            context,
            listItems?.get(position),
            listItems?.size.toString(),
            onClickListener,
            true
        )
    }

}
