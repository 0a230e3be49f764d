/*
 * Returns one integer from Settings.Secure, boxed so that null can mark an absent setting.
 * getValue only delegates to the typed getter.
 */
package device.securesettings;

import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class SecureIntPlainProvider implements ValueSource {

    @Override
    public Object getValue(Context context) throws SdkException {
        return getSecureIntPlain(context);
    }

    public Integer getSecureIntPlain(Context context) throws SdkException {
        try {
            return Settings.Secure.getInt(context.getContentResolver(), a_2.a(-2679951592498472652L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }


    @Override
    public String getKey() {
        return  a_2.a(-2679951571023636172L);
    }
}
