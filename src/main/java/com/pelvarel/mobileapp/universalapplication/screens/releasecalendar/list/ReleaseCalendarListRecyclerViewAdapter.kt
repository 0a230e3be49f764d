/*
 * Shows a list of release-calendar products in one of four row layouts and routes a tap on a row
 * to a product page, a reservation result screen or an in-app browser tab. Data comes in through
 * updateList, which replaces the whole backing list and rebinds every row. getItemViewType and
 * onCreateViewHolder together pick the row holder from the product's reservation status and the
 * constructor flags. Each holder's bind fills its own views, and all but the home holder then call
 * BaseViewHolder.bind for the shared fields and the row click. The showPeak flag and the custom
 * tabs manager are adapter state that binding and click handling read later, so
 * setCustomTabsManager must run before a browser-tab link can open.
 */
package com.pelvarel.mobileapp.universalapplication.screens.releasecalendar.list

import android.content.Context
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.configureTextAndVisibility
import com.pelvarel.mobileapp.core.extensions.inflate
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.priceRemoveTrailingZeros
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.extensions.shouldShowHeadStart
import com.pelvarel.mobileapp.universalapplication.screens.headstart.HeadStartActivity
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.LaunchReservationResultActivity
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models.LaunchReservationResultModel
import com.pelvarel.mobileapp.universalapplication.storage.models.PCoreOutOfStock
import com.pelvarel.mobileapp.universalapplication.utils.Constants
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.getFormattedPriceForReservation
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativeCountry
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureDCTNativePDPCountry
import com.pelvarel.mobileapp.universalapplication.utils.isHeadStart
import com.pelvarel.mobileapp.universalapplication.utils.isLaunchReservation
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogo
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogoNoPlaceholder
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.ViewUtil

import timber.log.Timber

class ReleaseCalendarListRecyclerViewAdapter @JvmOverloads constructor(private val context: Context, private val tabPosition: Int = 0, private val fromShopLanding: Boolean = false, private val isHomeUpcomingReleases: Boolean = false, private val listener: ReleaseCalendarListFragment.OnListFragmentInteractionListener?) : RecyclerView.Adapter<ReleaseCalendarListRecyclerViewAdapter.BaseViewHolder>() {

    /**
     * RESERVATION_STATUS_VIEW_TYPE is honoured only when the adapter is not on the shop landing
     * screen; see onCreateViewHolder.
     */
    private val RESERVATION_STATUS_VIEW_TYPE = 1
    private val DEFAULT_VIEW_TYPE = 0

    /**
     * Built once from the context and reused for every row whose image URL ends in .svg.
     */
    private val requestBuilder: RequestBuilder<PictureDrawable> = context.svgRequestBuilder()
    /**
     * The list is replaced rather than edited in place, and getUpdatedList hands back this same
     * reference.
     */
    private var releaseCalendarProductList: List<ReleaseCalendarProductWS> = mutableListOf()
    private var customTabsManager: CustomTabsManager? = null
    /**
     * Applied to each holder during onBindViewHolder, so a change takes effect for a row only when
     * that row is next bound.
     */
    var isRecyclable = true

    private var showPeak = false
    fun updateList(items: List<ReleaseCalendarProductWS>, isPeak: Boolean) {
        // Peak mode is never enabled on the home upcoming-releases list. For example, isPeak =
        // true with isHomeUpcomingReleases = true gives showPeak = false.
        showPeak = isPeak && !isHomeUpcomingReleases
        releaseCalendarProductList = items
        // A full notifyDataSetChanged rebinds every row with no diffing, so showPeak changes reach
        // rows that are already on screen.
        notifyDataSetChanged()
    }

    /**
     * This overload leaves showPeak at whatever value the last two-argument call set.
     */
    fun updateList(items: List<ReleaseCalendarProductWS>) {
        releaseCalendarProductList = items
        notifyDataSetChanged()
    }

    fun getUpdatedList(): List<ReleaseCalendarProductWS> {
        return releaseCalendarProductList
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Called on every bind so that toggling isRecyclable reaches rows that get rebound.
        holder.setIsRecyclable(isRecyclable)
        // The position indexes the current list, which changes only through updateList. Because
        // updateList notifies right away, the item count and the list stay in step.
        val releaseCalendarProduct = releaseCalendarProductList[position]
        holder.bind(context, releaseCalendarProduct)
    }

