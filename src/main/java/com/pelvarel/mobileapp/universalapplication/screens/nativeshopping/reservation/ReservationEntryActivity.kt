/*
 * Shows the reservation entry screen: onCreate sets the layout, adds a ReservationEntryFragment
 * built from the launching intent's extras, and may start a reservation onboarding screen on top.
 * The toolbar is set up in onResume rather than onCreate, so it is rebuilt each time the activity
 * comes back to the foreground.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.onboardinglaunchreservation.OnBoardingLaunchReservationActivity
import com.pelvarel.mobileapp.universalapplication.utils.isHeadStart
import com.pelvarel.mobileapp.widgets.CountDownTimerView

/**
 * This activity hosts the reservation entry fragment.
 */

class ReservationEntryActivity : BaseActivity() {

    private fun initToolbar() {
        findViewById<View>(R.id.appbar).findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.reservation_entry_my_reservation)
            setNavigationIcon(R.drawable.ic_close_primary_24dp)
            navigationContentDescription = getString(R.string.generic_close_a11y)
            setupToolbar(this, this@ReservationEntryActivity.findViewById<CountDownTimerView>(R.id.count_down_timer), true)
            setNavigationOnClickListener {
                // The close icon behaves exactly like the system back action.
                onBackPressed()
            }
        }
    }

    /**
     * Reads the PDP model, SKU and search location under fixed extra keys; if the intent has no
     * extras at all, no fragment is added.
     */
    private fun loadFragment() {
        intent?.extras?.let {
            val pdpModel = it.getParcelable<PDPModel>("PDP_MODEL_KEY")
            val currentPurchaseOptionSearchLocation =
                it.getString("CurrentPurchaseOptionSearchLocation")
            val productSku = it.getString("PRODUCT_SKU_KEY")
            // When the container already holds a fragment, for example one restored after
            // recreation, nothing is added, so two fragments never stack in it.
            if (!containerIsEmpty(R.id.frame_layout_content)) {
                return
            }
            addFragment(
                ReservationEntryFragment.newInstance(
                    pdpModel,
                    productSku,
                    currentPurchaseOptionSearchLocation
                ),
                R.id.frame_layout_content
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_reservation_entry)
        loadFragment()

        // Onboarding opens only when both checks pass; the shown flag is not written here, so it
        // opens on every create until something else sets it.
        if (isHeadStart(this) && !PrefManager(this).isLaunchReservationOnBoardingShown()) {
            startActivity(Intent(this, OnBoardingLaunchReservationActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title, close icon, timer hookup and click listener are
        // applied again each time.
        initToolbar()
    }

    /**
     * Tells BaseActivity that this screen requires a signed-in user.
     */
    override fun mustBeAuthenticated() = true

    companion object {
        const val REQUEST_SUBMIT_RESERVATION_CODE = 2
    }
}
