package device.hardware;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * This class implements a value source that provides the 32-bit ABIs
 * (application binary interfaces) supported by the device build.
 */
public class Abi32BitProvider implements ValueSource {

  /**
   * Constructs an Abi32BitProvider.
   */
  public Abi32BitProvider() {
  }

  /**
   * Obtains the 32-bit ABIs supported by the device.
   * @param context of the application.
   * @return an array of every 32-bit abi supported by the device.
   * @throws SdkException declared by the value source contract.
   */
  @Override public Object getValue(android.content.Context context) throws SdkException {
    // This returns a JSONArray rather than a Java array so that the value can be written to JSON
    // directly.
    return getSupportedAbis32(context);
  }

  /**
   * Obtains an array of every abi supported for 32 bits by the device.
   * @param context of the application.
   * @return an array of every abi supported for 32 bits by the device,
   *         empty when the platform reports none.
   * @throws SdkException declared by the value source contract.
   */
  public org.json.JSONArray getSupportedAbis32(android.content.Context context)
      throws SdkException {
    // A new array is built on each call, so callers may change it without affecting later results.
    org.json.JSONArray abis = new org.json.JSONArray();
    // The null check means a missing platform value gives an empty array instead of a
    // NullPointerException.
    if (android.os.Build.SUPPORTED_32_BIT_ABIS != null) {
      for (String abi : android.os.Build.SUPPORTED_32_BIT_ABIS) {
        // Order follows the platform array, which lists ABIs from most to least preferred.
        abis.put(abi);
      }
    }
    return abis;
  }

  @Override
  public String getKey() {
    // The key differs from the 64-bit provider's key, so both values can sit in the same result.
    return io.michaelrocks.paranoid.a_2.a(-2679948242423981772L);
  }
}
