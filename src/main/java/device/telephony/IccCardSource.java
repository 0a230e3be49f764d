package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether an ICC card is present.
 */
public final class IccCardSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952301168076492L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return hasIccCard2(context);
    }

    /**
     * The primitive boolean from the platform is boxed to match the Object result of getValue.
     */
    @SuppressLint("MissingPermission")
    public Boolean hasIccCard2(Context context) throws SdkException {
        return getTelephonyManager(context).hasIccCard();
    }
}
