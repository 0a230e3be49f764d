/*
 * Draws a number onto a marker drawable and animates a Google Maps marker between 70% and 100% of
 * that drawable's size. Each animation frame calls getScaledBitmap. That call uses
 * writeTextOnDrawable to decode a fresh mutable copy of the drawable and paint the centred label,
 * then scales the whole bitmap, so the text and the pin shrink together. When the drawing step
 * gives null, the scaling step passes that null on.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

object MapMarkerUtils {

    private const val INITIAL_MAP_MARKER_SCALE = 0.7f
    private const val FINAL_MAP_MARKER_SCALE = 1.0f
    /**
     * Font size in the unit getPixelsFromDPs takes; writeTextOnDrawable halves it when the label
     * is too wide.
     */
    private const val MAP_MARKER_TEXT_SIZE = 20
    private const val ANIMATION_DURATION = 500 //in ms

    /**
     * Returns null only when decoding or copying the resource throws NullPointerException, as when
     * decodeResource yields null; the getScaledBitmap overloads then return null instead of
     * scaling.
     */
    private fun writeTextOnDrawable(context: Context, drawableResId: Int, text: String, textSize: Int): Bitmap? {
        val bitmap: Bitmap
        try {
            // Canvas can only draw on a mutable bitmap, so the decoded resource is copied as a
            // mutable ARGB_8888 bitmap.
            bitmap = BitmapFactory.decodeResource(context.resources, drawableResId).copy(Bitmap.Config.ARGB_8888, true)
        } catch (e: NullPointerException) {
            Timber.e("Context is null")
            return null
        }

        val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.store_color_text_marker)
        paint.typeface = typeface
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = UnitConversionUtil.getPixelsFromDPs(context, textSize.toFloat())

        val textRect = Rect()
        paint.getTextBounds(text, 0, text.length, textRect)

        val canvas = Canvas(bitmap)

        // A label within 4 px of the bitmap width is drawn at half size with integer division, so
        // 20 becomes 10.
        if(textRect.width() >= canvas.width - 4) {
            paint.textSize = UnitConversionUtil.getPixelsFromDPs(context, (textSize / 2).toFloat())
        }

        // With Align.CENTER, x is the text's midpoint, so the label is centred 2 px left of the
        // bitmap's middle.
        val xPos = (canvas.width / 2) - 2
        // Centres the text on the middle of a 45-unit band from the top, not on the whole bitmap.
        // Ascent is negative, so with ascent -30 and descent 8 the baseline sits 11 px below that
        // middle.
        val yPos = (UnitConversionUtil.getPixelsFromDPs(context, 45.0f) / 2 - (paint.descent() + paint.ascent()) / 2).toInt()
        canvas.drawText(text, xPos.toFloat(), yPos.toFloat(), paint)

        return bitmap
    }

    /**
     * Zoomed in animates from 1.0 down to 0.7; otherwise from 0.7 up to 1.0, both over 500 ms.
     */
    fun animateMarker(context: Context, drawableResId: Int, marker: Marker, markerNumber: Int, isZoomedIn: Boolean) {
        when (isZoomedIn) {
            true -> animateMarker(context, drawableResId, marker, markerNumber, FINAL_MAP_MARKER_SCALE, INITIAL_MAP_MARKER_SCALE, ANIMATION_DURATION, MAP_MARKER_TEXT_SIZE)
            false -> animateMarker(context, drawableResId, marker, markerNumber, INITIAL_MAP_MARKER_SCALE, FINAL_MAP_MARKER_SCALE, ANIMATION_DURATION, MAP_MARKER_TEXT_SIZE)
        }
    }

    private fun animateMarker(context: Context, drawableResId: Int, marker: Marker, markerNumber: Int, scaleStart: Float, scaleEnd: Float, duration: Int, fontSize: Int) {
        val markerText = markerNumber.toString()
        val valueAnimator = ValueAnimator.ofFloat(scaleStart, scaleEnd)
        valueAnimator.duration = duration.toLong()
        // OvershootInterpolator carries the scale past scaleEnd before it settles, so some frames
        // go briefly above 1.0 or below 0.7.
        valueAnimator.interpolator = OvershootInterpolator()
        valueAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            try {
                val icon = BitmapDescriptorFactory.fromBitmap(getScaledBitmap(context, drawableResId, markerText, fontSize, scale))
                marker.setIcon(icon)
            } catch (e: IllegalArgumentException) {
                // Cancelling on an IllegalArgumentException from building or setting the icon
                // stops every later frame from trying again.
                animation.cancel()
            }
        }
        valueAnimator.start()
    }

    fun getScaledBitmap(context: Context, drawableResId: Int, markerText: String, fontsize: Int, scale: Float): Bitmap? {

        val markerBitmap = writeTextOnDrawable(context, drawableResId, markerText,fontsize)
        // Filtering is off, so scaling is nearest-neighbour, and sizes truncate: 100x120 at 0.7
        // gives 70x84.
        return markerBitmap?.let { Bitmap.createScaledBitmap(it, (it.width * scale).toInt(), (it.height * scale).toInt(), false) }
    }

    fun getScaledBitmap(context: Context, markerText: String, scale: Float): Bitmap? {

        // Uses the search marker drawable and the default text size.
        val markerBitmap = writeTextOnDrawable(context, R.drawable.map_marker_search, markerText,MAP_MARKER_TEXT_SIZE)
        return markerBitmap?.let { Bitmap.createScaledBitmap(it, (it.width * scale).toInt(), (it.height * scale).toInt(), false) }
    }

    fun getScaledBitmap(context: Context, drawableResId: Int, markerText: String, scale: Float): Bitmap? {

        // Same as the first overload, but with the default text size.
        val markerBitmap = writeTextOnDrawable(context, drawableResId, markerText,MAP_MARKER_TEXT_SIZE)
        return markerBitmap?.let { Bitmap.createScaledBitmap(it, (it.width * scale).toInt(), (it.height * scale).toInt(), false) }
    }
}
