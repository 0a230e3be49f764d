/*
 * Shows the confirmation screen after a user enters a product reservation. The release-calendar
 * product in the arguments supplies the reservation ID, and the presenter fetches that
 * reservation. Its callback, setReservationInfoInPDPModel, fills every section from the result
 * plus the first stored user record. That user's loyalty status decides which head-start blocks
 * appear: either deadline and reveal times with a button into the head-start flow, or a
 * join-loyalty prompt. Joining loyalty comes back through onActivityResult, which asks the
 * presenter for the same reservation again so the sections are redrawn. The presenter reaches this
 * fragment only through setPresenter, which must run before any fetch.
 */
package com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.reservatationentrysuccess

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.core.utils.UnitConversionUtil
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentReservationEntrySuccessBinding
import com.pelvarel.mobileapp.universalapplication.extensions.shouldShowHeadStart
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.headstart.HeadStartActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.productdetailpage.listeners.OnHeaderActionListener
import com.pelvarel.mobileapp.universalapplication.screens.nativeshopping.upcomingpdp.adapters.UpcomingPDPStoreAdapter
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.ReleaseCalendarUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.getFormattedPriceForReservation
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenter
import com.pelvarel.mobileapp.universalapplication.utils.optionsFitCenterLogoNoPlaceholder
import com.pelvarel.mobileapp.universalapplication.utils.svgRequestBuilder
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.webservice.models.ReleaseCalendarProductWS
import com.pelvarel.mobileapp.webservice.models.SizeBySizeSystemWS
import com.pelvarel.mobileapp.webservice.models.StoreWS
import io.realm.Realm

/**
 * View side of ReservationEntrySuccessContract. The binding exists from onCreateView to
 * onDestroyView, and the render helpers below check getValidatedActivity or isAttached before they
 * touch it.
 */
class ReservationEntrySuccessFragment : BaseFragment(), ReservationEntrySuccessContract.View {

    /**
     * Backing field for the view binding; set to null in onDestroyView so the fragment does not
     * hold the destroyed view hierarchy.
     */
    private var _binding: FragmentReservationEntrySuccessBinding? = null

    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Taken from the argument product in onViewCreated and reused by onActivityResult to refetch;
     * while it is null or blank, neither fetch is made.
     */
    private var reservationId: String? = null

    /**
     * Assigned only in setPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ReservationEntrySuccessPresenter

    companion object {

        /**
         * Request code for the join-loyalty launch; onActivityResult refetches only when this code
         * comes back with RESULT_OK.
         */
        const val JOIN_FLX_REQUEST_CODE: Int = 1

