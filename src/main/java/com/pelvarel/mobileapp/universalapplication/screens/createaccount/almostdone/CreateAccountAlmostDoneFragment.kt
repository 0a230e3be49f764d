package com.pelvarel.mobileapp.universalapplication.screens.createaccount.almostdone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import kotlinx.android.synthetic.main.fragment_create_account_almost_done.*

class CreateAccountAlmostDoneFragment : BaseFragment() {

    companion object {
        // Create a key for the email id
        const val BUNDLE_EMAIL_ID = "email_id"
    }

    // Email address passed in through the fragment arguments
    private var emailAddress: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_account_almost_done, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Arguments can be absent, in which case emailAddress stays null and the message is
        // formatted with an empty address.
        if (bundle != null) {
            // if the email id is not null then initialise to its value
            emailAddress = bundle.getString(BUNDLE_EMAIL_ID, null)
        }
    }

    // Despite the name, this only finishes the hosting activity, so whatever screen lies beneath
    // it in the back stack is shown next.
    private fun navigateToLaunchActivity() {
        // finish activity
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options menu must be enabled for the home item to reach onOptionsItemSelected.
        updateToolbar(R.string.generic_almost_done, BackIconConfig())
        setHasOptionsMenu(true)

        // Pass the email id to the view
        tv_almost_done.text = getString(R.string.create_account_activation_email_sent).formatWithMap(
            mapOf(StringResourceTokenConstants.EMAIL_ADDRESS to emailAddress.ifNull())
        )

        // Close the screen when the done button is tapped
        btn_submit.setOnClickListener {
            navigateToLaunchActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow closes the whole activity instead of popping this fragment,
        // matching the done button.
        return if (item.itemId == android.R.id.home) {
            navigateToLaunchActivity()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        getValidatedActivity()?.also {
            // Tracked on every resume, so returning to this screen from the background counts as
            // another page view.
            AppAnalytics.getInstance(it).trackPageView("create_account_screen_almost_done")
        }
    }
}
