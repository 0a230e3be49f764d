/*
 * Shows the confirmation screen after a reservation entry. It reads the reservation and product
 * gender from the fragment arguments, asks the presenter for the user profile and a fresh copy of
 * the reservation, and fills in the name, size, stores, awarding date and head-start section. The
 * presenter field is only assigned in setPresenter, so building the presenter in onCreate must
 * lead to that call before onViewCreated uses it. The presenter then calls back into
 * shouldLoadingShimmerShown, showErrorCard, setReservationInfoInPDPModel and
 * updateViewUserProfileInfo. updateViewUserProfileInfo is the only render trigger, so a
 * reservation refresh reloads the profile before the screen is rebuilt. An OK result from the
 * loyalty join or merge screen asks for a delayed reload.
 */
package com.pelvarel.mobileapp.universalapplication.screens.reservationentrysuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.core.utils.toTitleCase
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentReservationHeadStartBinding
import com.pelvarel.mobileapp.universalapplication.extensions.shouldShowHeadStart
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.headstart.HeadStartActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.LoyaltyMergeActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.isHeadStart
import com.pelvarel.mobileapp.universalapplication.utils.PDPUtils
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.widgets.ViewUtil

class ReservationEntrySuccessFragment : BaseFragment(), ReservationEntrySuccessContract.View {

    /**
     * Shown as-is in the gender text view; stays null when the argument is missing or is not a
     * String.
     */
    private var productGender: String? = null
    /**
     * Starts as the reservation passed in the arguments and is replaced by the presenter's copy in
     * setReservationInfoInPDPModel; every render method reads from this field.
     */
    private var eventReservationInfoWS: EventReservationInfoWS? = null
    /**
     * Assigned only in setPresenter; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ReservationEntrySuccessContract.Presenter
    /**
     * Stays an empty string unless the argument reservation carries an id; it is not updated when
     * the presenter delivers a newer reservation.
     */
    private var reservationId = ""

    /**
     * Gates setting the maximum and animating the progress bar in updateHeadStartProgressBar; once
     * set true it is never set back to false in this class.
     */
    private var animateHeadStartProgressBar = false

    /**
     * Null until the first profile callback; while null, rendering uses ifNull names and takes the
     * non-loyalty, non-VIP path.
     */
    private var currentUserDB: UserDB? = null
    private var currentLoyaltyDB: LoyaltyInfoDB? = null

    private var _binding: FragmentReservationHeadStartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window this getter throws,
     * which is why callbacks check isAttached() or getValidatedActivity() first.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Copies the launching intent's extras into arguments, so the PRODUCT_GENDER and
         * eventReservationInfo keys read in onCreate must be set on that intent.
         */
        fun newInstance(intent: Intent): ReservationEntrySuccessFragment {
            return ReservationEntrySuccessFragment().apply {
                arguments = intent.extras
            }
        }

        /**
         * Used by both the loyalty merge and join launches, so onActivityResult handles both the
         * same way.
         */
        const val JOIN_FLX_REQUEST_CODE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The constructed presenter is not kept here; the fragment gets its reference through
        // setPresenter. If getApplication() returns null, no presenter is built.
        getApplication()?.let {
            ReservationEntrySuccessPresenter(it, this@ReservationEntrySuccessFragment)
        }

