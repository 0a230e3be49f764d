package device.telephony;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * From API 29 on, requires both READ_PHONE_STATE and READ_PRIVILEGED_PHONE_STATE; before that, the
 * telephony source's default permission.
 */
public abstract class TelephonyPermissionSource extends TelephonySource {
    @Override
    public List<String> getRequiredPermissions() {
        // API 29 is Android 10; from there on both permissions are required, so both names are
        // listed.
        if (Build.VERSION.SDK_INT >= 29) {
            final List<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_PHONE_STATE");
            permissions.add("android.permission.READ_PRIVILEGED_PHONE_STATE");
            // The list is wrapped as unmodifiable so callers cannot change which permissions are
            // required.
            return Collections.unmodifiableList(permissions);
        } else {
            return super.getRequiredPermissions();
        }
    }
}
