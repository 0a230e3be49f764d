/*
 * Reads a single integer from Settings.Global and reports it under the key from getKey. When the
 * setting does not exist the result is null, so callers must treat null as absent rather than as
 * zero.
 */
package device.securesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class GlobalSettingIntFallbackProvider implements ValueSource  {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getGlobalSettingInt(context);
    }

    public Integer getGlobalSettingInt(Context context) {
        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.Global.getInt(cr, a_2.a(-2679951201656448716L));
        } catch (Settings.SettingNotFoundException ex) {
            return null;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679951180181612236L);
    }
}
