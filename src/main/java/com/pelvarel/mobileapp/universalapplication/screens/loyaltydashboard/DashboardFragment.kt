/*
 * Shows a loyalty dashboard screen: a banner with the member's name, id, tier, points balance and
 * a progress bar toward the next tier, above a menu list built from presenter data. The
 * `presenter` field is assigned only through `setPresenter`, so the presenter built in `onCreate`
 * must be handed back that way before `onResume` or a menu click uses it. Each resume subscribes
 * the presenter with a default Realm instance. The presenter side then drives the
 * `DashboardContract.View` overrides: banner refresh, menu loading and the web pages. View access
 * goes through `_binding`, which is live only between `onCreateView` and `onDestroyView`.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatSpacingNumbers
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentDashboardBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.loyaltycard.LoyaltyCardActivity
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.MyAccountAdapter
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.OnRecyclerViewItemClickListener
import com.pelvarel.mobileapp.universalapplication.screens.myaccount.ViewModel
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.ViewUtil
import io.realm.Realm

class DashboardFragment : BaseFragment(), DashboardContract.View, OnRecyclerViewItemClickListener {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`; the `binding` getter throws
     * `NullPointerException` if anything touches views outside that window.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val binding: FragmentDashboardBinding
        get() = _binding!!

    private lateinit var presenter: DashboardContract.Presenter
    /**
     * Recomputed in `onViewCreated` from the arguments: true shows a back arrow in the toolbar,
     * false shows a close icon.
     */
    var displayBackIcon = true

    companion object {
        /**
         * The intent's extras become the fragment arguments, which is where `onViewCreated` reads
         * "refering_activity".
         */
        fun newInstance(intent: Intent) = DashboardFragment().apply {
            arguments = intent.extras
        }
    }

    /**
     * The user supplies the name and id, and the fallback points and tier. When `loyaltyInfo` is
     * non-null, its points and tier replace the user's, and its lifetime and tier data drive the
     * progress bar.
     */
    private fun setupFLXBanner(user: UserDB?, loyaltyInfo: LoyaltyInfoDB?) {
        validatedActivity?.apply {
            // Cloning the banner layout first keeps its existing constraints, so only the logo's
            // end edge is re-pinned to the parent's end before the set is applied back.
            val dashboardConstraints = ConstraintSet()
            dashboardConstraints.apply {
                clone(binding.cvLoyaltyDashboardBanner.clDashboardBanner)
                connect(binding.cvLoyaltyDashboardBanner.ivFlxLogo.id,END,PARENT_ID,END)
                applyTo(binding.cvLoyaltyDashboardBanner.clDashboardBanner)
            }

            // The visible text and the content description are built from the same localized
            // template, so screen readers hear the same name.
            binding.cvLoyaltyDashboardBanner.tvFlxDashboardUserName.text = getString(R.string.generic_localized_name).formatWithMap(mapOf(
                StringResourceTokenConstants.FIRST_NAME to user?.firstName.ifNull(),
                StringResourceTokenConstants.LAST_NAME to user?.lastName.ifNull()))
            binding.cvLoyaltyDashboardBanner.tvFlxDashboardUserName.contentDescription = getString(R.string.generic_localized_name).formatWithMap(
                mapOf(
                    StringResourceTokenConstants.FIRST_NAME to user?.firstName.ifNull(),
                    StringResourceTokenConstants.LAST_NAME to user?.lastName.ifNull()))

            var currentPoints = user?.points
            var currentTier = user?.tier
            // Stays -1 when there is no loyalty info, which hides the progress group
            var lifetimePoints = -1
            if (loyaltyInfo != null){
                currentPoints = loyaltyInfo.points
                currentTier = loyaltyInfo.tier
                // A null lifetime value becomes 0, not -1, so the progress group stays visible
                // whenever loyalty info exists.
                lifetimePoints = loyaltyInfo.loyaltyLifetime?.toInt() ?: 0

                binding.cvLoyaltyDashboardBanner.tvPointsProgress.text = lifetimePoints.currentXPointsFormat(this)

                // Three cases. With a next-tier title, the text shows the points needed and the
                // next tier, and the bar runs from 0 to the next level's `min_value`; for example,
                // `min_value` 5000 and lifetime 3200 gives a bar at 3200 of 5000. With only a
                // current-level title, the bar becomes a 0-or-1 switch and the text is hidden.
                // With neither, the text is hidden and the bar is left as it was.
                if (loyaltyInfo.cTUserProfileTier?.next_level?.title.isNotNullOrBlank() ){
                    binding.cvLoyaltyDashboardBanner.tvFlxPointsToNextTier.text = getString(R.string.generic_loyalty_dashboard_xpoints_progress).formatWithMap(mapOf(
                        StringResourceTokenConstants.NEEDED_XPOINTS to loyaltyInfo.cTUserProfileTier?.score_needed_to_reach.currentXPointsFormat(this),
                        StringResourceTokenConstants.NEXT_TIER to loyaltyInfo.cTUserProfileTier?.next_level?.title.ifNull()))
                    // If `min_value` is null the max is not set here, so the bar keeps whatever
                    // max it had before.
                    loyaltyInfo.cTUserProfileTier?.next_level?.min_value?.let { ViewUtil.setProgressMax(binding.cvLoyaltyDashboardBanner.pbFlxStatus, it.toInt()) }

                    ViewUtil.setProgress(binding.cvLoyaltyDashboardBanner.pbFlxStatus, lifetimePoints)

                    binding.cvLoyaltyDashboardBanner.tvFlxPointsToNextTier.visibility = VISIBLE
                }else if (loyaltyInfo.cTUserProfileTier?.current_level?.title.isNotNullOrBlank()){
                    // With max 1, zero lifetime points shows an empty bar and any other value
                    // shows a full one; for example, lifetime 40 gives progress 1 of 1.
                    if (lifetimePoints == 0){
                        ViewUtil.setProgress(binding.cvLoyaltyDashboardBanner.pbFlxStatus, 0)
                    }else{
                        ViewUtil.setProgress(binding.cvLoyaltyDashboardBanner.pbFlxStatus, 1)
                    }
                    ViewUtil.setProgressMax(binding.cvLoyaltyDashboardBanner.pbFlxStatus, 1)

                    binding.cvLoyaltyDashboardBanner.tvFlxPointsToNextTier.visibility = GONE
                }else{
                    binding.cvLoyaltyDashboardBanner.tvFlxPointsToNextTier.visibility = GONE
                }
            }

            // -1 survives only when `loyaltyInfo` was null, so the progress group is hidden
            // exactly in that case.
            binding.cvLoyaltyDashboardBanner.clgFlxProgress.visibility = if(lifetimePoints != -1) VISIBLE else GONE

            binding.cvLoyaltyDashboardBanner.tvFlxDashboardUserId.text = getString(R.string.my_account_loyalty_dashboard_id_tier).formatWithMap(mapOf(
                StringResourceTokenConstants.FLX_NUMBER_ID to user?.flxNumber.ifNull(),
                StringResourceTokenConstants.CURRENT_TIER to currentTier.ifNull()))
            // The id goes through `formatSpacingNumbers` for the spoken version, while the visible
            // text above uses the raw id.
            binding.cvLoyaltyDashboardBanner.tvFlxDashboardUserId.contentDescription = getString(R.string.generic_flx_id_a11y) + " : " + user?.flxNumber.formatSpacingNumbers() + getString(R.string.generic_flx_tier_a11y) + " : " + currentTier

            binding.cvLoyaltyDashboardBanner.tvFlxPointsBalance.text = getString(R.string.my_account_loyalty_dashboard_xpoints_balance).formatWithMap(
                mapOf(StringResourceTokenConstants.CURRENT_XPOINTS to currentPoints.currentXPointsFormat(this)))

            // The listener is replaced on every banner setup, so the card screen always receives
            // the values from the most recent update.
            binding.cvLoyaltyDashboardBanner.buttonShowCard.setOnClickListener {
                startLoyaltyCardActivity(user?.firstName,user?.lastName,currentTier,currentPoints,user?.flxNumber)
            }
        }
    }

    private fun setupToolbar() {
        binding.layoutAppBar.apply {
            val closeIcon = if (displayBackIcon){
                R.drawable.ic_arrow_back_primary_24dp
            }else {
                R.drawable.ic_close_primary_24dp
            }

            toolbar.toolbar.setNavigationIcon(closeIcon)
            // `supportActionBar` refers to the toolbar registered here, so this call must come
            // before the display flags set below.
            baseActivity?.setSupportActionBar(toolbar.toolbar)

            toolbar.toolbar.setTitle(R.string.my_account_loyalty_dashboard)
            toolbarEnableTitle(R.string.my_account_loyalty_dashboard)

            baseActivity?.supportActionBar?.setDisplayShowHomeEnabled(true)
            baseActivity?.supportActionBar?.setHomeButtonEnabled(true)
            baseActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The values travel as intent extras keyed by the same token constants used for string
     * formatting; points are passed as a string.
     */
    private fun startLoyaltyCardActivity(firstName: String?, lastName: String?, tier: String?, points: String?, flxNumber: String?){
        Intent(activity,LoyaltyCardActivity::class.java).run {
            putExtra(StringResourceTokenConstants.FIRST_NAME, firstName)
            putExtra(StringResourceTokenConstants.LAST_NAME, lastName)
            putExtra(StringResourceTokenConstants.CURRENT_TIER, tier)
            putExtra(StringResourceTokenConstants.CURRENT_XPOINTS, points)
            putExtra(StringResourceTokenConstants.FLX_NUMBER_ID, flxNumber)
            startActivity(this)
        }
    }

    /**
     * Skipped when the fragment is not attached. Otherwise each call installs a new adapter over a
     * mutable copy of the presenter's list, with this fragment receiving item clicks.
     */
    override fun loadDashboardMenu() {
        if (isAttached()) {
            binding.rvDashboardMenu.apply {
                layoutManager = LinearLayoutManager(this@DashboardFragment.context)
                itemAnimator = DefaultItemAnimator()
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = MyAccountAdapter(this@DashboardFragment.context, presenter.getViewModelList().toMutableList(), this@DashboardFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The constructed presenter is not stored here; `presenter` stays uninitialized until
        // `setPresenter` runs.
        application?.let{ DashboardPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is not attached to `container`; the fragment framework adds the
        // returned root itself.
        _binding = FragmentDashboardBinding.inflate(inflater, container,false)

        return binding.root
    }

    override fun onDestroyView(){
        // The binding is dropped before `super.onDestroyView()`, so later callbacks cannot reach
        // the destroyed views through it.
        _binding = null

        super.onDestroyView()
    }

    override fun onItemClick(position: Int, model: ViewModel) {
        // Only the model's id reaches the presenter, which decides which screen to open.
        presenter.onItemClickSuccess(model.id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handles both the back-arrow and close-icon variants, since each is shown as the
            // toolbar's navigation button.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // `binding.layoutAppBar` is read before `super.onResume()` runs, so this requires the view
        // to exist already. Every resume subscribes again with a fresh default Realm instance.
        binding.layoutAppBar.apply {
            super.onResume()

            baseActivity?.setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer,true)

            presenter.subscribe(Realm.getDefaultInstance())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any non-null "refering_activity" string, even an empty one, switches the toolbar to the
        // close icon.
        displayBackIcon = (arguments?.getString("refering_activity") == null)

        // Without this, `onOptionsItemSelected` would not receive the home-button clicks handled
        // above.
        setHasOptionsMenu(true)
        setupToolbar()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // A presenter that does not implement `DashboardContract.Presenter` causes a
        // `ClassCastException` here.
        this.presenter = presenter as DashboardContract.Presenter
    }

    /**
     * The URL is the web service base URL followed by the page's string resource, with its LANG
     * token replaced by the locale code for the manifest's site id. The four start methods differ
     * only in that resource, and each does nothing when there is no validated activity.
     */
    override fun startEarnPointsActivity() {
        validatedActivity?.apply {
            showWebView(this, WebService.getBaseUrl(this) + getString(R.string.url_loyalty_dashboard_earn)
                .formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(this)))),
                getString(R.string.my_account_loyalty_dashboard), false, true, null, true)
        }
    }

    override fun startFaqActivity() {
        validatedActivity?.apply {
            showWebView(this, WebService.getBaseUrl(this) + getString(R.string.url_loyalty_dashboard_faq)
                .formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(this)))),
                getString(R.string.my_account_loyalty_dashboard), false, true, null, true)
        }
    }

    override fun startGetRewardedActivity() {
        validatedActivity?.apply {
            showWebView(this, WebService.getBaseUrl(this) + getString(R.string.url_loyalty_dashboard_rewards)
                .formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(this)))),
                getString(R.string.my_account_loyalty_dashboard), false, true, null, true)
        }
    }

    override fun startPointsHistoryActivity() {
        validatedActivity?.apply {
            showWebView(this, WebService.getBaseUrl(this) + getString(R.string.url_loyalty_dashboard_history)
                .formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(this)))),
                getString(R.string.my_account_loyalty_dashboard), false, true, null, true)
        }
    }

    override fun updateUserProfileLoyaltyData(userDB: UserDB?, loyaltyData: LoyaltyInfoDB?) {
        // Can be called repeatedly; each call rebuilds the whole banner and reapplies the logo
        // constraint.
        setupFLXBanner(userDB,loyaltyData)
    }
}
