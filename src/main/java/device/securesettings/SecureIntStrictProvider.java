/*
 * Reads one integer from Settings.Secure through the content resolver. Despite the checked
 * exception in its signature, a missing setting is reported as null rather than thrown.
 */
package device.securesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class SecureIntStrictProvider implements ValueSource {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getSecureIntStrict(context);
    }

    public Integer getSecureIntStrict(Context context) throws SdkException {
        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.Secure.getInt(cr, a_2.a(-2679951510894094028L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679951489419257548L);
    }
}
