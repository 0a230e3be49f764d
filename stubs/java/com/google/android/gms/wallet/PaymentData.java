// Stand-in for PaymentData of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: the JSON answer of a Google Pay sheet. Google Pay can't be had
// here, so none is ever produced.
package com.google.android.gms.wallet;

public final class PaymentData {
  private final String json;

  private PaymentData(String json) {
    this.json = json;
  }

  public String toJson() {
    return json;
  }
}
