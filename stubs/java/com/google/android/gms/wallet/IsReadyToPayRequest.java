// Stand-in for IsReadyToPayRequest of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: the JSON question "can this device pay?".
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
  private final String json;

  private IsReadyToPayRequest(String json) {
    this.json = json;
  }

  public static IsReadyToPayRequest fromJson(String json) {
    return new IsReadyToPayRequest(json);
  }

  public String toJson() {
    return json;
  }
}
