/*
 * Feeds a RecyclerView list of product search results. Each row is created through view binding of
 * the search-home item layout, and ProductSearchViewHolder does the per-row binding. New data
 * arrives through updateList, which redraws the whole list.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.databinding.RecyclerViewItemSearchHomeBinding
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.OnRecyclerViewItemClickListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productsearch.ProductSearchViewHolder
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS

class ShopLandingSearchRecyclerViewAdapter(
    private val context: Context,
    private val onClickListener: OnRecyclerViewItemClickListener
) :
    RecyclerView.Adapter<ProductSearchViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var items = mutableListOf<ProductSearchWS>()

    /**
     * Stores the caller's list object, not a copy, and redraws every row.
     */
    fun updateList(items: MutableList<ProductSearchWS>) {
        this.items = items
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductSearchViewHolder, position: Int) {
        // Besides its own result, each row receives the total result count as text, which is the
        // same value for every position.
        holder.configureViewHolder(
            context,
            items[position],
            items.size.toString(),
            onClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSearchViewHolder {
        val binding = RecyclerViewItemSearchHomeBinding.inflate(inflater, parent, false)
        return ProductSearchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
