// Stand-in for LocationResult of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: the fixes of one
// delivery. Updates requested with a PendingIntent arrive as LocationManager's
// KEY_LOCATION_CHANGED extra, which extractResult reads.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
  private final List<Location> locations;

  LocationResult(List<Location> locations) {
    this.locations = locations;
  }

  /** The newest fix, or null when there is none. */
  public Location getLastLocation() {
    return locations.isEmpty() ? null : locations.get(locations.size() - 1);
  }

  public static boolean hasResult(Intent intent) {
    return intent != null && intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED);
  }

  public static LocationResult extractResult(Intent intent) {
    if (!hasResult(intent)) {
      return null;
    }
    Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
    return new LocationResult(Collections.singletonList(location));
  }
}
