/*
 * Moves a floating action button along a quadratic curve between the AppBarLayout's bottom edge
 * and an anchor view as the app bar collapses or expands, and cross-fades two lists of views with
 * the scroll offset. onOffsetChanged drives it: every offset updates alphas, and crossing
 * offsetThreshold flips currentState and starts either a path animation or a show-then-animate
 * sequence. The shared pathValueAnimator calls onAnimationUpdate, which samples the path and
 * places the button each frame. isAnimating blocks further transitions until onHidden or the
 * expand animation's end clears it.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * positionView only supplies the horizontal center and on-screen check for maxEndPosition;
 * anchorView and alphaView can be swapped later through anchorView() and alphaView().
 */
class FABPathOffsetChangedListener(private val positionView: View,
                                   private var anchorView: View,
                                   private var alphaView: View?,
                                   private val toolbar: Toolbar,
                                   private val floatingActionButton: FloatingActionButton,
                                   private val offsetThreshold: Int,
                                   pathValueAnimator: ValueAnimator?) : AppBarLayout.OnOffsetChangedListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * BEGINNING means the button belongs on the app bar edge; END means it has travelled to the
     * anchor and been hidden.
     */
    enum class CurrentState { BEGINNING, END }

    /**
     * A null animator becomes a 0..1 float animator; onAnimationUpdate reads only
     * animatedFraction.
     */
    private val pathValueAnimator: ValueAnimator = pathValueAnimator ?: ValueAnimator.ofFloat(0.0f, 1.0f)
    /**
     * During expand, onShown hides the anchor, fades alphaView out and runs the path from
     * startingView to endingView, which onOffsetChanged set to anchorView and the AppBarLayout
     * before calling show.
     */
    private val floatingActionButtonVisibilityChangeListener = object : FloatingActionButton.OnVisibilityChangedListener() {
        override fun onHidden(button: FloatingActionButton?) {
            isAnimating = false
            super.onHidden(button)
        }

        override fun onShown(button: FloatingActionButton?) {
            super.onShown(button)

            anchorView.visibility = View.INVISIBLE
            alphaView?.animate()?.alpha(ALPHA_INVISIBLE)
            animatePath(startingView, endingView, object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {} // Required override

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {} // Required override

                // Re-measures maxEndPosition when the animation starts, from the current screen
                // positions of positionView and the toolbar.
                override fun onAnimationStart(animation: Animator) {
                    setPositionData()
                }

            })
        }
    }
    private var path: Path? = null
    private lateinit var startingView: View
    private lateinit var endingView: View
    /**
     * Receives the x,y from getPosTan; no tangent is requested.
     */
    private val positionTangent = FloatArray(2)
    private val initialAnchorPosition = IntArray(2)
    private val startingPosition = IntArray(2)
    private val endingPosition = IntArray(2)
    /**
     * Clamp target for the button: horizontally centered on positionView, top at the toolbar's
     * bottom. Stays (0,0) until setPositionData sees usable measurements.
     */
    private var maxEndPosition = IntArray(2)
    private var currentState = CurrentState.BEGINNING
    private lateinit var fadeOutViews: ArrayList<View>
    private lateinit var fadeInViews: ArrayList<View>
    private var toolBarHeight: Int = 0
    private var appBarHeight: Int = 0
    private var anchorWidth: Int = 0
    internal var isAnimating = false

    companion object {
        /**
         * Each fade group spans half of the collapsible distance.
         */
        private const val FADE_DISTANCE_PERCENTAGE: Float = 0.5f
        private const val ALPHA_VISIBLE = 1.0f
        private const val ALPHA_INVISIBLE = 0.00f
    }

    init {
        setPositionData()
    }

    /**
     * The path is built from current screen positions; the update listener and any given listener
     * are added to the shared animator on every call.
     */
    private fun animatePath(fromView: View, toView: View, animatorListener: Animator.AnimatorListener?) {
        path = getQuadBezierPath(fromView, toView)
        pathValueAnimator.addUpdateListener(this)
        if (animatorListener != null) {
            pathValueAnimator.addListener(animatorListener)
        }
        pathValueAnimator.start()
    }

    /**
     * Turns a view's top-left screen location, in place, into the button's top-left. App bar at
     * (0,0), 1080x600, button 168 square, right margin 48: x = 1080 - 216 = 864, y = 600 - 84 =
     * 516. Any other view centers the button: view at (100,200), 200x100 gives (116,166).
     */
    private fun correctPositionToCenter(position: IntArray, view: View): IntArray {

        when (view) {
            is AppBarLayout -> {
                // Because coordinator layout alignment
                // x moves to view width - button width - button margins
                position[0] = ((position[0] + view.width) - (floatingActionButton.width + (floatingActionButton.layoutParams as CoordinatorLayout.LayoutParams).rightMargin))

                // y center overlaps appbar, frame
                position[1] = (position[1] + view.height) - (floatingActionButton.height / 2)
            }
            else -> {
                position[0] = (position[0] + (view.width / 2) - (floatingActionButton.width / 2))
                position[1] = (position[1] + (view.height / 2) - (floatingActionButton.height / 2))
            }
        }
        // && binds tighter than ||. A target at or above maxEndPosition's y snaps to it and counts
        // as arrival. Because onAnimationUpdate calls this every frame, arrival can switch to END
        // and hide the button mid-animation.
        if (position[0] <= 0 && position[1] <= 0 || position[1] <= maxEndPosition[1]) {
            // don't overlap container anchor view
            position[0] = maxEndPosition[0]
            position[1] = maxEndPosition[1]
            anchorView.visibility = View.VISIBLE
            alphaView?.animate()?.alpha(ALPHA_VISIBLE)
            if (currentState == CurrentState.BEGINNING) {
                currentState = CurrentState.END
                floatingActionButton.hide(floatingActionButtonVisibilityChangeListener)
            }
        }
        return position
    }

    /**
     * Runs each frame so the curve's last point follows the ending view as it scrolls;
     * setLastPoint keeps the start and control point.
     */
    private fun getCorrectedPathForUIMovement(path: Path, view: View): Path {
        view.getLocationOnScreen(endingPosition)
        correctPositionToCenter(endingPosition, view)
        path.setLastPoint(endingPosition[0].toFloat(), endingPosition[1].toFloat())
        return path
    }

    /**
     * The control point takes the larger x and larger y of the endpoints, so start (100,500) and
     * end (800,200) give control (800,500), bowing the curve toward the lower right.
     */
    private fun getQuadBezierPath(fromView: View, toView: View): Path = Path().apply {
        fromView.getLocationOnScreen(startingPosition)
        correctPositionToCenter(startingPosition, fromView)
        moveTo(startingPosition[0].toFloat(), startingPosition[1].toFloat())
        toView.getLocationOnScreen(endingPosition)
        correctPositionToCenter(endingPosition, toView)
        quadTo(Math.max(startingPosition[0], endingPosition[0]).toFloat(),
                Math.max(startingPosition[1], endingPosition[1]).toFloat(),
                endingPosition[0].toFloat(),
                endingPosition[1].toFloat())
    }

    /**
     * With appBarHeight 600 and toolBarHeight 200 the half-distance is 200. Offset -100 gives
     * fade-out 0.5 and fade-in -0.5; offset -300 gives -0.5 and 0.5. Values are not clamped to
     * 0..1 here.
     */
    private fun setAlphaChange(offset: Int) {
        val totalAppBarDistance = (appBarHeight - toolBarHeight)
        for (view in fadeOutViews.indices) {
            fadeOutViews[view].alpha = 1.0f - ((Math.abs(offset)).toFloat() / (totalAppBarDistance * FADE_DISTANCE_PERCENTAGE))
        }
        for (view in fadeInViews.indices) {
            fadeInViews[view].alpha = ((Math.abs(offset) - (totalAppBarDistance * FADE_DISTANCE_PERCENTAGE)) / (totalAppBarDistance * FADE_DISTANCE_PERCENTAGE))
        }
    }

    private fun setEndingView(view: View) {
        endingView = view
    }

    /**
     * anchorWidth keeps the last nonzero width, so an unmeasured positionView does not reset it.
     */
    internal fun setPositionData() {
        positionView.getLocationOnScreen(initialAnchorPosition)
        if (positionView.width != 0) {
            anchorWidth = positionView.width
        }
        val toolbarPosition = IntArray(2)
        toolbar.getLocationOnScreen(toolbarPosition)
        // maxEndPosition changes only when positionView is at positive coordinates and the toolbar
        // has a height; otherwise the previous value stays.
        if (initialAnchorPosition[0] > 0 && initialAnchorPosition[1] > 0 && toolbar.height != 0) {
            toolbarPosition[0] = (initialAnchorPosition[0] + (anchorWidth / 2) - (floatingActionButton.width / 2))
            toolbarPosition[1] = toolbarPosition[1] + toolbar.height
            this.maxEndPosition = toolbarPosition
        }
    }

    private fun setStartingView(view: View) {
        startingView = view
    }

    /**
     * Must run before the first onOffsetChanged, since the fade lists are lateinit and would throw
     * if unset.
     */
    fun setAppBarFadeViews(fadeOutViews: ArrayList<View>, fadeInViews: ArrayList<View>, appBarHeight: Int, toolBarHeight: Int) {
        this.fadeOutViews = fadeOutViews
        this.fadeInViews = fadeInViews
        this.appBarHeight = appBarHeight
        this.toolBarHeight = toolBarHeight
    }

    fun alphaView(mAlphaView: View) {
        alphaView = mAlphaView
    }

    fun anchorView(mAnchorView: View) {
        anchorView = mAnchorView
    }

    /**
     * The fraction times the corrected path length gives the distance along it: length 800 at
     * fraction 0.25 places the button 200 px along. If getPosTan returns false, the button stays
     * where it is.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        path?.let { path ->
            val animVal = animation.animatedFraction
            val correctedPath = getCorrectedPathForUIMovement(path, endingView)
            val pathMeasure = PathMeasure(correctedPath, false)
            val result = pathMeasure.getPosTan(pathMeasure.length * animVal, positionTangent, null)
            if (result) {
                floatingActionButton.x = positionTangent[0]
                floatingActionButton.y = positionTangent[1]
            }
        }
    }

    /**
     * AppBarLayout offsets are zero or negative, so abs is compared. With threshold 300, -350
     * while BEGINNING collapses, and returning to -250 while END expands.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        setAlphaChange(verticalOffset)
        if (!isAnimating) {
            when {
                Math.abs(verticalOffset) <= offsetThreshold && currentState == CurrentState.END -> {
                    isAnimating = true
                    currentState = CurrentState.BEGINNING
                    setStartingView(anchorView)
                    setEndingView(appBarLayout)

                    // The button is placed on the anchor's center before show, so the onShown path
                    // starts where the button appears.
                    startingView.getLocationOnScreen(startingPosition)
                    correctPositionToCenter(startingPosition, startingView)
                    floatingActionButton.x = startingPosition[0].toFloat()
                    floatingActionButton.y = startingPosition[1].toFloat()
                    floatingActionButton.show(floatingActionButtonVisibilityChangeListener)
                }
                Math.abs(verticalOffset) > offsetThreshold && currentState == CurrentState.BEGINNING -> {
                    isAnimating = true
                    currentState = CurrentState.END

                    setStartingView(appBarLayout)
                    setEndingView(anchorView)
                    animatePath(startingView, endingView, object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {
                            setPositionData()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            anchorView.visibility = View.VISIBLE
                            alphaView?.animate()?.alpha(ALPHA_VISIBLE)
                            // Hiding calls onHidden, which clears isAnimating and ends the
                            // collapse transition.
                            floatingActionButton.hide(floatingActionButtonVisibilityChangeListener)
                            // Only this one-shot listener is removed; the update listener stays
                            // attached to the animator.
                            pathValueAnimator.removeListener(this)
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // No op for required override
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // No op for required override
                        }
                    })
                }
            }
        }
    }

}
