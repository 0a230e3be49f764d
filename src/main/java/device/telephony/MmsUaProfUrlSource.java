/*
 * Exposes the MMS user agent profile URL reported by the telephony manager as a keyed value, with
 * getValue forwarding to readMmsUAProfUrl.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * UAProfile URL used for MMS.
 */
public final class MmsUaProfUrlSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952494441604812L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readMmsUAProfUrl(context);
    }

    @SuppressLint("MissingPermission")
    public String readMmsUAProfUrl(Context context) throws SdkException {
        // If the manager cannot be obtained, the base helper raises an unsupported-platform
        // SdkException.
        return getTelephonyManager(context).getMmsUAProfUrl();
    }
}
