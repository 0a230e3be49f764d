/*
 * Shows the My Account tab and turns presenter callbacks into view changes and activity launches.
 * The presenter is built in onCreate and handed back through setPresenter; onResume subscribes it
 * and asks for the cart count, and onPause unsubscribes it, so the data reloads each time the tab
 * returns. Most presenter callbacks check isAttached and do nothing when it is false. A menu tap
 * goes from the adapter to onItemClick, then to the presenter by item id, and back to one of the
 * launch methods, which open activities through start.
 */
package com.pelvarel.mobileapp.universalapplication.screens.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.MainActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentMyAccountBinding
import com.pelvarel.mobileapp.universalapplication.screens.aboutflx.AboutFLXActivity
import com.pelvarel.mobileapp.universalapplication.screens.addressbook.AddressBookActivity
import com.pelvarel.mobileapp.universalapplication.screens.appsettings.AppSettingsActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.CreateAccountActivity
import com.pelvarel.mobileapp.universalapplication.screens.editprofile.EditProfileActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.joinvip.JoinVIPActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltydashboard.DashboardActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.LoyaltyMergeActivity
import com.pelvarel.mobileapp.universalapplication.screens.myorders.MyOrdersActivity
import com.pelvarel.mobileapp.universalapplication.screens.payment.PaymentActivity
import com.pelvarel.mobileapp.universalapplication.screens.preferences.PreferencesActivity
import com.pelvarel.mobileapp.universalapplication.screens.registerinstorevipnumber.RegisterInStoreVipNumberActivity
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.screens.vipsummary.VIPSummaryActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.services.WebService
import io.realm.Realm
import timber.log.Timber

/**
 * The My Account tab: profile header, VIP or loyalty banner and the menu the presenter builds for
 * the sign-in state. Every menu choice goes through the presenter, which calls back the matching
 * start method here.
 */
class MyAccountFragment : BaseFragment(), MyAccountContract.View, OnRecyclerViewItemClickListener {

    private var _binding: FragmentMyAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set through setPresenter during onCreate; if no application was available there, no
     * presenter exists and the first use throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MyAccountContract.Presenter

    companion object {
        fun newInstance(): MyAccountFragment = MyAccountFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself through setPresenter.
        application?.let { MyAccountPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMyAccountMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMyAccountMenu.isNestedScrollingEnabled = false
        binding.btnEditProfile.setOnClickListener { presenter.navigateToEditProfile() }
        // Unlike the edit button, the banner opens the dashboard directly without going through
        // the presenter.
        binding.cvFlxBanner.root.setOnClickListener { navigateToDashboard() }
        // The banners show once the presenter has the user's VIP or loyalty state.
        binding.cvFlxBanner.root.visibility = View.GONE
        binding.cvMyAccountBanner.root.visibility = View.GONE
    }

    /**
     * Subscribing reloads the profile and the menu, so a sign-in or profile change made elsewhere
     * shows on return.
     */
    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume; with no baseActivity this step is skipped.
        with(binding.layoutAppBar) {
            baseActivity?.setupToolbar(toolbar.toolbar, countDownTimer.countDownTimer, false, showLogo = true)
        }
        // A default Realm instance is fetched on every resume and handed to the presenter; this
        // fragment keeps no reference to it.
        presenter.subscribe(Realm.getDefaultInstance())
        presenter.getCartCount()
    }

    override fun onPause() {
        // Pairs with subscribe in onResume, so the presenter is subscribed only while the fragment
        // is resumed.
        presenter.unSubscribe()
        super.onPause()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // The cast throws if any other presenter type is passed.
        this.presenter = presenter as MyAccountContract.Presenter
    }

    override fun onItemClick(position: Int, model: ViewModel) {
        // The action depends on the row's id, not its position, so reordering rows does not change
        // what a tap does.
        presenter.onItemClickSuccess(model.id)
    }

    override fun loadMyAccountMenu() {
        if (isAttached()) {
            // Each call builds a new adapter from a mutable copy of the presenter's list, so edits
            // the adapter makes do not reach the presenter's list.
            binding.rvMyAccountMenu.adapter = MyAccountAdapter(context, presenter.getViewModelList().toMutableList(), this)
        }
    }

