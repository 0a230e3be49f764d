// Stand-in for ActionComponentData of Adyen Checkout (com.adyen.checkout:base-v3), which is served
// here only in a pre-AndroidX form: the details that a redirect brought back.
package com.adyen.checkout.base;

import org.json.JSONObject;

public class ActionComponentData {
  private final JSONObject details;

  public ActionComponentData(JSONObject details) {
    this.details = details;
  }

  public JSONObject getDetails() {
    return details;
  }
}