        /**
         * Stores the product under RELEASE_CALENDAR_PRODUCT, the same key that onViewCreated and
         * onActivityResult read back; a null product is stored as null, and then no fetch happens.
         */
        fun newInstance(releaseCalendarProductWS: ReleaseCalendarProductWS?): ReservationEntrySuccessFragment {
            val fragment = ReservationEntrySuccessFragment()
            val args = Bundle()
            args.putParcelable("RELEASE_CALENDAR_PRODUCT", releaseCalendarProductWS)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment adds the returned root itself.
        _binding = FragmentReservationEntrySuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call, so any later binding access fails at once instead of
        // writing into detached views.
        _binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold: the result came from the join-loyalty launch, the user completed
        // it, and a reservation ID was found earlier. A cancelled join leaves the screen
        // unchanged.
        if (requestCode == JOIN_FLX_REQUEST_CODE && resultCode == Activity.RESULT_OK && reservationId.isNotNullOrBlank()) {
            // Refetches with the original argument product, so setReservationInfoInPDPModel runs
            // again and re-reads the stored user.
            presenter.getReservationById(
                reservationId.ifNull(),
                arguments?.getParcelable("RELEASE_CALENDAR_PRODUCT")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Also done in onViewCreated; repeating it here puts this screen's title and close icon
        // back on the toolbar after returning from another activity.
        initToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar()
        // The presenter is built only when an application is available. The instance is not kept
        // here, so the presenter field depends on setPresenter being called with it before the
        // fetch below.
        getApplication()?.apply {
            ReservationEntrySuccessPresenter(this, this@ReservationEntrySuccessFragment)
        }
        // With no product argument or a blank reservation ID, no request is made and the screen
        // keeps its layout defaults.
        arguments?.getParcelable<ReleaseCalendarProductWS>("RELEASE_CALENDAR_PRODUCT")?.let {
            reservationId = it.reservation?.reservationId
            if (reservationId.isNotNullOrBlank()) {
                presenter.getReservationById(reservationId.ifNull(), it)
            }
        }
    }

    private fun initToolBar() {
        updateToolbar(
            R.string.reservation_entry_success_title,
            CloseIconConfig()
        )
    }

    /**
     * Presenter callback with the fetched reservation. It reads the first UserDB row from the
     * default Realm, then fills the sections in this order: top head-start block, name and size,
     * product text and price, pickup stores, image, entry-card head starts, and ship-to-me.
     * Nothing is drawn when getValidatedActivity returns null.
     */
    override fun setReservationInfoInPDPModel(
        eventReservationInfoWS: EventReservationInfoWS,
        releaseCalendarProductWS: ReleaseCalendarProductWS?
    ) {
        getValidatedActivity()?.let { activity ->
            val userDB =
                Realm.getDefaultInstance().where(UserDB::class.java).findFirst()
            // userDB is null when no user row exists; the helpers take the user and its fields as
            // nullable.
            manageTopHeadStartsSection(eventReservationInfoWS, userDB)
            manageUserNameSize(userDB?.firstName, userDB?.lastName, eventReservationInfoWS.selectedSize)
            // The price is formatted for the country derived from the site ID read from the app
            // manifest.
            manageProductInfo(
                releaseCalendarProductWS?.name,
                releaseCalendarProductWS?.style,
                releaseCalendarProductWS?.categoryName,
                releaseCalendarProductWS?.gender,
                getFormattedPriceForReservation(
                    eventReservationInfoWS.pricesFormatted, CountryUtils.countryCodeFromSiteId(
                        activity,
                        ManifestUtils.getSiteId(activity)
                    )
                )
            )
            // A missing store list becomes an empty list, so the adapter gets no rows instead of
            // null.
            manageStores(eventReservationInfoWS.selectedStores.orEmpty())
            manageProductImage(
                releaseCalendarProductWS?.image,
                releaseCalendarProductWS?.brandImage
            )
            manageYourEntryHeadStartsSection(eventReservationInfoWS, userDB?.loyaltyStatus.nullSafe())
            // Takes no arguments; the ship-to-me section is set to a fixed state.
            manageShipToMe()
        }
    }

    /**
     * Picks the top block. A loyalty member whose event shows head starts gets clgHeadStarts with
     * deadline and reveal times. Otherwise the checks in the else branch run in order and the last
     * one wins: a non-member first gets the join-loyalty group, but tvNoHeadStarts replaces it
     * when the event shows no head starts. For example, a non-member on an event without head
     * starts ends with only tvNoHeadStarts and the non-member reveal time visible.
     */
    private fun manageTopHeadStartsSection(
        eventReservationInfoWS: EventReservationInfoWS?,
        userDB: UserDB?
    ) {
        getValidatedActivity()?.let { activity ->
            if (userDB?.loyaltyStatus.nullSafe() && shouldShowHeadStart(eventReservationInfoWS)) {
                // The other three top views are hidden so that only this block shows.
                binding.clgHeadStarts.visibility = View.VISIBLE
                binding.clgHeadStartsNonFlx.visibility = View.GONE
                binding.tvRevealTimeNonFlxNoHeadStarts.visibility = View.GONE
                binding.tvNoHeadStarts.visibility = View.GONE

                // The deadline comes from the event's assignment start. It is parsed from GMT,
                // then split into a month-day string and an hour-minute time with zone, which fill
                // the template's date and time tokens.
                binding.tvHeadStartsDeadline.text =
                    getString(R.string.reservation_entry_success_head_starts_deadline)
                        .formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.ASSIGNMENT_AT_DATE to TimeUtils.getMonthDayString(
                                    activity,
                                    TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt)
                                ),
                                StringResourceTokenConstants.ASSIGNMENT_AT_TIME to TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                    activity,
                                    TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt),
                                    false
                                )
                            )
                        )

