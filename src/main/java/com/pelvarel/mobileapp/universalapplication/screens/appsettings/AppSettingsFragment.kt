/*
 * Shows the app settings: push notification switches, an optional country selector, an entry to
 * the secret screen and the app version. Each switch listener forwards its new value to the
 * presenter, and the presenter writes stored values back through the View methods. The
 * system-level notification permission is checked when the view is created and again on return
 * from the system settings screen. While the permission is blocked, a warning card replaces the
 * main switch. The presenter is built in onCreate and reaches this fragment only through
 * setPresenter; it is subscribed in onResume and unsubscribed in onPause.
 */
package com.pelvarel.mobileapp.universalapplication.screens.appsettings

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.pelvarel.mobileapp.analytics.AppAnalytics
import com.pelvarel.mobileapp.core.arch.BaseContract
import com.pelvarel.mobileapp.core.utils.formatWithMap
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.databinding.FragmentAppSettingsBinding
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseActivityCallbacks
import com.pelvarel.mobileapp.universalapplication.screens.base.BaseFragment
import com.pelvarel.mobileapp.universalapplication.screens.secret.SecretActivity
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfig
import com.pelvarel.mobileapp.universalapplication.utils.europe.CountryConfigListener
import com.pelvarel.mobileapp.universalapplication.utils.ua.UrbanAirshipAutoPilot

class AppSettingsFragment : BaseFragment(), AppSettingsContract.View, CountryConfigListener {

    private var baseActivityCallbacks: BaseActivityCallbacks? = null
    /**
     * Stays null until setPresenter runs, and every use goes through ?. so any toggle made before
     * that is silently dropped.
     */
    private var presenter: AppSettingsContract.Presenter? = null
    private var _binding: FragmentAppSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Reused for each analytics event and cleared first, so only the single "status" key is sent.
     */
    private val eventAttributes = HashMap<String, String>()

    private fun onCountrySelectionClicked() {
        // Does nothing once the fragment is detached; passing this fragment as the listener is
        // what routes the country-switch callback to userSwitchedDCTCountry.
        context?.let {
            CountryConfig.showConfigDialog(it, this)
        }
    }
    private fun proceedToSecret() {
        startActivity(Intent(context, SecretActivity::class.java))
    }

    private fun trackPushNotificationStatus(status: String) {
        // No event is tracked when validatedActivity is null.
        validatedActivity?.let {
            eventAttributes.clear()
            eventAttributes["status"] = status
            AppAnalytics.getInstance(it).trackEvent(
                "event-push-notification-service",
                eventAttributes
            )
        }
    }

    /**
     * Records "On" or "Off" in analytics before passing the same value to the presenter.
     */
    private fun turnOnOffUAPushNotification(isChecked: Boolean) {
        if (isChecked) {
            trackPushNotificationStatus("On")
            presenter?.turnOnPushNotification(true)
        } else {
            trackPushNotificationStatus("Off")
            presenter?.turnOnPushNotification(false)
        }
    }

    override fun enablePushNotification(isOn: Boolean) {
        binding.switchPushNotifications.isChecked = isOn
    }

    /**
     * Both conditions must hold. For example, isOn true while notifications are blocked in system
     * settings still hides the group.
     */
    override fun enablePushNotificationProperties(isOn: Boolean) {
        context?.let {
            val areNotificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
            binding.clPushProperties.visibility = if (isOn && areNotificationsEnabled) View.VISIBLE else View.GONE
        }
    }

    override fun enablePushNotificationPropertySound(isOn: Boolean) {
        binding.switchSoundSetting.isChecked = isOn
    }

    override fun enablePushNotificationPropertyVibrate(isOn: Boolean) {
        binding.switchVibrateSetting.isChecked = isOn
    }

