/*
 * Drives the fused location provider through one broadcast PendingIntent aimed at
 * FusedLocationReceiver, created once per instance and shared by its three inner request types.
 * Each request type is a Request2, so it runs only while fine location permission is held, and its
 * outcome updates the shared permission flag in GeofenceBase. A settings check can feed into a
 * request for updates as a continuation, because the check's output type is the update request's
 * input type. Removal stands alone.
 */
package com.ralrelix.sdk.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.os.BuildCompat;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.qsl.faar.service.location.sensors.playservices.FusedLocationReceiver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FusedLocation extends GeofenceBase {

    public static FusedLocation instance;
    public static final Logger2 log = new Logger2(FusedLocation.class.getName());
    /**
     * One minute expressed in milliseconds, 60000.
     */
    public static final long DEFAULT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public final PendingIntent pendingIntent;

    public FusedLocation(Context context) {
        // FLAG_CANCEL_CURRENT cancels any earlier intent with the same request code and receiver,
        // so only this instance's intent stays valid. From Android 12 (S) a mutability flag must
        // be given, and FLAG_MUTABLE lets the system fill in extras on the broadcast.
        this.pendingIntent = PendingIntent.getBroadcast(context, 108666251,
                new Intent(context, FusedLocationReceiver.class),
                BuildCompat.isAtLeastS()
                        ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Immediately stops location updating via the fused location API.
     */
    public class RemoveUpdatesRequest extends Request2<Void, Void> {

        public RemoveUpdatesRequest() {
            // Passing false means that a successful removal records the location permission flag
            // as false, not true.
            super(false);
        }

        @Override
        public Task<Void> execute() {
            log.logger.debug("Cancelling fused location updates");
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(SdkRegistry.getInstance().contextProvider.context);
            // Removal is keyed by the same pendingIntent that RequestUpdatesRequest registers, so
            // it stops exactly those updates.
            return client.removeLocationUpdates(pendingIntent);
        }
    }

    /**
     * Immediately begins receiving location updates via the fused location API.
     */
    public class RequestUpdatesRequest extends Request2<LocationSettingsResponse, Void> {

        public final LocationRequest locationRequest;

        public RequestUpdatesRequest(LocationRequest locationRequest) {
            this.locationRequest = locationRequest;
        }

        @Override
        public Task<Void> execute() {
            log.logger.debug("Requesting fused location updates");
            FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(SdkRegistry.getInstance().contextProvider.context);
            // Updates arrive as broadcasts to FusedLocationReceiver through pendingIntent, not
            // through a callback. Any LocationSettingsResponse input from a preceding check is not
            // used here.
            return client.requestLocationUpdates(locationRequest, pendingIntent);
        }
    }

    /**
     * Checks the device location settings against the location request.
     */
    public class CheckSettingsRequest extends Request2<Void, LocationSettingsResponse> {

        public final LocationRequest locationRequest;

        public CheckSettingsRequest(LocationRequest locationRequest) {
            this.locationRequest = locationRequest;
        }

        @Override
        public Task<LocationSettingsResponse> execute() {
            log.logger.debug("Querying SettingsClient for Location capabilities, priority {}", locationRequest.getPriority());
            ArrayList<LocationRequest> requests = new ArrayList<>();
            if (locationRequest != null) {
                requests.add(locationRequest);
            }
            // Wraps the single request into a settings query with both boolean options off and no
            // extra configuration.
            LocationSettingsRequest request = new LocationSettingsRequest(requests, false, false, null);
            SettingsClient client = LocationServices.getSettingsClient(SdkRegistry.getInstance().contextProvider.context);
            return client.checkLocationSettings(request);
        }

    }
}
