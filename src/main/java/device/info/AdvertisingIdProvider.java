package device.info;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source that provides the advertising
 * ID of the device, read through Google Play services.
 */
public final class AdvertisingIdProvider implements ValueSource {

  /**
   * Constructs an AdvertisingIdProvider.
   */
  public AdvertisingIdProvider() {

  }

  /**
   * Obtains the advertising ID.
   * @param context of the application,
   * @return the advertising ID.
   * @throws SdkException when the advertising ID cannot be read.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    // This blocks while Play services is queried, so it must not run on the main thread.
    return getAdvertisingId(context);
  }

  /**
   * Obtains the advertising ID.
   * @param context of the application.
   * @return the advertising ID.
   * @throws SdkException when the advertising ID cannot be read.
   */
  public String getAdvertisingId(android.content.Context context)  throws SdkException {
    try {
      // This reads the ID field of the returned info object directly instead of through a getter.
      return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    } catch (Throwable throwable) {
      // Catching Throwable also covers NoClassDefFoundError when Play services is absent, so every
      // failure is reported as one SdkException kind.
      throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED,
              throwable);
    }
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948328323327692L);
  }
}
