// Stand-in for PaymentDataRequest of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: the JSON request for a Google Pay sheet.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
  private final String json;

  private PaymentDataRequest(String json) {
    this.json = json;
  }

  public static PaymentDataRequest fromJson(String json) {
    return new PaymentDataRequest(json);
  }

  public String toJson() {
    return json;
  }
}
