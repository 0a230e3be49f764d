// Stand-in for the Adyen 3-D Secure 2 SDK (com.adyen.threeds:adyen-3ds2), which no registry here
// serves: the parameters the SDK is set up with, by group
// and name.
package com.adyen.threeds2.parameters;

import java.util.HashMap;
import java.util.Map;

public class ConfigParameters {
  private final Map<String, String> params = new HashMap<>();

  public void addParam(String group, String paramName, String paramValue) {
    params.put(group + "/" + paramName, paramValue);
  }

  public String getParamValue(String group, String paramName) {
    return params.get(group + "/" + paramName);
  }
}