    override fun showUserProfileData(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?) {
        if (!isAttached()) return
        with(binding) {
            cvUser.visibility = View.VISIBLE
            btnEditProfile.visibility = View.VISIBLE
            // The order of first and last name comes from the generic_localized_name string, whose
            // tokens are replaced from this map.
            tvUserName.text = getString(R.string.generic_localized_name).formatWithMap(mapOf(
                StringResourceTokenConstants.FIRST_NAME to userDB.firstName.ifNull(),
                StringResourceTokenConstants.LAST_NAME to userDB.lastName.ifNull()))
            tvUserDetailsEmail.text = userDB.emailAddress
            // The email is always shown; birthday, postal code and phone are hidden when null or
            // blank.
            showIfPresent(textViewUserDetailsDob, userDB.birthday)
            showIfPresent(tvPostalCode, userDB.postalCode)
            showIfPresent(tvPhoneNumber, userDB.phoneNumber)
        }
        setupBanner(userDB)
    }

    private fun showIfPresent(textView: androidx.appcompat.widget.AppCompatTextView, value: String?) {
        textView.text = value
        // The text is set even when the row is hidden; null, empty or whitespace-only values, such
        // as "  ", give GONE.
        textView.visibility = if (value.isNotNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Loyalty builds show the loyalty banner once the presenter has the loyalty data; VIP builds
     * choose the banner from the user's loyalty level.
     */
    private fun setupBanner(userDB: UserDB) {
        // Without a validated activity the banner keeps its current state.
        val activity = getValidatedActivity() ?: return
        // Loyalty builds and builds without the VIP feature never show the VIP banner.
        if (activity.isLoyalty() || !BuildConfig.FEATURE_VIP) {
            binding.cvMyAccountBanner.root.visibility = View.GONE
            return
        }
        val level = userDB.loyaltyLevel.ifNull()
        // Platinum is tested first, so a level containing both config strings shows the platinum
        // banner; matching ignores case, and a level that matches neither gets the become-VIP
        // banner.
        when {
            level.contains(getString(R.string.vip_platinum_config), ignoreCase = true) -> setupPlatinumVIPBanner(level)
            level.contains(getString(R.string.vip_config), ignoreCase = true) -> setupVIPBanner(level)
            else -> setupBecomeVIPBanner()
        }
    }

    override fun hideUserProfile() {
        // Hides the profile card, the edit button and both banners together.
        if (isAttached()) {
            binding.cvUser.visibility = View.GONE
            binding.btnEditProfile.visibility = View.GONE
            binding.cvMyAccountBanner.root.visibility = View.GONE
            binding.cvFlxBanner.root.visibility = View.GONE
        }
    }

    override fun showLoyaltyData(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?) {
        // The VIP banner and the loyalty banner are exclusive here: the VIP one is hidden whenever
        // the loyalty container and banner are shown.
        if (isAttached()) {
            binding.cvMyAccountBanner.root.visibility = View.GONE
            binding.loyaltyContainer.visibility = View.VISIBLE
            binding.cvFlxBanner.root.visibility = View.VISIBLE
        }
    }

    /**
     * The banner content is the level string itself; tapping opens the VIP summary.
     */
    override fun setupVIPBanner(userVip: String) =
        showVipBanner(getString(R.string.vip_member), userVip) { startVIPSummaryActivity() }

    override fun setupPlatinumVIPBanner(userVipPlatinum: String) =
        showVipBanner(getString(R.string.vip_platinum_title), userVipPlatinum) { startVIPSummaryActivity() }

    /**
     * Tapping this banner opens the join-VIP screen instead of the summary.
     */
    override fun setupBecomeVIPBanner() =
        showVipBanner(getString(R.string.join_vip_become_vip_title), getString(R.string.create_account_become_vip)) { startBecomeVIPActivity() }

    /**
     * Reads binding without an isAttached check, so it must run while the view exists;
     * setOnClickListener replaces the previous action, so only the latest banner's action remains.
     */
    private fun showVipBanner(title: String, content: String, onClick: () -> Unit) {
        with(binding.cvMyAccountBanner) {
            root.visibility = View.VISIBLE
            tvBannerTitle.text = title
            tvBannerContent.text = content
            root.setOnClickListener { onClick() }
        }
    }

    override fun showSignOutConfirmation() {
        if (isAttached()) {
            // The dialog title reuses the menu label at index SIGN_OUT, so the array order in the
            // resources must match that constant.
            val signOut = resources.getStringArray(R.array.array_my_account_menu)[MyAccountPresenter.SIGN_OUT]
            // Yes triggers the presenter's sign-out; No only closes the dialog.
            showAlert(signOut, null, getString(R.string.generic_yes), { _, _ -> presenter.performSignOut() },
                getString(R.string.generic_no), { dialog, _ -> dialog.dismiss() })
        }
    }

    /**
     * Back to the My Account tab of the main screen, which rebuilds this screen for the new
     * sign-in state.
     */
    override fun startDefault() {
        (activity as? MainActivityCallbacks)?.navigateToDefault()
    }

    /**
     * This is also the target of the loyalty banner click set in onViewCreated.
     */
    override fun navigateToDashboard() = start(DashboardActivity::class.java)

    override fun navigateToLoyaltyDashboardWebView() {
        getValidatedActivity()?.let {
            // The URL is the web service base URL followed by the rewards path, whose LANG token
            // becomes the locale code of the manifest's site id.
            val url = WebService.getBaseUrl(it) + getString(R.string.url_loyalty_dashboard_rewards)
                .formatWithMap(mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(it))))
            showWebView(it, url, getString(R.string.my_account_loyalty_dashboard), false, true, null, true)
        }
    }

