/*
 * Adapts slf4j's Logger to Android's log: every level method passes its level, the matching
 * android.util.Log priority and its arguments to one private method. That method drops entries
 * below the process-wide GimbalLogConfig.logLevel and formats the message with slf4j's
 * MessageFormatter. It prints the message under a tag taken from the logger name, then forwards
 * the level name, logger name, message and throwable to LogCapture. The volatile level is read on
 * every call, so a change applies to loggers that already exist.
 */
package com.ralrelix.logging;

import android.util.Log;

import com.ralrelix.logging.capture.LogCapture;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

/**
 * The SDK's slf4j logger: writes entries at or above {@link GimbalLogConfig#logLevel} to the
 * Android log and hands them to {@link LogCapture}.
 */
public class GimbalLogger extends MarkerIgnoringBase {
    private final String tag;

    public GimbalLogger(String name) {
        // name is the protected field inherited from slf4j's NamedLoggerBase, which getName
        // returns.
        this.name = name;
        // The tag is the text after the last dot: "a.b.PushHandlerService" gives
        // "PushHandlerService"; a name without a dot is used whole, because lastIndexOf returns
        // -1.
        this.tag = name.substring(name.lastIndexOf('.') + 1);
    }

    private boolean on(GimbalLogLevel level) {
        // Compares enum ordinals, which run from TRACE 0 to ERROR 4; with the default INFO (2),
        // debug (1) is dropped and warn (3) passes.
        return level.ordinal() >= GimbalLogConfig.logLevel.ordinal();
    }

    private void log(GimbalLogLevel level, int priority, String format, Object... args) {
        if (!on(level)) {
            return;
        }
        // arrayFormat takes a trailing Throwable that has no matching {} as the throwable, so
        // warn("x {}", a, e) formats a and keeps e for the stack trace.
        FormattingTuple tuple = MessageFormatter.arrayFormat(format, args);
        Throwable error = tuple.getThrowable();
        // Log.println has no throwable parameter, so the stack trace is appended to the message
        // after a newline.
        Log.println(priority, tag, error == null ? tuple.getMessage() : tuple.getMessage() + '\n' + Log.getStackTraceString(error));
        // LogCapture gets the message without the stack trace, plus the throwable itself.
        LogCapture.capture(level.name(), name, tuple.getMessage(), error);
    }

    @Override public boolean isTraceEnabled() { return on(GimbalLogLevel.TRACE); }
    @Override public void trace(String msg) { log(GimbalLogLevel.TRACE, Log.VERBOSE, msg); }
    @Override public void trace(String format, Object arg) { log(GimbalLogLevel.TRACE, Log.VERBOSE, format, arg); }
    @Override public void trace(String format, Object arg1, Object arg2) { log(GimbalLogLevel.TRACE, Log.VERBOSE, format, arg1, arg2); }
    @Override public void trace(String format, Object... args) { log(GimbalLogLevel.TRACE, Log.VERBOSE, format, args); }
    /**
     * The throwable travels as the only vararg; since msg has no placeholder for it,
     * MessageFormatter takes it out as the throwable.
     */
    @Override public void trace(String msg, Throwable t) { log(GimbalLogLevel.TRACE, Log.VERBOSE, msg, t); }

    @Override public boolean isDebugEnabled() { return on(GimbalLogLevel.DEBUG); }
    @Override public void debug(String msg) { log(GimbalLogLevel.DEBUG, Log.DEBUG, msg); }
    @Override public void debug(String format, Object arg) { log(GimbalLogLevel.DEBUG, Log.DEBUG, format, arg); }
    @Override public void debug(String format, Object arg1, Object arg2) { log(GimbalLogLevel.DEBUG, Log.DEBUG, format, arg1, arg2); }
    @Override public void debug(String format, Object... args) { log(GimbalLogLevel.DEBUG, Log.DEBUG, format, args); }
    @Override public void debug(String msg, Throwable t) { log(GimbalLogLevel.DEBUG, Log.DEBUG, msg, t); }

    @Override public boolean isInfoEnabled() { return on(GimbalLogLevel.INFO); }
    @Override public void info(String msg) { log(GimbalLogLevel.INFO, Log.INFO, msg); }
    @Override public void info(String format, Object arg) { log(GimbalLogLevel.INFO, Log.INFO, format, arg); }
    @Override public void info(String format, Object arg1, Object arg2) { log(GimbalLogLevel.INFO, Log.INFO, format, arg1, arg2); }
    @Override public void info(String format, Object... args) { log(GimbalLogLevel.INFO, Log.INFO, format, args); }
    @Override public void info(String msg, Throwable t) { log(GimbalLogLevel.INFO, Log.INFO, msg, t); }

    @Override public boolean isWarnEnabled() { return on(GimbalLogLevel.WARN); }
    @Override public void warn(String msg) { log(GimbalLogLevel.WARN, Log.WARN, msg); }
    @Override public void warn(String format, Object arg) { log(GimbalLogLevel.WARN, Log.WARN, format, arg); }
    @Override public void warn(String format, Object arg1, Object arg2) { log(GimbalLogLevel.WARN, Log.WARN, format, arg1, arg2); }
    @Override public void warn(String format, Object... args) { log(GimbalLogLevel.WARN, Log.WARN, format, args); }
    @Override public void warn(String msg, Throwable t) { log(GimbalLogLevel.WARN, Log.WARN, msg, t); }

    @Override public boolean isErrorEnabled() { return on(GimbalLogLevel.ERROR); }
    @Override public void error(String msg) { log(GimbalLogLevel.ERROR, Log.ERROR, msg); }
    @Override public void error(String format, Object arg) { log(GimbalLogLevel.ERROR, Log.ERROR, format, arg); }
    @Override public void error(String format, Object arg1, Object arg2) { log(GimbalLogLevel.ERROR, Log.ERROR, format, arg1, arg2); }
    @Override public void error(String format, Object... args) { log(GimbalLogLevel.ERROR, Log.ERROR, format, args); }
    @Override public void error(String msg, Throwable t) { log(GimbalLogLevel.ERROR, Log.ERROR, msg, t); }
}
