// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: log levels, least verbose first.
package com.adobe.marketing.mobile;

import android.util.Log;

public enum LoggingMode {
    ERROR(Log.ERROR),
    DEBUG(Log.DEBUG),
    VERBOSE(Log.VERBOSE);

    final int priority;

    LoggingMode(int priority) {
        this.priority = priority;
    }
}
