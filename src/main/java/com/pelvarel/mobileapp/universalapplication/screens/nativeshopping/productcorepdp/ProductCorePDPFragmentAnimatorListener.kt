/*
 * When an animation ends, sets the show-more/less button text and the description fade size given
 * at construction; start and repeat do nothing.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.animation.Animator
import com.pelvarel.mobileapp.universalapplication.databinding.LayoutPdpProductDescriptionBinding

class ProductCorePDPFragmentAnimatorListener constructor(
    private val fragment: ProductCorePDPFragment,
    private val binding: LayoutPdpProductDescriptionBinding,
    private val buttonText: String,
    private val fadeSize: Int)
    : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // When the fragment reports it is detached, the end of an animation leaves the views
        // untouched.
        if (fragment.isAttached()) {
            binding.btnShowMoreLess.text = buttonText
            binding.fblPdpDetailDesc.setFadeSize(fadeSize)
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Animator.cancel() also calls onAnimationEnd afterwards, so a cancelled animation still
     * applies the final text and fade size.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
