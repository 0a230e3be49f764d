/*
 * Product page drawn from the PDPModel argument and from PDPPresenter callbacks. When the view is
 * created it either loads the product at once or, for a launch product with a launch date that is
 * not marked launched, first asks for the server time. updateCurrentServerTime then chooses
 * between the normal page and the launch-reservation path. The normal page is drawn by
 * updateTheCurrentProductDetailInformation, which resets the size choice, rebuilds the colorway,
 * age-tab, size and gift-card lists, and starts the Klarna, loyalty and recommendation requests.
 * The chosen size and gift-card amount collect in cartAddWS until add to cart sends it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.chrisbanes.photoview.PhotoView
import com.pelvarel.mobileapp.analytics.models.TargetProductRecommendationsResponse
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.MainActivity
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentPdpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.LaunchReservationResultActivity
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models.LaunchReservationResultModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductAgeBucket
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductDetail
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductSize
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.GiftCardCostAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.ProductColorWayRVAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.ProductSizeRVAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.adapters.PurchaseOptionStoreRVAdapter
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnCarouselPDPListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnGiftCardCostListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnHeaderActionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnProductAgeRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnProductColorWayRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnProductSizeRVListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.reservation.ReservationEntryActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.shoplanding.ShopLandingSearchRecyclerViewAdapter
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isKlarna
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isProductRecommendations
import com.pelvarel.mobileapp.webservice.models.CartAddAdditionalAttributesEntryWS
import com.pelvarel.mobileapp.webservice.models.CartAddAdditionalAttributesWS
import com.pelvarel.mobileapp.webservice.models.CartAddWS
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreRequestWS
import com.pelvarel.mobileapp.webservice.models.KlarnaLearnMoreResponseWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.google.android.material.tabs.TabLayout

import kotlin.jvm.internal.Ref

/**
 * Product page of a product given as a PDPModel: images, colorways, age buckets and sizes, price,
 * Klarna and loyalty callouts, gift card amounts, recommendations and add to cart; for a launch
 * product that is not out yet, its release date and where to buy or reserve it.
 */
