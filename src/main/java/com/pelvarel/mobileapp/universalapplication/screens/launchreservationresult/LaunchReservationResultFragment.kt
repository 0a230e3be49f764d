package com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.extensions.unEscapeString
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isBlankOrNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.launchreservationresult.models.LaunchReservationResultModel
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.PDPActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.models.PDPModel
import com.pelvarel.mobileapp.universalapplication.utils.BannerLogoUtil
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.getFormattedPriceForReservation
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogoNoPlaceholder
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.widgets.CountDownTimerView
import com.pelvarel.mobileapp.widgets.InfoCard
import com.pelvarel.mobileapp.widgets.ViewUtil
import com.google.android.material.card.MaterialCardView

/**
 * Shows the outcome of a launch reservation, picking one of several result layouts by the
 * reservation's status code and putting it into the content card. The product model comes from the
 * fragment arguments and is replaced whenever the presenter delivers fresh release and reservation
 * info.
 */
class LaunchReservationResultFragment : BaseFragment(), LaunchReservationResultContract.View {
    /**
     * Holds the last status code read from the reservation info. It starts at 0, which matches no
     * result layout.
     */
    private var reservationScreenSelection = 0
    private var product: LaunchReservationResultModel? = null
    private lateinit var presenter: LaunchReservationResultContract.Presenter
    private lateinit var callbacks: LaunchReservationResultCallbacks
    private var requestBuilder: RequestBuilder<PictureDrawable>? = null
    /**
     * Set only in the winner branch (status 6). declineReservationSucceed dismisses it, so a
     * decline success reaching this fragment on any other screen would find it unset.
     */
    private lateinit var passAlertDialog: AlertDialog

    /**
     * Does nothing while there is no product or it has no current product id, so no request goes
     * out and the screen keeps its current state.
     */
    private fun getReleaseAndReservationInfo() {
        product?.currentProductId?.let { nullSafeProductId ->
            presenter.getReleaseAndReservationInfo(
                nullSafeProductId
            )
        }
    }

    private fun initBarcode(confirmationCode: String) {
        presenter.getBarCode(confirmationCode)
    }

