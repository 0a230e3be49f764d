/*
 * Helpers for product detail screens that turn web service models into display text, store lists
 * and navigation. Store finder results are grouped by the procedure code of each store's first SKU
 * procedure, which SkuProcedureMode maps to FCFS, sweepstakes or app reservation. Both the
 * filtered lists and the header-and-store adapter list read only that first entry. Size helpers
 * switch on the selected region, matched case-insensitively against ProductSizeSystem names.
 * openWebOrNativePDP chooses between a web page in a custom tab, the product core screen and
 * PDPActivity, based on country and feature checks.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.pelvarel.mobileapp.analytics.models.TargetRecommendationProduct
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.Triplet
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.models.ProductDetail
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productcorepdp.ProductCorePDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.HeaderModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.webservice.models.OriginalPriceWS
import com.pelvarel.mobileapp.webservice.models.PriceWS
import com.pelvarel.mobileapp.webservice.models.ProductImageWS
import com.pelvarel.mobileapp.webservice.models.ProductSearchWS
import com.pelvarel.mobileapp.webservice.models.ProductSellableUnitWS
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS
import com.pelvarel.mobileapp.webservice.models.StoreFinderSearchPageWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.services.WebServiceError

/**
 * Gives the message, a line break, then the first error's httpCode and code joined by a dot:
 * "Failed" with 500 and "E12" gives "Failed\n500.E12". Null parts print as null.
 */
fun buildErrorWithCode(displayMessage: String, error: WebServiceError?) =
        "$displayMessage\n${error?.errorList?.get(0)?.httpCode}" + "." + error?.errorList?.get(0)?.code

/**
 * Only a 5-character division gets the two-digit site prefix, e.g. "12345" on "pelvarel" becomes
 * "0312345"; other lengths and unknown sites pass through unchanged.
 */
fun String.setStoreDivision():String {
    val division = this
    return if (division.length == 5) {
        // SITE_ID is fixed per build, so any one build only ever adds one prefix.
        when {
            BuildConfig.SITE_ID == "flca" -> "76"+division
            BuildConfig.SITE_ID == "fleu" -> "31"+division
            BuildConfig.SITE_ID == "champssports" -> "18"+division
            BuildConfig.SITE_ID == "eastbay" -> "81"+division
            BuildConfig.SITE_ID == "footaction" -> "29"+division
            BuildConfig.SITE_ID == "pelvarel" -> "03"+division
            BuildConfig.SITE_ID == "kids" -> "16"+division
            else -> division
        }
    } else {
        division
    }
}

/**
 * Scans every price without stopping, so when several share the country code, the last one's
 * formatted value wins. A null list or no match gives an empty string.
 */
fun List<PriceWS>?.getFormattedPriceForReservation(countryCode: String): String {
    var formattedPrice = ""
    if (this != null) {
        for (i in indices) {
            val price = this[i]
            if (price.priceType != null && price.priceType == countryCode) {
                formattedPrice = price.formattedValue.ifNull()
            }
        }
    }
    // zero prices are not shown
    return if (!formattedPrice.startsWith("0") && !formattedPrice.startsWith("\u20ac 0") &&
            !formattedPrice.startsWith("\u00a3 0") && !formattedPrice.startsWith("NOK 0")) formattedPrice else ""
    }

/**
 * The extension compiles to a static method with this same signature, so the JVM name keeps the
 * two apart while Java callers get a plain-argument form.
 */
@JvmName("formattedPriceForReservationOf")
fun getFormattedPriceForReservation(prices: List<PriceWS>?, countryCode: String): String = prices.getFormattedPriceForReservation(countryCode)

object PDPUtils {
    private const val RETURN_LABEL = "URETGRD"
    private const val E_CARD = "ECARD"
    private const val G_CARD = "GCARD"
    const val FORM_TO_KEY = "TO"
    const val FORM_FROM_KEY = "FROM"
    const val FORM_EMAIL_KEY = "EMAIL"
    const val FORM_PRICE_KEY = "PRICE"
    const val FORM_MESSAGE_KEY = "MESSAGE"

