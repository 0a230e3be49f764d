/*
 * Shows the instructions screen of the single sign-on password reset flow and, when Continue is
 * tapped, sends the user on to account activation or to password reset. The deep link string comes
 * in through the arguments bundle from newInstance, is read into linkData in onCreate, and is used
 * once the view exists through initView. Whether the link carries ssoComplete=false decides the
 * next fragment, which replaces this one in the content frame without a back stack entry.
 */
package com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.sso.instructions

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentResetPasswordInstructionsSsoBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.createaccount.activateaccount.ActivateAccountFragment
import com.pelvarel.mobileapp.universalapplication.screens.forgotpassword.legacy.resetpassword.ForgotPasswordResetFragment

class ResetPasswordInstructionsSSOFragment: BaseFragment() {

    private var _binding: FragmentResetPasswordInstructionsSsoBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, since _binding is only set in
     * between.
     */
    private val binding get() = _binding!!
    private var linkData: String? = null

    private fun initView() {
        if ("footaction" != "flca" && "footaction" != "fleu") {
            binding.tvSubheaderChanging3.visibility = View.VISIBLE
            binding.tvBullet3.visibility = View.VISIBLE
            binding.tvHeaderDetail.visibility = View.VISIBLE
        } else {
            binding.tvSubheaderChanging3.visibility = View.GONE
            binding.tvBullet3.visibility = View.GONE
            binding.tvHeaderDetail.visibility = View.GONE
        }
        binding.buttonContinue.setOnClickListener {
            // With no deep link data the button does nothing.
            linkData?.let {
                val url = Uri.parse(it)
                // Activation is chosen only when ssoComplete is present and false:
                // "...?ssoComplete=false" activates, while "...?ssoComplete=true" or a link
                // without the parameter goes to password reset.
                if(url.queryParameterNames.contains("ssoComplete") && !url.getBooleanQueryParameter("ssoComplete", false)) {
                    navigateToActivate()
                } else {
                    (activity as BaseActivity).replaceFragment(ForgotPasswordResetFragment.newInstance(it), R.id.contentFrame, addToBackStack = false)
                }
            }
        }
    }

    private fun navigateToActivate() {
        updateToolbar(R.string.activation_activate, CloseIconConfig())
        // Writes the link back into this fragment's own arguments so ActivateAccountFragment gets
        // the same bundle; if arguments is null the put is skipped and null is passed on.
        arguments?.putString("deep_link_data", linkData)
        (activity as BaseActivity).replaceFragment(ActivateAccountFragment.newInstance(arguments), R.id.contentFrame, addToBackStack = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The key must match the one written by newInstance.
        linkData = arguments?.getString("deep_link_data")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentResetPasswordInstructionsSsoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the view references so the binding getter cannot reach views that were destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            popFragment()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        fun newInstance(data: String) = ResetPasswordInstructionsSSOFragment().apply {
            arguments = Bundle().apply {
                putString("deep_link_data", data)
            }
        }
    }

}
