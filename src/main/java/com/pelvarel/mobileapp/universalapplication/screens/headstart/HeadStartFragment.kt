/*
 * Shows a reservation's head-start status: the assignment start time, tier-based head starts,
 * redeemed or redeemable points, and a progress bar of head starts used against the maximum.
 * onCreate reads the reservation from the fragment arguments, and onViewCreated asks the presenter
 * for the user profile and the reservation. The presenter answers through
 * updateViewUserProfileInfo and setReservationInfoInPDPModel. Each answer stores its data in
 * fields and leads to updateForEventReservationInfo, which redraws every card from the stored
 * user, loyalty and reservation. Results from the AboutFLX and RedeemPoints screens come back
 * through onActivityResult, and onResume also refetches the reservation so the view stays current.
 */
package com.pelvarel.mobileapp.universalapplication.screens.headstart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.checkForNull
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.TimeUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentHeadStartBinding
import com.pelvarel.mobileapp.universalapplication.extensions.hasHeadStartsAllottedByTier
import com.pelvarel.mobileapp.universalapplication.extensions.shouldShowHeadStart
import com.pelvarel.mobileapp.universalapplication.screens.aboutflx.AboutFLXActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.redeempoints.RedeemPointsActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.models.EventReservationInfoWS
import com.pelvarel.mobileapp.widgets.ViewUtil

/**
 * Acts as the View half of HeadStartContract and keeps the last user, loyalty info and reservation
 * it was given, so any one of them can change and the whole screen is redrawn.
 */
class HeadStartFragment : BaseFragment(), HeadStartContract.View {

    /**
     * Set only through setPresenter; as a lateinit it throws if onViewCreated, onResume or
     * onActivityResult run before setPresenter has been called.
     */
    private lateinit var presenter: HeadStartContract.Presenter

    private var _binding: FragmentHeadStartBinding? = null
    /**
     * Non-null view of _binding; checkNotNull throws IllegalStateException when it is read before
     * onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Set once in onCreate from the argument reservation; onActivityResult and onViewCreated
     * refetch with this id.
     */
    private var reservationId: String = ""
    /**
     * Written only by updateViewUserProfileInfo; its loyaltyStatus chooses between the member and
     * non-member cards.
     */
    private var currentUserDB: UserDB? = null
    private var loyaltyInfoDB: LoyaltyInfoDB? = null
    /**
     * Starts as the argument reservation and is replaced each time the presenter delivers one
     * through setReservationInfoInPDPModel.
     */
    private var eventReservationInfoWS: EventReservationInfoWS? = null
    private var animateHeadStartProgressBar = false

    companion object {
        /**
         * Boolean extra read from the AboutFLXActivity result; only a joined result causes a
         * reload.
         */
        const val HAS_JOINED_FLX_KEY = "has_joined_flx"
        /**
         * Request codes that onActivityResult uses to tell the two launched screens apart, so the
         * two values must differ.
         */
        const val ABOUT_FLX_COMPLETE_CODE = 8
        const val REDEMPTION_COMPLETE_CODE = 7

        /**
         * Copies the launching intent's extras into the fragment arguments, which is where
         * onCreate later looks for "event_reservation_info".
         */
        fun newInstance(intent: Intent): HeadStartFragment {
            val fragment = HeadStartFragment()
            fragment.arguments = intent.extras

            return fragment
        }
    }

    /**
     * The cast throws ClassCastException if the presenter passed in does not implement
     * HeadStartContract.Presenter.
     */
    override fun setPresenter(presenter: BaseContract.Presenter) {
        this.presenter = presenter as HeadStartContract.Presenter
    }

    /**
     * Stores the new reservation and then reloads the profile rather than redrawing directly, so
     * the redraw happens in updateViewUserProfileInfo with fresh user and loyalty data. The
     * reservationId field is not changed here.
     */
    override fun setReservationInfoInPDPModel(eventReservationInfoWS: EventReservationInfoWS) {
        this.eventReservationInfoWS = eventReservationInfoWS
        presenter.loadUserProfile()
    }

    /**
     * Refetches on every resume, using the id of the latest stored reservation; nothing is fetched
     * while no reservation is stored.
     */
    override fun onResume() {
        super.onResume()
        eventReservationInfoWS?.reservationId?.let { presenter.getReservationById(it) }
    }

