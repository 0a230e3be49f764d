/*
 * Checks the device-data sources under Robolectric against what the platform itself reports: the
 * OS release, the first locale's language tag, the locale count, and a model string that starts
 * with the manufacturer and ends with the model. Secure and system settings are written first and
 * then read back by name through the setting sources. ImeiSource must list both phone-state
 * permissions.
 */
package device

import android.os.Build
import android.provider.Settings
import device.info.DeviceModelProvider
import device.info.LanguageTagProvider
import device.info.OsReleaseProvider
import device.locale.LocaleCountProvider
import device.securesettings.SecureSettingValue
import device.settings.SystemSettingValue
import device.telephony.ImeiSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceDataSourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun providersGiveWhatTheDeviceSays() {
        val locales = context.resources.configuration.locales
        assertEquals(Build.VERSION.RELEASE, OsReleaseProvider().getValue(context))
        assertEquals(locales[0].toLanguageTag(), LanguageTagProvider().getValue(context))
        assertEquals(locales.size(), LocaleCountProvider().getValue(context))
        val model = DeviceModelProvider().getValue(context) as String
        // The model string is passed as the assert message, so a failure shows the actual value.
        assertTrue(model, model.startsWith(Build.MANUFACTURER) && model.endsWith(Build.MODEL))
    }

    @Test
    fun settingValuesReadTheNamedSetting() {
        // The settings are written directly before reading. The second constructor argument, "A1"
        // or "A2", is the key the value is reported under; the setting name is what selects the
        // value read.
        Settings.Secure.putString(context.contentResolver, "android_id", "5c1d0e2f")
        Settings.System.putString(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, "102")
        assertEquals("5c1d0e2f", SecureSettingValue("android_id", "A1").getValue(context))
        assertEquals("102", SystemSettingValue(Settings.System.SCREEN_BRIGHTNESS, "A2").getValue(context))
    }

    @Test
    fun imeiNeedsPrivilegedPhoneStateFromApi29() {
        // The permissions must come back in this exact order, since the list is compared with
        // equals.
        assertEquals(listOf("android.permission.READ_PHONE_STATE", "android.permission.READ_PRIVILEGED_PHONE_STATE"),
                ImeiSource().getRequiredPermissions())
    }
}
