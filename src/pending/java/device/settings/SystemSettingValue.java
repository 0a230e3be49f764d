package device.settings;

import android.content.Context;
import android.provider.Settings;

import atd.settings.SettingValueBase;

/**
 * Reads system setting via {@link Settings.System}; a missing setting yields null.
 */
public final class SystemSettingValue extends SettingValueBase {
    public SystemSettingValue(String id, String key) {
        super(id, key);
    }

    /**
     * Picks the typed getter from valueType(); any other type falls back to the string read.
     */
    @Override
    public Object readSetting(Context context) {
        try {
            // Only the typed getters throw SettingNotFoundException; getString returns null for a
            // missing key, so every branch ends in null.
            switch (valueType()) {
                case INTEGER: {
                    return Settings.System.getInt(context.getContentResolver(), key());
                }
                case LONG: {
                    return Settings.System.getLong(context.getContentResolver(), key());
                }
                case FLOAT: {
                    return Settings.System.getFloat(context.getContentResolver(), key());
                }
                default: {
                    return Settings.System.getString(context.getContentResolver(), key());
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
