package com.pelvarel.mobileapp.universalapplication.screens.payment

import android.os.Bundle

import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityPaymentMethodsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BackIconConfig
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity

/**
 * Hosts the saved payment methods list; saved cards belong to an account, so a signed-in user is
 * required.
 */
class PaymentActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentMethodsBinding

    override fun mustBeAuthenticated(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar(R.string.payment_method_title, BackIconConfig())

        // A recreated activity keeps its restored fragment.
        if (containerIsEmpty(R.id.frame_layout_content)) {
            addFragment(PaymentFragment.newInstance(), R.id.frame_layout_content)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }
}
