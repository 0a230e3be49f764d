/*
 * Turns AppBarLayout scroll offsets into a two-state signal and calls onStateChanged only when
 * that state flips, leaving the reaction to subclasses.
 */
package com.pelvarel.mobileapp.universalapplication.screens.storelocator.detail

import com.google.android.material.appbar.AppBarLayout
import timber.log.Timber
import kotlin.math.abs

abstract class StoreDetailAppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Starting as COLLAPSED means an early small offset fires no callback.
     */
    private var currentState = State.COLLAPSED

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val appBarLayoutHeight = appBarLayout.totalScrollRange.toFloat()
        // Fraction of the scroll range travelled, e.g. offset -300 over a range of 400 gives 0.75;
        // a zero range with zero offset gives NaN, which matches neither branch.
        val percentage = abs(verticalOffset).toFloat() / appBarLayoutHeight
        Timber.d("Percentage = %s", percentage)
        when {
            // Exactly 0.8 lands here, so only values above it report EXPANDED.
            percentage <= PERCENTAGE_TO_TOOLBAR -> {
                if (currentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                currentState = State.COLLAPSED
            }
            percentage >= PERCENTAGE_TO_TOOLBAR -> {
                if (currentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                currentState = State.EXPANDED
            }
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    companion object {
        private const val PERCENTAGE_TO_TOOLBAR = 0.8f
    }
}
