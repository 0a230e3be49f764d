/*
 * Helpers for the release calendar turn web-service products into a product detail model, resolve
 * image URLs, format launch date and time text, and split or group product lists. Each list helper
 * launches a coroutine on the main dispatcher, does its work inside
 * withContext(Dispatchers.Default), and then passes the result to its callback back on the main
 * dispatcher. separateReleases changes the products it is given: it sets their timestamp, launched
 * and reserved flags, and the reserved flags of their stores. parseSections compares only
 * neighbouring items, so it expects a list already ordered by launch date.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.Triplet
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.SimpleSectionedRecyclerViewAdapter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ReleaseCalendarUtils {

    /**
     * Indices 0–2 follow the same order as the three lists in the result of separateReleases:
     * upcoming, reserved, launched.
     */
    const val TAB_RELEASE_UPCOMING = 0
    const val TAB_RELEASE_MYRELEASES = 1
    const val TAB_RELEASE_LAUNCHED = 2

    /**
     * Copies web-service fields into the builder and turns null values into defaults through
     * ifNull and nullSafe. The launch date is formatted twice, once as visible text and once as a
     * content description; only the isForContentDescription flag differs between the two calls.
     */
    fun constructPdpModel(context: Context, product: ReleaseCalendarProductWS): PDPModel {
        val pdpModelBuilder = PDPModel.PDPModelBuilder(product.id.ifNull())

        pdpModelBuilder.skuLaunchDate(product.skuLaunchDate.ifNull())
        pdpModelBuilder.isProductInStoreOnly((product.reservation?.flags?.getStoreOnly()).nullSafe())
        pdpModelBuilder.isProductLaunched(product.isProductLaunched)

        // The code derived from the manifest site id is passed to the price formatter for the
        // reservation's formatted prices.
        val currencyCode = CountryUtils.countryCodeFromSiteId(context, ManifestUtils.getSiteId(context))
        val productPrice = getFormattedPriceForReservation(product.reservation?.pricesFormatted, currencyCode)
        val skuLaunchDate = product.skuLaunchDate.ifNull()

        pdpModelBuilder.upcomingReleaseDate(
                getStringSkuLaunchDate(context, skuLaunchDate, false, product.isProductLaunched))
        pdpModelBuilder.upcomingProductReleaseDateContentDescription(
                getStringSkuLaunchDate(context, skuLaunchDate, true, product.isProductLaunched))
        pdpModelBuilder.upcomingProductImage(product.image.ifNull())
        pdpModelBuilder.upcomingBrandImage(product.brandImage.ifNull())
        pdpModelBuilder.productId((product.reservation?.productId).ifNull())
        pdpModelBuilder.brandName(product.brandName.ifNull())
        pdpModelBuilder.productName(product.name.ifNull())
        pdpModelBuilder.style(product.style.ifNull())
        pdpModelBuilder.pdpLink(product.pdpLink.ifNull())
        pdpModelBuilder.productCurrentPrice(productPrice)
        pdpModelBuilder.gender(product.gender.ifNull())
        pdpModelBuilder.eventReservationInfo(product.reservation)
        pdpModelBuilder.isProductReserved(product.isProductReserved)

        return pdpModelBuilder.build()
    }

    /**
     * A null context gives null, and the "fleu" site gets mediaUrl unchanged. In other cases a
     * standard product image is tried first. A raw mediaUrl, made absolute if needed, is used only
     * when no standard image comes back, except for SVGs, which always win.
     */
    fun getImageUrl(context: Context?, mediaUrl: String?, width: Int, height: Int): String? {
        if (context == null)
            return null

        if (ManifestUtils.getSiteId(context) == "fleu")
            return mediaUrl

        var svgImage: String? = null
        // The mediaUrl!! is reached only in the non-null branch of the if.
        var productImage = if (mediaUrl == null) null else ProductImageUtils.getStandardImage(context, mediaUrl!!, width, height)

        if (mediaUrl.isNotNullOrBlank()) {
                var newMediaUrl = mediaUrl.ifNull()
            // Relative "/content/" paths get the web-service base URL in front. Each ".<suffix>/"
            // in the base loses its slash, so that joining it with a path that starts with "/"
            // leaves one slash. For example, a base ending ".us/" becomes ".us", followed by
            // "/content/...".
            if (mediaUrl.ifNull().startsWith("/content/")) {
                val siteIdSuffix = SuffixUtils.getSuffix(context)
                var baseUrl = WebService.getBaseUrl(context)
                baseUrl = baseUrl?.replace(".$siteIdSuffix/", ".$siteIdSuffix")
                newMediaUrl = baseUrl + mediaUrl
            }
            // The .svg test uses the original mediaUrl, so a prefixed SVG path still counts as an
            // SVG.
            if (mediaUrl.ifNull().endsWith(".svg"))
                svgImage = newMediaUrl
            else if (productImage == null)
                // When there is no standard image, the URL's "/large/" segment is swapped for
                // "/zoom/".
                productImage = newMediaUrl.replace("/large/", "/zoom/")
        }

        // A non-empty SVG path takes priority even when productImage was resolved.
        return if (svgImage.isNullOrEmpty()) productImage else svgImage
    }

    /**
     * Chooses the launched or upcoming template from isLaunched and fills its RELEASE_DATE and
     * RELEASE_TIME tokens. Both values come from the same GMT launch string, parsed separately for
     * each. A null date or time becomes the ifNull default before substitution.
     */
    fun getStringSkuLaunchDate(context: Context,
                               skuLaunchDate: String,
                               isForContentDescription: Boolean,
                               isLaunched: Boolean,
                               includesTimeZone: Boolean = false): String {
        var countDownString = context.getString(R.string.generic_date_time_product_upcoming)

        if (isLaunched) {
            countDownString = context.getString(R.string.generic_date_time_product_launched)
        }

        val month = TimeUtils.getReleaseDateString(context,
                TimeUtils.getDateFromGMT(skuLaunchDate),
                isForContentDescription)

        val time = TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                context,
                TimeUtils.getDateFromGMT(skuLaunchDate),
                isForContentDescription,
                includesTimeZone)

        val resourceStringTokens = mapOf(
                StringResourceTokenConstants.RELEASE_DATE to month.ifNull(),
                StringResourceTokenConstants.RELEASE_TIME to time.ifNull()
        )

        return countDownString.formatWithMap(resourceStringTokens)
    }

    //separate all releases into Upcoming, My Releases, Launched
    fun separateReleases(products: List<ReleaseCalendarProductWS>, serverTime: Date?, callback: ReleaseCalendarSortCallback){
            // The split and the sort run on Dispatchers.Default, and onSortComplete is called from
            // the main dispatcher.
            GlobalScope.launch(Dispatchers.Main) {
                val response = withContext(Dispatchers.Default) {
                    val releaseUpcoming = ArrayList<ReleaseCalendarProductWS>()
                    val releaseReserved = ArrayList<ReleaseCalendarProductWS>()
                    val releaseLaunched = ArrayList<ReleaseCalendarProductWS>()

                    // When serverTime is null the loop is skipped, and all three lists come back
                    // empty.
                    serverTime?.apply {
                        for (product in products) {
                            // The timestamp is written only when the date parses. Otherwise the
                            // product keeps whatever timestamp it already had, and the sorts below
                            // use that value.
                            product.skuLaunchDate?.let {
                                val skuLaunchDate = TimeUtils.getDateFromGMT(it)
                                product.let {
                                    skuLaunchDate?.let {
                                        product.skuLaunchDateTimestamp = skuLaunchDate.time
                                    }
                                }
                            }

                            product.skuLaunchDate?.let {
                                val skuLaunchDate = TimeUtils.getDateFromGMT(it)
                                skuLaunchDate?.let {
                                    // The comparison is strict, so a launch time equal to the
                                    // server time counts as launched. A product whose date is
                                    // missing or does not parse goes into neither of these two
                                    // lists.
                                    if (serverTime.before(skuLaunchDate)) {
                                        product.isProductLaunched = false
                                        product.isProductReserved = false
                                        releaseUpcoming.add(product)
                                    } else {
                                        product.isProductLaunched = true
                                        product.isProductReserved = false
                                        releaseLaunched.add(product)
                                    }
                                }
                            }

                            // Status codes 2 through 12 inclusive mark a reservation. Such a
                            // product is added to the reserved list as well as to upcoming or
                            // launched, so one product can appear in two lists. The
                            // isProductReserved flag, cleared above, is set back to true here.
                            product.reservation?.statusCode?.toInt()?.let {
                                if (it in 2..12) {
                                    releaseReserved.add(product)
                                    product.isProductReserved = true
                                    product.reservation?.selectedStores?.let {
                                        for (store in it) {
                                            store.isStoreReserved = true
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Upcoming and reserved run earliest first, with rank breaking ties in
                    // ascending order. Launched runs latest first, with rank descending.
                    releaseUpcoming.sortWith(compareBy<ReleaseCalendarProductWS> { it.skuLaunchDateTimestamp }.thenBy { it.rank })
                    releaseReserved.sortWith(compareBy<ReleaseCalendarProductWS> { it.skuLaunchDateTimestamp }.thenBy { it.rank })
                    releaseLaunched.sortWith(compareByDescending<ReleaseCalendarProductWS> { it.skuLaunchDateTimestamp }.thenByDescending { it.rank })

                    Triple(releaseUpcoming, releaseReserved, releaseLaunched)
                }

                // The Kotlin Triple is moved into the project's Triplet type that the callback
                // takes.
                val result = Triplet.create(response.first, response.second, response.third)
                callback.onSortComplete(result)
            }
    }

    /**
     * Adds a section at each index whose month-day string differs from that of the item before it.
     * For example, launch dates Mar 1, Mar 1, Mar 2 give sections at indices 0 and 2. If the list
     * is not sorted, the same day can get more than one header.
     */
    fun parseSections(context: Context, list: List<ReleaseCalendarProductWS>, callback: ReleaseCalendarSectionsCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            val sectionList = withContext(Dispatchers.Default) {
                val sections = ArrayList<SimpleSectionedRecyclerViewAdapter.Section>()
                var previousDate: String? = null
                for (index in 0..list.size - 1) {
                    val product = list[index]
                    val skuLaunchDate = product.skuLaunchDate
                    val skuLaunch = TimeUtils.getDateFromGMT(skuLaunchDate)
                    val newDate = TimeUtils.getMonthDayString(context, skuLaunch)

                    if (previousDate == null || previousDate != newDate) {
                        val section = SimpleSectionedRecyclerViewAdapter.Section(index, newDate.toString())
                        sections.add(section)
                        previousDate = newDate
                    }
                }
                sections
            }
            callback.onParseSectionsComplete(sectionList)
        }
    }

    /**
     * Keeps the first product for each brand name, with null counted as one brand, then drops null
     * names and sorts the rest case-insensitively. Names that differ only in case, such as "Acme"
     * and "ACME", stay as separate entries.
     */
    fun parseBrands(products: List<ReleaseCalendarProductWS>, callback: ReleaseCalendarBrandsCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            val brandList = withContext(Dispatchers.Default) {
                val seenBrands = HashSet<String?>()
                val mProductList = ArrayList<ReleaseCalendarProductWS>()

                //removed duplication
                for (product in products) {
                    if (seenBrands.add(product.brandName)) {
                        mProductList.add(product)
                    }
                }

                //list brands
                val brands = ArrayList<String>()

                for (product in mProductList) {
                    product.brandName?.let {
                        brands.add(it)
                    }
                }

                brands.sortWith(String.CASE_INSENSITIVE_ORDER)

                brands
            }
            callback.onParseBrandsComplete(brandList)
        }
    }

    /**
     * Returns the brand images in case-insensitive brand-name order. Only the first product seen
     * for each brand is used. If that product has no image, the brand is left out even when a
     * later product of the same brand has one.
     */
    fun parseBrandImages(products: List<ReleaseCalendarProductWS>, callback: ReleaseCalendarBrandImagesCallback){
        GlobalScope.launch(Dispatchers.Main) {
            val brandImages = withContext(Dispatchers.Default) {
                val seenBrands = HashSet<String?>()
                val mProductList = ArrayList<ReleaseCalendarProductWS>()

                //removed duplication
                for (product in products) {
                    if (seenBrands.add(product.brandName)) {
                        mProductList.add(product)
                    }
                }

                // HashMap order does not matter here, because the output order comes from the
                // sorted key list below.
                val brandMap = HashMap<String, String>()

                //map brands to brand logos
                for (product in mProductList) {
                    val brandName = product.brandName
                    val brandImage = product.brandImage
                    if (brandName != null && brandImage != null) {
                        brandMap[brandName] = brandImage
                    }
                }

                val finalBrandImagesList = ArrayList<String>()
                val brandList = ArrayList<String>()
                brandList.addAll(brandMap.keys)
                brandList.sortWith(String.CASE_INSENSITIVE_ORDER)

                for (brand in brandList) {
                    val image = brandMap.get(brand)
                    image?.let {
                        finalBrandImagesList.add(image)
                    }
                }

                finalBrandImagesList
            }
            callback.onParseBrandImagesComplete(brandImages)
        }
    }

}
