package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI 5Ghz capability data source.
 * <p>
 * Identifies the device's support of 5GHz band.
 */
public final class FiveGhzCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953220291077836L);
    }

    /**
     * Boxes the platform boolean; the result is never null, since failures raise SdkException.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return is5GhzSupported(context);
    }

    /**
     * Allows invocation of Android WI-FI 5GHz Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if 5GHz band is supported.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean is5GhzSupported(final Context context) throws SdkException {
        // Needs only the manager, not connection info, so this works while disconnected.
        return getWifiManager(context).is5GHzBandSupported();
    }
}
