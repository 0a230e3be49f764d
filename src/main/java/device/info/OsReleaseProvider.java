package device.info;

import android.os.Build;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source which provides the user-visible
 * version string of the Android OS, {@code Build.VERSION.RELEASE}.
 *
 * @see Build.VERSION_CODES
 */
public final class OsReleaseProvider implements ValueSource {

  /**
   * Constructs an OsReleaseProvider.
   */
  public OsReleaseProvider() {
  }

  /**
   * Obtains the version of this build.
   *
   * @param context of the application.
   * @return OS release String.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    // This delegates to a call that needs no permission and does not throw.
    return getRelease(context);
  }

  /**
   * Returns the OS release.
   *
   * @param context of the application.
   * @return the OS release being used on the device.
   */
  public String getRelease(android.content.Context context) {
    // This is free-form text such as "14", not a number, so it must not be parsed as an int.
    return Build.VERSION.RELEASE;
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679950269648545484L);
  }
}
