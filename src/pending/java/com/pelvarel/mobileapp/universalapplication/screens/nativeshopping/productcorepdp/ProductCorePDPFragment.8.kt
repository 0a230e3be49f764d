package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.ifNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.OnPCoreColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.listener.SizeSelectionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.PCorePDPUtils
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.PCorePDPWS
import com.pelvarel.mobileapp.webservice.services.WebServiceError

class ProductCorePDPFragment : BaseFragment(), ProductCorePDPContract.View, OnPCoreColorWayRVListener,
    OnGiftCardCostListener, SizeSelectionListener {

    lateinit var presenter: ProductCorePDPPresenter

    // region private fields
    private var isGiftCard = false
    private var globalSku: String? = null
    private var freeShipping = false
    private var excludedFromDiscount = false
    private var cartAddWS = CartAddWS()
    // end region

    // region companion
    companion object {
        // Null flags are stored as false, so reading the arguments never depends on a missing key.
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

    // region public methods
    override fun updateOutOfStock(error: WebServiceError, sku: String) {
        if (isAttached()) {
            val pCoreOutOfStock = arguments?.getParcelable<PCoreOutOfStock>("PCORE_OUT_OF_STOCK")
            // Without a name in the out-of-stock argument there is nothing to show, so only the
            // error is handled.
            if (pCoreOutOfStock?.name != null) {
                manageNameColorGender(sku, pCoreOutOfStock.name, pCoreOutOfStock.color, pCoreOutOfStock.gender)
                // Numeric prices are passed as 0.0 here, so only the formatted prices from the
                // argument are shown.
                managePrice(0.0, pCoreOutOfStock.formattedListPrice, 0.0,
                        pCoreOutOfStock.formattedSalePrice, false)
                managePill(false, false, true)
                manageShareIcon(pCoreOutOfStock.name, sku)
                handleError(error, sku, true)
            } else {
                handleError(error, sku, true, true)
            }
        }
    }

    override fun updateProductInfo(product: PCorePDPWS) {
        getValidatedActivity()?.apply {
            binding.swipeContainer.isRefreshing = false
            val sku = product.style?.sku.ifNull()

            // An empty sku leaves the screen untouched apart from stopping the refresh spinner;
            // the listener below is still told about the product.
            if (sku.isNotEmpty()) {
                globalSku = sku
                presenter.sendPageViewAnalytics(sku, 1, product.style?.price?.salePrice.toString(),
                        arguments?.getBoolean("IS_FROM_PLP").nullSafe(),
                        arguments?.getBoolean("IS_FROM_CATEGORY").nullSafe())

                val isNewProduct = product.style?.flagsAndRestrictions?.newProduct.nullSafe()
                val isDiscounted = product.style?.flagsAndRestrictions?.saleProduct.nullSafe()
                        || ((product.style?.price?.listPrice.ifNull() - product.style?.price?.salePrice.ifNull()) > 0)
                val isLowInventory = product.inventory?.inventoryAvailable.nullSafe().not()
                managePill(isNewProduct, isDiscounted, isLowInventory)

                val pModelName = product.model?.name
                val pColor = product.style?.color
                // Only the first gender is used for display and sizing.
                val pGender = product.model?.genders?.get(0)
                manageNameColorGender(sku, pModelName, pColor, pGender)

                managePrice(product.style?.price?.listPrice.ifNull(), product.style?.price?.formattedListPrice,
                        product.style?.price?.salePrice.ifNull(), product.style?.price?.formattedSalePrice,
                        product.style?.flagsAndRestrictions?.mapEnabled.nullSafe())

                manageKlarna(product.style?.price?.salePrice.ifNull())

                manageFLX(product.style?.price?.salePrice.ifNull(), sku)

                // These flags are stored before the restriction callouts are drawn, which read
                // them.
                excludedFromDiscount = product.style?.flagsAndRestrictions?.excludedFromDiscount.nullSafe()
                freeShipping = product.style?.flagsAndRestrictions?.freeShipping.nullSafe()

                manageRestrictionCallouts()

                // The gift card flag is not set by this code, so it keeps its prior value between
                // loads.
                if (isGiftCard) {
                    manageGiftCard(sku, product.style?.giftCardDenominations
                            ?: doubleArrayOf())
                }

                manageAgeBuckets(sku, product.style?.ageBuckets)

                // An empty size list or a first size of "NS" means the product has no size to pick
                val isSingleSizeProduct = product.sizes?.isEmpty().nullSafe()
                        || product.sizes?.get(0)?.strippedSize.ifNull() == "NS"
                // The size section is only built when the product has a size list; an empty list
                // still reaches it and is treated as single size.
                product.sizes?.let { pSize ->
                    manageSizes(sku, pSize, isSingleSizeProduct, product.style?.width,
                            product.model?.genders?.get(0), product.style?.ageBuckets,
                            product.styleVariants?.let { PCorePDPUtils.toColorWays(it) } ?: emptyArray())
                }

                if (BuildConfig.FEATURE_QTY_PDP && !isGiftCard) {
                    // The spinner is zero-based while the quantity counts from one, so a quantity
                    // of 1 selects position 0; a quantity of 0 would pass -1.
                    binding.spinnerQuantity.setSelection(cartAddWS.productQuantity - 1)
                }
                manageBopisFindInStore(sku, isSingleSizeProduct)
                manageShareIcon(product.model?.name, sku)
                manageRecommendations(this, sku)
                manageProductDescription(sku, product.model?.description)

                // Launch products let the launch handling decide about the add-to-cart area; other
                // products always show it.
                if (product.style?.launchAttributes?.launchProduct.nullSafe()) {
                    manageLaunchProduct(sku, product.style?.launchAttributes?.launchDate)
                } else {
                    binding.llAddToCartButton.visibility = View.VISIBLE
                }

                presenter.getCarouselImages(sku, product.model?.name)

                // The click listener is replaced on every load, so it always acts on the latest
                // product and sku.
                binding.btnAddToCart.setOnClickListener {
                    val isPage: Boolean = isCuror()
                    val isCurl: Boolean = isCurl()
                    // The button is routed by its current label, so the find-in-store path only
                    // fires while the label matches that string resource exactly.
                    if (binding.btnAddToCart.text.toString() == binding.btnAddToCart.context.getString(R.string.find_in_store_any_location)) {
                        prepareFindInStore(sku = sku, productSize = null, isFromPDP = true)
                    } else if (isPage || isCurl) {
                        checkAuthentication { isAuthenticated ->
                            val pCoreOutOfStock: PCoreOutOfStock? = arguments?.getParcelable("PCORE_OUT_OF_STOCK")
                            // Name, color and gender come from the out-of-stock argument when it
                            // carries a name; otherwise they come from the loaded product.
                            val nameColorLambda: Triple<out String, out String?, out String?>? = pCoreOutOfStock?.name?.let {
                                Triple(it, pCoreOutOfStock.color, pCoreOutOfStock.gender)
                            } ?: manageNameColorGender(sku, product)
                            val stockSize: String = pCoreOutOfStock?.size.ifNull()
                            // The flow only starts when a name is available; missing color or
                            // gender are sent as empty strings.
                            nameColorLambda?.let { (name, color, gender) ->
                                listener.onStartBaskoff(name = name, color = color ?: "",
                                        gender = gender ?: "", sku = sku,
                                        stockSize = stockSize)
                            }
                        }
                    } else {
                        var size = ""
                        // Single-size products skip size validation and go to the cart with an
                        // empty size.
                        if (!isSingleSizeProduct) {
                            if (cartAddWS.size == "") {
                                // With the quantity feature on, a missing size does not stop the
                                // tap and the request goes out with an empty size; with it off,
                                // the error message is shown and nothing is added.
                                if (!BuildConfig.FEATURE_QTY_PDP) {
                                    binding.sizeSelectionContainer.tvSizeErrorMessage.apply {
                                        text = context.getString(R.string.select_a_size)
                                        visibility = View.VISIBLE
                                    }
                                    return@setOnClickListener
                                }
                            } else {
                                size = cartAddWS.size
                            }
                            // A quantity of 0 is raised to 1 so the request never asks for zero
                            // items.
                            if (cartAddWS.productQuantity == 0) {
                                cartAddWS.productQuantity = 1
                            }
                        }
                        checkAuthentication { isAuthenticated ->
                            presenter.addToCart(sku, isSingleSizeProduct, size,
                                    product.outletSkuToAdd, cartAddWS.productQuantity,
                                    launchProduct = product.style?.launchAttributes?.launchProduct.nullSafe(),
                                    launchDate = product.style?.launchAttributes?.launchDate.ifNull(),
                                    listPrice = product.style?.price?.listPrice.ifNull(),
                                    salePrice = product.style?.price?.salePrice.ifNull(),
                                    isFromPDP = true)
                        }
                    }
                }

                binding.swipeContainer.setOnRefreshListener {
                    // The restriction callout is hidden before refetching so stale flags are not
                    // shown while the new data loads.
                    binding.includeRestrictionCallout.root.visibility = View.GONE
                    presenter.fetchProductInfo(sku, false)
                }
                manageSizeSelectionDivider()
            }
        }
        // Let the listener know about the updated product info
        if (isAttached()) {
            listener.onUpdateProductInfo(product)
        }
    }


    override fun updateStoreBarcode(bitmap: Bitmap, code: String) {
        if (isAttached()) {
            with(binding.includeBarcode) {
                clPdpBarcode.visibility = View.VISIBLE
                ivBarcodeImage.setImageBitmap(bitmap)
                tvBarcodeNumber.text = code
                ivBarcodeImage.setOnClickListener {
                    val name = getString(R.string.customer_barcode_toolbar_text)
                    listener.onStartCustomerToolbarCarouselBarcodeDetails(bitmap, code, showHeader = false,
                            isForStore = false, baseToolbarTitle = name)
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Any other presenter type throws a ClassCastException here.
        this.presenter = presenter as ProductCorePDPPresenter
    }

    // end region

}