class PDPFragment : BaseFragment(), PDPContract.PDPView, OnCarouselPDPListener, OnProductColorWayRVListener,
    OnProductSizeRVListener, OnProductAgeRVListener, OnGiftCardCostListener, OnHeaderActionListener {

    /**
     * Valid only between onCreateView and onDestroyView; the getter throws outside that window.
     */
    private var _binding: FragmentPdpBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned through setPresenter when the PDPPresenter created in onViewCreated registers
     * itself. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PDPPresenter
    private var customTabsManager = CustomTabsManager()
    private var pdpModel: PDPModel? = null
    private var productDetail: ProductDetail? = null
    /**
     * Request body built up across interactions: productId comes from the chosen size or the
     * sellable unit code, and gift cards add entryType and additionalAttributes. It starts as ("",
     * 1).
     */
    private var cartAddWS = CartAddWS("", 1)
    /**
     * While true, addProductToCart returns at once. It changes only through setAddCartEntryCalled.
     */
    private var isAddCartEntryCalled = false

    /**
     * Starts as the model's sku, then follows the loaded variant, the tapped colorway and the
     * chosen age bucket.
     */
    var currentProductSku: String = ""
    /**
     * Null means no size is chosen. It is reset each time product detail is drawn, so a size must
     * be chosen again after each reload.
     */
    var currentSelectedProductSize: ProductSize? = null
    var currentSelectedProductSizeString: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPdpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        application?.let { PDPPresenter(it, this) }
        customTabsManager.setupCustomTab(activity)
        pdpModel = arguments?.getParcelable(PDP_MODEL_KEY)
        // Without a model the fragment stops here, with no listeners and no loading.
        val model = pdpModel ?: return
        currentProductSku = model.currentSku
        (activity as? PDPActivity)?.showTitle(model.currentProductName)

        binding.pdpTitleInclude.imgPdpShare.setOnClickListener { getValidatedActivity()?.let { presenter.shareProduct(it) } }
        binding.btnAddToCart.setOnClickListener { addProductToCart() }
        binding.swipeContainer.setOnRefreshListener {
            val current = pdpModel
            // For an unreleased launch product, refresh rechecks the server time and stops the
            // spinner immediately. Any other product is fetched again with the second argument
            // true.
            if (current != null && !current.isProductLaunched && current.skuLaunchDate.isNotEmpty()) {
                binding.swipeContainer.isRefreshing = false
                presenter.fetchCurrentServerTimeFromSessionCall()
            } else {
                presenter.getProductDetailAndImage(currentProductSku, true)
            }
        }

        // A launch product whose date is set and not yet reached shows its release; the server
        // time decides.
        if (!model.isProductLaunched && model.skuLaunchDate.isNotEmpty()) {
            presenter.fetchCurrentServerTimeFromSessionCall()
        } else {
            loadProduct()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as PDPPresenter
    }

    private fun loadProduct() {
        (activity as? PDPActivity)?.showShimmer(true)
        presenter.getProductDetailAndImage(currentProductSku, false)
    }

    override fun updateCurrentServerTime(serverTime: String) {
        val model = pdpModel ?: return
        // The server time decides: a launched product loads normally, otherwise the reservation
        // for the model is requested.
        if (model.hasProductLaunched(context, serverTime)) {
            loadProduct()
        } else {
            presenter.getReservationByReservationId(model)
        }
    }

    override fun updateTheImageCarousel(images: List<String?>) {
        if (!isAttached()) return
        val activity = getValidatedActivity() ?: return
        // Null image URLs are dropped before the adapter is built, and the model's upcoming brand
        // image is passed along.
        binding.pdpImageInclude.productViewPager.adapter =
            ProductImageCarouselAdapter(activity, images.filterNotNull(), this, pdpModel?.currentUpcomingBrandImage)
    }

    override fun onCarouselScaleZoomChanged(productImage: PhotoView, isZoomed: Boolean) {
        if (!isAttached()) return
        // While an image is zoomed, pull-to-refresh and paging are off so gestures reach the image.
        binding.swipeContainer.isEnabled = !isZoomed
        binding.pdpImageInclude.productViewPager.isUserInputEnabled = !isZoomed
    }

    override fun updateTheCurrentProductDetailInformation(productDetail: ProductDetail) {
        // Nothing is drawn when detached. Otherwise the shimmer and the refresh spinner stop
        // before the page is filled.
        val activity = getValidatedActivity() ?: return
        (activity as? PDPActivity)?.showShimmer(false)
        binding.swipeContainer.isRefreshing = false
        this.productDetail = productDetail
        val variant = productDetail.currentVariant
        // Keeps the previous sku when the detail has no current variant.
        currentProductSku = variant?.sku ?: currentProductSku
        (activity as? PDPActivity)?.showTitle(productDetail.name)
        binding.pdpTitleInclude.tvProductTitle.text = productDetail.name
        binding.pdpTitleInclude.tvProductDescription.text = variant?.description
        binding.pdpTitleInclude.tvProductPrice.text = variant?.price?.formattedValue
        binding.pdpTitleInclude.tvProductOriginalPrice.text = variant?.price?.formattedOriginalPrice
        // Hidden when missing or equal to the current price. For example, "$100" against "$100"
        // hides it, while "$120" against "$100" shows it.
        binding.pdpTitleInclude.tvProductOriginalPrice.visibility =
            if (variant?.price?.formattedOriginalPrice.isNullOrEmpty() || variant?.price?.formattedOriginalPrice == variant?.price?.formattedValue) View.GONE else View.VISIBLE
        binding.pdpTitleInclude.clReleaseDate.visibility = View.GONE

        // Colorways
        binding.pdpImageInclude.rvProductColorList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.pdpImageInclude.rvProductColorList.adapter = ProductColorWayRVAdapter(activity, productDetail.variants, this)

        // Age buckets
        val ageBuckets = variant?.ageBuckets.orEmpty()
        // Tabs are rebuilt from scratch. Old listeners are removed first so that removing the old
        // tabs does not report selections.
        binding.pdpDetailInclude.tlProductType.apply {
            clearOnTabSelectedListeners()
            removeAllTabs()
            // The tab row shows only with two or more buckets; a single bucket adds its tab while
            // the row stays hidden.
            visibility = if (ageBuckets.size > 1) View.VISIBLE else View.GONE
            // Shared with the listener by reference. It is true only while the tabs are being
            // added, including when addTab selects the tab whose sku equals currentProductSku, and
            // false for every later selection.
            val initTabLayout = Ref.BooleanRef().also { it.element = true }
            addOnTabSelectedListener(ProductAgeTabSelectedListener(activity, this@PDPFragment, initTabLayout, ageBuckets))
            ageBuckets.forEach { bucket -> addTab(newTab().setText(bucket.ageRange), bucket.sku == currentProductSku) }
            initTabLayout.element = false
        }

        // Sizes
        currentSelectedProductSize = null
        currentSelectedProductSizeString = null
        binding.pdpDetailInclude.tvProductSize.visibility = View.GONE
        // Sizes are laid out five per row.
        binding.pdpDetailInclude.rvProductSizeList.layoutManager = GridLayoutManager(activity, 5)
        binding.pdpDetailInclude.rvProductSizeList.adapter = ProductSizeRVAdapter(activity, variant?.sizes, this)
            .also { it.updateProductSizeChart(productDetail.productDetail.sizeChartGridMap) }
        binding.pdpDetailInclude.clSizeWidth.visibility = if (PDPUtils.isSizeRequiredForProduct(productDetail)) View.VISIBLE else View.GONE

        // Description
        val description = productDetail.productDetail.description
        binding.pdpDetailInclude.groupProductDescription.visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
        // The HTML description is rendered in legacy mode and trimmed. A null description becomes
        // empty text while its group is hidden.
        binding.pdpDetailInclude.tvViewPdpDetailDesc.text = HtmlCompat.fromHtml(description.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        binding.pdpDetailInclude.tvPdpNumber.text = getString(R.string.native_shopping_pdp_product_number)
            .formatWithMap(mapOf(StringResourceTokenConstants.PRODUCT_SKU to currentProductSku))

        // Gift cards take an amount instead of a size.
        val isGiftCard = PDPUtils.isGiftCard(currentProductSku)
        binding.pdpDetailInclude.groupGiftCardProduct.visibility = if (isGiftCard) View.VISIBLE else View.GONE
        if (isGiftCard) {
            // The gift-card type derived from the sku becomes the cart entry type.
            cartAddWS.entryType = PDPUtils.getGiftCardType(currentProductSku)
            binding.pdpDetailInclude.rvGiftCardCost.layoutManager = GridLayoutManager(activity, 5)
            // A null giftCosts array gives an empty amount grid.
            binding.pdpDetailInclude.rvGiftCardCost.adapter = GiftCardCostAdapter(activity, productDetail.productDetail.giftCosts ?: doubleArrayOf(), this)
        }

        val price = variant?.price?.value ?: 0.0
        // A missing price counts as 0.0, so Klarna is requested only when it is enabled, the
        // product is not a gift card and the price is above zero; otherwise its section is hidden.
        if (isKlarna(activity) && !isGiftCard && price > 0.0) {
            presenter.getKlarnaLearnMoreURL(KlarnaLearnMoreRequestWS(price, LocaleUtils.getLocalesForCustomHeader(ManifestUtils.getSiteId(activity))))
        } else {
            binding.pdpDetailInclude.clPdpKlarna.visibility = View.GONE
        }
        if (isLoyalty(activity)) {
            // A signed-in loyalty member gets a request for potential points. Anyone else under
            // loyalty sees the non-member callout.
            if (WebService.isAuthenticated(activity) && presenter.getUserLoyaltyStatus()) {
                presenter.getPotentialLoyaltyPoints(currentProductSku, price, 1, productDetail)
            } else {
                showNonLoyaltyMemberCallout()
            }
        } else {
            disableLoyaltyCallouts()
        }
        // Recommendations are skipped when the selected language is French or French-Canadian.
        if (isProductRecommendations(activity) && !LocaleUtils.isSelectedLanguageFrenchOrFrCanada(activity)) {
            presenter.retrieveTargetLocation(currentProductSku)
        }
        binding.llAddToCartButton.visibility = View.VISIBLE
    }

    /**
     * Only the sku and the presenter's current variant change here; this method does not redraw
     * the page.
     */
    override fun onProductColorWaySelected(sku: String) {
        currentProductSku = sku
        presenter.setCurrentProductVariant(sku)
    }

    override fun onProductAgeBucketSelected(productAgeBucket: ProductAgeBucket, isSelected: Boolean) {
        // A bucket without a sku is ignored. Otherwise the whole detail is fetched again for that
        // bucket's sku.
        productAgeBucket.sku?.let {
            currentProductSku = it
            presenter.getProductDetailAndImage(it, false)
        }
    }

    override fun onProductSizeBucketClick(productSizeBucketData: ProductSize, bucketMessageCode: String, updatedPrice: Double) {
        if (!isAttached()) return
        currentSelectedProductSize = productSizeBucketData
        currentSelectedProductSizeString = productSizeBucketData.size
        // The bucket message code becomes the cart productId for a size-required product.
        cartAddWS.productId = bucketMessageCode
        binding.pdpDetailInclude.tvProductSize.visibility = View.VISIBLE
        binding.pdpDetailInclude.tvProductSize.text = getString(R.string.native_shopping_pdp_size)
            .formatWithMap(mapOf(StringResourceTokenConstants.PRODUCT_SIZE to productSizeBucketData.size.orEmpty()))
        // The store barcode is fetched only when the chosen size has one.
        productSizeBucketData.barCode?.let { presenter.getStoreBarcode(it) }
    }

    override fun onGiftCardCostSelected(cardValue: String) {
        if (isAttached()) {
            binding.pdpDetailInclude.ffvPdpGiftCardValue.setText(cardValue)
        }
    }

    private fun addProductToCart() {
        // Checks run in this order: attached and no add already in progress, detail loaded, then
        // size chosen if one is required.
        if (!isAttached() || isAddCartEntryCalled) return
        val detail = productDetail ?: return
        val sizeRequired = PDPUtils.isSizeRequiredForProduct(detail)
        if (sizeRequired && currentSelectedProductSize == null) {
            showAlert(message = getString(R.string.native_shopping_pdp_no_size_selected), confirmText = getString(R.string.generic_ok))
            return
        }
        if (!sizeRequired) {
            // Products without sizes take their id from the sellable unit code, or an empty id
            // when there is none.
            cartAddWS.productId = PDPUtils.setProductIdFromSellableUnitCodeForProductNotRequiredSize(detail).orEmpty()
        }
        if (PDPUtils.isGiftCard(currentProductSku)) {
            val array = ArrayList<CartAddAdditionalAttributesEntryWS>()
            // The gift-card amount is sent as a "PRICE" attribute only when the field has text;
            // otherwise the attribute list is empty.
            if (binding.pdpDetailInclude.ffvPdpGiftCardValue.getText().isNotNullOrBlank()) {
                array.add(CartAddAdditionalAttributesEntryWS("PRICE", binding.pdpDetailInclude.ffvPdpGiftCardValue.getText()))
            }
            cartAddWS.additionalAttributes = CartAddAdditionalAttributesWS(array)
        }
        showProgressDialogWithMessage(R.string.generic_adding_to_cart)
        presenter.addCartEntry(cartAddWS, currentProductSku, currentSelectedProductSizeString.orEmpty(),
            detail.currentVariant?.price?.value.toString())
    }

    override fun setAddCartEntryCalled(isCalled: Boolean) {
        isAddCartEntryCalled = isCalled
    }

    override fun onProductAddToCartSuccessful() {
        dismissProgressDialog()
        // After a successful add, the cart count is refreshed and the options menu rebuilt, so
        // onPrepareOptionsMenu runs again in the host activity.
        presenter.getCartCount()
        activity?.invalidateOptionsMenu()
    }

    override fun onProductAddToCartFailure(message: String?) {
        dismissProgressDialog()
        // With a null message the progress dialog is only dismissed, and no error is shown.
        message?.let { showErrorDialog(it) }
    }

    override fun updateWhenFetchProductDetailFailure(title: String, subTitle: String?, cta: String?) {
        if (!isAttached()) return
        binding.swipeContainer.isRefreshing = false
        (activity as? PDPActivity)?.showShimmer(false)
        (activity as? PDPActivity)?.showErrorCard(title, title.isEmpty())
    }

    override fun updateStoreBarcode(barcode: Bitmap?, barcodeNumber: String?) {
        if (!isAttached()) return
        binding.pdpDetailInclude.groupBarcode.visibility = View.VISIBLE
        binding.pdpDetailInclude.ivBarcodeImage.setImageBitmap(barcode)
        binding.pdpDetailInclude.tvBarcodeNumber.text = barcodeNumber
        // Tapping the small barcode opens it full-size in the activity, using the same bitmap and
        // number.
        binding.pdpDetailInclude.ivBarcodeImage.setOnClickListener {
            (activity as? PDPActivity)?.showBarcode(barcode, barcodeNumber)
        }
    }

    override fun updateLoyaltyPoints(points: String?) {
        if (!isAttached()) return
        binding.pdpTitleInclude.tvEarnXpoints.visibility = View.VISIBLE
        // A null points value fills the token with an empty string.
        binding.pdpTitleInclude.tvEarnXpoints.text = getString(R.string.generic_flx_loyalty_callout_potential_points_description)
            .formatWithMap(mapOf(StringResourceTokenConstants.LOYALTY_POTENTIAL_POINTS to points.orEmpty()))
    }

    override fun showNonLoyaltyMemberCallout() {
        if (!isAttached()) return
        binding.pdpDetailInclude.cvViewFlxCallOut.visibility = View.VISIBLE
    }

    override fun showLoyaltyMemberCallout() {
        if (!isAttached()) return
        binding.pdpDetailInclude.cvViewFlxCallOut.visibility = View.GONE
        binding.pdpTitleInclude.tvEarnXpoints.visibility = View.GONE
    }

    override fun disableLoyaltyCallouts() {
        if (!isAttached()) return
        binding.pdpDetailInclude.cvViewFlxCallOut.visibility = View.GONE
        binding.pdpTitleInclude.tvEarnXpoints.visibility = View.GONE
    }

    override fun setKlarnaLearnMore(klarnaLearnMoreResponseWS: KlarnaLearnMoreResponseWS) {
        if (!isAttached()) return
        binding.pdpDetailInclude.clPdpKlarna.visibility = View.VISIBLE
        // The click opens the URL from this response in a custom tab, or an empty URL when it has
        // none.
        binding.pdpDetailInclude.btnKlarnaLearnMore.setOnClickListener {
            getValidatedActivity()?.let { customTabsManager.showUrl(it, klarnaLearnMoreResponseWS.url.orEmpty()) }
        }
    }

    override fun displayProductRecommendations(response: TargetProductRecommendationsResponse) {
        val activity = getValidatedActivity() ?: return
        val recs = response.recs
        // Nothing shows when there are no recommendations. The drawing is posted to the UI thread,
        // so attachment is checked again inside the posted block.
        if (recs.isNullOrEmpty()) return
        activity.runOnUiThread {
            if (!isAttached()) return@runOnUiThread
            binding.pdpDetailInclude.groupProductRecommendation.visibility = View.VISIBLE
            response.key?.criteria?.let { binding.pdpDetailInclude.tvProductRecommendationsTitle.text = it }
            val adapter = ShopLandingSearchRecyclerViewAdapter(activity, ProductRecommendationsClickListener(this, activity, activity))
            binding.pdpDetailInclude.rvPdpProductRecommendations.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.pdpDetailInclude.rvPdpProductRecommendations.adapter = adapter
            adapter.updateList(PDPUtils.buildProductRecommendations(recs).toMutableList())
        }
    }

    // Launch products

    override fun updateForReleaseCalendarProduct(pdpModel: PDPModel, shouldUpdateObserver: Boolean) {
        if (!isAttached()) return
        // The release view is drawn from the launch model, not from ProductDetail, and the model
        // replaces the stored one.
        this.pdpModel = pdpModel
        (activity as? PDPActivity)?.showShimmer(false)
        binding.pdpTitleInclude.tvProductTitle.text = pdpModel.currentProductName
        binding.pdpTitleInclude.tvProductDescription.text = pdpModel.gender
        binding.pdpTitleInclude.tvProductPrice.text = pdpModel.currentProductCurrentPrice
        binding.pdpTitleInclude.clReleaseDate.visibility = View.VISIBLE
        binding.pdpTitleInclude.tvReleaseDate.text = pdpModel.currentUpcomingProductReleaseDate
        binding.pdpTitleInclude.tvReleaseDate.contentDescription = pdpModel.currentUpcomingProductReleaseDateContentDescription
        // The carousel shows only the single upcoming product image.
        updateTheImageCarousel(listOf(pdpModel.currentUpcomingProductImage))
        // A launch product is not added to the cart before its release; it is bought where it is
        // offered or reserved.
        binding.llAddToCartButton.visibility = View.GONE
        binding.pdpDetailInclude.groupPurchaseOption.visibility = View.VISIBLE
        // Submitting the search field asks the presenter for launch stores for the current sku and
        // the typed text; returning true consumes the editor action.
        binding.pdpDetailInclude.ffvPurchaseOption.textInputEditText.setOnEditorActionListener { textView, _, _ ->
            presenter.getLaunchStoreAddress(pdpModel.currentSku, textView.text.toString())
            true
        }
        pdpModel.eventReservationInfo?.let { setReservationInfoInPDPModelToUpdateView(it) }
        // When shouldUpdateObserver is true, the reservation entry screen opens right away.
        if (shouldUpdateObserver) {
            startAppReservationEntryActivity()
        }
    }

    override fun setReservationInfoInPDPModel(reservationInfo: EventReservationInfoWS) {
        // Stores the info on the current model only, with no view change; it does nothing when
        // there is no model.
        pdpModel?.eventReservationInfo = reservationInfo
    }

    override fun setReservationInfoInPDPModelToUpdateView(eventReservationInfoWS: EventReservationInfoWS) {
        setReservationInfoInPDPModel(eventReservationInfoWS)
        if (!isAttached()) return
        binding.pdpDetailInclude.cardviewAppReservation.visibility = View.VISIBLE
        binding.pdpDetailInclude.btnEnterAppReserve.setOnClickListener { startAppReservationEntryActivity() }
    }

    override fun enableLaunchStoreShimmerLayout() {
        if (!isAttached()) return
        binding.pdpDetailInclude.frameLayoutShimmerPurchaseOption.visibility = View.VISIBLE
    }

    override fun disableLaunchStoreShimmerLayout() {
        if (!isAttached()) return
        binding.pdpDetailInclude.frameLayoutShimmerPurchaseOption.visibility = View.GONE
    }

    override fun onGetLaunchStoreFailure() {
        if (!isAttached()) return
        disableLaunchStoreShimmerLayout()
        binding.pdpDetailInclude.tvPdpProductNoStoreSetUp.visibility = View.VISIBLE
    }

    override fun updateLaunchStoreResultUI(storeFinderSearchPage: StoreFinderSearchPageWS) {
        val activity = getValidatedActivity() ?: return
        val fcfs = PDPUtils.getFirstComeFirstStoreList(storeFinderSearchPage)
        val sweepstakes = PDPUtils.getSweepStakesStoreList(storeFinderSearchPage)
        val reservation = PDPUtils.getAppReservationStoreList(storeFinderSearchPage)
        // The no-store message shows only when all three lists are empty, and each card shows only
        // when its own list has stores.
        binding.pdpDetailInclude.tvPdpProductNoStoreSetUp.visibility =
            if (fcfs.isEmpty() && sweepstakes.isEmpty() && reservation.isEmpty()) View.VISIBLE else View.GONE
        binding.pdpDetailInclude.cardviewFcfs.visibility = if (fcfs.isEmpty()) View.GONE else View.VISIBLE
        binding.pdpDetailInclude.rvPdpPurchaseOptionFcfs.layoutManager = LinearLayoutManager(activity)
        binding.pdpDetailInclude.rvPdpPurchaseOptionFcfs.adapter = PurchaseOptionStoreRVAdapter(activity, fcfs, this)
        binding.pdpDetailInclude.cardviewSweepstakes.visibility = if (sweepstakes.isEmpty()) View.GONE else View.VISIBLE
        binding.pdpDetailInclude.rvPdpPurchaseOptionSweepstakes.layoutManager = LinearLayoutManager(activity)
        binding.pdpDetailInclude.rvPdpPurchaseOptionSweepstakes.adapter = PurchaseOptionStoreRVAdapter(activity, sweepstakes, this)
        binding.pdpDetailInclude.cardviewAppReservationListStore.visibility = if (reservation.isEmpty()) View.GONE else View.VISIBLE
        binding.pdpDetailInclude.rvPdpPurchaseOptionAppReservationListStore.layoutManager = LinearLayoutManager(activity)
        binding.pdpDetailInclude.rvPdpPurchaseOptionAppReservationListStore.adapter = PurchaseOptionStoreRVAdapter(activity, reservation, this)
    }

    override fun onWhereToBuyStoreSelected(storeWS: StoreWS, position: Int) {
        // Any store choice opens reservation entry; neither the store nor the position is passed.
        startAppReservationEntryActivity()
    }

    override fun startAppReservationEntryActivity() {
        val activity = getValidatedActivity() ?: return
        // The entry screen receives the model, its sku and the location text typed in the
        // purchase-option field.
        startActivity(Intent(activity, ReservationEntryActivity::class.java).apply {
            putExtra(PDP_MODEL_KEY, pdpModel)
            putExtra("PRODUCT_SKU_KEY", pdpModel?.currentSku)
            putExtra("CurrentPurchaseOptionSearchLocation", binding.pdpDetailInclude.ffvPurchaseOption.getText())
        })
    }

    override fun goToLaunchReservationResults(model: PDPModel) {
        val activity = getValidatedActivity() ?: return
        // The result model copies the launch model's product, image, reservation and release
        // fields. The page then finishes, so back does not return to it.
        val result = LaunchReservationResultModel.LaunchReservationResultModelBuilder(model.productId)
            .setProductSku(model.currentSku)
            .setProductName(model.currentProductName)
            .setProductGender(model.gender)
            .setProductStyle(model.style)
            .setCurrentProductImage(model.currentUpcomingProductImage)
            .setCurrentBrandImage(model.currentUpcomingBrandImage)
            .setEventReservationInfo(model.eventReservationInfo)
            .setProductReserved(model.isProductReserved)
            .setProductInStoreOnly(model.isProductInStoreOnly)
            .setProductLaunched(model.isProductLaunched)
            .setProductSkuLaunchDate(model.skuLaunchDate)
            .setProductPDPLink(model.pdpLink)
            .setProductUpcomingReleaseDate(model.currentUpcomingProductReleaseDate)
            .setProductUpcomingReleaseDateContentDescription(model.currentUpcomingProductReleaseDateContentDescription)
            .build()
        startActivity(Intent(activity, LaunchReservationResultActivity::class.java)
            .putExtra("reserved_product_for_launch_reservation_result", result))
        activity.finish()
    }

    override fun navigateToReleases() {
        val activity = getValidatedActivity() ?: return
        // Opens MainActivity on the releases menu item with FLAG_ACTIVITY_CLEAR_TOP and closes
        // this page.
        startActivity(Intent(activity, MainActivity::class.java)
            .putExtra("arg_selected_item", R.id.menu_releases)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        activity.finish()
    }

    override fun navigateToLaunchedProduct(productId: String) {
        val activity = getValidatedActivity() ?: return
        // A relative link is opened on the site's base address.
        val url = if (productId.startsWith("/")) WebService.getBaseUrl(activity)?.removeSuffix("/") + productId else productId
        customTabsManager.showUrl(activity, url, pdpModel?.currentProductName ?: url, false, true, false)
        activity.finish()
    }

    companion object {
        /**
         * The same key is read by PDPActivity as a literal and passed to ReservationEntryActivity,
         * so the three must match.
         */
        private const val PDP_MODEL_KEY = "PDP_MODEL_KEY"

        /**
         * A null model is allowed; onViewCreated then returns before setting anything up.
         */
        fun newInstance(pdpModel: PDPModel?): PDPFragment {
            val fragment = PDPFragment()
            fragment.arguments = Bundle().apply { putParcelable(PDP_MODEL_KEY, pdpModel) }
            return fragment
        }
    }
}
