/*
 * Supplies the device serial number as a permission-gated value, reading it by a method chosen for
 * the SDK level and listing the permissions that level needs.
 */
package device.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import atd.datasource.PermissionedSource;
import atd.datasource.SdkException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class implements a value source which provides the device
 * serial number. On newer platform versions, reading it requires
 * the permissions returned by {@link #getRequiredPermissions()}.
 */
public class SerialNumberProvider extends PermissionedSource {

  /**
   * Constructs a SerialNumberProvider.
   */
  public SerialNumberProvider() {
  }

  @Override
  public String getKey() {
    return io.michaelrocks.paranoid.a_2.a(-2679947864466859724L);
  }

  @Override @SuppressLint({"MissingPermission", "HardwareIds"}) public Object getValue(Context context)
      throws SdkException {
    return readSerial(context);
  }

  @SuppressLint({"MissingPermission", "HardwareIds"}) public String readSerial(Context context)
      throws SdkException {
    // On O and later the serial comes from Build.getSerial(); earlier levels read the static
    // Build.SERIAL field.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL);
  }

  @Override
  public List<String> getRequiredPermissions() {
    List<String> permissions = new ArrayList<>();
    // Q and later adds both entries, O through P only the second, and older levels return an
    // empty, unmodifiable list.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      permissions.add(io.michaelrocks.paranoid.a_2.a(-2679947885941696204L));
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      permissions.add(io.michaelrocks.paranoid.a_2.a(-2679948087805159116L));
    }
    return Collections.unmodifiableList(permissions);
  }
}
