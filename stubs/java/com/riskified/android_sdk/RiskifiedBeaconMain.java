// Stand-in for RiskifiedBeaconMain of the Riskified SDK (com.riskified:android-sdk), which no
// registry here serves: fraud scoring can't be had here, so the beacon sends nothing and watches
// no location.
package com.riskified.android_sdk;

import android.content.Context;

public class RiskifiedBeaconMain implements RiskifiedBeaconMainInterface {
  @Override
  public void startBeacon(String shopName, String sessionToken, boolean debugInfo, Context context) {}

  @Override
  public void updateSessionToken(String sessionToken) {}

  @Override
  public void logRequest(String url) {}

  @Override
  public void removeLocationUpdates() {}
}
