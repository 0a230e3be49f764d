/*
 * Reports the SIM serial number as a keyed value. It inherits the permission list that adds the
 * privileged phone state permission from API 29 on, and getValue forwards to readSimSerialNumber.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the SIM serial number.
 */
public final class SimSerialSource extends TelephonyPermissionSource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952730664806092L);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public Object getValue(Context context) throws SdkException {
        return readSimSerialNumber(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String readSimSerialNumber(Context context) throws SdkException {
        // The serial is passed through exactly as the manager gives it.
        return getTelephonyManager(context).getSimSerialNumber();
    }
}
