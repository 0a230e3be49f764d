/*
 * Reports the ISO country code of the SIM provider, read through the shared telephony manager and
 * stored under the key from getKey.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the ISO country code of the SIM provider.
 */
public final class SimCountryIsoSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952666240296652L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readSimCountryIso(context);
    }

    @SuppressLint("MissingPermission")
    public String readSimCountryIso(Context context) throws SdkException {
        // The result depends on the SIM, not on the network currently in use.
        return getTelephonyManager(context).getSimCountryIso();
    }
}
