/*
 * start registers for battery broadcasts and at once applies the sticky one it gets back; stop
 * unregisters. Later broadcasts update the level and charging fields in place.
 */
package com.qsl.faar.service.location.sensors.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.location.BatterySensor;

/**
 * Follows the battery while started: its level as a fraction (1.0 is full) and whether it is
 * charging.
 */
public class BatterySensorImpl extends BroadcastReceiver implements BatterySensor {
    public final Context context;
    public final CommunicationQueue settings;
    /**
     * Assumed full until the first broadcast gives a level.
     */
    public float batteryLevel = 1.0f;
    /**
     * False until a broadcast reports the status.
     */
    public boolean charging;
    public boolean started;

    public BatterySensorImpl(Context context, CommunicationQueue settings) {
        this.context = context;
        this.settings = settings;
    }

    public synchronized void start() {
        if (!started) {
            // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the last broadcast.
            // Passing it to onReceive fills the fields without waiting for the next change.
            Intent sticky = context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            started = true;
            if (sticky != null) {
                onReceive(context, sticky);
            }
        }
    }

    public synchronized void stop() {
        if (started) {
            context.unregisterReceiver(this);
            started = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A level of 45 on a scale of 100 gives 0.45. A missing extra reads as -1, and a level
        // below 0 or a scale of 0 or less keeps the previous value.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) {
            batteryLevel = level / (float) scale;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging. A missing or other status sets it to false.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
