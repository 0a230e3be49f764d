/*
 * Shows one product's detail page and gathers the shopper's choices into a single add-to-cart
 * request. The presenter loads data and calls the View methods back, and updateProductInfo fans
 * each load out to private manage* helpers that fill the included layouts. Fields such as size,
 * cartAddWS, storeLocatorIntent and isGiftCard carry state between those helpers and the click
 * handlers, so size, quantity and pickup choices all land in the cartAddWS that Add to Cart sends.
 * onCreateView must run before any binding use, onViewCreated builds the presenter before the
 * first getProduct, and onResume creates the custom tab manager that the learn-more links need.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.content.Intent
import android.location.Location
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.analytics.models.TargetKeyProduct
import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.analytics.models.TargetRecommendationProduct
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentProductCorePdpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnFragmentViewModelListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding.ShopLandingSearchRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.LocationUtils
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.PaddingItemDecoration
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.CartAddAdditionalAttributesEntryWS
import com.pelvarel.mobileapp.webservice.models.CartAddAdditionalAttributesWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.widgets.validation.RequiredValidationForm
import timber.log.Timber
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreDB
import com.pelvarel.mobileapp.universalapplication.storage.models.mystore.PreferredStoreTransactions
import com.pelvarel.mobileapp.universalapplication.utils.PCorePDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.PermissionUtils
import com.pelvarel.mobileapp.universalapplication.utils.SpacesItemDecoration
import com.pelvarel.mobileapp.universalapplication.utils.isBopis
import com.pelvarel.mobileapp.universalapplication.utils.isBopisPDP
import com.pelvarel.mobileapp.universalapplication.utils.setStoreDivision
import com.pelvarel.mobileapp.webservice.models.PCorePDPAgeBucketWS
import com.google.android.material.tabs.TabLayout
import io.realm.Realm
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvarel.mobileapp.core.extensions.ifNull
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.separateNameAndCategory
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters.PCoreColorWayAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.GiftCardCostAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductDB
import com.pelvarel.mobileapp.universalapplication.storage.models.browsed_product.BrowsedProductTransactions
import com.pelvarel.mobileapp.universalapplication.storage.models.payment_method.PaymentMethodTransactions
import com.pelvarel.mobileapp.universalapplication.utils.equalPaymentFormatted
import com.pelvarel.mobileapp.universalapplication.utils.isKlarna
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.PCoreColorWay
import com.pelvarel.mobileapp.webservice.models.SCoreStoreWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.validators.EmailValidator
import com.pelvarel.mobileapp.widgets.validators.PriceAmountValidator
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelvarel.mobileapp.universalapplication.utils.isCartCore
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.priceRemoveTrailingZeros
import com.pelvarel.mobileapp.universalapplication.utils.isProductRecommendations
import com.pelvarel.mobileapp.widgets.TextInfoCallout
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters.PCoreSizeAdapter
import com.pelvarel.mobileapp.universalapplication.screens.storelocator.StoreLocatorActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.PCorePDPError
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPSizeWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.pelvarel.mobileapp.core.extensions.ifNull as doubleIfNull
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.adapters.PCoreImageCarouselAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnCarouselPDPListener
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.LOYALTY_POTENTIAL_POINTS
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_IMAGE_LIST_POSITION
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_IMAGE_LIST_SIZE
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.PRODUCT_SIZE
import com.github.chrisbanes.photoview.PhotoView
import java.util.Date
import java.util.Locale
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock

/**
 * Product page screen. It shows the image carousel, size selection, in-store pickup, Klarna,
 * loyalty points and a timed Add to Cart, and receives callbacks from the presenter, colorway list
 * and size picker.
 *
 * It also handles the quantity spinner, layout setup, age bucket tabs, barcode and BOPIS /
 * find-in-store, colorways, nearby-store pickup, Klarna and loyalty callouts, and the gift card
 * entry form.
 */
