/*
 * Supplies the three checkout pages (shipping, payment, review) to a ViewPager2 and keeps one
 * cached fragment per page so that payment state can be pushed into pages that already exist. The
 * constructor values seed each fragment when it is first created. On a later createFragment call
 * for the same position, the cached instance is returned after being refreshed with the current
 * values. Each setter stores its value first and then forwards it to the review or shipping
 * fragment if that fragment exists, so a page built later still starts from the latest value.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymentform.PaymentFormFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform.ReviewFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingform.ShippingFormFragment
import com.pelvarel.mobileapp.universalapplication.utils.GooglePayPayment

class CheckoutFlowViewPagerAdapter(fragmentActivity: FragmentActivity,
                                   private val context: Context?,
                                   private var isPayPalCheckout: Boolean,
                                   private var isKlarnaCheckout: Boolean,
                                   private var googlePayPayment: GooglePayPayment?,
                                   private var isClearPayCheckout: Boolean,
                                   private var isSofortCheckout: Boolean,
                                   private var isIDealPayCheckout: Boolean,
                                   private var iDealPayIssuer: String,
                                   private var satoriCheck: Boolean? = false) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Cached page instances stay null until createFragment first builds that position, and the
     * setters skip any page that is still null.
     */
    private var shippingFormFragment: ShippingFormFragment? = null
    private var paymentFormFragment: PaymentFormFragment? = null
    private var reviewFormFragment: ReviewFragment? = null
    /**
     * Fixed at three, matching the three positions that createFragment handles.
     */
    override fun getItemCount(): Int = NUMBER_OF_TABS

    /**
     * Repeat calls for positions 0 to 2 return the same cached instance rather than a new one.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            POSITION_SHIPPING_TAB -> {
                // On first creation the PayPal flag is passed to newInstance and the stored satori
                // check is applied right after.
                if (shippingFormFragment == null) {
                    shippingFormFragment = ShippingFormFragment.newInstance(isPayPalCheckout).also {
                        it.setSatoriCheck(satoriCheck.nullSafe())
                    }
                } else {
                    // The reuse path re-applies the PayPal flag and the satori check, so values
                    // changed since creation reach the existing shipping page.
                    shippingFormFragment?.let {
                        it.setIsPayPal(isPayPalCheckout)
                        it.setSatoriCheck(satoriCheck.nullSafe())
                    }
                }
                // The not-null assertion holds because either the creation branch or the cached
                // value supplies a fragment here.
                return shippingFormFragment!!
            }
            POSITION_PAYMENT_TAB -> {
                if (paymentFormFragment == null) {
                    // The payment page receives only the PayPal flag, both on creation and on
                    // reuse.
                    paymentFormFragment = PaymentFormFragment.newInstance(isPayPalCheckout)
                } else {
                    paymentFormFragment?.setIsPayPal(isPayPalCheckout)
                }
                return paymentFormFragment!!
            }
            POSITION_REVIEW_TAB -> {
                if (reviewFormFragment == null) {
                    // The review page is the only one that receives every payment-method flag, the
                    // Google Pay payment and the iDeal issuer.
                    reviewFormFragment = ReviewFragment.newInstance(isPayPalCheckout, googlePayPayment, isKlarnaCheckout, isClearPayCheckout, isSofortCheckout, isIDealPayCheckout, iDealPayIssuer)
                } else {
                    reviewFormFragment?.setIsPayPal(isPayPalCheckout)
                    reviewFormFragment?.setGooglePayment(googlePayPayment)
                    reviewFormFragment?.setIsKlarna(isKlarnaCheckout)
                    reviewFormFragment?.setIsClearPay(isClearPayCheckout)
                    reviewFormFragment?.setIsSofort(isSofortCheckout)
                    reviewFormFragment?.setIsIDealPay(isIDealPayCheckout)
                    reviewFormFragment?.setIDealPayIssuer(iDealPayIssuer)
                }
                return reviewFormFragment!!
            }
            else -> {
                // Any position outside 0 to 2 gets a fresh shipping fragment that is not cached
                // and does not get the satori check. With an item count of 3, ViewPager2 does not
                // request such a position.
                return ShippingFormFragment.newInstance(isPayPalCheckout)
            }
        }
    }

    /**
     * Returns null when no context was given or when the position is outside 0 to 2.
     */
    fun getPageTitle(position: Int): CharSequence? {
        return context?.let {
            when (position) {
                POSITION_SHIPPING_TAB -> it.getString(R.string.checkout_tab_shipping)
                POSITION_PAYMENT_TAB -> it.getString(R.string.checkout_tab_payment)
                POSITION_REVIEW_TAB -> it.getString(R.string.checkout_tab_review)
                else -> null
            }
        }
    }

    /**
     * This setter and the ones below it update the stored field so that the next creation or reuse
     * of the review page uses the new value.
     */
    fun isClearPayCheckout(isClearPayCheckout: Boolean) {
        this.isClearPayCheckout = isClearPayCheckout
        reviewFormFragment?.setIsClearPay(isClearPayCheckout)
    }

    fun isIDealPayCheckout(isIDealPayCheckout: Boolean) {
        this.isIDealPayCheckout = isIDealPayCheckout
        reviewFormFragment?.setIsIDealPay(isIDealPayCheckout)
    }

    fun isKlarnaCheckout(isKlarnaCheckout: Boolean) {
        this.isKlarnaCheckout = isKlarnaCheckout
        reviewFormFragment?.setIsKlarna(isKlarnaCheckout)
    }

    /**
     * Only the review page is updated immediately. The shipping and payment pages see the new
     * PayPal flag only when createFragment runs for them again.
     */
    fun isPayPalCheckout(isPayPalCheckout: Boolean) {
        this.isPayPalCheckout = isPayPalCheckout
        reviewFormFragment?.setIsPayPal(isPayPalCheckout)
    }

    fun isSofortCheckout(isSofortCheckout: Boolean) {
        this.isSofortCheckout = isSofortCheckout
        reviewFormFragment?.setIsSofort(isSofortCheckout)
    }

    fun setGooglePayPayment(googlePayPayment: GooglePayPayment?) {
        this.googlePayPayment = googlePayPayment
        reviewFormFragment?.setGooglePayment(googlePayPayment)
    }

    fun setIDealPayIssuer(iDealPayIssuer: String) {
        this.iDealPayIssuer = iDealPayIssuer
        reviewFormFragment?.setIDealPayIssuer(iDealPayIssuer)
    }

    /**
     * The satori check goes only to the shipping page, which is the only page that reads it in
     * createFragment.
     */
    fun setSatoriCheck(satoriCheck: Boolean) {
        this.satoriCheck = satoriCheck
        shippingFormFragment?.setSatoriCheck(satoriCheck)
    }

    /**
     * The security code is not kept in the adapter. If no review fragment exists yet, the value
     * reaches no page, and a review page created later does not receive it.
     */
    fun setSecurityCode(securityCode: String = "") {
        reviewFormFragment?.setSecurityCode(securityCode)
    }

    companion object {
        /**
         * The positions below are zero-based and run from 0 to 2, in the order the tabs appear.
         */
        const val NUMBER_OF_TABS = 3
        const val POSITION_SHIPPING_TAB = 0
        const val POSITION_PAYMENT_TAB = 1
        const val POSITION_REVIEW_TAB = 2
    }
}
