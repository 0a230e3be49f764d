/*
 * Reports the current data network type as an integer constant from the telephony manager, keyed
 * by getKey, with getValue forwarding to readNetworkType.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Reads network type.
 */
public final class NetworkTypeSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952601815787212L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readNetworkType(context);
    }

    @SuppressLint("MissingPermission")
    public Integer readNetworkType(Context context) throws SdkException {
        // The raw platform constant is boxed to Integer without being mapped to a name.
        return getTelephonyManager(context).getNetworkType();
    }
}
