package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.core.extensions.ifNull as doubleIfNull
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters.PCoreImageCarouselAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnCarouselPDPListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.isBopisPDP
import com.pelvarel.mobileapp.universalapplication.utils.setStoreDivision
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.LOYALTY_POTENTIAL_POINTS
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_IMAGE_LIST_POSITION
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_IMAGE_LIST_SIZE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_SIZE
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.PCorePDPSizeWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.github.chrisbanes.photoview.PhotoView
import io.realm.Realm
import java.util.Date
import java.util.Locale

/**
 * Product page screen. It shows the image carousel, size selection, in-store pickup, Klarna,
 * loyalty points and a timed Add to Cart, and receives callbacks from the presenter, colorway list
 * and size picker.
 */
class ProductCorePDPFragment : BaseFragment(),
    ProductCorePDPContract.View,
    OnPCoreColorWayRVListener,
    OnGiftCardCostListener,
    SizeSelectionListener {

    /**
     * Assigned from outside. onViewCreated builds the presenter but never stores it here, so it
     * must be set before getProduct runs.
     */
    lateinit var presenter: ProductCorePDPPresenter

    private var storeLocatorIntent : Intent?= null
    /**
     * Must be initialised before any size selection, since both branches read or write productId.
     */
    private lateinit var cartAddWS: CartAddWS
    private var size: String? = null
    private var selectedStoreInventory: Boolean = false

    /**
     * Records whether the image pill should come back when carousel zoom ends.
     */
    private var displayPill: Boolean = false
    private var isGiftCard: Boolean = false

    /**
     * Update Carousel with Images from Web Service
     */
    override fun updateCarousel(imageList: Array<String?>, ariaLabelCarouselImageDescription: String?) {

        // Nothing is bound when the fragment has no valid activity.
        getValidatedActivity()?.let { context ->

            // Image Binding
            val layoutPdpImageBinding = binding.includePdpImage
            layoutPdpImageBinding.also { binding ->

                // Initialize View Pager 2 Adapter
                if (binding.productViewPager.adapter == null) {
                    (imageList).also {
                        binding.productViewPager.adapter = PCoreImageCarouselAdapter(context, it, object : OnCarouselPDPListener {
                            override fun onCarouselScaleZoomChanged(productImage: PhotoView, isZoomed: Boolean) {
                                if (isAttached()) {
                                    if (isZoomed) {
                                        // While zoomed, pull-to-refresh and paging are disabled so
                                        // pinch and pan gestures are not taken as a refresh or
                                        // page swipe. The indicator and pill are also hidden.
                                        this@ProductCorePDPFragment.binding.swipeContainer.isEnabled = false
                                        this@ProductCorePDPFragment.binding.swipeContainer.isRefreshing = false
                                        binding.productViewPager.isUserInputEnabled = false
                                        binding.pageIndicatorView.visibility = View.GONE
                                        binding.tvPdpPill.visibility = View.GONE
                                    } else {
                                        this@ProductCorePDPFragment.binding.swipeContainer.isEnabled = true
                                        binding.productViewPager.isUserInputEnabled = true
                                        binding.pageIndicatorView.visibility = View.VISIBLE
                                        // The pill is restored only if it was meant to be shown.
                                        if (displayPill) {
                                            binding.tvPdpPill.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        })
                    }
                } else {
                    (binding.productViewPager.adapter as? PCoreImageCarouselAdapter)?.setImages(imageList)
                    binding.productViewPager.adapter?.notifyDataSetChanged()
                }

                // Bind Page Indicator View
                binding.pageIndicatorView.removeAllViews()

                // One dot per image. Dots are rebuilt from empty each call, so their count always
                // matches imageList. The active dot comes from the pager's current item.
                for (index in imageList.indices) {
                    // Layout
                    binding.pageIndicatorView.addView(AppCompatImageView(context).also { image ->

                        // Set Graphic
                        image.setImageResource(
                            if (index == binding.productViewPager.currentItem) {
                                R.drawable.ic_pdp_carousel_pager_dot_active_16dp
                            } else {
                                R.drawable.ic_pdp_carousel_pager_dot_inactive_16dp
                            }
                        )

                        // Content Description
                        image.contentDescription =
                            image.context?.getString(R.string.native_shopping_image_carousel_content_description)
                        ?.formatWithMap(
                            mapOf(
                                PRODUCT_IMAGE_LIST_POSITION to (index + 1).toString(),
                                PRODUCT_IMAGE_LIST_SIZE to imageList.indices.count().toString()
                            )
                        ) + ariaLabelCarouselImageDescription

                        // AccessibilityDelegate for Page Indicator View
                        image.accessibilityDelegate = ImageIndicatorAccessibilityDelegate(binding, index)

                    })
                }

                // Page Change Callback
                binding.productViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }
                    override fun onPageSelected(position: Int) {
                        if (isAttached()) {
                            (binding.pageIndicatorView).also {
                                // Only existing children are updated, so a position past the dot
                                // count changes nothing.
                                for (index in (0 until it.childCount)) {
                                    (it.getChildAt(index) as? AppCompatImageView)?.setImageResource(
                                        if (position == index) {
                                            R.drawable.ic_pdp_carousel_pager_dot_active_16dp
                                        } else {
                                            R.drawable.ic_pdp_carousel_pager_dot_inactive_16dp
                                        }
                                    )
                                }
                            }
                        }
                    }
                    override fun onPageScrollStateChanged(state: Int) {}
                })

            }

        }

    }

    override fun onSizeSelected(
        size: PCorePDPSizeWS?,
        colorWays: Array<PCoreColorWay?>,
        coreSku: String?
    ) {
        getValidatedActivity()?.let { validatedActivity ->
            size?.let { size ->
                this.size = size.size.ifNull()
                // When single-store inventory is selected, the product id set for that store is
                // kept. Otherwise the id follows the chosen size's web key.
                if (!selectedStoreInventory) cartAddWS.productId = size.productWebKey.toString()

                view?.announceForAccessibility(this.getString(R.string.native_shopping_pdp_selected_a11y) + this.getString(R.string.native_shopping_pdp_size).formatWithMap(mapOf(PRODUCT_SIZE to size.size)))
                // The locator intent, if present, gets the latest product id, size and inventory
                // mode on each selection.
                storeLocatorIntent?.putExtra("product_id", cartAddWS.productId)
                storeLocatorIntent?.putExtra("PRODUCT_SIZE_KEY", this.size)
                storeLocatorIntent?.putExtra("STORE_LOCATOR_SINGLE_STORE_INVENTORY", selectedStoreInventory)

                if (validatedActivity.isBopisPDP()) {
                    // This Realm instance is opened here and never closed in this method.
                    val realm = Realm.getDefaultInstance()
                    val preferredStore: PreferredStoreDB? = PreferredStoreTransactions.getPreferredStoreDB(realm)

                    // A preferred store with a non-blank id checks availability at that store
                    // directly. Without one, the pickup checkbox and nearby-stores button are
                    // wired and a location lookup runs instead.
                    if(preferredStore?.storeId.isNotNullOrBlank()){
                        // The store name is uppercased with the root locale so the result does not
                        // depend on the device language.
                        getStoreWithAvailability(preferredStore?.name?.uppercase(Locale.ROOT).ifNull(),
                                preferredStore?.storeId.ifNull().trim().setStoreDivision(),
                                this.size,
                                coreSku.ifNull(),
                                cartAddWS.productId.ifNull())
                    } else {
                        binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.setOnCheckedChangeListener { button, isSelected ->
                            onSizeSelectedCheckedChanged(this@ProductCorePDPFragment, button, isSelected)
                        }
                        binding.includePdpFindInStore.clBopisChoiceCallOut.btnBopisShowNearbyStores.setOnClickListener {
                            onSizeSelectedShowNearbyClick(this@ProductCorePDPFragment, it)
                        }
                        getLocation(coreSku.ifNull(), this.size, cartAddWS.productId, false)
                    }
                }

                binding.includeSize.tvProductSize.visibility = View.VISIBLE
                binding.includeSize.tvProductSize.text =
                    this.getString(R.string.native_shopping_pdp_size)
                        .formatWithMap(mapOf(PRODUCT_SIZE to size.size))
                manageBarcode(size.storeUpc.ifNull())

                // Restriction callouts apply only when the item is in store stock and not in
                // warehouse stock. A missing inventory flag counts as false, so a null store flag
                // never turns the callouts on.
                manageRestrictionCallouts((size.inventory?.storeInventoryAvailable?.let { it } ?: false) && (size.inventory?.warehouseInventoryAvailable?.let { it } ?: false).not())

                presenter.sendAnalyticsSizeSelected(size.size.ifNull(), coreSku.ifNull(), size.price?.salePrice.doubleIfNull())
                manageColorWays(coreSku.ifNull(), colorWays)

            } ?: run {
                // With no size selected, the stored size is cleared to empty rather than null.
                // Store-locator extras put earlier keep their old values.
                this.size = ""
                manageColorWays(coreSku.ifNull(), colorWays)
                binding.includeSize.tvProductSize.visibility = View.GONE
                binding.includeBarcode.clPdpBarcode.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is built with this view. Nothing happens here without an application.
        application?.also { app ->
            ProductCorePDPPresenter(app, this)
        }

        arguments.also { arguments ->
            arguments?.getString("PRODUCT_SKU_KEY").ifNull().also { productSku ->
                if (productSku.isNotNullOrBlank()) {
                    presenter.getProduct(productSku, true)
                    initView(productSku)
                }
            }
        }
    }
    override fun setKlarnaLearnMore(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS) {
        if (isAttached()) {
            binding.includePdpFlxKlarna.clPdpKlarna.setOnClickListener {
                setKlarnaLearnMoreClick(this@ProductCorePDPFragment, klarnaLearnMoreResponseWS, it)
            }
        }
    }

    override fun showReturnedStores(
        isInventoried: Boolean,
        totalCount: Int,
        storeList: Array<SCoreStoreWS>,
        coreSku: String?
    ) {
        if (isAttached()) {
            binding.includePdpFindInStore.clBopisChoiceCallOut.also {
                // No stores means the error state. A total of one with exactly one store offers
                // the pickup checkbox. A total of one with more stores updates only the intent
                // extra. Larger totals list the nearby stores.
                if (storeList.isEmpty()) {
                    showNearbyStoresError()
                } else {
                    it.cvStoreError.visibility = View.GONE
                    if (totalCount == 1) {
                        storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", isInventoried)
                        if (storeList.size == 1) {
                            managePickupCheckbox(storeList[0], isInventoried)
                        }
                    } else {
                        manageNearbyStoresList(storeList, isInventoried, coreSku)
                    }
                }
            }
        }
    }
    override fun showNearbyStoresError() {
        if (isAttached()) {
            // Hides the store list and pickup timeframes, shows the error card and select-store
            // prompt, and resets the button text and handler to the error flow.
            binding.includePdpFindInStore.clBopisChoiceCallOut.also { layoutPdpBopisChoiceBinding ->
                layoutPdpBopisChoiceBinding.includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility =
                    View.GONE

                layoutPdpBopisChoiceBinding.btnBopisShowNearbyStores.text =
                    this.getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                layoutPdpBopisChoiceBinding.cvStoreError.visibility = View.VISIBLE
                layoutPdpBopisChoiceBinding.tvBopisPickupNotAvailable.visibility = View.GONE
                layoutPdpBopisChoiceBinding.tvBopisPickupTimeframe.visibility = View.GONE
                layoutPdpBopisChoiceBinding.tvBopisPickupTimeframeS2s.visibility = View.GONE
                layoutPdpBopisChoiceBinding.tvBopisPickUpTitle.text =
                    this.getString(R.string.native_shopping_pdp_bopis_pick_up_in_store)
                layoutPdpBopisChoiceBinding.tvBopisSelectStoreSize.visibility = View.VISIBLE
                layoutPdpBopisChoiceBinding.tvBopisSelectStoreSize.text =
                    this.getString(R.string.native_shopping_pdp_bopis_select_store)

                layoutPdpBopisChoiceBinding.btnBopisShowNearbyStores.setOnClickListener {
                    showNearbyStoresErrorClick(this@ProductCorePDPFragment, it)

                }
            }
        }
    }
    override fun updateCurrentServerTime(
        coreSKU: String,
        googleTime: String,
        storeCurrentTime: String?
    ) {
        if (isAttached()) {
            // If either time cannot be parsed, it falls back to the device clock. Both sides
            // falling back gives two near-equal dates, and the Add to Cart button is then usually
            // shown.
            val storeTime = TimeUtils.getDateFromISO(storeCurrentTime) ?: Date()
            val googleCurrentTime = TimeUtils.getDateFromGMTGoogle(googleTime) ?: Date()

            // Hide the Add to Cart button while the time from Google is before the store time.
            if (googleCurrentTime.before(storeTime)) {
                binding.llAddToCartButton.visibility = View.GONE

                // Check again once the store time is reached
                val timer = storeTime.time - googleCurrentTime.time
                // Skips the delayed recheck when the gap is not positive. The timer is the whole
                // gap in milliseconds, so a store time 90 s ahead posts the retry after 90000 ms.
                // The posted runnable is not cancelled here and can run after the view is gone.
                if (timer > 0) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { updateCurrentServerTimeRetry(this@ProductCorePDPFragment, coreSKU) },
                        timer
                    )
                }
            } else { // Show the Add to Cart Button
                binding.llAddToCartButton.visibility = View.VISIBLE
            }

        }
    }

    override fun updateLoyaltyPoints(loyaltyPoints: String, coreSku: String) {
        if (isAttached()) {
            // Gift cards never show earnable loyalty points.
            if (!isGiftCard) {

                binding.includePdpTitle.tvEarnXpoints.also { textView ->
                    textView.visibility = View.VISIBLE
                    textView.text =
                        this.getString(R.string.generic_flx_loyalty_callout_potential_points_description)
                            .formatWithMap(mapOf(LOYALTY_POTENTIAL_POINTS to loyaltyPoints))

                }
            }
        }
    }
}
