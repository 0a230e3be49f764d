/*
 * Reports the ISO country code of the network the device is registered on. It is read through the
 * base class's telephony manager and keyed by getKey.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the ISO country code of the current network.
 */
public final class NetworkCountrySource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952537391277772L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readNetworkCountryIso(context);
    }

    @SuppressLint("MissingPermission")
    public String readNetworkCountryIso(Context context) throws SdkException {
        // This is the network's country, which can differ from the SIM country read by
        // SimCountryIsoSource while roaming.
        return getTelephonyManager(context).getNetworkCountryIso();
    }
}
