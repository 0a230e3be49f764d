/*
 * Supplies the two pages of the learn-more pager: position 0 is an options page and every other
 * position is a tips page. The view type, holder class and tab title are all picked from the
 * position in the same way. Binding shows or hides the store-pickup and ship-to-me sections
 * according to two flags held in the adapter, which start true.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.learnmore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutUpcomingLearnMoreOptionsBinding
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutUpcomingLearnMoreTipsBinding

class ProductUpcomingPDPLearnMoreAdapter(
    private val context: Context,
    private val layouts: IntArray
) : RecyclerView.Adapter<ProductUpcomingPDPLearnMoreAdapter.ViewHolder>() {

    companion object {
        private const val OPTIONS = 0
        private const val TIPS = 1
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * With both flags true, both option groups and the combined tips group are visible, and the
     * layout's own suggestion text stays.
     */
    private var isStorePickup = true
    private var isShipToMe = true

    /**
     * The page count is the number of entries in layouts; the fragment passes two, giving
     * positions 0 and 1.
     */
    override fun getItemCount() = layouts.size

    fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.tab_title_options)
            else -> context.getString(R.string.tab_title_tips)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is OptionsViewHolder -> {
                with(holder.binding) {
                    // Store Pickup
                    groupStorePickup.visibility =
                        if (isStorePickup) View.VISIBLE else View.GONE

                    // Ship To Me
                    groupShipToMe.visibility =
                        if (isShipToMe) View.VISIBLE else View.GONE

                    // Suggestion
                    if (!isStorePickup || !isShipToMe) {
                        tvLearnMoreOptionsSuggestion.text =
                            context.getString(R.string.native_shopping_upcoming_pdp_learn_more_options_for_chance_to_win)
                        clLearnMoreOptionsTipNoMatter.visibility = View.GONE
                    }

                }
            }
            is TipsViewHolder -> {
                with(holder.binding) {
                    // Store Pickup and Ship To Me
                    groupStorePickupAndShip.visibility =
                        if (isStorePickup && isShipToMe) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This depends on getItemViewType: type 0 builds an options holder, and any other type
        // builds a tips holder.
        return if (viewType == OPTIONS) {
            OptionsViewHolder(LayoutUpcomingLearnMoreOptionsBinding.inflate(inflater, parent, false))
        } else {
            TipsViewHolder(LayoutUpcomingLearnMoreTipsBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> OPTIONS
            else -> TIPS
        }
    }

    /**
     * The open base type lets onCreateViewHolder return either holder, and onBindViewHolder tells
     * them apart with a type check.
     */
    open inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    inner class OptionsViewHolder(val binding: LayoutUpcomingLearnMoreOptionsBinding) :
        ViewHolder(binding.root)

    inner class TipsViewHolder(val binding: LayoutUpcomingLearnMoreTipsBinding) :
        ViewHolder(binding.root)
}
