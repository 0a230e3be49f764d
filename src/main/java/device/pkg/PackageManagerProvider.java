/*
 * Base for the package-manager providers, giving subclasses one overridable way to obtain the
 * PackageManager from a Context.
 */
package device.pkg;

import android.content.Context;
import android.content.pm.PackageManager;

import atd.source.ValueSource;

public abstract class PackageManagerProvider implements ValueSource {
    public PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }
}
