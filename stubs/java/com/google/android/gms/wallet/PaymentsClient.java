// Stand-in for PaymentsClient of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: Google Pay can't be had here, so the client offers nothing.
package com.google.android.gms.wallet;

public class PaymentsClient {
  PaymentsClient() {}
}