    // Puts the localized system label before that system's size: region "eu" with eu "42" gives
    // the EU label, a space, then 42. A region that matches no system is returned as is.
    fun getProductSelectedSize(context: Context, selectedSize: SizeBySizeSystemWS?): String {
        val selectedRegion = selectedSize?.selectedRegion.ifNull()
        return when {
            selectedRegion.equals(ProductSizeSystem.EU.name, true) -> "${context.getString(R.string.reservation_entry_select_size_tab_system_eu)} ${selectedSize?.eu}"
            selectedRegion.equals(ProductSizeSystem.US.name, true) -> "${context.getString(R.string.reservation_entry_select_size_tab_system_us)} ${selectedSize?.us}"
            selectedRegion.equals(ProductSizeSystem.UK.name, true) -> "${context.getString(R.string.reservation_entry_select_size_tab_system_uk)} ${selectedSize?.uk}"
            else -> selectedRegion
        }
    }

    // Same selection as getProductSelectedSize, but with the accessibility labels used for content
    // descriptions.
    fun getProductSelectedSizeContentDescription(context: Context, selectedSize: SizeBySizeSystemWS?): String {
        val selectedRegion = selectedSize?.selectedRegion.ifNull()
        return when {
            selectedRegion.equals(ProductSizeSystem.EU.name, true) -> "${context.getString(R.string.reservation_entry_select_size_tab_system_eu_a11y)} ${selectedSize?.eu}"
            selectedRegion.equals(ProductSizeSystem.US.name, true) -> "${context.getString(R.string.reservation_entry_select_size_tab_system_us_a11y)} ${selectedSize?.us}"
            selectedRegion.equals(ProductSizeSystem.UK.name, true) -> "${context.getString(R.string.reservation_entry_select_size_tab_system_uk_a11y)} ${selectedSize?.uk}"
            else -> selectedRegion
        }
    }

    // Returns -1 when either input is null or when no entry matches by areSizesEqual.
    fun getPositionOfSelectedSize(data: List<SizeBySizeSystemWS>?, selectedSize: SizeBySizeSystemWS?): Int {
        if (data == null || selectedSize == null) return -1
        return data.indexOfFirst { it.areSizesEqual(selectedSize) }
    }

    // Null or blank sizes are skipped per system, so the three lists can differ in length and
    // their indices need not line up. An entry with eu "42", uk "" and us "9" adds to the EU and
    // US lists only. The triplet order is EU, UK, US.
    fun getSizeSystemLists(sizeList: List<SizeBySizeSystemWS>?): Triplet<MutableList<String>, MutableList<String>, MutableList<String>> {
        val sizeEUList = mutableListOf<String>()
        val sizeUKList = mutableListOf<String>()
        val sizeUSList = mutableListOf<String>()

        sizeList?.let { sl ->
            sl.forEach { size ->
                if (size.eu.isNotNullOrBlank()) {
                    size.eu?.let { sizeEUList.add(it) }
                }
                if (size.uk.isNotNullOrBlank()) {
                    size.uk?.let { sizeUKList.add(it) }
                }
                if (size.us.isNotNullOrBlank()) {
                    size.us?.let { sizeUSList.add(it) }
                }
            }
        }

        return Triplet.create(sizeEUList,sizeUKList,sizeUSList)
    }

    // Only US and UK are matched by name; any other region, blank included, falls back to EU.
    fun getProductSelectedSizeSystem(selectedSize: SizeBySizeSystemWS): ProductSizeSystem {
        val selectedRegion =  selectedSize.selectedRegion.ifNull()
        return when {
            selectedRegion.equals(ProductSizeSystem.US.name,true) -> ProductSizeSystem.US
            selectedRegion.equals(ProductSizeSystem.UK.name,true) -> ProductSizeSystem.UK
            else -> ProductSizeSystem.EU
        }
    }

