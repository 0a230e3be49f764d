// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: the error a device-data source reports when it can't give its value.
package atd.datasource;

public class SdkException extends Exception {
  public enum ErrorKind {
    UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED
  }

  public SdkException(ErrorKind kind, Throwable cause) {
    super(kind.name(), cause);
  }
}
