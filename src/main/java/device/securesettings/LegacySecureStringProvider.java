/*
 * Returns a string from Settings.Secure on Android M and earlier, where the setting's key is read
 * by reflection from a public static field of Settings.Secure. On newer platforms, or when that
 * field cannot be found or read, it throws SdkException marked unsupported.
 */
package device.securesettings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public final class LegacySecureStringProvider implements ValueSource {

    private static final String settingName = a_2.a(-2679951811541804748L);

    @Override
    public String getKey() {
        return a_2.a(-2679951682692785868L);
    }

    @Override
    public Object getValue(Context context) throws SdkException {
        // API 23 is the last level accepted; anything above skips straight to the exception.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            try {
                // the setting's key is looked up reflectively from a field of Settings.Secure
                String settingKey = (String)
                        Settings.Secure.class.getField(a_2.a(-2679951704167622348L)).get(null);
                // get(null) reads a static field. getString then returns null when the setting is
                // unset, and that null is passed back as is.
                return Settings.Secure.getString(context.getContentResolver(), settingKey);
            } catch (NoSuchFieldException | IllegalAccessException e) {}
        }
        throw new SdkException(SdkException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
    }
}