    // Joins up to three parts with the localized bullet: the category (or breadCrumbCategory when
    // category is blank), then subCategory, then the purchase limit text. For example, "Shoes" and
    // "Running" with the limit give Shoes, bullet, Running, bullet, limit text.
    fun buildCategory(context:Context?, category:String?, subCategory:String?, breadCrumbCategory:String?, showPurchaseLimit: Boolean = false):String {
        val builder = StringBuilder()

        // Category - take from Product model if exists, otherwise take from BreadCrumb
        when {
            category.isNotNullOrBlank() -> builder.append(category)
            breadCrumbCategory.isNotNullOrBlank() -> builder.append(breadCrumbCategory)
        }

        // if Product category exists - show primary category on PDP/PLP
        if (category.isNotNullOrBlank() && subCategory.isNotNullOrBlank() || subCategory.isNotNullOrBlank() && breadCrumbCategory.isNotNullOrBlank()) {
            // The separator goes in only when subCategory follows a category or a breadcrumb, so a
            // lone subCategory has none.
            builder.append(" ${context?.getString(R.string.generic_bullet)} ")
        }

        // subCategory - take from Product model
        if (subCategory.isNotNullOrBlank()) {
            builder.append(subCategory)
        }

        // Check if we need to show Limit 1 per customer
        if (showPurchaseLimit) {
            builder.append(" ${context?.getString(R.string.generic_bullet)} ${context?.getString(R.string.generic_limit_one_per_customer)}")
        }

        return builder.toString()
    }

    // A size choice is needed when there are several sizes, or one size that is not blank. A
    // single blank size or no size list means none is needed.
    fun isSizeRequiredForProduct(productDetail: ProductDetail?): Boolean {
        val sizes = productDetail?.currentVariant?.sizes
        return if (sizes != null)
        (sizes.size > 1) || ((sizes.size == 1) && (sizes[0].size.isNotNullOrBlank()))
        else false
    }

    // Compares against the localized tab labels, so region must be the label as shown, not the
    // enum name; any other text comes back unchanged.
    fun getRegionNameContentDescription(context:Context, region: String): String {
        return when (region) {
            context.getString(R.string.reservation_entry_select_size_tab_system_eu) -> context.getString(R.string.reservation_entry_select_size_tab_system_eu_a11y)
            context.getString(R.string.reservation_entry_select_size_tab_system_uk) -> context.getString(R.string.reservation_entry_select_size_tab_system_uk_a11y)
            context.getString(R.string.reservation_entry_select_size_tab_system_us) -> context.getString(R.string.reservation_entry_select_size_tab_system_us_a11y)
            else -> region
        }
    }


    private fun getSellableUnitFromSellableUnitCodeForProductNotRequiredSize(productDetail: ProductDetail?): ProductSellableUnitWS? {
        return getSellableUnitFromSellableUnitCodeForProduct(productDetail, null)
    }

    // Looks up with no explicit code, so the match is on the current variant's code; returns that
    // unit's code or null.
    fun setProductIdFromSellableUnitCodeForProductNotRequiredSize(productDetail: ProductDetail?): String? {
        return getSellableUnitFromSellableUnitCodeForProductNotRequiredSize(productDetail)?.code
    }

    fun getSellableUnitFromSellableUnitCodeForProduct(productDetail: ProductDetail?, sellableUnitCode: String?): ProductSellableUnitWS? {
        var sellableUnit: ProductSellableUnitWS? = null
        // A null or blank sellableUnitCode falls back to the current variant's code.
        val sellableCode: String? = if (sellableUnitCode.isBlankOrNull()) productDetail?.currentVariant?.code else sellableUnitCode
        // Every unit and attribute is visited with no early exit. If several units have an
        // attribute id equal to the code, ignoring case, the last one is returned.
        productDetail?.productDetail?.sellableUnits?.forEach {
            it.attributes?.forEach { attribute ->
                val attributeValue = attribute.id.ifNull()
                // A blank current variant code blocks any match, even when an explicit code is
                // passed.
                if (productDetail?.currentVariant?.code.isNotNullOrBlank() && attributeValue.equals(sellableCode, true)) {
                    sellableUnit = it
                }
            }
        }
        return sellableUnit
    }

    // These three wrappers each filter by one procedure mode through getListForProcedure.
    fun getAppReservationStoreList(whereToBuyWS: StoreFinderSearchPageWS): List<StoreWS> {
        return getListForProcedure(whereToBuyWS, SkuProcedureMode.APP_RESERVATION)
    }

    fun getFirstComeFirstStoreList(whereToBuyWS: StoreFinderSearchPageWS): List<StoreWS> {
        return getListForProcedure(whereToBuyWS, SkuProcedureMode.FCFS)
    }

