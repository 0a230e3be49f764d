/*
 * On an organization place change, asks the GeofenceUpdater for a location fix and, if one exists,
 * has the shared GeofencingClientWrapper request geofences around that fix. It blocks the calling
 * thread for up to five seconds while the task completes. Task failure, interruption and timeout
 * are logged and not rethrown, so the callback returns normally in those cases.
 */
package com.ralrelix.sdk.location4;

import com.ralrelix.sdk.location.GeofenceUpdater;
import com.ralrelix.sdk.geofence.GeofencingClientWrapper;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.placeevents.OrganizationPlaceListener;
import com.ralrelix.sdk.location.LocationFix;
import com.google.android.gms.tasks.Task;
import com.qsl.faar.protocol.OrganizationPlace;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.android.gms.tasks.Tasks;

public class GeofenceUpdateListener implements OrganizationPlaceListener {
    public static final Logger2 LOG =
        new Logger2(GeofenceUpdateListener.class.getName());

    public GeofenceUpdater geofenceUpdater;

    public GeofenceUpdateListener(GeofenceUpdater geofenceUpdater) {
        this.geofenceUpdater = geofenceUpdater;
    }

    @Override
    public void onOrganizationPlaceChanged(List<OrganizationPlace> places) {
        final LocationFix fix = this.geofenceUpdater.requestLocation();
        // A null fix means no location is available, so no geofence request is made.
        if (fix != null) {
            Task<Void> task = GeofencingClientWrapper.getInstance().requestGeofences(fix);
            try {
                // Tasks.await throws IllegalStateException on the Android main thread, so this
                // callback must be delivered on a background thread.
                Tasks.await(task, 5000L, TimeUnit.MILLISECONDS);
            } catch (ExecutionException exception) {
                // The ExecutionException only wraps the task's failure, so the cause's message is
                // the one logged.
                LOG.logger.warn("Failed geofence update upon org place change: {}", exception.getCause().getMessage(), exception);
            } catch (InterruptedException e) {
                LOG.logger.warn("Interrupted geofence update upon org place change",e);
            } catch (TimeoutException e) {
                LOG.logger.warn("Timed out on geofence update: {}", e.getMessage(), e);
            }
        }
    }
}
