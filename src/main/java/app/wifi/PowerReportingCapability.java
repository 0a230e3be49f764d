package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI power reporting capability data source.
 * <p>
 * Identifies the device's support of enhanced link layer power reporting
 *
 */
public final class PowerReportingCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953263240750796L);
    }

    /**
     * Boxes the platform boolean; failures raise SdkException instead of returning null or false.
     */
    @SuppressLint("MissingPermission")
    @Override
    public Object getValue(final Context context) throws SdkException {
        return isEnhancedPowerReportingSupported(context);
    }

    /**
     * Allows invocation of Android WI-FI Enhanced Power Compatibility.
     *
     * @param context for information about the current application.
     * @return A {@link Boolean} value to identify if Enhanced Power Reporting is supported.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public Boolean isEnhancedPowerReportingSupported(final Context context) throws SdkException {
        // Queries only the manager, so it is independent of whether Wi-Fi is connected.
        return getWifiManager(context).isEnhancedPowerReportingSupported();
    }
}
