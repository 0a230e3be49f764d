/*
 * Hosts the product detail page for the SKU passed in the intent, showing a shimmer placeholder
 * while loading and then the product content, an error card or an error dialog. The hosted
 * fragment reports progress through the LiveData streams of an OnFragmentViewModelListener view
 * model, which this activity observes. A 452 error with a location header sends the user to a
 * QueueIt waiting room. The QueueIt target and event are kept as a JSON list in shared
 * preferences, and when the queue is passed the token is saved there and a new instance of this
 * activity is started for the same SKU. Back navigation first pops the barcode screen, then may
 * route to one of two cart screens.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityProductCorePdpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.cart.CartActivity
import com.pelvarel.mobileapp.universalapplication.screens.cartcore.CartCoreActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnFragmentViewModelListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPBarcodeFragment
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.storage.models.PCorePDPError
import com.pelvarel.mobileapp.universalapplication.utils.ToolBarUtils
import com.pelvarel.mobileapp.universalapplication.utils.buildErrorWithCode
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.models.QueueIt
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueITException
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo

class ProductCorePDPActivity : BaseActivity() {

    private lateinit var binding: ActivityProductCorePdpBinding

    /**
     * Obtained with viewModels(), so it is scoped to this activity and survives configuration
     * changes; its streams drive the state changes observed in initViews.
     */
    private val listener: OnFragmentViewModelListener by viewModels()
    /**
     * Set to true only when the QueueIt view is about to open; onResume and onUserExited read it
     * to decide whether to finish this instance.
     */
    private var queueItWebViewOpen = false
    /**
     * Keeps openPDPFragment, which runs again on retry and on new intents, from adding a second
     * set of observers that would call each handler twice.
     */
    private var observersRegistered = false

    private fun handleBarcode(pair: Pair<Bitmap, String>) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_content)

        // Checking the current fragment keeps repeated barcode clicks from stacking copies; the
        // hidden toolbar is shown again in onBackPressed when this entry is popped.
        if (fragment !is PDPBarcodeFragment) {
            binding.includeAppBar.toolbar.toolbar.visibility = View.GONE
            addFragment(
                PDPBarcodeFragment.newInstance(
                    pair.first,
                    pair.second
                ), R.id.fl_content,
                addToBackStack = true
            )
        }
    }

    /**
     * Picks how to present a failed load. For example, code 20013 on the first load shows the
     * unavailable card; the same code on a later load shows a dialog instead.
     */
    private fun handleError(error: PCorePDPError) {
        hideShimmer()

        // A 452 with a location header redirects to the QueueIt waiting room
        if (error.error?.errorList?.get(0)?.code == 452 &&
            error.error?.errorList?.get(0)?.locationHeader != null
        ) {
            handleQueueItError(
                Uri.parse(error.error?.errorList?.get(0)?.locationHeader.ifNull()),
                error.sku
            )
        } else {
            // Any of these five codes is reported with the fixed product-unavailable text plus the
            // error code, whatever the server message says.
            if (error.error?.containsCode(20000).nullSafe() ||
                error.error?.containsCode(20013).nullSafe() ||
                error.error?.containsCode(20002).nullSafe() ||
                error.error?.containsCode(20016).nullSafe() ||
                error.error?.containsCode(20003).nullSafe()
            ) {
                if (error.initialPDP.nullSafe()) {
                    showErrorCard(
                        buildErrorWithCode(
                            getString(R.string.native_shopping_pdp_error_product_unavailable),
                            error.error
                        ),
                        false,
                        error.sku
                    )
                } else {
                    showErrorDialog(
                        buildErrorWithCode(
                            getString(R.string.native_shopping_pdp_error_product_unavailable),
                            error.error
                        )
                    )
                }
            } else {
                // showErrorView forces a card with the server message, even when the load was not
                // the initial one.
                if (error.showErrorView.nullSafe()) {
                    showErrorCard(error.error?.displayMessage().ifNull(), false, error.sku)
                } else {
                    // A 20006 error on the initial load shows nothing, leaving the content area
                    // visible because hideShimmer already ran.
                    if (error.error?.containsCode(20006).nullSafe()) {
                        if (!error.initialPDP.nullSafe()) {
                            showErrorDialog(error.error?.displayMessage().ifNull())
                        }
                    } else {
                        if (error.initialPDP.nullSafe()) {
                            // displayMessage may be null here; showErrorCard then falls back to
                            // the generic message and shows its retry button.
                            showErrorCard(error.error?.displayMessage(), false, error.sku)
                        } else {
                            showErrorDialog(error.error?.displayMessage().ifNull())
                        }
                    }
                }
            }
        }
    }

    private fun handleQueueItError(uri: Uri, sku: String?) {
        val queueIt = QueueIt()
        // The target and event come from the t and e query parameters of the redirect location.
        queueIt.target = uri.getQueryParameter("t")
        queueIt.event = uri.getQueryParameter("e")
        queueIt.timestamp = System.currentTimeMillis()

        val gson = Gson()
        val type = object : TypeToken<ArrayList<QueueIt?>?>() {}.type

        var queueItObject = ArrayList<QueueIt?>()
        // The filter result is null when no list is stored yet, and empty when no stored entry has
        // this event.
        val checkQueueItContainEvent = WebServiceSharedPrefManager(this).getQueueItList()?.let {
            queueItObject = gson.fromJson(it, type)
            queueItObject.filter { item -> item?.event == queueIt.event }
        }
        // Only store the entry if its event is not stored yet
        if (checkQueueItContainEvent == null || checkQueueItContainEvent.isEmpty().nullSafe()) {
            queueItObject.add(queueIt)
        }

        // The list is written back even when the entry was not added, so stored entries keep their
        // original timestamp and target.
        WebServiceSharedPrefManager(this).setQueueItList(gson.toJson(queueItObject, type))

        queueItWebViewOpen = false
        // The engine is built from the c and e query parameters of the same location; the listener
        // below reacts to the queue outcome.
        val queueItEngine = QueueITEngine(
            this,
            uri.getQueryParameter("c"),
            uri.getQueryParameter("e"),
            object : QueueListener() {
                override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
                    queueItWebViewOpen = false

                    // The event is cut from the token between "e_" and "~q". If it matches no
                    // stored entry, no token is saved.
                    val event = queuePassedInfo.queueItToken.substringAfter("e_").substringBefore("~q")
                    val queueItList = WebServiceSharedPrefManager(this@ProductCorePDPActivity).getQueueItList()
                    // The list is read again from preferences instead of reusing the earlier copy,
                    // so entries written since then are included.
                    queueItObject = gson.fromJson(queueItList, type)
                    queueItObject.forEach {
                        if (it?.event == event) {
                            it?.token = queuePassedInfo.queueItToken
                        }
                    }

                    WebServiceSharedPrefManager(this@ProductCorePDPActivity).setQueueItList(gson.toJson(queueItObject, type))

                    // Only the SKU is passed to the new instance, so flags such as ROUTE_TO_CART
                    // from the original intent are not carried over.
                    val intent = Intent(
                        this@ProductCorePDPActivity,
                        ProductCorePDPActivity::class.java
                    )
                    intent.putExtra("PRODUCT_SKU_KEY", sku)
                    startActivity(intent)
                }

                override fun onQueueViewWillOpen() {
                    queueItWebViewOpen = true
                }

                override fun onQueueItUnavailable() {}

                override fun onError(queueItError: Error, message: String?) {
                    // A null message leaves the screen unchanged.
                    if (message != null) {
                        showErrorCard(message, false, sku)
                    }
                }

                override fun onQueueDisabled() {}

                override fun onUserExited() {
                    // Exiting closes this screen only if the queue view had opened; otherwise the
                    // user stays on the current page.
                    if (queueItWebViewOpen) {
                        finish()
                    }
                }
            }
        )
        try {
            queueItEngine.run(this)
        } catch (e: QueueITException) {
        }
    }

    private fun hideShimmer() {
        binding.flContent.visibility = View.VISIBLE
        binding.includeAppBar.appBarLayout.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.GONE
    }

    private fun initToolbar() {
        binding.includeAppBar.toolbar.toolbar.apply {
            setTitleTextColor(ContextCompat.getColor(this@ProductCorePDPActivity, R.color.text_color_primary))
            setBackgroundColor(ContextCompat.getColor(this@ProductCorePDPActivity, R.color.background_light))
            setSupportActionBar(binding.includeAppBar.toolbar.toolbar)
            supportActionBar?.apply {
                // The SKU is the placeholder title until updateProductInfo replaces it with the
                // product name.
                val sku = intent?.extras?.getString("PRODUCT_SKU_KEY")
                title = sku
                setHomeAsUpIndicator(R.drawable.ic_arrow_back_pdp_24dp)
                setHomeActionContentDescription(R.string.generic_navigate_up_a11y)
                setDisplayHomeAsUpEnabled(true)
            }
            // The status bar is made transparent each time the toolbar is set up.
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    private fun initViews() {
        initToolbar()

        if (observersRegistered) return
        observersRegistered = true

        listener.getOnUpdateProduct().observe(this) {
            updateProductInfo(it)
        }

        listener.getShowShimmer().observe(this) {
            showShimmer()
        }

        listener.getShowError().observe(this) {
            handleError(it)
        }

        listener.getOnBarcodeClick().observe(this) {
            handleBarcode(it)
        }
    }

    private fun openPDPFragment() {
        // Bundle.getBoolean returns false for a missing key, so the two flags are null only when
        // the intent has no extras at all.
        val sku = intent?.extras?.getString("PRODUCT_SKU_KEY")
        val isFromPlp = intent?.extras?.getBoolean("IS_FROM_PLP")
        val isFromCategory = intent?.extras?.getBoolean("IS_FROM_CATEGORY")
        val orderHistoryOutOfStock = intent?.extras?.getParcelable<PCoreOutOfStock>("PCORE_OUT_OF_STOCK")

        // Replacing rather than adding means a retry or a new intent swaps out the previous PDP
        // fragment instead of stacking it.
        replaceFragment(
            ProductCorePDPFragment.newInstance(sku, isFromPlp, isFromCategory, orderHistoryOutOfStock),
            R.id.fl_content
        )

        // The toolbar is set up on every open, including retries and new intents. Observers are
        // registered only once and are tied to this activity's lifecycle.
        initViews()
    }

    private fun showShimmer() {
        // Both the content and the app bar are hidden so that only the placeholder is shown during
        // loading.
        binding.flContent.visibility = View.GONE
        binding.includeAppBar.appBarLayout.visibility = View.GONE
        binding.shimmerViewContainer.visibility = View.VISIBLE
    }

    /**
     * Hiding the info card here clears an error card left by an earlier failed attempt once a
     * retry succeeds.
     */
    private fun updateProductInfo(pdpws: PCorePDPWS) {
        supportActionBar?.apply {
            title = pdpws.model?.name
        }

        binding.flContent.visibility = View.VISIBLE
        binding.shimmerViewContainer.visibility = View.GONE
        binding.infoCard.visibility = View.GONE
        binding.includeAppBar.appBarLayout.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // A missing extra counts as false, so only intents built with redirectToCart = true route
        // to the cart.
        val shouldRedirectToCart = intent.extras?.getBoolean("ROUTE_TO_CART", false) == true

        // The only entries added to the back stack here come from the barcode screen, which hid
        // the toolbar, so it is shown again before popping.
        if (supportFragmentManager.backStackEntryCount > 0) {
            binding.includeAppBar.toolbar.toolbar.visibility = View.VISIBLE
            supportFragmentManager.popBackStackImmediate()
        } else if (shouldRedirectToCart) {
            // The cart screen that opens depends on isCartCore; this activity is then finished so
            // it does not stay beneath the cart.
            if (isCartCore(this))
                startActivity(Intent(this, CartCoreActivity::class.java))
            else
                startActivity(Intent(this, CartActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductCorePdpBinding.inflate(layoutInflater)

        setContentView(binding.root)

        openPDPFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        ToolBarUtils.setUpToolBarPDPMenuItem(
            menu = menu,
            inflater = menuInflater,
            context = this,
            activity = this
        )
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced before reopening so that openPDPFragment and initToolbar
        // read the new SKU and flags.
        this.intent = intent
        openPDPFragment()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            // Up uses the same routing as the back key; super is still called afterwards, and its
            // result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Visibility of the toolbar items is recomputed each time the menu is prepared, and the menu
     * is always shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) = true.also { ToolBarUtils.setupToolbarItemVisibility(menu, this) }

    override fun onResume() {
        super.onResume()
        // Invalidating here makes onPrepareOptionsMenu run again, so item visibility reflects
        // changes made while another screen was in front.
        invalidateOptionsMenu()
        refreshCountdownTimer(binding.includeAppBar.countDownTimer.countDownTimer)
        if (queueItWebViewOpen) {
            // Close this instance while a QueueIt page is open
            finish()
        }
    }

    /**
     * With unexpectedError or an empty message, the card shows the generic text and its button.
     * For example, "Out of stock" with unexpectedError false shows that text with the button
     * hidden.
     */
    fun showErrorCard(errorMessage: String?, unexpectedError: Boolean, sku: String?) {
        binding.flContent.visibility = View.GONE
        binding.shimmerViewContainer.clearAnimation()
        binding.shimmerViewContainer.visibility = View.GONE
        binding.includeAppBar.appBarLayout.visibility = View.VISIBLE

        binding.infoCard.visibility = View.VISIBLE
        binding.infoCard.setText(if (unexpectedError || errorMessage.isNullOrEmpty())
            getString(R.string.generic_error_message)
        else
            errorMessage)
        binding.infoCard.setButtonVisibility(if (unexpectedError || errorMessage.isNullOrEmpty()) View.VISIBLE else View.GONE)
        // Clicking the card reloads the fragment for the current intent, so the retry reuses the
        // same SKU and flags.
        binding.infoCard.setOnClickListener { openPDPFragment() }
    }

    companion object {
        /**
         * The extra keys here must match the ones read in openPDPFragment, initToolbar and
         * onBackPressed.
         */
        fun newIntent(
            context: Context?,
            sku: String,
            redirectToCart: Boolean = false,
            isFromPlp: Boolean? = false,
            isFromCategory: Boolean? = false,
            pCoreOutOfStock: PCoreOutOfStock? = null
        ) =
            Intent(context, ProductCorePDPActivity::class.java).apply {
                putExtra("PRODUCT_SKU_KEY", sku)
                putExtra("ROUTE_TO_CART", redirectToCart)
                putExtra("IS_FROM_PLP", isFromPlp)
                putExtra("IS_FROM_CATEGORY", isFromCategory)
                putExtra("PCORE_OUT_OF_STOCK", pCoreOutOfStock)
            }
    }
}
