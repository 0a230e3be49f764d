package com.pelvarel.mobileapp.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ScrollView

/**
 * A [ScrollView] which listens to the resizing of the visible window area
 * (for example when the keyboard is shown) and adjusts its bottom padding
 * so that the focused child can be scrolled into view
 *
 * Fundamental issues at SO:
 * [One](https://stackoverflow.com/questions/17977822/kitkat-immersive-mode-navbar-and-statusbar-return),
 * [Two](https://stackoverflow.com/questions/29164667/full-screen-mode-for-android-4-4-disables-input-method-when-shown)
 */
class ResizeScrollViewInAdjustPan : ScrollView {

    /**
     * A delegate that is notified when size changed
     */
    interface SizeNotifierRelativeLayoutDelegate {

        /**
         * Fires when keyboard is either shown or hidden
         *
         * @param keyboardHeight current keyboard height
         */
        fun onSizeChanged(keyboardHeight: Int)
    }

    private var delegate: SizeNotifierRelativeLayoutDelegate? = null

    private val rect = Rect()

    private var window: Window? = null

    /**
     * Gives access to the underlying [Window], which is used to compute
     * the status bar height
     *
     * @param window the current activity's [Window]
     */
    fun setWindow(window: Window) {
        this.window = window
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // `rootView` hence does go under the navigation bar not fit for screen
        // calculation in terms of pooling out the height
        val rootView = rootView
        // The inset term drops the stable bottom inset but adds back the status bar height, e.g.
        // root 2000, inset 120, status bar 60 gives 1940.
        val usableViewHeight = rootView.height - (getViewInset(rootView) - getStatusBarHeight())

        // Visible part of the window, which shrinks while the keyboard is shown
        getWindowVisibleDisplayFrame(rect)

        // Get [rect] angle height
        val rectHeight = rect.bottom - rect.top

        // The difference between the usable height and the visible height
        // is what the keyboard currently covers
        val keyboardHeight = usableViewHeight - rectHeight

        // Adjust the padding and scroll to the focused child
        adjustPadding(rectHeight)
        scrollToChild()

        // If there is a delegate bound then notify it about new size
        delegate?.onSizeChanged(keyboardHeight)
    }

    fun setDelegate(delegate: SizeNotifierRelativeLayoutDelegate) {
        this.delegate = delegate
    }

    /**
     * Depth-first search returning the focused leaf's top relative to vg, summing each nested
     * group's top on the way up, e.g. group top 40 plus leaf top 25 gives 65.
     */
    private fun getFocusedChildTop(vg: ViewGroup): Int {
        if (vg.childCount > 0) {
            for (i in 0 until vg.childCount) {

                var focusedChild = vg.getChildAt(i)

                if (focusedChild is ViewGroup) {
                    val childTop = getFocusedChildTop(focusedChild)
                    if (childTop != NOT_FOUND) {
                        return focusedChild.top + childTop
                    }
                } else if (focusedChild.isFocused) {
                    // A focused view that is itself a ViewGroup is searched into rather than
                    // matched here.
                    return focusedChild.top
                }
            }
        }

        return NOT_FOUND
    }

    private fun getViewInset(view: View): Int {
        // Reads the stable bottom inset from the hidden attach info through reflection
        return try {
            // Any failure of the reflective lookup, including a missing field, falls through to
            // the catch and yields 0.
            val mAttachInfoField = View::class.java.getDeclaredField("mAttachInfo")
            mAttachInfoField?.run {
                isAccessible = true
                mAttachInfoField.get(view)?.let { attachInfo ->
                    val mStableInsetsField = attachInfo.javaClass.getDeclaredField("mStableInsets")
                    mStableInsetsField?.run {
                        isAccessible = true
                        (get(attachInfo) as Rect).bottom
                    } ?: 0
                }
            } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    private fun scrollToChild() {
        val focused = focusedChild

        // A focused direct child that is not a ViewGroup is never scrolled to.
        if (focused != null && focused is ViewGroup) {
            var focusedChildTop = getFocusedChildTop(focused)
            if (focusedChildTop != NOT_FOUND) {
                smoothScrollTo(0, focusedChildTop)
            }
        }
    }

    private fun getStatusBarHeight(): Int {
        window?.run {
            val systemInsets = Rect()
            decorView.getWindowVisibleDisplayFrame(systemInsets)

            val top = systemInsets.top
            val content = findViewById<View>(android.R.id.content)

            // Distance from the visible frame's top to the content view's top; 0 when no window
            // was set.
            return content.top - top
        }

        return 0
    }

    private fun adjustPadding(rectHeight: Int) {
        // Adjust bottom padding so the part hidden below the visible frame
        // can still be scrolled to
        val locationOnScreen = IntArray(2)
        getLocationOnScreen(locationOnScreen)
        // Screen y of the view's top plus its height gives its bottom edge, shifted by the status
        // bar height, e.g. 300 + 60 + 1500 = 1860.
        val bottom = locationOnScreen[1] + getStatusBarHeight() + height

        var padding = 0
        // Padding is never negative; when the view already ends above the visible frame it stays
        // zero.
        if (bottom > rectHeight) padding = bottom - rectHeight

        // Only the bottom padding is kept; any left, top or right padding set on this view is
        // replaced with zero on every layout pass.
        setPadding(0, 0, 0, padding)

        // Requesting layout from inside onLayout schedules another pass, which recomputes the
        // padding; once the padding stops changing the values settle.
        requestLayout()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {

        // Child tops inside a parent are not negative in normal layouts, so -1 marks "no focused
        // child".
        private val NOT_FOUND = -1

    }

}
