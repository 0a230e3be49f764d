// Stand-in for the Geofence implementation of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves, under the name
// that the tree's callers use: request id, transition types (1 enter, 2 exit), centre and radius.
// The region type (1, a circle), expiration, notification responsiveness and loitering delay that
// the callers pass are not used.
package com.google.android.gms.internal.location;

import com.google.android.gms.location.Geofence;

public final class zzbe implements Geofence {
  public final String requestId;
  public final int transitionTypes;
  public final double latitude;
  public final double longitude;
  public final float radius;

  public zzbe(String requestId, int transitionTypes, short regionType, double latitude, double longitude, float radius,
      long expirationTime, int notificationResponsiveness, int loiteringDelay) {
    this.requestId = requestId;
    this.transitionTypes = transitionTypes;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
  }

  @Override
  public String getRequestId() {
    return requestId;
  }
}
