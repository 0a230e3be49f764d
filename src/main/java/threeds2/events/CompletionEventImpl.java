/*
 * Immutable CompletionEvent that carries an SDK transaction id and a transaction status exactly as
 * passed in.
 */
package threeds2.events;

import com.adyen.threeds2.CompletionEvent;

public final class CompletionEventImpl implements CompletionEvent {
  private final String sdkTransactionId;
  private final String transactionStatus;

  public CompletionEventImpl(final String sdkTransactionId, final String transactionStatus) {
    this.sdkTransactionId = sdkTransactionId;
    this.transactionStatus = transactionStatus;
  }

  @Override
  public String getSDKTransactionID() {
    return sdkTransactionId;
  }

  @Override
  public String getTransactionStatus() {
    return transactionStatus;
  }

  @Override
  public String toString() {
    // Each getter's value is preceded by the result of a separate call with a constant argument.
    // The id comes first, then the status.
    return
        io.michaelrocks.paranoid.a_2.a(-2680563449244493516L) + getSDKTransactionID() +
        io.michaelrocks.paranoid.a_2.a(-2680563535143839436L) + getTransactionStatus();
  }
}
