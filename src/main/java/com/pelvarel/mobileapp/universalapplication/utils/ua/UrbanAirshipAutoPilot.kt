/*
 * Configures the Airship push SDK at startup and keeps the app's own notification preferences in
 * step with it. Airship first asks for config options, and the build type picks both the
 * properties asset and the production flag. Once Airship is ready, this code registers a
 * notification channel, a custom notification provider, a listener and a named action, and turns
 * on location updates. The companion's setters store each preference through PrefManager and
 * mirror it into Airship where Airship has a matching setting, while the getters supply the
 * defaults. The notification provider reads those same preferences each time it builds a
 * notification, so a change applies to the next push.
 */
package com.pelvarel.mobileapp.universalapplication.utils.ua

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.pelvarel.mobileapp.core.storage.PrefManager
import com.pelvarel.mobileapp.core.utils.isNotNullOrBlank
import com.pelvarel.mobileapp.universalapplication.BuildConfig
import com.pelvarel.mobileapp.universalapplication.R
import com.pelvarel.mobileapp.universalapplication.screens.verificationdeeplink.AirshipListener
import com.pelvarel.mobileapp.universalapplication.utils.GimbalAction
import com.pelvarel.mobileapp.universalapplication.utils.StringResourceTokenConstants
import com.pelvarel.mobileapp.webservice.services.WebService
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.Logger
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionRegistry
import com.urbanairship.analytics.CustomEvent
import com.urbanairship.location.AirshipLocationManager
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.push.notifications.NotificationChannelCompat
import com.urbanairship.util.PropertiesConfigParser

import java.math.BigDecimal
import java.net.URL
import java.util.ArrayList
import java.util.Arrays

import timber.log.Timber

class UrbanAirshipAutoPilot : Autopilot() {

    /**
     * Only assigned in onAirshipReady on Android O and later; reading it on older versions, or
     * before that call, throws.
     */
    lateinit var channelCompat: NotificationChannelCompat

    /**
     * A debug build loads the debug properties asset. Production is on for release builds, or when
     * WebService reports that the switch was triggered; other build types stay in development
     * otherwise.
     */
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val configuration = if (BuildConfig.BUILD_TYPE == "debug") "airshipconfig.debug.properties" else "airshipconfig.properties"
        val inProd = BuildConfig.BUILD_TYPE == "release"
                || WebService.isUrbanAirshipSetToProdTriggered(context)


        val builder = AirshipConfigOptions.newBuilder()
        try {
            builder.applyConfigParser(
                context,
                PropertiesConfigParser.fromAssets(context, configuration)
            )
        } catch (e: Exception) {
            // A missing or unreadable asset is only logged, and the builder carries on with
            // whatever was applied, so startup does not fail here.
            Logger.error(e, "AirshipConfigOptions - Unable to apply config.")
        }
        // Set after the parser so this flag wins over any production value from the properties
        // file.
        builder.setInProduction(inProd)

