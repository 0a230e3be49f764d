/*
 * Builds a developer settings screen for choosing or typing a base URL, switching mock data and
 * the Urban Airship production trigger, and toggling many stored feature preferences. In
 * onViewCreated each switch gets its stored value and a change listener that writes straight
 * through a PrefManager setter. onResume calls presenter.subscribe and then re-reads the base URL
 * and a subset of those values. Saving and resetting the URL go through the presenter, which
 * answers through updateSuccessful and showUpdateMessage. On stop, several feature checks are
 * copied into WebServiceSharedPrefManager, and a country switch reported through
 * CountryConfigListener leads to a sign-in prompt.
 */
package com.pelvarel.mobileapp.universalapplication.screens.secret

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.extensions.nullSafe
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentSecretBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.utils.isFeatureIdentityCoreSessionEnabled
import com.pelvarel.mobileapp.universalapplication.utils.isLoyalty
import com.pelvarel.mobileapp.universalapplication.utils.isMyStore
import com.pelvarel.mobileapp.universalapplication.utils.isNALaunchReservation
import com.pelvarel.mobileapp.universalapplication.utils.isSSO
import com.pelvarel.mobileapp.universalapplication.utils.SuffixUtils
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfigListener
import com.pelvarel.mobileapp.webservice.services.WebService
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager

class SecretFragment : BaseFragment(), SecretContract.View, CountryConfigListener {