class ProductCorePDPFragment :
    BaseFragment(),
    ProductCorePDPContract.View,
    OnPCoreColorWayRVListener,
    OnGiftCardCostListener,
    SizeSelectionListener {

    /**
     * Activity-scoped view model, so the host activity and this fragment share one instance. This
     * class only pushes to it: a shimmer before each load, wrapped errors, barcode taps and each
     * loaded product.
     */
    private val listener: OnFragmentViewModelListener by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter below applies !! to
     * it, so reading binding outside that window throws. Most methods therefore check isAttached()
     * or getValidatedActivity() before touching views.
     */
    private var _binding: FragmentProductCorePdpBinding? = null

    /**
     * Set by the presenter: the one built in onViewCreated hands itself over through setPresenter.
     */
    lateinit var presenter: ProductCorePDPPresenter

    /**
     * Empty means no size is chosen.
     */
    private var size: String = ""
    /**
     * Sku of the last product that loaded with a non-empty style sku, set in updateProductInfo. It
     * stays null until that first load, so onResume only reloads once a product has been shown.
     */
    private var globalSku: String? = null
    /**
     * Decided once in initView from the sku the fragment was opened with; loading another sku
     * through refreshProduct does not change it. It hides the quantity spinner, the price block,
     * loyalty points and find-in-store, and it turns on the gift card form and its validation
     * before adding to cart.
     */
    private var isGiftCard = false
    /**
     * Built by manageGiftCard for gift card products only. addProductToCart consults it only when
     * isGiftCard is set, and a failing required field blocks the add.
     */
    private var giftCardValidationForm: RequiredValidationForm? = null
    /**
     * The one request object that Add to Cart sends; it is never replaced, only mutated. It starts
     * with an empty product id and quantity 1. The size picker or the single-size path then sets
     * productId, the spinner sets productQuantity, the pickup checkbox handlers set pickupStore
     * and fulfillmentMode, and the gift card code sets entryType and additionalAttributes. Because
     * it survives refreshProduct, a chosen quantity or pickup store carries over to the next
     * colorway.
     */
    private var cartAddWS = CartAddWS("", 1)

    /**
     * Throws when _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * SPACE and LEFT_SPACE go to the SpacesItemDecoration of the colorway row in initView.
     */
    private val SPACE: Int = 16
    private val LEFT_SPACE: Int = 0
    /**
     * Upper bound of the quantity spinner, which lists 1 through 10. The item position is always
     * the quantity minus one.
     */
    private val MAXIMUM_QUANTITY: Int = 10

    /**
     * Read in three places. addProductToCart refuses to add and offers the store locator when it
     * is true. onSizeSelected then keeps the existing productId. The locator intent receives it as
     * STORE_LOCATOR_SINGLE_STORE_INVENTORY.
     */
    private var selectedStoreInventory = false
    /**
     * Copied from the product flags in updateProductInfo just before manageRestrictionCallouts
     * reads them; the same holds for excludedFromDiscount.
     */
    private var freeShipping = false
    /**
     * Built by updateStoreLocatorIntent when the find-in-store section is shown, then given size,
     * product id and store extras by later callbacks. It stays null for products that never reach
     * that section, such as gift cards or return labels, and it is rebuilt on every product load
     * that does.
     */
    private var storeLocatorIntent: Intent? = null
    private var excludedFromDiscount = false
    /**
     * Whether managePill last showed the pill. The carousel zoom handler uses it to bring the pill
     * back after zooming out, but only if it was visible before.
     */
    private var displayPill = false
    /**
     * Created anew in each onResume and unbound in onPause. The installment and loyalty learn-more
     * links use it, so they rely on onResume having run at least once.
     */
    private lateinit var customTabsManager: CustomTabsManager

    /**
     * Cleared by any denial or location error. Only onLocationReceived sets it true again, and
     * getLocation never reaches that once this is false. So after one refusal the page stops
     * asking for location for the rest of this fragment's life.
     */
    private var askForLocation = true

    // region companion
    companion object {
        /**
         * Request code handed to startActivityForResult when the permission settings page is
         * opened from the location-denied alert.
         */
        private const val LOCATION_REQUEST_ENABLE_COUNTER = 3

        /**
         * Packs the launch data into arguments under fixed keys. onViewCreated reads
         * PRODUCT_SKU_KEY to start loading, updateProductInfo reads IS_FROM_PLP and
         * IS_FROM_CATEGORY for page view analytics, and updateOutOfStock reads PCORE_OUT_OF_STOCK
         * to render a fallback page when the product call fails.
         */
        fun newInstance(sku: String?, isFromPLP: Boolean? = false, isFromCategory: Boolean? = false,
                        pCoreOutOfStock: PCoreOutOfStock? = null): ProductCorePDPFragment {
            val fragmentObj = ProductCorePDPFragment()
            val bundle = Bundle()
            bundle.putString("PRODUCT_SKU_KEY", sku)
            bundle.putBoolean("IS_FROM_PLP", isFromPLP.nullSafe())
            bundle.putBoolean("IS_FROM_CATEGORY", isFromCategory.nullSafe())
            bundle.putParcelable("PCORE_OUT_OF_STOCK", pCoreOutOfStock)
            fragmentObj.arguments = bundle
            return fragmentObj
        }
    }

    // end region

    private fun addProductToCart(sku: String, sizeNotRequired: Boolean, productWebKey: String) {
        // The checks run in a fixed order, and the first failing one shows its alert and returns,
        // so only one message appears per tap. The order is: gift card form, pickup store marked
        // unavailable, size and store both missing, size missing, store missing, then the
        // single-store inventory case. Only when all pass is the progress dialog shown and the
        // request handed to the presenter. sizeNotRequired comes from the single-size flag
        // computed in updateProductInfo.
        if (isAttached()) {
            // Validation runs only for gift cards, and the form flags its own invalid fields.
            if (isGiftCard && !giftCardValidationForm?.validate().nullSafe()) {
                return
            }

            binding.includePdpFindInStore.clBopisChoiceCallOut.run {
                // Pickup is ticked, but the selected store shows the not-available label.
                // managePickupCheckbox sets that label for delivery modes that neither contain
                // '-today' nor end in '-standard'. Confirming the alert opens the nearby stores
                // list so another store can be picked.
                if (cbBopisPickupInStore.isChecked && tvBopisPickupNotAvailable.visibility == View.VISIBLE) {
                    showAlert(
                        title = "",
                        message = getString(R.string.native_shopping_pdp_bopis_select_different_store),
                        confirmText = getString(R.string.generic_ok),
                        onConfirmClick = { _, _ ->
                            if (includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.GONE) {
                                // performClick runs whatever listener manageNearbyStoresButton or
                                // showNearbyStoresError last installed, which fetches stores and
                                // expands the list.
                                btnBopisShowNearbyStores.performClick()
                            }
                        }
                    )
                    return
                }
            }

            // Checked before the single-cause branches. With pickup ticked, no size and no store,
            // the shopper gets one message naming both instead of just the size message.
            if (!sizeNotRequired && size.isEmpty() && binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked && cartAddWS.pickupStore.isNullOrEmpty()) {
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_bopis_no_size_store_selected),
                    confirmText = getString(R.string.generic_ok)
                )
                return
            } else if (!sizeNotRequired && size.isEmpty()) {
                // Size missing with pickup off, or with pickup on and a store already chosen.
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_no_size_selected),
                    confirmText = getString(R.string.generic_ok)
                )
                return
            } else if (binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked && cartAddWS.pickupStore.isNullOrEmpty()) {
                // Reached with a size chosen or not needed. An empty pickupStore, which
                // onPickupCheckedChanged writes on uncheck, counts as no store.
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_bopis_no_store_selected),
                    confirmText = getString(R.string.generic_ok)
                )
                return
            } else if (selectedStoreInventory) {
                // When selectedStoreInventory is set the add is refused, and the alert's confirm
                // button opens the store locator instead.
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_add_to_cart_bopis_error),
                    confirmText = getString(R.string.native_shopping_pdp_find_in_store),
                    onConfirmClick = { _, _ ->
                        startActivity(storeLocatorIntent)
                    },
                    cancelText = getString(R.string.generic_cancel),
                    onCancelClick = { dialog, _ -> dialog.dismiss() }
                )
                return
            }
            // Shown only after every check has passed; dismissProductAddToCartProgressDialog
            // closes it when the presenter reports back.
            showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))
            if (isGiftCard) {
                // Recomputed from the sku passed here, which is the currently loaded product,
                // whereas initView set it from the opening sku.
                cartAddWS.entryType = PDPUtils.getGiftCardType(sku)
                // A fresh attribute list is built on each attempt and replaces the previous one,
                // and only non-blank fields are included. Example: a To name and a value of 50,
                // with the other fields blank, give two entries, TO and PRICE.
                binding.includePdpGiftCard.apply {
                    val array = ArrayList<CartAddAdditionalAttributesEntryWS>()
                    if (ffvGfTo.getText().isNotNullOrBlank()) {
                        array.add(CartAddAdditionalAttributesEntryWS("TO", ffvGfTo.getText()))
                    }
                    if (ffvGfFrom.getText().isNotNullOrBlank()) {
                        array.add(CartAddAdditionalAttributesEntryWS("FROM", ffvGfFrom.getText()))
                    }
                    if (ffvGfMessage.getText().isNotNullOrBlank()) {
                        array.add(CartAddAdditionalAttributesEntryWS("MESSAGE", ffvGfMessage.getText()))
                    }
                    if (ffvGfRecipientEmail.getText().isNotNullOrBlank()) {
                        array.add(CartAddAdditionalAttributesEntryWS("EMAIL", ffvGfRecipientEmail.getText()))
                    }
                    if (ffvPdpGiftCardValue.getText().isNotNullOrBlank()) {
                        array.add(CartAddAdditionalAttributesEntryWS("PRICE", ffvPdpGiftCardValue.getText()))
                    }
                    cartAddWS.additionalAttributes = CartAddAdditionalAttributesWS(array)
                }
            }
            // cartAddWS already holds the quantity, product id and pickup fields gathered from
            // earlier interactions. The size is passed separately as the chosen size text.
            presenter.addCartEntry(cartAddWS, sku, productWebKey, size)
        }
    }

    /**
     * Called on the UI thread through displayProductRecommendations. An empty or null recs list
     * leaves the section as manageRecommendations left it, which is hidden.
     */
    private fun showProductRecommendations(productRecommendations: TargetProductRecommendationsResponse) {
        val validatedActivity = getValidatedActivity()
        if (validatedActivity != null) {
            val recommendationsBinding = binding.includePdpRecommendations
            val recs: List<TargetRecommendationProduct>? = productRecommendations.recs
            if (!recs.isNullOrEmpty()) {
                recommendationsBinding.clRecommendations.visibility = View.VISIBLE
                val key: TargetKeyProduct? = productRecommendations.key
                // The section title is replaced only when the response carries criteria; otherwise
                // the layout's own title stays.
                key?.criteria?.let { criteria ->
                    recommendationsBinding.tvProductRecommendationsTitle.text = criteria
                }
                // Turns each recommendation into a ProductSearchWS so the shop landing search
                // adapter can render it in a horizontal row.
                val list: List<ProductSearchWS> = PDPUtils.buildProductRecommendations(recs)
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                recommendationsBinding.rvPdpProductRecommendations.layoutManager = manager
                // 8 dp is converted to pixels for the current display before the padding
                // decoration is built.
                recommendationsBinding.rvPdpProductRecommendations.addItemDecoration(
                    PaddingItemDecoration(UnitConversionUtil.getPixelsFromDPs(validatedActivity, 8f).toInt())
                )
                // Tapping a recommendation sends its analytics and loads that product on this page.
                val productRecommendationsAdapter = ShopLandingSearchRecyclerViewAdapter(validatedActivity, ProductRecommendationsClickListener(this))
                recommendationsBinding.rvPdpProductRecommendations.adapter = productRecommendationsAdapter
                productRecommendationsAdapter.updateList(list.toMutableList())
                // Analytics are sent with the raw recs after the list is bound.
                presenter.sendAnalyticsProductRecommendationsList(recs)
            }
        }
    }

    /**
     * Asks LocationUtils for the last known location, unless a previous refusal cleared
     * askForLocation. On success it picks one of two presenter queries: stores with stock for the
     * size when both size and product web key are known, otherwise stores near the device. It also
     * rewires the nearby stores button with the same coordinates, so expanding later repeats the
     * matching query with three results.
     */
    private fun getLocation(
        sku: String,
        size: String?,
        productWebKey: String?,
        sizeNotRequired: Boolean
    ) {
        val validatedActivity = getValidatedActivity()
        // The activity is cast to BaseActivity, which getLastLocation requires.
        if (validatedActivity != null && askForLocation) {
            LocationUtils.getInstance().getLastLocation(validatedActivity as BaseActivity, true, object : LocationUtils.OnLocationResultCallback {
                override fun onPermissionDenied() {
                    Timber.d("Location Permission Denied")
                    // A plain denial only logs and stops future requests; no alert is shown.
                    askForLocation = false
                }

                // A permanent denial shows an alert explaining why and offers to open the app's
                // settings page through launchDeviceLocationSetting.
                override fun onPermissionDeniedForever() {
                    if (isAttached()) {
                        askForLocation = false
                        showAlert(
                            title = getString(R.string.generic_no_location_permission_title)
                                .formatWithMap(mapOf(StringResourceTokenConstants.APP_NAME to getString(R.string.app_name))),
                            message = getString(R.string.generic_no_location_permission),
                            confirmText = getString(R.string.generic_open_settings),
                            onConfirmClick = { _, _ ->
                                launchDeviceLocationSetting()
                            },
                            cancelText = getString(R.string.generic_cancel),
                            onCancelClick = { dialog, _ -> dialog.dismiss() }
                        )
                    }
                }

                override fun onError(error: String) {
                    Timber.e(error)
                    askForLocation = false
                }
                override fun onLocationReceived(location: Location) {
                    // The callback can arrive after the view is gone, so the activity is checked
                    // again before binding is touched.
                    if (getValidatedActivity() != null) {
                        askForLocation = true
                        val clBopisChoiceCallOut = binding.includePdpFindInStore.clBopisChoiceCallOut
                        val isNearbyStoreExpanded = clBopisChoiceCallOut.includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.VISIBLE
                        // Fetch more stores while the nearby stores list is expanded
                        val storeCount = if (isNearbyStoreExpanded) {
                            3
                        } else {
                            1
                        }
                        // Example: with a size required, size '10' and a known product web key,
                        // this runs the availability query with pageSize 1, or 3 when the list is
                        // expanded. A blank size, a blank key or a product without sizes falls
                        // through to the location-only branch.
                        if (!sizeNotRequired && size.isNotNullOrBlank() && productWebKey.isNotNullOrBlank()) {
                            clBopisChoiceCallOut.tvBopisSelectStoreSize.visibility = View.GONE
                            manageNearbyStoresButton(
                                true,
                                null,
                                size.ifNull(),
                                sku,
                                productWebKey.ifNull(),
                                location.latitude,
                                location.longitude
                            )
                            presenter.getStoresByAvailability(
                                size = size.ifNull(),
                                productWebKey = productWebKey.ifNull(),
                                sku = sku,
                                pageSize = storeCount,
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        } else {
                            // Without a size, stores are listed by distance only and the callout
                            // asks for a size.
                            clBopisChoiceCallOut.tvBopisSelectStoreSize.text = getString(R.string.native_shopping_pdp_bopis_select_size)
                            manageNearbyStoresButton(
                                false,
                                null,
                                size.ifNull(),
                                sku,
                                productWebKey.ifNull(),
                                location.latitude,
                                location.longitude
                            )
                            presenter.getStoresByLocation(
                                pageSize = storeCount,
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Used once a preferred store exists and a size is known. It titles the callout with the store
     * name, hides the size prompt, arms the nearby button for availability around that store, and
     * asks the presenter for availability there. The page size follows the list state: 3 when the
     * nearby list is open, otherwise 1. Results come back through showReturnedStores.
     */
    private fun getStoreWithAvailability(storeName: String, storeId: String, size: String, sku: String, productWebKey: String) {
        if (getValidatedActivity() != null) {
            binding.includePdpFindInStore.clBopisChoiceCallOut.run {
                tvBopisPickUpTitle.text = getString(R.string.native_shopping_pdp_bopis_pick_up_store_location).formatWithMap(
                    mapOf(StringResourceTokenConstants.STORE_NAME to storeName)
                )
                tvBopisSelectStoreSize.visibility = View.GONE
                manageNearbyStoresButton(
                    true,
                    storeId,
                    size,
                    sku,
                    productWebKey,
                    null,
                    null
                )
                // The store id, not the store name, identifies the preferred store in this query.
                presenter.getStoresByAvailabilityPreferredStore(
                    storeId = storeId,
                    sku = sku,
                    productWebKey = productWebKey,
                    size = size,
                    pageSize = if (includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.VISIBLE) {
                        3
                    } else {
                        1
                    }
                )
            }
        }
    }

    /**
     * Shown only when the quantity feature flag is on and the product is not a gift card. The
     * adapter holds the Ints 1 to MAXIMUM_QUANTITY, so position p means quantity p + 1, and the
     * selection listener writes the chosen quantity back into cartAddWS. The selected view's text
     * is replaced with a formatted quantity label and a spoken description.
     */
    private fun initQuantitySpinner() {
        getValidatedActivity()?.let { activity ->
            if (BuildConfig.FEATURE_QTY_PDP && !isGiftCard) {
                binding.spinnerQuantity.apply {
                    adapter = ArrayAdapter<Int>(activity, R.layout.spinner_cart_selected_text_view_item, MutableList(MAXIMUM_QUANTITY) { i -> i + 1 })
                            .apply {
                                setDropDownViewResource(R.layout.spinner_cart_drop_down_text_view_item)
                            }
                    // Replaced on each call. The cast to AppCompatTextView matches the
                    // selected-item layout; any other view type just skips the relabelling.
                    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                            if (isAttached()) {
                                (view as? AppCompatTextView)?.run {
                                    this.text = getString(R.string.cart_qty_selection).formatWithMap(
                                            mapOf(
                                                    StringResourceTokenConstants.CART_ITEM_QUANTITY to parent.getItemAtPosition(position).toString()
                                            )
                                    )
                                    this.contentDescription = getString(R.string.cart_qty_a11y).formatWithMap(
                                            mapOf(
                                                    StringResourceTokenConstants.CART_QUANTITY to parent.getItemAtPosition(position).toString()
                                            )
                                    )
                                }
                                // Items are Ints, so toString then toInt gives the value back; for
                                // example, position 2 holds 3.
                                cartAddWS.productQuantity = parent.getItemAtPosition(position).toString().toInt()
                            }

                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>) {}
                    }
                    // Restores the quantity kept in cartAddWS; for example, quantity 4 selects
                    // position 3. productQuantity has to stay within 1 to 10 for the position to
                    // exist in the adapter.
                    setSelection(cartAddWS.productQuantity - 1)
                }
                binding.spinnerQuantity.visibility = View.VISIBLE
            } else {
                binding.spinnerQuantity.visibility = View.GONE
            }
        }

    }

    /**
     * Runs once from onViewCreated with the opening sku. It prepares the colorway row, settles
     * isGiftCard and then builds the spinner. The spinner reads isGiftCard, so the order of these
     * steps matters.
     */
    private fun initView(sku: String) {
        binding.apply {
            includePdpImage.rvProductColorList.apply {
                setHasFixedSize(true)
                addItemDecoration(SpacesItemDecoration(SPACE, LEFT_SPACE))
                itemAnimator = DefaultItemAnimator()
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                visibility = View.VISIBLE
            }
        }

        // Must be decided before initQuantitySpinner below, which hides the spinner for gift
        // cards.
        isGiftCard = PCorePDPUtils.isGiftCard(sku)
        if (isGiftCard) {
            cartAddWS.entryType = PDPUtils.getGiftCardType(sku)
        }
        initQuantitySpinner()
        binding.swipeContainer.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    /**
     * Opens the permission settings page when PermissionUtils can build an intent for this device;
     * otherwise nothing happens.
     */
    private fun launchDeviceLocationSetting() {
        getValidatedActivity()?.let {
            val intentLocSettings = PermissionUtils.getPermissionsPageIntent(it)
            if (intentLocSettings != null) {
                startActivityForResult(intentLocSettings, LOCATION_REQUEST_ENABLE_COUNTER)
            }
        }
    }

    /**
     * Builds one tab per age bucket and selects the one whose sku matches the loaded product,
     * falling back to the first. isInitializing stays true while tabs are cleared, added and
     * selected in code, so those selection events never trigger a reload. A later tap on another
     * tab clears the chosen size, hides the size label and reloads that bucket's sku with
     * isColorChanged false. That reload comes back here with the new sku, which is how the bold
     * accent style moves to the tapped tab.
     */
    private fun manageAgeBuckets(sku: String?, ageBuckets: Array<PCorePDPAgeBucketWS>?) {
        getValidatedActivity()?.let { activity ->
            if (ageBuckets.isNullOrEmpty()) {
                // With no buckets only the tab strip is hidden; the size section keeps whatever
                // visibility manageSizes gives it.
                binding.includeSize.tlAgeBucket.visibility = View.GONE
            } else {
                binding.includeSize.clPdpSize.visibility = View.VISIBLE
                binding.includeSize.tlAgeBucket.apply {
                    // Captured by the listener below and read at tap time. Flipping it at the end
                    // of setup enables reloads only once setup is done.
                    var isInitializing = true

                    // Falls back to the first tab when no bucket matches the sku
                    val selectedTab = ageBuckets.indexOfFirst { ageBucket ->
                        sku == ageBucket.sku
                    }.coerceAtLeast(0)

                    // Drops the listener from the previous render, which captured the old bucket
                    // array; without this, each reload would add one more listener.
                    clearOnTabSelectedListeners()

                    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            if (!isAttached() || isInitializing) return

                            // A bucket without a sku ignores the tap.
                            ageBuckets[tab.position].sku?.let {
                                size = ""
                                binding.includeSize.tvProductSize.visibility = View.GONE
                                refreshProduct(it, false)
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                        override fun onTabReselected(tab: TabLayout.Tab) = Unit
                    }
                    addOnTabSelectedListener(onTabSelectedListener)

                    removeAllTabs()
                    ageBuckets.forEachIndexed { index, ageBucket ->
                        newTab().apply {
                            customView = LayoutInflater.from(context)
                                    .inflate(R.layout.tab_accent_selected, null)
                                    .findViewById<AppCompatTextView>(R.id.tv_text)
                                    .apply {
                                        text = ageBucket.ageBucket
                                        // Styling is fixed when the tabs are built. Example:
                                        // buckets [sku A, sku B] with sku B loaded give
                                        // selectedTab 1, so the second tab is bold in the accent
                                        // color.
                                        if (index == selectedTab) {
                                            setTypeface(null, Typeface.BOLD)
                                            setTextColor(ContextCompat.getColor(activity, R.color.tab_accent_selected_color))
                                        } else {
                                            setTypeface(null, Typeface.NORMAL)
                                            setTextColor(ContextCompat.getColor(activity, R.color.tab_primary_active_unselected_color))
                                        }
                                    }
                        }.also {
                            addTab(it)
                        }
                    }
                    // select() fires onTabSelected, which is ignored here because isInitializing
                    // is still true.
                    getTabAt(selectedTab)?.select()
                    // Moves the indicator straight to the selected tab without animating.
                    setScrollPosition(selectedTabPosition, 0f, false)

                    isInitializing = false
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Requests a barcode image from the presenter when the code is non-blank and the store locator
     * feature is on. The answer arrives in updateStoreBarcode, which shows the section. Otherwise
     * the section is hidden.
     */
    private fun manageBarcode(barcode: String) {
        if (isAttached()) {
            if (barcode.isNotNullOrBlank() && BuildConfig.FEATURE_STORE_LOCATOR) {
                presenter.getStoreBarcode(barcode)
            } else {
                binding.includeBarcode.clPdpBarcode.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the preferred store from Realm and chooses one of three setups. With a preferred store
     * and a size still missing, it lists stores near that store by location. With a preferred
     * store and a size known or not needed, it checks stock there through
     * getStoreWithAvailability. With no preferred store, the pickup checkbox and the nearby button
     * open the store locator, and the device location is requested.
     */
    private fun manageBopisChoicePDP(sku: String, sizeNotRequired: Boolean) {
        getValidatedActivity()?.let { activity ->
            val realm = Realm.getDefaultInstance()
            val preferredStoreDB: PreferredStoreDB? = PreferredStoreTransactions.getPreferredStoreDB(realm)
            binding.includePdpFindInStore.clBopisChoiceCallOut.run {
                // A blank or missing store id counts as no preferred store.
                if (preferredStoreDB?.storeId.isNotNullOrBlank()) {
                    // A size is still needed: show the preferred store callout and nearby stores
                    if (!sizeNotRequired && (!size.isNotNullOrBlank() || !cartAddWS.productId.isNotNullOrBlank())) {
                        // The store name is upper-cased with the app's locale before it goes into
                        // the title.
                        tvBopisPickUpTitle.text = getString(R.string.native_shopping_pdp_bopis_pick_up_store_location).formatWithMap(
                                mapOf(
                                        StringResourceTokenConstants.STORE_NAME to preferredStoreDB?.name?.uppercase(LocaleUtils.getLocaleEncode(activity))
                                )
                        )
                        tvBopisSelectStoreSize.text = getString(R.string.native_shopping_pdp_bopis_select_size)
                        // No size yet, so the locator is told not to open in ISA mode.
                        this@ProductCorePDPFragment.storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
                        // The store id is trimmed and passed through setStoreDivision before use,
                        // the same form getStoreWithAvailability receives below.
                        manageNearbyStoresButton(false,
                                preferredStoreDB?.storeId.ifNull().trim().setStoreDivision(),
                                size.ifNull(), sku, cartAddWS.productId.ifNull(),
                                null, null)
                        // Same rule as elsewhere: three stores when the nearby list is already
                        // open, one otherwise.
                        val listMaxValue = if (includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.VISIBLE) 3 else 1
                        presenter.getStoresByLocationPreferredStore(preferredStoreDB?.storeId.ifNull().trim().setStoreDivision(), listMaxValue)
                    } else {
                        getStoreWithAvailability(
                                preferredStoreDB?.name?.uppercase().ifNull(),
                                preferredStoreDB?.storeId.ifNull().trim().setStoreDivision(),
                                size,
                                sku.ifNull(),
                                cartAddWS.productId.ifNull()
                        )
                    }
                } else {
                    tvBopisSelectStoreSize.text = getString(R.string.native_shopping_pdp_bopis_select_store)
                    // Until a store is known, ticking the box sends the shopper to the locator.
                    // managePickupCheckbox replaces this listener once stores are returned.
                    cbBopisPickupInStore.setOnCheckedChangeListener { _, isChecked ->
                        if (isAttached() && isChecked) {
                            this@ProductCorePDPFragment.storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
                            startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                        }
                    }
                    btnBopisShowNearbyStores.setOnClickListener {
                        if (isAttached()) {
                            this@ProductCorePDPFragment.storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", false)
                            startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                        }
                    }
                    // size may still be empty here, in which case getLocation takes its
                    // location-only branch.
                    getLocation(sku, size, cartAddWS.productId, sizeNotRequired)
                }
            }
        }
    }

    /**
     * Shows the find-in-store section only when the store locator feature is on, the build flavor
     * check passes, and the sku is neither a gift card nor a return label. It rebuilds the locator
     * intent first. It then shows the BOPIS choice callout, the plain BOPIS callout or the
     * in-store availability link, depending on the BOPIS settings. The find buttons open the
     * locator only when a size is chosen or not needed; otherwise they show the no-size alert.
     */
    private fun manageBopisFindInStore(sku: String, sizeNotRequired: Boolean) {
        getValidatedActivity()?.let { activity ->
            binding.includePdpFindInStore.apply {
                if (BuildConfig.FEATURE_STORE_LOCATOR && BuildConfig.FLAVOR != "fleu" && !isGiftCard && !PDPUtils.isReturnLabel(sku)) {
                    clFindInStore.visibility = View.VISIBLE
                    // Must come first, because every branch below and several later callbacks add
                    // extras to this intent or launch it.
                    updateStoreLocatorIntent(sku)
                    // isBopisPDP selects the richer choice callout that manageBopisChoicePDP
                    // fills; otherwise only the simple callout with its find-a-store button is
                    // shown.
                    if (isBopis(activity)) {
                        if (isBopisPDP(activity)) {
                            clBopisChoiceCallOut.clPdpBopisStore.visibility = View.VISIBLE
                            clBopisCallOut.clPdpBopisStore.visibility = View.GONE
                            manageBopisChoicePDP(sku, sizeNotRequired)
                        } else {
                            clBopisCallOut.clPdpBopisStore.visibility = View.VISIBLE
                            clBopisChoiceCallOut.clPdpBopisStore.visibility = View.GONE
                        }
                        cvPdpInStoreAvailability.visibility = View.GONE
                        clBopisCallOut.btnBopisFindAStore.setOnClickListener {
                            if (isAttached()) {
                                if (sizeNotRequired || size.isNotEmpty()) {
                                    startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                                } else {
                                    showAlert("",
                                            getString(R.string.native_shopping_pdp_no_size_selected),
                                            getString(R.string.generic_ok),
                                            { dialog, _ ->
                                                dialog.dismiss()
                                            },
                                            null, null)
                                }
                            }
                        }
                    } else {
                        // Without BOPIS, the in-store availability card replaces both callouts.
                        clBopisCallOut.clPdpBopisStore.visibility = View.GONE
                        cvPdpInStoreAvailability.visibility = View.VISIBLE
                        btnPdpFindInStoreLink.setOnClickListener {
                            if (isAttached()) {
                                if (sizeNotRequired || size.isNotEmpty()) {
                                    startActivity(this@ProductCorePDPFragment.storeLocatorIntent)
                                } else {
                                    showAlert("",
                                            getString(R.string.native_shopping_pdp_no_size_selected),
                                            getString(R.string.generic_ok),
                                            { dialog, _ ->
                                                dialog.dismiss()
                                            },
                                            null, null)
                                }
                            }
                        }
                    }
                } else {
                    clFindInStore.visibility = View.GONE
                }
            }
        }
    }

    // Opens the store locator; asks for a size first unless skipSizeCheck is set.
    private fun onFindInStoreClicked(skipSizeCheck: Boolean) {
        if (isAttached()) {
            if (!skipSizeCheck && size.isEmpty()) {
                showAlert("", getString(R.string.native_shopping_pdp_no_size_selected), getString(R.string.generic_ok),
                        { dialog, _ -> dialog.dismiss() }, null, null)
            } else {
                startActivity(storeLocatorIntent)
            }
        }
    }

    /**
     * Installs the show/hide handler on the nearby stores button, capturing this call's query
     * arguments; each call replaces the previous handler. Callers pass a store id or null in
     * preferredStoreName. When the list is collapsed, a tap fetches three stores with one of four
     * queries: stock or location, around that store id or around the coordinates. It then flips
     * the list and the button label.
     */
    private fun manageNearbyStoresButton(showNearbyStores: Boolean, preferredStoreName: String?, sizeId: String, skuId: String, productWebKey: String, latitude: Double?, longitude: Double?) {
        val productBopis = binding.includePdpFindInStore.clBopisChoiceCallOut
        val includePdpBopisNearbyStores = productBopis.includePdpBopisNearbyStores
        productBopis.btnBopisShowNearbyStores.setOnClickListener {

            if (isAttached()) {
                // Stores are fetched only on expand; collapsing just hides the list.
                if (productBopis.includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.GONE) {
                    if (showNearbyStores) {
                        // A null or empty store id means the coordinates are used. They are null
                        // when the caller had no location.
                        if (preferredStoreName == null || preferredStoreName.isEmpty())
                            presenter.getStoresByAvailability(sizeId, productWebKey, skuId, 3, latitude.ifNull(), longitude.ifNull())
                        else
                            presenter.getStoresByAvailabilityPreferredStore(preferredStoreName.ifNull(),
                                    productWebKey, skuId, sizeId, 3)
                    } else {
                        if (preferredStoreName == null || preferredStoreName.isEmpty())
                            presenter.getStoresByLocation(3, latitude.ifNull(), longitude.ifNull())
                        else
                            presenter.getStoresByLocationPreferredStore(preferredStoreName.ifNull(), 3)
                    }
                }
                // The direction is decided from the button's current label. Any code that
                // collapses the list must therefore also reset the label, as showNearbyStoresError
                // does.
                if (productBopis.btnBopisShowNearbyStores.text == getString(R.string.native_shopping_pdp_bopis_hide_nearby_stores)) {
                    includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility = View.GONE
                    productBopis.btnBopisShowNearbyStores.text = getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                } else {
                    includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility = View.VISIBLE
                    productBopis.btnBopisShowNearbyStores.text = getString(R.string.native_shopping_pdp_bopis_hide_nearby_stores)
                }
            }
        }
    }

    /**
     * Sets one nearby-store row from its delivery mode code. A code containing '-today' shows the
     * same-day label and enables the row's radio. A code ending in '-standard' shows the standard
     * label and enables it. Any other code shows not available and disables the radio. '-today' is
     * tested first, so a code matching both counts as same-day. Without a selected size all three
     * labels are hidden and the radio keeps its state.
     */
    private fun manageNearbyStoreAvailability(store: SCoreStoreWS, areItemsAvailable: Boolean, today: View,
                                               standard: View, threeToFiveDays: View, rbBpoisAddToCartNearbyStores: AppCompatRadioButton) {
        if (isAttached()) {
            if (areItemsAvailable) {
                if (store.deliveryMode?.code?.contains("-today").nullSafe()) {
                    today.visibility = View.VISIBLE
                    standard.visibility = View.GONE
                    threeToFiveDays.visibility = View.GONE
                    rbBpoisAddToCartNearbyStores.isEnabled = true
                } else if (store.deliveryMode?.code?.endsWith("-standard").nullSafe()) {
                    today.visibility = View.GONE
                    standard.visibility = View.VISIBLE
                    threeToFiveDays.visibility = View.GONE
                    rbBpoisAddToCartNearbyStores.isEnabled = true
                } else {
                    today.visibility = View.GONE
                    standard.visibility = View.GONE
                    threeToFiveDays.visibility = View.VISIBLE
                    rbBpoisAddToCartNearbyStores.isEnabled = false
                }
            } else {
                today.visibility = View.GONE
                standard.visibility = View.GONE
                threeToFiveDays.visibility = View.GONE
            }
        }
    }

    /**
     * Creates the colorway adapter on first use. Afterwards it updates the same adapter with the
     * new product id, list and current size, so the row keeps its scroll state. It then scrolls to
     * two before the selected swatch; for example, selected 5 scrolls to 3. A null list leaves the
     * row untouched.
     */
    private fun manageColorWays(productId: String, colorWayList: Array<PCoreColorWay>?) {
        getValidatedActivity()?.let {
            val recyclerView = binding.includePdpImage.rvProductColorList

            colorWayList?.let { listOfColorWays ->

                if (recyclerView.adapter == null)
                    // The adapter receives size at creation and on each update, so callers set the
                    // size field before calling in.
                    recyclerView.adapter = PCoreColorWayAdapter(it, productId, size, listOfColorWays, this)
                else
                    (recyclerView.adapter as? PCoreColorWayAdapter)
                            ?.updateOnColorwaySelection(productId, listOfColorWays, size)

                val selectedItem = (recyclerView.adapter as? PCoreColorWayAdapter)?.getSelectedPosition()
                        ?: 0
                recyclerView.scrollToPosition(selectedItem.minus(2))
            }
        }
    }

    /**
     * Handles the installment callout. It is considered only when isKlarna allows it, the product
     * is not a gift card and the price is positive; otherwise its visibility is left untouched. A
     * stored 'klarna_account' payment method supplies the limits. Example with min 35 and max
     * 1000: a price of 120 shows the installment amount, 20 shows the below-threshold text and
     * 1500 hides the callout. With no stored method the callout is hidden too.
     */
    private fun manageKlarna(priceStr: Double) {
        getValidatedActivity()?.let {
            if (isKlarna(it) && !isGiftCard && priceStr > 0.0) {

                val includePdpFlxKlarna = binding.includePdpFlxKlarna

                val realm = Realm.getDefaultInstance()
                PaymentMethodTransactions.getPaymentMethod(realm, "klarna_account")
                        ?.let { paymentMethod ->
                            includePdpFlxKlarna.clPdpKlarna.visibility = View.VISIBLE
                            // The learn-more URL is requested as soon as a stored method exists.
                            // setKlarnaLearnMore wires the tap when the answer arrives.
                            presenter.getKlarnaLearnMoreURL(KlarnaLearnMoreRequestWS(priceStr, LocaleUtils.getLocalesForCustomHeader(ManifestUtils.getSiteId(it))))
                            when {
                                (priceStr <= paymentMethod.maxAmount && paymentMethod.minAmount <= priceStr) -> {
                                    includePdpFlxKlarna.tvKlarna.text = getString(R.string.native_shopping_pdp_klarna_installments)
                                            .formatWithMap(mapOf(StringResourceTokenConstants.KLARNA_INSTALLMENT_AMOUNT to equalPaymentFormatted(priceStr, it)))
                                }
                                priceStr < paymentMethod.minAmount -> {
                                    includePdpFlxKlarna.tvKlarna.text = getString(R.string.native_shopping_pdp_klarna_installments_below_threshold)
                                }
                                else -> {
                                    includePdpFlxKlarna.clPdpKlarna.visibility = View.GONE
                                }
                            }
                        } ?: let { includePdpFlxKlarna.clPdpKlarna.visibility = View.GONE }
            }
        }
    }

    /**
     * Runs for loyalty sites only. A signed-in loyalty member sees no join callout, and potential
     * points are requested for this product and returned through updateLoyaltyPoints. Everyone
     * else sees the callout, which opens the learn-more page. The caller passes the sku as
     * productWebKey.
     */
    private fun manageFLX(priceStr: Double, productWebKey: String?) {
        getValidatedActivity()?.let {
            if (isLoyalty(it)) {
                val includePdpFlxKlarna = binding.includePdpFlxKlarna

                if (WebService.isAuthenticated(it) && presenter.getUserLoyaltyStatus()) {
                    includePdpFlxKlarna.clFlxCallOut.visibility = View.GONE
                    if (productWebKey != null)
                        presenter.getPotentialLoyaltyPoints(productWebKey, priceStr, 1)
                } else {
                    includePdpFlxKlarna.clFlxCallOut.visibility = View.VISIBLE
                    includePdpFlxKlarna.clFlxCallOut.setOnClickListener { onLearnMoreClicked() }
                }
            }
        }
    }

    /**
     * Turns the page into a gift card form. It hides the loyalty, installment, find-in-store and
     * size sections and requires a value checked by PriceAmountValidator. For e-gift cards it also
     * requires a valid recipient email. The RequiredValidationForm is tied to the Add to Cart
     * button, and addProductToCart calls validate on it. Preset amounts show in a five-column grid
     * whose taps arrive in onGiftCardCostSelected. The caller passes the sku as productType.
     */
    private fun manageGiftCard(productType: String?, giftCardCosts: DoubleArray) {
        getValidatedActivity()?.let {
            binding.includePdpFlxKlarna.clFlxKlarna.visibility = View.GONE
            binding.includePdpFindInStore.clFindInStore.visibility = View.GONE
            binding.includeSize.clPdpSize.visibility = View.GONE
            binding.includePdpGiftCard.apply {
                clPdpGiftCard.visibility = View.VISIBLE
                ffvPdpGiftCardValue.addValidator(PriceAmountValidator(it))
                // Replaces any earlier form, so the form always matches the current product.
                giftCardValidationForm = RequiredValidationForm(binding.btnAddToCart)
                        .also { requiredValidationForm -> requiredValidationForm.add(ffvPdpGiftCardValue) }
                if (PCorePDPUtils.isEGiftCard(productType)) {
                    ffvGfRecipientEmail.visibility = View.VISIBLE
                    ffvGfRecipientEmail.addValidator(EmailValidator(it))
                    giftCardValidationForm?.add(ffvGfRecipientEmail)
                    ffvGfRecipientEmail.setRequired(true)
                }
                rvGiftCardCost.apply {
                    itemAnimator = DefaultItemAnimator()
                    layoutManager = GridLayoutManager(it, 5)
                    adapter = GiftCardCostAdapter(it, giftCardCosts, this@ProductCorePDPFragment)
                    visibility = View.VISIBLE
                }

                ffvPdpGiftCardValue.textInputEditText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {

                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                        // Only edits made while the value field has focus clear the highlighted
                        // preset; text set while the field lacks focus leaves the highlight in
                        // place.
                        if (isAttached() && ffvPdpGiftCardValue.textInputEditText.hasFocus())
                            (rvGiftCardCost.adapter as? GiftCardCostAdapter)?.clearPosition()
                    }
                })

            }
        }
    }

    /**
     * The presenter answers with updateCurrentServerTime, which decides whether Add to Cart is
     * shown yet.
     */
    private fun manageLaunchProduct(productWebKey: String, expectedDate: String?) {
        presenter.getCurrentServerTime(productWebKey, expectedDate)
    }

    /**
     * Announces the raw title, records the product in the browsed-products Realm store, and fills
     * the title and description. Only the name part from separateNameAndCategory is shown and
     * stored. Description examples: gender 'Men's' and color 'Black' give 'Men's', the bullet
     * string, then 'Black'. Only a color gives 'Black', and neither gives an empty line.
     */
    private fun manageNameColorGender(productWebKey: String?, rawTitle: String?, color: String?, gender: String?) {
        if (isAttached()) {
            val includePdpTitle = binding.includePdpTitle

            view?.announceForAccessibility(rawTitle)

            BrowsedProductTransactions.save(Realm.getDefaultInstance(),
                    BrowsedProductDB(productWebKey, rawTitle.separateNameAndCategory().first, null, color, gender))

            includePdpTitle.tvProductTitle.text = rawTitle.separateNameAndCategory().first

            includePdpTitle.tvProductDescription.text = StringBuilder().apply {
                if (gender.isNotNullOrBlank())
                    append(gender)
                if (gender.isNotNullOrBlank() && color.isNotNullOrBlank())
                    append(" ${context?.getString(R.string.generic_bullet)} ")
                if (color.isNotNullOrBlank())
                    append(color)
            }
        }
    }

    private fun manageNearbyStoresHeight() {
        if (isAttached()) {
            with(binding.includePdpFindInStore.clBopisChoiceCallOut) {
                val nearbyStoresBinding = includePdpBopisNearbyStores
                val height = nearbyStoresBinding.clPdpBopisNearbyStores.height
                val finalText: String
                val animation = if (btnBopisShowNearbyStores.text ==
                    getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                ) {
                    finalText = getString(R.string.native_shopping_pdp_bopis_hide_nearby_stores)
                    ValueAnimator.ofInt(0, height).also {
                        view?.announceForAccessibility(getString(R.string.native_shopping_items_expansion_a11y))
                    }
                } else {
                    finalText = getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)
                    ValueAnimator.ofInt(height, 0).also {
                        view?.announceForAccessibility(getString(R.string.native_shopping_items_collapse_a11y))
                    }
                }

                animation.addUpdateListener { valueAnimator ->
                    if (isAttached()) {
                        nearbyStoresBinding.clPdpBopisNearbyStores.layoutParams.height =
                            valueAnimator.animatedValue as Int
                        nearbyStoresBinding.clPdpBopisNearbyStores.requestLayout()
                    }
                }

                animation.interpolator = AccelerateDecelerateInterpolator()
                animation.duration = 500
                animation.start()

                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        if (isAttached()) {
                            btnBopisShowNearbyStores.text = finalText
                            if (finalText == getString(R.string.native_shopping_pdp_bopis_show_nearby_stores)) {
                                nearbyStoresBinding.clPdpBopisNearbyStores.visibility = View.GONE
                            } else {
                                nearbyStoresBinding.clPdpBopisNearbyStores.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
            }
        }
    }

    /**
     * Fills up to three nearby-store rows and wires their radios as a single choice. The first
     * store is applied to the pickup checkbox right away and the first radio is checked. Checking
     * any radio applies its store through managePickupCheckbox, unchecks the other two and ticks
     * pickup, so cartAddWS.pickupStore follows the chosen row. Row 2 shows when two or more stores
     * arrive, and row 3 only when exactly three do. The more-stores button opens the locator,
     * adding preferredStore when one is given.
     */
    private fun manageNearbyStoresList(
        storeWS: Array<SCoreStoreWS>,
        isSizeSelected: Boolean,
        preferredStore: String?
    ) {
        if (isAttached()) {
            with(binding.includePdpFindInStore.clBopisChoiceCallOut) {
                val nearbyStores = includePdpBopisNearbyStores.apply {
                    if (storeWS.isNotEmpty()) {
                        managePickupCheckbox(storeWS[0], isSizeSelected)
                    }
                    // The radios are reset before their listeners are replaced below.
                    rbBopisNearbyStoreCheck1.isChecked = true
                    rbBopisNearbyStoreCheck2.isChecked = false
                    rbBopisNearbyStoreCheck3.isChecked = false
                }
                when {
                    storeWS.isNotEmpty() -> {
                        storeWS[0].apply {
                            managePickupCheckbox(this, isSizeSelected)
                            manageNearbyStoreAvailability(
                                this,
                                isSizeSelected,
                                nearbyStores.tvBopisNearbyStorePickupTimeframe1,
                                nearbyStores.tvBopisNearbyStorePickupTimeframeS2s1,
                                nearbyStores.tvBopisNearbyStorePickupNotAvailable1,
                                nearbyStores.rbBopisNearbyStoreCheck1
                            )
                        }
                        with(nearbyStores) {
                            clStore1.visibility = View.VISIBLE
                            clStore2.visibility = View.GONE
                            clStore3.visibility = View.GONE
                            tvBopisNearbyStoreName1.text = storeWS[0].storeName
                            tvBopisNearbyStoreDistance1.text = storeWS[0].formattedDistance
                            // Each handler captures this call's array and size flag, so the store
                            // it records stays tied to the list that was shown.
                            rbBopisNearbyStoreCheck1.setOnCheckedChangeListener { _, isChecked ->
                                if (isAttached() && isChecked) {
                                    managePickupCheckbox(
                                        storeWS[0],
                                        isSizeSelected
                                    )
                                    rbBopisNearbyStoreCheck2.isChecked = false
                                    rbBopisNearbyStoreCheck3.isChecked = false
                                    binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked = true
                                }
                            }
                        }
                    }
                }
                when {
                    storeWS.size >= 2 -> {
                        storeWS[1].apply {
                            manageNearbyStoreAvailability(
                                this,
                                isSizeSelected,
                                nearbyStores.tvBopisNearbyStorePickupTimeframe2,
                                nearbyStores.tvBopisNearbyStorePickupTimeframeS2s2,
                                nearbyStores.tvBopisNearbyStorePickupNotAvailable2,
                                nearbyStores.rbBopisNearbyStoreCheck2
                            )
                        }
                        with(nearbyStores) {
                            clStore2.visibility = View.VISIBLE
                            clStore3.visibility = View.GONE
                            tvBopisNearbyStoreName2.text = storeWS[1].storeName
                            tvBopisNearbyStoreDistance2.text = storeWS[1].formattedDistance
                            rbBopisNearbyStoreCheck2.setOnCheckedChangeListener { _, isChecked ->
                                if (isAttached() && isChecked) {
                                    managePickupCheckbox(
                                        storeWS[1],
                                        isSizeSelected
                                    )
                                    rbBopisNearbyStoreCheck1.isChecked = false
                                    rbBopisNearbyStoreCheck3.isChecked = false
                                    binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked = true
                                }
                            }
                        }
                    }
                }
                when {
                    storeWS.size == 3 -> {
                        storeWS[2].apply {
                            manageNearbyStoreAvailability(
                                this,
                                isSizeSelected,
                                nearbyStores.tvBopisNearbyStorePickupTimeframe3,
                                nearbyStores.tvBopisNearbyStorePickupTimeframeS2s3,
                                nearbyStores.tvBopisNearbyStorePickupNotAvailable3,
                                nearbyStores.rbBopisNearbyStoreCheck3
                            )
                        }
                        with(nearbyStores) {
                            clStore3.visibility = View.VISIBLE
                            tvBopisNearbyStoreName3.text = storeWS[2].storeName
                            tvBopisNearbyStoreDistance3.text = storeWS[2].formattedDistance
                            rbBopisNearbyStoreCheck3.setOnCheckedChangeListener { _, isChecked ->
                                if (isAttached() && isChecked) {
                                    managePickupCheckbox(
                                        storeWS[2],
                                        isSizeSelected
                                    )
                                    rbBopisNearbyStoreCheck1.isChecked = false
                                    rbBopisNearbyStoreCheck2.isChecked = false
                                    cbBopisPickupInStore.isChecked = true
                                }
                            }
                        }
                    }
                }
                with(nearbyStores) {
                    btnMoreStores.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            if (isAttached()) {
                                // showReturnedStores passes the core sku here, and it reaches the
                                // locator under STORE_LOCATOR_PREFERRED_STORE.
                                preferredStore?.let {
                                    storeLocatorIntent?.apply {
                                        putExtra(
                                            "STORE_LOCATOR_PREFERRED_STORE",
                                            preferredStore
                                        )
                                    }
                                }
                                startActivity(storeLocatorIntent)
                            }
                        }
                    }
                }
            }
        }
    }

    // Manage Pickup Checkbox for Selected Store
    private fun managePickupCheckbox(storeWS: SCoreStoreWS, isSizeSelected: Boolean) {
        // Binds one store to the pickup callout: its handler, a title with the upper-cased store
        // name, and the timeframe label. With a size, a delivery mode containing '-today' shows
        // the same-day label and one ending in '-standard' shows the standard label. Anything else
        // shows not available, which addProductToCart later refuses. Without a size only the
        // select-size prompt shows.
        validatedActivity?.let { activity ->
            with(binding.includePdpFindInStore.clBopisChoiceCallOut) {
                // Each call replaces the listener. It captures the store passed now, so checking
                // pickup always writes the most recently managed store into cartAddWS.
                // Unchecking clears the pickup store again, so the item is shipped.
                cbBopisPickupInStore.setOnCheckedChangeListener { button, isChecked ->
                    onPickupCheckedChanged(this@ProductCorePDPFragment, storeWS, button, isChecked)
                }
                tvBopisPickUpTitle.text = getString(R.string.native_shopping_pdp_bopis_pick_up_store_location).formatWithMap(
                    mapOf(StringResourceTokenConstants.STORE_NAME to storeWS.storeName?.uppercase())
                )
                when {
                    isSizeSelected -> {
                        tvBopisSelectStoreSize.visibility = View.GONE
                        when {
                            storeWS.deliveryMode?.code?.contains("-today").nullSafe() -> {
                                tvBopisPickupTimeframe.visibility = View.VISIBLE
                                tvBopisPickupTimeframeS2s.visibility = View.GONE
                                tvBopisPickupNotAvailable.visibility = View.GONE
                            }
                            storeWS.deliveryMode?.code?.endsWith("-standard")
                                .nullSafe() -> {
                                tvBopisPickupTimeframe.visibility = View.GONE
                                tvBopisPickupTimeframeS2s.visibility = View.VISIBLE
                                tvBopisPickupNotAvailable.visibility = View.GONE
                            }
                            else -> {
                                tvBopisPickupTimeframe.visibility = View.GONE
                                tvBopisPickupTimeframeS2s.visibility = View.GONE
                                tvBopisPickupNotAvailable.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        tvBopisSelectStoreSize.visibility = View.VISIBLE
                        tvBopisSelectStoreSize.text =
                            getString(R.string.native_shopping_pdp_bopis_select_size)
                        tvBopisPickupTimeframe.visibility = View.GONE
                        tvBopisPickupTimeframeS2s.visibility = View.GONE
                        tvBopisPickupNotAvailable.visibility = View.GONE

                    }
                }
                // The listener only fires on a change. When pickup is already ticked, the new
                // store is therefore written straight into cartAddWS here, with PICK set only for
                // cart core sites.
                if (cbBopisPickupInStore.isChecked) {
                    if (isCartCore(activity)) {
                        cartAddWS.apply {
                            fulfillmentMode = "PICK"

                        }
                    }
                    cartAddWS.apply {
                        pickupStore = storeWS.storeNumber
                    }
                }
            }
        }
    }

    /**
     * Determines how we react when a pickup is performed.
     * @param fragment ProductCorePDPFragment instance.
     * @param store selected store for BOPIS.
     * @param button BOPIS button instance.
     * @param checked boolean triggered every time called upon button clicked.
     */
    private fun onPickupCheckedChanged(fragment: ProductCorePDPFragment, store: SCoreStoreWS, button: CompoundButton, checked: Boolean) {
        // Writes the pickup choice into the fragment's cartAddWS. Ticking stores the store number
        // and, on cart core sites, PICK. Unticking writes an empty store and, on cart core sites,
        // SHIP. addProductToCart reads an empty store as no store chosen. Nothing changes if the
        // activity is gone.
        fragment.getValidatedActivity()?.let {
            if (checked) {
                if (isCartCore(it)) {
                    fragment.cartAddWS.fulfillmentMode = "PICK"
                }
                fragment.cartAddWS.pickupStore = store.storeNumber

            } else {
                if (isCartCore(it)) {
                    fragment.cartAddWS.fulfillmentMode = "SHIP"
                }
                fragment.cartAddWS.pickupStore = ""
            }
        }
    }

    /**
     * Shows one pill at most, picked by priority: sale beats new, which beats out of stock.
     * Example: a product that is both new and on sale shows the sale pill. displayPill records the
     * outcome for the carousel zoom handler.
     */
    private fun managePill(isNew: Boolean, isSale: Boolean, isOutOfStock: Boolean) {
        if (isAttached()) {
            with(binding.includePdpImage.tvPdpPill) {
                // Raises the pill above its siblings in the image layout.
                bringToFront()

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

    /**
     * The arguments are list price, formatted list price, sale price, formatted sale price and the
     * price-in-cart flag. Both texts are set first, then the first matching case decides
     * visibility. A gift card hides the block. Price-in-cart shows the list price and a
     * see-price-in-cart note. A lower sale price or differing formatted strings show both prices,
     * the sale price in red. Any price at all shows only the sale price in the primary color;
     * otherwise the block is hidden. Example: list 100 and sale 80 give the red two-price case.
     */
    private fun managePrice(realPrice: Double, was: String?, avg: Double, formattedAvgPrice: String?, isPriceInCartVisible: Boolean) {
        getValidatedActivity()?.let {
            with(binding.includePdpTitle) {
                tvProductOriginalPrice.text = was.priceRemoveTrailingZeros()
                tvProductPrice.text = formattedAvgPrice.priceRemoveTrailingZeros()
                when {
                    isGiftCard -> {
                        rlProductPrice.visibility = View.GONE
                    }
                    isPriceInCartVisible -> {
                        rlProductPrice.visibility = View.VISIBLE
                        tvProductOriginalPrice.visibility = View.VISIBLE
                        tvSeePriceInCart.visibility = View.VISIBLE
                        tvProductPrice.visibility = View.GONE
                    }
                    (realPrice - avg) > 0.0 || (was.isNotNullOrBlank() && formattedAvgPrice.isNotNullOrBlank() && was != formattedAvgPrice) -> {
                        // updateOutOfStock passes 0.0 for both numbers, so in that path only the
                        // formatted strings can reach this case.
                        rlProductPrice.visibility = View.VISIBLE
                        tvProductOriginalPrice.visibility = View.VISIBLE
                        tvProductPrice.visibility = View.VISIBLE
                        tvSeePriceInCart.visibility = View.GONE
                        tvProductPrice.setTextColor(ContextCompat.getColor(it, R.color.error_red))
                        if ("footaction" == "fleu") {
                            tvProductPriceVat.visibility = View.VISIBLE
                        }
                    }
                    // Example: list and sale both 80, with equal strings, land here.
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

    /**
     * Renders the HTML description and collapses it when it is too tall. The view is first reset
     * to full height, no fade and the show-more label, then measured after layout. If it is taller
     * than the max height dimension, it is clamped to that height with a bottom fade and the
     * button toggles it. Otherwise the button is hidden and unwired. A blank description hides the
     * section.
     */
    private fun manageProductDescription(sku: String?, htmlString: String?) {
        if (isAttached()) {
            with(binding.includeProductDescription) {
                if (htmlString.isNotNullOrBlank()) {
                    clPdpProductDescription.visibility = View.VISIBLE

                    tvPdpNumber.text = getString(R.string.native_shopping_pdp_product_number).formatWithMap(
                            mapOf(StringResourceTokenConstants.PRODUCT_SKU to sku))
                    // The spoken version runs the sku through formatSpacingNumbers; the visible
                    // text keeps it as is.
                    tvPdpNumber.contentDescription = getString(R.string.native_shopping_pdp_product_number).formatWithMap(
                            mapOf(StringResourceTokenConstants.PRODUCT_SKU to sku.formatSpacingNumbers()))

                    // Reset to wrap content so a previous product's clamped height does not skew
                    // the measurement below.
                    tvViewPdpDetailDesc.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    fblPdpDetailDesc.setFadeSize(0)
                    btnShowMoreLess.text = getString(R.string.native_shopping_pdp_product_description_show_more)
                    tvViewPdpDetailDesc.text = HtmlCompat.fromHtml(htmlString.ifNull(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()

                    val fragment = this@ProductCorePDPFragment
                    // post defers the check until after layout, when height holds the full text
                    // height.
                    tvViewPdpDetailDesc.post {
                        if (fragment.isAttached()) {
                            val fullTextViewHeight: Int = tvViewPdpDetailDesc.height
                            // fullTextViewHeight is captured once here, so every later expand
                            // animates back to this measured height.
                            if (fullTextViewHeight > resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height)) {
                                tvViewPdpDetailDesc.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, fragment.resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height))
                                fblPdpDetailDesc.setFadeSize(resources.getDimensionPixelSize(R.dimen.pdp_product_description_fading_bottom_size))

                                btnShowMoreLess.setOnClickListener {
                                    if (fragment.isAttached()) {
                                        val dimensionPixelSize = fragment.resources.getDimensionPixelSize(R.dimen.pdp_product_description_max_height)

                                        // The direction comes from the button label.
                                        // ProductCorePDPFragmentAnimatorListener receives the
                                        // label to show next and the fade size: 0 when expanding,
                                        // the fade dimension when collapsing.
                                        val isShowMore = btnShowMoreLess.text == fragment.getString(R.string.native_shopping_pdp_product_description_show_more)

                                        val toText: String
                                        var fadeSize = 0
                                        val valueAnimator: ValueAnimator
                                        if (isShowMore) {
                                            toText = fragment.getString(R.string.native_shopping_pdp_product_description_show_less)
                                            // Expands from the max height to the measured full
                                            // height over 500 ms.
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
                                                tvViewPdpDetailDesc.layoutParams.height = animation.animatedValue as Int
                                                tvViewPdpDetailDesc.requestLayout()
                                            }
                                        }
                                        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
                                        valueAnimator.duration = 500
                                        valueAnimator.start()

                                        valueAnimator.addListener(ProductCorePDPFragmentAnimatorListener(fragment, this, toText, fadeSize))
                                    }
                                }
                                btnShowMoreLess.visibility = View.VISIBLE
                            } else {
                                // Clearing the listener stops a handler from an earlier, longer
                                // description from acting on this one.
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

    /**
     * Runs only for sites with product recommendations and when French is not the selected
     * language; otherwise nothing changes. The section is hidden until the presenter returns
     * results through displayProductRecommendations. The sku is passed as the target.
     */
    private fun manageRecommendations(activity: FragmentActivity, target: String) {
        if (isAttached()) {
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
        // Rebuilds the callout list from scratch and shows it only if at least one callout was
        // added. Free shipping shows unless the site is loyalty and the user is not a member. A
        // loyalty member on a product without free shipping sees the exclusion note instead.
        // Discount exclusion and store-only stock add their own callouts. Example: on a loyalty
        // site, a non-member viewing a free-shipping product sees no shipping callout.
        getValidatedActivity()?.let {
            with(binding.llCompatProductCallouts) {
                removeAllViews()
                this.visibility = View.GONE

                var show = false
                if (!(isLoyalty(it) && !presenter.getUserLoyaltyStatus()) && freeShipping.nullSafe()) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutMessageText(getString(R.string.native_shopping_pdp_callout_free_shipping_msg), true)
                                setCallOutTitleText(getString(R.string.native_shopping_pdp_callout_free_shipping))
                                setIconStyle(R.style.FillColorPrimary)
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }
                if (isLoyalty(it) && presenter.getUserLoyaltyStatus() && !freeShipping.nullSafe()) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutTitleText(getString(R.string.generic_flx_excluded_from_free_shipping))
                                setIconStyle(R.style.FillColorPrimary)
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }
                if (excludedFromDiscount.nullSafe()) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutTitleText(getString(R.string.native_shopping_pdp_callout_exclusion_title))
                                setCallOutMessageText(getString(R.string.native_shopping_pdp_callout_exclusion_message), true)
                                setIconStyle(R.style.FillColorPrimary)
                                setTitleStyle(R.style.TextInfoCallout)
                            }
                    )
                }

                // The default is false. updateProductInfo calls without it, and manageSizes or
                // onSizeSelected call again with the size's store-only flag, which rebuilds the
                // list.
                if (outOfStockInStore.nullSafe()) {
                    show = true
                    addView(
                            TextInfoCallout(it).apply {
                                setCallOutTitleText(getString(R.string.native_shopping_pdp_callout_in_store))
                                setIconStyle(R.style.FillColorPrimary)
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
        // Each call replaces the handler, so the share action uses the current name and sku.
        if (isAttached()) {
            val fragment = this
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
        // Shows the divider under the size area when the product is not a gift card and any of
        // these is visible: the size section, the simple BOPIS callout, the in-store availability
        // card, the callouts or the quantity spinner. It reads visibility, so updateProductInfo
        // calls it after everything else.
        if (isAttached()) {
            with(binding) {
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

    // Add to cart click handler of the product info section
    private fun updateProductInfoAddToCartLambda(sku: String, isFlash: Boolean, product: PCorePDPWS, v: View?) {
        // isFlash carries updateProductInfo's single-size flag, which becomes addProductToCart's
        // sizeNotRequired.
        if (isAttached()) {
            addProductToCart(sku, isFlash, product.style?.price?.salePrice.toString())
        }
    }

    /**
     * Pull to refresh reloads with isColorChanged left at its default of true.
     */
    private fun updateProductInfoRefreshLambda(sku: String) {
        if (isAttached()) {
            refreshProduct(sku)
        }
    }

    /**
     * Only forwards the image and its code; the host decides what to do with the tapped barcode.
     */
    private fun updateStoreBarcodeClickLambda(bitmap: Bitmap, value: String, v: View?) {
        if (isAttached()) {
            listener.onBarcodeClick(Pair(bitmap, value))
        }
    }

    /**
     * Opens the returned URL in a custom tab; customTabsManager must already have been set by
     * onResume.
     */
    private fun setKlarnaLearnMoreClickLambda(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS, v: View?) {
        getValidatedActivity()?.let {
            customTabsManager.showUrl(it, klarnaLearnMoreResponseWS.url.ifNull())
        }
    }

    /**
     * Fired by the launch timer. The reload runs updateProductInfo again, which asks for the
     * server time once more.
     */
    private fun updateCurrentServerTimeRefreshLambda(sku: String) {
        refreshProduct(sku, true)
    }

    /**
     * Builds a fresh locator intent for the sku, so extras from a previous product are dropped. It
     * starts with quantity 1 and the ISA flag true. Size selection, BOPIS setup and store
     * callbacks later overwrite the flag and add size, product id and store extras.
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
        if (!isAttached()) {
            return
        }
        super.dismissProgressDialog()
    }

    /**
     * runOnUiThread lets the presenter call this from a worker thread.
     */
    override fun displayProductRecommendations(productRecommendations: TargetProductRecommendationsResponse) {
        getValidatedActivity()?.let {
            it.runOnUiThread { showProductRecommendations(productRecommendations) }
        }
    }

    /**
     * Takes one of two paths. Sized products show the grid and try to keep the chosen size across
     * reloads: the size text is looked up in the new list, then after layout that cell is clicked
     * to rerun selection. When the size is absent, onSizeSelected is called with null instead.
     * Example: with '9' chosen and a new list of 8, 9, 10, the index is 1 and the 9 cell is
     * clicked. Single-size products hide the grid, clear size, and take the product id, barcode
     * and stock callout from the first size.
     */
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

                // isBundleType is the single-size flag from updateProductInfo, set for an empty
                // list or a first size of 'NS'.
                if (!isBundleType) {
                    clPdpSize.visibility = View.VISIBLE

                    //check if there is a selected size
                    val sizeIndex = sizes.indexOfFirst { it.size == size }

                    // The gender title shows only when there are no age buckets and the gender is
                    // known.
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
                    // The adapter is created once; later loads mutate it and notify it, keeping
                    // the grid in place.
                    if (rvSizes.adapter == null) {
                        rvSizes.apply {
                            itemAnimator = DefaultItemAnimator()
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
                            it.sizes = sizes
                            it.selectedPosition = sizeIndex
                            it.sku = sku
                            it.variants = variants
                            it.notifyDataSetChanged()
                        }
                    }
                    // post waits for the grid to lay out its cells.
                    // findViewHolderForAdapterPosition returns null for a cell that is not laid
                    // out, and then no click happens.
                    rvSizes.post {
                        if (sizeIndex != -1) {
                            rvSizes.findViewHolderForAdapterPosition(sizeIndex)
                                ?.itemView?.performClick()
                        } else {
                            // Clears size, updates the colorways, and hides the size label and
                            // barcode for the new list.
                            onSizeSelected(null, variants, sku)
                        }
                    }
                } else {
                    clPdpSize.visibility = View.GONE
                    size = ""
                    if (sizes.isNotEmpty()) {
                        // With no size picker, the first size supplies the product id for the cart
                        // and the store queries.
                        cartAddWS.productId = sizes[0].productWebKey.toString()
                        manageBarcode(
                            sizes[0].storeUpc.ifNull()
                        )
                        // available in store but not in the warehouse
                        val isStoreOnlyInventory =
                            sizes[0].inventory?.storeInventoryAvailable.nullSafe() && !sizes[0].inventory?.warehouseInventoryAvailable.nullSafe()
                        manageRestrictionCallouts(isStoreOnlyInventory)
                    }

                    // Only this path updates colorways directly; the sized path reaches
                    // manageColorWays through onSizeSelected.
                    manageColorWays(sku.ifNull(), variants)
                }
            }
        }
    }

    /**
     * Shows the shimmer through the host, then asks the presenter for the sku; the answer arrives
     * in updateProductInfo. Colorway and age bucket changes pass false, while pull to refresh,
     * resume and the launch timer keep true.
     */
    fun refreshProduct(sku: String, isColorChanged: Boolean? = true) {
        if (isAttached()) {
            listener.showShimmer(sku)
            presenter.getProduct(sku, isColorChanged)
        }
    }

    /**
     * Wraps the error for the host: isSizeNotAvailable becomes initialPDP and isOriginalApiCall
     * becomes showErrorView.
     */
    override fun handleError(
        webServiceError: WebServiceError,
        sku: String,
        isSizeNotAvailable: Boolean?,
        isOriginalApiCall: Boolean?
    ) {
        if (isAttached()) {
            listener.showError(
                PCorePDPError(
                    webServiceError,
                    sku,
                    initialPDP = isSizeNotAvailable,
                    showErrorView = isOriginalApiCall
                )
            )
        }
    }

    /**
     * After a store error, the locator opens in ISA mode only when both a product id and a size
     * are known.
     */
    private fun showNearbyStoresErrorClick(view: View?) {
        if (isAttached()) {
            storeLocatorIntent?.putExtra(
                "STORE_LOCATOR_IS_ISA_VERSION_KEY", cartAddWS.productId.isNotNullOrBlank() && size.isNotNullOrBlank()
            )
            startActivity(storeLocatorIntent)
        }
    }

    /**
     * Builds the learn-more URL from the site's base URL and a path holding the site's language
     * code. Signed-in users get the in-app web view and others a custom tab, so customTabsManager
     * must exist by then.
     */
    private fun onLearnMoreClicked() {
        getValidatedActivity()?.let {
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

    /**
     * Installed by onSizeSelected when there is no preferred store. A size is known at that point,
     * so the locator opens with the ISA flag true.
     */
    private fun onSizeSelectedStoreLocatorClickLambda(v: View?) {
        if (isAttached()) {
            storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", true)
            startActivity(storeLocatorIntent)
        }
    }

    /**
     * Only ticking opens the locator; unticking does nothing here.
     */
    private fun onSizeSelectedStoreLocatorCheckedLambda(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isAttached()) {
            if (isChecked) {
                storeLocatorIntent?.putExtra("STORE_LOCATOR_IS_ISA_VERSION_KEY", true)
                startActivity(storeLocatorIntent)
            }
        }
    }

    /**
     * Creates the binding that every view helper reads through binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductCorePdpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super. Callbacks arriving after this point must pass isAttached() before
        // touching views.
        _binding = null
        super.onDestroyView()
    }

    /**
     * A preset tap fills the value field. The TextWatcher in manageGiftCard clears the preset
     * highlight only when the field has focus.
     */
    override fun onGiftCardCostSelected(cardValue: String) {
        if (isAttached()) {
            binding.includePdpGiftCard.ffvPdpGiftCardValue.setText(cardValue)
        }
    }

    /**
     * Frees Glide's memory cache and unbinds the custom tab service; onResume creates a new
     * manager.
     */
    override fun onPause() {
        getValidatedActivity()?.let {
            Glide.get(it).clearMemory()
            customTabsManager.unbindService(it)
        }
        super.onPause()
    }

    /**
     * Sends analytics and announces the new colorway before reloading its sku with isColorChanged
     * false.
     */
    override fun onProductColorWaySelected(pCoreColorWay: PCoreColorWay) {
        presenter.sendAnalyticsColorwaySelected(pCoreColorWay)
        view?.announceForAccessibility(
            getString(R.string.native_shopping_pdp_selected_a11y) +
                getString(R.string.native_shopping_pdp_colorway_a11y).formatWithMap(
                    mapOf(StringResourceTokenConstants.PRODUCT_COLOR to pCoreColorWay.description)
                )
        )
        refreshProduct(pCoreColorWay.sku, false)
    }

    override fun onResume() {
        super.onResume()
        getValidatedActivity()?.let {
            // Reloads the last shown product on every resume after the first successful load;
            // before that, nothing is reloaded here.
            globalSku?.let { sku ->
                refreshProduct(sku)
            }
            if ("footaction" == "fleu" &&
                isFeatureDCTNativePDPCountry(it) &&
                WebServiceSharedPrefManager(it).getGetCartCount()
            ) {
                WebServiceSharedPrefManager(it).setGetCartCount(false)
                presenter.getCartCount()
            }
            // A new manager is created on each resume, matching the unbind in onPause.
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(it)
        }
    }

    /**
     * Update Carousel with Images from Web Service
     */
    override fun updateCarousel(imageList: Array<String>, ariaLabelCarouselImageDescription: String?) {

        // Sets up the carousel on the first call and later swaps images into the same adapter.
        // Each call rebuilds the indicator dots, with the dot at the current page drawn active.
        // Zooming an image disables pull to refresh, paging, the dots and the pill. Zooming out
        // restores them, the pill only if displayPill is set.
        getValidatedActivity()?.let { context ->

            // Image Binding
            val layoutPdpImageBinding = binding.includePdpImage
            layoutPdpImageBinding.also { binding ->

                // Initialize View Pager 2 Adapter
                if (binding.productViewPager.adapter == null) {
                    (imageList).also {
                        // The zoom listener is attached only with the first adapter, and later
                        // calls keep it.
                        binding.productViewPager.adapter = PCoreImageCarouselAdapter(context, it, object : OnCarouselPDPListener {
                            override fun onCarouselScaleZoomChanged(productImage: PhotoView, isZoomed: Boolean) {
                                if (isAttached()) {
                                    if (isZoomed) {
                                        this@ProductCorePDPFragment.binding.swipeContainer.isEnabled = false
                                        this@ProductCorePDPFragment.binding.swipeContainer.isRefreshing = false
                                        binding.productViewPager.isUserInputEnabled = false
                                        binding.pageIndicatorView.visibility = View.GONE
                                        binding.tvPdpPill.visibility = View.GONE
                                    } else {
                                        this@ProductCorePDPFragment.binding.swipeContainer.isEnabled = true
                                        binding.productViewPager.isUserInputEnabled = true
                                        binding.pageIndicatorView.visibility = View.VISIBLE
                                        if (displayPill) {
                                            binding.tvPdpPill.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        })
                    }
                } else {
                    (binding.productViewPager.adapter as? PCoreImageCarouselAdapter)?.images = imageList
                    binding.productViewPager.adapter?.notifyDataSetChanged()
                }

                // Bind Page Indicator View
                binding.pageIndicatorView.removeAllViews()

                // One dot per image. The content description is filled with index + 1 and the
                // image count, for example 1 and 4 for the first of four images, followed by the
                // aria description.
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
                        image.accessibilityDelegate = CarouselAccessibilityDelegate(binding, index)

                    })
                }

                // Page Change Callback
                binding.productViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }
                    // Repaints every dot so that only the one at the new page is active.
                    override fun onPageSelected(position: Int) {
                        if (isAttached()) {
                            (binding.pageIndicatorView).also {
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

    /**
     * A non-null size becomes the selection. Its text goes into size, its web key into cartAddWS
     * unless selectedStoreInventory is set, and both into the locator intent. On BOPIS PDP sites
     * it then checks stock at the preferred store. Without a preferred store it requests the
     * location and wires the pickup controls to open the locator. Finally it shows the size label,
     * barcode, stock callout, analytics and colorways. A null size, sent by manageSizes when the
     * old size is gone, clears size and hides the label and barcode.
     */
    override fun onSizeSelected(
        size: PCorePDPSizeWS?,
        colorWays: Array<PCoreColorWay>?,
        coreSku: String?
    ) {
        getValidatedActivity()?.let { validatedActivity ->
            size?.let { size ->
                this.size = size.size.ifNull()
                if (!selectedStoreInventory) cartAddWS.productId = size.productWebKey.toString()

                view?.announceForAccessibility(this.getString(R.string.native_shopping_pdp_selected_a11y) + this.getString(R.string.native_shopping_pdp_size).formatWithMap(mapOf(PRODUCT_SIZE to size.size)))
                storeLocatorIntent?.putExtra("product_id", cartAddWS.productId)
                storeLocatorIntent?.putExtra("PRODUCT_SIZE_KEY", this.size)
                storeLocatorIntent?.putExtra("STORE_LOCATOR_SINGLE_STORE_INVENTORY", selectedStoreInventory)

                if (isBopisPDP(validatedActivity)) {
                    val realm = Realm.getDefaultInstance()
                    val preferredStore: PreferredStoreDB? = PreferredStoreTransactions.getPreferredStoreDB(realm)

                    if(preferredStore?.storeId.isNotNullOrBlank()){
                        getStoreWithAvailability(preferredStore?.name?.uppercase(Locale.ROOT).ifNull(),
                                preferredStore?.storeId.ifNull().trim().setStoreDivision(),
                                this.size,
                                coreSku.ifNull(),
                                cartAddWS.productId.ifNull())
                    } else {
                        binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.setOnCheckedChangeListener { button, isSelected ->
                            onSizeSelectedStoreLocatorCheckedLambda(button, isSelected)
                        }
                        binding.includePdpFindInStore.clBopisChoiceCallOut.btnBopisShowNearbyStores.setOnClickListener {
                            onSizeSelectedStoreLocatorClickLambda(it)
                        }
                        getLocation(coreSku.ifNull(), this.size, cartAddWS.productId, false)
                    }
                }

                binding.includeSize.tvProductSize.visibility = View.VISIBLE
                binding.includeSize.tvProductSize.text =
                    this.getString(R.string.native_shopping_pdp_size)
                        .formatWithMap(mapOf(PRODUCT_SIZE to size.size))
                manageBarcode(size.storeUpc.ifNull())

                // Store-only stock means store available and warehouse not. Examples: store true
                // and warehouse false give true; both true give false; missing inventory gives
                // false.
                manageRestrictionCallouts((size.inventory?.storeInventoryAvailable?.let { it } ?: false) && (size.inventory?.warehouseInventoryAvailable?.let { it } ?: false).not())

                // A missing sale price is replaced through doubleIfNull before the analytics call.
                presenter.sendAnalyticsSizeSelected(size.size.ifNull(), coreSku.ifNull(), size.price?.salePrice.doubleIfNull())
                manageColorWays(coreSku.ifNull(), colorWays)

            } ?: run {
                this.size = ""
                manageColorWays(coreSku.ifNull(), colorWays)
                binding.includeSize.tvProductSize.visibility = View.GONE
                binding.includeBarcode.clPdpBarcode.visibility = View.GONE
            }
        }
    }

    /**
     * The presenter must exist before getProduct is called. A blank or missing sku loads nothing
     * and skips initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
    /**
     * The tap handler captures this response, so each new response replaces the URL the callout
     * opens.
     */
    override fun setKlarnaLearnMore(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS) {
        if (isAttached()) {
            binding.includePdpFlxKlarna.clPdpKlarna.setOnClickListener {
                setKlarnaLearnMoreClickLambda(klarnaLearnMoreResponseWS, it)
            }
        }
    }

    /**
     * An empty list shows the error state. With totalCount 1, the locator's ISA flag follows
     * isInventoried, and a single returned store is bound to the pickup callout. Any other total
     * fills the nearby list; for example, totalCount 5 with three stores shows three rows. Both
     * helpers use isInventoried as their size-selected flag.
     */
    override fun showReturnedStores(
        isInventoried: Boolean,
        totalCount: Int,
        storeList: Array<SCoreStoreWS>,
        coreSku: String?
    ) {
        if (isAttached()) {
            binding.includePdpFindInStore.clBopisChoiceCallOut.also {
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
    /**
     * Collapses the list and resets the button label to show, keeping the label-based toggle in
     * manageNearbyStoresButton in step. The pickup labels are hidden, the title and prompt become
     * generic, and the button now opens the locator instead of fetching stores.
     */
    override fun showNearbyStoresError() {
        if (isAttached()) {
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
                    showNearbyStoresErrorClick(it)

                }
            }
        }
    }
    /**
     * Keeps Add to Cart hidden while googleTime is before the store time and schedules a reload
     * for the moment the two meet. An unparsable time becomes the current device time. Example: a
     * store time 30 s after googleTime hides the button and posts a refresh 30000 ms later. That
     * reload repeats the server time check through updateProductInfo. Equal or later times show
     * the button.
     */
    override fun updateCurrentServerTime(
        coreSKU: String,
        googleTime: String,
        storeCurrentTime: String?
    ) {
        if (isAttached()) {
            val storeTime = TimeUtils.getDateFromISO(storeCurrentTime) ?: Date()
            val googleCurrentTime = TimeUtils.getDateFromGMTGoogle(googleTime) ?: Date()

            // Hide the Add to Cart button while the time from Google is before the store time.
            if (googleCurrentTime.before(storeTime)) {
                binding.llAddToCartButton.visibility = View.GONE

                // Check again once the store time is reached
                val timer = storeTime.time - googleCurrentTime.time
                if (timer > 0) {
                    // The Handler runs on the main looper, not on the view. The delayed call still
                    // goes through refreshProduct, which returns early if the fragment is
                    // detached.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { updateCurrentServerTimeRefreshLambda(coreSKU) },
                        timer
                    )
                }
            } else { // Show the Add to Cart Button
                binding.llAddToCartButton.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Shown for every product except gift cards, with the points filled into the callout string.
     */
    override fun updateLoyaltyPoints(loyaltyPoints: String, coreSku: String) {
        if (isAttached()) {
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

    // region public methods
    override fun updateOutOfStock(error: WebServiceError, sku: String) {
        // Falls back to the product summary passed in newInstance when the load fails for stock
        // reasons. With a name present, it renders the title, the formatted prices, the
        // out-of-stock pill and the share action, then reports the error with initialPDP true.
        // Without a name, it reports with showErrorView true as well.
        if (isAttached()) {
            val pCoreOutOfStock = arguments?.getParcelable<PCoreOutOfStock>("PCORE_OUT_OF_STOCK")
            val name = pCoreOutOfStock?.name
            if (pCoreOutOfStock != null && name != null) {
                manageNameColorGender(sku, name, pCoreOutOfStock.color, pCoreOutOfStock.gender)
                // Zero numeric prices leave only the formatted strings to pick the price layout in
                // managePrice.
                managePrice(0.0, pCoreOutOfStock.formattedListPrice, 0.0,
                        pCoreOutOfStock.formattedSalePrice, false)
                managePill(false, false, true)
                manageShareIcon(name, sku)
                handleError(error, sku, true)
            } else {
                handleError(error, sku, true, true)
            }
        }
    }

    /**
     * Runs each time the presenter delivers a product. Everything waits on a non-empty style sku.
     * The steps run in order because later ones read earlier results: flags before the callouts
     * that use them, sizes before the BOPIS setup, and the divider last. The host listener is told
     * about the product even when the sku is empty.
     */
    override fun updateProductInfo(product: PCorePDPWS) {
        getValidatedActivity()?.apply {
            // Ends any pull to refresh now that data has arrived.
            binding.swipeContainer.isRefreshing = false
            val sku = product.style?.sku.ifNull()

            if (sku.isNotEmpty()) {
                globalSku = sku
                // Page view analytics carry the sale price as text and the entry flags from
                // arguments.
                presenter.sendPageViewAnalytics(sku, 1, product.style?.price?.salePrice.toString(),
                        arguments?.getBoolean("IS_FROM_PLP").nullSafe(),
                        arguments?.getBoolean("IS_FROM_CATEGORY").nullSafe())

                val isNewProduct = product.style?.flagsAndRestrictions?.newProduct.nullSafe()
                // A product counts as discounted when it is flagged as on sale or when list minus
                // sale is positive; for example, list 120 and sale 90 give 30.
                val isDiscounted = product.style?.flagsAndRestrictions?.saleProduct.nullSafe()
                        || ((product.style?.price?.listPrice.ifNull() - product.style?.price?.salePrice.ifNull()) > 0)
                // Any inventoryAvailable value other than true leads to the out-of-stock pill.
                val isLowInventory = product.inventory?.inventoryAvailable.nullSafe().not()
                managePill(isNewProduct, isDiscounted, isLowInventory)

                val pModelName = product.model?.name
                val pColor = product.style?.color
                val pGender = product.model?.genders?.get(0)
                manageNameColorGender(sku, pModelName, pColor, pGender)

                managePrice(product.style?.price?.listPrice.ifNull(), product.style?.price?.formattedListPrice,
                        product.style?.price?.salePrice.ifNull(), product.style?.price?.formattedSalePrice,
                        product.style?.flagsAndRestrictions?.mapEnabled.nullSafe())

                manageKlarna(product.style?.price?.salePrice.ifNull())

                manageFLX(product.style?.price?.salePrice.ifNull(), sku)

                // Both flags must be set before manageRestrictionCallouts below reads them.
                excludedFromDiscount = product.style?.flagsAndRestrictions?.excludedFromDiscount.nullSafe()
                freeShipping = product.style?.flagsAndRestrictions?.freeShipping.nullSafe()

                manageRestrictionCallouts()

                // isGiftCard was fixed in initView. The sku is passed as the product type, and a
                // missing denomination list gives an empty grid.
                if (isGiftCard) {
                    manageGiftCard(sku, product.style?.giftCardDenominations
                            ?: doubleArrayOf())
                }

                manageAgeBuckets(sku, product.style?.ageBuckets)

                // An empty size list or a first size of "NS" means the product has no size to pick
                val isSingleSizeProduct = product.sizes?.isEmpty().nullSafe()
                        || product.sizes?.get(0)?.strippedSize.ifNull() == "NS"
                // Skipped when sizes is null, which leaves the size grid as it was.
                product.sizes?.let { pSize ->
                    manageSizes(sku, pSize, isSingleSizeProduct, product.style?.width,
                            product.model?.genders?.get(0), product.style?.ageBuckets,
                            product.styleVariants?.let { with(PCorePDPUtils) { it.toColorWays() } } ?: emptyArray())
                }

                if (BuildConfig.FEATURE_QTY_PDP && !isGiftCard) {
                    // Puts the spinner back on the quantity kept in cartAddWS after the reload.
                    binding.spinnerQuantity.setSelection(cartAddWS.productQuantity - 1)
                }
                // Runs after manageSizes, so size and cartAddWS.productId are already settled for
                // the BOPIS queries.
                manageBopisFindInStore(sku, isSingleSizeProduct)
                manageShareIcon(product.model?.name, sku)
                manageRecommendations(this, sku)
                manageProductDescription(sku, product.model?.description)

                // Launch products leave the button's visibility to updateCurrentServerTime; all
                // other products show it at once.
                if (product.style?.launchAttributes?.launchProduct.nullSafe()) {
                    manageLaunchProduct(sku, product.style?.launchAttributes?.launchDate)
                } else {
                    binding.llAddToCartButton.visibility = View.VISIBLE
                }

                // The images come back through updateCarousel.
                presenter.getCarouselImages(sku, product.model?.name)

                // Replaced on each load; it captures this product and its single-size flag.
                binding.btnAddToCart.setOnClickListener {
                    updateProductInfoAddToCartLambda(sku, isSingleSizeProduct, product, it)
                }

                binding.swipeContainer.setOnRefreshListener {
                    updateProductInfoRefreshLambda(sku)
                }
                // Runs last because it reads the visibility set by the steps above.
                manageSizeSelectionDivider()
            }
        }
        // Let the listener know about the updated product info
        if (isAttached()) {
            // Sits outside the sku check, so the host hears about every delivered product while
            // the fragment is attached.
            listener.onUpdateProductInfo(product)
        }
    }

    /**
     * The answer to manageBarcode's request. It shows the image and the code, and a tap forwards
     * both to the host.
     */
    override fun updateStoreBarcode(bitmap: Bitmap, code: String) {
        if (isAttached()) {
            with(binding.includeBarcode) {
                clPdpBarcode.visibility = View.VISIBLE
                ivBarcodeImage.setImageBitmap(bitmap)
                tvBarcodeNumber.text = code
                ivBarcodeImage.setOnClickListener {
                    updateStoreBarcodeClickLambda(bitmap, code, it)
                }
            }
        }
    }

    /**
     * The cast assumes a ProductCorePDPPresenter; any other presenter type throws
     * ClassCastException.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ProductCorePDPPresenter
    }

    // end region
}
