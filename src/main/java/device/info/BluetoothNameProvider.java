package device.info;

import atd.datasource.PermissionedSource;
import atd.datasource.SdkException;

import java.util.Collections;
import java.util.List;

/**
 * This class implements a value source that provides the name of the
 * Bluetooth adapter, or null when no adapter is available.
 */
public final class BluetoothNameProvider extends PermissionedSource {

  /**
   * Constructs a BluetoothNameProvider.
   */
  public BluetoothNameProvider() {
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679948379862935244L);
  }

  @Override public Object getValue(android.content.Context context) throws SdkException {
    // The system service may be missing on devices without Bluetooth, hence the null checks.
    android.bluetooth.BluetoothManager manager = (android.bluetooth.BluetoothManager) context.getSystemService(io.michaelrocks.paranoid.a_2.a(-2679948525891823308L));
    android.bluetooth.BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
    // Null is a valid result here, meaning no adapter; it is not an error.
    return adapter != null ? adapter.getName() : null;
  }

  @Override
  public List<String> getRequiredPermissions() {
    // A single permission is required, returned as an immutable list.
    return Collections.singletonList(io.michaelrocks.paranoid.a_2.a(-2679948401337771724L));
  }
}
