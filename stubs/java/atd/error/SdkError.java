// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: errors of the directory-server lookup.
package atd.error;

public enum SdkError {
  UNKNOWN_DIRECTORY_SERVER;

  public RuntimeException create() {
    return new IllegalStateException(name());
  }

  public RuntimeException wrap(Throwable cause) {
    return new IllegalStateException(name(), cause);
  }
}
