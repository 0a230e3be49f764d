package device.info;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source providing the device
 * manufacturer joined with the device model.
 */
public final class DeviceModelProvider implements ValueSource {

  /**
   * Constructs a DeviceModelProvider.
   */
  public DeviceModelProvider() {
  }

  /**
   * Obtains the manufacturer and device model.
   *
   * @param context of the application.
   * @return the manufacturer and device model String.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    // The call does not throw, despite the throws clause in getValue's signature.
    return getManufacturerModel(context);
  }

  /**
   * Returns the manufacturer and device model String.
   *
   * @param context of the application.
   * @return the manufacturer joined with the device model.
   */
  public String getManufacturerModel(android.content.Context context) {
    // The result always has the separator between the two parts; if either field is null, the text
    // "null" appears in its place.
    return android.os.Build.MANUFACTURER + io.michaelrocks.paranoid.a_2.a(-2679948371273000652L) + android.os.Build.MODEL;
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948349798164172L);
  }
}
