package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI P2P capability data source.
 * <p>
 * Identifies the device's support of Wi-Fi P2P.
 */
public final class P2pCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953284715587276L);
    }

    /**
     * Boxes the platform boolean; failures raise SdkException instead of returning null.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return isP2pSupported(context);
    }

    /**
     * Allows invocation of Android WI-FI P2P Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if P2P is supported.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean isP2pSupported(final Context context) throws SdkException {
        // Queries only the manager, so no active connection is needed.
        return getWifiManager(context).isP2pSupported();
    }
}
