package com.ralrelix.sdk.placeevent;

import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.ConfigStore;
import com.ralrelix.sdk.logging.Logger2;

/**
 * What decides whether place events may go to the server, for the log.
 */
public class PermissionReporter {
    public static final Logger2 LOG = new Logger2(PermissionReporter.class.getName());

    public final CommunicationQueue clientSettings;
    public final ConfigStore configStore;

    public PermissionReporter(CommunicationQueue clientSettings, ConfigStore configStore) {
        this.clientSettings = clientSettings;
        this.configStore = configStore;
    }
}
