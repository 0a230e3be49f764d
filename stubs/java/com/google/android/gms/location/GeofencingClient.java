// Stand-in for GeofencingClient of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: watches the
// geofences of every client itself on Android's LocationManager. Each fix is checked against each
// circle; a crossing that the geofence asks for (and, for the first fix after adding, the initial
// trigger of its request) is sent through the request's PendingIntent, to be read with
// GeofencingEvent.fromIntent.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps geofences in a static map inside this process and tests each location update from one
 * shared LocationManager listener against every circle; unlike Play services, the geofences do not
 * outlive the process, expiration and loitering delay are ignored so dwell transitions are never
 * reported, and the limit of 100 geofences per app is not enforced.
 */
public class GeofencingClient {
  /** GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE: no location provider is enabled. */
  private static final int GEOFENCE_NOT_AVAILABLE = 1000;

  private static final Map<String, Fence> fences = new LinkedHashMap<>();
  private static LocationListener listener;
  private static Context appContext;

  private final LocationManager locationManager;

  /**
   * Making a client with a different application context drops every geofence and the listener,
   * which the library's client does not do.
   */
  GeofencingClient(Context context) {
    synchronized (fences) {
      // A new application (a new process, or a new test) starts with no geofences.
      if (appContext != context.getApplicationContext()) {
        appContext = context.getApplicationContext();
        fences.clear();
        listener = null;
      }
    }
    locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
  }

  @NonNull
  public Task<Void> addGeofences(@NonNull GeofencingRequest request, @NonNull PendingIntent intent) {
    if (!FusedLocationProviderClient.hasEnabledProvider(locationManager)) {
      return Tasks.forException(new ApiException(new Status(GEOFENCE_NOT_AVAILABLE)));
    }
    synchronized (fences) {
      if (listener == null) {
        LocationListener newListener = GeofencingClient::check;
        locationManager.requestLocationUpdates(
            FusedLocationProviderClient.provider(locationManager, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY),
            0L, 0f, newListener, Looper.getMainLooper());
        listener = newListener;
      }
      for (zzbe geofence : request.zza) {
        fences.put(geofence.requestId, new Fence(geofence, intent, request.zzb));
      }
    }
    Location last = FusedLocationProviderClient.lastKnownLocation(locationManager);
    if (last != null) {
      check(last);
    }
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> removeGeofences(@NonNull List<String> requestIds) {
    synchronized (fences) {
      fences.keySet().removeAll(requestIds);
      stopWhenEmpty();
    }
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> removeGeofences(@NonNull PendingIntent intent) {
    synchronized (fences) {
      fences.values().removeIf(fence -> fence.intent.equals(intent));
      stopWhenEmpty();
    }
    return Tasks.forResult(null);
  }

  private void stopWhenEmpty() {
    if (fences.isEmpty() && listener != null) {
      locationManager.removeUpdates(listener);
      listener = null;
    }
  }

  private static void check(Location location) {
    Map<PendingIntent, ArrayList<String>> entered = new LinkedHashMap<>();
    Map<PendingIntent, ArrayList<String>> exited = new LinkedHashMap<>();
    Context context;
    synchronized (fences) {
      context = appContext;
      for (Fence fence : fences.values()) {
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
            fence.geofence.latitude, fence.geofence.longitude, distance);
        boolean inside = distance[0] <= fence.geofence.radius;
        int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
        // The initial trigger bits (1 enter, 2 exit) match the transition bits.
        boolean report = fence.inside == null ? (fence.initialTrigger & transition) != 0 : fence.inside != inside;
        fence.inside = inside;
        if (report && (fence.geofence.transitionTypes & transition) != 0) {
          Map<PendingIntent, ArrayList<String>> target = inside ? entered : exited;
          ArrayList<String> ids = target.get(fence.intent);
          if (ids == null) {
            ids = new ArrayList<>();
            target.put(fence.intent, ids);
          }
          ids.add(fence.geofence.requestId);
        }
      }
    }
    send(context, entered, Geofence.GEOFENCE_TRANSITION_ENTER, location);
    send(context, exited, Geofence.GEOFENCE_TRANSITION_EXIT, location);
  }

  private static void send(Context context, Map<PendingIntent, ArrayList<String>> events, int transition, Location location) {
    for (Map.Entry<PendingIntent, ArrayList<String>> event : events.entrySet()) {
      Intent fillIn = new Intent()
          .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
          .putStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS, event.getValue())
          .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
      try {
        event.getKey().send(context, 0, fillIn);
      } catch (PendingIntent.CanceledException e) {
        synchronized (fences) {
          for (Iterator<Fence> it = fences.values().iterator(); it.hasNext(); ) {
            if (it.next().intent.equals(event.getKey())) {
              it.remove();
            }
          }
        }
      }
    }
  }

  private static final class Fence {
    final zzbe geofence;
    final PendingIntent intent;
    final int initialTrigger;
    /** Null until the first fix after adding. */
    Boolean inside;

    Fence(zzbe geofence, PendingIntent intent, int initialTrigger) {
      this.geofence = geofence;
      this.intent = intent;
      this.initialTrigger = initialTrigger;
    }
  }
}
