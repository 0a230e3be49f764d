/*
 * Background job that removes delayed place events whose scheduled time has passed, so that
 * expired entries do not build up in the store. All deletions in one run are staged in a single
 * store transaction. That transaction is committed once the scan ends, whether or not the scan
 * completes.
 */
package com.ralrelix.sdk.delayedplace;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.place.DelayPlaceEvent;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.listeners.EventStore;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedPlaceEventCleanupJob extends AbstractTimeWindow {

    public final DelayedPlaceEventStore eventStore;

    public DelayedPlaceEventCleanupJob(JobRunner jobScheduler, com.ralrelix.sdk.job.Clock clock, DelayedPlaceEventStore store) {
        super(jobScheduler, clock, "delayedPlaceEventCleanupJob");
        this.eventStore = store;
    }

    @Override
    public void doWork(AtomicBoolean isCancelled) throws Exception  {
        DelayedPlaceEventStore store = eventStore;
        try {
            // Deletions go into this batch rather than straight to the store, so one commit
            // applies them together.
            EventStore.EventStoreTransaction batch = store.beginTransaction();
            try {
                // drop every event whose scheduled time has already passed
                for (String key : store.keys()) {
                    DelayPlaceEvent event = (DelayPlaceEvent) store.get(key);
                    // The comparison is strict and uses the system clock directly, so an event
                    // scheduled for exactly now survives this run.
                    if (event.getScheduledTime() < System.currentTimeMillis()) {
                        store.delete(batch, key);
                        if (DelayedPlaceEventStore.LOGGER.logger.isDebugEnabled()) {
                            JsonMapper.toString(event, 0);
                        }
                    }
                }
            } finally {
                // The commit is in finally, so deletions staged before an exception are still
                // applied.
                batch.commit();
            }
        } catch (IOException e) {
            DelayedPlaceEventStore.LOGGER.logger.error("Scheduled place cleanup failed", new Object[]{e.getMessage()});
        }
    }

}
