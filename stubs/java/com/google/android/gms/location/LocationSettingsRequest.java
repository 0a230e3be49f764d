// Stand-in for LocationSettingsRequest of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: the location
// requests whose settings SettingsClient checks.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationSettingsRequest {
  final List<LocationRequest> requests;

  /**
   * The form the tree calls: the requests, then whether to always show the dialog, whether BLE is
   * needed and an internal configuration, none of which this stand-in uses.
   */
  public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
    this.requests = requests;
  }

  public static final class Builder {
    private final ArrayList<LocationRequest> requests = new ArrayList<>();

    public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
      for (LocationRequest request : requests) {
        if (request != null) {
          this.requests.add(request);
        }
      }
      return this;
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest(requests, false, false, null);
    }
  }
}
