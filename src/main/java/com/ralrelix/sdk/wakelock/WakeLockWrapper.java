package com.ralrelix.sdk.wakelock;

import android.content.Context;
import android.os.PowerManager;

import com.ralrelix.sdk.device.ConnectivityServices;
import com.ralrelix.sdk.logging.Logger2;

public class WakeLockWrapper {

	public final static Logger2 log = new Logger2(WakeLockWrapper.class.getName());
	
	public final PowerManager.WakeLock wakeLock;
	
	public final String tag;
	
	public WakeLockWrapper(ConnectivityServices services, String tag) {
		PowerManager pm = (PowerManager) services.context.getSystemService(Context.POWER_SERVICE);
		// A partial wake lock keeps the CPU on while the screen may turn off.
		this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
		this.tag = tag;
	}
	
	public void acquire() {
		log.logger.trace("Acquiring wakelock: {}", new Object[]{tag});
		// Acquired without a timeout; each acquire must be matched by release().
		wakeLock.acquire();
	}
	
	public void release() {
		log.logger.trace("Releasing wakelock: {}", new Object[]{tag});
		wakeLock.release();
	}
	
}
