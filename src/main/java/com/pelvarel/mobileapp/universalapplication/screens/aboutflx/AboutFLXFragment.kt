/*
 * Shows a loyalty screen that switches between a member view (tier, redeemable points and progress
 * toward the next tier) and a non-member view with a join or upgrade button, and loads an info
 * page in a WebView below either view. onCreate builds AboutFLXPresenter, and this fragment gets
 * its presenter reference only through setPresenter. Each onResume, and each successful return
 * from the join or merge activity, asks the presenter to load the profile. The presenter answers
 * through updateViewUserProfileInfo, which stores the records in fields and calls initView to
 * rebuild the whole screen from them. The WebView client keeps navigation inside the view and
 * shows a spinner while pages load.
 */
package com.pelvarel.mobileapp.universalapplication.screens.aboutflx

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.currentXPointsFormat
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAboutFlxBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.joinloyalty.JoinLoyaltyActivity
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.LoyaltyMergeActivity
import com.pelvarel.mobileapp.universalapplication.storage.models.loyalty.LoyaltyInfoDB
import com.pelvarel.mobileapp.universalapplication.storage.models.user.UserDB
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CURRENT_TIER
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.CURRENT_XPOINTS
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.LANG
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.NEEDED_XPOINTS
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants.NEXT_TIER
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.widgets.ViewUtil

class AboutFLXFragment : BaseFragment(), AboutFLXContract.View {

    /**
     * Filled only by setPresenter; because it is lateinit, reading it before that call throws.
     */
    private lateinit var presenter: AboutFLXContract.Presenter

    private var _binding: FragmentAboutFlxBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only from onCreateView onward.
     */
    private val binding get() = _binding!!
    /**
     * Latest records passed in by updateViewUserProfileInfo; initView reads only these fields,
     * never the database.
     */
    private var currentUserDB: UserDB? = null
    private var loyaltyInfoDB: LoyaltyInfoDB? = null

