package com.ralrelix.sdk.geofence;

import com.qsl.faar.protocol.BasePlace;
import com.qsl.faar.protocol.PlaceEventType;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.places.PlaceEventService;
import com.ralrelix.sdk.settings.PreferenceStore;

import java.util.UUID;

/**
 * Turns arrivals at and departures from places into place events. An arrival starts a visit,
 * kept in the place state until the departure that ends it.
 */
public class GeofenceEventHub {
    public static final Logger2 LOG = new Logger2(GeofenceEventHub.class.getName());

    public final PreferenceStore placeState;
    public final PlaceEventService placeEventService;

    public GeofenceEventHub(PreferenceStore placeState, PlaceEventService placeEventService) {
        this.placeState = placeState;
        this.placeEventService = placeEventService;
    }

    public void onLocationEvent(Long organizationId, PlaceEventType eventType, Long time, BasePlace place, double latitude, double longitude) {
        InternalPlaceEvent event;
        synchronized (placeState) {
            InternalPlaceEvent arrival = placeState.getArrival(place.getUuid());
            if (eventType == PlaceEventType.AT) {
                if (arrival != null) {
                    return;
                }
                InternalPlace internalPlace = new InternalPlace();
                internalPlace.setUuid(place.getUuid());
                internalPlace.setName(place.getName());
                internalPlace.setVisitID(UUID.randomUUID().toString());
                event = new InternalPlaceEvent();
                event.setEventType(InternalPlaceEvent.InternalPlaceEventType.ARRIVE_EVENT);
                event.setInternalPlace(internalPlace);
                event.setArrivalTimeMillis(time);
                event.setFenceId(place.getUuid());
                event.setFenceType("GEOFENCE");
                placeState.putArrival(place.getUuid(), event);
            } else {
                if (arrival == null) {
                    return;
                }
                event = arrival;
                event.setEventType(InternalPlaceEvent.InternalPlaceEventType.DEPART_EVENT);
                event.setDepartureTimeMillis(time);
                placeState.removeArrival(place.getUuid());
            }
            event.setLatitude(latitude);
            event.setLongitude(longitude);
        }
        LOG.logger.info("{} place {} (organization {})", eventType, place.getUuid(), organizationId);
        placeEventService.eventNotifier.notifyPlaceEvent(event, event.getInternalPlace());
    }
}
