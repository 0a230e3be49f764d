package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the device ID from the telephony manager.
 */
public final class DeviceIdSource extends TelephonyPermissionSource {
    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public Object getValue(Context context) throws SdkException {
        return readDeviceId(context);
    }

    /**
     * Lint checks are suppressed because the permissions are declared through getRequiredPermissions,
     * not checked at this call.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String readDeviceId(Context context) throws SdkException {
        return getTelephonyManager(context).getDeviceId();
    }

    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952258218403532L);
    }
}
