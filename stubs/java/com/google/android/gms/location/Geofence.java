// Stand-in for Geofence of Play services location (com.google.android.gms:play-services-location),
// which no registry here serves: a circular region that GeofencingClient watches.
package com.google.android.gms.location;

public interface Geofence {
  int GEOFENCE_TRANSITION_ENTER = 1;
  int GEOFENCE_TRANSITION_EXIT = 2;

  String getRequestId();
}
