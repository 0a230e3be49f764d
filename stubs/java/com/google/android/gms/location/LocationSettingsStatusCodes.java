// Stand-in for LocationSettingsStatusCodes of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes {
  public static final int RESOLUTION_REQUIRED = CommonStatusCodes.RESOLUTION_REQUIRED;

  private LocationSettingsStatusCodes() {}
}
