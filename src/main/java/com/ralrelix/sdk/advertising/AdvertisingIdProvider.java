package com.ralrelix.sdk.advertising;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ralrelix.internal.protocol.AdvertisingIdentifierInfo;

/**
 * The advertising identifier: the one last sent to the server, and the device's current one.
 */
public interface AdvertisingIdProvider {
    AdvertisingIdentifierInfo getStoredInfo();

    AdvertisingIdClient.Info fetchAdvertisingIdInfo();
}
