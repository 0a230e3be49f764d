/*
 * A location strategy that refuses every check while the fix timeout reports timed out. In
 * adjustCycle it pushes the next check back by the timeout's length. Until setLocationReceiver is
 * called, adjustCycle does nothing.
 */
package com.ralrelix.sdk.schedule;

import com.ralrelix.sdk.core.FixTimeout;
import com.ralrelix.sdk.gps.FixQueue;
import com.ralrelix.sdk.location.LocationStrategy;
import com.ralrelix.sdk.location.Rule;
import com.ralrelix.sdk.visit.Visit2;

import java.util.List;

/**
 * Keeps a quiet period after a fix attempt timed out: no check runs until it ends.
 */
public class ScheduledFixStrategy implements LocationStrategy {
    public final FixTimeout timeout;
    public FixQueue receiver;

    public ScheduledFixStrategy(FixTimeout timeout) {
        this.timeout = timeout;
    }

    public void setLocationReceiver(FixQueue receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean allowCheck(Visit2 visit, List<Rule> rules) {
        return !timeout.timedOut();
    }

    @Override
    public void onEnter(Visit2 visit) {
    }

    @Override
    public void adjustCycle(Visit2 visit) {
        if (receiver != null && timeout.timedOut()) {
            // Seconds become milliseconds: a 30 s timeout delays the next check by 30000 ms.
            receiver.delayNextCheck(timeout.seconds * 1000L);
        }
    }
}
