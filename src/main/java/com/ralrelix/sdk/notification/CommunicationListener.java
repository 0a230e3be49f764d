/*
 * Callbacks through which the app receives delivered communications and place arrivals and
 * departures, and supplies notification builders. Each one is handed a CancellableFuture typed for
 * its answer: a collection of communications, or a Notification.Builder.
 */
package com.ralrelix.sdk.notification;

import android.app.Notification;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.sdk.util2.CancellableFuture;

import java.util.Collection;
import java.util.List;

/**
 * The app's part in communications: it is told of them and may build their notifications.
 */
public interface CommunicationListener {
    void onCommunicationsDelivered(List<InternalCommunication> communications, CancellableFuture<Collection<InternalCommunication>> future);

    void onPlaceArrival(PlaceEventPayload payload, CancellableFuture<Collection<InternalCommunication>> future);

    void onPlaceDeparture(PlaceEventPayload payload, CancellableFuture<Collection<InternalCommunication>> future);

    /**
     * Same as the next method, but it is also given the place event payload.
     */
    void prepareNotificationBuilder(InternalCommunication communication, PlaceEventPayload payload, int ordinal, CancellableFuture<Notification.Builder> future);

    void prepareNotificationBuilder(InternalCommunication communication, int ordinal, CancellableFuture<Notification.Builder> future);
}
