/*
 * Registers for airplane mode changes through its base class with the given settings and context.
 */
package com.qsl.faar.service.location.airplane;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralrelix.internal.receiver.GimbalBroadcastReceiver;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.location.LocationMonitor;

/**
 * Has the location monitor decide again whenever airplane mode is switched.
 */
public class AirplaneModeBroadcastReceiver extends GimbalBroadcastReceiver {
    public final LocationMonitor monitor;

    public AirplaneModeBroadcastReceiver(CommunicationQueue settings, Context context, LocationMonitor monitor) {
        // Listens only for the system airplane-mode-changed action.
        super(settings, context, new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Triggers a refresh on every switch, both on and off; the intent's extras are not read.
        monitor.refresh();
    }
}