    fun getSweepStakesStoreList(whereToBuyWS: StoreFinderSearchPageWS): List<StoreWS> {
        return getListForProcedure(whereToBuyWS, SkuProcedureMode.SWEEPSTAKES)
    }

    // Stores sorted by procedure, each procedure group preceded by its header
    fun getHeaderItemAdapterInOrder(context: Context?, storeWS: StoreFinderSearchPageWS): List<Any> {
        val list: MutableList<Any> = mutableListOf()
        context ?: return list

        val headerFirstComeFirstServe = HeaderModel(context.getString(R.string.native_shopping_pdp_fcfs_title), "")
        val headerSweepStakes = HeaderModel(context.getString(R.string.native_shopping_pdp_sweepstakes_title), "")
        // Only the reservation header carries a second line.
        val headerReserveInStore = HeaderModel(context.getString(R.string.native_shopping_pdp_reservation), context.getString(R.string.native_shopping_pdp_wtb_reserve))

        // Sorts by the procedure code text in descending order, so "2" (reservation) comes before
        // "1" (sweepstakes), which comes before "0" (FCFS). Stores with no procedure go last.
        val storeListFlow = storeWS.stores?.sortedByDescending { it.skusProcedures?.firstOrNull()?.procedure }

        storeListFlow?.forEachIndexed { _, storeWs ->
            val skuProcedure = storeWs.skusProcedures?.firstOrNull()?.procedure
            when {
                // Each header is added once, just before the first store of its group; the same
                // header instances are reused, so contains finds them. A store with an unknown
                // code is listed without a header.
                skuProcedure.equals(SkuProcedureMode.FCFS.toString(), true) -> if (!list.contains(headerFirstComeFirstServe)) {
                    list.add(headerFirstComeFirstServe)
                }
                skuProcedure.equals(SkuProcedureMode.SWEEPSTAKES.toString(), true) -> if (!list.contains(headerSweepStakes)) {
                    list.add(headerSweepStakes)
                }
                skuProcedure.equals(SkuProcedureMode.APP_RESERVATION.toString(), true) -> if (!list.contains(headerReserveInStore)) {
                    list.add(headerReserveInStore)
                }
            }
            list.add(storeWs)
        }
        return list
    }

    // Only the first SKU procedure of each store counts; a null store list gives an empty list.
    private fun getListForProcedure(whereToBuyWS: StoreFinderSearchPageWS, procedure: SkuProcedureMode): List<StoreWS> {
        val list: MutableList<StoreWS> = mutableListOf()
        whereToBuyWS.stores?.forEach { storeWS ->
            if ((storeWS.skusProcedures?.isNotEmpty().nullSafe()) && storeWS.skusProcedures?.get(0)?.procedure.ifNull().equals(procedure.toString(), true)) {
                list.add(storeWS)
            }
        }
        return list
    }

    fun isReservableStoresExist(whereToBuyWS: StoreFinderSearchPageWS): Boolean {
        // True as soon as one store's first procedure is app reservation.
        return whereToBuyWS.stores?.any { it.skusProcedures?.isNotEmpty().nullSafe() && it.skusProcedures?.get(0)?.procedure.ifNull().equals(SkuProcedureMode.APP_RESERVATION.toString(), true) }.nullSafe()
    }

    enum class SkuProcedureMode(private val value: String) {
        FCFS("0"),
        SWEEPSTAKES("1"),
        APP_RESERVATION("2");

        /**
         * toString returns the wire code, and every comparison in this object uses that code
         * rather than the constant's name.
         */
        override fun toString(): String {
            return value
        }
    }

    fun isPhysicalGiftCard(productId: String): Boolean {
        return productId.contains(G_CARD)
    }

    fun isReturnLabel(productId: String): Boolean {
        return productId.contains(RETURN_LABEL)
    }

    fun isGiftCard(productId: String?): Boolean {
        return (productId?.contains(E_CARD)).nullSafe() || (productId?.contains(G_CARD)).nullSafe()
    }

