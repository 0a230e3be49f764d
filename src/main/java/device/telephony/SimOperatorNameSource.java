/*
 * Reports the service provider name stored for the SIM, keyed by getKey, with getValue forwarding
 * to readSimOperatorName.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the SIM operator name.
 */
public final class SimOperatorNameSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952709189969612L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readSimOperatorName(context);
    }

    @SuppressLint("MissingPermission")
    public String readSimOperatorName(Context context) throws SdkException {
        // The name reflects the SIM's provider, so unlike the network operator name it does not
        // follow the network the device roams onto.
        return getTelephonyManager(context).getSimOperatorName();
    }
}
