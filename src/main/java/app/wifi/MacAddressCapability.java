package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;

import atd.datasource.SdkException;

/**
 * WI-FI MAC address data source.
 * <p>
 * The physical layer MAC address of the device's WI-FI interface.
 */
public final class MacAddressCapability extends WifiCapability {

    /**
     * The identifier is encoded and decoded per call.
     */
    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679953413564606156L);
    }

    /**
     * Returns the address as WifiInfo reports it, unaltered.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @Override
    public Object getValue(final Context context)
            throws SdkException {
        return getMacAddress(context);
    }

    /**
     * Allows invocation of Android WI-FI MAC address information.
     *
     * @param context for information about the current application.
     * @return A string value of MAC address.
     * @throws SdkException if {@link WifiInfo} is unavailable on Android system.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getMacAddress(final Context context) throws SdkException {
        // A missing manager or connection info raises SdkException before getMacAddress.
        return getWifiInfo(context).getMacAddress();
    }

}
