package device.hardware;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source that provides the 64-bit ABIs
 * (application binary interfaces) supported by the device build.
 */
public class Abi64BitProvider implements ValueSource {

  /**
   * Constructs an Abi64BitProvider.
   */
  public Abi64BitProvider() {
  }

  /**
   * Obtains the 64-bit ABIs supported by the device.
   * @param context of the application.
   * @return an array of every 64-bit abi supported by the device.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    // This returns a JSONArray rather than a Java array so that the value can be written to JSON
    // directly.
    return getSupportedAbis64(context);
  }

  /**
   * Obtains an array of every abi supported for 64 bits by the device.
   * @param context of the application.
   * @return an array of every abi supported for 64 bits by the device,
   *         empty when the platform reports none.
   * @throws SdkException declared by the value source contract.
   */
  public org.json.JSONArray getSupportedAbis64(android.content.Context context)
      throws SdkException {
    // A new array is built on each call, so callers may change it without affecting later results.
    org.json.JSONArray abis = new org.json.JSONArray();
    // The null check means a missing platform value gives an empty array; a device with only
    // 32-bit ABIs reports an empty array here.
    if (android.os.Build.SUPPORTED_64_BIT_ABIS != null) {
      for (String abi : android.os.Build.SUPPORTED_64_BIT_ABIS) {
        // Order follows the platform array, which lists ABIs from most to least preferred.
        abis.put(abi);
      }
    }
    return abis;
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948263898818252L);
  }
}
