// Stand-in for FusedLocationProviderClient of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: answers from
// Android's LocationManager, picking the provider that fits each request's priority.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
  private final LocationManager locationManager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  public FusedLocationProviderClient(@NonNull Context context) {
    locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
  }

  /** The newest fix that any enabled provider holds, or null. */
  @NonNull
  public Task<Location> getLastLocation() {
    return Tasks.forResult(lastKnownLocation(locationManager));
  }

  @NonNull
  public Task<LocationAvailability> getLocationAvailability() {
    return Tasks.forResult(new LocationAvailability(hasEnabledProvider(locationManager)));
  }

  @NonNull
  public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback, Looper looper) {
    LocationListener listener =
        location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
    listeners.put(callback, listener);
    locationManager.requestLocationUpdates(provider(locationManager, request.getPriority()), request.interval, 0f,
        listener, looper != null ? looper : Looper.getMainLooper());
    return Tasks.forResult(null);
  }

  /** Each fix is sent through the PendingIntent as LocationManager's KEY_LOCATION_CHANGED extra. */
  @NonNull
  public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull PendingIntent intent) {
    locationManager.requestLocationUpdates(provider(locationManager, request.getPriority()), request.interval, 0f, intent);
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> removeLocationUpdates(@NonNull PendingIntent intent) {
    locationManager.removeUpdates(intent);
    return Tasks.forResult(null);
  }

  static Location lastKnownLocation(LocationManager locationManager) {
    Location newest = null;
    for (String provider : locationManager.getProviders(true)) {
      Location location = locationManager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
        newest = location;
      }
    }
    return newest;
  }

  static boolean hasEnabledProvider(LocationManager locationManager) {
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  /**
   * High accuracy prefers GPS, balanced and low power prefer the network, each falling back to the
   * other; no power, or no enabled provider, only gets the fixes that others ask for.
   */
  static String provider(LocationManager locationManager, int priority) {
    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (priority == LocationRequest.PRIORITY_NO_POWER || !(gps || network)) {
      return LocationManager.PASSIVE_PROVIDER;
    }
    if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
      return gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }
    return network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
  }
}
