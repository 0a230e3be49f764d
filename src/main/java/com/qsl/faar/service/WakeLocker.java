/*
 * Between start and stop, it listens for a broadcast whose action is the app's package name, a dot
 * and the wake lock type's name. Each such broadcast hands this receiver to a new
 * WakeLockHoldThread, which uses the wake lock wrapper and wait queue kept here. start and stop
 * are synchronized and guarded by started, so repeated calls are harmless.
 */
package com.qsl.faar.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.location.WakeLockType;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.wakelock.WakeLockHoldThread;
import com.ralrelix.sdk.wakelock.WakeLockWrapper;

/**
 * While started, takes the alarm broadcast of its wake lock type: it then holds a wake lock and
 * wakes the threads waiting on its queue.
 */
public class WakeLocker extends BroadcastReceiver {
    /**
     * One static logger shared by all instances.
     */
    public static final Logger2 log = new Logger2(WakeLocker.class.getName());

    public final Object waitQueue;
    public final WakeLockType type;
    public final CommunicationQueue settings;
    public final Context context;
    public final WakeLockWrapper wakeLock;
    public boolean started;

    public WakeLocker(FixQueue waitQueue, WakeLockType type, CommunicationQueue settings, Context context, ConnectivityServices services) {
        this.waitQueue = waitQueue;
        this.type = type;
        this.settings = settings;
        this.context = context;
        // The tag carries the type name, so locks of different types show up apart.
        this.wakeLock = new WakeLockWrapper(services, "WakeLocker:" + type.name());
    }

    /**
     * For a type named ALARM in package a.b, the action is "a.b.ALARM".
     */
    public synchronized void start() {
        if (!started) {
            IntentFilter filter = new IntentFilter(context.getPackageName() + "." + type.name());
            // Android 13 (API 33) and later accept an export flag here; NOT_EXPORTED lets only
            // broadcasts from this app reach the receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            started = true;
        }
    }

    /**
     * Unregisters only when registered, because unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    public synchronized void stop() {
        if (started) {
            context.unregisterReceiver(this);
            started = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the holding is moved to a new thread. Each
        // broadcast starts its own thread.
        new WakeLockHoldThread(this, "WakeLockHold:" + type.name()).start();
    }
}
