/*
 * A vertical scroll view that can be switched off and that leaves mostly sideways drags to its
 * children. While it is enabled, it adds up how far a touch has moved on each axis since the last
 * down event. It lets the base class intercept only while the vertical total is at least the
 * horizontal one.
 */
package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView

class NestedScrollViewFL : NestedScrollView
{
    private var isScrollable = true

    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var xDistance: Float = 0f
    private var yDistance: Float = 0f

    constructor(context: Context) : super(context)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    {
        init(context)
    }

    private fun init(context: Context)
    {
        val configuration: ViewConfiguration = ViewConfiguration.get(context);
        configuration.getScaledEdgeSlop()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    {
        var isIntercepted = true

        // When scrolling is disabled, touches are never intercepted, so children always receive
        // them.
        if (!isScrollable)
        {
            isIntercepted = false
            return isIntercepted
        }

        when (ev.action)
        {
            MotionEvent.ACTION_DOWN ->
            {
                xDistance = 0.0F
                yDistance = 0.0F
                lastX = ev.x
                lastY = ev.y
                computeScroll();
            }

            MotionEvent.ACTION_MOVE ->
            {
                var curX = ev.x
                var curY = ev.y
                xDistance += Math.abs(curX - lastX)
                yDistance += Math.abs(curY - lastY)
                lastX = curX
                lastY = curY
                // For example, moves of (10, 2) and then (5, 1) give totals of 15 and 3, so the
                // gesture is left to the child. The totals only grow, so interception can still
                // start later if vertical travel catches up.
                if (xDistance > yDistance)
                {
                    isIntercepted = false
                }
            }
        }

        return isIntercepted && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean
    {
        var enable = false
        performClick()

        // While scrolling is disabled, a down event skips the base class and returns false, so
        // this view does not take the gesture.
        if (ev.action == MotionEvent.ACTION_DOWN)
        {
            enable = isScrollable && super.onTouchEvent(ev)
        }
        else
        {
            enable = super.onTouchEvent(ev)
        }
        return enable
    }

    override fun performClick():Boolean
    {
        return super.performClick()
    }

    public fun setScrollingEnabled(enabled: Boolean)
    {
        isScrollable = enabled
    }

}