    /**
     * The cast fails with an exception if the reservation info or its status code is null, so this
     * must only run after a model with a status has been set. Status codes outside 3 and 5 to 11
     * leave the card content untouched, and the confirmation details group stays hidden.
     */
    private fun initLayoutControls(context: Context, inflater: LayoutInflater) {
        reservationScreenSelection = product?.eventReservationInfo?.statusCode as Int
        // Hidden on every pass so that details from an earlier confirmed layout do not linger when
        // a different result is shown. setDataForConfirmed turns the group back on.
        requireView().findViewById<Group>(R.id.group_reservation_confirmation_details).visibility = View.GONE
        when (reservationScreenSelection) {
            3 -> {
                // setLayout swaps the card content, so the buttons must be looked up after this
                // call. Views from the previous layout are gone by then.
                setLayout(inflater, R.layout.layout_launch_reservation_result_loser, 3)
                requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                    .findViewById<AppCompatButton>(R.id.button_loser_return_to_releases)?.setOnClickListener {
                        callbacks.onBackPressed()
                    }
            }
            5 -> { // Waitlisted
                setLayout(inflater, R.layout.layout_launch_reservation_result_waitlisted, 5)
            }
            6 -> { // Winner
                AppAnalytics.getInstance(context).trackPageView(
                    "launch_reservation_awarded_congratulations"
                )
                // The dialog is built before the layout so the pass button below can show it. Its
                // buttons are wired only when a SKU exists, so without a SKU it shows just a
                // message.
                passAlertDialog = initPassAlertDialog()
                // Status 6 is the winner screen. The address, confirm-by time and pickup info are
                // filled right after the layout is inflated.
                setLayout(inflater, R.layout.layout_launch_reservation_result_winner, 6)
                setDataForAwarded()
                requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                    .findViewById<AppCompatButton>(R.id.button_winner_confirm_reservation)?.setOnClickListener {
                        // The confirmed layout and title (code 9) are shown at once, before the
                        // server answers. Its details are filled only when
                        // setResultConfirmReservationById delivers the updated reservation.
                        setLayout(inflater, R.layout.layout_launch_reservation_result_confirmed, 9)
                        ViewUtil.scrollToTop(requireView().findViewById(R.id.scroll_view_launch_reservation_result))
                        val addMap = hashMapOf<String, String>()
                        // The page view is only tracked when a SKU is known, because the SKU is
                        // its only attribute.
                        product?.currentProductSku?.let { nullSafeProductSku ->
                            addMap["attr_launch_reservation_confirm_product_sku"] =
                                nullSafeProductSku
                            // Track pageview again after user confirm reservation from awarded screen
                            AppAnalytics.getInstance(context).trackPageView(
                                "launch_reservation_awarded_confirm_reservation",
                                addMap
                            )
                        }
                        // With no reservation id no confirm request is sent, and the user stays on
                        // the empty confirmed layout.
                        product?.eventReservationInfo?.reservationId?.let { reservationId ->
                            presenter.confirmReservationById(reservationId)
                        }
                    }
                requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                    .findViewById<AppCompatButton>(R.id.button_winner_pass_reservation)?.setOnClickListener {
                        passAlertDialog.show()
                    }
            }
            7 -> { // Expired
                setLayout(inflater, R.layout.layout_launch_reservation_result_expired, 7)
                requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                    .findViewById<AppCompatButton>(R.id.button_purchase_option)?.setOnClickListener {
                        navigateToReleasePDP()
                    }
            }
            8 -> { // Declined
                setLayout(inflater, R.layout.layout_launch_reservation_result_declined, 8)
                // The SKU map is filled inside the let, so the page view is skipped entirely when
                // there is no SKU.
                val addMap = hashMapOf<String, String>()
                product?.currentProductSku?.let { nullSafeProductSku ->
                    addMap["attr_launch_reservation_decline_product_sku"] = nullSafeProductSku
                    AppAnalytics.getInstance(context).trackPageView(
                        "launch_reservation_declined",
                        addMap
                    )
                }
                requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                    .findViewById<AppCompatButton>(R.id.button_purchase_option)?.setOnClickListener {
                        navigateToReleasePDP()
                    }
            }
            9 -> { // Confirmed
                // The layout must be in place before setDataForConfirmed, because that method
                // looks up views that exist only in the confirmed layout.
                setLayout(inflater, R.layout.layout_launch_reservation_result_confirmed, 9)
                setDataForConfirmed()
                val addMap = hashMapOf<String, String>()
                product?.currentProductSku?.let { nullSafeProductSku ->
                    addMap["attr_launch_reservation_confirm_product_sku"] = nullSafeProductSku
                    AppAnalytics.getInstance(context).trackPageView(
                        "launch_reservation_awarded_confirm_reservation",
                        addMap
                    )
                }
            }
            10 -> { // Purchased
                setLayout(inflater, R.layout.layout_launch_reservation_result_purchased, 10)
            }
            11 -> { // Missed
                setLayout(inflater, R.layout.layout_launch_reservation_result_missed, 11)
                requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                    .findViewById<AppCompatButton>(R.id.button_purchase_option)?.setOnClickListener {
                        navigateToReleasePDP()
                    }
            }
        }
    }

    /**
     * Both buttons, and their analytics events, are attached only when the product has a SKU. With
     * no SKU the dialog offers no buttons.
     */
    private fun initPassAlertDialog(): AlertDialog {
        val context = requireContext()
        val passAlertDialog = AlertDialog.Builder(context)
        passAlertDialog.setMessage(R.string.launch_reservation_result_pass_alert_message)
        val addMap = hashMapOf<String, String>()
        product?.currentProductSku?.let { nullSafeProductSku ->
            addMap["attr_launch_reservation_decline_product_sku"] = nullSafeProductSku
            passAlertDialog.setPositiveButton(R.string.generic_yes) { _, _ ->
                AppAnalytics.getInstance(passAlertDialog.context).trackEvent(
                    "launch_reservation_awarded_no_thanks_i_will_pass_reservation",
                    addMap
                )
                // Yes only sends the decline request. The dialog is dismissed and the screen
                // closed later, in declineReservationSucceed.
                product?.eventReservationInfo?.reservationId?.let { reservationId ->
                    presenter.declineReservationById(reservationId)
                }
            }
            passAlertDialog.setNegativeButton(R.string.generic_no) { dialog, _ ->
                AppAnalytics.getInstance(passAlertDialog.context).trackEvent(
                    "launch_reservation_awarded_no_i_will_not_pass_reservation", addMap
                )
                dialog.dismiss()
            }
        }
        return passAlertDialog.create()
    }

