// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: logs to android.util.Log.
package com.urbanairship;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void error(Throwable t, String message) {
        Log.e("Airship", message, t);
    }
}
