// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: invalid input given to the SDK.
package atd.error;

public enum ValidationError {
  CONFIG_PARAMETERS, DIRECTORY_SERVER_ID;

  public IllegalArgumentException toException() {
    return new IllegalArgumentException(name());
  }
}
