/*
 * Time-window job that sends delayed place events once their scheduled time arrives. Each run
 * removes every due event from the store, whether or not it is later sent. Only events whose place
 * still reports the event's transmitter as present are passed to the dispatcher's place event
 * service. getNextTime gives the earliest scheduled time still stored, and computeDelay adds no
 * extra delay, so the job is timed by the events themselves.
 */
package com.ralrelix.sdk.delayedplace;

import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.place.DelayPlaceEvent;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.job.JobRunner;
import com.ralrelix.sdk.jobs.AbstractTimeWindow;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.places.PlaceEventService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedPlaceEventJob extends AbstractTimeWindow {

    public static final Logger2 LOGGER = new Logger2(DelayedPlaceEventJob.class.getName());
    public DelayedPlaceEventStore eventStore;
    public DelayedPlaceDispatcher placeEventDispatcher;

    public DelayedPlaceEventJob(JobRunner jobRunner, Clock clock, DelayedPlaceEventStore delayedPlaceEventStore, DelayedPlaceDispatcher placeEventDispatcher) {
        // 1e3 * 5 evaluates to 5000, passed to the base window as a long.
        super(jobRunner, clock, "DELAYED_PLACE_EVENT_JOB", (long) (1e3 * 5));
        this.eventStore = delayedPlaceEventStore;
        this.placeEventDispatcher = placeEventDispatcher;
    }

    @Override
    public void doWork(AtomicBoolean isCancelled) throws Exception {
        // Due events are gathered first and filtered afterwards, so one slow notification cannot
        // hold up deletion of the others.
        List<DelayPlaceEvent> eventsToPost = new ArrayList<>();
        Iterator<DelayPlaceEvent> iterator = eventStore.iterator();
        while (iterator.hasNext()) {
            DelayPlaceEvent eventToPost = iterator.next();
            // Uses the injected clock with an inclusive check, so an event scheduled for exactly
            // the current millisecond counts as due.
            if (eventToPost.getScheduledTime() <= clock.currentTimeMillis()) {
                eventsToPost.add(eventToPost);
                // Events are deleted as soon as they are found due, so a due event whose
                // transmitter is gone is dropped rather than retried.
                eventStore.delete(eventToPost.getId());
            }
        }
        if (eventsToPost.size() > 0) {
            DelayedPlaceDispatcher dispatcher = placeEventDispatcher;
            // only events whose place still sees the transmitter are posted
            List<DelayPlaceEvent> eventsAtBeacon = new ArrayList<>();
            for (DelayPlaceEvent event : eventsToPost) {
                // For example, if three events are due and only one place still sees its
                // transmitter, one event goes on and two are discarded.
                if (event.getPlaceEvent().getInternalPlace().isCurrentlyAtBeacon(event.getTransmitterIdentifier())) {
                    eventsAtBeacon.add(event);
                }
            }
            if (!eventsAtBeacon.isEmpty()) {
                PlaceEventService placeEventService = dispatcher.placeEventService;
                for (DelayPlaceEvent event : eventsAtBeacon) {
                    InternalPlaceEvent placeEvent = event.getPlaceEvent();
                    // Presence is checked again just before each notification, because state can
                    // change while earlier events are being sent.
                    if (placeEvent.getInternalPlace().isCurrentlyAtBeacon(event.getTransmitterIdentifier())) {
                        placeEventService.eventNotifier.notifyPlaceEvent(placeEvent, placeEvent.getInternalPlace());
                    }
                }
            }
        }
    }

    /**
     * Zero means no delay is added on top of the time given by getNextTime.
     */
    @Override
    public long computeDelay() {
        return 0;
    }

    @Override
    public long getNextTime() {
        // This value is returned when the store holds no events or the iteration fails, so an
        // empty store never produces a due time.
        long nextEventTime = Long.MAX_VALUE / 2;
        try {
            for (Iterator<DelayPlaceEvent> iterator = eventStore.iterator(); iterator.hasNext(); ) {
                final DelayPlaceEvent nextEvent = iterator.next();
                // Keeps the minimum: with events at 1000 and 400, the job is next due at 400.
                nextEventTime = Math.min(nextEventTime, nextEvent.getScheduledTime());
            }
        } catch (IOException e) {
            LOGGER.logger.warn("Unable to post scheduled place events", new Object[]{e});
        }
        return nextEventTime;
    }
}
