/*
 * Supplies advertising identifier data from two sources: the copy last recorded as sent to the
 * server, read from the shared CommunicationQueue's preferences, and the live value fetched from
 * Google Play Services through the Context. Neither method throws, and each returns null when
 * nothing is stored or the fetch fails.
 */
package com.ralrelix.sdk.advertising;

import android.content.Context;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.protocol.AdvertisingIdentifierInfo;
import com.ralrelix.sdk.listeners.CommunicationQueue;
import com.ralrelix.sdk.listeners.PreferenceHolder;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class ServerAdIdProvider implements AdvertisingIdProvider {

    public static final Logger2 log = new Logger2(ServerAdIdProvider.class.getName());
    public static final Logger2 debugLog = new Logger2(ServerAdIdProvider.class.getName());
    public Context context;
    public CommunicationQueue storage;

    public ServerAdIdProvider(final Context context, final CommunicationQueue storage) {
        this.context = context;
        this.storage = storage;
    }

    /**
     * Reads the advertising identifier info last stored as sent to the server.
     */
    @Override
    public AdvertisingIdentifierInfo getStoredInfo() {
        CommunicationQueue queue = this.storage;
        // Locks on the shared queue so this read cannot interleave with other code that
        // synchronizes on the same queue object.
        synchronized (queue) {
            // Returns the null default when nothing is stored under this key.
            return queue.preferences.getObject("Advertising_Info_On_Server", AdvertisingIdentifierInfo.class, null);
        }
    }

    @Override
    public AdvertisingIdClient.Info fetchAdvertisingIdInfo() {
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // Checked first so the info is serialized to JSON only when the debug message will be
            // written.
            if (debugLog.logger.isDebugEnabled()) {
                debugLog.logger.debug("Advertising Id: {}", JsonMapper.toString(info, 4));
            }
        } catch (Exception e) {
            log.logger.error("Unable to access Advertising Id: {} - {}", new Object[]{e.getClass().getSimpleName(), e.getMessage()});
        }
        return info;
    }
}
