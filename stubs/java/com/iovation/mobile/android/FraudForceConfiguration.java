// Stand-in for FraudForceConfiguration of iovation FraudForce (its AAR has no Maven coordinates
// and no registry here serves it): the settings that FraudForceManager is started with.
package com.iovation.mobile.android;

public final class FraudForceConfiguration {
  private FraudForceConfiguration() {}

  public static final class Builder {
    public FraudForceConfiguration build() {
      return new FraudForceConfiguration();
    }
  }
}
