// Stand-in for LocationCallback of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: receives the
// fixes that FusedLocationProviderClient gets from Android's LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
  public void onLocationResult(LocationResult result) {}
}
