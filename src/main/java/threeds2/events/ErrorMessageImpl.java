/*
 * Immutable ErrorMessage that holds a transaction id, error code, description and details. The
 * constructor takes the transaction id first, unlike the field order. Callers must therefore pass
 * (transactionId, errorCode, errorDescription, errorDetails).
 */
package threeds2.events;

import com.adyen.threeds2.ErrorMessage;

public final class ErrorMessageImpl implements ErrorMessage {
  private final String errorCode;
  private final String errorDescription;
  private final String errorDetails;
  private final String transactionId;

  public ErrorMessageImpl(final String transactionId, final String errorCode,
      final String errorDescription, final String errorDetails) {
    this.transactionId = transactionId;
    this.errorCode = errorCode;
    this.errorDescription = errorDescription;
    this.errorDetails = errorDetails;
  }

  @Override
  public String getErrorCode() {
    return errorCode;
  }

  @Override
  public String getErrorDescription() {
    return errorDescription;
  }

  @Override
  public String getErrorDetails() {
    return errorDetails;
  }

  @Override
  public String getTransactionID() {
    return transactionId;
  }

  @Override
  public String toString() {
    // Emits the transaction id, code, description and details in that order, each after the result
    // of a call with a constant argument. Null values appear as "null".
    return
        io.michaelrocks.paranoid.a_2.a(-2680563625338152652L) + getTransactionID() +
        io.michaelrocks.paranoid.a_2.a(-2680563698352596684L) + getErrorCode() +
        io.michaelrocks.paranoid.a_2.a(-2680563754187171532L) + getErrorDescription() +
        io.michaelrocks.paranoid.a_2.a(-2680563840086517452L) + getErrorDetails();
  }
}
