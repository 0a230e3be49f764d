package device.version;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source that returns the device's
 * security patch level, as reported by
 * {@code Build.VERSION.SECURITY_PATCH}.
 */
public class SecurityPatchProvider implements ValueSource {

  /**
   * Constructs a SecurityPatchProvider.
   */
  public SecurityPatchProvider() {
  }

  @Override public Object getValue(android.content.Context context) throws SdkException {
    // The value is returned unchanged, without any parsing or checking of its format.
    return getSecurityPatch(context);
  }

  /**
   * Obtains the device's security patch level.
   * @param context of the application,
   * @return security patch level.
   * @throws SdkException declared by the value source contract.
   */
  public String getSecurityPatch(android.content.Context context) throws SdkException {
    // This is a date string set at build time; it is read as is, with no permission needed.
    return android.os.Build.VERSION.SECURITY_PATCH;
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948306848491212L);
  }
}
