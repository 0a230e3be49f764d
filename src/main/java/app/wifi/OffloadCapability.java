package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI NETWORK OFFLOAD capability data source.
 * <p>
 * Identifies the device's support of preferred network offload.
 */
public final class OffloadCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953306190423756L);
    }

    /**
     * Boxes the platform boolean; failures raise SdkException instead of returning null or false.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return isPreferredNetworkOffloadSupported(context);
    }

    /**
     * Allows invocation of Android WI-FI NETWORK OFFLOAD Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if NETWORK OFFLOAD is supported.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean isPreferredNetworkOffloadSupported(final Context context) throws SdkException {
        // Queries only the manager, so it works without a current connection.
        return getWifiManager(context).isPreferredNetworkOffloadSupported();
    }
}
