/*
 * Shows one level of the help list and carries out what the presenter decides when a row is
 * tapped. The level comes from the ITEM_ID argument, with -1 meaning none, and is passed to
 * presenter.buildItemList when the view is created, so the presenter must already be set by then.
 * Taps travel from HelpAdapter through onItemClick to the presenter, which calls back into
 * loadWebView, callCustomerService, showOpenSourceLicenses or displaySubheadings. The last of
 * these asks HelpActivity to push a child level. A custom tabs helper is created on each resume
 * and unbound on pause.
 */
package com.pelvarel.mobileapp.universalapplication.screens.helpcontact

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentHelpBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.CustomTabsManager
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceDialogIntent
import com.pelvarel.mobileapp.universalapplication.utils.customerServiceNumber
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

class HelpFragment : BaseFragment(), RecyclerViewClickListener, HelpContract.View {

    private var _binding: FragmentHelpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var itemId: Int = -1
    private lateinit var customTabsManager: CustomTabsManager
    private lateinit var presenter: HelpContract.Presenter

    override fun callCustomerService() {
        // Call customer service.
        getValidatedActivity()?.let {
            val phoneNumber = it.customerServiceNumber()
            val callNumberIntent = phoneNumber.customerServiceDialogIntent()
            // The number is shown for confirmation first; only Yes records the analytics event and
            // then starts the call intent, while No just dismisses the dialog.
            showAlert(
                    title = getString(R.string.vip_call_customer_service_question),
                    message = phoneNumber,
                    confirmText = getString(R.string.generic_yes),
                    onConfirmClick = DialogInterface.OnClickListener { _, _ ->
                        sendCallStoreNumberToAdobe(phoneNumber)
                        startActivity(callNumberIntent)
                    },
                    cancelText = getString(R.string.generic_no),
                    onCancelClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    /**
     * Does nothing when the host is not a HelpActivity, so the sub-list is pushed only inside that
     * activity.
     */
    override fun displaySubheadings(item: Pair<Int, String>) {
        (getValidatedActivity() as? HelpActivity)?.showSubheadingsPage(item)
    }

    override fun loadWebView(title: String, url: String) {
        getValidatedActivity()?.let {
            customTabsManager.showUrl(context, url, title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The created object is not stored here; the presenter field is assigned only in
        // setPresenter, which must run before onViewCreated reads it.
        getApplication()?.let { HelpPresenter(it, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onItemClick(item: Pair<Int, String>) {
        presenter.OnItemClick(item)
    }

    override fun onPause() {
        super.onPause()
        customTabsManager.unbindService(context)
    }

    override fun onResume() {
        super.onResume()
        getValidatedActivity()?.let {
            presenter.subscribe()
            AppAnalytics.getInstance(it).trackPageView("contact_customer_service")
            // A new helper is created on every resume, matching the unbind done in onPause.
            customTabsManager = CustomTabsManager()
            customTabsManager.setupCustomTab(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields -1, which is what newInstance() leaves for the top level;
        // newInstance(id) stores the tapped row's id instead.
        itemId = arguments?.getInt("ITEM_ID") ?: -1
        binding.rvHelp.apply {
            layoutManager = LinearLayoutManager(this@HelpFragment.context)
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // This fragment is passed as the click listener, so a row tap reaches
            // presenter.OnItemClick through onItemClick.
            adapter = HelpAdapter(presenter.buildItemList(itemId), this@HelpFragment)
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws ClassCastException when given a presenter that is not a HelpContract.Presenter.
        this.presenter = presenter as HelpContract.Presenter
    }

    override fun showOpenSourceLicenses() {
        getValidatedActivity()?.let {
            OssLicensesMenuActivity.zzx = getString(R.string.help_open_source_licenses)
            val licenseIntent = Intent(it, OssLicensesMenuActivity::class.java)
            startActivity(licenseIntent)
        }
    }

    companion object {
        fun newInstance() = HelpFragment()
        fun newInstance(id: Int): HelpFragment {
            val fragment = HelpFragment()
            val args = Bundle()
            args.putInt("ITEM_ID", id)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Records the dialed number as an event attribute, only while the host activity is still
     * valid.
     */
    private fun sendCallStoreNumberToAdobe(phone: String) {
        getValidatedActivity()?.let {
            val attributes = hashMapOf<String, String>(
                    "eVar66" to phone
            )
            AppAnalytics.getInstance(it).trackEvent("Click_To_Call_Store_Pressed_Event", attributes)
        }
    }
}
