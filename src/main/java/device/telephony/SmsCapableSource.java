/*
 * Reports whether the device can send and receive SMS, keyed by getKey and read via the shared
 * telephony manager helper.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether the device supports SMS.
 */
public final class SmsCapableSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952387067422412L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return isSmsCapable2(context);
    }

    @SuppressLint("MissingPermission")
    public Boolean isSmsCapable2(Context context) throws SdkException {
        // The capability flag is boxed to Boolean to fit getValue's Object result.
        return getTelephonyManager(context).isSmsCapable();
    }
}
