/*
 * A FrameLayout that fades its children out toward its bottom edge. The children are drawn into an
 * offscreen layer. A rectangle at the bottom of the content area is then painted with a
 * black-to-transparent gradient in DST_IN mode, which keeps the children's pixels where the
 * gradient is opaque and erases them where it is transparent. The rectangle and its shader are
 * rebuilt in dispatchDraw only when dirtyFlag is set, which happens after a change to the size,
 * the bottom padding or the fade size.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

class FadingBottomLayout : FrameLayout {
    private val fadeColors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
    private var gradientSize = 0
    private var defaultGradientSize = 0
    private var dirtyFlag = false
    private var gradientRect: Rect? = null
    private var gradientPaint: Paint? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // The default is converted from dp to pixels; a fade_size given in XML replaces it.
        val mDefaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultGradientSize.toFloat(), resources.displayMetrics).toInt()
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                    attrs, R.styleable.FadingBottomLayout, defStyle, 0)
            gradientSize = a.getDimensionPixelSize(R.styleable.FadingBottomLayout_fade_size, mDefaultSize)
            if (gradientSize > 0) {
                dirtyFlag = true
            }
            a.recycle()
        } else {
            gradientSize = mDefaultSize
        }
        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (gradientPaint != null) gradientPaint!!.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        gradientRect = Rect()
    }

    private fun initGradient() {
        val height = height - paddingTop - paddingBottom
        // The fade is capped at the content height. For example, a height of 100 with top and
        // bottom padding of 10 gives 80, so a fade size of 120 becomes 80, top becomes 10 and
        // bottom becomes 90.
        val gradientSize = Math.min(gradientSize, height)
        val left = paddingLeft
        val top = paddingTop + height - gradientSize
        val right = width - paddingRight
        val bottom = top + gradientSize
        if (gradientRect != null) gradientRect!![left, top, right] = bottom
        // The gradient runs vertically, from opaque black at the top of the rectangle to
        // transparent at its bottom.
        val shader = LinearGradient(left.toFloat(), top.toFloat(), left.toFloat(), bottom.toFloat(), fadeColors, null, Shader.TileMode.CLAMP)
        if (gradientPaint != null) gradientPaint!!.setShader(shader)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val width = width
        val height = height
        // When there is nothing visible to draw, the layer and the gradient are skipped.
        if (visibility == View.GONE || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        if (dirtyFlag) {
            dirtyFlag = false
            initGradient()
        }
        // Because of the layer, the DST_IN rectangle affects only the children drawn into it, not
        // whatever is already on the canvas behind this layout.
        val saved = canvas.saveLayer(
                0f, 0f,
                width.toFloat(),
                height.toFloat(),
                null
                                    )
        super.dispatchDraw(canvas)
        if (gradientSize > 0 && gradientRect != null && gradientPaint != null) {
            canvas.drawRect(gradientRect!!, gradientPaint!!)
        }
        canvas.restoreToCount(saved)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new height moves the rectangle, so it is rebuilt on the next draw.
        if (h != oldh) {
            dirtyFlag = true
        }
    }

    fun setFadeSize(fadingSize: Int) {
        if (gradientSize != fadingSize) {
            gradientSize = fadingSize
            dirtyFlag = true
        }
        if (dirtyFlag) {
            invalidate()
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // A change in bottom padding moves the faded rectangle, so it is rebuilt on the next draw.
        if (paddingBottom != bottom) {
            dirtyFlag = true
        }
        super.setPadding(left, top, right, bottom)
    }
}
