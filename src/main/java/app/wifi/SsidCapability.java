package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI SSID data source.
 * <p>
 * Includes the SSID of current access point in use.
 */
public final class SsidCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953392089769676L);
    }

    /**
     * Returns the SSID exactly as WifiInfo reports it, with no quote stripping.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return getSsid(context);
    }

    /**
     * Allows invocation of Android WI-FI SSID.
     *
     * @param context for information about the current application.
     * @return A string value of SSID.
     * @throws SdkException if {@link WifiInfo} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public String getSsid(final Context context) throws SdkException {
        // A missing manager or connection info raises SdkException before getSSID.
        return getWifiInfo(context).getSSID();
    }

}
