// Stand-in for Adyen Checkout base (com.adyen.checkout:base-v3), served here only in a pre-AndroidX
// form: what an action component hands back, to be sent to the payments/details call.
package com.adyen.checkout.base;

import org.json.JSONObject;

public class ActionComponentData {
  private final String paymentData;
  private final JSONObject details;

  public ActionComponentData(String paymentData, JSONObject details) {
    this.paymentData = paymentData;
    this.details = details;
  }

  public String getPaymentData() {
    return paymentData;
  }

  public JSONObject getDetails() {
    return details;
  }
}
