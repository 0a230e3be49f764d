/*
 * Reads the handset identifier, choosing the platform call by Android release. It inherits the
 * stricter permission list that applies from API 29 on, and getValue returns readImeiOrDeviceId's
 * result.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import atd.datasource.SdkException;

/**
 * Returns the IMEI on API 26 and later, the device ID before.
 */
public final class ImeiSource extends TelephonyPermissionSource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952322642912972L);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public Object getValue(Context context) throws SdkException {
        return readImeiOrDeviceId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String readImeiOrDeviceId(Context context) throws SdkException {
        // getImei exists only from API 26 (O), so earlier releases fall back to getDeviceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getTelephonyManager(context).getImei();
        }
        return getTelephonyManager(context).getDeviceId();
    }
}
