/*
 * Shows the last screen of the account-completion flow and ends the flow from one button. Once the
 * view exists, the button's label depends on whether WebService reports a signed-in session. The
 * same check decides, on click, whether to just close the host activity or to open SignInActivity
 * first. The brands section is hidden on the "flca" and "fleu" build flavors.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.success

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.webservice.services.WebService

class CompleteAccountSuccessFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateToolbar(R.string.generic_success_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_complete_account_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached before the early return below, so the button still works when
        // validatedActivity is null; in that case only its label is left as the layout default.
        requireView().findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
            navigateToNextScreen()
        }
        val activity = validatedActivity ?: return
        if (WebService.isAuthenticated(activity)) {
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).text = getString(R.string.generic_ok_got_it)
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).text = getString(R.string.generic_sign_in)
        }
        if (BuildConfig.FLAVOR == "flca" || BuildConfig.FLAVOR == "fleu") {
            requireView().findViewById<LinearLayout>(R.id.ll_brands).visibility = View.GONE
        }
    }

    // MARK: - NAVIGATION

    private fun navigateToNextScreen() {
        val activity = validatedActivity ?: return

        if (WebService.isAuthenticated(activity)) {
            // finish flow
            activity.finish()
        } else {
            // go to sign in
            val intent = Intent(activity, SignInActivity::class.java)
            // SignInActivity is started before this activity finishes, so sign-in is the next
            // screen shown rather than whatever lay beneath this one.
            startActivity(intent)
            activity.finish()
        }
    }
}
