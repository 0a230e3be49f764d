/*
 * Immutable ProtocolErrorEvent that pairs an SDK transaction id with an ErrorMessage.
 */
package threeds2.events;

import com.adyen.threeds2.ErrorMessage;
import com.adyen.threeds2.ProtocolErrorEvent;

public final class ProtocolErrorEventImpl implements ProtocolErrorEvent {
  private final ErrorMessage errorMessage;
  private final String sdkTransactionId;

  public ProtocolErrorEventImpl(final String sdkTransactionId, final ErrorMessage errorMessage) {
    this.sdkTransactionId = sdkTransactionId;
    this.errorMessage = errorMessage;
  }

  @Override
  public ErrorMessage getErrorMessage() {
    return errorMessage;
  }

  @Override
  public String getSDKTransactionID() {
    return sdkTransactionId;
  }

  @Override
  public String toString() {
    // The message part relies on the ErrorMessage's own toString, so an ErrorMessageImpl
    // contributes all four of its fields. A null message prints "null".
    return io.michaelrocks.paranoid.a_2.a(-2680563908805994188L) + getSDKTransactionID() +
        io.michaelrocks.paranoid.a_2.a(-2680563994705340108L) + getErrorMessage();
  }
}
