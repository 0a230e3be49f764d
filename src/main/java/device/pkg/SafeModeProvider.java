/*
 * Reports whether the device booted in safe mode, as a Boolean taken from the PackageManager
 * supplied by the base class.
 */
package device.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class SafeModeProvider extends PackageManagerProvider {
    @Override
    public Object getValue(Context context) throws SdkException {
        return isSafeMode2(context);
    }

    public Boolean isSafeMode2(Context context) {
        PackageManager packageManager = getPackageManager(context);
        // The primitive boolean is boxed so that getValue can hand it back as an Object.
        return packageManager.isSafeMode();
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950527346583244L);
    }
}
