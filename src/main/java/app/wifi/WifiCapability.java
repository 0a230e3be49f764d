package app.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import atd.datasource.PermissionedSource;
import atd.datasource.SdkException;

import java.util.Collections;
import java.util.List;

/**
 * An abstract base class for WI-FI capability data sources.
 */
public abstract class WifiCapability extends PermissionedSource {

    /**
     * The single required permission is kept as an encoded string and decoded on each call; every
     * subclass inherits this same list.
     */
    @Override
    public List<String> getRequiredPermissions() {
        return Collections.singletonList(io.michaelrocks.paranoid.a_2.a(-2679953018427614924L));
    }

    /**
     * Allows invocation of Android WI-FI manager.
     *
     * @param context for information about the current application.
     * @return A {@link WifiManager} or throws a {@link SdkException}.
     * @throws SdkException if {@link WifiManager} is unavailable on Android system.
     */
    @SuppressLint("WifiManagerPotentialLeak")
    public WifiManager getWifiManager(final Context context) throws SdkException {
        // The service name is encoded; a null service means the platform offers no Wi-Fi manager.
        final WifiManager wifiManagerImpl = (WifiManager) context.getSystemService(io.michaelrocks.paranoid.a_2.a(-2679953177341404876L));
        if (wifiManagerImpl != null) {
            return wifiManagerImpl;
        }
        // A missing manager is reported as unsupported rather than returned as null, so subclasses
        // never null-check it.
        throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }

    /**
     * Allows invocation of Android WI-FI info.
     *
     * @param context for information about the current application.
     * @return A {@link WifiInfo} or throws a {@link SdkException}.
     * @throws SdkException if {@link WifiInfo} is unavailable on Android system.
     */
    @SuppressLint("MissingPermission")
    public WifiInfo getWifiInfo(final Context context) throws SdkException {
        // Any failure from getWifiManager propagates before getConnectionInfo is called.
        final WifiInfo wifiInfo = getWifiManager(context).getConnectionInfo();
        if (wifiInfo != null) {
            return wifiInfo;
        }
        // A null connection info is treated the same as an absent manager.
        throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }
}
