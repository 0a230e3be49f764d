/*
 * Reports the radio phone type constant as a keyed integer through the base class's telephony
 * manager.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * Returns phone type.
 */
public final class PhoneTypeSource extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952644765460172L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readPhoneType(context);
    }

    @SuppressLint("MissingPermission")
    public Integer readPhoneType(Context context) throws SdkException {
        // The raw constant (GSM, CDMA, SIP or none) is boxed to Integer, not translated to text.
        return getTelephonyManager(context).getPhoneType();
    }
}
