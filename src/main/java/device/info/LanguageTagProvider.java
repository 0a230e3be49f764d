package device.info;

import android.os.Build;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source which provides the language tag
 * of the device's primary locale.
 */
public final class LanguageTagProvider implements ValueSource {
  private final static String tag = io.michaelrocks.paranoid.a_2.a(-2679948955388552908L);

  /**
   * Constructs a LanguageTagProvider.
   */
  public LanguageTagProvider() {

  }

  /**
   * Obtains the language tag of the device's primary locale.
   * @param context of the application.
   * @return the language tag of the device's primary locale.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    return getLanguageTag(context);
  }

  /**
   * Returns the language tag of the primary locale of the
   * application's configuration.
   * @param context of the application.
   * @return the language tag.
   */
  public String getLanguageTag(android.content.Context context)
  {
    // The resources' configuration reflects the locale in effect for the application, which may
    // differ from the system's.
    android.content.res.Configuration conf = context.getResources().getConfiguration();
    // From API 24 on, the first entry of the locale list is used; older releases have only the
    // single locale field. The result looks like "en-US".
    return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? conf.getLocales().get(0)
            : conf.locale).toLanguageTag();
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948908143912652L);
  }
}
