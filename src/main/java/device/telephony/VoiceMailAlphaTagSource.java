package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns the alphabetic identifier of the voice mail number
 */
public final class VoiceMailAlphaTagSource extends TelephonySource {
    /**
     * Lint is suppressed because permission needs are declared by getRequiredPermissions rather than
     * checked here.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readVoiceMailAlphaTag(context);
    }

    /**
     * The platform may return null when no voice mail tag is set.
     */
    @SuppressLint("MissingPermission")
    public String readVoiceMailAlphaTag(Context context) throws SdkException {
        return getTelephonyManager(context).getVoiceMailAlphaTag();
    }

    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952975477941964L);
    }
}
