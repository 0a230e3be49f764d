package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentProductCorePdpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters.PCoreSizeAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.PCorePDPError
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPAgeBucketWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPSizeWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

// This file holds one part of the ProductCorePDPFragment class: the size, store locator,
// learn more, product refresh and error handling code. The rest of the class is in other files.
// Members used here but declared elsewhere in the class:
//   private fun addProductToCart(sku: String, isFlash: Boolean, price: String)
//   private fun displayProductRecommendationsLambda(productRecommendations: TargetProductRecommendationsResponse)
//   private val binding: FragmentProductCorePdpBinding
//   private val listener: OnFragmentViewModelListener
//   private fun manageBarcode(s: String)
//   private fun manageColorWays(s: String, ways: Array<PCoreColorWay>)
//   private fun manageRestrictionCallouts(b: Boolean?)
//   override fun onSizeSelected(ws: PCorePDPSizeWS?, ways: Array<PCoreColorWay>, s: String?)
class ProductCorePDPFragment :
    BaseFragment(), ProductCorePDPContract.View, OnPCoreColorWayRVListener, OnGiftCardCostListener, SizeSelectionListener {

    private var _binding: FragmentProductCorePdpBinding? = null
    private var size: String? = null
    private var cartAddWS: CartAddWS = CartAddWS()
    private var globalSku: String? = null
    lateinit var presenter: ProductCorePDPPresenter
    private lateinit var customTabsManager: CustomTabsManager
    private var storeLocatorIntent: Intent? = null

    // Add to cart click handler of the product info section
    private fun updateProductInfoAddToCartLambda(sku: String, isFlash: Boolean, product: PCorePDPWS, v: View?) {
        // Price is passed as a string; a missing sale price becomes the text "null".
        if (isAttached()) {
            addProductToCart(sku, isFlash, product.style?.price?.salePrice.toString())
        }
    }

    private fun updateProductInfoRefreshLambda(sku: String) {
        if (isAttached()) {
            refreshProduct(sku)
        }
    }

    private fun updateStoreBarcodeClickLambda(bitmap: Bitmap, value: String, v: View?) {
        if (isAttached()) {
            listener.onBarcodeClick(Pair(bitmap, value))
        }
    }

    private fun setKlarnaLearnMoreClickLambda(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS, v: View?) {
        getValidatedActivity()?.let {
            customTabsManager.showUrl(it, klarnaLearnMoreResponseWS.url)
        }
    }

    /**
     * Uses the same refresh as a colour change, with isColorChanged set to true.
     */
    private fun updateCurrentServerTimeRefreshLambda(sku: String) {
        refreshProduct(sku, true)
    }

    /**
     * The intent is only built while an activity is attached; if it never was, storeLocatorIntent
     * stays null and the putExtra calls in the click handlers do nothing.
     */
    private fun updateStoreLocatorIntent(sku: String?) {
        if (getValidatedActivity() != null) {
            storeLocatorIntent = Intent(getValidatedActivity(), StoreLocatorActivity::class.java)
            storeLocatorIntent?.putExtra("PRODUCT_SKU_KEY", sku)
            storeLocatorIntent?.putExtra("PRODUCT_QTY_KEY", 1)
            storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", true)
        }
    }

    override fun dismissProductAddToCartProgressDialog() {
        // Skips the dismiss when the fragment is detached, since there is no dialog host to reach.
        if (!isAttached()) {
            return
        }
        super.dismissProgressDialog()
    }

    override fun displayProductRecommendations(productRecommendations: TargetProductRecommendationsResponse) {
        getValidatedActivity()?.let {
            // The presenter may call this off the main thread, so the view update is posted to the
            // UI thread.
            it.runOnUiThread { displayProductRecommendationsLambda(productRecommendations) }
        }
    }

    private fun manageSizes(
        sku: String?,
        sizes: List<PCorePDPSizeWS>,
        isBundleType: Boolean,
        width: String?,
        gender: String?,
        ageBuckets: Array<PCorePDPAgeBucketWS>?,
        variants: Array<PCoreColorWay>
    ) {
        getValidatedActivity()?.let {
            binding.includeSize.apply {

                if (!isBundleType) {
                    clPdpSize.visibility = View.VISIBLE

                    //check if there is a selected size
                    val sizeIndex = sizes.indexOfFirst { it.size == size }

                    if (ageBuckets.isNullOrEmpty() && gender != null) {
                        tvProductSizeSectionTitle.visibility = View.VISIBLE
                        tvProductSizeSectionTitle.text = getString(R.string.native_shopping_pdp_product_size_section_title)
                            .formatWithMap(mapOf(StringResourceTokenConstants.PRODUCT_PDP_GENDER to gender))
                    } else {
                        tvProductSizeSectionTitle.visibility = View.GONE
                    }
                    width?.let {
                        tvPdpWidth.visibility = View.VISIBLE
                        tvPdpWidth.text = width
                    }?: run {
                        tvPdpWidth.visibility = View.GONE
                    }
                    // The adapter is built once and then fed new data, so a refresh after a colour
                    // change keeps the same RecyclerView setup instead of stacking new adapters.
                    if (rvSizes.adapter == null) {
                        rvSizes.apply {
                            itemAnimator = DefaultItemAnimator()
                            // Five size cells per row.
                            layoutManager = GridLayoutManager(it, 5)
                            adapter = PCoreSizeAdapter(
                                it,
                                sizes,
                                sizeIndex,
                                sku,
                                variants,
                                this@ProductCorePDPFragment
                            )
                            visibility = View.VISIBLE
                        }
                    } else {
                        val sizeAdapter = (rvSizes.adapter as? PCoreSizeAdapter)
                        sizeAdapter?.let {
                            it.setSizes(sizes)
                            it.setSelectedPosition(sizeIndex)
                            it.setSku(sku)
                            it.setVariants(variants)
                            it.notifyDataSetChanged()
                        }
                    }
                    // Runs after the adapter has laid out its rows, because
                    // findViewHolderForAdapterPosition returns null before layout and the click
                    // would be lost. Clicking the stored size row reuses the adapter's own
                    // selection path; with no match, onSizeSelected gets a null size so the rest
                    // of the page resets to the no-size state.
                    rvSizes.post {
                        if (sizeIndex != -1) {
                            rvSizes.findViewHolderForAdapterPosition(sizeIndex)
                                ?.itemView?.performClick()
                        } else {
                            onSizeSelected(null, variants, sku)
                        }
                    }
                } else {
                    // Bundle products have no size picker: the first size entry alone supplies the
                    // product id, barcode and inventory callout, and size is set to an empty
                    // string rather than null.
                    clPdpSize.visibility = View.GONE
                    size = ""
                    cartAddWS.productId = sizes[0].productWebKey.toString()
                    manageBarcode(
                        sizes[0].storeUpc.ifNull()
                    )
                    // available in store but not in the warehouse
                    val isStoreOnlyInventory =
                        sizes[0].inventory?.storeInventoryAvailable.nullSafe() && !sizes[0].inventory?.warehouseInventoryAvailable.nullSafe()
                    manageRestrictionCallouts(isStoreOnlyInventory)

                    manageColorWays(sku.ifNull(), variants)
                }
            }
        }
    }

    /**
     * Shows the shimmer before the request so the placeholder is up while the presenter loads the
     * product. isColorChanged defaults to true; the colourway picker passes false.
     */
    fun refreshProduct(sku: String?, isColorChanged: Boolean? = true) {
        if (isAttached()) {
            listener.showShimmer(sku)
            presenter.getProduct(sku, isColorChanged)
        }
    }

    override fun handleError(
        webServiceError: WebServiceError?,
        sku: String,
        isSizeNotAvailable: Boolean?,
        isOriginalApiCall: Boolean?
    ) {
        if (isAttached()) {
            listener.showError(
                PCorePDPError(
                    webServiceError,
                    sku,
                    isSizeNotAvailable,
                    isOriginalApiCall
                )
            )
        }
    }

    private fun showNearbyStoresErrorClick(view: View?) {
        if (isAttached()) {
            // The ISA flag here is true only when both a product id and a size are set; the other
            // store locator paths always send true.
            storeLocatorIntent?.putExtra(
                "STORE_LOCATOR_IS_ISA_VERSION_KEY", cartAddWS.productId.isNotNullOrBlank() && size.isNotNullOrBlank()
            )
            startActivity(storeLocatorIntent)
        }
    }

    private fun onLearnMoreClicked() {
        getValidatedActivity()?.let {
            // Base URL plus the learn more path, with the language token filled from the locale of
            // the site id.
            val fullLearnMoreUrl =
                WebService.getBaseUrl(it) + getString(R.string.url_learn_more).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(
                            ManifestUtils.getSiteId(
                                it
                            )
                        )
                    )
                )
            // Signed-in users get the in-app web view; everyone else gets a custom tab with the
            // same URL and title.
            if (WebService.isAuthenticated(it)) {
                showWebView(
                    it,
                    fullLearnMoreUrl,
                    getString(R.string.generic_loyalty_welcome_to_flx_title),
                    false,
                    true,
                    null
                )
            } else {
                customTabsManager.showUrl(
                    it,
                    fullLearnMoreUrl,
                    getString(R.string.generic_loyalty_welcome_to_flx_title),
                    false,
                    false,
                    true
                )
            }
        }
    }

    private fun onSizeSelectedStoreLocatorClickLambda(v: View?) {
        if (isAttached()) {
            storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", true)
            startActivity(storeLocatorIntent)
        }
    }

    /**
     * Only a change to checked opens the store locator; unchecking does nothing.
     */
    private fun onSizeSelectedStoreLocatorCheckedLambda(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isAttached()) {
            if (isChecked) {
                storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", true)
                startActivity(storeLocatorIntent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductCorePdpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so views are not held after the view is destroyed; binding must not be
        // used from here until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onGiftCardCostSelected(cardValue: String) {
        if (isAttached()) {
            binding.includePdpGiftCard.ffvPdpGiftCardValue.setText(cardValue)
        }
    }

    override fun onPause() {
        getValidatedActivity()?.let {
            // Clears Glide's memory cache when the page leaves the foreground, so product images
            // are reloaded from disk or network on return.
            Glide.get(it).clearMemory()
            customTabsManager.unbindService(it)
        }
        super.onPause()
    }

    override fun onProductColorWaySelected(pCoreColorWay: PCoreColorWay) {
        presenter.sendAnalyticsColorwaySelected(pCoreColorWay)
        // Reads the selected colour description aloud for accessibility before the product
        // reloads.
        view?.announceForAccessibility(
            getString(R.string.native_shopping_pdp_selected_a11y) +
                getString(R.string.native_shopping_pdp_colorway_a11y).formatWithMap(
                    mapOf(StringResourceTokenConstants.PRODUCT_COLOR to pCoreColorWay.description)
                )
        )
        // Passes false for isColorChanged, unlike the default used by the other refresh paths.
        refreshProduct(pCoreColorWay.sku, false)
    }

    override fun onResume() {
        super.onResume()
        getValidatedActivity()?.let {
            // Reloads the last product shown each time the fragment comes back to the front.
            globalSku?.let { sku ->
                refreshProduct(sku)
            }
            if ("footaction" == "fleu" &&
                isFeatureDCTNativePDPCountry(it) &&
                WebServiceSharedPrefManager(it).getCartCount
            ) {
                // The stored cart count flag is cleared before the request, so the count is
                // fetched once per time the flag is set.
                WebServiceSharedPrefManager(it).getCartCount = false
                presenter.getCartCount()
            }
            // A new manager is made on each resume because onPause unbinds the previous one from
            // the activity.
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(it)
        }
    }

}
