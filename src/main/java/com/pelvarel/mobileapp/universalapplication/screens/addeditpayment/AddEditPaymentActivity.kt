/*
 * Hosts the add/edit payment fragment on a screen that requires sign-in, and carries a card's 3-D
 * Secure redirect through the Adyen RedirectComponent. The fragment calls adyenRedirect with the
 * action. That method fetches the component, starts the redirect and registers a single result
 * observer. When the app is reopened on its adyenpayment return URL, onNewIntent passes the URI to
 * the component. The observer then sends MD and PaRes to the fragment to finish adding the card.
 */
package com.pelvarel.mobileapp.universalapplication.screens.addeditpayment

import android.content.Intent
import android.os.Bundle

import com.adyen.checkout.base.model.payments.response.RedirectAction
import com.adyen.checkout.redirect.RedirectComponent
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.utils.LocaleUtils
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.ActivityPaymentMethodsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivity
import com.pelvarel.mobileapp.universalapplication.screens.base.CloseIconConfig
import com.pelvarel.mobileapp.webservice.models.CompleteAddCardWS

class AddEditPaymentActivity : BaseActivity(), AddEditPaymentFragment.AddEditPaymentFragmentListener {
    private lateinit var binding: ActivityPaymentMethodsBinding
    private var addEditPaymentFragment: AddEditPaymentFragment? = null
    private var isLaunchReservationFlow = false
    /**
     * Non-null only from adyenRedirect until the matching return reaches onNewIntent, so it marks
     * a redirect in progress.
     */
    private var redirectComponent: RedirectComponent? = null
    private var redirectObserved = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar(R.string.payment_methods_add, CloseIconConfig())

        isLaunchReservationFlow = intent.getBooleanExtra("IS_LAUNCH_RESERVATION_FLOW", false).nullSafe()

        // After recreation the fragment manager restores the fragment, so it is looked up again
        // instead of adding a second copy.
        if (containerIsEmpty(com.footaction.footaction.R.id.frame_layout_content)) {
            // Without the extra, the payment count defaults to 0.
            addEditPaymentFragment = AddEditPaymentFragment.newInstance(intent.getIntExtra("NUMBER_PAYMENT_TOTAL", 0), isLaunchReservationFlow)
            addFragment(addEditPaymentFragment as AddEditPaymentFragment, com.footaction.footaction.R.id.frame_layout_content)
        } else {
            // Set to null if the container holds a fragment of another type.
            addEditPaymentFragment = supportFragmentManager.findFragmentById(com.footaction.footaction.R.id.frame_layout_content) as? AddEditPaymentFragment
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val data = intent?.data
        val returnURL = "adyenpayment://" + applicationContext.packageName

        // Only redirects coming back to this app's payment return URL are handed to the component
        if (data != null && data.toString().startsWith(returnURL) && redirectComponent != null) {
            showProgressDialogWithMessage(getString(R.string.payment_methods_saving))
            redirectComponent?.handleRedirectResponse(data)
            // Clearing the reference means a repeated return intent is ignored until the next
            // adyenRedirect.
            redirectComponent = null
        }
    }

    override fun onResume() {
        super.onResume()
        refreshCountdownTimer()
    }

    override fun adyenRedirect(action: RedirectAction) {
        // The provider hands back this screen's one component for every redirect action, so it is
        // observed only once.
        redirectComponent = RedirectComponent.PROVIDER.get(this) as RedirectComponent
        val type = action.type.toString().lowercase(LocaleUtils.getLocaleEncode(this))
        action.type = type
        redirectComponent?.handleAction(this, action)
        // Closed once the redirect starts; onNewIntent shows a saving dialog when the result comes
        // back.
        dismissProgressDialog()
        // Completes the card once the 3DS result delivers both MD and PaRes
        if (!redirectObserved) redirectComponent?.observe(this) {
            val md = it.details?.getString("MD")
            val paRes = it.details?.getString("PaRes")
            if (md != null && paRes != null) {
                addEditPaymentFragment?.callCompleteAddCard(CompleteAddCardWS(md, paRes))
            }
        }
        // Set after the first call whether or not the component was non-null.
        redirectObserved = true
    }

    companion object {
        const val ARGUMENT_ADD_PAYMENT_ID = "ARGUMENT_ADD_PAYMENT_ID"
        const val REQUEST_ADD_PAYMENT = 1
    }

    override fun mustBeAuthenticated(): Boolean {
        return true
    }
}
