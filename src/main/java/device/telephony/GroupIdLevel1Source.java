/*
 * Reads the SIM's group identifier level 1 through the shared telephony manager helper. getValue
 * forwards to readGroupIdLevel1, which checks the phone type first and only then asks the manager.
 */
package device.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import atd.datasource.SdkException;

/**
 * Returns the group identifier level 1; supported on GSM phones only.
 */
public final class GroupIdLevel1Source extends TelephonySource {
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952279693240012L);
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(Context context) throws SdkException {
        return readGroupIdLevel1(context);
    }

    @SuppressLint("MissingPermission")
    public String readGroupIdLevel1(Context context) throws SdkException {
        TelephonyManager telephonyManager = getTelephonyManager(context);
        // Any phone type other than GSM, such as CDMA, SIP or none, is reported as unsupported by
        // the platform instead of reading the identifier.
        if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
            throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return telephonyManager.getGroupIdLevel1();
    }
}
