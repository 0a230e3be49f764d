/*
 * Delivers scheduled communications once their time has come. doWork takes every due
 * ScheduledCommunication out of the store and resolves it to an InternalCommunication through the
 * Scheduler's communicationStore. Each one passes the Scheduler's limit check and throttle update,
 * and the survivors are published in one call per place event. getNextTime reports the earliest
 * scheduled time still stored, and computeDelay returns zero.
 */
package com.ralrelix.sdk.scheduler;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.communication.services.ScheduledCommunication;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.notification.ScheduledCommunicationStore;
import com.ralrelix.sdk.notification.Scheduler;
import com.ralrelix.sdk.logging.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedCommunicationJob extends AbstractTimeWindow {
    public static final Logger2 logger = new Logger2(DelayedCommunicationJob.class.getName());

    public ScheduledCommunicationStore communications;
    public Scheduler sender;

    public DelayedCommunicationJob(JobRunner sdkRegistry, Clock clock, ScheduledCommunicationStore communications, Scheduler sender) {
        super(sdkRegistry, clock, "DELAYED_COMMUNICATION_JOB", 5000L);
        this.communications = communications;
        this.sender = sender;
    }

    @Override
    public void doWork(AtomicBoolean aBoolean) throws Exception {
        ArrayList<ScheduledCommunication> expired = new ArrayList<>();

        // An item is due when its scheduled time is at or before the clock, which is read again
        // for each item. Due items are deleted from the store as they are collected.
        Iterator<ScheduledCommunication> iterator = communications.iterator();
        while (iterator.hasNext()) {
            ScheduledCommunication next = iterator.next();
            if (next.getScheduledTime() <= clock.currentTimeMillis()) {
                expired.add(next);
                communications.delete(next.getId());
            }
        }

        if (expired.size() > 0) {
            // LinkedHashMap keeps place events in the order their first due item was met. For
            // example, due items for events A, B, A give A with two entries, then B with one, and
            // A is published first.
            LinkedHashMap<InternalPlaceEvent, ArrayList<InternalCommunication>> batches = new LinkedHashMap<>();
            for (ScheduledCommunication scheduled : expired) {
                String communicationId = scheduled.getCommunicationId();
                // Due items are grouped by their own place event, and each group is published with it.
                InternalPlaceEvent placeEvent = scheduled.getPlaceEvent();
                ArrayList<InternalCommunication> deliverable = batches.get(placeEvent);
                if (deliverable == null) {
                    deliverable = new ArrayList<>();
                    batches.put(placeEvent, deliverable);
                }
                InternalCommunication communication = (InternalCommunication) sender.communicationStore.get(communicationId);
                // A communication missing from the store or refused by limitCommunication is
                // dropped. Its place event still keeps the entry made above, so
                // publishCommunications can receive an empty list.
                if (communication != null && sender.limitCommunication(communication)) {
                    deliverable.add(communication);
                    try {
                        // A failed throttle update is only logged; the communication stays in the
                        // batch and is still published.
                        sender.updateThrottleQueue(communication);
                    } catch (IOException e) {
                        Scheduler.LOG.logger.error("Unable to limit communication {}", new Object[]{communication.getIdentifier()});
                    }
                }
            }
            for (Map.Entry<InternalPlaceEvent, ArrayList<InternalCommunication>> batch : batches.entrySet()) {
                sender.publishCommunications(batch.getValue(), batch.getKey());
            }
        }
    }

    @Override
    public long computeDelay() {
        return 0L;
    }

    @Override
    public long getNextTime() {
        // Long.MAX_VALUE / 2 when nothing is scheduled
        long min = 4611686018427387903L;
        // If iterating the store throws IOException, the minimum found so far is returned, or the
        // sentinel when no item was read.
        try {
            Iterator<ScheduledCommunication> iterator = communications.iterator();
            while (iterator.hasNext()) {
                ScheduledCommunication scheduledCommunication = iterator.next();
                min = Math.min(min, scheduledCommunication.getScheduledTime());
            }
        } catch (IOException ioe) {
            logger.logger.warn("Unable to post scheduled communications", new Object[]{ioe});
        }
        return min;
    }
}
