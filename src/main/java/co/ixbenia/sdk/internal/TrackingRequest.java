package co.ixbenia.sdk.internal;

import android.os.Build;

/**
 * Device and OS values read once per process when the class loads, and shared by every tracking
 * request.
 */
public class TrackingRequest {
  public static final String OSR = Build.VERSION.RELEASE;
  // name of the VERSION_CODES field at the index of the current SDK level
  public static final String OSN = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
  public static final int OSV = Build.VERSION.SDK_INT;
  public static final String MDL = Build.MODEL;
  public static final String PRD = Build.PRODUCT;
  public static final String MNF = Build.MANUFACTURER;
  public static final String DEV = Build.DEVICE;
  public static final String HRD = Build.HARDWARE;
  public static final String FGP = Build.FINGERPRINT;
  public static final String TGS = Build.TAGS;
}
