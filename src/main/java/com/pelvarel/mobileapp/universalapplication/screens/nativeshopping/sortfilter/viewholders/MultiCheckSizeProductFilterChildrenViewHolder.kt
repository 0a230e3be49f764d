/*
 * Builds the size options of a size filter as a wrapping grid of square tiles inside a
 * FlexboxLayout. createSizeChildLayout clears the box and adds one tile per size model. A tap on a
 * tile passes that size model to the listener given at construction.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.viewholders

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.adaptermodels.ProductFilterChildrenAM
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.OnSizeFilterChildSelectedListener
import com.pelvarel.mobileapp.widgets.SquareLinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class MultiCheckSizeProductFilterChildrenViewHolder(
    private val mContext: Context,
    itemView: View,
    private val mSizeFilterChildSelectedListener: OnSizeFilterChildSelectedListener
) :
    ChildViewHolder(itemView) {

    fun createSizeChildLayout(sizeFilterList: List<ProductFilterChildrenAM>) {
        // Clearing first keeps a rebound holder from stacking old tiles under the new ones; an
        // empty list leaves the box empty.
        itemView.findViewById<FlexboxLayout>(R.id.flex_box_layout_parent).removeAllViews()
        for (sizeFilter in sizeFilterList) {
            val linearLayout = SquareLinearLayout(mContext)
            val sizeTextView = AppCompatTextView(mContext)
            // Each label is 58 dp wide and high, converted to pixels for this context, and is
            // wrapped in a SquareLinearLayout.
            sizeTextView.layoutParams = FlexboxLayout.LayoutParams(
                UnitConversionUtil.getPixelsFromDPs(mContext, 58f).toInt(),
                UnitConversionUtil.getPixelsFromDPs(mContext, 58f).toInt()
            )
            sizeTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            sizeTextView.gravity = Gravity.CENTER
            sizeTextView.isClickable = true
            sizeTextView.text = sizeFilter.name
            sizeTextView.setTextColor(ContextCompat.getColor(mContext, R.color.icon_fill_primary_dark))
            // The lambda captures this iteration's sizeFilter, so each tile reports its own model.
            sizeTextView.setOnClickListener {
                mSizeFilterChildSelectedListener.sizeFilterChildSelectedListener(sizeFilter)
            }
            linearLayout.addView(sizeTextView)
            itemView.findViewById<FlexboxLayout>(R.id.flex_box_layout_parent).addView(linearLayout)
        }
    }
}
