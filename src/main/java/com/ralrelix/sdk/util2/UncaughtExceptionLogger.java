/*
 * Handles uncaught throwables by logging them. An Error is logged at error level and rethrown only
 * when rethrowErrors is set. Anything else is logged at warn level, preceded by
 * describeException's text when that returns some. Both loggers use this class's name.
 */
package com.ralrelix.sdk.util2;

import com.ralrelix.sdk.logging.Logger2;

import org.slf4j.helpers.MessageFormatter;

public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public static final Logger2 logger = new Logger2(UncaughtExceptionLogger.class.getName());
    public static final Logger2 warnLogger = new Logger2(UncaughtExceptionLogger.class.getName());

    public boolean rethrowErrors = false;

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        if (e instanceof Error) {

            Error error = (Error) e;

            // arrayFormat fills each {} in order; for example, an OutOfMemoryError on thread main
            // with message x gives Rethrowing unhandled OutOfMemoryError in main: x.
            String msg = MessageFormatter.arrayFormat("Rethrowing unhandled {} in {}: {}",
                    new String[]{error.getClass().getSimpleName(), t.getName(), error.getMessage()}).getMessage();
            if (msg != null) {
                logger.logger.error(msg, new Object[]{error});
            }

            // The Error is thrown again only when rethrowErrors is true.
            if (rethrowErrors) {
                throw error;
            }
        }

        else {
            String s = describeException(t, e);
            if (s != null) {
                warnLogger.logger.warn(s, new Object[0]);
            }

            String msg = MessageFormatter.arrayFormat("Caught unhandled {} in {}: {}",
                    new String[]{e.getClass().getSimpleName(), t.getName(), e.getMessage()}).getMessage();
            if (msg != null) {
                logger.logger.warn(msg, new Object[]{e});
            }
        }
    }

    public String describeException(Thread t, Throwable e) {
        // Returns null here, so no extra warning is logged unless a subclass overrides this
        // method.
        String msg = null;
        return msg;
    }
}
