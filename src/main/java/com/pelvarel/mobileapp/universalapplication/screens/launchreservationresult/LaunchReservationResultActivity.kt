/*
 * Hosts the reservation result fragment for a signed-in user. The product model passed to it comes
 * from the intent as a parcelable, or else is built from a product id.
 */
package com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult

import android.os.Bundle
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models.LaunchReservationResultModel

/**
 * Activity showing the launch reservation result.
 *
 */
class LaunchReservationResultActivity : BaseActivity(), LaunchReservationResultCallbacks {

    private var product: LaunchReservationResultModel? = null

    private var productId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_reservation_result)

        // Extract extras from intent
        val extras = intent.extras
        product = extras?.getParcelable("reserved_product_for_launch_reservation_result")
        productId = extras?.getString("product_id")
        // If both extras are missing, product stays null and the fragment is created with null.
        if (product == null && productId != null) {
            product = LaunchReservationResultModel.LaunchReservationResultModelBuilder(productId!!).build()
        }

        // Adding only to an empty container keeps a recreated activity from putting a second
        // fragment over the restored one.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            addFragment(LaunchReservationResultFragment.newInstance(product),
                com.footaction.footaction.R.id.frame_layout_content)
        }
    }

    override fun mustBeAuthenticated() = true
}
