/*
 * Hosts the reservation results screen. It inflates its layout, places a
 * ReservationResultsFragment built from the product id extra into the content container, and sets
 * a titled toolbar with a close icon. Callers build the launching intent with newIntent, which
 * writes the product id under the same key that onCreate reads.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservationresults

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityReservationResultsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ReservationResultsActivity : BaseActivity() {

    private lateinit var binding: ActivityReservationResultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReservationResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is absent, the fragment is created with a null id, so the fragment must
        // cope with null.
        replaceFragment(ReservationResultsFragment.newInstance(intent?.getStringExtra("product_id")), R.id.fl_content, true)
        toolbar(R.string.reservation_results_title, CloseIconConfig())
    }

    companion object {
        fun newIntent(context: Context, productId: String? = null, ws: ReleaseCalendarProductWS? = null): Intent {
            val intent = Intent(context, ReservationResultsActivity::class.java)
            // A null productId is still put, so getStringExtra later returns null. The key must
            // stay identical to the one read in onCreate.
            intent.putExtra("product_id", productId)
            return intent
        }
    }
}
