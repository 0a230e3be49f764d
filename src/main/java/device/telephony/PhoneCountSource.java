/*
 * Reports how many phones the telephony manager says the device supports, as a keyed integer.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns phone count.
 */
public final class PhoneCountSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952623290623692L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readPhoneCount(context);
    }

    @SuppressLint("MissingPermission")
    public Integer readPhoneCount(Context context) throws SdkException {
        // The count is boxed to Integer. For example, a single-SIM handset gives 1 and a dual-SIM
        // one gives 2.
        return getTelephonyManager(context).getPhoneCount();
    }
}
