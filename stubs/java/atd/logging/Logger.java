// Stand-in for the Adyen 3-D Secure 2 SDK internals (com.adyen.threeds:adyen-3ds2), which no registry
// here serves: the SDK's log.
package atd.logging;

import android.util.Log;

public final class Logger {
  private Logger() {
  }

  public static void log(String tag, String message, Throwable throwable) {
    Log.w(tag, message, throwable);
  }
}
