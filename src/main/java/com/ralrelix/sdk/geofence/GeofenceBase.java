/*
 * Provides the shared permission gate and error handling for Play services location calls. A
 * Request2 checks fine location permission before running its execute() and passes the resulting
 * task through ResultContinuation. A refused permission, a synchronous exception or a failed task
 * therefore all come back as a failed Task rather than a throw. The static
 * locationPermissionGranted flag is shared by every instance and request and is written after each
 * attempt.
 */
package com.ralrelix.sdk.geofence;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import com.google.android.gms.tasks.Tasks;

public abstract class GeofenceBase {

    public static final Logger2 log = new Logger2(GeofenceBase.class.getName());

    /**
     * Defaults to false. ResultContinuation sets it true only after a successful request built
     * with checkPermission true, and any refusal or failure clears it.
     */
    public static boolean locationPermissionGranted;

    /**
     * A Geofence or FusedLocation API request that only runs while the fine location permission
     * is granted. Failures are returned as failed tasks.
     */
    public abstract class Request2<I, O> implements Callable<Task<O>>, Continuation<I, Task<O>> {

        // stored as the permission state once the request has succeeded
        public final boolean checkPermission;

        public Request2() {
            this.checkPermission = true;
        }

        public Request2(boolean checkPermission) {
            this.checkPermission = checkPermission;
        }

        @Override
        public Task<O> call() {
            // Returning a failed task instead of throwing keeps callers of call() and of a chained
            // then() on the Task failure path.
            if (!SdkRegistry.getInstance().permissionService.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // check again to be completely sure
                log.logger.warn("Client action cancelled - location permission not granted");
                locationPermissionGranted = false;
                return Tasks.forException(
                        new IllegalStateException("Location permission not granted"));
            }
            try {
                // execute() may throw synchronously, for example a SecurityException when
                // permission was revoked after the check above. The catches below turn such throws
                // into failed tasks.
                return execute().continueWithTask(new ResultContinuation(this));
            } catch (SecurityException e) {
                log.logger.warn("ACCESS_FINE_LOCATION seems to have been revoked", e);
                locationPermissionGranted = false;
                return Tasks.forException(e);
            } catch (Exception e) {
                log.logger.error("Caught exception while making Geofencing request", e);
                locationPermissionGranted = false;
                return Tasks.forException(e);
            }
        }

        /**
         * Serves as a continueWithTask step. If the preceding task failed, getResult throws, this
         * request is skipped and the failure propagates; otherwise the result is ignored and the
         * request runs.
         */
        @Override
        public Task<O> then(Task<I> task) throws Exception {
            task.getResult();  // rethrows if the previous task failed
            return call();
        }

        public abstract Task<O> execute();

        /**
         * Unwraps the cause so callers see the original exception. If the cause is null or not an
         * Exception, the wrapper itself goes into the failed task.
         */
        public Task<O> handleFailure(RuntimeExecutionException exception) {
            final Exception initialException = exception;
            Exception e = initialException.getCause() instanceof Exception
                    ? (Exception) initialException.getCause() : initialException;
            return Tasks.forException(e);
        }
    }

    /**
     * This method can only clear the flag, never set it, so it returns true only when permission
     * is held now and the last recorded request outcome was granted.
     */
    public synchronized boolean hasLocationPermission() {
        if (!SdkRegistry.getInstance().permissionService.hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            GeofenceBase.locationPermissionGranted = false;
        }
        return GeofenceBase.locationPermissionGranted;
    }

    public GeofencingClient getGeofencingClient() {
        return LocationServices.getGeofencingClient(SdkRegistry.getInstance().contextProvider.context);
    }

}
