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

class ProductCorePDPFragment :
    BaseFragment(),
    ProductCorePDPContract.View,
    OnPCoreColorWayRVListener,
    OnGiftCardCostListener,
    SizeSelectionListener {

    /**
     * Shared with the host activity through activityViewModels, so product selections made here
     * reach the activity rather than this fragment.
     */
    private val listener: OnFragmentViewModelListener by activityViewModels()

    private var _binding: FragmentProductCorePdpBinding? = null

    lateinit var presenter: ProductCorePDPPresenter

    private var size: String = ""
    private var globalSku: String? = null
    private var isGiftCard = false
    private var giftCardValidationForm: RequiredValidationForm? = null
    private var cartAddWS = CartAddWS("", 1)

    /**
     * Valid only between view creation and destruction; reading it after the view is gone throws,
     * which is why callers check attachment or the activity first.
     */
    private val binding get() = _binding!!
    private val SPACE = 12
    private val LEFT_SPACE = 48
    private val MAXIMUM_QUANTITY = 100

    private var selectedStoreInventory = false
    private var freeShipping = false
    private var storeLocatorIntent: Intent? = null
    private var excludedFromDiscount = false
    private var displayPill = false
    private var customTabsManager: CustomTabsManager? = null

    private var askForLocation = true


    private fun addProductToCart(sku: String, sizeNotRequired: Boolean, productWebKey: String) {
        if (isAttached()) {
            // Gift cards must pass their required-field form before any store or size check; a
            // null form counts as invalid, so nothing is added.
            if (isGiftCard && !nullSafe(giftCardValidationForm?.validate())) {
                return
            }

            // A pickup-in-store choice whose chosen store shows "not available" blocks the add; OK
            // opens the nearby stores list only when it is hidden, so a second tap never collapses
            // a list that is already open.
            binding.includePdpFindInStore.clBopisChoiceCallOut.run {
                if (cbBopisPickupInStore.isChecked && tvBopisPickupNotAvailable.visibility == View.VISIBLE) {
                    showAlert(
                        title = "",
                        message = getString(R.string.native_shopping_pdp_bopis_select_different_store),
                        confirmText = getString(R.string.generic_ok),
                        onConfirmClick = { _, _ ->
                            if (includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.GONE) {
                                btnBopisShowNearbyStores.performClick()
                            }
                        }
                    )
                    return
                }
            }

            // The checks run from most to least specific: missing size and missing store together
            // get one combined message before the size-only and store-only messages, so the user
            // is never shown two alerts in a row.
            if (!sizeNotRequired && size.isEmpty() && binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked && cartAddWS.pickupStore.isNullOrEmpty()) {
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_bopis_no_size_store_selected),
                    confirmText = getString(R.string.generic_ok)
                )
                return
            } else if (!sizeNotRequired && size.isEmpty()) {
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_no_size_selected),
                    confirmText = getString(R.string.generic_ok)
                )
                return
            } else if (binding.includePdpFindInStore.clBopisChoiceCallOut.cbBopisPickupInStore.isChecked && cartAddWS.pickupStore.isNullOrEmpty()) {
                showAlert(
                    title = "",
                    message = getString(R.string.native_shopping_pdp_bopis_no_store_selected),
                    confirmText = getString(R.string.generic_ok)
                )
                return
            } else if (selectedStoreInventory) {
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
            // The progress dialog is shown only after every validation has passed, so an early
            // return never leaves a spinner on screen.
            showProgressDialogWithMessage(getString(R.string.generic_adding_to_cart))
            if (isGiftCard) {
                // cartAddWS is a single instance kept across taps, so entryType and attributes set
                // here stay on it for later adds from this screen.
                cartAddWS.entryType = PDPUtils.getGiftCardType(sku)
                binding.includePdpGiftCard.apply {
                    // Only non-blank gift card fields are sent, each under a fixed key; an
                    // all-blank card yields an empty attribute list that still replaces any
                    // earlier attributes on the reused cartAddWS.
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
            presenter.addCartEntry(cartAddWS, sku, productWebKey, size)
        }
    }

    private fun showProductRecommendations(productRecommendations: TargetProductRecommendationsResponse) {
        val validatedActivity = getValidatedActivity()
        if (validatedActivity != null) {
            val recommendationsBinding = binding.includePdpRecommendations
            val recs: List<TargetRecommendationProduct>? = productRecommendations.recs
            // A null or empty recommendation list leaves the section in its current visibility and
            // sends no analytics.
            if (!recs.isNullOrEmpty()) {
                recommendationsBinding.clRecommendations.visibility = View.VISIBLE
                val key: TargetKeyProduct? = productRecommendations.key
                key?.criteria?.let { criteria ->
                    recommendationsBinding.tvProductRecommendationsTitle.text = criteria
                }
                val list: List<ProductSearchWS> = PDPUtils.buildProductRecommendations(recs)
                val manager = LinearLayoutManager(context)
                manager.orientation = LinearLayoutManager.HORIZONTAL
                recommendationsBinding.rvPdpProductRecommendations.layoutManager = manager
                // A new decoration is added on every call, so calling this more than once on the
                // same view stacks the 8dp padding.
                recommendationsBinding.rvPdpProductRecommendations.addItemDecoration(
                    PaddingItemDecoration(UnitConversionUtil.getPixelsFromDPs(validatedActivity, 8f).toInt())
                )
                // Tapping a recommendation is forwarded to the activity-scoped listener instead of
                // being handled in this fragment.
                val productRecommendationsAdapter = ShopLandingSearchRecyclerViewAdapter(validatedActivity) { product ->
                    listener.onProductSelected(product)
                }
                recommendationsBinding.rvPdpProductRecommendations.adapter = productRecommendationsAdapter
                productRecommendationsAdapter.updateList(list)
                presenter.sendAnalyticsProductRecommendationsList(recs)
            }
        }
    }

    private fun getLocation(
        sku: String,
        size: String?,
        productWebKey: String?,
        sizeNotRequired: Boolean
    ) {
        val validatedActivity = getValidatedActivity()
        // Once permission is denied or an error occurs, askForLocation stays false and later calls
        // skip the location request until a location is received again.
        if (validatedActivity != null && askForLocation) {
            LocationUtils.getInstance().getLastLocation(validatedActivity as BaseActivity, true, object : LocationUtils.OnLocationResultCallback {
                override fun onPermissionDenied() {
                    Timber.d("Location Permission Denied")
                    askForLocation = false
                }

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
                        // The store availability lookup needs both a size and a product key;
                        // without either, the stores are fetched by location only and the user is
                        // prompted to pick a size.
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
                                minimumStoresToFetch = storeCount,
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        } else {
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
                                minimumStoresToFetch = storeCount,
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
     * Used when a specific store is already known, so no device location is passed to the nearby
     * stores button.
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
                // Store count follows the same rule as the location path: three while the nearby
                // list is expanded, one otherwise.
                presenter.getStoresByAvailabilityPreferredStore(
                    storeId = storeId,
                    sku = sku,
                    productWebKey = productWebKey,
                    size = size,
                    minimumStoresToFetch = if (includePdpBopisNearbyStores.clPdpBopisNearbyStores.visibility == View.VISIBLE) {
                        3
                    } else {
                        1
                    }
                )
            }
        }
    }

}
