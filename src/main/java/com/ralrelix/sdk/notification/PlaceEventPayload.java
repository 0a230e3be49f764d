package com.ralrelix.sdk.notification;

import com.ralrelix.internal.communication.InternalCommunication;

import java.util.List;

/**
 * What listeners are given for a place event: its communications.
 */
public class PlaceEventPayload {
    public List<InternalCommunication> communications;
}
