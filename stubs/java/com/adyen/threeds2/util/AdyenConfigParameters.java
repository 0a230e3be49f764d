// Stand-in for the Adyen 3-D Secure 2 SDK (com.adyen.threeds:adyen-3ds2), which no registry here
// serves: the SDK's own config parameters (the directory
// server to use and its public key).
package com.adyen.threeds2.util;

import com.adyen.threeds2.parameters.ConfigParameters;

public final class AdyenConfigParameters {
  public static final String DIRECTORY_SERVER_ID = "DirectoryServerId";
  public static final String DIRECTORY_SERVER_PUBLIC_KEY = "DirectoryServerPublicKey";
  private static final String GROUP = "Adyen";

  private AdyenConfigParameters() {
  }

  public static String getParamValue(ConfigParameters config, String paramName) {
    return config.getParamValue(GROUP, paramName);
  }
}
