package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns MSISDN
 */
public final class Line1NumberSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952472966768332L);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public Object getValue(Context context) throws SdkException {
        return readLine1Number(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String readLine1Number(Context context) throws SdkException {
        // The value is returned as the platform gives it, with no trimming or validation.
        return getTelephonyManager(context).getLine1Number();
    }
}
