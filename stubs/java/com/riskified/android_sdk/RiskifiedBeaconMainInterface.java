// Stand-in for RiskifiedBeaconMainInterface of the Riskified SDK (com.riskified:android-sdk),
// which no registry here serves: the beacon that reports a shopping session to fraud scoring.
package com.riskified.android_sdk;

import android.content.Context;

public interface RiskifiedBeaconMainInterface {
  void startBeacon(String shopName, String sessionToken, boolean debugInfo, Context context);

  void updateSessionToken(String sessionToken);

  void logRequest(String url);

  void removeLocationUpdates();
}
