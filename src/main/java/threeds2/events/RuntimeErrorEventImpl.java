/*
 * Immutable RuntimeErrorEvent that holds an error code and message exactly as given.
 */
package threeds2.events;

import com.adyen.threeds2.RuntimeErrorEvent;

public final class RuntimeErrorEventImpl implements RuntimeErrorEvent {
  private final String errorCode;
  private final String errorMessage;

  public RuntimeErrorEventImpl(final String errorCode, final String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  @Override
  public String getErrorCode() {
    return errorCode;
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public String toString() {
    // The code comes first, then the message, each after the result of a call with a constant
    // argument.
    return io.michaelrocks.paranoid.a_2.a(-2680564063424816844L) + getErrorCode() +
        io.michaelrocks.paranoid.a_2.a(-2680564119259391692L) + getErrorMessage();
  }
}
