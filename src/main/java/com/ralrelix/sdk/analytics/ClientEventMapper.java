package com.ralrelix.sdk.analytics;

import com.ralrelix.internal.communication.InternalCommunication;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.proximity.core.bluetooth.BeaconTypeDetector;
import com.ralrelix.proximity.impl.InternalBeaconFenceVisit;
import com.ralrelix.sdk.geofence.GeofenceEvent;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.upload.EventSender;
import com.ralrelix.sdk.upload.EventSink;
import com.ralrelix.sdk.location.LastLocation;
import com.ralrelix.sdk.location.LocationProvider;
import com.qsl.faar.protocol.PlaceEventType;
import com.qsl.faar.protocol.UserContextEventType;
import com.qsl.faar.protocol.analytics.AttributeType;
import com.qsl.faar.protocol.analytics.ClientEvent;
import com.qsl.faar.protocol.analytics.EventType;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps {@link InternalCommunication} and {@link InternalPlaceEvent}s to {@link ClientEvent}s.
 */
public class ClientEventMapper {

    public static final Logger2 logger = new Logger2(ClientEventMapper.class.getName());

    public EventSink eventSink;
    public LocationProvider locationProvider;

    /**
     * @param eventSink Used to send the resulting {@link ClientEvent}
     * @param locationProvider Used to obtain location values
     */
    public ClientEventMapper(EventSink eventSink, LocationProvider locationProvider) {
        this.eventSink = eventSink;
        this.locationProvider = locationProvider;
    }

    /**
     * Sends the mapped {@link ClientEvent}
     *
     * @param internalPlaceEvent Place event which will be mapped to a {@link ClientEvent} and
     *                           sent through the {@link EventSink}
     */
    public void onPlaceEvent(InternalPlaceEvent internalPlaceEvent) {
        ClientEvent event;
        // A null domain marks an ordinary place and is sent as PLACE; any non-null domain is sent
        // as GIMBAL_PLACE, and toClientEvent then also records that domain as an attribute.
        if (internalPlaceEvent.getInternalPlace().getDomain() == null) {
            event = toClientEvent(internalPlaceEvent, EventType.V2_EVENTS.PLACE.name());
            ((EventSender) eventSink).send(event);
        } else {
            event = toClientEvent(internalPlaceEvent, EventType.V2_EVENTS.GIMBAL_PLACE.name());
            ((EventSender) eventSink).send(event);
        }
    }

    /**
     * Converts a given {@link InternalPlaceEvent} into a {@link ClientEvent}
     * @param internalPlaceEvent Place event which will be mapped to a {@link ClientEvent}
     * @param placeOrGimbalPlace Event type of the resulting {@link ClientEvent}
     * @return a mapped {@link ClientEvent}
     */
    public final ClientEvent toClientEvent(InternalPlaceEvent internalPlaceEvent, String placeOrGimbalPlace) {

        // Latitude and longitude go through String.valueOf, so an absent coordinate yields the
        // text of its value rather than an omitted field.
        ClientEvent ev = new ClientEvent();
        ev.setType(placeOrGimbalPlace);
        ev.setLatitude(String.valueOf(internalPlaceEvent.getLatitude()));
        ev.setLongitude(String.valueOf(internalPlaceEvent.getLongitude()));
        Map<String, String> attributes = new HashMap<>();
        attributes.put(AttributeType.V2_EVENTS.EVENT_TYPE.name(), internalPlaceEvent.getEventTypeAsString());
        attributes.put(AttributeType.V2_EVENTS.FENCE_TYPE.name(), internalPlaceEvent.getFenceTypeAsString());
        attributes.put(AttributeType.V2_EVENTS.FENCE_ID.name(), internalPlaceEvent.getFenceId());
        attributes.put(AttributeType.V2_EVENTS.PLACE_ID.name(), internalPlaceEvent.getPlaceUuid());
        attributes.put(AttributeType.V2_EVENTS.PLACE_NAME.name(), internalPlaceEvent.getInternalPlace().getName());
        attributes.put(AttributeType.V2_EVENTS.AT_TIME.name(), String.valueOf(internalPlaceEvent.getArrivalTimeMillis()));
        // LEFT_TIME is added only for departures; arrivals carry AT_TIME alone, while departures
        // carry both arrival and departure times.
        if (InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT == internalPlaceEvent.getEventType())
            attributes.put(AttributeType.V2_EVENTS.LEFT_TIME.name(), String.valueOf(internalPlaceEvent.getDepartureTimeMillis()));
        attributes.put(AttributeType.V2_EVENTS.VISIT_ID.name(), internalPlaceEvent.getInternalPlace().getVisitID());
        // The DOMAIN attribute appears only when the place has a domain, matching the GIMBAL_PLACE
        // branch in onPlaceEvent.
        if (internalPlaceEvent.getInternalPlace().getDomain() != null)
            attributes.put(AttributeType.V2_EVENTS.DOMAIN.name(), internalPlaceEvent.getInternalPlace().getDomain());
        ev.setAttributes(attributes);
        return ev;
    }