    private fun navigateToPdp(releaseCalendarProduct: ReleaseCalendarProductWS) {
        // The PDP model is built before the check, but the listener is told only when the product
        // has launched or launch reservation is enabled. Otherwise the tap does nothing.
        val pdpModel = ReleaseCalendarUtils.constructPdpModel(context, releaseCalendarProduct)
        if (releaseCalendarProduct.isProductLaunched || context.isLaunchReservation()) {
            // The cross-price model carries the product's name and gender, its style as the colour
            // and its price as the formatted sale price.
            val productCrossPriceModel = PCoreOutOfStock().apply {
                name = releaseCalendarProduct.name
                gender = releaseCalendarProduct.gender
                color = releaseCalendarProduct.style
                formattedSalePrice = releaseCalendarProduct.price
            }
            listener?.onReleaseProductClicked(pdpModel, productCrossPriceModel, releaseCalendarProduct)
        }
    }

    override fun getItemCount(): Int = releaseCalendarProductList.size

    private fun navigateToResults(releaseCalendarProduct: ReleaseCalendarProductWS?) {
        // Any missing link stops the navigation quietly: no product, no reservation, a status
        // outside 3..11, or no reservation productId.
        if (releaseCalendarProduct == null) return
        val reservationTicket = releaseCalendarProduct.reservation ?: return

        val statusCode = reservationTicket.statusCode
        // The range is inclusive. Status 3 and status 11 pass; status 2 or 12 returns without
        // opening anything.
        if (statusCode == null || statusCode !in 3..11) return
        val productId = reservationTicket.productId ?: return
        val launchReservationResultModelBuilder = LaunchReservationResultModel.LaunchReservationResultModelBuilder(productId)

        // Optional text fields go to the builder only when they are non-blank, so blank values
        // keep whatever the builder starts with.
        if (releaseCalendarProduct.id.isNotNullOrBlank()) launchReservationResultModelBuilder.setProductSku(releaseCalendarProduct.id)
        if (releaseCalendarProduct.gender.isNotNullOrBlank()) launchReservationResultModelBuilder.setProductGender(releaseCalendarProduct.gender)
        if (releaseCalendarProduct.style.isNotNullOrBlank()) launchReservationResultModelBuilder.setProductStyle(releaseCalendarProduct.style)
        if (releaseCalendarProduct.name.isNotNullOrBlank()) launchReservationResultModelBuilder.setProductName(releaseCalendarProduct.name)
        if (releaseCalendarProduct.image.isNotNullOrBlank()) launchReservationResultModelBuilder.setCurrentProductImage(releaseCalendarProduct.image)
        if (releaseCalendarProduct.reservation != null) launchReservationResultModelBuilder.setEventReservationInfo(releaseCalendarProduct.reservation)
        // The in-store-only flag can be null when the reservation has no flags.
        launchReservationResultModelBuilder.setProductInStoreOnly(reservationTicket.flags?.getStoreOnly())
        launchReservationResultModelBuilder.setProductReserved(releaseCalendarProduct.isProductReserved)
        launchReservationResultModelBuilder.setProductSkuLaunchDate(releaseCalendarProduct.skuLaunchDate)
        launchReservationResultModelBuilder.setProductPDPLink(releaseCalendarProduct.pdpLink)
        launchReservationResultModelBuilder.setReleaseTabPosition(tabPosition)
        // Release-date strings are set only when a launch date exists. The second call passes true
        // to get the content-description form.
        releaseCalendarProduct.skuLaunchDate?.let {
            launchReservationResultModelBuilder.setProductUpcomingReleaseDate(ReleaseCalendarUtils.getStringSkuLaunchDate(context, it, false, releaseCalendarProduct.isProductLaunched))
            launchReservationResultModelBuilder.setProductUpcomingReleaseDateContentDescription(ReleaseCalendarUtils.getStringSkuLaunchDate(context, it, true, releaseCalendarProduct.isProductLaunched))
        }
        val intent = Intent(context, LaunchReservationResultActivity::class.java).also {
            // The built result model travels as an intent extra under this string key.
            it.putExtra("reserved_product_for_launch_reservation_result", launchReservationResultModelBuilder.build())
        }
        context.startActivity(intent)
    }

