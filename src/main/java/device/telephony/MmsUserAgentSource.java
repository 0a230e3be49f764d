/*
 * Exposes the MMS user agent string from the telephony manager under the key returned by getKey,
 * with getValue forwarding to readMmsUserAgent.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * User Agent string used for MMS.
 */
public final class MmsUserAgentSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952515916441292L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readMmsUserAgent(context);
    }

    @SuppressLint("MissingPermission")
    public String readMmsUserAgent(Context context) throws SdkException {
        // The string is passed through untouched, and the base helper throws if no telephony
        // service exists.
        return getTelephonyManager(context).getMmsUserAgent();
    }
}
