package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.priceRemoveTrailingZeros
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isProductRecommendations
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.widgets.TextInfoCallout

class ProductCorePDPFragment : BaseFragment(), ProductCorePDPContract.View,
        OnPCoreColorWayRVListener,
        OnGiftCardCostListener,
        SizeSelectionListener {

    private var displayPill = false
    private var excludedFromDiscount = false
    private var freeShipping = false
    private var isGiftCard = false
    private lateinit var cartAddWS: CartAddWS

    /**
     * Determines how we react when a pickup is performed.
     * @param fragment ProductCorePDPFragment instance.
     * @param store selected store for BOPIS.
     * @param button BOPIS button instance.
     * @param checked boolean triggered every time called upon button clicked.
     */
    private fun onPickupCheckedChanged(fragment: ProductCorePDPFragment, store: SCoreStoreWS, button: CompoundButton, checked: Boolean) {
        fragment.getValidatedActivity()?.let {
            if (checked) {
                if (isCartCore(it)) {
                    // Fulfillment mode is only set when cart core is enabled; the pickup store is
                    // updated either way.
                    fragment.cartAddWS.fulfillmentMode = "PICK"
                }
                fragment.cartAddWS.pickupStore = store.storeNumber

            } else {
                if (isCartCore(it)) {
                    fragment.cartAddWS.fulfillmentMode = "SHIP"
                }
                // Unchecking clears the pickup store with an empty string rather than null.
                fragment.cartAddWS.pickupStore = ""
            }
        }
    }

    private fun managePill(isNew: Boolean, isSale: Boolean, isOutOfStock: Boolean) {
        if (isAttached()) {
            with(binding.includePdpImage.tvPdpPill) {
                // Raised so the pill draws above the product image.
                bringToFront()

                // Sale wins over new, and new over out of stock, when more than one flag is set.
                displayPill = isNew || isSale || isOutOfStock

                if (displayPill) {
                    if (isSale) {
                        setBackgroundResource(R.drawable.pill_shape_background_drawable_pdp_sale)
                        setTextAppearance(R.style.Body12PillSale)
                        setText(R.string.generic_sale)
                    } else if (isNew) {
                        setBackgroundResource(R.drawable.pill_shape_background_drawable_pdp_new)
                        setTextAppearance(R.style.Body12PillNew)
                        setText(R.string.generic_new)
                    } else if (isOutOfStock) {
                        setBackgroundResource(R.drawable.pill_shape_background_drawable_pdp_out_of_stock)
                        setTextAppearance(R.style.Body12PillOutOfStock)
                        setText(R.string.native_shopping_pdp_out_of_stock)
                    }
                    visibility = View.VISIBLE

                } else {
                    visibility = View.GONE

                }
            }
        }
    }

    private fun managePrice(realPrice: Double, was: String?, avg: Double, formattedAvgPrice: String?, isPriceInCartVisible: Boolean) {
        getValidatedActivity()?.let {
            with(binding.includePdpTitle) {
                tvProductOriginalPrice.text = priceRemoveTrailingZeros(was)
                tvProductPrice.text = priceRemoveTrailingZeros(formattedAvgPrice)
                when {
                    isGiftCard -> {
                        rlProductPrice.visibility = View.GONE
                    }
                    // Gift cards take precedence over the price-in-cart case, which in turn wins
                    // over any markdown display; the order of these branches matters.
                    isPriceInCartVisible -> {
                        rlProductPrice.visibility = View.VISIBLE
                        tvProductOriginalPrice.visibility = View.VISIBLE
                        tvSeePriceInCart.visibility = View.VISIBLE
                        tvProductPrice.visibility = View.GONE
                    }
                    (realPrice - avg) > 0.0 || (was.isNotNullOrBlank() && formattedAvgPrice.isNotNullOrBlank() && was != formattedAvgPrice) -> {
                        rlProductPrice.visibility = View.VISIBLE
                        tvProductOriginalPrice.visibility = View.VISIBLE
                        tvProductPrice.visibility = View.VISIBLE
                        tvSeePriceInCart.visibility = View.GONE
                        tvProductPrice.setTextColor(ContextCompat.getColor(it, R.color.error_red))
                        // This compares two string literals, so the VAT label is never shown on
                        // this path.
                        if ("footaction" == "fleu") {
                            tvProductPriceVat.visibility = View.VISIBLE
                        }
                    }
                    // A nonzero average or a nonblank formatted price alone shows the regular
                    // price with no original price.
                    avg > 0.0 || formattedAvgPrice.isNotNullOrBlank() -> {
                        rlProductPrice.visibility = View.VISIBLE
                        tvProductOriginalPrice.visibility = View.GONE
                        tvProductPrice.visibility = View.VISIBLE
                        tvSeePriceInCart.visibility = View.GONE
                        tvProductPrice.setTextColor(ContextCompat.getColor(it, R.color.text_color_primary))
                        if ("footaction" == "fleu") {
                            tvProductPriceVat.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        rlProductPrice.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun manageProductDescription(sku: String?, htmlString: String?) {
        if (isAttached()) {
            with(binding.includeProductDescription) {
                if (htmlString.isNotNullOrBlank()) {
                    clPdpProductDescription.visibility = View.VISIBLE

                    tvPdpNumber.text = getString(R.string.native_shopping_pdp_product_number).formatWithMap(
                            mapOf(StringResourceTokenConstants.PRODUCT_SKU to sku))
                    // The accessibility text uses the spaced-out SKU so screen readers read it
                    // digit by digit, while the visible text keeps the plain SKU.
                    tvPdpNumber.contentDescription = getString(R.string.native_shopping_pdp_product_number).formatWithMap(
                            mapOf(StringResourceTokenConstants.PRODUCT_SKU to sku.formatSpacingNumbers()))

                    // Reset to WRAP_CONTENT with no fade first, so a reused view is measured at
                    // its natural height rather than a previously clamped one.
                    tvViewPdpDetailDesc.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    fblPdpDetailDesc.setFadeSize(0)
                    btnShowMoreLess.text = getString(R.string.native_shopping_pdp_product_description_show_more)
                    tvViewPdpDetailDesc.text = HtmlCompat.fromHtml(htmlString.ifNull(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

                    val fragment = this@ProductCorePDPFragment
                    tvViewPdpDetailDesc.post {
                        // The post callback can run after the fragment detaches, so attachment is
                        // checked again before touching resources.
                        if (fragment.isAttached()) {
                            // Measured after layout with WRAP_CONTENT set above, so this is the
                            // full height of the rendered description, captured once and reused by
                            // both animation directions.
                            val fullTextViewHeight: Int = tvViewPdpDetailDesc.height
                            // Only descriptions taller than the max height get clamped, faded and
                            // a toggle button; shorter ones keep full height and the button is
                            // hidden with its listener cleared.
                            if (fullTextViewHeight > resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height)) {
                                tvViewPdpDetailDesc.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, fragment.resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height))
                                fblPdpDetailDesc.setFadeSize(resources.getDimensionPixelSize(R.dimen.pdp_product_description_fading_bottom_size))

                                btnShowMoreLess.setOnClickListener {
                                    if (fragment.isAttached()) {
                                        val dimensionPixelSize = fragment.resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height)

                                        // The button label doubles as the expand state: the
                                        // show-more text means the view is collapsed, so any
                                        // change to these strings must keep the two distinct.
                                        val isShowMore = btnShowMoreLess.text == fragment.getString(R.string.native_shopping_pdp_product_description_show_more)

                                        val toText: String
                                        var fadeSize = 0
                                        val valueAnimator: ValueAnimator
                                        if (isShowMore) {
                                            toText = fragment.getString(R.string.native_shopping_pdp_product_description_show_less)
                                            // Expanding animates from the clamped max height up to
                                            // the measured full height; collapsing runs the
                                            // reverse and restores the fade size.
                                            valueAnimator = ValueAnimator.ofInt(dimensionPixelSize, fullTextViewHeight)
                                            fragment.view?.announceForAccessibility(fragment.getString(R.string.native_shopping_items_expansion_a11y))
                                        } else {
                                            toText = fragment.getString(R.string.native_shopping_pdp_product_description_show_more)
                                            fadeSize = fragment.resources.getDimensionPixelSize(R.dimen.pdp_product_description_fading_bottom_size)
                                            valueAnimator = ValueAnimator.ofInt(fullTextViewHeight, dimensionPixelSize)
                                            fragment.view?.announceForAccessibility(fragment.getString(R.string.native_shopping_items_collapse_a11y))
                                        }

                                        valueAnimator.addUpdateListener { animation: ValueAnimator ->
                                            if (fragment.isAttached()) {
                                                // Each frame writes the animated height straight
                                                // into the existing layout params; the update
                                                // listener skips frames once the fragment detaches.
                                                tvViewPdpDetailDesc.layoutParams.height = animation.animatedValue as Int
                                                tvViewPdpDetailDesc.requestLayout()
                                            }
                                        }
                                        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                                        // Animation duration in milliseconds.
                                        valueAnimator.duration = 500
                                        valueAnimator.start()

                                        // The listener is added after start; it receives the
                                        // target label and fade size to apply for the new state.
                                        valueAnimator.addListener(ProductCorePDPFragmentExpandListener(fragment, this, toText, fadeSize))
                                    }
                                }
                                btnShowMoreLess.visibility = View.VISIBLE
                            } else {
                                btnShowMoreLess.setOnClickListener(null)
                                btnShowMoreLess.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    clPdpProductDescription.visibility = View.GONE
                }
            }
        }
    }

    private fun manageRecommendations(activity: FragmentActivity, target: String?) {
        if (isAttached()) {
            // Recommendations are only requested when the feature is on and the language is not
            // French or French Canada; the section stays hidden until the presenter responds.
            if (isProductRecommendations(activity) && !LocaleUtils.isSelectedLanguageFrenchOrFrCanada(activity)) {
                binding.includePdpRecommendations.clRecommendations.visibility = View.GONE

                presenter.retrieveTargetLocation(target)
            }
        }
    }

    /**
     * Settles the restriction callouts.
     * @param outOfStockInStore whether item is available in store.
     */
    private fun manageRestrictionCallouts(outOfStockInStore: Boolean? = false) {
        getValidatedActivity()?.let {
            with(binding.llCompatProductCallouts) {
                // Callouts are rebuilt from scratch on every call so repeated calls never
                // duplicate them; the container stays hidden unless at least one is added.
                removeAllViews()
                this.visibility = View.GONE

                var show = false
                // The free-shipping callout is skipped only for a loyalty-enabled build whose user
                // lacks loyalty status.
                if (!(isLoyalty(it) && !presenter.getUserLoyaltyStatus()) && nullSafe(freeShipping)) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutMessageText(getString(R.string.native_shopping_pdp_callout_free_shipping_msg), true)
                                setCallOutTitleText(getString(R.string.native_shopping_pdp_callout_free_shipping))
                                iconStyle = R.style.FillColorPrimary
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }
                // Loyalty members see an exclusion notice instead when the product has no free
                // shipping.
                if (isLoyalty(it) && presenter.getUserLoyaltyStatus() && !nullSafe(freeShipping)) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutTitleText(getString(R.string.generic_flx_excluded_from_free_shipping))
                                iconStyle = R.style.FillColorPrimary
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }
                if (nullSafe(excludedFromDiscount)) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutTitleText(getString(R.string.native_shopping_pdp_callout_exclusion_title))
                                setCallOutMessageText(getString(R.string.native_shopping_pdp_callout_exclusion_message), true)
                                iconStyle = R.style.FillColorPrimary
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }

                if (nullSafe(outOfStockInStore)) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutTitleText(getString(R.string.native_shopping_pdp_callout_in_store))
                                iconStyle = R.style.FillColorPrimary
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }
                this.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Share icon event handler.
     */
    private fun manageShareIcon(name: String?, sku: String) {
        if (isAttached()) {
            val fragment = this
            // The activity is resolved at click time, not when the listener is set, because it may
            // be gone by then.
            binding.includePdpTitle.imgPdpShare.setOnClickListener {
                fragment.getValidatedActivity()?.let { activity ->
                    fragment.presenter.shareProduct(activity, name, sku)
                }
            }
        }
    }

    /**
     * Determines whether size - bopis divider should be shown.
     */
    private fun manageSizeSelectionDivider() {
        if (isAttached()) {
            with(binding) {
                // The divider appears only for non-gift-card products when any section it
                // separates (size, pickup store, in-store availability, callouts or quantity) is
                // visible, so call this after those visibilities are final.
                if (!isGiftCard &&
                        (includeSize.clPdpSize.visibility == View.VISIBLE
                                || (includePdpFindInStore.clBopisCallOut.clPdpBopisStore.visibility == View.VISIBLE
                                || includePdpFindInStore.cvPdpInStoreAvailability.visibility == View.VISIBLE)
                                || llCompatProductCallouts.visibility == View.VISIBLE
                                || spinnerQuantity.visibility == View.VISIBLE)) {
                    dividerSizeBopisSelection.visibility = View.VISIBLE
                } else {
                    dividerSizeBopisSelection.visibility = View.GONE
                }
            }
        }
    }

}
