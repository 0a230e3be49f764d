/*
 * Adapts a server content response to a communications callback. Each content descriptor becomes
 * an InternalCommunication of the configured type, filled from the descriptor and stamped with the
 * triggering place event, and the list goes to the wrapped callback. Failures pass through with
 * their code and message unchanged.
 */
package com.ralrelix.sdk.notification;

import com.qsl.faar.protocol.content.ContentDescriptor;
import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.wakelock.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the content the server found for a place event into communications for the callback.
 */
public class ContentResponseHandler implements ResultCallback<ContentDescriptor[]> {
    public final SchedulerComponents services;
    public final InternalCommunication.CommunicationType type;
    public final InternalPlaceEvent event;
    public final ResultCallback<List<InternalCommunication>> callback;

    public ContentResponseHandler(SchedulerComponents services, InternalCommunication.CommunicationType type, InternalPlaceEvent event,
                                  ResultCallback<List<InternalCommunication>> callback) {
        this.services = services;
        this.type = type;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ContentDescriptor[] descriptors) {
        List<InternalCommunication> communications = new ArrayList<InternalCommunication>();
        // A null descriptor array still succeeds, with an empty list.
        if (descriptors != null) {
            // One communication per descriptor, in array order.
            for (ContentDescriptor descriptor : descriptors) {
                InternalCommunication communication = new InternalCommunication();
                communication.setType(type);
                communication.setIdentifier(descriptor.getId());
                communication.setTitle(descriptor.getTitle());
                communication.setDescription(descriptor.getDescription());
                communication.setContentUrl(descriptor.getUrl());
                communication.setDelayInSeconds(descriptor.getDelayInSeconds());
                // The triggering place and event type come from the one event given at
                // construction, so every communication in a response shares them.
                communication.setTriggeringPlaceIdentifier(event.getPlaceUuid());
                communication.setTriggeringPlaceEventType(event.getEventTypeAsString());
                // Requires the event's internal place to be non-null; otherwise this throws before
                // the callback is called.
                communication.setVisitID(event.getInternalPlace().getVisitID());
                communications.add(communication);
            }
        }
        callback.onSuccess(communications);
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }
}