    /**
     * The branches are checked in this order. First, a reserved product with launch reservation
     * on: it needs a non-blank id, then status 2 or 12 opens the PDP only if the product has not
     * launched, and statuses in USER_STATUS_RESULTS_RANGE open results. Second, a launched
     * product. Third, a product that is neither reserved nor launched. A reserved product that has
     * not launched, with launch reservation off, matches no branch and the tap does nothing.
     */
    fun handleClick(releaseCalendarProduct: ReleaseCalendarProductWS?) {
        releaseCalendarProduct?.let {
            val isProductReserved = it.isProductReserved
            if (isProductReserved && context.isLaunchReservation()) {
                if (!it.id.isNotNullOrBlank()) return@let
                when (it.reservation?.statusCode) {
                    2, 12 -> {
                        if (!it.isProductLaunched) {
                            navigateToPdp(it)
                        }
                    }
                    in Constants.USER_STATUS_RESULTS_RANGE -> {
                        // navigateToResults applies its own 3..11 filter, so a status in this
                        // range but outside 3..11 opens nothing.
                        navigateToResults(it)
                    }
                    else -> return@let
                }
            } else if (it.isProductLaunched) {
                if (context.isLaunchReservation()) {
                    // For a launched product: status 9 opens results. Any other non-null status
                    // outside the listed set opens the PDP, so status 5 goes to the PDP. Status 3,
                    // a null status, or any status in the list falls through to the country check.
                    if (it.reservation?.statusCode == 9) {
                        navigateToResults(it)
                    } else if (it.reservation?.statusCode != null && it.reservation?.statusCode !in listOf(-2, -1, 0, 3, 7, 8, 10, 11)) {
                        navigateToPdp(it)
                    } else if (!context.isFeatureDCTNativeCountry() && !context.isFeatureDCTNativePDPCountry()) {
                        // fall through to open PDP Link in CCT
                        var pdpLink = it.pdpLink.ifNull()
                        // A relative link such as "/x" is joined to the base URL after its
                        // trailing slash is removed, so exactly one slash separates the two parts.
                        if (pdpLink.startsWith("/")) {
                            pdpLink = WebService.getBaseUrl(context)?.removeSuffix("/") + pdpLink
                        }
                        val name = it.name.ifNull()
                        // The browser tab opens only when both the link and the name are non-empty
                        // and a CustomTabsManager has been set; if no manager is set, nothing
                        // happens.
                        if (pdpLink.isNotEmpty() && name.isNotEmpty()) {
                            Timber.d("PDP Link $pdpLink")
                            customTabsManager?.showUrl(context, pdpLink, name, false, true, false)
                        } else {
                            return@let
                        }
                    } else {
                        navigateToPdp(it)
                    }
                } else {
                    navigateToPdp(it)
                }
            } else if (!it.isProductReserved && !it.isProductLaunched) {
                if (it.id.isNotNullOrBlank()) {
                    if (context.isLaunchReservation() && it.reservation?.statusCode in Constants.USER_STATUS_RESULTS_RANGE) {
                        navigateToResults(it)
                    } else {
                        navigateToPdp(it)
                    }
                } else {
                    return@let
                }
            }
        }
    }

    /**
     * Returns the first product whose reservation productId equals the argument case-sensitively.
     * Products with no reservation never match, and the result is null when nothing matches.
     */
    fun getProductById(productId: String): ReleaseCalendarProductWS? {
        return releaseCalendarProductList.firstOrNull {
            it.reservation?.productId.equals(productId, ignoreCase = false)
        }
    }

    /**
     * Same lookup as getProductById, but it matches the product's own id, which is used as the SKU
     * in navigateToResults.
     */
    fun getProductBySku(sku: String): ReleaseCalendarProductWS? {
        return releaseCalendarProductList.firstOrNull {
            it.id.equals(sku, ignoreCase = false)
        }
    }

    fun setCustomTabsManager(customTabsManager: CustomTabsManager) {
        this.customTabsManager = customTabsManager
    }

