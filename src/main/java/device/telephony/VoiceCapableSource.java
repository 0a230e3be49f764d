/*
 * Reports whether the device can make voice calls, read through the shared telephony manager
 * helper and keyed by getKey.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether the device is voice capable.
 */
public final class VoiceCapableSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952430017095372L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return isVoiceCapable2(context);
    }

    @SuppressLint("MissingPermission")
    public Boolean isVoiceCapable2(Context context) throws SdkException {
        // The flag is boxed to Boolean so it fits getValue's Object result.
        return getTelephonyManager(context).isVoiceCapable();
    }
}
