/*
 * Counts the shared libraries the system offers to applications, using the package manager
 * supplied by the base class.
 */
package device.pkg;

import android.content.Context;

import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class SharedLibraryCountProvider extends PackageManagerProvider {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getSharedLibraryCount(context);
    }

    public Integer getSharedLibraryCount(Context context) {
        String[] libs = getPackageManager(context).getSystemSharedLibraryNames();
        // A null array from getSystemSharedLibraryNames is reported as 0, the same as an empty
        // list, so the result is never null.
        if (libs != null) {
            return libs.length;
        } else {
            return 0;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950505871746764L);
    }
}
