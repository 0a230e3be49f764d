/*
 * Shows a confirmation screen after an edit-profile step. onCreate reads the email address from
 * the arguments. onViewCreated then sets up the action bar and puts the address into the
 * confirmation text. The button and the home (up) item both lead to navigateToLaunchActivity,
 * which starts SignInActivity and finishes the host activity.
 */
package com.pelvarel.mobileapp.universalapplication.screens.editprofile.almostdone

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.core.utils.ifNull
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.signin.SignInActivity
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants

class EditProfileAlmostDoneFragment : BaseFragment() {
    /**
     * Stays null when the fragment has no arguments bundle, and otherwise holds the "email_id"
     * value.
     */
    private var emailAddress: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A bundle without the "email_id" key yields the "" default rather than null.
            emailAddress = getString("email_id", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_edit_profile_almost_done, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment's onOptionsItemSelected would not be offered the home item
        // handled below.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar?.apply {
            // The up indicator shows a close icon instead of the back arrow, and the content
            // description gives it a matching accessible label.
            setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp)
            setHomeActionContentDescription(getString(R.string.generic_close_a11y))
            title = getString(R.string.generic_almost_done)
        }
        // The safe call skips the text if the layout has no tv_almost_done. The map pairs the
        // EMAIL_ADDRESS token with the address, after passing it through ifNull.
        view.findViewById<AppCompatTextView>(R.id.tv_almost_done)?.text = getString(R.string.create_account_activation_email_sent).formatWithMap(mapOf(StringResourceTokenConstants.EMAIL_ADDRESS to emailAddress.ifNull()))
        view.findViewById<AppCompatButton>(R.id.btn_edit_profile_success).setOnClickListener {
            navigateToLaunchActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the home press, so it leaves the screen the same way the
            // button does.
            android.R.id.home -> {
                navigateToLaunchActivity()
                true
            }
            else -> {
                // Any other item is left to the default handling.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Finishing the host activity after starting SignInActivity takes it off the back stack, so
     * Back does not return to this confirmation.
     */
    private fun navigateToLaunchActivity() {
        val launchIntent: Intent =
            Intent(activity, SignInActivity::class.java)
        activity?.apply {
            startActivity(launchIntent)
        }
        activity?.finish()
    }

}
