/*
 * Hosts PDPFragment in frame_layout_content. The fragment is built from the PDPModel stored in the
 * intent extra "PDP_MODEL_KEY", read every time openPDPFragment runs. Because of that, onNewIntent
 * and reFetchTheProductWithTheCurrentSku change the product by rewriting the intent before
 * reopening the fragment. The activity also owns the shimmer and error card that the fragment
 * toggles. It stacks a barcode fragment over the page on the back stack, hiding the app bar while
 * that fragment is showing.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityPdpLayoutBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.utils.ToolBarUtils

/**
 * Host of the product page for a product given as a PDPModel (launch products included).
 */
class PDPActivity : BaseActivity() {

    private lateinit var binding: ActivityPdpLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdpLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar.toolbar, binding.includeToolbar.countDownTimer.countDownTimer, true, showTitle = true)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // opened only when the container is empty.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            openPDPFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // openPDPFragment reads intent, so the new intent must replace the stored one first, or
        // the old product would load again.
        setIntent(intent)
        openPDPFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        ToolBarUtils.setUpToolBarPDPMenuItem(menu, menuInflater, this, this)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) = true.also { ToolBarUtils.setupToolbarItemVisibility(menu, this) }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onBackPressed() {
        // The barcode view is added on top of the product page; back closes it first.
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Restores the app bar that showBarcode hid before the barcode fragment is popped.
            binding.includeToolbar.appBarLayout.visibility = View.VISIBLE
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }

    private fun openPDPFragment() {
        val extras = intent?.extras
        binding.viewInfoCard.visibility = View.GONE
        binding.frameLayoutContent.visibility = View.VISIBLE
        // A new fragment is made on each call. If the extra is missing, a null model is passed,
        // and the fragment then sets nothing up.
        replaceFragment(
            PDPFragment.newInstance(extras?.getParcelable("PDP_MODEL_KEY")),
            R.id.frame_layout_content
        )
    }

    /**
     * Loads another product into this page, for example a tapped recommendation.
     */
    fun reFetchTheProductWithTheCurrentSku(sku: String) {
        val pdpModel = intent?.extras?.getParcelable<PDPModel>("PDP_MODEL_KEY")
        // copy keeps every other model field and swaps only currentSku. With no model in the
        // intent, a model is built from the sku alone.
        intent?.putExtra("PDP_MODEL_KEY", pdpModel?.copy(currentSku = sku) ?: PDPModel.PDPModelBuilder(sku).build())
        openPDPFragment()
    }

    fun showTitle(title: String?) {
        supportActionBar?.title = title
    }

    override fun showErrorCard(message: String, unexpectedError: Boolean) {
        binding.frameLayoutContent.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.viewInfoCard.visibility = View.VISIBLE
        // An unexpected error or an empty message shows the generic text and the retry button.
        // Tapping the card reopens the fragment from the current intent.
        binding.viewInfoCard.setText(if (unexpectedError || message.isNullOrEmpty()) getString(R.string.generic_error_message) else message)
        binding.viewInfoCard.setButtonVisibility(if (unexpectedError || message.isNullOrEmpty()) View.VISIBLE else View.GONE)
        binding.viewInfoCard.setOnClickListener { openPDPFragment() }
    }

    fun showShimmer(show: Boolean) {
        binding.shimmerViewContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showBarcode(barcode: Bitmap?, barcodeNumber: String?) {
        // The check keeps repeated taps from stacking several barcode fragments. Adding to the
        // back stack lets onBackPressed remove it.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout_content) !is PDPBarcodeFragment) {
            binding.includeToolbar.appBarLayout.visibility = View.GONE
            addFragment(PDPBarcodeFragment.newInstance(barcode, barcodeNumber), R.id.frame_layout_content, addToBackStack = true)
        }
    }
}
