/*
 * Captures OS and device facts from Build once, when the class loads, as static constants that
 * subclasses such as DDTrackRequest copy into request fields.
 */
package co.ixbenia.sdk.internal;

import android.os.Build;

import java.lang.reflect.Field;

public class TrackingRequest {
  public static final String OSR = Build.VERSION.RELEASE;
  // name of the VERSION_CODES field whose value is the current SDK level
  public static final String OSN = osName();
  public static final int OSV = Build.VERSION.SDK_INT;
  public static final String MDL = Build.MODEL;
  public static final String PRD = Build.PRODUCT;
  public static final String MNF = Build.MANUFACTURER;
  public static final String DEV = Build.DEVICE;
  public static final String HRD = Build.HARDWARE;
  public static final String FGP = Build.FINGERPRINT;
  public static final String TGS = Build.TAGS;

  /**
   * Scans VERSION_CODES by reflection for an int field equal to the running SDK level. The first
   * match in getFields order wins, and an empty string means no field matched.
   */
  private static String osName() {
    for (Field field : Build.VERSION_CODES.class.getFields()) {
      try {
        if (field.getType() == int.class && field.getInt(null) == Build.VERSION.SDK_INT) {
          return field.getName();
        }
      } catch (IllegalAccessException ignored) {
      }
    }
    return "";
  }
}
