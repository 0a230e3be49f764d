/*
 * Hosts the upcoming product detail screen. Both onCreate and onNewIntent read a product id and a
 * ReleaseCalendarProductWS from the activity intent and put them into a new
 * ProductUpcomingPDPFragment in fl_content. They then show that container and set up the toolbar
 * with the product name as its title. newIntent writes the extras under the same keys the activity
 * reads, so callers should build the intent through it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityUpcomingProductPdpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS

class ProductUpcomingPDPActivity : BaseActivity() {
    private lateinit var binding: ActivityUpcomingProductPdpBinding

    private fun initToolbar() {
        val toolbar = binding.includeAppBar.toolbar.toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.text_color_primary))
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.background_light))
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            // The title comes from the parcelable product; if the product is missing, the title is
            // set to null.
            val productWS = this.intent?.getParcelableExtra<ReleaseCalendarProductWS>(
                "RELEASE_CALENDAR_PRODUCT"
            )
            it.title = productWS?.name
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_pdp_24dp)
            it.setHomeActionContentDescription(R.string.generic_navigate_up_a11y)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initViews() {
        initToolbar()
        binding.flContent.visibility = View.VISIBLE
    }

    private fun openUpcomingPDPFragment() {
        replaceFragment(
            ProductUpcomingPDPFragment.newInstance(
                this@ProductUpcomingPDPActivity.intent?.getStringExtra(
                    "product_id"
                ),
                this@ProductUpcomingPDPActivity.intent
                    ?.getParcelableExtra<ReleaseCalendarProductWS>(
                        "RELEASE_CALENDAR_PRODUCT"
                    )
            ), R.id.fl_content, true
        )
        // initViews follows replaceFragment, so fl_content is made visible only once a fragment
        // has been put into it.
        initViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpcomingProductPdpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        openUpcomingPDPFragment()
    }

    /**
     * A new intent is stored with setIntent, then a fresh fragment is opened that reads
     * getIntent().
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        openUpcomingPDPFragment()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Home closes this screen by finishing the activity, yet the call still falls through
            // to the superclass and returns its result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the colors, action bar and title on each resume, so the title follows the
        // intent set in onNewIntent.
        initToolbar()
    }

    companion object {
        fun newIntent(
            context: Context?, productId: String? = null,
            productWS: ReleaseCalendarProductWS? = null
        ): Intent =
            Intent(context, ProductUpcomingPDPActivity::class.java).apply {
                // Null ids or products are still written; the readers above then get null back.
                putExtra("product_id", productId)
                putExtra("RELEASE_CALENDAR_PRODUCT", productWS)
            }
    }
}
