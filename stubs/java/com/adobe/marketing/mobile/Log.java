// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the core's formatted log, through MobileCore's log level.
package com.adobe.marketing.mobile;

final class Log {

    private Log() {
    }

    static void trace(String source, String format, Object... params) {
        MobileCore.log(LoggingMode.VERBOSE, source, String.format(format, params));
    }

    static void debug(String source, String format, Object... params) {
        MobileCore.log(LoggingMode.DEBUG, source, String.format(format, params));
    }
}
