/*
 * Acts as the provider when Google Play Services is absent: both methods log a debug message and
 * return null, so callers must accept null from either one.
 */
package com.ralrelix.sdk.advertising;

import com.ralrelix.internal.protocol.AdvertisingIdentifierInfo;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class UnavailableAdIdProvider implements AdvertisingIdProvider {

    public static final Logger2 debugLog = new Logger2(UnavailableAdIdProvider.class.getName());

    @Override
    public AdvertisingIdentifierInfo getStoredInfo() {
        debugLog.logger.debug("Google Play Services is not available - Advertising Id unavailable", new Object[0]);
        return null;
    }

    @Override
    public AdvertisingIdClient.Info fetchAdvertisingIdInfo() {
        debugLog.logger.debug("Google Play Services is not available - Advertising Id unavailable", new Object[0]);
        // No fetch is attempted, so no exception can arise here.
        return null;
    }
}
