/*
 * Shows the outcome of a product reservation. When the view is created, the fragment reads a
 * product id from its arguments and asks the presenter for the release-calendar product.
 * initViews, part of the view contract, then splits that product and its reservation across
 * private helpers. Each helper fills one area of the inflated layout: pickup call-out, decline
 * button, name and size, product details and price, store pickup list, image, head starts and
 * ship-to-me status. The view binding exists only between onCreateView and onDestroyView, so the
 * helpers first check that the fragment is attached or has a validated activity before writing to
 * it.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservationresults

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentReservationResultsBinding
import com.pelvarel.mobileapp.universalapplication.extensions.shouldShowHeadStart
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters.UpcomingPDPStoreAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.getFormattedPriceForReservation
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogoNoPlaceholder
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS
import com.pelvarel.mobileapp.webservice.models.StoreWS

class ReservationResultsFragment : BaseFragment(), ReservationResultsContract.View {

    /**
     * Assigned only in setPresenter; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ReservationResultsContract.Presenter

    /**
     * Non-null from onCreateView until onDestroyView clears it, so views are not held after the
     * fragment's view is gone.
     */
    private var _binding: FragmentReservationResultsBinding? = null

    /**
     * Throws NullPointerException when read outside the onCreateView to onDestroyView window,
     * which is why every helper guards before using it.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The id is stored under "product_id", the same key onViewCreated reads back; a null id is
         * stored as null and replaced there by ifNull.
         */
        fun newInstance(productId: String?): ReservationResultsFragment {
            val fragment = ReservationResultsFragment()
            val args = Bundle()
            // Filling the bundle after assigning it still works because arguments refers to this
            // same Bundle object.
            fragment.arguments = args
            args.putString("product_id", productId)
            return fragment
        }
    }

    override fun declineReservationSucceed() {
        TODO("Not yet implemented")
    }

    /**
     * Returns without touching any view when no validated activity exists; otherwise every nested
     * value may still be null and each helper receives it as is.
     */
    override fun initViews(product: ReleaseCalendarProductWS?) {
        val activity = validatedActivity ?: return

        val statusCode = product?.reservation?.statusCode
        // checkForNull turns the nullable status into the non-null Int that manageCopyByStatus
        // requires.
        manageCopyByStatus(statusCode.checkForNull(),
            product?.reservation?.event?.pickupTimes?.endsAt)

        manageDecline()

        manageConfirm()

        val firstName = product?.reservation?.firstName
        val lastName = product?.reservation?.lastName
        val sizeTitleFormatted = product?.reservation?.selectedSize
        manageUserNameSize(firstName, lastName, sizeTitleFormatted)

        val productName = product?.name
        val style = product?.style
        val category = product?.categoryName
        val gender = product?.gender
        val priceFormatted = product?.reservation?.pricesFormatted
        // The price string is chosen for the country derived from the site id in the app manifest.
        val priceToDisplay = priceFormatted.getFormattedPriceForReservation(
            CountryUtils.countryCodeFromSiteId(
                activity, ManifestUtils.getSiteId(activity)))
        manageProductInfo(productName, style, category, gender, priceToDisplay)

        val stores = product?.reservation?.selectedStores
        // Passing null as the selected store id keeps every store in the reservation's selected
        // list.
        manageStores(stores, null)

        val image = product?.image
        val brandImage = product?.brandImage
        manageProductImage(image, brandImage)

        val eventReservationInfoWS = product?.reservation
        val user = UserDB.getDefaultInstance()
        // The loyalty flag comes from the stored default user, and nullSafe yields a plain Boolean
        // even when there is no user or status.
        val isUserLoyaltyMember = user?.loyaltyStatus.nullSafe()
        manageYourEntryHeadStartsSection(eventReservationInfoWS, isUserLoyaltyMember)

        manageShipToMe()
    }

    /**
     * Wires the decline button only while attached, and checks again at click time because the
     * click can arrive long after setup.
     */
    private fun manageDecline() {
        if (isAttached()) {
            binding.includeAwarded.btnDecline.setOnClickListener {
                if (isAttached()) {
                    val titleString = getString(R.string.reservation_results_decline_dialog_title)
                    val messageString =
                        getString(R.string.reservation_results_decline_dialog_message)
                    val positiveButtonString =
                        getString(R.string.reservation_results_decline_dialog_positive_button)
                    val negativeButtonString = getString(R.string.generic_cancel)
                    // Only the positive button acts, by asking the presenter to decline; the
                    // negative button is given no action.
                    showAlert(titleString, messageString,
                        positiveButtonString,
                        { _: DialogInterface, _: Int -> presenter.declineReservation() },
                        negativeButtonString,
                        null)
                }
            }
        }
    }

    private fun manageConfirm() {
        if (isAttached()) {
            binding.includeAwarded.btnConfirm.setOnClickListener {
                if (isAttached()) {
                }
            }
        }
    }

    /**
     * Width and height come from the same integer resource through the same conversion, so the
     * URLs request a square image.
     */
    private fun manageProductImage(productImageUrl: String?, brandImageUrl: String?) {
        val activity = validatedActivity ?: return

        val svgRequestBuilder = svgRequestBuilder(activity)
        val imageHeight =
            UnitConversionUtil.getPixelsFromDPs(activity,
                activity.resources.getInteger(R.integer.your_entry_image_int).toFloat(),
                2000f).toInt()
        val imageWidth =
            UnitConversionUtil.getPixelsFromDPs(activity,
                activity.resources.getInteger(R.integer.your_entry_image_int).toFloat(),
                2000f).toInt()
        val productImageUrlToLoad =
            ReleaseCalendarUtils.getImageUrl(activity, productImageUrl, imageWidth, imageHeight)
        val brandImageUrlToLoad =
            ReleaseCalendarUtils.getImageUrl(activity, brandImageUrl, imageWidth, imageHeight)
        // URLs ending in .svg go through the SVG request builder, because Glide's standard
        // decoders do not handle SVG.
        if (productImageUrlToLoad != null && productImageUrlToLoad.endsWith(".svg")) {
            svgRequestBuilder
                .load(Uri.parse(productImageUrlToLoad))
                .into(binding.includeReservationYourEntry.ivProductImage)
        } else {
            // If the product image fails, Glide's error request loads the brand logo into the same
            // view without a placeholder.
            Glide.with(activity)
                .load(productImageUrlToLoad)
                .apply((optionsFitCenter()))
                .error(Glide.with(activity)
                    .load(brandImageUrlToLoad)
                    .apply(optionsFitCenterLogoNoPlaceholder()))
                .into(binding.includeReservationYourEntry.ivProductImage)
        }
    }

    /**
     * Writes only while attached; the colour text view receives a category line built from the
     * title-cased gender, the style and the category.
     */
    private fun manageProductInfo(
        productName: String?,
        style: String?,
        category: String?,
        gender: String?,
        priceToDisplay: String?,
    ) {
        if (isAttached()) {
            val productInfoBinding = binding.includeReservationYourEntry
            productInfoBinding.tvProductName.text = productName
            productInfoBinding.tvProductColor.text =
                PDPUtils.buildCategory(context, gender.toTitleCase(), style, category)
            productInfoBinding.tvPrice.text = priceToDisplay
        }
    }

    /**
     * Returns early without a validated activity, since the size text needs it as a context.
     */
    private fun manageUserNameSize(
        firstName: String?,
        lastName: String?,
        productSize: SizeBySizeSystemWS?,
    ) {
        val activity = validatedActivity ?: return

        val productInfoBinding = binding.includeReservationYourEntry
        // The name is shown only when both parts are non-blank, filled into the localized template
        // through its first and last name tokens; otherwise the name view is removed from layout.
        if (firstName.isNotNullOrBlank() && lastName.isNotNullOrBlank()) {
            productInfoBinding.tvName.text = getString(R.string.generic_localized_name).formatWithMap(
                mapOf(
                    StringResourceTokenConstants.FIRST_NAME to firstName.toTitleCase(),
                    StringResourceTokenConstants.LAST_NAME to lastName.toTitleCase(),
                )
            )
        } else {
            productInfoBinding.tvName.visibility = View.GONE
        }
        // The size text is set in every case, including when productSize is null.
        productInfoBinding.tvSize.text = PDPUtils.getProductSelectedSize(activity, productSize)
    }

    /**
     * Always shows the store pickup section as selected, with a green pill, and hides the
     * ID-required group before listing stores.
     */
    private fun manageStores(
        stores: List<StoreWS>?,
        selectedStoreId: String?,
    ) {
        val activity = validatedActivity ?: return

        val productInfoBinding = binding.includeReservationYourEntry
        productInfoBinding.tvStorePickupTitle.visibility = View.VISIBLE
        productInfoBinding.clgIdRequired.visibility = View.GONE
        productInfoBinding.clgStorePickup.visibility = View.VISIBLE
        productInfoBinding.tvStorePickupAt.visibility = View.VISIBLE
        productInfoBinding.tvPickUpStatus.background =
            ContextCompat.getDrawable(activity,
                R.drawable.button_rounded_pill_green)
        productInfoBinding.tvPickUpStatus.setTextColor(ContextCompat.getColor(activity,
            R.color.success_green))
        productInfoBinding.tvPickUpStatus.text =
            getString(R.string.reservation_entry_store_pickup_selected)

        // Only stores whose id equals selectedStoreId are listed, or every store when it is null.
        // A null store list stays null and is handed to the adapter as is, and no match gives an
        // empty list.
        val storeList = stores?.filter { store -> selectedStoreId == null || store.id == selectedStoreId }
        // A fresh layout manager and adapter are set on each call, so repeated calls replace the
        // list rather than append to it.
        productInfoBinding.rvStorePickupList.layoutManager = LinearLayoutManager(activity)
        productInfoBinding.rvStorePickupList.adapter =
            UpcomingPDPStoreAdapter(activity, storeList, StoreSelectionListener())
    }

    /**
     * Always marks ship-to-me as not eligible, using the primary pill style, whatever the product
     * data.
     */
    private fun manageShipToMe() {
        val activity = validatedActivity ?: return

        val productInfoBinding = binding.includeReservationYourEntry
        productInfoBinding.tvShipToMeTitle.visibility = View.VISIBLE
        productInfoBinding.tvShipStatus.background =
            ContextCompat.getDrawable(activity, R.drawable.button_rounded_pill_primary)
        productInfoBinding.tvShipStatus.setTextColor(ContextCompat.getColor(activity,
            R.color.color_primary_active_dark))
        productInfoBinding.tvShipStatus.text = getString(R.string.reservation_entry_not_eligible)
    }

    /**
     * The icon and the available label are hidden first on every call, so no branch below can
     * leave them visible.
     */
    private fun manageYourEntryHeadStartsSection(
        reservation: EventReservationInfoWS?,
        isLoyaltyMember: Boolean,
    ) {
        validatedActivity ?: return

        val productInfoBinding = binding.includeReservationYourEntry

        productInfoBinding.ivHeadStartsIcon.visibility = View.GONE
        productInfoBinding.tvHeadStartsAvailable.visibility = View.GONE

        when {
            // Example: a member with 2 head starts from tier and 1 redeemed sees the card with
            // "3"; checkForNull lets a missing count add as a plain Int.
            isLoyaltyMember && shouldShowHeadStart(reservation) -> {
                productInfoBinding.cvHeadStarts.visibility = View.VISIBLE
                productInfoBinding.tvNumberHeadStartsAdded.text =
                    (reservation?.headStartsFromTier.checkForNull() + reservation?.headStartsRedeemed.checkForNull()).toString()
                productInfoBinding.tvNumberHeadStartsAvailable.visibility = View.GONE
            }
            else -> {
                // A non-member sees the card with "0", but only if the check below passes.
                if (!isLoyaltyMember) {
                    productInfoBinding.tvNumberHeadStartsAdded.text = "0"
                    productInfoBinding.tvHeadStartsAvailable.visibility = View.GONE
                    productInfoBinding.tvNumberHeadStartsAvailable.visibility = View.GONE
                    productInfoBinding.cvHeadStarts.visibility = View.VISIBLE
                }
                // This check runs after the non-member branch and overrides it, so the card is
                // hidden whenever shouldShowHeadStart is false, for members and non-members alike.
                if (!shouldShowHeadStart(reservation)) {
                    productInfoBinding.cvHeadStarts.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both the date and the time tokens come from the same endsAt value, parsed as GMT, then
     * formatted as a month-day string and as hour, minute and time zone.
     */
    private fun manageCopyByStatus(statusCode: Int, endsAt: String?) {
        val activity = validatedActivity ?: return
        binding.tvPickupCallOut.text =
            getString(R.string.reservation_result_awarded_instructions)
                .formatWithMap(
                    mapOf(
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_DATE
                                to TimeUtils.getMonthDayString(activity,
                            TimeUtils.getDateFromGMT(endsAt)),
                        StringResourceTokenConstants.CONFIRMED_PICK_UP_TIME
                                to TimeUtils.getTimeFormatWithHourMinuteTimeZone(activity,
                            TimeUtils.getDateFromGMT(endsAt),
                            false)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentReservationResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view references outlive the destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is constructed only when an application is available, with this fragment
        // passed as its view.
        application?.let { ReservationResultsPresenter(it, this) }
        val productId = arguments?.getString("product_id")
        // The product is requested only after the view exists, so the results can be written into
        // the binding; ifNull supplies a non-null String when the argument is missing.
        presenter.getReleaseCalendarProduct(productId.ifNull())
    }

    override fun setBarCodeBitmap(bitmap: Bitmap) {
        TODO("Not yet implemented")
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Any presenter that is not a ReservationResultsPresenter causes a ClassCastException
        // here.
        this.presenter = presenter as ReservationResultsPresenter
    }

    override fun setResultConfirmReservation() {
        TODO("Not yet implemented")
    }

    override fun setUserFullName(userFullName: String) {
        TODO("Not yet implemented")
    }
}