    fun getGiftCardType(productId: String): String {
        // ECARD is checked first, so an id holding both markers gives "EGIFTCARD". "GCARD9" gives
        // "GIFTCARD", and an empty or non-gift id gives an empty string.
        return if(productId.isNotEmpty() && isGiftCard(productId)) {
            if(productId.contains(E_CARD)) "EGIFTCARD"
            else "GIFTCARD"
        } else ""
    }

    /**
     * Only the digits and separators are read, so the currency symbol may stand before or after
     * the amount: "$120.00" and "120,00 €" both give 120.0, and a comma beside a point groups
     * thousands ("$1,200.00" gives 1200.0). An empty price gives null.
     */
    private fun recommendationPrice(text: String?): Double? =
        text?.filter { c -> c.isDigit() || c == '.' || c == ',' }
            ?.let { p -> if ('.' in p) p.replace(",", "") else p.replace(',', '.') }?.toDoubleOrNull()

    // Maps each recommendation, in order, to a ProductSearchWS with one image, the formatted price
    // texts and their parsed values. Fields the recommendation lacks are set to null.
    fun buildProductRecommendations(productRecommendations: List<TargetRecommendationProduct>): List<ProductSearchWS> {
        val recommendationList: MutableList<ProductSearchWS> = mutableListOf()
        productRecommendations.forEach {
            val productImage = ProductImageWS(altText = null, format = null, url = it.imageUrl)
            val productImages = listOf(productImage)
            val originalPrice = recommendationPrice(it.listPrice)
            val price = recommendationPrice(it.price)
            // The product code doubles as the key analytics tracks the product by.
            val productSearchWS = ProductSearchWS(baseOptions = null, baseProduct = null, code = it.productCode, description = null,
                    displayCountDownTimer = null, freeShipping = null, images = productImages, isNewProduct = it.isNew,
                    isSaleProduct = it.onSale, launchProduct = it.isLaunch, name = it.name,
                    originalPrice = OriginalPriceWS(currencyIso = null, formattedValue = it.listPrice, priceType = null, value = originalPrice),
                    price = PriceWS(currencyIso = null, formattedValue = it.price, priceType = null, value = price),
                    recaptchaOn = null, riskified = null, shipToAndFromStore = null, sku = null, skuExclusions = null, stock = null,
                    url = it.url, volumePricesFlag = null, width = null, leagueName = null, variantOptions = null)
            recommendationList.add(productSearchWS)
        }
        return recommendationList
    }

    fun openWebOrNativePDP(
            data: PDPModel,
            outOfStock: PCoreOutOfStock? = null,
            activity: AppCompatActivity?,
            customTabsManager: CustomTabsManager,
            isFromCategory: Boolean? = false,
            isFromPlp: Boolean? = false
    ) {
        // With no activity, nothing opens.
        activity?.let {
            // When neither native feature is on for the country, the product opens as a web page.
            // The LANG and PRODUCT_ID tokens in url_fleu_pdp are filled with the site's locale
            // code and the current SKU, then the base URL is put in front.
            if (!isFeatureDCTNativePDPCountry(it) && !isFeatureDCTNativeCountry(it)) {
                val uri = it.getString(R.string.url_fleu_pdp).formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(it)), StringResourceTokenConstants.PRODUCT_ID to data.currentSku))
                val url = "${WebService.getBaseUrl(it)}$uri"
                customTabsManager.showUrl(it, url, url, true, true, false)
            } else {
                val productId = data.currentSku.ifNull()
                if(isProductCorePDP(it)) {
                    // A blank SKU opens nothing on the product core path.
                    if(productId.isNotNullOrBlank()) {
                        val intent = ProductCorePDPActivity.newIntent(it, productId, false, isFromPlp.nullSafe(), isFromCategory.nullSafe(), outOfStock)
                        it.startActivity(intent)
                    }
                }
                else {
                    // PDPActivity gets the whole model plus both origin flags, each passed through
                    // nullSafe.
                    val intent = Intent(it, PDPActivity::class.java)
                    intent.putExtra("PDP_MODEL_KEY", data)
                    intent.putExtra("IS_FROM_PLP", isFromPlp.nullSafe())
                    intent.putExtra("IS_FROM_CATEGORY", isFromCategory.nullSafe())
                    it.startActivity(intent)
                }
            }
        }
    }
}
