/*
 * Holds the email, first name, last name and date of birth passed in as arguments. When the
 * continue button is clicked, it hands all four unchanged to a new ConfirmAccountFragment, which
 * replaces this one in frame_layout_content. onCreate fills the fields, so values reach the next
 * fragment only once it has run with arguments present.
 */
package com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.footaction.footaction.R
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.completeaccountsso.confirm.ConfirmAccountFragment

class ConfirmAccountInfoFragment : BaseFragment() {

    private var emailDataBundle: String = ""
    private var firstNameDataBundle: String = ""
    private var lastNameDataBundle: String = ""
    private var dateOfBirthDataBundle: String = ""

    companion object {

        fun newInstance(email: String, firstName: String, lastName: String, dateOfBirth: String): ConfirmAccountInfoFragment {
            val args = Bundle()
            // These keys must match the ones read in onCreate; a mismatched key leaves its field
            // empty.
            args.putString("SSO_EMAIL", email)
            args.putString("SSO_FIRST_NAME", firstName)
            args.putString("SSO_LAST_NAME", lastName)
            args.putString("SSO_DATE_OF_BIRTH", dateOfBirth)

            return ConfirmAccountInfoFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        // With no arguments or no activity, all four fields keep their "" defaults and the next
        // fragment receives empty strings.
        if (arguments == null || activity == null) return

        // The "" default also covers a key that is stored with a null value.
        emailDataBundle = arguments.getString("SSO_EMAIL", "")
        firstNameDataBundle = arguments.getString("SSO_FIRST_NAME", "")
        lastNameDataBundle = arguments.getString("SSO_LAST_NAME", "")
        dateOfBirthDataBundle = arguments.getString("SSO_DATE_OF_BIRTH", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complete_account_info, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.button_continue).setOnClickListener {
            navigateToNextFragment()
        }
    }

    private fun navigateToNextFragment() {
        val confirmAccountFragment = ConfirmAccountFragment.newInstance(
                emailDataBundle,
                firstNameDataBundle,
                lastNameDataBundle,
                dateOfBirthDataBundle
        )
        // Does nothing when baseActivity is null, so without a host the click is ignored.
        baseActivity?.replaceFragment(confirmAccountFragment, R.id.frame_layout_content, false)
    }
}
