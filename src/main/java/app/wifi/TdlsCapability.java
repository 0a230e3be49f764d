package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI TDLS capability data source.
 * <p>
 * Identifies if the device provides support for Wi-Fi TDLS.
 *
 */
public final class TdlsCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953349140096716L);
    }

    /**
     * Boxes the platform boolean; failures raise SdkException instead of returning null.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return isTdlsSupported(context);
    }

    /**
     * Allows invocation of Android WI-FI TDLS Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if TDLS is supported.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean isTdlsSupported(final Context context) throws SdkException {
        // Queries only the manager, so no active connection is needed.
        return getWifiManager(context).isTdlsSupported();
    }
}