    /**
     * Opens the product page for the release. It does nothing when the activity is not valid or
     * the SKU is empty, because PDPModelBuilder is keyed by SKU.
     */
    private fun navigateToReleasePDP() {
        getValidatedActivity()?.let { nullSafeActivity ->
            val productSku = product?.currentProductSku.ifNull()
            if (productSku.isNotEmpty()) {
                val builder = PDPModel.PDPModelBuilder(productSku)
                val skuLaunchDate = product?.skuLaunchDate.ifNull()
                val isProductLaunched = product?.isProductLaunched.nullSafe()
                builder.skuLaunchDate(skuLaunchDate)
                // In-store-only products are marked as such. All others are flagged as not
                // launched, whatever isProductLaunched says. That value is used only for the
                // release date strings below.
                if (product?.isProductOnlyInStore == true) {
                    builder.isProductInStoreOnly(true)
                } else {
                    builder.isProductLaunched(false)
                }
                // The same launch date is formatted twice: once as visible text (false) and once
                // as its accessibility description (true).
                builder
                    .upcomingReleaseDate(
                        ReleaseCalendarUtils.getStringSkuLaunchDate(
                            nullSafeActivity,
                            skuLaunchDate,
                            false,
                            isProductLaunched
                        )
                    )
                    .upcomingProductReleaseDateContentDescription(
                        ReleaseCalendarUtils.getStringSkuLaunchDate(
                            nullSafeActivity,
                            skuLaunchDate,
                            true,
                            isProductLaunched
                        )
                    )
                    .upcomingProductImage(product?.currentProductImage.ifNull())
                    .productId(product?.eventReservationInfo?.productId.ifNull())
                    .productName(product?.currentProductName.ifNull())
                    .style(product?.currentProductStyle.ifNull())
                    .pdpLink(product?.pdpLink.ifNull())
                    .gender(product?.currentProductGender.ifNull())
                    .eventReservationInfo(product?.eventReservationInfo)
                    .isProductReserved(product?.isProductReserved.nullSafe())
                val pdpModel = builder.build()
                val pdpIntent = Intent(activity, PDPActivity::class.java)
                // The product page reads the model under this key, so the key string must match on
                // both sides.
                pdpIntent.putExtra("PDP_MODEL_KEY", pdpModel)
                startActivity(pdpIntent)
            }
        }
    }

