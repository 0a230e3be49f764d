/*
 * Saves incoming communications to the communication store, and decides and records their
 * delivery. A communication may be shown while it has not expired and no delivery time is recorded
 * under its identifier in the deliveries preferences. updateThrottleQueue records that time, and
 * publishCommunications posts a notification for each communication through the builder factory.
 */
package com.ralrelix.sdk.notification;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.job.Clock;
import com.ralrelix.sdk.jobs.PeriodicJob;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.scheduler.CommunicationStore;

import java.io.IOException;
import java.util.List;

/**
 * Keeps communications, holds back the delayed ones, and shows each as a notification once,
 * unless it has expired.
 */
public class Scheduler {
    public static final Logger2 LOG = new Logger2(Scheduler.class.getName());

    public final CommunicationStore communicationStore;
    public final ScheduledCommunicationStore scheduledStorage;
    public final NotificationBuilderFactory notifications;
    /**
     * Maps a communication identifier to the time it was delivered.
     */
    public final PreferenceHolder deliveries;
    public final Clock clock;
    /**
     * The job that delivers delayed communications.
     */
    public PeriodicJob timerContext;

    public Scheduler(CommunicationStore communicationStore, ScheduledCommunicationStore scheduledStorage, NotificationBuilderFactory notifications,
                     PreferenceHolder deliveries, Clock clock) {
        this.communicationStore = communicationStore;
        this.scheduledStorage = scheduledStorage;
        this.notifications = notifications;
        this.deliveries = deliveries;
        this.clock = clock;
    }

    @SuppressWarnings("unchecked")
    public void schedule(List<InternalCommunication> communications) {
        for (InternalCommunication communication : communications) {
            try {
                communicationStore.save(communication);
            } catch (IOException e) {
                LOG.logger.error("Unable to keep communication {}", communication.getIdentifier(), e);
            }
        }
    }

    /**
     * Whether the communication may be shown: not expired and not shown before.
     */
    public boolean limitCommunication(InternalCommunication communication) {
        if (communication == null) {
            return false;
        }
        // Zero means no expiry; otherwise the expiry must be strictly later than now, so with
        // expiry 5000 and now 5000 it may not be shown.
        long expiry = communication.getExpiryTimeInMillis();
        // An unreadable delivery record comes back as null, and so counts as not yet delivered.
        return (expiry == 0 || expiry > clock.currentTimeMillis())
                && deliveries.getObject(communication.getIdentifier(), Long.class, null) == null;
    }

    public void updateThrottleQueue(InternalCommunication communication) throws IOException {
        // After this, limitCommunication returns false for the identifier, and observers of that
        // key are told.
        deliveries.put(communication.getIdentifier(), clock.currentTimeMillis());
    }

    public void publishCommunications(List<InternalCommunication> communications, InternalPlaceEvent placeEvent) {
        for (InternalCommunication communication : communications) {
            // The notification id is the identifier's hashCode, so posting the same identifier
            // again replaces its notification.
            notifications.notificationManager.notify(communication.getIdentifier().hashCode(),
                    notifications.buildNotification(communication.getTitle(), communication.getDescription()).build());
        }
    }
}
