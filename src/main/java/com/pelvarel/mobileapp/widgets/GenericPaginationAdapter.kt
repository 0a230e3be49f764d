package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.widgets.databinding.LoaderItemLayoutBinding

/**
 * Recycle view adapter. Shows progress bar at the bottom while loading more items.
 *
 * **/
public abstract class GenericPaginationAdapter<T>(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first setItems call with a non-null list; until then the adapter
     * reports zero rows.
     */
    var listItems: MutableList<T>? = null
    private var showLoader = false

    var inflater: LayoutInflater
    var context: Context

    class ViewHolder( val binding: LoaderItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        this.context = context
        inflater = LayoutInflater.from(context)
    }

    fun clearItems() {
        listItems?.let {
            if (it.size > 0)
                it.clear()
        }
    }

    fun getItems(): List<T>? {
        return listItems
    }

    fun ismShowLoader(): Boolean {
        return showLoader
    }

    override fun getItemCount(): Int {
        // One extra row after the data is reserved for the loader, so 5 items give a count of 6;
        // an empty or null list gives 0, with no loader row at all.
        return if (listItems == null || listItems!!.size == 0) 0 else listItems!!.size + 1
    }

    override fun getItemId(position: Int): Long {
        // The trailing loader row gets id -1; position 0 is excluded so a one-row adapter never
        // treats its only row as the loader.
        return if (position != 0 && position == itemCount - 1) -1 else getYourItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        // Must match getItemCount: only the last of size + 1 rows is the loader.
        return if (position != 0 && position == itemCount - 1) VIEW_TYPE_LOADER else VIEW_TYPE_ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Show loader if more items are getting added
        when (holder) {

            is ViewHolder -> {
                var binding = holder.binding
                // The loader row always exists when there are items; this flag only toggles its
                // visibility, so call notifyItemChanged on the last row after showLoading.
                if (showLoader) {
                    binding.clItemLoader.visibility = View.VISIBLE
                } else {
                    binding.clItemLoader.visibility = View.GONE
                }
            }
            else -> {
                // Subclasses receive the adapter position unchanged; data rows occupy 0 until size
                // - 1, so it indexes the list directly.
                bindYourViewHolder(holder, position)
            }
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ITEM -> {

                return getYourItemViewHolder(viewGroup)
            }
            VIEW_TYPE_LOADER -> {
                var binding =
                    LoaderItemLayoutBinding.inflate(inflater, viewGroup, false)

                return ViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid ViewType: $viewType")
        }
    }

    abstract fun getYourItemId(position: Int): Long

    abstract fun bindYourViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun getYourItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun showLoading(showLoadingProgress: Boolean) {
        this.showLoader = showLoadingProgress
    }

    fun setItems(items: List<T>?) {
        // When a list is already held, the new items are appended to it; the copy applies only
        // when nothing is held yet or items is null, and a null argument drops the list.
        if (items == null || this.listItems?.addAll(items) == null)
            // A mutable copy of the passed list is kept, so the caller's list is never changed.
            this.listItems = items?.toMutableList()
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_LOADER = 2
    }
}
