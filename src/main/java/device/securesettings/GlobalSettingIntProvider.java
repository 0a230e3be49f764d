/*
 * Looks up one integer in Settings.Global and returns it boxed, with null standing for a setting
 * that is not present. Unlike getInt with a default, no substitute value is ever invented.
 */
package device.securesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class GlobalSettingIntProvider implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getGlobalInt(context);
    }

    public Integer getGlobalInt(Context context) {
        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.Global.getInt(cr, a_2.a(-2679951068512462540L));
        } catch (Settings.SettingNotFoundException ex) {
            return null;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679951047037626060L);
    }
}
