/*
 * Turns one geofencing broadcast into analytics events and a location update. The triggering
 * location and transition are read once; an exit becomes a departure and every other transition an
 * arrival. Each triggering geofence is matched by request id against the uuid of every stored
 * place, and each match sends a geofence event with a minimal place, carrying only uuid and name,
 * to the place event service's analytics. The triggering location then goes to the current
 * location updater once per broadcast, however many geofences matched.
 */
package com.qsl.faar.service.location.sensors.playservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.qsl.faar.protocol.OrganizationPlace;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.geofence.GeofenceEvent;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.place.PlaceManager;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * Takes the geofence crossings the SDK asked for: crossings of place geofences go to analytics,
 * and the fix of every crossing goes to the SDK's location updater, which checks the places and
 * moves the geofences around the device.
 */
public class GeofenceReceiver extends BroadcastReceiver {
    public static final Logger2 logger = new Logger2(GeofenceReceiver.class.getName());

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkUtils.a(context);
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // An event with no triggering location is dropped whole, so neither analytics nor the
        // location updater hear of it.
        if (event == null || event.getTriggeringLocation() == null) {
            return;
        }
        Location location = event.getTriggeringLocation();
        SdkRegistry registry = SdkRegistry.getInstance();
        // Only the exit code maps to a departure, so enter, dwell or any other transition code
        // counts as an arrival.
        GeofenceEvent.Type type = event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT
                ? GeofenceEvent.Type.DEPART_EVENT : GeofenceEvent.Type.ARRIVE_EVENT;
        for (Geofence geofence : event.getTriggeringGeofences()) {
            logger.logger.debug("Geofence {} {}", geofence.getRequestId(), type);
            // Every stored place is compared, so a request id equal to two place uuids sends two
            // analytics events. An id that matches no place only reaches the debug log above.
            for (OrganizationPlace place : PlaceManager.getInstance().placeStore.getPlaces()) {
                if (place.getUuid().equals(geofence.getRequestId())) {
                    InternalPlace internalPlace = new InternalPlace();
                    internalPlace.setUuid(place.getUuid());
                    internalPlace.setName(place.getName());
                    registry.placeEventService.analytics.onGeofenceEvent(new GeofenceEvent(type, geofence.getRequestId(), place.getUuid(),
                            location.getLatitude(), location.getLongitude(), location.getTime()), internalPlace);
                }
            }
        }
        // This runs after the loop, so the location update happens even when no geofence matched a
        // place.
        registry.locationComponent.getCurrentLocation().requestLocationWithHint(new LocationFix(location));
    }
}
