/*
 * Counts the hardware and software features the platform declares available, such as camera or
 * NFC, through the package manager supplied by the base class.
 */
package device.pkg;

import android.content.Context;
import android.content.pm.FeatureInfo;

import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class SystemFeatureCountProvider extends PackageManagerProvider {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getSystemFeatureCount(context);
    }

    public Integer getSystemFeatureCount(Context context) {
        FeatureInfo[] sysFeatures  = getPackageManager(context).getSystemAvailableFeatures();
        // A null array is reported as 0, the same as a device declaring no features, so callers
        // never receive null.
        if (sysFeatures != null) {
            return sysFeatures.length;
        } else {
            return 0;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950484396910284L);
    }
}