    /**
     * Redraws from the stored fields; nothing happens when getValidatedActivity returns null, and
     * the activity it returns is the context passed to the date, time and points formatters.
     */
    private fun updateForEventReservationInfo() {
        getValidatedActivity()?.let {
            // Date and time both come from the same assignmentStartsAt value read as GMT, and each
            // is filled into its own token of the string resource.
            binding.tvHeadStartAssignmentStartAt.text = getString(
                R.string.head_start_assignment_start_at
            ).formatWithMap(
                mapOf(
                    Pair(
                        StringResourceTokenConstants.ASSIGNMENT_AT_DATE,
                        TimeUtils.getDateFormatWithYearString(it, TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt)).ifNull()
                    ),
                    Pair(
                        StringResourceTokenConstants.ASSIGNMENT_AT_TIME,
                        TimeUtils.getTimeFormatWithHourMinuteTimeZone(it, TimeUtils.getDateFromGMT(eventReservationInfoWS?.event?.assignmentStartsAt), false).ifNull()
                    )
                )
            )


            // Head start details are only shown for events using awarding algorithm 1
            if (eventReservationInfoWS?.event?.awardingAlgorithm == 1) {
                // The tier cards show only when hasHeadStartsAllottedByTier accepts the event;
                // otherwise both tier cards are hidden.
                if (hasHeadStartsAllottedByTier(eventReservationInfoWS?.event)) {
                    // Each visibility branch sets both cards, one VISIBLE and one GONE, so a later
                    // redraw after the status changes leaves no stale card showing.
                    if (currentUserDB?.loyaltyStatus.nullSafe()) {

                        // Both member and non-member tier cards open AboutFLXActivity with the
                        // same request code.
                        binding.includeHeadStartStatus.cvFlxMemberStatus.setOnClickListener {
                            startActivityForResult(
                                Intent(activity, AboutFLXActivity::class.java),
                                ABOUT_FLX_COMPLETE_CODE
                            )
                        }
                        binding.includeHeadStartStatus.cvFlxMemberStatus.visibility = View.VISIBLE
                        binding.includeHeadStartStatus.cvFlxNonMemberStatus.visibility = View.GONE
                        // An unknown tier goes through ifNull before being inserted into the
                        // CURRENT_TIER token.
                        binding.includeHeadStartStatus.tvFlxMemberTierXpoints.text =
                            getString(
                                R.string.head_start_flx_member_tier_xpoints
                            ).formatWithMap(
                                mapOf(
                                    Pair(
                                        StringResourceTokenConstants.CURRENT_TIER,
                                        loyaltyInfoDB?.tier.ifNull()
                                    )
                                )
                            )
                        // The head-start count is looked up in the event's per-tier allotment
                        // using the same tier value shown above.
                        binding.includeHeadStartStatus.tvFlxMemberAddedHeadStarts.text =
                            getString(
                                R.string.head_start_flx_member_added_head_starts
                            ).formatWithMap(
                                mapOf(
                                    Pair(
                                        StringResourceTokenConstants.NUMBER_OF_HEAD_STARTS,
                                        eventReservationInfoWS?.event?.headStartsAllottedByTier?.getHeadStartAllottedBySpecificTier(
                                            loyaltyInfoDB?.tier.ifNull()
                                        ).toString()
                                    )
                                )
                            )
                    } else {
                        binding.includeHeadStartStatus.cvFlxNonMemberStatus.setOnClickListener {
                            startActivityForResult(
                                Intent(activity, AboutFLXActivity::class.java),
                                ABOUT_FLX_COMPLETE_CODE
                            )
                        }
                        binding.includeHeadStartStatus.cvFlxMemberStatus.visibility = View.GONE
                        binding.includeHeadStartStatus.cvFlxNonMemberStatus.visibility =
                            View.VISIBLE
                    }
                } else {
                    // The event has no tier allotment, so neither tier card is shown, whatever the
                    // user's loyalty status.
                    binding.includeHeadStartStatus.cvFlxMemberStatus.visibility = View.GONE
                    binding.includeHeadStartStatus.cvFlxNonMemberStatus.visibility = View.GONE
                }

                // A null headStartsRedeemable counts as 0, so both redeem cards are hidden unless
                // the event allows at least one redeemable head start.
                if ((eventReservationInfoWS?.event?.headStartsRedeemable ?: 0) > 0) {
                    if (currentUserDB?.loyaltyStatus.nullSafe()) {
                        binding.includeHeadStartRedeemPoints.cvFlxRedeemMember.visibility = View.VISIBLE
                        binding.includeHeadStartRedeemPoints.cvFlxRedeemNonMember.visibility = View.GONE

                        // Shows the member's current XPoints balance, formatted for the activity's
                        // context.
                        binding.includeHeadStartRedeemPoints.tvFlxMemberTierXpoints.text =
                            getString(
                                R.string.head_start_screen_points_balance_message
                            ).formatWithMap(
                                mapOf(
                                    Pair(
                                        StringResourceTokenConstants.CURRENT_XPOINTS,
                                        loyaltyInfoDB?.points?.currentXPointsFormat(it).ifNull()
                                    )
                                )
                            )

                        // Shows the XPoint cost of one head start for this event.
                        binding.includeHeadStartRedeemPoints.tvFlxMemberEachTier.text =
                            getString(
                                R.string.head_start_screen_redeem_points_message
                            ).formatWithMap(
                                mapOf(
                                    Pair(
                                        StringResourceTokenConstants.COST_PER_HEAD_START,
                                        eventReservationInfoWS?.event?.headStartXPointCost?.currentXPointsFormat(
                                            it
                                        ).ifNull()
                                    )
                                )
                            )

                        // The checkmark and the message depend on whether this reservation has
                        // already redeemed any head starts.
                        if (eventReservationInfoWS?.headStartsRedeemed.checkForNull() > 0) {
                            binding.includeHeadStartRedeemPoints.flxHeadStartMemberRedeeemCheckMark.setImageResource(
                                R.drawable.ic_active_checkmark
                            )
                            // Points spent is cost times count, formatted after multiplying; for
                            // example, a cost of 500 and 2 redeemed gives 1000, and the count
                            // token gets "2".
                            binding.includeHeadStartRedeemPoints.tvFlxMemberAddedHeadStartsForRedeemedPoints.text =
                                getString(
                                    R.string.head_start_screen_redeemed_points_message
                                ).formatWithMap(
                                    mapOf(
                                        Pair(
                                            StringResourceTokenConstants.NUMBER_OF_POINTS_SPENT,
                                            ((eventReservationInfoWS?.event?.headStartXPointCost.checkForNull() * eventReservationInfoWS?.headStartsRedeemed.checkForNull()).currentXPointsFormat(
                                                it
                                            ))
                                        ),
                                        Pair(
                                            StringResourceTokenConstants.NUMBER_REDEEMED_HEAD_START,
                                            eventReservationInfoWS?.headStartsRedeemed.toString()
                                        )
                                    )
                                )
                        } else {
                            // No redemption yet, so the inactive checkmark and a fixed message are
                            // shown.
                            binding.includeHeadStartRedeemPoints.flxHeadStartMemberRedeeemCheckMark.setImageResource(
                                R.drawable.ic_inactive_checkmark
                            )
                            binding.includeHeadStartRedeemPoints.tvFlxMemberAddedHeadStartsForRedeemedPoints.text =
                                getString(R.string.head_start_screen_no_points_redeemed)
                        }

                        // Passes the current reservation under the same extra key that onCreate
                        // reads; the REDEMPTION_COMPLETE_CODE result triggers a refetch.
                        binding.includeHeadStartRedeemPoints.cvFlxRedeemMember.setOnClickListener {
                            val intent = Intent(activity, RedeemPointsActivity::class.java)
                            intent.putExtra("event_reservation_info", eventReservationInfoWS)
                            startActivityForResult(intent, REDEMPTION_COMPLETE_CODE)
                        }
                    } else {
                        // A user who does not pass the loyaltyStatus check sees the non-member
                        // redeem card.
                        binding.includeHeadStartRedeemPoints.cvFlxRedeemMember.visibility = View.GONE
                        binding.includeHeadStartRedeemPoints.cvFlxRedeemNonMember.visibility = View.VISIBLE

                        // A non-member's balance is always shown as "0", not read from
                        // loyaltyInfoDB.
                        binding.includeHeadStartRedeemPoints.tvFlxNonMemberRedeemPointBalance.text =
                            getString(
                                R.string.head_start_screen_points_balance_message
                            ).formatWithMap(
                                mapOf(
                                    Pair(
                                        StringResourceTokenConstants.CURRENT_XPOINTS,
                                        "0"
                                    )
                                )
                            )

                        binding.includeHeadStartRedeemPoints.tvFlxNonMemberRedeemMessage.text =
                            getString(
                                R.string.head_start_screen_nonmember_message
                            ).formatWithMap(
                                mapOf(
                                    Pair(
                                        StringResourceTokenConstants.COST_PER_HEAD_START,
                                        eventReservationInfoWS?.event?.headStartXPointCost.currentXPointsFormat(
                                            it
                                        )
                                    )
                                )
                            )

                        // Tapping the non-member redeem card leads to AboutFLXActivity rather than
                        // to redemption.
                        binding.includeHeadStartRedeemPoints.cvFlxRedeemNonMember.setOnClickListener {
                            startActivityForResult(
                                Intent(activity, AboutFLXActivity::class.java),
                                ABOUT_FLX_COMPLETE_CODE
                            )
                        }
                    }
                } else {
                    // Both redeem cards are hidden when nothing is redeemable.
                    binding.includeHeadStartRedeemPoints.cvFlxRedeemMember.visibility = View.GONE
                    binding.includeHeadStartRedeemPoints.cvFlxRedeemNonMember.visibility = View.GONE
                }

                // Runs only inside the awardingAlgorithm == 1 branch, so other events never update
                // the progress bar.
                updateHeadStartProgressBar()
            }
        }
    }

    /**
     * Does nothing unless the fragment is attached and shouldShowHeadStart accepts the
     * reservation; it then fills the text and drives the bar from the same two numbers.
     */
    private fun updateHeadStartProgressBar() {
        if (isAttached()) {
            binding.apply {
                if (shouldShowHeadStart(eventReservationInfoWS)) {
                    animateHeadStartProgressBar = true
                    // Used head starts add the tier-granted and the redeemed counts; for example,
                    // 2 from tier plus 1 redeemed is 3 of a maxHeadStartsTotal of 5.
                    val currentUsedHeadStart = eventReservationInfoWS?.headStartsFromTier.checkForNull() +
                            eventReservationInfoWS?.headStartsRedeemed.checkForNull()
                    val allocatedHeadStartAmount = eventReservationInfoWS?.maxHeadStartsTotal.checkForNull()
                    tvYourHeadStart.text = getString(
                        R.string.head_start_currently_used
                    ).formatWithMap(
                        mapOf(
                            Pair(StringResourceTokenConstants.HEAD_START_APPLIED, currentUsedHeadStart.toString()),
                            Pair(StringResourceTokenConstants.HEAD_START_MAX_TOTAL, allocatedHeadStartAmount.toString())
                        )
                    )
                    // The accessibility text uses its own string resource but the same two values
                    // as the visible text.
                    tvYourHeadStart.contentDescription =
                        getString(
                            R.string.head_start_currently_used_ally
                        ).formatWithMap(
                            mapOf(
                                Pair(
                                    StringResourceTokenConstants.HEAD_START_APPLIED,
                                    currentUsedHeadStart.toString()
                                ),
                                Pair(
                                    StringResourceTokenConstants.HEAD_START_MAX_TOTAL,
                                    allocatedHeadStartAmount.toString()
                                )
                            )
                        )

                    // The maximum is set before the animated progress, so with 3 used of 5 the bar
                    // animates toward 3 on a scale of 5.
                    if (animateHeadStartProgressBar) {
                        ViewUtil.setProgressMax(progressBarHeadStart, allocatedHeadStartAmount)

                        ViewUtil.setProgressAnimate(
                            progressBarHeadStart,
                            currentUsedHeadStart
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores both values before redrawing, because updateForEventReservationInfo reads them from
     * the fields; loyaltyInfoDB may be null.
     */
    override fun updateViewUserProfileInfo(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?) {
        currentUserDB = userDB
        this.loyaltyInfoDB = loyaltyInfoDB
        updateForEventReservationInfo()
    }

    /**
     * Reads the arguments here, before any view exists, so reservationId is ready when
     * onViewCreated fetches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is built with this view; the presenter field is filled only through
        // setPresenter. When application is null, no presenter is created.
        application?.let { HeadStartPresenter(it, this) }

        // Bundle.get is deprecated; as? gives null when the extra is missing or of another type,
        // and in that case reservationId stays empty.
        @Suppress("DEPRECATION")
        eventReservationInfoWS =
            arguments?.get("event_reservation_info") as? EventReservationInfoWS

        eventReservationInfoWS?.reservationId?.let { reservationId = it }
    }

    /**
     * Redemption always reloads the reservation, whatever resultCode is; an AboutFLX result
     * reloads it only when the join flag checks true through nullSafe.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REDEMPTION_COMPLETE_CODE -> {
                presenter.getReservationById(reservationId)
            }
            ABOUT_FLX_COMPLETE_CODE -> {
                // data can be null, for example when the screen closes with no result intent, so
                // hasJoined is nullable.
                val hasJoined = data?.getBooleanExtra(HAS_JOINED_FLX_KEY, false)
                if (hasJoined.nullSafe()) {
                    presenter.getReservationById(reservationId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHeadStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests are sent each time the view is created; the screen is drawn once the
        // profile answer arrives.
        presenter.loadUserProfile()
        presenter.getReservationById(reservationId)
    }
}
