/*
 * Runs one Tickler wake-up under the owner's lock. It clears the pending state only if it is still
 * the current task, so a replaced task leaves its successor intact, then calls onTickle on the
 * scheduler's JobManager.
 */
package com.ralrelix.sdk.jobs;

import java.util.TimerTask;

public class TicklerTask extends TimerTask {

    public final Tickler owner;

    public TicklerTask(Tickler tickler) {
        this.owner = tickler;
    }

    @Override
    public void run() {

        synchronized (owner.lock) {
            if (this == owner.pendingTask) {
                owner.pendingTask = null;
                owner.nextFireTime = 0;
            }
            if (owner.listener != null) {
                Tickler.log.logger.debug("Tickling {}", owner.name);
                ((JobAlarmScheduler) owner.listener).listener.onTickle();
            }
        }
    }
}
