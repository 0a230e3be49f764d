package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether the device is a world phone.
 */
public final class WorldPhoneSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952451491931852L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return isWorldPhone2(context);
    }

    /**
     * The boolean is boxed to fit getValue; a missing telephony manager raises an unsupported
     * error first.
     */
    @SuppressLint("MissingPermission")
    public Boolean isWorldPhone2(Context context) throws SdkException {
        return getTelephonyManager(context).isWorldPhone();
    }
}
