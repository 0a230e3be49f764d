/*
 * Reports whether the device is currently roaming, obtained through the shared telephony manager
 * helper and keyed by getKey.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether the device is roaming on the current network.
 */
public final class NetworkRoamingSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952365592585932L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return isNetworkRoaming2(context);
    }

    @SuppressLint("MissingPermission")
    public Boolean isNetworkRoaming2(Context context) throws SdkException {
        // The primitive boolean is boxed to Boolean to fit getValue's Object result. If there is
        // no manager, an SdkException is thrown first.
        return getTelephonyManager(context).isNetworkRoaming();
    }
}
