/*
 * Returns one integer from Settings.Global under a fixed setting name, but only on platforms
 * before Android O. From O on it throws SdkException marked unsupported, and an absent setting
 * gives null.
 */
package device.globalsettings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class LegacyGlobalIntProvider implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getLegacyGlobalInt(context);
    }

    public Integer getLegacyGlobalInt(Context context) throws SdkException {
        // The version check runs before any lookup, so on API 26 and later the content resolver is
        // never queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(), a_2.a(-2679950681965405900L));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950660490569420L);
    }
}
