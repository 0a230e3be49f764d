// Stand-in for PaymentsClient of Play services wallet (com.google.android.gms:play-services-wallet),
// which no registry here serves: Google Pay can't be had here, so the client is never ready to pay
// and a payment request fails as "not available".
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
  PaymentsClient() {}

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    return Tasks.forResult(false);
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
  }
}