    /**
     * Sends the mapped {@link ClientEvent}
     *
     * @param geofenceEvent Geofence event which will be mapped to a {@link ClientEvent} and
     *                           sent through the {@link EventSink}
     * @param place Place the event belongs to
     */
    public void onGeofenceEvent(GeofenceEvent geofenceEvent, InternalPlace place) {
        ClientEvent ev = new ClientEvent();
        ev.setType(EventType.V2_EVENTS.GEOFENCE.name());
        ev.setLatitude(String.valueOf(geofenceEvent.latitude));
        ev.setLongitude(String.valueOf(geofenceEvent.longitude));
        Map<String, String> attributes = new HashMap<>();

        // Stays null for any type other than arrive or depart, and HashMap then stores EVENT_TYPE
        // with a null value rather than dropping it.
        String strevid = null;
        if (GeofenceEvent.Type.ARRIVE_EVENT == geofenceEvent.type)
            strevid = PlaceEventType.AT.name();
        else if (GeofenceEvent.Type.DEPART_EVENT == geofenceEvent.type)
            strevid = PlaceEventType.LEFT.name();

        attributes.put(AttributeType.V2_EVENTS.EVENT_TYPE.name(), strevid);
        attributes.put(AttributeType.V2_EVENTS.FENCE_ID.name(), geofenceEvent.fenceId);
        attributes.put(AttributeType.V2_EVENTS.PLACE_ID.name(), geofenceEvent.placeId);
        attributes.put(AttributeType.V2_EVENTS.PLACE_NAME.name(), place.getName());
        // Exactly one of AT_TIME or LEFT_TIME is set from the same timeMillis, depending on the
        // event type; other types get neither.
        if (GeofenceEvent.Type.ARRIVE_EVENT == geofenceEvent.type)
            attributes.put(AttributeType.V2_EVENTS.AT_TIME.name(), String.valueOf(geofenceEvent.timeMillis));
        if (GeofenceEvent.Type.DEPART_EVENT == geofenceEvent.type)
            attributes.put(AttributeType.V2_EVENTS.LEFT_TIME.name(), String.valueOf(geofenceEvent.timeMillis));
        attributes.put(AttributeType.V2_EVENTS.VISIT_ID.name(), place.getVisitID());
        ev.setAttributes(attributes);
        ((EventSender) eventSink).send(ev);
    }

