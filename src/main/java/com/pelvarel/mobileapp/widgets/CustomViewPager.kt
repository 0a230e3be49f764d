/*
 * A ViewPager whose swiping can be turned off with setPagingEnabled. While paging is disabled, it
 * neither intercepts nor handles touch events, so touch no longer changes pages.
 */
package com.pelvarel.mobileapp.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import timber.log.Timber

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var enabledFlag = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            if (enabledFlag) {
                super.onInterceptTouchEvent(event)
            } else false
        } catch (ex: IllegalArgumentException) {
            // If the base ViewPager throws IllegalArgumentException while intercepting, the
            // exception is logged and the touch is not intercepted.
            Timber.e(ex)
            false
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        performClick()
        return if (enabledFlag) {
            super.onTouchEvent(event)
        } else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabledFlag = enabled
    }
}
