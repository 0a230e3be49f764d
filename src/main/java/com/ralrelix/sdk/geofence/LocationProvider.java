/*
 * Supplies location fixes to registered listeners, either by accepting a caller's hint or by
 * asking the fused location provider for its last known location. requestLocation first checks
 * location availability and then fetches the last location. It blocks up to one second on each
 * task through TaskResultAwaiter. A fix obtained either way is broadcast through notifyListeners
 * and also returned.
 */
package com.ralrelix.sdk.geofence;

import android.location.Location;

import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.listeners.WeakObserverList;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LocationProvider extends WeakObserverList<com.ralrelix.sdk.location.LocationListener2> implements com.ralrelix.sdk.location.GeofenceUpdater {

    public static final Logger2 logger = new Logger2(LocationProvider.class.getName());
    public static final Logger2 errorLogger = new Logger2(LocationProvider.class.getName());

    public final void notifyListeners(com.ralrelix.sdk.location.LocationFix location) {
        // Holds the list's lock while iterating; a listener that throws is logged, and the rest
        // still receive the fix.
        synchronized (this) {
            for (com.ralrelix.sdk.location.LocationListener2 l : this) {
                try {
                    l.addFix(location);
                } catch (Exception e) {
                    final Object[] args = { l, e };
                    errorLogger.logger.error("Listener failed {}", args);
                }
            }
        }
    }

    @Override
    public com.ralrelix.sdk.location.LocationFix requestLocationWithHint(com.ralrelix.sdk.location.LocationFix locationFix) {
        // fixes less accurate than 450 m are dropped
        if (locationFix != null && locationFix.accuracy < 450.0F) {
            notifyListeners(locationFix);
        } else {
            locationFix = null;
        }
        return locationFix;
    }

    /**
     * Turns a Task into a bounded blocking wait; it registers itself as the completion listener in
     * its constructor, so the latch is released when the task finishes.
     */
    public class TaskResultAwaiter<T> implements OnCompleteListener<T> {
        public Task<T> task;
        public CountDownLatch latch;

        public TaskResultAwaiter(Task<T> task) {
            this.task = task;
            this.latch = new CountDownLatch(1);

            task.addOnCompleteListener(this);
        }

        public T awaitResult() {
            if (!task.isComplete()) {
                try {
                    // Waits at most 1000 ms; after a timeout or interrupt the task is checked
                    // again rather than assumed done.
                    latch.await(TimeUnit.SECONDS.toMillis(1), TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    logger.logger.debug("await for locationAvailability task was interrupted", new Object[0]);
                }
            }

            // A failed, cancelled or still-running task yields null, as does a successful task
            // whose result is null.
            if (task.isComplete() && task.isSuccessful()) {
                return task.getResult();
            } else {
                return null;
            }
        }

        @Override
        public void onComplete(Task<T> task) {
            latch.countDown();
        }
    }

    @Override
    public com.ralrelix.sdk.location.LocationFix requestLocation() {
        com.ralrelix.sdk.location.LocationFix lastLocation = null;
        // A new client is built on every call from the registry's context.
        FusedLocationProviderClient fusedLocationProviderClient = new FusedLocationProviderClient(SdkRegistry.getInstance().contextProvider.context);

        Task<LocationAvailability> locationAvailabilityTask = fusedLocationProviderClient.getLocationAvailability();
        TaskResultAwaiter<LocationAvailability> locationAvailabilityAwaiter = new TaskResultAwaiter<>(locationAvailabilityTask);
        LocationAvailability locationAvailability = locationAvailabilityAwaiter.awaitResult();

        // The last location is requested only when the provider reports location as available, so
        // the two waits together can block the caller for about two seconds.
        if (locationAvailability != null && locationAvailability.isLocationAvailable()) {
            Task<Location> locationTask = fusedLocationProviderClient.getLastLocation();
            TaskResultAwaiter<Location> awaiter = new TaskResultAwaiter<>(locationTask);
            Location location = awaiter.awaitResult();
            if (location != null) {
                lastLocation = new com.ralrelix.sdk.location.LocationFix(location);
            }
        }
        if (lastLocation != null) {
            notifyListeners(lastLocation);
        } else {
            logger.logger.debug("Last location is not present or is out-of-date", new Object[0]);
        }
        return lastLocation;
    }

}
