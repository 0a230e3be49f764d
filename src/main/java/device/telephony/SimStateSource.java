/*
 * Reports the SIM card state as a keyed integer through the base class's telephony manager.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the SIM state.
 */
public final class SimStateSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952752139642572L);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public Object getValue(Context context) throws SdkException {
        return readSimState(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public Integer readSimState(Context context) throws SdkException {
        // The raw state constant, such as absent or ready, is boxed to Integer and not decoded.
        return getTelephonyManager(context).getSimState();
    }
}