        arguments?.let {
            // The safe cast gives null for a missing or non-String value instead of throwing.
            productGender = it.get("PRODUCT_GENDER") as? String
            eventReservationInfoWS =
                it.getParcelable<Parcelable>("eventReservationInfo") as? EventReservationInfoWS
        }
        eventReservationInfoWS?.let {
            // Only a non-null id overwrites the empty default.
            it.reservationId?.let { id -> reservationId = id }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentReservationHeadStartBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests start together: the profile load renders with the argument reservation,
        // and the reservation result later reloads the profile so the screen is redrawn with fresh
        // data.
        presenter.loadUserProfile()
        presenter.getReservationById(reservationId)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing without a validated activity. The head-start area ends in one of three states:
     * all hidden when the feature is off, the not-available text when shouldShowHeadStart is
     * false, or the available section split by loyalty status.
     */
    private fun updateForEventReservationInfo() {
        getValidatedActivity()?.let { activity ->
            updateAwardingDateMessage()

            // Null first or last names pass through ifNull before title casing and are put into
            // the localized name template.
            binding.tvReservationHeadstartsUserName.text =
                getString(R.string.generic_localized_name)
                    .formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.FIRST_NAME to currentUserDB?.firstName.ifNull().toTitleCase(),
                            StringResourceTokenConstants.LAST_NAME to currentUserDB?.lastName.ifNull().toTitleCase()
                        )
                    )
            binding.tvReservationHeadstartsGender.text = productGender
            binding.tvReservationHeadstartsProductSize.setText(
                PDPUtils.getProductSelectedSize(
                    activity,
                    eventReservationInfoWS?.selectedSize
                )
            )

            val selectedStoresList = eventReservationInfoWS?.selectedStores
            // With a null or empty store list the text view keeps whatever text it already had.
            if (!selectedStoresList.isNullOrEmpty()) {
                // Each store adds one formatted line ending in a newline, so two stores A and B
                // give two lines and a trailing newline.
                var selectedStoresListText = ""
                selectedStoresList.forEach { selectedStore ->
                    selectedStoresListText +=
                        getString(R.string.launch_reservation_entry_success_screen_selected_store_list_stores).formatWithMap(
                            mapOf(StringResourceTokenConstants.HEAD_START_SELECTED_STORE_NAME to selectedStore.displayName.ifNull())
                        ) + "\n"
                }

                binding.tvReservationHeadstartsSelectedStoresList.text = selectedStoresListText
            }

            // Head start section is hidden entirely when the feature is off; otherwise it depends on the reservation
            if (!isHeadStart(activity)) {
                binding.groupFlx.isGone = true
                binding.groupNonFlx.isGone = true
                binding.headStartAvailable.isGone = true
                binding.tvHeadStartNotAvailableText.isGone = true
            } else {
                // With no reservation the let yields null, and nullSafe turns that into the
                // Boolean the if needs.
                if (eventReservationInfoWS?.let { shouldShowHeadStart(it) }.nullSafe()) {
                    binding.headStartAvailable.isVisible = true
                    baseActivity?.supportActionBar?.title =
                        getString(R.string.launch_reservation_entry_screen_title)

                    /** user header starts section */
                    if (currentUserDB?.loyaltyStatus.nullSafe()) {
                        // Set before updateHeadStartProgressBar runs, so the loyalty path always
                        // animates the bar.
                        animateHeadStartProgressBar = true

                        /** show FLX member redemption info message */
                        binding.groupFlx.isVisible = true
                        binding.groupNonFlx.isGone = true

                        updateHeadStartProgressBar()
                        // The footnote and the description below each parse assignmentStartsAt on
                        // their own; a missing date becomes the ifNull value inside the template.
                        binding.tvHeadStartAssignmentStartAt.text =
                            getString(R.string.launch_reservation_entry_success_screen_headstarts_footnote_loyalty_member)
                                .formatWithMap(
                                    mapOf(
                                        StringResourceTokenConstants.ASSIGNMENT_AT_DATE to TimeUtils.getDateFormatWithYearString(
                                            activity,
                                            TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt)
                                        ).ifNull()
                                    )
                                )

                        // Show head starts message for loyalty members
                        binding.tvReservationHeadstartsAddedHeadStartsDescription.text =
                            getString(R.string.launch_reservation_entry_success_screen_headstarts_message_loyalty_member)
                                .formatWithMap(
                                    mapOf(
                                        StringResourceTokenConstants.ASSIGNMENT_AT_DATE to TimeUtils.getDateFormatWithYearString(
                                            activity,
                                            TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt)
                                        ).ifNull(),
                                        StringResourceTokenConstants.ASSIGNMENT_AT_TIME to TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                            activity,
                                            TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt),
                                            false
                                        ).ifNull()
                                    )
                                )

                    } else {
                        if (currentUserDB?.isVipUser.nullSafe()) {
                            // VIP users who are not loyalty members see an upgrade label, and the
                            // button opens the merge screen.
                            binding.layoutHeadStartsFlxCallOut.buttonFlxJoinNow.text =
                                getString(R.string.generic_flx_upgrade_now)
                            binding.layoutHeadStartsFlxCallOut.buttonFlxJoinNow.setOnClickListener {
                                startActivityForResult(
                                    Intent(context, LoyaltyMergeActivity::class.java).apply {
                                        // Extras are read from currentUserDB when the button is
                                        // clicked, not when it is rendered; if the user is null
                                        // then, the screen opens with no extras.
                                        currentUserDB?.let { user ->
                                            putExtra(
                                                "SSO_FIRST_NAME",
                                                user.firstName
                                            )
                                            putExtra("SSO_LAST_NAME", user.lastName)
                                            putExtra(
                                                "SSO_DATE_OF_BIRTH",
                                                user.birthday
                                            )
                                            putExtra("SSO_EMAIL", user.emailAddress)
                                            putExtra(
                                                "SSO_PHONE_NUMBER",
                                                user.phoneNumber
                                            )
                                            putExtra("SSO_POSTAL_CODE", user.postalCode)
                                        }
                                    },
                                    JOIN_FLX_REQUEST_CODE
                                )
                            }
                        } else {
                            // Other non-members go to the join screen, which gets only the phone
                            // number and postal code.
                            binding.layoutHeadStartsFlxCallOut.buttonFlxJoinNow.setOnClickListener {
                                startActivityForResult(
                                    Intent(context, JoinLoyaltyActivity::class.java).apply {
                                        currentUserDB?.let { user ->
                                            putExtra(
                                                "ORDER_SUMMARY_PHONE_NUMBER",
                                                user.phoneNumber
                                            )
                                            putExtra(
                                                "ORDER_SUMMARY_POSTAL_CODE",
                                                user.postalCode
                                            )
                                        }
                                    },
                                    JOIN_FLX_REQUEST_CODE
                                )
                            }
                        }

                        /** show non-FLX member message */
                        binding.groupFlx.isGone = true
                        binding.groupNonFlx.isVisible = true
                        binding.tvReservationHeadstartsAddedHeadStartsDescription.text =
                            getString(R.string.launch_reservation_entry_success_screen_headstarts_message_nonloyalty)
                                .formatWithMap(
                                    mapOf(
                                        StringResourceTokenConstants.ASSIGNMENT_AT_DATE to TimeUtils.getDateFormatWithYearString(
                                            activity,
                                            TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt)
                                        ).ifNull(),
                                        StringResourceTokenConstants.ASSIGNMENT_AT_TIME to TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                            activity,
                                            TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt),
                                            false
                                        ).ifNull()
                                    )
                                )
                    }
                    // After either membership branch, the add-head-starts button is shown and the
                    // not-available text is hidden.
                    binding.tvHeadStartNotAvailableText.isGone = true
                    binding.btnAddHeadStarts.isVisible = true
                    binding.btnAddHeadStarts.setOnClickListener {
                        // The reservation is read when the button is clicked, so a refresh that
                        // comes after rendering is still passed on.
                        startActivity(
                            Intent(this@ReservationEntrySuccessFragment.activity, HeadStartActivity::class.java).apply {
                                putExtra("event_reservation_info", eventReservationInfoWS)
                                putExtra("isReservationEntrySuccessHeadStartsFlow", true)
                            }
                        )
                        // Finishes the host activity so going back from the head-start screen does
                        // not return here.
                        this@ReservationEntrySuccessFragment.activity?.finish()
                    }
                } else {
                    // The title is set the same way as in the available branch; only the section
                    // contents differ.
                    baseActivity?.supportActionBar?.title =
                        getString(R.string.launch_reservation_entry_screen_title)
                    binding.headStartAvailable.isGone = true
                    binding.groupFlx.isGone = true
                    binding.groupNonFlx.isGone = true
                    binding.btnAddHeadStarts.isGone = true
                    binding.tvHeadStartNotAvailableText.isVisible = true
                }
            }
        }
    }

    /**
     * Applied head starts are the tier count plus the redeemed count. For example, tier 2,
     * redeemed 1 and max 5 show 3 of 5, and the bar's max is set to 5 and animated to 3. It
     * returns early when there is no reservation.
     */
    private fun updateHeadStartProgressBar() {
        getValidatedActivity()?.let { activity ->
            if (shouldShowHeadStart(eventReservationInfoWS ?: return).nullSafe()) {
                animateHeadStartProgressBar = true
                // checkForNull gives the non-null counts that are summed and shown below.
                val headStartsFromTier = eventReservationInfoWS?.headStartsFromTier.checkForNull()
                val headStartsRedeemed = eventReservationInfoWS?.headStartsRedeemed.checkForNull()
                val appliedHeadStarts =
                    headStartsFromTier + headStartsRedeemed
                val maxTotal = eventReservationInfoWS?.maxHeadStartsTotal.checkForNull()
                binding.tvYourHeadStart.text =
                    activity.getString(R.string.head_start_currently_used)
                        .formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.HEAD_START_APPLIED to appliedHeadStarts.toString(),
                                StringResourceTokenConstants.HEAD_START_MAX_TOTAL to maxTotal.toString()
                            )
                        )
                // Uses the separate accessibility string with the same two values so screen
                // readers get their own wording.
                binding.tvYourHeadStart.contentDescription =
                    activity.getString(R.string.head_start_currently_used_ally)
                        .formatWithMap(
                            mapOf(
                                StringResourceTokenConstants.HEAD_START_APPLIED to appliedHeadStarts.toString(),
                                StringResourceTokenConstants.HEAD_START_MAX_TOTAL to maxTotal.toString()
                            )
                        )
                if (animateHeadStartProgressBar) {
                    // The max is set before animating so the progress is drawn against the right
                    // total.
                    ViewUtil.setProgressMax(binding.progressBarHeadStart, maxTotal)
                    ViewUtil.setProgressAnimate(binding.progressBarHeadStart, appliedHeadStarts)
                }
            }
        }
    }

    /**
     * Fills the awarding message only when awardingStartsAt is non-blank; otherwise the text view
     * keeps its current content.
     */
    private fun updateAwardingDateMessage() {
        getValidatedActivity()?.let {
            val awardingStartsDate = eventReservationInfoWS?.event?.awardingStartsAt

            if (awardingStartsDate.isNotNullOrBlank()) {
                // The visible text passes false to the time formatter, and the content description
                // below passes true; the template and date are otherwise the same.
                binding.tvReservationHeadstartsResultDate.text =
                    getString(R.string.launch_reservation_entry_success_screen_notification_message).formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.AWARDING_STARTS_DATE to TimeUtils.getDateFormatWithYearString(
                                it,
                                TimeUtils.getDateFromGMT(awardingStartsDate)
                            ).ifNull(),
                            StringResourceTokenConstants.AWARDING_STARTS_TIME to
                                    TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                        it, TimeUtils.getDateFromGMT(awardingStartsDate),
                                        false
                                    ).ifNull()
                        )
                    )
                // For TalkBack to read out accurately and reasonably
                binding.tvReservationHeadstartsResultDate.contentDescription =
                    getString(R.string.launch_reservation_entry_success_screen_notification_message).formatWithMap(
                        mapOf(
                            StringResourceTokenConstants.AWARDING_STARTS_DATE to TimeUtils.getDateFormatWithYearString(
                                it,
                                TimeUtils.getDateFromGMT(awardingStartsDate)
                            ).ifNull(),
                            StringResourceTokenConstants.AWARDING_STARTS_TIME to
                                    TimeUtils.getTimeFormatWithHourMinuteTimeZone(
                                        it, TimeUtils.getDateFromGMT(awardingStartsDate),
                                        true
                                    ).ifNull()
                        )
                    )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the join or merge screens reloads; a cancelled result or any
        // other request code is ignored, and super is not called.
        if (requestCode == JOIN_FLX_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The delayed reload lets the new membership show up in the refreshed reservation and
            // profile.
            presenter.getReservationByIdWithDelay(reservationId)
        }
    }

    // Presenter Contract Region ------------
    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The unchecked cast throws ClassCastException if a presenter of another contract is
        // passed in.
        this.presenter = presenter as ReservationEntrySuccessContract.Presenter
    }

    override fun showErrorCard(errorMessage: String, unexpected: Boolean) {
        // Skipped when the fragment is not attached, so a late callback does not touch a released
        // binding.
        if (isAttached()) {
            binding.infoCardError.isVisible = true
            binding.btnAddHeadStarts.isGone = true
            binding.scrollViewSubmissionSuccess.isGone = true

            // Unexpected errors show the generic message with a visible retry button; expected
            // errors show the given message and hide the button.
            binding.infoCardError.setText(
                if (unexpected) getString(R.string.generic_error_message) else errorMessage
            )
            binding.infoCardError.setButtonText(getString(R.string.generic_try_again))
            binding.infoCardError.setButtonVisibility(if (unexpected) View.VISIBLE else View.GONE)
            // Tapping anywhere on the card hides it and retries with a delay, even when the button
            // is hidden.
            binding.infoCardError.setOnClickListener {
                binding.infoCardError.isGone = true
                presenter.getReservationByIdWithDelay(reservationId)
            }
        }
    }

    override fun shouldLoadingShimmerShown(isShowLoading: Boolean) {
        if (isAttached()) {
            // The error card is always hidden first, so a new load replaces a previous error.
            binding.infoCardError.isGone = true
            if (isShowLoading) {
                binding.btnAddHeadStarts.isGone = true
                binding.scrollViewSubmissionSuccess.isGone = true
                binding.frameLayoutShimmer.isVisible = true
            } else {
                // Hiding the shimmer restores the content but not the add button; its visibility
                // is left to updateForEventReservationInfo.
                binding.frameLayoutShimmer.isGone = true
                binding.scrollViewSubmissionSuccess.isVisible = true
            }
        }
    }

    override fun updateViewUserProfileInfo(userDB: UserDB, currentLoyaltyDB: LoyaltyInfoDB?) {
        // The loyalty info is stored alongside the user; rendering reads the user's own
        // loyaltyStatus and isVipUser fields.
        this.currentUserDB = userDB
        this.currentLoyaltyDB = currentLoyaltyDB
        // Every profile load ends here, so each one redraws the whole screen.
        updateForEventReservationInfo()
    }

    override fun setReservationInfoInPDPModel(eventReservationInfoWS: EventReservationInfoWS) {
        // Only the reservation object is replaced; reservationId keeps its original value for
        // later reloads.
        this.eventReservationInfoWS = eventReservationInfoWS
        // Reloading the profile leads to updateViewUserProfileInfo, which redraws the screen with
        // the new reservation.
        presenter.loadUserProfile()
    }
}
