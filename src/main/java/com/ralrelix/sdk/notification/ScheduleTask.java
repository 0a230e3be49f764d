/*
 * Splits communications raised for an optional place event into delayed and immediate ones. Each
 * delayed communication becomes a ScheduledCommunication with a due time of event time (or now)
 * plus its delay, is saved to the scheduler's scheduledStorage, and is followed by a
 * timerContext.radar() call. Immediate ones go through the scheduler's limitCommunication check.
 * Those that pass are recorded in the throttle queue and published together, with the place event,
 * through the same Scheduler.
 */
package com.ralrelix.sdk.notification;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.communication.services.ScheduledCommunication;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.util2.CancellableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ScheduleTask {
    public Scheduler scheduler;
    public List<InternalCommunication> communications;
    public InternalPlaceEvent placeEvent;
    /**
     * Filled only by createFuture, one entry per call.
     */
    public Collection<CancellableFuture<Collection<InternalCommunication>>> futures =
            new ArrayList<CancellableFuture<Collection<InternalCommunication>>>();

    public ScheduleTask(Scheduler scheduler,
                        List<InternalCommunication> communications,
                        InternalPlaceEvent placeEvent) {
        this.scheduler = scheduler;
        this.communications = communications;
        this.placeEvent = placeEvent;
    }

    public CancellableFuture<Collection<InternalCommunication>> createFuture() {
        CancellableFuture<Collection<InternalCommunication>> future =
                new CancellableFuture<Collection<InternalCommunication>>();
        futures.add(future);
        return future;
    }

    public void execute() throws InterruptedException, TimeoutException {
        for (CancellableFuture<Collection<InternalCommunication>> future : futures) {
            future.get(15000L, TimeUnit.MILLISECONDS);
            // get() is not expected to return normally here.
            throw new NullPointerException();
        }

        // Collects communications with a zero delay, and also null entries, since those leave
        // isDelayEnabled false.
        List<InternalCommunication> rateLimitedCheck = new ArrayList<InternalCommunication>();
        for (InternalCommunication communication : communications) {
            boolean isDelayEnabled = false;
            if (communication != null) {
                Scheduler.LOG.logger.debug("communication delayInSeconds: {}", communication.getDelayInSeconds());
                isDelayEnabled = communication.getDelayInSeconds() != 0;
            }
            if (isDelayEnabled) {
                long scheduledTime;
                ScheduledCommunication scheduledCommunication;
                // The id is the place UUID, an underscore and a random UUID when an event is
                // present, otherwise a random UUID alone.
                scheduledCommunication = new ScheduledCommunication(placeEvent != null ? (placeEvent.getPlaceUuid() + "_" + UUID.randomUUID().toString()) : UUID.randomUUID().toString());
                scheduledCommunication.setCommunicationId(communication.getIdentifier());
                scheduledCommunication.setPlaceEvent(placeEvent);
                // The delay is converted to milliseconds and then offset by a base time. For
                // example, a 30 second delay after an arrival at 1,000,000 ms gives 1,030,000.
                scheduledTime = communication.getDelayInSeconds() * 1000L;
                // The base time is the current time when there is no event, the arrival or
                // departure time for those event types, and the current time with a warning for
                // any other type.
                if (placeEvent == null) {
                    scheduledTime += System.currentTimeMillis();
                } else if (placeEvent.getEventType() == InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT) {
                    scheduledTime += placeEvent.getArrivalTimeMillis();
                } else if (placeEvent.getEventType() == InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT) {
                    scheduledTime += placeEvent.getDepartureTimeMillis();
                } else {
                    Scheduler.LOG.logger.warn("Scheduling communication for unknown place", new Object[0]);
                    scheduledTime += System.currentTimeMillis();
                }
                scheduledCommunication.setScheduledTime(scheduledTime);
                try {
                    scheduler.scheduledStorage.save(scheduledCommunication);
                    scheduler.timerContext.radar();
                } catch (IOException e) {
                    Scheduler.LOG.logger.error("Unable to schedule communication {}",
                            new Object[]{communication.getIdentifier()});
                }
            } else {
                rateLimitedCheck.add(communication);
            }
        }

        // With no immediate communications, publishCommunications is not called at all.
        if (!rateLimitedCheck.isEmpty()) {
            List<InternalCommunication> communicationsToPublish = new ArrayList<InternalCommunication>();
            for (InternalCommunication communication : rateLimitedCheck) {
                // Only communications accepted by limitCommunication are published; rejected ones
                // are dropped without a log.
                if (scheduler.limitCommunication(communication)) {
                    communicationsToPublish.add(communication);
                    try {
                        scheduler.updateThrottleQueue(communication);
                    } catch (IOException e) {
                        Scheduler.LOG.logger.error("Unable to limit communication {}",
                                new Object[]{communication.getIdentifier()});
                    }
                }
            }
            // Called once per run, even when every communication was rejected and the list is
            // empty.
            scheduler.publishCommunications(communicationsToPublish, placeEvent);
        }
    }
}
