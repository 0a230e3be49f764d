/*
 * Hosts the new checkout flow screen. It inflates the layout through view binding, sets it as the
 * content, and then sets up the toolbar with the checkout title and a close icon using the default
 * close settings.
 */
package com.pelvarel.mobileapp.universalapplication.screens.checkoutflow.newcheckoutflow

import android.os.Bundle

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityNewCheckoutFlowBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig

class NewCheckoutFlowActivity : BaseActivity() {

    private lateinit var binding: ActivityNewCheckoutFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCheckoutFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar(titleResId = R.string.checkout_title, closeIconConfig = CloseIconConfig())
    }
}
