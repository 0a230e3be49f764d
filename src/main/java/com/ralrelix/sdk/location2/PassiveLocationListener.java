/*
 * Receives passive location fixes and drops any stamped before resumeTime or with an accuracy
 * above 450. It passes the rest to the attached sink, which must be a FixQueue, by appending to
 * its fixes list and then asking it to process them.
 */
package com.ralrelix.sdk.location2;

import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.location.FixSink;
import com.ralrelix.sdk.location.LocationListener2;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.tracking.ProviderSettings;
import com.ralrelix.sdk.location.LocationFix;

/**
 * Accepts passive fixes, filters them and feeds the survivors into a FixQueue.
 */
public class PassiveLocationListener implements LocationListener2 {
    public static final Logger2 LOGGER = new Logger2(PassiveLocationListener.class.getName());
    public final ProviderSettings tracker;
    public long resumeTime;
    public boolean resumed;
    public FixSink listener;

    public PassiveLocationListener(ProviderSettings tracker) {
        this.tracker = tracker;
    }


    @Override
    public void addFix(LocationFix fix) {

        // With resumeTime left at its default of 0, only a fix with a negative time is rejected
        // here.
        if (fix.time < resumeTime) {
            LOGGER.logger.trace("Ignoring passive fix - received too soon after resume: {}  waiting until: {}", new Object[]{fix.time, resumeTime});
            return;
        }

        // ignore passive fixs if they dont meet our criteria
        if (fix.accuracy > 450.0F) {
            // An accuracy of exactly 450 still passes; only larger values reach this branch.
            LOGGER.logger.debug("Ignoring passive fix - innaccurate: {}  accuracy needed: {}", fix, 450.0F);
            return;
        }

        LOGGER.logger.debug("Received Passive Fix: {}  After: {}", fix, resumeTime);
        // queue the fix and let the queue process it
        if (listener != null) {
            // If the sink is any other FixSink implementation, this cast throws
            // ClassCastException.
            FixQueue queue = (FixQueue) listener;
            // The queue's list is locked only for the append; processFixes runs after the lock is
            // released.
            synchronized (queue.fixes) {
                queue.fixes.add(fix);
            }
            queue.processFixes();
        }
    }

}
