/*
 * Returns the package name of the installer recorded for the calling app itself. It can be null
 * when no installer was recorded, for example when the app was installed over adb.
 */
package device.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class InstallerPackageProvider extends PackageManagerProvider {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getInstallerPackageName2(context);
    }

    public String getInstallerPackageName2(Context context) {
        PackageManager packageManager = getPackageManager(context);
        return packageManager.getInstallerPackageName(context.getPackageName());
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950462922073804L);
    }
}
