// Stand-in for SettingsClient of Play services location
// (com.google.android.gms:play-services-location), which no registry here serves: checks the
// requests against the providers that Android's LocationManager has enabled (high accuracy needs
// GPS, balanced and low power GPS or the network, no power nothing). When they fall short
// it fails with RESOLUTION_REQUIRED, whose resolution opens the system's location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
  private final Context context;
  private final LocationManager locationManager;

  SettingsClient(Context context) {
    this.context = context.getApplicationContext();
    locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
  }

  @NonNull
  public Task<LocationSettingsResponse> checkLocationSettings(@NonNull LocationSettingsRequest request) {
    for (LocationRequest locationRequest : request.requests) {
      int priority = locationRequest.getPriority();
      boolean satisfied = priority == LocationRequest.PRIORITY_NO_POWER
          || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
          || (priority != LocationRequest.PRIORITY_HIGH_ACCURACY
              && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
      if (!satisfied) {
        PendingIntent settings = PendingIntent.getActivity(context, 0,
            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
      }
    }
    return Tasks.forResult(new LocationSettingsResponse());
  }
}
