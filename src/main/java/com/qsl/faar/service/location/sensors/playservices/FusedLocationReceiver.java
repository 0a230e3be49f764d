package com.qsl.faar.service.location.sensors.playservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;
import com.ralrelix.sdk.core.SdkRegistry;
import com.ralrelix.sdk.location.LocationFix;
import com.ralrelix.sdk.util.SdkUtils;

/**
 * Takes the fused location updates the SDK asked for and hands each fix to its location updater.
 */
public class FusedLocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SdkUtils.a(context);
        LocationResult result = LocationResult.extractResult(intent);
        if (result != null && result.getLastLocation() != null) {
            SdkRegistry.getInstance().locationComponent.getCurrentLocation().requestLocationWithHint(new LocationFix(result.getLastLocation()));
        }
    }
}
