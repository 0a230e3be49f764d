// Stand-in for LocationAvailability of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: whether
// Android's LocationManager has an enabled provider to give fixes.
package com.google.android.gms.location;

public final class LocationAvailability {
  private final boolean available;

  LocationAvailability(boolean available) {
    this.available = available;
  }

  public boolean isLocationAvailable() {
    return available;
  }
}