    companion object {
        /**
         * Both the join and the merge launches use this code, so onActivityResult handles a
         * successful return from either the same way.
         */
        const val JOIN_FLX_REQUEST_CODE = 1
        fun newInstance(): AboutFLXFragment {
            return AboutFLXFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAboutFlxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The new presenter is not kept in this method.
        application?.let {
            AboutFLXPresenter(it, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the screen is rebuilt each time the fragment returns to the
        // foreground.
        presenter.loadUserProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only RESULT_OK for this request code acts here; other codes and cancelled results are
        // ignored.
        if (requestCode == JOIN_FLX_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            (activity as? JoinFlxListener)?.hasJoinedFlx()
            // Reloading lets initView switch from the join button to the member view.
            presenter.loadUserProfile()
        }
    }

    override fun updateViewUserProfileInfo(userDB: UserDB, loyaltyInfoDB: LoyaltyInfoDB?) {
        this.currentUserDB = userDB
        this.loyaltyInfoDB = loyaltyInfoDB
        // initView runs in full on each call, so click listeners and the WebView load are set up
        // again every time.
        initView()
    }


    private fun initView(){
        // When getValidatedActivity returns null, nothing is updated, including the WebView load.
        getValidatedActivity()?.let {context ->

            if (currentUserDB?.loyaltyStatus.nullSafe()) {
                binding.groupAboutFlxNonMember.visibility = View.GONE
                binding.groupAboutFlxMember.visibility = View.VISIBLE

                // Values from the user record are fallbacks; a loyalty record, when present,
                // overrides both.
                var points = currentUserDB?.points
                var tier = currentUserDB?.tier
                var isLoyaltyPointValid = false

                loyaltyInfoDB?.let { loyaltyInfo ->
                    points = loyaltyInfo.points
                    tier = loyaltyInfo.tier

                    // A null lifetime becomes 0, which keeps the progress group visible; only
                    // exactly -1 hides it. With no loyalty record, isLoyaltyPointValid stays false
                    // and the group is hidden.
                    val pointsInt = loyaltyInfo.loyaltyLifetime?.toInt() ?: 0
                    // a lifetime value of -1 hides the progress group
                    isLoyaltyPointValid = pointsInt != -1
                    binding.tvPointsProgress.text = pointsInt.currentXPointsFormat(context)

                    // Next tier known: the bar's max is the next level's min_value and its
                    // progress is the lifetime points, e.g. 1200 of 2000 shows 60%. The text fills
                    // in the points still needed and the next tier's title, with ifNull covering
                    // missing values.
                    if (loyaltyInfo.cTUserProfileTier?.next_level?.title.isNotNullOrBlank()) {
                        val neededXPoints = getString(R.string.generic_loyalty_dashboard_xpoints_progress).formatWithMap(mapOf(
                                NEEDED_XPOINTS to loyaltyInfo.cTUserProfileTier?.score_needed_to_reach?.let { amount -> amount.currentXPointsFormat(context)}.ifNull(),
                                NEXT_TIER to loyaltyInfo.cTUserProfileTier?.next_level?.title.ifNull()
                        ))
                        binding.tvAboutFlxPointsToNextTier.text = neededXPoints

                        // If min_value is null, the bar keeps whatever max it already had.
                        loyaltyInfo.cTUserProfileTier?.next_level?.min_value?.let {
                            ViewUtil.setProgressMax(binding.progressBarAboutFlxPoints, it.toInt())
                        }

                        ViewUtil.setProgress(binding.progressBarAboutFlxPoints, pointsInt)
                        binding.tvAboutFlxPointsToNextTier.visibility = View.VISIBLE
                    } else {
                        // Current level titled but no next level: a max of 1 with progress 1 shows
                        // a full bar, unless the lifetime is 0.
                        if (loyaltyInfo.cTUserProfileTier?.current_level?.title.isNotNullOrBlank()) {
                            ViewUtil.setProgress(binding.progressBarAboutFlxPoints, if (pointsInt == 0) 0 else 1)
                            ViewUtil.setProgressMax(binding.progressBarAboutFlxPoints, 1)
                            binding.tvAboutFlxPointsToNextTier.visibility = View.GONE
                        } else {
                            // No tier titles at all: the bar is left unchanged and only the text
                            // is hidden.
                            binding.tvAboutFlxPointsToNextTier.visibility = View.GONE
                        }
                    }
                }

                if (isLoyaltyPointValid) {
                    binding.groupAboutFlxProgress.visibility = View.VISIBLE
                } else {
                    binding.groupAboutFlxProgress.visibility = View.GONE
                }
                // Built after the loyalty override, so the loyalty record's tier and points win
                // when present.
                val flxInfo = getString(R.string.about_flx_redeemable_xpoints).formatWithMap(mapOf(
                        CURRENT_TIER to tier.ifNull(),
                        CURRENT_XPOINTS to points.currentXPointsFormat(context)
                ))
                binding.tvAboutFlxPoints.text = flxInfo

            } else {
                // VIP non-members get an upgrade button that opens the merge flow with profile
                // extras; other users keep the button's existing text and go to the join flow.
                if (currentUserDB?.isVipUser.nullSafe()) {
                    binding.buttonJoinFlxNow.text = getString(R.string.generic_flx_upgrade_now)

                    binding.buttonJoinFlxNow.setOnClickListener {
                        val intent = Intent(context, LoyaltyMergeActivity::class.java)
                        // Extras are added only when a user record exists; otherwise the activity
                        // starts without them.
                        currentUserDB?.let { userDB ->
                            intent.putExtra("SSO_FIRST_NAME", userDB.firstName)
                            intent.putExtra("SSO_LAST_NAME", userDB.lastName)
                            intent.putExtra("SSO_DATE_OF_BIRTH", userDB.birthday)
                            intent.putExtra("SSO_EMAIL", userDB.emailAddress)
                            intent.putExtra("SSO_PHONE_NUMBER", userDB.phoneNumber)
                            intent.putExtra("SSO_POSTAL_CODE", userDB.postalCode)
                        }
                        startActivityForResult(intent, JOIN_FLX_REQUEST_CODE)
                    }

                } else {
                    binding.buttonJoinFlxNow.setOnClickListener {
                        val orderSummaryIntent = Intent(context, JoinLoyaltyActivity::class.java)
                        currentUserDB?.let { userDB ->
                            orderSummaryIntent.putExtra("ORDER_SUMMARY_PHONE_NUMBER", userDB.phoneNumber)
                            orderSummaryIntent.putExtra("ORDER_SUMMARY_POSTAL_CODE", userDB.postalCode)
                        }
                        startActivityForResult(orderSummaryIntent, JOIN_FLX_REQUEST_CODE)
                    }
                }
                // The non-member layout is shown whichever button branch ran.
                binding.groupAboutFlxNonMember.visibility = View.VISIBLE
                binding.groupAboutFlxMember.visibility = View.GONE
            }

            //WEB VIEW
            binding.webViewAboutFlx?.settings?.javaScriptEnabled = true
            binding.webViewAboutFlx?.settings?.setBuiltInZoomControls(true)
            binding.webViewAboutFlx?.settings?.displayZoomControls = false
            binding.webViewAboutFlx?.settings?.loadWithOverviewMode = true
            binding.webViewAboutFlx?.settings?.useWideViewPort = true
            binding.webViewAboutFlx?.settings?.domStorageEnabled = true

            binding.webViewAboutFlx?.webViewClient  = AboutFLXWebViewClient()
            // Consuming every long click stops the WebView's default long-press handling, such as
            // text selection.
            binding.webViewAboutFlx.setOnLongClickListener { true }

            // The URL is the service base URL plus a path template whose language token comes from
            // the locale code for the site id.
            binding.webViewAboutFlx.loadUrl(
                    WebService.getBaseUrl(context) +
                            getString(R.string.url_about_flx).formatWithMap(mapOf(LANG to LocaleUtils.getLocaleCode(ManifestUtils.getSiteId(context)))))

        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException if given a presenter that does not implement
        // AboutFLXContract.Presenter.
        this.presenter = presenter as AboutFLXContract.Presenter
    }

    /**
     * Inner, so the callbacks can reach binding, isAttached and getValidatedActivity of the
     * fragment.
     */
    inner class AboutFLXWebViewClient : WebViewClient() {
        @TargetApi(24)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Every link loads in this same WebView instead of going to another app; Android calls
            // this request-based overload from API 24 on and the string overload below on older
            // versions.
            view.loadUrl(request.url.toString())
            return true
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }

        override fun onPageStarted(webview: WebView, url: String, icon: Bitmap?) {
            // Page callbacks can arrive after the fragment detaches, so binding is touched only
            // while attached.
            if (isAttached()) {
                binding.progressBar!!.visibility = View.VISIBLE
                super.onPageStarted(webview, url, icon)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            if (isAttached()) {
                binding.progressBar!!.visibility = View.GONE

                super.onPageFinished(view, url)
            }
        }

        // SSL errors are only ignored outside of production
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            getValidatedActivity()?.let {
                // The production flag is read from stored preferences each time an error arrives.
                val userPreferences = PrefManager(it)

                if (userPreferences.isProd) {
                    super.onReceivedSslError(view, handler, error)
                } else {
                    handler.proceed()
                }
            }
        }
    }
}
