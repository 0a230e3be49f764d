/*
 * Lists product age buckets as buttons whose look comes from each bucket's own isAgeBucketSelected
 * flag. Clicking a button toggles that bucket and clears the flag on every other bucket, so at
 * most one bucket is selected. The click then rebinds all rows and reports the clicked bucket to
 * the listener, along with whether it ended up selected. The selection state therefore lives in
 * the shared list models, not in the adapter. A change made to those models elsewhere shows up on
 * the next bind.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductAgeBucket
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnProductAgeRVListener

/**
 * Adapter that populates the list of product age buckets
 */
class ProductAgeRVAdapter(
    val context: Context,
    var productAgeList: List<ProductAgeBucket?>?,
    val onProductTypeSizeRVListener: OnProductAgeRVListener
) : RecyclerView.Adapter<ProductAgeRVAdapter.ViewHolder>() {

    /**
     * Inner class with references to the view for the list_item_product_age
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
        /**
         * Each holder registers itself as the click listener once, when its view is created, not
         * on every bind.
         */
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(context: Context, productAgeBucket: ProductAgeBucket) {

            // Text is set only when the value has non-blank content.
            if (productAgeBucket.value.isNotNullOrBlank()) {
                itemView.findViewById<AppCompatButton?>(R.id.btn_pdp_age_value)?.text =
                    productAgeBucket.value
            }

            // The style is driven by the model flag, so it is rebuilt correctly whenever a
            // recycled view is bound to another bucket.
            if (productAgeBucket.isAgeBucketSelected) {
                itemView.findViewById<AppCompatButton?>(R.id.btn_pdp_age_value)
                    ?.setBackgroundResource(R.drawable.button_aux_rounded)
                itemView.findViewById<AppCompatButton?>(R.id.btn_pdp_age_value)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_primary_aux
                        )
                    )
            } else {
                itemView.findViewById<AppCompatButton?>(R.id.btn_pdp_age_value)
                    ?.setBackgroundResource(R.drawable.button_rounded)
                itemView.findViewById<AppCompatButton?>(R.id.btn_pdp_age_value)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_color_accent
                        )
                    )
            }
        }

        /**
         * Toggles the clicked age bucket, deselects all others and notifies the listener
         * with the clicked bucket and whether it is now selected.
         */
        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION (-1) when the holder is not tied to an item, and the
            // check below ignores such clicks.
            val clickedPos = adapterPosition
            var bucketSelected = false

            if (clickedPos >= 0) {
                productAgeList?.let {

                    // Every entry is visited so that all buckets other than the clicked one end up
                    // deselected. For example, with bucket 1 of three selected, clicking 1 clears
                    // all three and reports false, while clicking 2 selects only bucket 2 and
                    // reports true. Entries are expected to be non-null here, because a null entry
                    // throws a NullPointerException.
                    for (i in (0..it.size - 1)) {
                        if (clickedPos == i) {
                            if (it.get(i)!!.isAgeBucketSelected) {
                                it.get(i)!!.isAgeBucketSelected = false
                            } else {
                                it.get(i)!!.isAgeBucketSelected = true
                                bucketSelected = true
                            }
                        } else {
                            it.get(i)!!.isAgeBucketSelected = false
                        }
                    }
                    // All rows are rebound so that both the newly selected button and the
                    // previously selected one are restyled.
                    notifyDataSetChanged()
                    // The listener is called even when the click deselected the bucket, and it
                    // then gets false.
                    onProductTypeSizeRVListener.onProductAgeBucketSelected(
                        it.get(clickedPos)!!,
                        bucketSelected
                    )
                }
            }
        }
    }

    /**
     * Inflates the list_item_product_age view without attaching it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_product_age, false))
    }

    /**
     * Get the number of items to display in the recycler list using the product age list.
     */
    override fun getItemCount() = productAgeList?.size ?: 0

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or a null entry skips binding, so the view keeps whatever it last showed.
        productAgeList?.let {
            val holderItem = it[position]
            holderItem?.let { holder.bind(context, it) }
        }
    }
}
