/*
 * Supplies one integer from the platform's system settings as a keyed value. getValue hands off to
 * readInt, which looks up the setting by name through the context's content resolver. getKey gives
 * the identifier the value is reported under.
 */
package device.settings;

import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.source.ValueSource;

/**
 * Reads system setting via {@link Settings.System}
 * {@link android.provider.Settings.SettingNotFoundException} will be converted to null in this class.
 */
public class SystemIntSetting implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return readInt(context);
    }

    public Integer readInt(Context context) throws SdkException {
        try {
            return Settings.System.getInt(context.getContentResolver(),
                    io.michaelrocks.paranoid.a_2.a(-2679952060649907916L));
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting becomes null rather than a thrown error.
            return null;
        }
    }

    @Override
    public String getKey() {
        return io.michaelrocks.paranoid.a_2.a(-2679952039175071436L);
    }
}
