/*
 * Reports whether the device supports TTY mode, keyed by getKey and read through the base class's
 * telephony manager.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether TTY mode is supported.
 */
public final class TtyModeSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952408542258892L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return isTtyModeSupported2(context);
    }

    @SuppressLint("MissingPermission")
    public Boolean isTtyModeSupported2(Context context) throws SdkException {
        // The result is boxed to Boolean for the Object returned by getValue. An unavailable
        // manager raises SdkException before this call runs.
        return getTelephonyManager(context).isTtyModeSupported();
    }
}
