/*
 * Reports the byte capacity of the data directory's file system as a keyed value, with getValue
 * forwarding to totalBytes.
 */
package device.storage2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * Returns the total size in bytes of the data directory's file system.
 */
public class StorageTotalBytes implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return totalBytes(context);
    }

    public Long totalBytes(Context context) throws SdkException {
        // A new StatFs is built on each call, so the size is read fresh every time.
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952236743567052L);
    }
}
