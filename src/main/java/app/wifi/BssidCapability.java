package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI BSSID data source.
 * <p>
 * Includes the BSSID of the current access point in use.
 */
public final class BssidCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953198816241356L);
    }

    /**
     * Returns the BSSID as reported by WifiInfo; it may be null or a placeholder when not
     * connected.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return getBssid(context);
    }

    /**
     * Allows invocation of Android WI-FI BSSID.
     *
     * @param context for information about the current application.
     * @return A string value of BSSID.
     * @throws SdkException if {@link WifiInfo} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public String getBssid(final Context context) throws SdkException {
        // Throws SdkException rather than null when the manager or connection info is absent.
        return getWifiInfo(context).getBSSID();
    }

}
