/*
 * Reports the operator code of the registered network as a string keyed by getKey. getValue
 * forwards to readNetworkOperator, which uses the base class's manager.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * MCC + MNC (mobile country code + mobile network code)
 */
public final class NetworkOperatorSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952558866114252L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readNetworkOperator(context);
    }

    @SuppressLint("MissingPermission")
    public String readNetworkOperator(Context context) throws SdkException {
        // The code is kept as a string rather than a number, so leading zeros survive.
        return getTelephonyManager(context).getNetworkOperator();
    }
}
