package com.pelvarel.mobileapp.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

/**
 * Utility class containing methods to interact with various views.
 */
object ViewUtil {

    /**
     * Support method to change the color of the Tab titles of the TabLayout TabLayout.
     *
     * @param mTabLayout The TabLayout widget.
     * @param color      Color value (hex value).
     * @param tabCount   The index of the tab to change.
     */
    fun changeTabsColor(mTabLayout: ViewGroup, color: Int, tabCount: Int) {
        // This relies on the TabLayout's first child being the strip that holds one ViewGroup per
        // tab; the casts throw if the layout is different, and tabCount must be a valid tab index.
        val firstViewGroup = mTabLayout.getChildAt(0) as ViewGroup
        val secondViewGroup = firstViewGroup.getChildAt(tabCount) as ViewGroup
        for (j in 0 until secondViewGroup.childCount) {
            val tabViewChild = secondViewGroup.getChildAt(j)
            if (tabViewChild is TextView) {
                tabViewChild.setTextColor(color)
            }
        }
    }

    /**
     * Support method to change the font of the Tab titles of the TabLayout TabLayout.
     *
     * @param mTabLayout The TabLayout widget.
     * @param fontFamily The font to be used
     */
    fun changeTabsFont(mTabLayout: TabLayout, fontFamily: String) {
        val firstViewGroup = mTabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until firstViewGroup.childCount) {
            val secondViewGroup = firstViewGroup.getChildAt(i) as ViewGroup
            for (j in 0 until secondViewGroup.childCount) {
                val tabViewChild = secondViewGroup.getChildAt(j)
                if (tabViewChild is TextView) {
                    // Typeface.create is called again for every TextView, so each label gets its
                    // own typeface from the same family name.
                    tabViewChild.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * Support method to change the font of the Tab titles of one tab of the specified TabLayout TabLayout.
     *
     * @param mTabLayout The TabLayout widget.
     * @param fontFamily The font to be used
     * @param tabCount   The index of the tab to change.
     */
    fun changeTabsFonts(mTabLayout: ViewGroup, fontFamily: String, tabCount: Int) {
        val firstViewGroup = mTabLayout.getChildAt(0) as ViewGroup
        val secondViewGroup = firstViewGroup.getChildAt(tabCount) as ViewGroup
        for (j in 0 until secondViewGroup.childCount) {
            val tabViewChild = secondViewGroup.getChildAt(j)
            if (tabViewChild is TextView) {
                tabViewChild.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL))
            }
        }
    }

    /**
     * Collapse the View (slide up from the top).
     *
     * @param v the View to be collapsed.
     */
    fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Height falls linearly from the measured height to 0; at interpolatedTime 0.25 a
                // 200px view is 200 - 50 = 150px. The view is left at height 0 and stays visible.
                v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the framework the animation changes the view's bounds, so the
            // parent lays out again on each frame.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is the height in dp as milliseconds, so the view shrinks at about 1dp/ms; a
        // 300px view at density 2.0 gives 150dp and a 150ms animation. A view that has not been
        // measured has height 0, so the animation runs for 0ms.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Expand the View (slide down from the bottom).
     *
     * @param v the View to be expanded.
     */
    fun expand(v: View) {
        // The raw LayoutParams constants are passed as measure specs here, not built with
        // MeasureSpec.makeMeasureSpec, so targetHeight comes from whatever those values decode to.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight

        // Height is set to 0 before the animation starts, so the view does not show at full size
        // on the frame before the first transformation.
        v.layoutParams.height = 0
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height goes back to WRAP_CONTENT instead of the fixed
                // pixel value, so the view can still resize when its content changes later.
                v.layoutParams.height = if (interpolatedTime >= 1) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms
        a.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Simple method for fading in.
     *
     * @param viewToFadeIn The View that is going to fade in.
     */
    fun fadeInAnimation(viewToFadeIn: View) {
        val animator = ObjectAnimator.ofFloat(viewToFadeIn, "alpha", 0f, 1f)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            // Visibility and alpha are set when the animation starts, not before, so a view that
            // is GONE only appears once the fade begins, at alpha 0.
            override fun onAnimationStart(animation: Animator) {
                viewToFadeIn.visibility = View.VISIBLE
                viewToFadeIn.alpha = 0.0f
            }
        })
        animator.start()
    }