    /**
     * Fills the winner layout. It returns early when the fragment is detached, because every step
     * uses requireView.
     */
    private fun setDataForAwarded() {
        if (!isAttached()) return

        val selectedPickupStoreId = product?.eventReservationInfo?.pickupStoreId
        val selectedStores = product?.eventReservationInfo?.selectedStores
        // Only the store whose id equals pickupStoreId, and which has a first address line, is
        // shown. If several stores match, the last one wins, since each overwrites the same views.
        if (selectedPickupStoreId != null && selectedStores != null) {
            for (store in selectedStores) {
                val storeId = store.id
                val storeAddressLine1 = store.address?.line1
                // contentEquals compares the ids by their characters, not by reference.
                if (storeId != null && storeAddressLine1 != null && storeId.contentEquals(selectedPickupStoreId)) {
                    requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                        .findViewById<AppCompatTextView>(
                            R.id.text_view_winner_address
                        )?.apply {
                            text = storeAddressLine1.toTitleCase()
                        }
                    val postalCode = store.address?.postalCode
                    val town = store.address?.town
                    // The second address line is set only when both postal code and town are
                    // present. Otherwise it keeps whatever the layout provides.
                    if (postalCode != null && town != null) {
                        requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                            .findViewById<AppCompatTextView>(R.id.text_view_winner_address2)?.apply {
                            text = getString(
                                    R.string.launch_reservation_result_confirmed_store_postal_code_town
                                ).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.POSTAL_CODE to postalCode,
                                    StringResourceTokenConstants.TOWN to town.toTitleCase()
                                )
                            )
                        }
                    }
                }
            }
        }

        // confirmBy is the deadline for accepting. The same time is formatted twice, with the flag
        // false for display text and true for the spoken content description.
        val endsAtReservation = product?.eventReservationInfo?.confirmBy
        if (endsAtReservation != null) {
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.text_view_winner_time)?.apply {
                text = TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                    requireContext(),
                    TimeUtils.getDateFromGMT(endsAtReservation),
                    false
                )
            }
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.text_view_winner_time)?.apply {
                contentDescription = TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                    requireContext(),
                    TimeUtils.getDateFromGMT(endsAtReservation),
                    true
                )
            }
        }

        // The reserve info uses the end of the pickup window, as date with year plus time, filled
        // into the same string template for both text and description.
        val endsAt = product?.eventReservationInfo?.event?.pickupTimes?.endsAt
        if (endsAt != null) {
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.text_view_winner_reserve_info)?.apply {
                text = getString(R.string.launch_reservation_result_reserve_info).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                            to TimeUtils.getDateFormatWithYearString(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAt)
                        ).ifNull(),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                            to TimeUtils.getTimeFormatWithHourMinute(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAt)
                        ).ifNull()
                    )
                )
            }
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.text_view_winner_reserve_info)?.apply {
                contentDescription = getString(R.string.launch_reservation_result_reserve_info).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                            to TimeUtils.getDateFormatWithYearString(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAt)
                        ).ifNull(),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                            to TimeUtils.getTimeFormatWithHourMinute(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAt)
                        ).ifNull()
                    )
                )
            }
        }
    }

    /**
     * Fills the confirmed layout. It must run after that layout has been inflated, since the
     * lookups here are not null-safe and throw if the views are missing.
     */
    private fun setDataForConfirmed() {
        if (!isAttached()) return

        // This makes visible again the group that initLayoutControls hides on every pass.
        requireView().findViewById<Group>(R.id.group_reservation_confirmation_details).visibility = View.VISIBLE

        val selectedPickupStoreId = product?.eventReservationInfo?.pickupStoreId
        val selectedStores = product?.eventReservationInfo?.selectedStores
        if (selectedPickupStoreId != null && selectedStores != null) {
            for (store in selectedStores) {
                val storeId = store.id
                val storeAddressLine1 = store.address?.line1
                if (storeId != null && storeAddressLine1 != null && storeId.contentEquals(selectedPickupStoreId)) {
                    requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                        .findViewById<AppCompatTextView>(R.id.tv_reserved_store_address).apply {
                            text = storeAddressLine1.toTitleCase()
                        }

                    /*
                    The store logo is shown only for these brands, picked by the dba value
                    of the store's classification.
                     */
                    if (BuildConfig.BRAND == "flca" || BuildConfig.BRAND == "pelvarel") {
                        // The logo is shown only when the classification has a dba. If there is
                        // none, the view keeps whatever visibility the layout sets.
                        store.classification?.let { classification ->
                            classification.dba?.let { nullSafeDba ->

                                requireView().findViewById<AppCompatImageView>(R.id.iv_banner_logo)
                                    .visibility = View.VISIBLE
                                // If the context is gone, null is set, which leaves the logo blank
                                // instead of failing.
                                requireView().findViewById<AppCompatImageView>(R.id.iv_banner_logo).setImageDrawable(
                                    context?.let { nullSafeContext ->
                                        BannerLogoUtil.getBannerLogo(
                                            nullSafeContext,
                                            nullSafeDba
                                        )
                                    }
                                )
                                requireView().findViewById<AppCompatImageView>(R.id.iv_banner_logo)
                                    .contentDescription =
                                    context?.let { nullSafeContext ->
                                        BannerLogoUtil.getBannerContentDescription(
                                            nullSafeContext,
                                            nullSafeDba
                                        )
                                    }
                            }
                        }
                    } else {
                        // if there is no store logo to be displayed, simply hide that view
                        requireView().findViewById<AppCompatImageView>(R.id.iv_banner_logo).visibility = View.GONE
                    }

                    val postalCode = store.address?.postalCode
                    val town = store.address?.town
                    if (postalCode != null && town != null) {
                        requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                            .findViewById<AppCompatTextView>(R.id.tv_reserved_store_zip_town)
                            .apply {
                                text = getString(
                                        R.string.launch_reservation_result_confirmed_store_postal_code_town
                                    ).formatWithMap(
                                    mapOf(
                                        StringResourceTokenConstants.POSTAL_CODE to postalCode,
                                        StringResourceTokenConstants.TOWN to town.toTitleCase()
                                    )
                                )
                            }
                    }
                }
            }
        }

        // The start and end of the pickup window use the same template, each as time plus month
        // and day. Each one is written as text and as content description.
        val startsAtEvent = product?.eventReservationInfo?.event?.pickupTimes?.startsAt
        if (startsAtEvent != null) {
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.tv_reserved_pickup_start_time).apply {
                text = getString(R.string.launch_reservation_result_confirmed_pick_up_time).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                            to TimeUtils.getTimeFormatWithHourMinute(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(startsAtEvent)
                        ).ifNull(),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                            to TimeUtils.getMonthDayString(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(startsAtEvent)
                        ).ifNull()
                    )
                )
            }
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.tv_reserved_pickup_start_time).apply {
                contentDescription = getString(R.string.launch_reservation_result_confirmed_pick_up_time).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                            to TimeUtils.getTimeFormatWithHourMinute(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(startsAtEvent)
                        ).ifNull(),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                            to TimeUtils.getMonthDayString(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(startsAtEvent)
                        ).ifNull()
                    )
                )
            }
        }

        val endsAtEvent = product?.eventReservationInfo?.event?.pickupTimes?.endsAt
        if (endsAtEvent != null) {
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.tv_reserved_pickup_end_time).apply {
                text = getString(R.string.launch_reservation_result_confirmed_pick_up_time).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                            to TimeUtils.getTimeFormatWithHourMinute(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAtEvent)
                        ).ifNull(),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                            to TimeUtils.getMonthDayString(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAtEvent)
                        ).ifNull()
                    )
                )
            }
            requireView().findViewById<MaterialCardView>(R.id.card_view_content)
                .findViewById<AppCompatTextView>(R.id.tv_reserved_pickup_end_time).apply {
                contentDescription = getString(R.string.launch_reservation_result_confirmed_pick_up_time).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                            to TimeUtils.getTimeFormatWithHourMinute(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAtEvent)
                        ).ifNull(),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                            to TimeUtils.getMonthDayString(
                            this@LaunchReservationResultFragment.context,
                            TimeUtils.getDateFromGMT(endsAtEvent)
                        ).ifNull()
                    )
                )
            }
        }

        // The presenter answers through setUserFullName, which fills the pickup-person line.
        presenter.getUserFullName(product?.eventReservationInfo)

        // Without a confirmation code the QR button groups keep their layout defaults and no
        // listeners are attached.
        val confirmationCode = product?.eventReservationInfo?.confirmationCode
        if (confirmationCode != null) {
            requireView().findViewById<Group>(R.id.group_reservation_view_qr_code).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group_reservation_close_qr_code).visibility = View.GONE

            // The view and close groups swap places. The barcode is requested again on every tap,
            // not cached.
            requireView().findViewById<AppCompatButton>(R.id.btn_view_qr_code).setOnClickListener {
                requireView().findViewById<Group>(R.id.group_reservation_view_qr_code).visibility = View.GONE
                requireView().findViewById<Group>(R.id.group_reservation_close_qr_code).visibility = View.VISIBLE

                // The code is unescaped before it is encoded into the barcode.
                initBarcode(confirmationCode.unEscapeString())
            }

            requireView().findViewById<Button>(R.id.btn_close_qr_code).setOnClickListener {
                requireView().findViewById<Group>(R.id.group_reservation_view_qr_code).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.group_reservation_close_qr_code).visibility = View.GONE
            }
        }
    }

    /**
     * Fills the product header shared by all result layouts. It runs on resume and again after
     * each model update, so every optional view is reset to GONE first and shown only when its
     * data exists.
     */
    private fun setDataForLaunchReservation() {
        getValidatedActivity()?.let { validatedActivity ->
            val imageHeightPx = UnitConversionUtil.getPixelsFromDPs(
                validatedActivity,
                validatedActivity.resources.getInteger(R.integer.launch_result_image_height_int).toFloat(),
                2000f
            ).toInt()
            // Height and width come from integer resources converted through UnitConversionUtil
            // with a limit of 2000. Both image URLs are requested at this width and height.
            val imageWidthPx = UnitConversionUtil.getPixelsFromDPs(
                validatedActivity,
                validatedActivity.resources.getInteger(R.integer.launch_result_image_width_int).toFloat(),
                2000f
            ).toInt()
            val productImageUrl = ReleaseCalendarUtils.getImageUrl(context, product?.currentProductImage, imageWidthPx, imageHeightPx)
            val brandImageUrl = ReleaseCalendarUtils.getImageUrl(context, product?.currentBrandImage, imageWidthPx, imageHeightPx)
            // SVG URLs need the dedicated SVG request builder. That builder is null until
            // onViewCreated has run with a valid activity, in which case the SVG load is skipped.
            // Other formats go through Glide, falling back to the brand image if loading fails.
            if (productImageUrl != null && productImageUrl.endsWith(".svg")) {
                requestBuilder?.load(Uri.parse(productImageUrl))
                    ?.into(requireView().findViewById<ImageView>(R.id.image_view_shoe_image))
            } else {
                Glide.with(validatedActivity)
                    .load(productImageUrl)
                    .apply(optionsFitCenter())
                    .error(
                        Glide.with(validatedActivity)
                            .load(brandImageUrl)
                            .apply(optionsFitCenterLogoNoPlaceholder())
                    )
                    .into(requireView().findViewById<ImageView>(R.id.image_view_shoe_image))
            }

            requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_price).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_selected_size_title).visibility =
                View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_selected_size_value).visibility =
                View.GONE

            // hide all text views before they are filled again
            requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_title).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_detail).visibility = View.GONE

            if (product?.currentProductName.isNotNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.text_view_shoe_title)
                    .apply {
                        text = product?.currentProductName
                    }
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_title).visibility = View.VISIBLE
            }

            val productGender = product?.currentProductGender
            val productStyle = product?.currentProductStyle
            if (productGender.isNotNullOrBlank() && productStyle.isNotNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.text_view_shoe_detail)
                    .apply {
                        text = getString(R.string.launch_reservation_result_product_gender_style).formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.PRODUCT_GENDER to productGender.ifNull(),
                                StringResourceTokenConstants.PRODUCT_STYLE to productStyle.ifNull()
                            )
                        )
                    }
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_detail).visibility = View.VISIBLE
            } else if (productGender.isBlankOrNull() && productStyle.isNotNullOrBlank()) {
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_detail).apply {
                    text = productStyle.toString()
                }
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_detail).visibility = View.VISIBLE
            } else if (productStyle.isBlankOrNull() && productGender.isNotNullOrBlank()) {
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_detail).apply {
                    text = productGender.toString()
                }
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_detail).visibility = View.VISIBLE
            }

            // Records whether a price is shown, so the size description can be prefixed with a
            // separator only when it follows a price.
            var isPriceShown = false
            getFormattedPriceForReservation(
                product?.eventReservationInfo?.pricesFormatted,
                CountryUtils.countryCodeFromSiteId(validatedActivity, ManifestUtils.getSiteId(validatedActivity))
            ).let { productPrice ->
                if (productPrice.toString().isNotNullOrBlank()) {
                    requireView().findViewById<TextView>(R.id.text_view_shoe_sub_detail_price)
                        .apply {
                            text = getString(R.string.launch_reservation_result_product_price).formatWithMap(
                                mapOf(
                                    StringResourceTokenConstants.PRODUCT_PRICE to productPrice.toString()
                                )
                            )
                            isPriceShown = true
                        }
                    requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_price).visibility =
                        View.VISIBLE
                }
            }

            // Since selectedSize and selectedRegion is located in eventReservationInfo we need to get those data
            // and put it into UI here
            val selectedSize = product?.eventReservationInfo?.selectedSize
            // Both the size and its region must be present. Otherwise the size title and value
            // stay hidden.
            val selectedRegion = product?.eventReservationInfo?.selectedSize?.selectedRegion
            if (selectedSize != null && selectedRegion != null) {
                val productSelectedSize = getString(R.string.launch_reservation_result_product_selected_size_detail).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.PRODUCT_SELECTED_SIZE to PDPUtils.getProductSelectedSize(
                            validatedActivity,
                            selectedSize
                        )
                    )
                )
                // This builds " <colon>  <size> " for display, for example " :  10 ", with the
                // size formatted by PDPUtils.
                val size = StringBuilder().append(' ').append(getString(R.string.generic_colon)).append("  ").append(
                    productSelectedSize
                ).append(' ').toString()

                var sizeContentDescription = getString(R.string.launch_reservation_result_product_selected_size_detail).formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.PRODUCT_SELECTED_SIZE to PDPUtils.getProductSelectedSizeContentDescription(
                            validatedActivity,
                            selectedSize
                        )
                    )
                )

                // The separator is added only to the spoken description, so a screen reader pauses
                // between the price and the size.
                if (isPriceShown) {
                    sizeContentDescription = StringBuilder().append(' ').append(getString(R.string.generic_dot)).append(' ')
                        .append(sizeContentDescription).toString()
                }

                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_selected_size_value).text =
                    size
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_selected_size_value).contentDescription =
                    sizeContentDescription
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_selected_size_title).visibility =
                    View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.text_view_shoe_sub_detail_selected_size_value).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Replaces the card's content with a freshly inflated layout and sets the toolbar title for
     * the given screen code. Code 9 maps to the confirm-reservation title, and any unknown code
     * gives an empty title.
     */
    private fun setLayout(inflater: LayoutInflater, layout: Int, reservationScreen: Int) {
        // Inflating with a null parent means the root's layout params from XML are not applied
        // before the view is added to the card.
        val view = inflater.inflate(layout, null, false)
        requireView().findViewById<MaterialCardView>(R.id.card_view_content).removeAllViewsInLayout()
        requireView().findViewById<MaterialCardView>(R.id.card_view_content).addView(view)

        val title = when (reservationScreen) {
            3 -> { // Loser
                getString(R.string.launch_reservation_result_lost)
            }
            5 -> { // Waitlisted
                getString(R.string.launch_reservation_result_waitlisted)
            }
            6 -> { // Winner
                getString(R.string.generic_congratulations)
            }
            7 -> { // Expired
                getString(R.string.launch_reservation_result_expired)
            }
            8 -> { // Declined
                getString(R.string.launch_reservation_result_declined)
            }
            9 -> { // Confirmed
                getString(R.string.launch_reservation_result_confirm_reservation)
            }
            10 -> { // Purchased
                getString(R.string.launch_reservation_result_purchased)
            }
            11 -> { // Missed
                getString(R.string.launch_reservation_result_missed)
            }
            else -> {
                ""
            }
        }
        // showTitle resets the toolbar every time, including the call into the host activity, so
        // it runs on every layout swap.
        showTitle(title)
    }

    /**
     * The host activity must be a LaunchReservationResultActivity, or the cast throws.
     */
    private fun showTitle(title: String) {
        requireView().findViewById<View>(R.id.appbar).findViewById<Toolbar>(R.id.toolbar).setTitle(title)
        requireView().findViewById<View>(R.id.appbar).findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_primary_24dp)
        requireView().findViewById<View>(R.id.appbar).findViewById<Toolbar>(R.id.toolbar)
            .setNavigationContentDescription(getString(R.string.generic_close_a11y))
        (activity as LaunchReservationResultActivity).setupToolbar(
            requireView().findViewById<View>(R.id.appbar).findViewById(R.id.toolbar),
            requireView().findViewById<CountDownTimerView>(R.id.count_down_timer),
            true
        )
        requireView().findViewById<View>(R.id.appbar).findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            callbacks.onBackPressed()
        }
    }

    /**
     * This only runs after a decline request, which only the pass dialog makes, so passAlertDialog
     * has been set by then.
     */
    override fun declineReservationSucceed() {
        if (!isAttached()) return
        passAlertDialog.dismiss()
        callbacks.onBackPressed()
    }

    /**
     * Request code 1 triggers a reload of the release and reservation info, so the result reflects
     * whatever changed in the activity that returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            getReleaseAndReservationInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created for its side effect: it registers itself with this view through
        // setPresenter. If there is no application, presenter stays unset and onResume throws.
        application?.let { nullSafeApplication ->
            LaunchReservationResultPresenter(nullSafeApplication, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_launch_reservation_result, container, false)
    }

    /**
     * The product header is drawn at once from the argument model, and the status layout follows
     * once the presenter returns fresh info.
     */
    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        setDataForLaunchReservation()
        getReleaseAndReservationInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be LaunchReservationResultActivity, because it serves as the callbacks and
        // also sets up the toolbar.
        callbacks = activity as LaunchReservationResultActivity
        getValidatedActivity()?.let { validatedActivity ->
            requestBuilder = svgRequestBuilder(validatedActivity)
        }
        // The key must match the one used in newInstance.
        product = arguments?.getParcelable("reserved_product_for_launch_reservation_result")
    }

    /**
     * A null bitmap hides the QR image rather than showing an empty frame.
     */
    override fun setBarCodeBitmap(bitmap: Bitmap?) {
        if (!isAttached()) return
        bitmap?.let {
            requireView().findViewById<AppCompatImageView>(R.id.image_view_qr_code).setImageBitmap(bitmap)
        } ?: run {
            requireView().findViewById<AppCompatImageView>(R.id.image_view_qr_code).visibility = View.GONE
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as LaunchReservationResultContract.Presenter
    }

    /**
     * Ignored when the activity is not valid. Otherwise the model is swapped, and the header is
     * redrawn before the status-specific layout is chosen.
     */
    override fun setReleaseAndReservationResult(launchReservationResultModel: LaunchReservationResultModel) {
        getValidatedActivity()?.let { validatedActivity ->
            product = launchReservationResultModel
            setDataForLaunchReservation()
            initLayoutControls(validatedActivity, LayoutInflater.from(activity))
            ViewUtil.scrollToTop(requireView().findViewById(R.id.scroll_view_launch_reservation_result))
        }
    }

    /**
     * The returned reservation replaces the old info, and the confirmed details are drawn from it.
     * This needs the confirmed layout, which the confirm button has already put in place.
     */
    override fun setResultConfirmReservationById(eventReservationInfoWS: EventReservationInfoWS) {
        if (!isAttached()) return
        // Nothing is stored if product is null, and the confirmed fields then stay empty.
        product?.eventReservationInfo = eventReservationInfoWS
        setDataForConfirmed()
        ViewUtil.scrollToTop(requireView().findViewById(R.id.scroll_view_launch_reservation_result))
    }

    override fun setUserFullName(userFullName: String) {
        if (!isAttached()) return
        requireView().findViewById<AppCompatTextView>(R.id.text_view_confirmed_pickup_person_detail)
            ?.text = StringBuilder().append(' ').append(getString(R.string.generic_colon)).append(' ').append(
                userFullName
            ).toString()
    }

    /**
     * Shows either the shimmer placeholder or the real content card, never both.
     */
    override fun shouldLoadingShimmerShown(shimmerShown: Boolean) {
        if (!isAttached()) return
        if (shimmerShown) {
            requireView().findViewById<ConstraintLayout>(R.id.constraint_layout_loading).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.card_view_shimmer).visibility = View.VISIBLE
            requireView().findViewById<MaterialCardView>(R.id.card_view_content).visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.constraint_layout_loading).visibility = View.GONE
            requireView().findViewById<View>(R.id.card_view_shimmer).visibility = View.GONE
            requireView().findViewById<MaterialCardView>(R.id.card_view_content).visibility = View.VISIBLE
        }
    }

    override fun shouldProgressDialogShown(shown: Boolean, message: String?) {
        if (!isAttached()) return
        if (shown) {
            showProgressDialogWithMessage(message)
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * An unexpected error shows a generic message with the button and image. An expected one shows
     * the server message alone. Tapping the card hides it and retries the load.
     */
    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        if (!isAttached()) return
        requireView().findViewById<InfoCard>(R.id.info_card_error).let {
            it.visibility = View.VISIBLE
            it.setText(if (unexpected) getString(R.string.generic_error_message) else errorMessage)
            it.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
            it.setImageVisibility(if (unexpected) View.VISIBLE else View.GONE)
            it.setOnClickListener {
                if (!isAttached()) return@setOnClickListener
                requireView().findViewById<InfoCard>(R.id.info_card_error).visibility = View.GONE
                getReleaseAndReservationInfo()
            }
        }
    }

    companion object {
        /**
         * Packs the model into the arguments, so it is restored with the fragment and read in
         * onViewCreated.
         */
        fun newInstance(reservedProductForLaunchResult: LaunchReservationResultModel?): LaunchReservationResultFragment {
            val fragment = LaunchReservationResultFragment()
            val bundle = Bundle()
            bundle.putParcelable("reserved_product_for_launch_reservation_result", reservedProductForLaunchResult)
            fragment.arguments = bundle
            return fragment
        }
    }
}