    override fun getItemViewType(position: Int): Int {
        // Without launch reservation every row uses the default type. With it, any non-null status
        // other than -1 and -2 selects the reservation-status type. For example, statuses 0, 2 and
        // 12 do, while -1 and null do not.
        return if (context.isLaunchReservation()) {
            val productReservationStatus = releaseCalendarProductList[position].reservation?.statusCode

            if (productReservationStatus != null && productReservationStatus != -1 && productReservationStatus != -2) {
                RESERVATION_STATUS_VIEW_TYPE
            } else DEFAULT_VIEW_TYPE
        } else DEFAULT_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The order of checks matters. On any list except shop landing, a reservation-status item
        // gets the reservation layout, even on the home upcoming-releases list. The home and
        // shop-landing layouts apply only to the remaining items.
        return if (!fromShopLanding && viewType == RESERVATION_STATUS_VIEW_TYPE) {
            ReservationStatusViewHolder(parent.inflate(R.layout.recycler_view_item_shoe_release_reservation_status, false))
        } else if (isHomeUpcomingReleases) {
            HomeUpcomingReleasesViewHolder(parent.inflate(R.layout.recycler_view_item_shoe_home_upcoming_release, false))
        } else if (fromShopLanding) {
            ShopLandingViewHolder(parent.inflate(R.layout.recycler_view_item_shop_landing_shoe_release_default, false))
        } else {
            DefaultViewHolder(parent.inflate(R.layout.recycler_view_item_shoe_release_default, false))
        }
    }

