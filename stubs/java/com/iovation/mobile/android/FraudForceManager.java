// Stand-in for FraudForceManager of iovation FraudForce (its AAR has no Maven coordinates and no
// registry here serves it): fraud scoring can't be had here, so no device data is collected and
// the blackbox is empty.
package com.iovation.mobile.android;

import android.content.Context;

public final class FraudForceManager {
  private static final FraudForceManager INSTANCE = new FraudForceManager();

  private FraudForceManager() {}

  public static FraudForceManager getInstance() {
    return INSTANCE;
  }

  public void initialize(FraudForceConfiguration configuration, Context context) {}

  public String getBlackbox(Context context) {
    return "";
  }
}
