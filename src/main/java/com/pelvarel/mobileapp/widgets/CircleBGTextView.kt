package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CircleBGTextView : AppCompatTextView {

    private var strokeWidth = 0f
    internal var solidColor = 0
    internal var strokeColor = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun draw(canvas: Canvas) {
        val solidPaint = Paint()
        solidPaint.color = solidColor
        solidPaint.flags = Paint.ANTI_ALIAS_FLAG

        // Adding the stroke
        val strokePaint = Paint()
        strokePaint.color = strokeColor
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG

        // Create a square of width and height, which ever is greatest
        val viewHeight = height
        val viewWidth = width
        // The circle is sized to the larger side, e.g. a 40x30 view gives a 40px diameter and
        // radius 20.
        val height = if (viewHeight > viewWidth) viewHeight else viewWidth

        // half
        val radius = height / 2

        // Set the width & height respectively
        this.height = height
        // Width and height are forced to match before drawing, so the circle is not clipped on the
        // shorter side.
        this.width = height

        // Draw a circle of stroke color with radius
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), strokePaint)

        // Draw a circle of solid color with radius - stroke width
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius - strokeWidth, solidPaint)
        // Text is drawn last so it sits on top of both circles.
        super.draw(canvas)
    }

    fun setSolidColor(solidColor: Int) {
        this.solidColor = solidColor
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
    }

    /**
     * Takes dp and stores pixels, e.g. 2 dp at density 3.0 gives a 6px ring.
     */
    fun setStrokeWidth(dps: Int) {
        val scale = context.resources.displayMetrics.density
        strokeWidth = dps * scale
    }
}
