/*
 * Reports the primary external storage state string from Environment, such as mounted or removed,
 * under the key from getKey.
 */
package device.storage;

import android.content.Context;
import android.os.Environment;

import atd.source.ValueSource;
import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class StorageStateProvider implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getStorageState(context);
    }

    public String getStorageState(Context context) {
        // The state is device-wide and read fresh on each call, so successive calls can differ if
        // storage is mounted or removed.
        return Environment.getExternalStorageState();
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950398497564364L);
    }
}
