/*
 * Shows the account menu as a RecyclerView list. Each row inflates item_account_menu, shows the
 * ViewModel's text and image, and stores the ViewModel as the row's tag. Row clicks go to the
 * supplied listener with the bound position and the item, and add() inserts rows at a chosen
 * position.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myaccount

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.universalapplication.R
import kotlinx.android.synthetic.main.item_account_menu.view.*

class MyAccountAdapter(
    val context: Context?,
    private val items: MutableList<ViewModel>,
    private val onClickListener: OnRecyclerViewItemClickListener
) : RecyclerView.Adapter<MyAccountAdapter.ViewHolder>() {

    // Writes into the list the adapter was built with and notifies only that one slot. The
    // position must lie in 0..size, or MutableList.add throws IndexOutOfBoundsException.
    fun add(item: ViewModel, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: ViewModel = items[position]
        holder.itemView.tag = item
        holder.itemView.menu_title.text = item.text

        holder.itemView.menu_image.setImageResource(item.image)
        holder.itemView.menu_image.visibility = View.VISIBLE

        // The lambda captures the position as it was at bind time and passes it together with the
        // item it was bound to.
        holder.itemView.setOnClickListener{ onClickListener.onItemClick(position, item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.item_account_menu
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