    override fun enablePushNotificationPropertyLight(isOn: Boolean) {
        binding.switchLightSetting.isChecked = isOn
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the return from the system notification settings opened by the warning button.
        if (requestCode == REQUEST_CODE_PUSH_NOTIFICATION) {
            if (isAttached()) {
                context?.let {
                    val areNotificationsEnabled = NotificationManagerCompat.from(it).areNotificationsEnabled()
                    // Only a newly granted permission changes the UI. If the permission is still
                    // blocked, the warning simply stays as it was.
                    if (areNotificationsEnabled) {
                        binding.cvPushNotificationDisabledWarning.visibility = View.GONE
                        binding.switchPushNotifications.visibility = View.VISIBLE
                        // Turns push on through the same path as the switch, so an "On" event is
                        // tracked and the presenter is told. This happens only when the Urban
                        // Airship side still reports notifications off.
                        if (!UrbanAirshipAutoPilot.isNotificationsEnabled(it)) {
                            turnOnOffUAPushNotification(true)
                        }
                    }
                }
            }
        }

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a ClassCastException if the host activity does not implement
        // BaseActivityCallbacks.
        baseActivityCallbacks = try {
            context as BaseActivityCallbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AppSettingsActivityCallbacks")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        application?.let {
            // The new instance is not stored here; the presenter field is filled only when
            // setPresenter is called.
            AppSettingsPresenter(it, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAppSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        presenter?.unSubscribe()
    }

    override fun onResume() {
        super.onResume()
        presenter?.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            switchPushNotifications.setOnCheckedChangeListener { _, isChecked ->
                turnOnOffUAPushNotification(isChecked)
            }

            switchLightSetting.setOnCheckedChangeListener { _, isChecked ->
                presenter?.turnOnPushNotificationLight(isChecked)
            }

            switchSoundSetting.setOnCheckedChangeListener { _, isChecked ->
                presenter?.turnOnPushNotificationSound(isChecked)
            }

            switchVibrateSetting.setOnCheckedChangeListener { _, isChecked ->
                presenter?.turnOnPushNotificationVibrate(isChecked)
            }

            // The country selector appears only in builds with FEATURE_COUNTRY_SELECTOR enabled.
            tvCountrySelection.visibility = if (BuildConfig.FEATURE_COUNTRY_SELECTOR) View.VISIBLE else View.GONE
            tvCountrySelection.setOnClickListener {
                onCountrySelectionClicked()
            }
            tvAppSettingSecretScreen.setOnClickListener {
                proceedToSecret()
            }

            // Fills the APP_VERSION token in the localized template with BuildConfig.VERSION_NAME.
            tvAppSettingVersion.text = resources.getString(R.string.app_settings_app_version)
                .formatWithMap(
                    mapOf(StringResourceTokenConstants.APP_VERSION to BuildConfig.VERSION_NAME)
                )
            // With no context, both the warning card and the switch keep their layout defaults.
            context?.apply {
                // Blocked at system level: the warning card replaces the main switch, and its
                // button opens the system screen where the user can allow notifications.
                if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    cvPushNotificationDisabledWarning.visibility = View.VISIBLE
                    switchPushNotifications.visibility = View.GONE
                    btnPushNotificationWarningGoToSettings.setOnClickListener {
                        val intent = Intent()
                        // Newer versions open the app's notification settings, older ones the app details screen
                        when {
                            Build.VERSION.SDK_INT > 25 -> {
                                intent.apply {
                                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    putExtra("android.provider.extra.APP_PACKAGE", packageName)
                                }
                            }
                            else -> {
                                intent.apply {
                                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                    addCategory(Intent.CATEGORY_DEFAULT)
                                    // The "package:" scheme URI tells the details screen which app
                                    // to open.
                                    data = Uri.parse("package:$packageName")
                                }
                            }
                        }
                        // The qualifier is needed because inside context.apply, this is a Context.
                        // Starting from the fragment routes the result back to its own
                        // onActivityResult.
                        this@AppSettingsFragment.startActivityForResult(intent, REQUEST_CODE_PUSH_NOTIFICATION)
                    }
                } else {
                     cvPushNotificationDisabledWarning.visibility = View.GONE
                     switchPushNotifications.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setPresenter(presenter: BaseContract.Presenter) {
        // Throws a ClassCastException if a presenter of any other contract is passed in.
        this.presenter = presenter as AppSettingsContract.Presenter
    }

    /**
     * Called back by CountryConfig after the user switches country. It explains the sign-out and
     * offers sign-in; Cancel has no action. Nothing is shown when validatedActivity is null.
     */
    override fun userSwitchedDCTCountry() {
        validatedActivity?.let {
            val alertTitle = getString(R.string.country_selection_signed_out)
            val alertMessage = getString(R.string.country_selection_signed_out_msg)
            val buttonPositiveText = getString(R.string.sign_in_title)
            val buttonNegativeText = getString(R.string.generic_cancel)
            val onPositiveClick = DialogInterface.OnClickListener { _, _ -> baseActivity?.showSignInView()}
            showAlert(
                alertTitle,
                alertMessage,
                buttonPositiveText,
                onPositiveClick,
                buttonNegativeText,
                null
            )
        }
    }

    companion object {
        fun newInstance() = AppSettingsFragment()
        /**
         * Matched in onActivityResult to recognise the return from the system notification
         * settings.
         */
        const val REQUEST_CODE_PUSH_NOTIFICATION = 1
    }
}
