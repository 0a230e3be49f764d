/*
 * Converts a nullable double to a float (null gives 0) and dp values to screen pixels from the
 * display metrics, with an optional cap.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context
import android.util.TypedValue

object UnitConversionUtil {

    fun convertToFloat(d: Double?): Float {
        return d?.toFloat() ?: 0.toFloat()
    }

    @JvmOverloads
    fun getPixelsFromDPs(context: Context, dp: Float, maxDp: Float = 0f): Float {
        val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources?.displayMetrics)

        // A maxDp of 0 or less turns the cap off.
        return if (maxDp > 0 && pixels > maxDp) {
            maxDp
        } else {
            pixels
        }
    }
}
