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
     * Picks the typed getter from getValueType(); any other type falls back to the string read.
     */
    @Override
    public Object getValue(Context context) {
        try {
            // Only the typed getters throw SettingNotFoundException; getString returns null for a
            // missing key, so every branch ends in null.
            switch (getValueType()) {
                case INTEGER: {
                    return Settings.System.getInt(context.getContentResolver(), getSettingName());
                }
                case LONG: {
                    return Settings.System.getLong(context.getContentResolver(), getSettingName());
                }
                case FLOAT: {
                    return Settings.System.getFloat(context.getContentResolver(), getSettingName());
                }
                default: {
                    return Settings.System.getString(context.getContentResolver(), getSettingName());
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
