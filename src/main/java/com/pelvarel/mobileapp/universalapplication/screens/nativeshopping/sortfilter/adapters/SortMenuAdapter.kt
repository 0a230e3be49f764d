/*
 * Lists sort options as checkable rows; each row shows the option's title, shows a check mark when
 * its isChecked is set, and reports taps to onClickListener by position. add inserts an option and
 * notifies only that index, so the other rows are not rebound.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.SortAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.OnRecyclerViewItemClickListener
import kotlinx.android.synthetic.main.sort_menu_item.view.sort_menu_item_title

class SortMenuAdapter(private val items: MutableList<SortAM>,
                      internal var onClickListener: OnRecyclerViewItemClickListener) : RecyclerView.Adapter<SortMenuAdapter.ViewHolder>() {

    /**
     * Adds item at index to the adapter
     */
    fun add(item: SortAM, index: Int) {
        items.add(index, item)
        notifyItemInserted(index)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sortAM = items[position]

        // The SortAM is stored as the view's tag, so code holding only the view can find its
        // option.
        holder.itemView.sort_menu_item_title.tag = sortAM
        holder.itemView.sort_menu_item_title.text = sortAM.sortTitle

        // Both the checked state and the check mark are set on every bind because a recycled view
        // keeps whatever the previous row left on it.
        holder.itemView.sort_menu_item_title.isChecked = items[position].isChecked
        if (items[position].isChecked) {
            holder.itemView.sort_menu_item_title.setCheckMarkDrawable(R.drawable.ic_circle_checked_color_nav_icon_select_24dp)
        } else {
            holder.itemView.sort_menu_item_title.setCheckMarkDrawable(null)
        }

        // A tap flips only the view's checked state and check mark; the SortAM's isChecked is not
        // changed here, and onItemClick receives the position captured at bind time.
        holder.itemView.sort_menu_item_title.setOnClickListener {
            if (holder.itemView.sort_menu_item_title.isChecked) {
                holder.itemView.sort_menu_item_title.setCheckMarkDrawable(null)
                holder.itemView.sort_menu_item_title.isChecked = false
            } else {
                holder.itemView.sort_menu_item_title.setCheckMarkDrawable(R.drawable.ic_circle_checked_color_nav_icon_select_24dp)
                holder.itemView.sort_menu_item_title.isChecked = true
            }
            onClickListener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.sort_menu_item))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
