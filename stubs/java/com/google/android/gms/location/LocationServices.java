// Stand-in for LocationServices of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: hands out the
// clients, which work on Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
  private LocationServices() {}

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }

  public static SettingsClient getSettingsClient(Context context) {
    return new SettingsClient(context);
  }

  public static GeofencingClient getGeofencingClient(Context context) {
    return new GeofencingClient(context);
  }
}
