// Stand-in for app.compat.build.BuildVersion, a helper that no registry here serves: tells whether
// the device runs Android 12 (API 31, "S") or later.
package app.compat.build;

import android.os.Build;

public final class BuildVersion {
  private BuildVersion() {}

  public static boolean isAtLeastS() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }
}
