/*
 * Holds only a static Logger2 named after this class.
 */
package com.ralrelix.sdk.listeners;

import com.ralrelix.sdk.logging.Logger2;

public class StorageLogs {
    public static final Logger2 log = new Logger2(StorageLogs.class.getName());
}
