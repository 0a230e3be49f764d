package com.ralrelix.sdk.logging;

import com.ralrelix.logging.GimbalLogger;

import org.slf4j.Logger;

/**
 * A class's handle on the SDK log: each class keeps one, named after it.
 */
public class Logger2 {
    public final Logger logger;

    public Logger2(String name) {
        this.logger = new GimbalLogger(name);
    }
}
