/*
 * Shows each promotion's title as one clickable text row in a RecyclerView. setPromoListItem swaps
 * in a new list and redraws all rows, onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands the row's title to PromoViewHolder.bind, which sets the text and the
 * click handler. Clicks go to the listener with no row position.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.promotions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvarel.mobileapp.universalapplication.databinding.AppcompatTextViewPromoBinding
import com.pelvarel.mobileapp.webservice.models.PromoOffersWS

class PromoAdapter(private var promoList: List<PromoOffersWS>,
                    private val promoClickListener: PromoAdapterListener,
                    context: Context
) : RecyclerView.Adapter<PromoAdapter.PromoViewHolder>() {

    override fun getItemCount() = promoList.size
    private val inflater = LayoutInflater.from(context)
    /**
     * Stores the given list itself and rebinds every visible row, so item count and positions
     * follow the new list at once.
     */
    fun setPromoListItem(list: List<PromoOffersWS>) {
        promoList = list
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PromoViewHolder, i: Int) {
        // A promotion with a null title is not bound, so its row keeps whatever text and listener
        // the holder last had.
        promoList[i].promoTitle?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PromoViewHolder {
        val binding: AppcompatTextViewPromoBinding =
            AppcompatTextViewPromoBinding.inflate(inflater, parent, false)
        return PromoViewHolder(binding)
    }

    //Main view holder for title text view
    inner class PromoViewHolder(val binding: AppcompatTextViewPromoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(promotion: String) {
            binding.appCompatTextViewPromo.text = promotion
            binding.appCompatTextViewPromo.setOnClickListener{
                // Every row reports the same parameterless event, so the listener cannot tell
                // which promotion was tapped.
                promoClickListener.onPromoClicked()
            }

        }
    }

    //interface to inform click
    interface PromoAdapterListener {
        fun onPromoClicked()
    }
}
