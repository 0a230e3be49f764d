package com.ralrelix.sdk.wakelock;

import com.ralrelix.sdk.gps.FixQueue;
import com.qsl.faar.service.WakeLocker;

/**
 * Holds the locker's wakelock, wakes up the threads waiting on its queue,
 * and keeps the wakelock for 15s before releasing it.
 */
public class WakeLockHoldThread extends Thread {

	public final WakeLocker locker;
	
	public WakeLockHoldThread(WakeLocker locker, String name) {
		super(name);
		this.locker = locker; 
	}

	@Override
	public void run() {
		try {
			// acquire the wakelock, and wake up anyone who needs us
			locker.wakeLock.acquire();
			try {
				FixQueue queue = (FixQueue)locker.waitQueue;
				// notifyAll needs the monitor of the queue, which is the object waiters wait on.
				synchronized (queue) {
					FixQueue.log.logger.trace("Waking up {}", new Object[]{queue.name});
					queue.notifyAll();
				}
				
				// Holds the lock 15 seconds after waking the queue; an interrupt ends this early,
				// and the finally still releases it.
				Thread.sleep(15 * 1000);				
			} finally {
				locker.wakeLock.release();
			}
		} catch (InterruptedException e) {
			WakeLocker.log.logger.trace("Interrupted", new Object[0]);
		}
	}
};
