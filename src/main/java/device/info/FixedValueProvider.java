package device.info;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source which provides a fixed value,
 * the same on all devices.
 */
public final class FixedValueProvider implements ValueSource {

  /**
   * Constructs an FixedValueProvider.
   */
  public FixedValueProvider() {
  }

  /**
   * Obtains the fixed value.
   *
   * @param context of the application.
   * @return the fixed string.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    // The same value is returned on every device and every call.
    return getFixedString(context);
  }

  /**
   * Returns the fixed string.
   * @param context of the application.
   * @return the fixed string.
   */
  public String getFixedString(android.content.Context context) {
    // The text is decoded at run time on each call.
    return io.michaelrocks.paranoid.a_2.a(-2679950312598218444L);
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679950291123381964L);
  }
}
