/*
 * Reports the voice mail number from the telephony manager as a keyed string, with getValue
 * forwarding to readVoiceMailNumber.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns voice mail number
 */
public final class VoiceMailNumberSource extends TelephonySource {
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readVoiceMailNumber(context);
    }

    @SuppressLint("MissingPermission")
    public String readVoiceMailNumber(Context context) throws SdkException {
        // The number is returned as the manager gives it, with no formatting applied.
        return getTelephonyManager(context).getVoiceMailNumber();
    }

    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952996952778444L);
    }
}
