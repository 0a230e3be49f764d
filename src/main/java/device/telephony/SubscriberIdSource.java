/*
 * Reports the subscriber ID and inherits the API-dependent permission list, which requires the
 * privileged phone state permission from API 29 on.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the subscriber ID.
 */
public final class SubscriberIdSource extends TelephonyPermissionSource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952773614479052L);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public Object getValue(Context context) throws SdkException {
        return readSubscriberId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String readSubscriberId(Context context) throws SdkException {
        // If the telephony manager is missing, the base helper throws before the identifier is
        // read.
        return getTelephonyManager(context).getSubscriberId();
    }
}
