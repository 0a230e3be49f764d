/*
 * Reports the SIM provider's operator code as a string keyed by getKey, with getValue forwarding
 * to readSimOperator.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the SIM operator code.
 */
public final class SimOperatorSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952687715133132L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readSimOperator(context);
    }

    @SuppressLint("MissingPermission")
    public String readSimOperator(Context context) throws SdkException {
        // The code is returned as a string so leading zeros are kept, matching how the network
        // operator code is read.
        return getTelephonyManager(context).getSimOperator();
    }
}
