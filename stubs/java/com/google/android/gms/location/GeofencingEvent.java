// Stand-in for GeofencingEvent of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: reads the
// transition, geofences and fix that GeofencingClient puts in the intent it sends.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
  static final String EXTRA_TRANSITION = "com.google.android.gms.location.EXTRA_GEOFENCE_TRANSITION";
  static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.EXTRA_GEOFENCE_REQUEST_IDS";
  static final String EXTRA_LOCATION = "com.google.android.gms.location.EXTRA_TRIGGERING_LOCATION";

  private final int transition;
  private final List<Geofence> geofences = new ArrayList<>();
  private final Location location;

  private GeofencingEvent(Intent intent) {
    transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
    for (String id : intent.getStringArrayListExtra(EXTRA_REQUEST_IDS)) {
      geofences.add(() -> id);
    }
    location = intent.getParcelableExtra(EXTRA_LOCATION);
  }

  /** The event in an intent that GeofencingClient sent, or null for any other intent. */
  public static GeofencingEvent fromIntent(Intent intent) {
    return intent != null && intent.hasExtra(EXTRA_TRANSITION) ? new GeofencingEvent(intent) : null;
  }

  public int getGeofenceTransition() {
    return transition;
  }

  public List<Geofence> getTriggeringGeofences() {
    return geofences;
  }

  public Location getTriggeringLocation() {
    return location;
  }
}
