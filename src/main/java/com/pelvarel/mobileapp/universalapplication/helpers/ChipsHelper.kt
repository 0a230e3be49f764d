/*
 * Builds a removable filter chip for a breadcrumb row. The chip shows one filter value, uses the
 * filter pill colors, stroke and rounded corners, and reports the removal through a
 * FilterUpdateListener when its close icon is tapped. The Context extension passes its receiver as
 * the context to the plain function.
 */
package com.pelvarel.mobileapp.universalapplication.helpers

import android.content.Context
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.sortfilter.listeners.FilterUpdateListener
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel

    fun buildBreadCrumbFilterChip(
        context: Context,
        value: String,
        removeQuery: String,
        listener: FilterUpdateListener
    ) =
        Chip(context, null).apply {
            text = value
            setTextColor(ContextCompat.getColor(context, R.color.filter_results_text))
            // The close icon must stay visible, or the close-click listener below can never fire.
            isCloseIconVisible = true
            setChipBackgroundColorResource(R.color.filter_pills_background)
            closeIcon =
                ContextCompat.getDrawable(context, R.drawable.ic_filter_pill_delete_color_accent_16dp)
            setCloseIconTintResource(R.color.filter_delete)
            setChipStrokeWidthResource(R.dimen.filter_pills_width)
            setChipStrokeColorResource(R.color.filter_results_background)
            shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(
                UnitConversionUtil.getPixelsFromDPs(
                    context,
                    context.resources.getDimension(R.dimen.filter_pills_corner_radius)
                )
            )

            // Passes the chip and the removeQuery it was built with to the listener. The chip does
            // not remove itself, so any removal is left to the listener.
            setOnCloseIconClickListener {
                listener.OnChipClosed(this, removeQuery)
            }
        }

/**
 * The receiver form of buildBreadCrumbFilterChip.
 */
@JvmName("buildBreadCrumbFilterChipIn")
fun Context.buildBreadCrumbFilterChip(value: String, removeQuery: String, listener: FilterUpdateListener) =
    buildBreadCrumbFilterChip(this, value, removeQuery, listener)
