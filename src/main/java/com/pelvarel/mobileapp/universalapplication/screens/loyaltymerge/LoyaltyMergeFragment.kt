/*
 * Shows the loyalty-merge intro screen with two actions: a learn-more button that opens a
 * localized web page, and a merge button that pushes the complete-account step into the shared
 * content container. Arguments come from the launching intent's extras and are passed on unchanged
 * to that next step. A custom-tab helper is created on every resume and unbound on pause, so it
 * exists only while the fragment is resumed. Learn-more uses that helper for signed-out users and
 * an in-app web view for signed-in ones.
 */
package com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentLoyaltyMergeBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.loyaltymerge.completeaccount.LoyaltyMergeCompleteAccountFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.showWebView
import com.pelvarel.mobileapp.webservice.services.WebService

class LoyaltyMergeFragment : BaseFragment(), LoyaltyMergeContract.View {

    companion object {
        fun newInstance(intent: Intent): LoyaltyMergeFragment {
            val fragment = LoyaltyMergeFragment()
            // Extras may be null; then the fragment has no arguments and none are forwarded later.
            fragment.arguments = intent.extras
            return fragment
        }
    }

    private var _binding: FragmentLoyaltyMergeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var presenter: LoyaltyMergeContract.Presenter? = null
    private var customTabsManager: CustomTabsManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When application is null, no presenter is constructed.
        application?.let {
            LoyaltyMergePresenter(it, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoyaltyMergeBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnVipToLoyaltyMergeLearnMore.setOnClickListener {
                onLearnMoreClicked()
            }

            btnVipToLoyaltyMerge.setOnClickListener {
                navigateToLoyaltyMergeCompleteActivity()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it stays
        // on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setUpToolbar()
        // A fresh manager on each resume pairs with the unbind in onPause.
        customTabsManager = CustomTabsManager()
        customTabsManager?.setupCustomTab(context)
    }

    override fun onPause() {
        customTabsManager?.unbindService(context)
        super.onPause()
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // A presenter of any other type fails this cast with ClassCastException.
        this.presenter = presenter as LoyaltyMergeContract.Presenter
    }

    override fun navigateToLoyaltyMergeCompleteActivity() {
        // Navigation is skipped when the fragment is not attached.
        if (isAttached()) {
            pushFragment(
                LoyaltyMergeCompleteAccountFragment.newInstance(arguments),
                R.id.frame_layout_content,
                addToBackStack = true,
                animate = true
            )
        }
    }

    override fun onLearnMoreClicked() {
        activity?.let {
            val baseUrl = WebService.getBaseUrl(it)
            // The url_learn_more resource has its LANG token replaced with the locale code for
            // this app's site id, and the result is appended to the web-service base URL.
            val urlSegment = getString(R.string.url_learn_more).formatWithMap(
                mapOf(StringResourceTokenConstants.LANG to LocaleUtils.getLocaleCode(
                    ManifestUtils.getSiteId(it)))
            )
            val url = "$baseUrl$urlSegment"

            // Signed-in users get the in-app web view, others a custom tab
            if (WebService.isAuthenticated(it)) {
                showWebView(
                    it,
                    url,
                    getString(R.string.generic_loyalty_welcome_to_flx_title),
                    newTask = false,
                    transferUserState = true,
                    null
                )
            } else {
                // Does nothing while the manager is null, which is the case before the first
                // onResume.
                customTabsManager?.showUrl(
                    it,
                    url,
                    getString(R.string.generic_loyalty_welcome_to_flx_title)
                )
            }
        }

    }

    private fun setUpToolbar() {
        with(binding.includeAppBar.toolbar.toolbar) {
            setNavigationIcon(R.drawable.ic_close_24dp)
            // Runs on every resume and re-registers this toolbar as the activity's action bar. Its
            // close icon goes through the activity's back handling, so it shows the same cancel
            // confirmation.
            baseActivity?.setSupportActionBar(this)
            setTitle(R.string.generic_flx_loyalty_merge_now)
            baseActivity?.supportActionBar?.setDisplayShowHomeEnabled(true)
            baseActivity?.supportActionBar?.setHomeButtonEnabled(true)
            setNavigationOnClickListener {
                baseActivity?.onBackPressed()
            }
        }
    }

}