                // Uses the awarding start rather than the assignment start, with the
                // loyalty-member wording of the template.
                binding.tvRevealTime.text =
                    getString(R.string.reservation_entry_success_reveal_time_flx)
                        .formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.AWARDING_STARTS_DATE to TimeUtils.getMonthDayString(
                                    activity,
                                    TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.awardingStartsAt)
                                ),
                                StringResourceTokenConstants.AWARDING_STARTS_TIME to TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                    activity,
                                    TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.awardingStartsAt),
                                    false
                                )
                            )
                        )

                // Opens the head-start flow with the reservation and a flag marking that it came
                // from this screen. It then finishes the host activity, so going back does not
                // return here.
                binding.btnAddHeadStarts.setOnClickListener {
                    Intent(this@ReservationEntrySuccessFragment.activity, HeadStartActivity::class.java).apply {
                        putExtra("event_reservation_info", eventReservationInfoWS)
                        putExtra("isReservationEntrySuccessHeadStartsFlow", true)
                    }.also {
                        startActivity(it)
                        this@ReservationEntrySuccessFragment.activity?.finish()
                    }
                }
            } else {
                // Only non-members enter here. A member reaches the else branch only when the
                // event shows no head starts, and then skips this block.
                if (!userDB?.loyaltyStatus.nullSafe()) {
                    binding.tvNoHeadStarts.visibility = View.GONE
                    binding.clgHeadStartsNonFlx.visibility = View.VISIBLE
                    binding.clgHeadStarts.visibility = View.GONE

                    binding.btnJoinFlx.setOnClickListener {
                        // The stored user's phone number and postal code are added when a user
                        // exists; with no user the intent carries no extras.
                        val intent = Intent(context, JoinLoyaltyActivity::class.java).apply {
                            userDB?.let {
                                putExtra(
                                    "ORDER_SUMMARY_PHONE_NUMBER",
                                    it.phoneNumber
                                )
                                putExtra(
                                    "ORDER_SUMMARY_POSTAL_CODE",
                                    it.postalCode
                                )
                            }
                        }
                        // Launched for a result so that onActivityResult can refetch the
                        // reservation once joining succeeds.
                        startActivityForResult(intent, JOIN_FLX_REQUEST_CODE)
                    }
                }

                // Runs after the non-member block and overrides it. An event without head starts
                // therefore hides both head-start groups, for members and non-members alike.
                if (!shouldShowHeadStart(eventReservationInfoWS)) {
                    binding.tvNoHeadStarts.visibility = View.VISIBLE
                    binding.clgHeadStartsNonFlx.visibility = View.GONE
                    binding.clgHeadStarts.visibility = View.GONE
                }

                // Shown in every fallback case, with the awarding start in the non-loyalty
                // wording.
                binding.tvRevealTimeNonFlxNoHeadStarts.visibility = View.VISIBLE
                binding.tvRevealTimeNonFlxNoHeadStarts.text =
                    getString(R.string.reservation_entry_success_reveal_time_non_flx)
                        .formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.AWARDING_STARTS_DATE to TimeUtils.getMonthDayString(
                                    activity,
                                    TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.awardingStartsAt)
                                ),
                                StringResourceTokenConstants.AWARDING_STARTS_TIME to TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                    activity,
                                    TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.awardingStartsAt),
                                    false
                                )
                            )
                        )
            }
        }
    }

    /**
     * Fills the localized name template with the title-cased first and last name, so the order of
     * the two comes from the string resource. The size line is the selected-size text from
     * PDPUtils.
     */
    private fun manageUserNameSize(
        firstName: String?,
        lastName: String?,
        selectedSizeWS: SizeBySizeSystemWS?
    ) {
        getValidatedActivity()?.let { activity ->
            binding.includeReservationYourEntry.tvName.text =
                getString(R.string.generic_localized_name)
                    .formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.FIRST_NAME to firstName.toTitleCase(),
                            StringResourceTokenConstants.LAST_NAME to lastName.toTitleCase()
                        )
                    )
        binding.includeReservationYourEntry.tvSize.text =
            PDPUtils.getProductSelectedSize(activity, selectedSizeWS)
        }
    }

    /**
     * Writes the name, category line and price. The category line is built from the title-cased
     * gender, the product's style passed as colourKey, and the category name.
     */
    private fun manageProductInfo(
        productName: String?,
        colourKey: String?,
        categoryName: String?,
        gender: String?,
        formattedPrice: String?,
    ) {
        // Only the attachment check guards the binding here; context may still be passed as null
        // to buildCategory.
        if (isAttached()) {
            val genderValue = gender.toTitleCase()
            binding.includeReservationYourEntry.tvProductName.text = productName
            binding.includeReservationYourEntry.tvProductColor.text =
                PDPUtils.buildCategory(context, genderValue, colourKey, categoryName)
            binding.includeReservationYourEntry.tvPrice.text = formattedPrice
        }
    }

    /**
     * Presents pickup as the chosen method: it hides the pickup status, shows the ID-required note
     * and the pickup group, and lists the selected stores.
     */
    private fun manageStores(selectedStores: List<StoreWS>) {
        getValidatedActivity()?.let { activity ->
            binding.includeReservationYourEntry.tvPickUpStatus.visibility = View.GONE
            binding.includeReservationYourEntry.clgIdRequired.visibility = View.VISIBLE
            binding.includeReservationYourEntry.clgStorePickup.visibility = View.VISIBLE
            // The store-selection callback is empty, so a selection in this list triggers nothing
            // from this fragment.
            val storeAdapter = UpcomingPDPStoreAdapter(
                activity,
                selectedStores,
                object : OnHeaderActionListener {
                    override fun onWhereToBuyStoreSelected(storeWS: StoreWS, position: Int) {}
                }
            )
            binding.includeReservationYourEntry.rvStorePickupList.layoutManager = LinearLayoutManager(activity)
            binding.includeReservationYourEntry.rvStorePickupList.adapter = storeAdapter
        }
    }

    private fun manageProductImage(
        productImage: String?,
        productBrandImage: String?
    ) {
        getValidatedActivity()?.let { activity ->
            val builder = activity.svgRequestBuilder()
            // Height and width are computed the same way from one integer resource, so the
            // requested image size is square. Both the product and brand URLs ask for that size.
            val height =
                UnitConversionUtil.getPixelsFromDPs(
                        activity,
                        activity.resources.getInteger(R.integer.your_entry_image_int).toFloat(),
                        2000f
                    )
                    .toInt()
            val width =
                UnitConversionUtil.getPixelsFromDPs(
                        activity,
                        activity.resources.getInteger(R.integer.your_entry_image_int).toFloat(),
                        2000f
                    )
                    .toInt()

            // The result may be null; the SVG check below tests for that before looking at the
            // extension.
            val productImageUrl = ReleaseCalendarUtils.getImageUrl(
                activity,
                productImage,
                width,
                height
            )

            val productBrandImageUrl = ReleaseCalendarUtils.getImageUrl(
                activity,
                productBrandImage,
                width,
                height
            )

            // SVG images go through the dedicated SVG request builder
            if (productImageUrl != null && productImageUrl.endsWith(".svg")) {
                // SVG loads get no brand-image fallback.
                builder.load(Uri.parse(productImageUrl))
                    .into(binding.includeReservationYourEntry.ivProductImage)
            } else {
                // Non-SVG URLs, and a null one, go to Glide with fit-center. If the product image
                // fails, the brand image URL is loaded as the error request without a placeholder.
                Glide.with(activity).load(productImageUrl)
                    .apply(optionsFitCenter())
                    .error(
                        Glide.with(activity).load(productBrandImageUrl)
                            .apply(optionsFitCenterLogoNoPlaceholder())
                    )
                    .into(binding.includeReservationYourEntry.ivProductImage)
            }
        }
    }

    /**
     * Sets the head-start card in the entry summary: counts for a member whose event shows head
     * starts, a join prompt for non-members, and a hidden card when the event shows no head
     * starts.
     */
    private fun manageYourEntryHeadStartsSection(eventReservationInfoWS: EventReservationInfoWS?, isLoyaltyMember: Boolean) {
        getValidatedActivity()?.apply {
            // Set in every case; the info alert opens only while the fragment is attached.
            binding.includeReservationYourEntry.ivHeadStartsIcon.setOnClickListener {
                if (isAttached()) {
                    showAlert(
                        null,
                        getString(R.string.reservation_entry_head_stats_info)
                    )
                }
            }

            if (isLoyaltyMember && shouldShowHeadStart(eventReservationInfoWS)) {
                binding.includeReservationYourEntry.cvHeadStarts.visibility = View.VISIBLE
                // Added is tier plus redeemed, and available is the maximum minus added. With a
                // maximum of 5, 1 from tier and 2 redeemed, added shows 3 and available shows 2.
                // Each count goes through checkForNull before the arithmetic.
                binding.includeReservationYourEntry.tvNumberHeadStartsAdded.text =
                    (eventReservationInfoWS?.headStartsFromTier.checkForNull() +
                        eventReservationInfoWS?.headStartsRedeemed.checkForNull()).toString()
                binding.includeReservationYourEntry.tvNumberHeadStartsAvailable.text =
                    (eventReservationInfoWS?.maxHeadStartsTotal.checkForNull() -
                        (eventReservationInfoWS?.headStartsFromTier.checkForNull() +
                            eventReservationInfoWS?.headStartsRedeemed.checkForNull())).toString()
            } else {
                // Non-members see 0 added and a join-loyalty prompt in place of the available
                // count.
                if (!isLoyaltyMember) {
                    binding.includeReservationYourEntry.tvNumberHeadStartsAdded.text = "0"
                    binding.includeReservationYourEntry.tvJoinFlxHeadStarts.visibility = View.VISIBLE
                    binding.includeReservationYourEntry.tvHeadStartsAvailable.visibility = View.GONE
                    binding.includeReservationYourEntry.tvNumberHeadStartsAvailable.visibility = View.GONE
                    binding.includeReservationYourEntry.cvHeadStarts.visibility = View.VISIBLE
                }

                // Checked after the non-member case, so an event without head starts hides the
                // card for non-members too.
                if (!shouldShowHeadStart(eventReservationInfoWS)) {
                    binding.includeReservationYourEntry.cvHeadStarts.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the ship-to-me group with saved address, payment and billing address, and hides the
     * no-default views and the billing-same-as-shipping text. No reservation or user data is read.
     */
    private fun manageShipToMe() {
        if (isAttached()) {
            val includeShipToMeAction = binding.includeReservationYourEntry.includeShipToMeAction

            binding.includeReservationYourEntry.tvShipStatus.visibility = View.GONE
            binding.includeReservationYourEntry.clgShipToMe.visibility = View.VISIBLE

            includeShipToMeAction.let {
                it.clgHasDefaultAddress.visibility = View.VISIBLE
                it.clgHasDefaultPayment.visibility = View.VISIBLE
                it.clgNoDefaultAddress.visibility = View.GONE
                it.clgNoDefaultPayment.visibility = View.GONE
                it.clgSavedBillingAddress.visibility = View.VISIBLE
                it.tvBillingSameAsShipping.visibility = View.GONE
            }
        }
    }

    /**
     * Casts to the concrete presenter; any other presenter type throws ClassCastException.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as ReservationEntrySuccessPresenter
    }
}
