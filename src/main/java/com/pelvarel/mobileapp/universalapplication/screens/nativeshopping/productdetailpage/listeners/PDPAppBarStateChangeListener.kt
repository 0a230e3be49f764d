/*
 * Turns AppBarLayout scroll offsets into one of four states and calls the abstract onStateChanged
 * only when the state differs from the last one. Subclasses react to each state, for example by
 * showing or hiding a FAB.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners

import com.google.android.material.appbar.AppBarLayout

import timber.log.Timber

import kotlin.math.abs

abstract class PDPAppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, HIDE_FAB, SHOW_FAB, COLLAPSED }

    /**
     * Because this starts as SHOW_FAB, a first offset that falls in the SHOW_FAB range triggers no
     * callback.
     */
    private var mCurrentState: State = State.SHOW_FAB

    companion object {
        private const val PERCENTAGE_TO_TOOLBAR = 0.80f
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This is the collapsed fraction. An offset of -400 with a scroll range of 500 gives 0.8.
        val percentage: Float = (abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange)
        Timber.d("Percentage = %s", percentage)
        // The checks run in order: fully expanded, fully collapsed, then the 0.80 threshold. An
        // exact 0.8 gives SHOW_FAB because the <= test runs first. 0.9 gives HIDE_FAB.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            mCurrentState = State.EXPANDED
        } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            mCurrentState = State.COLLAPSED
        } else if (percentage <= PERCENTAGE_TO_TOOLBAR) {
            if (mCurrentState != State.SHOW_FAB) {
                onStateChanged(appBarLayout, State.SHOW_FAB)
            }
            mCurrentState = State.SHOW_FAB
        } else {
            if (percentage >= PERCENTAGE_TO_TOOLBAR) {
                if (mCurrentState != State.HIDE_FAB) {
                    onStateChanged(appBarLayout, State.HIDE_FAB)
                }
                mCurrentState = State.HIDE_FAB
            }
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
