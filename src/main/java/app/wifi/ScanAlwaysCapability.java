package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI Scan Always capability data source.
 * <p>
 * Identifies if the device provides a capability to scan for access points
 * even when WIFI is turned off.
 */
public final class ScanAlwaysCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953327665260236L);
    }

    /**
     * Boxes the platform boolean; failures raise SdkException instead of returning null or false.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return isScanAlwaysAvailable(context);
    }

    /**
     * Allows invocation of Android WI-FI Scan Always Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if Scan Always is available.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean isScanAlwaysAvailable(final Context context) throws SdkException {
        // Queries only the manager, so the answer does not depend on Wi-Fi being on or connected.
        return getWifiManager(context).isScanAlwaysAvailable();
    }
}
