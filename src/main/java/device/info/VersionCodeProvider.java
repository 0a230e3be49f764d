package device.info;

import android.os.Build;

import atd.datasource.SdkException;
import atd.source.ValueSource;

import java.lang.reflect.Field;

/**
 * This class implements a value source that returns a description of
 * the Android platform version: the name of the matching
 * {@code Build.VERSION_CODES} constant, the release string and the
 * SDK level.
 */
public final class VersionCodeProvider implements ValueSource {
  private static final String tag = io.michaelrocks.paranoid.a_2.a(-2679950179454232268L);

  /**
   * Constructs a VersionCodeProvider.
   */
  public VersionCodeProvider() {
  }

  /**
   * Obtains the platform version description.
   *
   * @param context of the application.
   * @return the version description String.
   * @throws SdkException when no version code matches the SDK level.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    return describeVersion(context);
  }

  /**
   * Returns a description of the platform version code.
   * @param context of the application.
   * @return the version description.
   * @throws SdkException when no version code matches the SDK level.
   */
  public String describeVersion(android.content.Context context) throws SdkException
  {
    // Find the VERSION_CODES constant matching the running SDK level by reflection.
    for (Field field : Build.VERSION_CODES.class.getFields()) {
      // Every public field of VERSION_CODES is checked; all are int constants.
      String fieldName = field.getName();
      try
      {
        // The null receiver works only because these fields are static.
        int fieldValue = field.getInt(null);
        // Several constants can share one value; the first match in the order getFields returns
        // wins, and that order is not guaranteed.
        if (fieldValue == Build.VERSION.SDK_INT)
        {
          // Locale.US keeps the number format fixed under any default locale.
          return String.format(java.util.Locale.US,
                  io.michaelrocks.paranoid.a_2.a(-2679950089259919052L), fieldName, Build.VERSION.RELEASE, fieldValue);
        }
      } catch (IllegalAccessException e) {
        continue;
      }
    }
    // This is reached on a platform newer than the compiled VERSION_CODES, since no constant then
    // matches the SDK level.
    throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679950067785082572L);
  }
}
