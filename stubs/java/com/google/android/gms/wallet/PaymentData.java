// Stand-in for PaymentData of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: the JSON answer of a Google Pay sheet. Google Pay can't be had
// here, so none is ever produced.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  private final String json;

  private PaymentData(String json) {
    this.json = json;
  }

  public String toJson() {
    return json;
  }

  /** No Google Pay sheet ever answers here, so a result intent never carries payment data. */
  public static PaymentData getFromIntent(Intent data) {
    return null;
  }
}
