/*
 * Reads a single integer from Settings.Secure and exposes it through getValue under the key from
 * getKey. A setting that is not found produces null, never a default number.
 */
package device.securesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class SecureSettingIntReader implements ValueSource {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getSecureSettingInt(context);
    }

    public Integer getSecureSettingInt(Context context) {
        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.Secure.getInt(cr, a_2.a(-2679951386340042444L));
        } catch (Settings.SettingNotFoundException ex) {
            return null;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679951364865205964L);
    }
}
