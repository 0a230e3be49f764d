/*
 * Listens for the system's time-zone-changed broadcast and, only while settings report the device
 * registered, asks the registry's time zone store to update the time zone.
 */
package com.ralrelix.internal.timezone;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralrelix.internal.receiver.GimbalBroadcastReceiver;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.listeners.CommunicationQueue;

/**
 * Sends the new time zone to the server when the device's time zone changes.
 */
public class TimeZoneChangeBroadcastReceiver extends GimbalBroadcastReceiver {
    public TimeZoneChangeBroadcastReceiver(CommunicationQueue settings, Context context) {
        super(settings, context, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while settings are not registered are dropped, not queued for
        // later.
        if (settings.isRegistered()) {
            SdkRegistry.getInstance().timeZoneStore.updateTimeZone();
        }
    }
}
