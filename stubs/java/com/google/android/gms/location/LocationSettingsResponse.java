// Stand-in for LocationSettingsResponse of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: the answer of
// SettingsClient when the device's location settings satisfy the requests.
package com.google.android.gms.location;

public class LocationSettingsResponse {
  LocationSettingsResponse() {}
}
