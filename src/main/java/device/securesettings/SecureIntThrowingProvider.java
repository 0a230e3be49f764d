/*
 * Fetches one integer from Settings.Secure and returns it boxed. Although its signature allows
 * SdkException, the code shown never throws one: a missing setting yields null.
 */
package device.securesettings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class SecureIntThrowingProvider implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getSecureInt(context);
    }

    public Integer getSecureInt(Context context) throws SdkException {
        ContentResolver cr = context.getContentResolver();
        try {
            return Settings.Secure.getInt(cr, a_2.a(-2679950875238934220L));
        } catch (Settings.SettingNotFoundException ex) {
            return null;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950853764097740L);
    }
}
