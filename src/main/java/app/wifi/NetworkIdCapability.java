package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI Network Id data source.
 * <p>
 * Includes the network ID of the current connection.
 */
public final class NetworkIdCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953370614933196L);
    }

    /**
     * The value comes from the current WifiInfo, so it reflects only the connection at call time.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return getNetworkId(context);
    }

    /**
     * Allows invocation of Android WI-FI Network Id.
     *
     * @param context for information about the current application.
     * @return A {@link Integer} value of configured network ID.
     * @throws SdkException if {@link WifiInfo} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Integer getNetworkId(final Context context) throws SdkException {
        // Autoboxed int; a missing manager or connection info raises SdkException first.
        return getWifiInfo(context).getNetworkId();
    }
}