        // The wildcard lets open-URL actions reach any URL.
        return builder
            .setUrlAllowListScopeOpenUrl(arrayOf("*"))
            .build()
    }


    override fun onAirshipReady(airship: UAirship) {
        // Must run before the next statement: on first launch it stores true, so the read below
        // starts from an explicit value.
        initPushEnabled(UAirship.getApplicationContext())

        airship.pushManager.isUserNotificationsEnabled =
            isNotificationsEnabled(UAirship.getApplicationContext())

        // Channels exist only from Android O on; this ID must match the one setVibrationsEnabled
        // looks up later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelCompat = NotificationChannelCompat(
                NOTIFICATION_CHANNEL_COMPAT_ID,
                UAirship.getApplicationContext().getString(R.string.push_notifications_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            airship.pushManager.notificationChannelRegistry.createNotificationChannel(
                channelCompat
            )
        }

        // Routes the notifications Airship builds through CustomNotificationFactory, which applies
        // the stored sound, vibration and light choices.
        airship.pushManager.notificationProvider =
            CustomNotificationFactory(UAirship.getApplicationContext(), airship.airshipConfigOptions)

        UAirship.shared().analytics.editAssociatedIdentifiers()
            .setIdentifier("AA_visitorID", "YOUR_ADOBE_ORG_ID@AdobeOrg")
            .apply()


        // One listener instance handles push receipt, token updates and notification events.
        val myAirShipListener = AirshipListener(UAirship.getApplicationContext())


        UAirship.shared().pushManager.addPushListener(myAirShipListener)
        UAirship.shared().pushManager.addPushTokenListener(myAirShipListener)
        UAirship.shared().pushManager.notificationListener = myAirShipListener

        setupLocationUpdates()

        // Pushes that name my_gimbal_action run GimbalAction.
        airship.actionRegistry.registerEntry(
            ActionRegistry.Entry(
                GimbalAction(UAirship.getApplicationContext()),
                ArrayList(Arrays.asList("my_gimbal_action"))
            )
        )
    }

    companion object {
        val NOTIFICATION_CHANNEL_COMPAT_ID = "customChannel"

        /**
         * Writes true only when the key has never been stored, so a value the user chose survives
         * later launches.
         */
        private fun initPushEnabled(context: Context) {
            if (PrefManager.isSet(
                    context,
                    context.getString(R.string.push_notifications_key_enabled)
                )
            ) return
            PrefManager.setBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_enabled),
                true
            )
        }

        /**
         * Saves the choice locally and applies it to Airship at once, so Airship must already be
         * ready, since this calls UAirship.shared().
         */
        fun setPushNotificationsEnabled(context: Context, isEnabled: Boolean) {
            PrefManager.setBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_enabled), isEnabled
            )
            UAirship.shared().pushManager.isUserNotificationsEnabled = isEnabled
        }

        /**
         * Defaults to true, matching what initPushEnabled stores on first launch.
         */
        fun isNotificationsEnabled(context: Context): Boolean {
            return PrefManager.getBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_enabled),
                true
            )
        }
        fun isSoundEnabled(context: Context): Boolean {
            return PrefManager.getBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_sound),
                true
            )
        }

        fun setSoundEnabled(context: Context, isEnabled: Boolean) {
            PrefManager.setBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_sound), isEnabled
            )
            // Airship keeps this flag as a string, so true is stored as the text "true".
            UAirship.shared().pushManager.preferenceDataStore.getPreference("com.urbanairship.push.SOUND_ENABLED").put(isEnabled.toString())
        }

        /**
         * Vibration and LED pulse default to off, unlike notifications and sound, which default to
         * on.
         */
        fun isVibrationsEnabled(context: Context): Boolean {
            return PrefManager.getBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_vibrate),
                false
            )
        }

        fun isLEDPulseEnabled(context: Context): Boolean {
            return PrefManager.getBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_light),
                false
            )
        }

        /**
         * Only stored locally: nothing is passed to Airship, and CustomNotificationFactory reads
         * the value when it builds the next notification.
         */
        fun setLEDPulseEnabled(context: Context, isEnabled: Boolean) {
            PrefManager.setBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_light), isEnabled
            )
        }

        fun setVibrationsEnabled(
            context: Context,
            shouldVibrate: Boolean
        ) {
            PrefManager.setBooleanPreference(
                context,
                context.getString(R.string.push_notifications_key_vibrate), shouldVibrate
            )
            // From Android O on, vibration belongs to the channel, so the stored channel is
            // fetched asynchronously, updated and registered again; older versions use Airship's
            // stored flag instead. If the lookup finds no channel, only the local preference
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val result =
                    UAirship.shared().pushManager.notificationChannelRegistry.getNotificationChannelCompat(
                        NOTIFICATION_CHANNEL_COMPAT_ID
                    )
                // Applies the setting once the channel lookup completes
                result.addResultCallback { compat ->
                    if (compat != null) {
                        compat.shouldVibrate = shouldVibrate
                        UAirship.shared().pushManager.notificationChannelRegistry.createNotificationChannel(compat)
                    }
                }
            } else {
                UAirship.shared().pushManager.preferenceDataStore.getPreference("com.urbanairship.push.VIBRATE_ENABLED").put(shouldVibrate.toString())
            }
        }

        fun onPurchase(totalPurchased: Double) {
            // BigDecimal.valueOf goes through the double's string form, so 19.99 stays 19.99
            // rather than its exact binary expansion.
            val totalPurchasedValue = BigDecimal.valueOf(totalPurchased)
            val purchasedEvent = CustomEvent.newBuilder("purchased")
                .setEventValue(totalPurchasedValue)
                .addProperty("ltv", totalPurchasedValue != null)
                .setTemplateType("retail")
                .build()

            purchasedEvent.track()
        }

        fun onCartEmptied() {
            val emptyCartEvent = CustomEvent.newBuilder(StringResourceTokenConstants.EMPTY_CART)
                .build()

            emptyCartEvent.track()
        }

        /**
         * The description property is added only when one is given; the apply block works on the
         * same builder and returns it.
         */
        fun onAddToCart(identifier: String, description: String?) {
            val addedEvent = CustomEvent.newBuilder("added_to_cart")
                .addProperty("ltv",false)
                .addProperty("id", identifier)
                .apply {
                    description?.let { addProperty("description", it) }
                }
                .setTemplateType("retail")
                .build()
            addedEvent.track()
        }
    }

    /**
     * Keeps the context passed in and reads preferences through it, not through the context
     * Airship passes to onExtendBuilder.
     */
    class CustomNotificationFactory(
        private val ctx: Context,
        configOptions: AirshipConfigOptions
    ) : AirshipNotificationProvider(ctx, configOptions) {

        override fun onExtendBuilder(
            context: Context,
            builder: NotificationCompat.Builder,
            arguments: NotificationArguments
        ): NotificationCompat.Builder {
            val extendedBuilder = super.onExtendBuilder(context, builder, arguments)

            // Collects the Notification.DEFAULT_* flags as a bitmask; with sound and vibration on,
            // it is DEFAULT_SOUND OR DEFAULT_VIBRATE, that is 1 OR 2, giving 3.
            var defaults = 0

            if (isSoundEnabled(ctx)) {
                defaults = defaults or Notification.DEFAULT_SOUND
            }

            if (isVibrationsEnabled(ctx)) {
                defaults = defaults or Notification.DEFAULT_VIBRATE
            }

            if (isLEDPulseEnabled(ctx)) {
                defaults = defaults or Notification.DEFAULT_LIGHTS
                // The LED choice also raises the priority to high.
                extendedBuilder.priority = NotificationCompat.PRIORITY_HIGH
            }

            // The style entry holds a JSON payload. A big_picture URL in it selects the big
            // picture layout; otherwise the alert is shown as big text.
            val pushStyle = arguments.message.data["com.urbanairship.style"]
            val imageUrl = pushStyle?.let { getImageUrl(it) } ?: ""
            if (imageUrl.toString().isNotNullOrBlank()) {
                extendedBuilder.setContentText(arguments.message.alert)
                extendedBuilder.setContentTitle(arguments.message.title)
                extendedBuilder.setSmallIcon(R.drawable.ic_notification)
                extendedBuilder.color = ctx.resources.getColor(R.color.notification_icon)
                extendedBuilder.setDefaults(defaults)
                extendedBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                    .bigPicture(fetchBigImage(context, imageUrl as URL))
                )
                    .setAutoCancel(true)
            } else {
                // Both branches set the same title, text, icon, color and defaults, and differ
                // only in style.
                extendedBuilder.setContentText(arguments.message.alert)
                extendedBuilder.setContentTitle(arguments.message.title)
                extendedBuilder.setSmallIcon(R.drawable.ic_notification)
                extendedBuilder.color = ctx.resources.getColor(R.color.notification_icon)
                extendedBuilder.setDefaults(defaults)
                extendedBuilder.setStyle(
                    NotificationCompat.BigTextStyle()
                    .bigText(arguments.message.alert)
                )
                    .setAutoCancel(true)
            }

            return extendedBuilder
        }

        /**
         * Downloads the picture of the expanded notification; Airship builds notifications off the
         * main thread, so the download may block. A failed download gives no picture.
         */
        private fun fetchBigImage(context: Context, url: URL): Bitmap? = try {
            Glide.with(context).asBitmap().load(url.toString()).submit().get()
        } catch (e: Exception) {
            Timber.e(e, "Notification picture could not be loaded")
            null
        }

        /**
         * Builds a fresh Moshi adapter on each call and maps the style JSON onto UAStylePayload; a
         * null payload or a blank big_picture gives null.
         */
        private fun getImageUrl(message: String): URL? {
            val moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<UAStylePayload?> = moshi.adapter(UAStylePayload::class.java)
            val payload: UAStylePayload? = adapter.fromJson(message)
            val bigPicture = payload?.big_picture
            // Styles without a picture fall back to the big text style
            return if (bigPicture.isNullOrBlank()) null else URL(bigPicture)
        }
    }

    private fun setupLocationUpdates() {
        // Turns on foreground and background location updates; the listener only logs each
        // location.
        AirshipLocationManager.shared().setLocationUpdatesEnabled(true)
        AirshipLocationManager.shared().isBackgroundLocationAllowed = true;
        AirshipLocationManager.shared().addLocationListener { location ->
            Timber.d("New user location: %s", location)
        }
    }
}