    /**
     * Hides Floating Action Button.
     *
     * @param fab Floating Action Button
     */
    fun hideFloatingActionButton(fab: FloatingActionButton) {
        val params = fab.layoutParams as CoordinatorLayout.LayoutParams
        // Auto-hide is turned off before hiding, so the behavior does not show the FAB again while
        // the view scrolls. If the layout params are not CoordinatorLayout params, the cast
        // throws.
        val behavior = params.behavior as FloatingActionButton.Behavior?
        behavior?.isAutoHideEnabled = false
        fab.hide()
    }

    /**
     * Scroll to top of NestedScrollView.
     *
     * @param view NestedScrollView
     */
    fun scrollToTop(view: NestedScrollView?) {
        if (view != null) {
            view.post {
                // fling(0) stops any fling that is still running, so smoothScrollTo is not
                // overridden by leftover momentum. Posting waits until the view has been laid out.
                view.fling(0)
                view.smoothScrollTo(0, 0)
            }
        }
    }

    /**
     * Set alpha (transparency) for the Toolbar title.
     *
     * @param toolbar Toolbar
     * @param alpha   transparency, for example 0 to 1
     */
    fun setAlphaToolbarTitle(toolbar: Toolbar?, alpha: Int) {
        try {
            val v = toolbar?.getChildAt(0)
            // The Int is turned straight into a float, so only 0 and 1 give usable alpha values;
            // anything above 1 is clamped to fully opaque.
            v?.alpha = alpha.toFloat()
        } catch (e: NullPointerException) {
            Timber.e("no child at index 0: %s", e.message)
        }
    }

    /**
     * Sets the value of the progress bar.
     *
     * @param bar      progress bar
     * @param progress value
     */
    fun setProgress(bar: ProgressBar?, progress: Int) {
        // Values are multiplied by 100 so progress and max share the same scale as setProgressMax;
        // progress 3 with max 10 is stored as 300 of 1000.
        bar?.progress = progress * 100
    }

    /**
     * Animates the progress bar by resetting it and animating to the progress value.
     *
     * @param bar      progress bar
     * @param progress value
     */
    fun setProgressAnimate(bar: ProgressBar?, progress: Int) {
        if (bar != null) {
            // The animation always starts again from 0, not from the bar's current progress.
            val progressAnimator = ObjectAnimator.ofInt(bar, "progress", 0, progress * 100)
            progressAnimator.duration = 750
            progressAnimator.interpolator = DecelerateInterpolator()
            progressAnimator.start()
        }
    }

    /**
     * Sets the maximum value on the progress bar.
     *
     * @param bar progress bar
     * @param max maximum value
     */
    fun setProgressMax(bar: ProgressBar?, max: Int) {
        bar?.max = max * 100
    }

    /**
     * Shows Floating Action Button.
     *
     * @param fab Floating Action Button
     */
    fun showFloatingActionButton(fab: FloatingActionButton?) {
        fab?.show()
        val params = fab?.layoutParams as CoordinatorLayout.LayoutParams?
        val behavior = params?.behavior as FloatingActionButton.Behavior?
        behavior?.isAutoHideEnabled = true
    }

    /**
     * Selects the index on the Spinner.
     *
     * @param spinner The Spinner being checked.
     * @param selectedIndex The index of the item being selected.
     */
    fun spinnerSetSelectionChecked(spinner: AppCompatSpinner?, selectedIndex: Int) {
        // An empty adapter, or an index equal to or above the item count, is logged and ignored
        // instead of being passed to setSelection.
        if (spinner != null && spinner.adapter != null && selectedIndex >= 0) {
            val spinnerCount = spinner.adapter.count
            // Set selection on spinner to the specified index
            if (spinnerCount > 0 && selectedIndex < spinnerCount) {
                spinner.setSelection(selectedIndex)
            } else {
                Timber.d("Size of the Adapter is less then zero or selectedIndex is larger then adapter size.")
            }
        } else {
            Timber.d("Spinner null or selection Index is negative.")
        }
    }

    /**
     * Starts fade animation on the View.
     *
     * @param view      The View which will have the alpha animation applied on.
     * @param duration  The duration of the animation, in milliseconds.
     * @param direction The direction to fade the view, FADE_OUT = 1, FADE_IN = 0.
     */
    fun startAlphaAnimation(view: View?, duration: Long, direction: Int) {
        if (view != null) {
            // Only direction 0 fades in; any other value, not just 1, fades out.
            val animation: AlphaAnimation = when (direction) {
                0 -> AlphaAnimation(0f, 1f)
                else -> AlphaAnimation(1f, 0f)
            }
            animation.duration = duration
            // fillAfter keeps the final alpha after the animation ends; without it the view would
            // jump back to full opacity.
            animation.fillAfter = true
            view.startAnimation(animation)
        }
    }
}
