/*
 * Binds one grid cell per filter value, showing the brand image from the same index of the image
 * list, or the name text when the image fails to load. Tapping a cell toggles its value in
 * selectedValues and reports the whole list to the listener; the fragment then calls updateList
 * with the presenter's lists, which replaces values, selection and images and redraws. Selected
 * cells get the selected border drawable, others the plain one.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.filter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.universalapplication.R
import kotlinx.android.synthetic.main.recycler_view_item_button.view.*

class ReleaseCalendarFilterRecyclerViewAdapter(private val context: Context,
                                               private val listener: ReleaseCalendarFilterFragment.OnListFragmentInteractionListener)
    : RecyclerView.Adapter<ReleaseCalendarFilterRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Value bound last to this holder; the click listener reads it at click time, so a
         * recycled holder toggles the value it now shows.
         */
        var brandName: String? = null
    }

    // values and brandImages are matched by index, so brandImages needs at least as many entries
    // as values.
    private var values: List<String> = ArrayList()
    private val selectedValues = ArrayList<String>()
    private var brandImages: List<String> = ArrayList()

    private fun loadBrandImage(url: String, holder: ViewHolder) {
        Glide.with(context)
                .load(url)
                .listener(object: RequestListener<Drawable> {
                    // On failure the name text replaces the logo; INVISIBLE keeps the logo's space
                    // in the layout. Returning false in both callbacks leaves Glide's default
                    // handling of the target in place.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        holder.itemView.tv_brand_name.visibility = View.VISIBLE
                        holder.itemView.iv_brand_logo.visibility = View.INVISIBLE

                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        holder.itemView.tv_brand_name.visibility = View.INVISIBLE
                        holder.itemView.iv_brand_logo.visibility = View.VISIBLE

                        return false
                    }
                })
                .into(holder.itemView.iv_brand_logo)
    }

    // Toggles membership: with [A] selected, tapping A gives [] and tapping B gives [A, B]. The
    // same list then goes to the listener, which ends in updateList with the presenter's copy.
    private fun valueSelected(value: String) {
        if (selectedValues.contains(value)) {
            selectedValues.remove(value)
        } else {
            selectedValues.add(value)
        }

        // Notify the fragment that the selection has been changed
        listener.onSelectedValuesChanged(selectedValues)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = values.size

    internal fun updateList(filterValues: List<String>, selectedValues: List<String>, images: List<String>) {
        values = filterValues
        // Cleared before refilling; the presenter passes its own list, not this one, so the clear
        // does not empty the source.
        this.selectedValues.clear()
        this.selectedValues.addAll(selectedValues)
        brandImages = images

        notifyDataSetChanged()
    }

    // Inflate the view for the row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.recycler_view_item_button))
    }

    // Bind the item to the view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = values[position]
        val image = brandImages[position]

        holder.brandName = value

        holder.itemView.tv_brand_name.text = value
        holder.itemView.iv_brand_logo.contentDescription = value

        loadBrandImage(image, holder)

        // Selection is matched by string, so duplicate values in the list share one selected
        // state.
        if (selectedValues.contains(value)) {
            holder.itemView.cl_brand_filter.background = AppCompatResources.getDrawable(context, R.drawable.button_squared_border_selected)
        } else {
            holder.itemView.cl_brand_filter.background = AppCompatResources.getDrawable(context, R.drawable.button_squared_border)
        }

        holder.itemView.cl_brand_filter.setOnClickListener {
            val name = holder.brandName

            if (name != null) {
                valueSelected(name)
            }
        }
    }
}
