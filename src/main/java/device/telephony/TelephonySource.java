/*
 * Base for sources that each read one telephony property. Subclasses call getTelephonyManager to
 * reach the platform service, and getRequiredPermissions declares a single permission that
 * subclasses may widen.
 */
package device.telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

import atd.datasource.PermissionedSource;
import atd.datasource.SdkException;

import java.util.Collections;
import java.util.List;

/**
 * Contains helper methods for telephony based sources
 */
public abstract class TelephonySource extends PermissionedSource {
    @Override
    public List<String> getRequiredPermissions() {
        return Collections.singletonList(io.michaelrocks.paranoid.a_2.a(-2679952795089315532L));
    }

    public TelephonyManager getTelephonyManager(Context context) throws SdkException {
        final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(io.michaelrocks.paranoid.a_2.a(-2679952949708138188L));
        // getSystemService may return null, so a missing service becomes an unsupported-platform
        // SdkException rather than a NullPointerException in the caller.
        if (telephonyManager == null) {
            throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        return telephonyManager;
    }
}
