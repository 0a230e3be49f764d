package device.info;

import atd.datasource.SdkException;
import atd.source.ValueSource;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This class implements a value source that provides the display name
 * of the device's default time zone.
 */
public final class TimeZoneProvider implements ValueSource {

  /**
   * Constructs a TimeZoneProvider.
   */
  public TimeZoneProvider() {
  }

  /**
   * Obtains the display name of the default time zone.
   *
   * @param context of the application.
   * @return the Time zone String.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    return getTimeZoneName(context);
  }

  /**
   * Returns the display name of the default time zone in US English.
   * @param context of the application.
   * @return the time zone display name.
   */
  public String getTimeZoneName(android.content.Context context) {
    // Locale.US makes the name language independent of the device, but the name can still change
    // with daylight saving, standard versus summer.
    return TimeZone.getDefault().getDisplayName(Locale.US);
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679950377022727884L);
  }
}