    /**
     * Every launcher goes through here: extras configures the Intent before it starts and defaults
     * to none, and nothing starts without a validated activity.
     */
    private fun start(activityClass: Class<*>, extras: Intent.() -> Unit = {}) {
        getValidatedActivity()?.let { startActivity(Intent(it, activityClass).apply(extras)) }
    }

    override fun startMyOrdersActivity() = start(MyOrdersActivity::class.java)

    override fun startAppSettingsActivity() = start(AppSettingsActivity::class.java)

    override fun startPreferencesActivity() = start(PreferencesActivity::class.java)

    override fun startAddressBookActivity() = start(AddressBookActivity::class.java)

    override fun startPaymentActivity() = start(PaymentActivity::class.java)

    override fun startEditProfileActivity() = start(EditProfileActivity::class.java)

    /**
     * Sign-in only closes itself on success, so the user comes back to this tab.
     */
    override fun startSignInActivity() = start(SignInActivity::class.java) {
        putExtra(SignInActivity.SHOULD_DISMISS_INSTEAD_OF_NAVIGATE_TO_CONTENT, true)
    }

    override fun startCreateAccountActivity() = start(CreateAccountActivity::class.java)

    override fun startBecomeVIPActivity() = start(JoinVIPActivity::class.java)

    override fun startRegisterInStoreVipNumberActivity() = start(RegisterInStoreVipNumberActivity::class.java)

    private fun startVIPSummaryActivity() = start(VIPSummaryActivity::class.java)

    /**
     * These extra keys carry the phone number and postal code into the join screen.
     */
    override fun startJoinFLXNowActivity(userDB: UserDB?) = start(JoinLoyaltyActivity::class.java) {
        // A null user opens the screen with no prefill extras.
        userDB?.let {
            putExtra("ORDER_SUMMARY_PHONE_NUMBER", it.phoneNumber)
            putExtra("ORDER_SUMMARY_POSTAL_CODE", it.postalCode)
        }
    }

    /**
     * VIP users become loyalty members through the merge flow, prefilled with their profile.
     */
    override fun onLoyaltyValidateNowClicked(userDB: UserDB?) = start(LoyaltyMergeActivity::class.java) {
        // With a null user the merge screen opens without these extras.
        userDB?.let {
            putExtra("SSO_FIRST_NAME", it.firstName)
            putExtra("SSO_LAST_NAME", it.lastName)
            putExtra("SSO_DATE_OF_BIRTH", it.birthday)
            putExtra("SSO_EMAIL", it.emailAddress)
            putExtra("SSO_PHONE_NUMBER", it.phoneNumber)
            putExtra("SSO_POSTAL_CODE", it.postalCode)
        }
    }

    override fun onLearnMoreClicked() = start(AboutFLXActivity::class.java)

    /**
     * Reached for a menu id the presenter does not know; nothing opens.
     */
    override fun showMenuClickedPosition() {
        Timber.d("My account menu item without an action")
    }
}