    /**
     * Sends the mapped {@link ClientEvent}
     *
     * @param beaconFenceVisit Beacon event which will be mapped to a {@link ClientEvent} and
     *                           sent through the {@link EventSink}
     * @param place Place the visit belongs to
     */
    public void onBeaconVisit(InternalBeaconFenceVisit beaconFenceVisit, InternalPlace place) {
        ClientEvent ev = new ClientEvent();
        ev.setType(EventType.V2_EVENTS.BEACON.name());
        ev.setLatitude(String.valueOf(beaconFenceVisit.getLatitude()));
        ev.setLongitude(String.valueOf(beaconFenceVisit.getLongitude()));
        Map<String, String> attributes = new HashMap<>();
        // Every beacon visit is reported with the GIMBAL beacon type regardless of the
        // transmitter.
        attributes.put(AttributeType.V2_EVENTS.BEACON_TYPE.name(), BeaconTypeDetector.BeaconType.GIMBAL.name());

        // String.valueOf on the arrival date gives its toString text, or the text null when no
        // arrival date is set.
        String atTimeString = String.valueOf(beaconFenceVisit.getArrivalDate());
        attributes.put(AttributeType.V2_EVENTS.AT_TIME.name(), atTimeString);
        String strevid;
        // A visit without a departure date counts as an arrival and carries the arrival RSSI; once
        // a departure date exists it counts as a departure with LEFT_TIME and no RSSI.
        if (beaconFenceVisit.getDepartureDate() == null) {
            strevid = PlaceEventType.AT.name();
            // Re-puts the same AT_TIME value already stored above, so the map is unchanged by this
            // line.
            attributes.put(AttributeType.V2_EVENTS.AT_TIME.name(), atTimeString);
            attributes.put(AttributeType.V2_EVENTS.BEACON_ACTUAL_RSSI.name(), String.valueOf(beaconFenceVisit.getArrivalRSSI()));
        } else {
            strevid = PlaceEventType.LEFT.name();
            String leftTimeString = String.valueOf(beaconFenceVisit.getDepartureDate());
            attributes.put(AttributeType.V2_EVENTS.LEFT_TIME.name(), leftTimeString);
        }
        attributes.put(AttributeType.V2_EVENTS.EVENT_TYPE.name(), strevid);
        // For beacons the transmitter identifier fills FENCE_ID, keeping the attribute set aligned
        // with place and geofence events.
        attributes.put(AttributeType.V2_EVENTS.FENCE_ID.name(), beaconFenceVisit.getTransmitterIdentifier());
        attributes.put(AttributeType.V2_EVENTS.PLACE_ID.name(), place.getUuid());
        attributes.put(AttributeType.V2_EVENTS.PLACE_NAME.name(), place.getName());
        attributes.put(AttributeType.V2_EVENTS.VISIT_ID.name(), beaconFenceVisit.getVisitId());

        ev.setAttributes(attributes);
        ((EventSender) eventSink).send(ev);
    }

    /**
     * Converts a {@link InternalCommunication} to {@link ClientEvent}
     * @param internalCommunication Communication event
     * @param eventType Event type
     * @return mapped {@link ClientEvent}
     */
    public final ClientEvent toCommunicationEvent(InternalCommunication internalCommunication, String eventType) {
        // Location comes from the last known fix, not from the communication, so latitude and
        // longitude are left unset when no fix exists.
        LastLocation lastLocation = locationProvider.getLastLocation();

        ClientEvent clientEvent = new ClientEvent();
        clientEvent.setType(eventType);
        if (lastLocation != null) {
            clientEvent.setLatitude(String.valueOf(lastLocation.location.getLatitude()));
            clientEvent.setLongitude(String.valueOf(lastLocation.location.getLongitude()));
        }
        Map<String, String> attrs = new HashMap<>();
        UserContextEventType cType = toUserContextEventType(internalCommunication.getType());
        // Unknown or null communication types fall back to PLACE, so the PLACE-only trigger
        // attributes below are then also filled.
        cType = cType == null ? UserContextEventType.PLACE : cType;
        attrs.put(AttributeType.CONTENT.CONTENT_ID.name(), internalCommunication.getIdentifier());
        attrs.put(AttributeType.CONTENT.TRIGGER_TYPE.name(), cType.name());
        if (cType == UserContextEventType.PLACE) {
            attrs.put(AttributeType.CONTENT.TRIGGER_ID.name(), internalCommunication.getTriggeringPlaceIdentifier());
            attrs.put(AttributeType.CONTENT.PLACE_EVENT_TYPE.name(), internalCommunication.getTriggeringPlaceEventType());
            attrs.put(AttributeType.V2_EVENTS.VISIT_ID.name(), internalCommunication.getVisitID());
        }
        clientEvent.setAttributes(attrs);
        return clientEvent;
    }

    /**
     * Maps a {@link InternalCommunication.CommunicationType} to a {@link UserContextEventType}
     * @param communicationType Communication type that will be mapped to a {@link UserContextEventType}
     * @return mapped {@link UserContextEventType}
     */
    public static UserContextEventType toUserContextEventType(InternalCommunication.CommunicationType communicationType) {
        if (communicationType == null)
            return null;
        // mapping follows the declaration order of the communication types
        switch (communicationType.ordinal()) {
            case 0:
            case 1:
                return UserContextEventType.PLACE;
            case 2:
                return UserContextEventType.TIME;
            case 3:
                return UserContextEventType.PUSH;
            default:
                return null;
        }
    }
}
