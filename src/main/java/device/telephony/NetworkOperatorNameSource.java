/*
 * Reports the alphabetic name of the current network operator as a keyed value, with getValue
 * forwarding to readNetworkOperatorName.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Reads the network operator name.
 */
public final class NetworkOperatorNameSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952580340950732L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readNetworkOperatorName(context);
    }

    @SuppressLint("MissingPermission")
    public String readNetworkOperatorName(Context context) throws SdkException {
        // Unlike the SIM operator name, this follows the registered network, so it can change as
        // the device moves between networks.
        return getTelephonyManager(context).getNetworkOperatorName();
    }
}