    /**
     * An inner class, so it reads the adapter's showPeak, fromShopLanding, requestBuilder and
     * handleClick. Most lookups use ?. so a layout that lacks a view simply skips it.
     */
    open inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(context: Context, releaseCalendarProduct: ReleaseCalendarProductWS) {
            releaseCalendarProduct.skuLaunchDate?.let { date ->
                itemView.findViewById<AppCompatTextView>(R.id.tv_release_date)?.let {
                    // The same date is formatted twice: once as visible text and once, with the
                    // accessibility flag set, as the content description. Both depend on showPeak.
                    it.text = ReleaseCalendarUtils.getStringSkuLaunchDate(context, date, false, releaseCalendarProduct.isProductLaunched, showPeak)
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_release_date)?.let {
                    it.contentDescription = ReleaseCalendarUtils.getStringSkuLaunchDate(context, date, true, releaseCalendarProduct.isProductLaunched, showPeak)
                }
            }
            itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_shoe_name)?.text = releaseCalendarProduct.name
            if (fromShopLanding) {
                // On shop landing, the name's content description gets a 1-based position and the
                // total count. For example, the third row of ten passes ITEM_NUMBER 3 and
                // ITEM_SIZE 10.
                itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_shoe_name).contentDescription = releaseCalendarProduct.name + context.getString(R.string.native_shopping_shop_landing_item_count_a11y).formatWithMap(mapOf(
                        StringResourceTokenConstants.ITEM_NUMBER to (layoutPosition + 1).toString(),
                        StringResourceTokenConstants.ITEM_SIZE to itemCount.toString()))
            }
            val category = PDPUtils.buildCategory(context, releaseCalendarProduct.gender, releaseCalendarProduct.style, releaseCalendarProduct.categoryName)
            // Both branches set the text and the visibility, so a recycled row never keeps the
            // previous product's category.
            if (category.isBlankOrNull()) {
                itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_category)?.let {
                    it.text = ""
                    it.visibility = View.GONE
                }
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_category)?.let {
                    it.text = category
                    it.visibility = View.VISIBLE
                    // The bullet string with a space on each side is replaced by a single space,
                    // so the category is announced without the separator.
                    it.contentDescription = category.replace(" ${context.getString(R.string.generic_bullet)} ", " ")
                }
            }
            // Both image URLs are requested at the same pixel size, taken from integer dimension
            // resources.
            val imageHeight = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_search_image_height_int).toFloat(), 2000f).toInt()
            val imageWidth = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_search_image_width_int).toFloat(), 2000f).toInt()
            val imageUrl = ReleaseCalendarUtils.getImageUrl(context, releaseCalendarProduct.image, imageWidth, imageHeight)
            val brandImageUrl = ReleaseCalendarUtils.getImageUrl(context, releaseCalendarProduct.brandImage, imageWidth, imageHeight)
            // Glide cannot decode SVG by default, so URLs ending in .svg go through the SVG
            // request builder instead.
            if (imageUrl?.endsWith(".svg").nullSafe()) {
                requestBuilder.load(Uri.parse(imageUrl)).into(itemView.findViewById<AppCompatImageView>(R.id.appcompat_image_view_shoe_image))
            } else {
                // Peak mode loads the image as a bitmap with logo options. Both modes fall back to
                // the brand image when the product image fails to load.
                if (showPeak) {
                    Glide.with(context).asBitmap().load(imageUrl).apply(optionsFitCenterLogo()).error(
                            Glide.with(context).asBitmap()
                                    .load(brandImageUrl)
                                    .apply(optionsFitCenterLogoNoPlaceholder()))
                            .into(itemView.findViewById<AppCompatImageView>(R.id.appcompat_image_view_shoe_image))
                } else {
                    Glide.with(context).load(imageUrl).apply(optionsFitCenter())
                            .error(Glide.with(context).load(brandImageUrl).apply(optionsFitCenterLogoNoPlaceholder()))
                            .into(itemView.findViewById<AppCompatImageView>(R.id.appcompat_image_view_shoe_image))
                }
            }
            // The listener is replaced on each bind so that a recycled row acts on the product it
            // currently shows.
            itemView.setOnClickListener {
                handleClick(releaseCalendarProduct)
            }
        }
    }

    inner class DefaultViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(context: Context, releaseCalendarProduct: ReleaseCalendarProductWS) {
            // The price and the share button are set before the shared fields; the share action is
            // sent to the listener.
            itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_price).configureTextAndVisibility(releaseCalendarProduct.price)
            itemView.findViewById<AppCompatImageButton>(R.id.appcompat_image_button_share).setOnClickListener {
                listener?.onShareListFragmentInteraction(releaseCalendarProduct)
            }
            super.bind(context, releaseCalendarProduct)
        }
    }

    /**
     * Used only on shop landing. Its price comes from the reservation's formatted prices rather
     * than the product price.
     */
    inner class ShopLandingViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(context: Context, releaseCalendarProduct: ReleaseCalendarProductWS) {
            if (showPeak) {
                itemView.findViewById<ConstraintLayout>(R.id.constraint_layout_root_shop_landing_release_item).let {
                    val metrics = DisplayMetrics()
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.defaultDisplay.getMetrics(metrics)
                    val width = metrics.widthPixels
                    val x = width
                    // In peak mode each row is 75% of the screen width. For example, 1080 px gives
                    // y = 270 and a row width of 810 px. The margins are given in raw pixels.
                    val y = (x * 25) / 100
                    val paramsChild = LinearLayout.LayoutParams(x - y,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    paramsChild.setMargins(8, 0, 8, 0)
                    it.layoutParams = paramsChild
                }
            }
            // Price
            val countryCode = CountryUtils.countryCodeFromSiteId(context, ManifestUtils.getSiteId(context))
            // The price is picked by the country code derived from the site id, and its trailing
            // zeros are removed.
            val price: String? = releaseCalendarProduct.reservation?.pricesFormatted.getFormattedPriceForReservation(countryCode).priceRemoveTrailingZeros()

            itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_shoe_price).configureTextAndVisibility(price)

            super.bind(context, releaseCalendarProduct)
        }
    }

    /**
     * Fills the status lines from the reservation status code and may swap them for head-start
     * progress. The price here keeps its trailing zeros, unlike the shop landing row.
     */
    inner class ReservationStatusViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(context: Context, releaseCalendarProduct: ReleaseCalendarProductWS) {
            // Price
            val countryCode = CountryUtils.countryCodeFromSiteId(context, ManifestUtils.getSiteId(context))
            val price = releaseCalendarProduct.reservation?.pricesFormatted.getFormattedPriceForReservation(countryCode)

            itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_price).configureTextAndVisibility(price)

            // Both strings start empty, so a status with no matching case clears the text left by
            // a previous bind.
            var secondaryStatus = ""
            var reservationDateString = ""

            when (releaseCalendarProduct.reservation?.statusCode) {
                -2, -1 -> {
                    itemView.findViewById<View>(R.id.reservation_info)?.visibility = View.GONE
                }
                0 -> {
                    reservationDateString = context.getString(R.string.release_calendar_event_closed_title)
                    secondaryStatus = context.getString(R.string.release_calendar_event_closed_desc)
                }
                1 -> {
                    reservationDateString = context.getString(R.string.release_calendar_event_opened_title)
                    // The assignment date line is filled only when the event has an assignment
                    // start; it is converted from GMT and shown with the year.
                    releaseCalendarProduct.reservation?.event?.assignmentStartsAt?.let {
                        secondaryStatus = context.getString(R.string.release_calendar_event_opened_desc).formatWithMap(mapOf(StringResourceTokenConstants.ASSIGNMENT_AT_DATE to TimeUtils.getDateFormatWithYearString(context, TimeUtils.getDateFromGMT(it)).ifNull()))
                    }
                }
                12 -> {
                    reservationDateString = context.getString(R.string.release_calendar_event_locked_title)
                    secondaryStatus = context.getString(R.string.release_calendar_event_closed_desc_selecting_winner)
                }
                2 -> {
                    // Status 2 first shows the info block and hides head start. The head-start
                    // checks below can then reverse both.
                    itemView.findViewById<View>(R.id.reservation_info).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.head_start).visibility = View.GONE
                    reservationDateString = context.getString(R.string.release_calendar_event_opened_title)
                    secondaryStatus = context.getString(R.string.release_calendar_user_submitted_desc)
                }
                in Constants.USER_STATUS_RESULTS_RANGE -> {
                    reservationDateString = context.getString(R.string.release_calendar_event_closed_title)
                    secondaryStatus = context.getString(R.string.release_calendar_user_status_desc_view_result)
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_reservation_notice)?.text = reservationDateString
            itemView.findViewById<AppCompatTextView>(R.id.appcompat_text_view_reservation_date)?.text = secondaryStatus

            // Head start has three outcomes for a signed-in user with launch reservation, head
            // start enabled, a reserved product and status 2. If shouldShowHeadStart is true,
            // progress is shown; if it is false, a "no head start" message is shown. Any other
            // launch-reservation case shows the info block instead.
            if (context.isLaunchReservation() && context.isHeadStart() && WebService.isAuthenticated(context) &&
                    releaseCalendarProduct.isProductReserved && releaseCalendarProduct.reservation?.statusCode == 2 &&
                    shouldShowHeadStart(releaseCalendarProduct.reservation)) {

                val headStartsFromTier = releaseCalendarProduct.reservation?.headStartsFromTier.checkForNull()
                // The applied count adds redeemed head starts to those granted by the tier. For
                // example, 1 redeemed plus 2 from the tier with a maximum of 5 shows 3 of 5 and
                // sets the progress bar to 3 out of 5.
                val headStartAppliedCount = releaseCalendarProduct.reservation?.headStartsRedeemed.checkForNull() + headStartsFromTier
                val maximumAllowedHeadStarts = releaseCalendarProduct.reservation?.maxHeadStartsTotal.checkForNull()

                itemView.findViewById<AppCompatTextView>(R.id.tv_your_head_start)?.let {
                    it.text = context.getString(R.string.head_start_currently_used)
                            .formatWithMap(mapOf(StringResourceTokenConstants.HEAD_START_APPLIED to headStartAppliedCount.toString(), StringResourceTokenConstants.HEAD_START_MAX_TOTAL to maximumAllowedHeadStarts.toString()))
                }
                itemView.findViewById<AppCompatTextView>(R.id.tv_your_head_start)?.let {
                    it.contentDescription = context.getString(R.string.head_start_currently_used_ally)
                            .formatWithMap(mapOf(StringResourceTokenConstants.HEAD_START_APPLIED to headStartAppliedCount.toString(), StringResourceTokenConstants.HEAD_START_MAX_TOTAL to maximumAllowedHeadStarts.toString()))
                }

                ViewUtil.setProgressMax(itemView.findViewById<View>(R.id.head_start).findViewById<ProgressBar>(R.id.progress_bar_head_start), maximumAllowedHeadStarts)
                ViewUtil.setProgress(itemView.findViewById<View>(R.id.head_start).findViewById<ProgressBar>(R.id.progress_bar_head_start), headStartAppliedCount)
                itemView.findViewById<View>(R.id.head_start).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_head_start_callout)?.visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.text_view_no_head_start)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.reservation_info)?.visibility = View.GONE

                // Tapping the callout opens the head-start screen with the reservation as an
                // intent extra.
                itemView.findViewById<LinearLayout>(R.id.ll_head_start_callout).setOnClickListener {
                    val headStartIntent = Intent(context, HeadStartActivity::class.java)
                    headStartIntent.putExtra("event_reservation_info", releaseCalendarProduct.reservation)
                    context.startActivity(headStartIntent)
                }
            } else if (context.isLaunchReservation() && context.isHeadStart() && WebService.isAuthenticated(context) &&
                    releaseCalendarProduct.isProductReserved && releaseCalendarProduct.reservation?.statusCode == 2 && !shouldShowHeadStart(releaseCalendarProduct.reservation)) {
                // Shows the head-start container with the callout hidden and the "no head start"
                // text visible.
                itemView.findViewById<View>(R.id.head_start).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_head_start_callout)?.visibility = View.GONE
                itemView.findViewById<View>(R.id.reservation_info)?.visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.text_view_no_head_start)?.visibility = View.VISIBLE
            } else if (context.isLaunchReservation()) {
                itemView.findViewById<View>(R.id.head_start).visibility = View.GONE
                itemView.findViewById<View>(R.id.reservation_info)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.head_start).visibility = View.GONE
                // No additional reservation messaging should be displayed.
                itemView.findViewById<View>(R.id.reservation_info)?.visibility = View.GONE
            }

            itemView.findViewById<AppCompatImageButton>(R.id.appcompat_image_button_share).setOnClickListener {
                listener?.onShareListFragmentInteraction(releaseCalendarProduct)
            }

            super.bind(context, releaseCalendarProduct)
        }
    }

    /**
     * Does not call super.bind, so it sets its own date, image, category, price and click
     * listener. It ignores showPeak and uses a square image size from a single resource.
     */
    inner class HomeUpcomingReleasesViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun bind(context: Context, releaseCalendarProduct: ReleaseCalendarProductWS) {

            releaseCalendarProduct.skuLaunchDate?.let {
                itemView.findViewById<AppCompatTextView>(R.id.tv_upcoming_date)?.text = TimeUtils.getReleaseDateString(context, TimeUtils.getDateFromGMT(it), false)
                itemView.findViewById<AppCompatTextView>(R.id.tv_upcoming_date)?.contentDescription = TimeUtils.getReleaseDateString(context, TimeUtils.getDateFromGMT(it), true)
                itemView.findViewById<AppCompatTextView>(R.id.tv_upcoming_time)?.text = TimeUtils.getTimeFormatWithHourMinuteTimeZone(context, TimeUtils.getDateFromGMT(it), false, isRelease = true)
                itemView.findViewById<AppCompatTextView>(R.id.tv_upcoming_time)?.contentDescription = TimeUtils.getTimeFormatWithHourMinuteTimeZone(context, TimeUtils.getDateFromGMT(it), true, isRelease = true)
            }
            // Set Image
            val imageHeight = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_home_upcoming_size).toFloat(), 2000f).toInt()
            val imageWidth = UnitConversionUtil.getPixelsFromDPs(context, context.resources.getInteger(R.integer.native_shopping_home_upcoming_size).toFloat(), 2000f).toInt()
            val imageUrl = ReleaseCalendarUtils.getImageUrl(context, releaseCalendarProduct.image, imageWidth, imageHeight)
            val brandImageUrl = ReleaseCalendarUtils.getImageUrl(context, releaseCalendarProduct.brandImage, imageWidth, imageHeight)

            if (imageUrl?.endsWith(".svg", ignoreCase = false).nullSafe()) {
                requestBuilder.load(Uri.parse(imageUrl)).into(itemView.findViewById<AppCompatImageView>(R.id.iv_upcoming_image))
            } else {
                Glide.with(context).load(imageUrl).apply(optionsFitCenter())
                        .error(Glide.with(context).load(brandImageUrl).apply(optionsFitCenterLogoNoPlaceholder()))
                        .into(itemView.findViewById<AppCompatImageView>(R.id.iv_upcoming_image))
            }
            itemView.findViewById<AppCompatTextView>(R.id.tv_product_title)?.text = releaseCalendarProduct.name

            // The extra true argument asks buildCategory for the home-list form of the category.
            val category = PDPUtils.buildCategory(context, releaseCalendarProduct.gender, releaseCalendarProduct.style, releaseCalendarProduct.categoryName, true)

            if (category.isBlankOrNull()) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_category)?.let {
                    it.text = ""
                    it.visibility = View.GONE
                }
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_category)?.let {
                    it.text = category
                    it.visibility = View.VISIBLE
                    it.contentDescription = category.replace(" ${context.getString(R.string.generic_bullet)} ", " ")
                }
            }

            val countryCode = CountryUtils.countryCodeFromSiteId(context, ManifestUtils.getSiteId(context))
            // Price
            val price: String? = releaseCalendarProduct.reservation?.pricesFormatted.getFormattedPriceForReservation(countryCode).priceRemoveTrailingZeros()

            // Uses the same reservation price as the shop landing row, with trailing zeros
            // removed.
            itemView.findViewById<AppCompatTextView>(R.id.tv_price)?.configureTextAndVisibility(price)
            itemView.setOnClickListener { view ->
                handleClick(releaseCalendarProduct)
            }
        }
    }
}
