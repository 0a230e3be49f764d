/*
 * Hosts one checkout edit screen, either the payment edit fragment or the shipping edit fragment,
 * picked by the edit request string in the launching intent and shown under a toolbar titled for
 * that choice. The fragment is looked up in the content container first and created only when
 * absent, so a recreated activity keeps the instance the fragment manager restored. The toolbar's
 * home button hands control to that fragment's returnToCart, and onStart and onStop pair
 * RiskifiedUtils.init with removeLocationUpdates.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.reviewform

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.pelvarel.mobileapp.cart.models.Entry
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.paymenteditform.PaymentEditFragment
import com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.shippingeditform.ShippingEditFragment
import com.pelvarel.mobileapp.universalapplication.utils.RiskifiedUtils

class ReviewActivity : BaseActivity() {

    /**
     * The edit request extra is matched against the two METHOD values ignoring case, so
     * "argument_edit_payment_method" also selects the payment screen.
     */
    companion object {
        const val ARGUMENT_EDIT_REQUEST = "ARGUMENT_EDIT_REQUEST"
        const val ARGUMENT_EDIT_PAYMENT_METHOD = "ARGUMENT_EDIT_PAYMENT_METHOD"
        const val ARGUMENT_EDIT_PAYMENT_ID = "ARGUMENT_EDIT_PAYMENT_ID"
        const val ARGUMENT_EDIT_PAYMENT_CSC = "ARGUMENT_EDIT_PAYMENT_CSC"
        const val ARGUMENT_EDIT_SHIPPING_METHOD = "ARGUMENT_EDIT_SHIPPING_METHOD"
        const val ARGUMENT_EDIT_SHIPPING_ADDRESS_ID = "ARGUMENT_EDIT_SHIPPING_ADDRESS_ID"
        const val ARGUMENT_EDIT_SHIPPING_FROM_REVIEW = "ARGUMENT_EDIT_SHIPPING_FROM_REVIEW"
        const val REQUEST_PAYMENT_METHOD = 1
        const val REQUEST_SHIPPING_METHOD = 2
    }

    override fun mustBeAuthenticated(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review)
        // Each extra falls back to a default when the intent or its extras are missing (empty
        // string, false, empty list), so no null reaches the fragments from here.
        val editRequest = intent?.extras?.getString(ARGUMENT_EDIT_REQUEST) ?: ""
        val editRequestForPayment = intent?.extras?.getString(ARGUMENT_EDIT_PAYMENT_ID) ?: ""
        val editRequestForShipping =
            intent?.extras?.getString(ARGUMENT_EDIT_SHIPPING_ADDRESS_ID) ?: ""
        // These two keys are literals, not companion constants, so a sender must use exactly
        // "HAS_BOSS_PRODUCT" and "ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS".
        val hasBossProducts = intent?.extras?.getBoolean("HAS_BOSS_PRODUCT") ?: false
        val shippingNoticeEntryItems =
            intent?.extras?.getParcelableArrayList<Entry>("ARGUMENT_SHIPPING_NOTICE_ENTRY_ITEMS")
                ?: arrayListOf()
        // Each branch yields a pair of title resource and fragment; only the title, the first
        // element, is read afterwards.
        val titleId = when {
            editRequest.equals(ARGUMENT_EDIT_PAYMENT_METHOD, true) -> {
                R.string.payment_method_title to (supportFragmentManager.findFragmentById(R.id.frame_layout_content) as? PaymentEditFragment
                    ?: PaymentEditFragment()).also {
                    // The transaction adds the fragment only when it is not already added, so a
                    // fragment found in the container is kept as it is.
                    if (!it.isAdded) supportFragmentManager.beginTransaction()
                        .add(
                            R.id.frame_layout_content,
                            it
                        ).commit()
                    // Runs on every onCreate, including after recreation with a restored fragment,
                    // so the payment id from the intent reaches whichever instance is shown.
                    it.updateSelectedPaymentId(editRequestForPayment)
                }
            }
            editRequest.equals(ARGUMENT_EDIT_SHIPPING_METHOD, true) -> {
                // Intent values reach the shipping fragment only through newInstance, so an
                // already present ShippingEditFragment keeps the arguments it was created with.
                R.string.checkout_shipping_method to (supportFragmentManager.findFragmentById(R.id.frame_layout_content) as? ShippingEditFragment
                    ?: ShippingEditFragment.newInstance(
                        editRequestForShipping,
                        hasBossProducts,
                        shippingNoticeEntryItems,
                        intent?.getBooleanExtra(ARGUMENT_EDIT_SHIPPING_FROM_REVIEW, false)
                            .nullSafe()
                    )).also {
                    if (!it.isAdded) supportFragmentManager.beginTransaction()
                        .add(
                            R.id.frame_layout_content,
                            it
                        ).commit()
                }
            }
            else -> {
                // A request matching neither method, including the empty string from a missing
                // extra, ends onCreate here with an empty container and no toolbar set.
                return
            }
        }
        toolbar(titleId.first, CloseIconConfig())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed with true whatever the container holds, even neither edit fragment or
        // nothing, so the base handling never runs for it.
        if (item.itemId == android.R.id.home) {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.frame_layout_content)
            currentFragment?.let {
                when {
                    currentFragment is ShippingEditFragment -> {
                        currentFragment.returnToCart()
                    }
                    currentFragment is PaymentEditFragment -> {
                        currentFragment.returnToCart()
                    }
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }

    override fun onStart() {
        super.onStart()
        RiskifiedUtils.init(this)
    }

    override fun onStop() {
        // Location updates are removed before super.onStop, the reverse of init running after
        // super.onStart.
        RiskifiedUtils.removeLocationUpdates()
        super.onStop()
    }
}
