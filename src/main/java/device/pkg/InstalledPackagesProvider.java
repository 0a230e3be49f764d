/*
 * Collects the package name of every application the package manager reports as installed into a
 * JSON array. The manager is obtained through the PackageManagerProvider base class.
 */
package device.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

import org.json.JSONArray;

import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class InstalledPackagesProvider extends PackageManagerProvider {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getInstalledPackageNames(context);
    }

    public JSONArray getInstalledPackageNames(Context context) {
        JSONArray installedPackages = new JSONArray();
        PackageManager packageManager = getPackageManager(context);
        // Flags of 0 request no extra metadata. Which apps appear can depend on the platform's
        // package visibility rules.
        List<ApplicationInfo> installed = packageManager.getInstalledApplications(0);
        // A null list yields an empty array, so this method returns a JSONArray in every case.
        if (installed != null) {
            for (ApplicationInfo pi : installed) {
                installedPackages.put(pi.packageName);
            }
        }
        return installedPackages;
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950441447237324L);
    }
}
