package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI RTT capability data source.
 * <p>
 * Identifies the device's support of device-to-AP RTT.
 *
 */
public final class RttCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953241765914316L);
    }

    /**
     * Boxes the platform boolean; failures raise SdkException instead of returning null.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return isRttSupported(context);
    }

    /**
     * Allows invocation of Android WI-FI RTT Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if RTT is supported.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean isRttSupported(final Context context) throws SdkException {
        // Queries only the manager, so no active connection is needed for this capability.
        return getWifiManager(context).isDeviceToApRttSupported();
    }
}