    /**
     * Assigned only in setPresenter. onResume and the save and reset buttons read it, so reading
     * it before setPresenter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SecretContract.Presenter

    /**
     * Holds the view binding only while a view exists: it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentSecretBinding? = null
    /**
     * Non-null shortcut over _binding. Any use before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built only when getApplication returns non-null, and the instance is
        // not stored here. The presenter field is filled only when setPresenter is called with it.
        getApplication()?.let { SecretPresenter(it, this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it to the container.
        _binding = FragmentSecretBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding before super lets the destroyed view hierarchy be released while
        // the fragment instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // subscribe runs first, then showCurrentSettings refreshes the widgets from storage.
        // Values changed elsewhere while this screen was paused are shown again each time it
        // resumes.
        presenter.subscribe()
        getValidatedActivity()?.let {
            showCurrentSettings(it)
        }
    }

    override fun onStop() {
        context?.let {
            // Runs before super.onStop. Each line evaluates the feature check with the current
            // context and stores the result in the web service's own preference store, so that
            // store holds the values as they stood when this screen stopped. If the fragment has
            // no context, nothing is copied.
            WebServiceSharedPrefManager(it).setSSO(isSSO(it))
            WebServiceSharedPrefManager(it).setLoyalty(isLoyalty(it))
            WebServiceSharedPrefManager(it).setNALaunchReservation(isNALaunchReservation(it))
            WebServiceSharedPrefManager(it).setMyStore(isMyStore(it))
            WebServiceSharedPrefManager(it).setIdentityCoreSessionEnabled(isFeatureIdentityCoreSessionEnabled(it))
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // This only opens a picker that fills the text field. Nothing is stored until
            // btnSaveBaseUrl is pressed.
            btnSelectUrl.setOnClickListener {
                showListOfEnvironments()
            }
            btnSaveBaseUrl.setOnClickListener {
                // The raw text is passed as typed, including any whitespace. Any checking is left
                // to the presenter.
                presenter.setBaseUrl(textBaseUrlEdit.text.toString())
            }
            btnReset.setOnClickListener {
                // Reset is delegated entirely to the presenter. The widgets are only refreshed by
                // a later showCurrentSettings call, on the next resume.
                presenter.reset()
            }
            // Build-time flag. When it is false, none of these seven country buttons is made
            // visible or given a listener here, so their layout visibility stands.
            if(BuildConfig.FEATURE_COUNTRY_SELECTOR) {
                btnDctCountries.visibility = View.VISIBLE
                btnDctCountries.setOnClickListener {
                    // The dialog is opened only while the fragment still has a context. A click
                    // after detaching does nothing.
                    context?.let { CountryConfig.showDCTCountryConfigDialog(it) }
                }
                btnDctNativeSearchCountries.visibility = View.VISIBLE
                btnDctNativeSearchCountries.setOnClickListener {
                    context?.let { CountryConfig.showDCTNativeSearchCountryConfigDialog(it) }
                }
                btnScanLearnCountries.visibility = View.VISIBLE
                btnScanLearnCountries.setOnClickListener {
                    context?.let { CountryConfig.showScanLearnCountryConfigDialog(it) }
                }
                btnDctNativePdpCountries.visibility = View.VISIBLE
                btnDctNativePdpCountries.setOnClickListener {
                    context?.let { CountryConfig.showNativePDPCountryConfigDialog(it) }
                }
                btnFlxCountries.visibility = View.VISIBLE
                btnFlxCountries.setOnClickListener {
                    context?.let { CountryConfig.showFLXCountryConfigDialog(it) }
                }
                btnLoqateCountries.visibility = View.VISIBLE
                btnLoqateCountries.setOnClickListener {
                    context?.let { CountryConfig.showLoqateCountryConfigDialog(it) }
                }
                btnCategoryCountries.visibility = View.VISIBLE
                btnCategoryCountries.setOnClickListener {
                    context?.let { CountryConfig.showCategoryCountryConfigDialog(it) }
                }
            }
            // All switch setup below depends on a context. Without one, no switch gets its stored
            // state or a listener. The mock switch has no initial value set here; it is first set
            // in showCurrentSettings.
            context?.let { context ->
                switchUseMockData.setOnCheckedChangeListener { _, isChecked ->
                    WebService.setIsMock(context, isChecked)
                }
                // The listener fires both for taps and for programmatic isChecked changes, such as
                // those made in showCurrentSettings.
                switchSetUrbanAirshipProd.setOnCheckedChangeListener { _, isChecked ->
                    if (switchSetUrbanAirshipProd.isPressed && isChecked) {
                        val title = null
                        val message =
                            getString(R.string.secret_set_urban_airship_prod_warning)
                        showAlert(title, message)
                    }
                    // The value is stored on every change, whether the change came from a tap or
                    // from code, and whether the switch went on or off.
                    WebService.setIsUrbanAirshipSetToProdTriggered(context, isChecked)
                }

                // The stored value is applied before the listener is attached, so this initial
                // assignment does not trigger a write. The same order is kept for every switch
                // below. If the key read here differs from the one the setter writes, the switch
                // will not show its saved state.
                switchEnableSsoNative.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_sso_native", false)
                switchEnableSsoNative.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableSsoNative(isChecked)
                }
                switchEnablePrivacyUpdates.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_privacy_updates", false)
                switchEnablePrivacyUpdates.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnablePrivacyUpdates(isChecked)
                }

                switchEnableIdentityCoreSession.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_identity_core_session", false)
                switchEnableIdentityCoreSession.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableIdentityCoreSession(isChecked)
                }

                switchEnableOnlineReservation.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_online_reservation", false)
                switchEnableOnlineReservation.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableOnlineReservation(isChecked)
                }

                switchEnableReleaseCalendarReduction.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_release_calendar_reduction", false)
                switchEnableReleaseCalendarReduction.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableReleaseCalendarReduction(isChecked)
                }

                switchEnableFlxNative.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_flx_native", false)
                switchEnableFlxNative.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableFLXNative(isChecked)
                }
                switchEnableShopStoreInventory.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_shop_my_store", false)
                switchEnableShopStoreInventory.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableShopStoreInventory(isChecked)
                }
                switchEnableLoyalty.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_loyalty", false)
                switchEnableLoyalty.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableLoyalty(isChecked)
                }
                switchEnableSso.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_sso", false)
                switchEnableSso.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableSSO(isChecked)
                }
                switchEnableHeadStart.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_head_start", false)
                switchEnableHeadStart.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableHeadStart(isChecked)
                }
                // The key is read and the listener attached whatever the visibility chosen just
                // below, so a hidden switch still holds its stored value.
                switchEnableLaunchReservation.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_launch_reservation",
                        false
                    )
                switchEnableLaunchReservation.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableLaunchReservation(isChecked)
                }

                // Launch reservation is only offered on the flca config
                if ("footaction".contentEquals("flca")) {
                    switchEnableLaunchReservation.visibility = View.VISIBLE
                } else {
                    switchEnableLaunchReservation.visibility = View.GONE
                }

                // Same pattern as above: read the stored value first, then attach a listener that
                // writes each change through its own PrefManager setter.
                switchEnableBopis.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_bopis", false)
                switchEnableBopis.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setBopisFeature(isChecked)
                }
                switchEnableMyStore.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_my_store", false)
                switchEnableMyStore.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableMyStore(isChecked)
                }
                switchEnableScanLearn.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_scan_learn", false)
                switchEnableScanLearn.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableScanLearn(isChecked)
                }
                switchEnableKlarna.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_klarna", false)
                switchEnableKlarna.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableKlarna(isChecked)
                }

                switchEnableHome.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_home", false)
                switchEnableHome.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableHome(isChecked)
                }
                switchEnableRecommendations.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_recommendations", false)
                switchEnableRecommendations.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableRecommendations(isChecked)
                }
                switchEnableSatori.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_satori", false)
                switchEnableSatori.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableSatori(isChecked)
                }
                switchEnableGooglePay.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_google_pay", false)
                switchEnableGooglePay.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableGooglePay(isChecked)
                }
                switchEnableProductCorePdp.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_product_core_pdp",
                        false
                    )
                switchEnableProductCorePdp.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableProductCorePDP(isChecked)
                }

                switchEnableOrderHistory.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_order_history", false)
                switchEnableOrderHistory.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableOrderHistory(isChecked)
                }

                switchEnableOrderTracking.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_order_tracking", false)
                switchEnableOrderTracking.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableOrderTracking(isChecked)
                }

                switchEnableBopisPdp.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_bopis_pdp", false)
                switchEnableBopisPdp.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableBopisPDP(isChecked)
                }

                switchEnableStoresCore.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_stores_core", false)
                switchEnableStoresCore.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableStoresCore(isChecked)
                }

                // Like the other switches, this one defaults to false when the key has never been
                // written.
                switchEnableStoreLocatorRefactor.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_store_locator_refactor", false)
                switchEnableStoreLocatorRefactor.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableStoreLocatorRefactor(isChecked)
                }


                switchEnableTwilio.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_twilio", false)
                switchEnableTwilio.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableTwilio(isChecked)
                }

                switchEnableCartCore.isChecked =
                    PrefManager.getBooleanPreference(context, "enable_cart_core", false)
                switchEnableCartCore.setOnCheckedChangeListener { _, isChecked ->
                    PrefManager(context).setEnableCartCore(isChecked)
                }

            }
        }
    }

    /**
     * Refreshes only the base URL, the mock and Urban Airship switches, and a subset of the
     * feature switches. Switches not listed here, such as scan learn, Twilio or cart core, keep
     * the value set in onViewCreated. Nothing happens if getValidatedActivity returns null.
     */
    private fun showCurrentSettings(context: Context) {
        getValidatedActivity()?.let {
            binding.run {
                // Replaces any unsaved text in the URL field with the stored base URL on each
                // resume.
                textBaseUrlEdit.setText(WebService.getBaseUrl(context))
                // Setting isChecked calls the listener attached in onViewCreated only when the
                // value actually changes. In that case the setter writes the same stored value
                // back.
                switchEnableSsoNative.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_sso_native",
                        false
                    )
                switchEnableFlxNative.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_flx_native",
                        false
                    )
                switchEnableShopStoreInventory.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_shop_my_store",
                        false
                    )
                switchEnableSso.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_sso",
                        false
                    )
                switchEnableLoyalty.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_loyalty",
                        false
                    )
                switchEnableHeadStart.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_head_start",
                        false
                    )
                switchEnableLaunchReservation.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_launch_reservation",
                        false
                    )
                switchEnableBopis.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_bopis",
                        false
                    )
                switchEnableMyStore.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_my_store",
                        false
                    )
                switchEnableHome.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_home",
                        false
                    )
                switchEnableRecommendations.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_recommendations",
                        false
                    )
                switchEnableSatori.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_satori",
                        false
                    )
                switchEnableGooglePay.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_google_pay",
                        false
                    )
                switchEnableProductCorePdp.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_product_core_pdp",
                        false
                    )
                switchEnableOrderHistory.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_order_history",
                        false
                    )
                switchEnableOrderTracking.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_order_tracking",
                        false
                    )
                switchEnableKlarna.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_klarna",
                        false
                    )
                // This is the first time the mock switch is set. Because its listener is already
                // attached, a change here calls WebService.setIsMock with the value just read.
                switchUseMockData.isChecked = WebService.isMock(context)
                // nullSafe turns the nullable result into the non-null Boolean that isChecked
                // requires. The isPressed check in the listener keeps this assignment from showing
                // the warning dialog.
                switchSetUrbanAirshipProd.isChecked = WebService.isUrbanAirshipSetToProdTriggered(context).nullSafe()
                switchEnablePrivacyUpdates.isChecked = PrefManager.getBooleanPreference(
                    context,
                    "enable_privacy_updates",
                    false
                )
                switchEnableOnlineReservation.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_online_reservation",
                        false
                    )
                switchEnableIdentityCoreSession.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_identity_core_session",
                        false
                    )
                switchEnableStoreLocatorRefactor.isChecked =
                    PrefManager.getBooleanPreference(
                        context,
                        "enable_store_locator_refactor",
                        false
                    )
            }
        }
    }

    /**
     * The dialog only fills the base URL text field. Saving the URL still needs the save button.
     */
    private fun showListOfEnvironments() {
        getValidatedActivity()?.let {
            // -1 passed as the checked item means no option starts selected. The click handler
            // overwrites it with the tapped position.
            var index = -1
            ManifestUtils.getSiteId(it)
            val environmentsArrayResId: Int
            val environmentUrlsArrayResId: Int
            if ("footaction" == "fleu") {
                environmentsArrayResId = R.array.secret_fleu_dct_environments
                environmentUrlsArrayResId = R.array.secret_fleu_dct_environment_urls
            } else {
                environmentsArrayResId = R.array.secret_environments
                environmentUrlsArrayResId = R.array.secret_environment_urls
            }
            // The two arrays are matched by position: the label at position i describes the URL
            // template at position i. They must keep equal lengths, or a tapped label can index
            // past the end of the URL array.
            val environments = resources.getStringArray(environmentsArrayResId)
            val environmentUrls = resources.getStringArray(environmentUrlsArrayResId)

            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setTitle(R.string.secret_select_url)
            // Tapping an option only records its position and keeps the dialog open. The choice
            // takes effect only when OK is pressed.
            dialogBuilder.setSingleChoiceItems(
                environments,
                index
            ) { _: DialogInterface, optionIndex: Int -> index = optionIndex }
            dialogBuilder.setNegativeButton(R.string.generic_cancel, null)
            dialogBuilder.setPositiveButton(R.string.generic_ok) { _: DialogInterface, _: Int ->
                if (index != -1) {
                    val suffix = SuffixUtils.getSuffix(it)
                    val url = environmentUrls[index]
                    // The URL template is passed to formatWithMap with two entries: banner mapped
                    // to the literal "footaction", and suffix mapped to the value from SuffixUtils
                    // for this activity.
                    val formattedUrl =
                        url.formatWithMap(mapOf(("banner" to "footaction"), ("suffix" to suffix)))
                    // binding is read when OK is pressed, not when the dialog is built, so it
                    // refers to whatever view is current at that moment.
                    binding.textBaseUrlEdit.setText(formattedUrl)
                }
            }
            val dialog = dialogBuilder.create()
            dialog.show()
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // An unchecked cast: a presenter that does not implement SecretContract.Presenter throws
        // ClassCastException here.
        this.presenter = presenter as SecretContract.Presenter
    }

    override fun updateSuccessful() {
        // Success closes the whole hosting activity, not just this fragment. Nothing happens if
        // getBaseActivity returns null.
        getBaseActivity()?.finish()
    }

    override fun showUpdateMessage(message: String) {
        // The toast is shown only while a validated activity exists. Otherwise the message is
        // dropped.
        getValidatedActivity()?.run {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; nothing in this class reads an arguments bundle.
         */
        fun newInstance() = SecretFragment()
    }

    /**
     * Called through CountryConfigListener after a country change. It shows the signed-out alert
     * only while a validated activity exists.
     */
    override fun userSwitchedDCTCountry() {
        getValidatedActivity()?.let {
            val title = getString(R.string.country_selection_signed_out)
            val message = getString(R.string.country_selection_signed_out_msg)
            // The alert gets the sign-in label with a listener that asks the base activity to show
            // its sign-in view, and the cancel label with no listener, so cancelling only
            // dismisses the alert.
            showAlert(title, message, getString(R.string.sign_in_title), DialogInterface.OnClickListener { dialog, which ->
                getBaseActivity()?.showSignInView()
            }, getString(R.string.generic_cancel), null)
        }
    }

}
