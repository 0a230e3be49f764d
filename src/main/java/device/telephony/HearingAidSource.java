/*
 * Reports whether the device supports hearing aid compatibility, keyed by getKey and read through
 * the telephony manager that the base class supplies.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns whether hearing aid compatibility is supported.
 */
public final class HearingAidSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952344117749452L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return isHearingAidCompatibilitySupported2(context);
    }

    @SuppressLint("MissingPermission")
    public Boolean isHearingAidCompatibilitySupported2(Context context) throws SdkException {
        // The manager's primitive boolean is boxed to Boolean. If no manager is available, the
        // base helper throws before this call.
        return getTelephonyManager(context).isHearingAidCompatibilitySupported();
    }
}
