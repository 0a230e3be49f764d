package com.ralrelix.sdk.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.logging.Logger2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Gets single fixes from Android's location providers.
 */
public class SystemLocationSource {
    public static final Logger2 log = new Logger2(SystemLocationSource.class.getName());

    public final Context context;

    public SystemLocationSource(Context context) {
        this.context = context;
    }

    /**
     * Waits up to the timeout for a fix of the provider; null when none came. Not to be called on
     * the main thread, where the fix is delivered.
     */
    public LocationFix getFix(String provider, long timeoutMillis) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final Location[] result = new Location[1];
        final CountDownLatch latch = new CountDownLatch(1);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                result[0] = location;
                latch.countDown();
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (SecurityException | InterruptedException e) {
            log.logger.warn("No fix from {}: {}", provider, e.toString());
        } finally {
            manager.removeUpdates(listener);
        }
        return result[0] == null ? null : new LocationFix(result[0]);
    }
}
