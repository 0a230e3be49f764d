/*
 * Wraps a BroadcastReceiver with its context and filter so that subclasses can be registered and
 * unregistered at run time, with a flag that makes repeated calls to either method do nothing.
 */
package com.ralrelix.internal.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.ralrelix.sdk.listeners.CommunicationQueue;

/**
 * A receiver the SDK registers at run time for the broadcasts of its filter.
 */
public abstract class GimbalBroadcastReceiver extends BroadcastReceiver {
    public final CommunicationQueue settings;
    public final Context context;
    public final IntentFilter filter;
    /**
     * Read and written only inside the synchronized methods; true from a register until the next
     * unregister.
     */
    public boolean registered;

    public GimbalBroadcastReceiver(CommunicationQueue settings, Context context, IntentFilter filter) {
        this.settings = settings;
        this.context = context;
        this.filter = filter;
    }

    public synchronized void register() {
        if (!registered) {
            // From API 33 a receiver registered at run time must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
            registered = true;
        }
    }

    public synchronized void unregister() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }
}
