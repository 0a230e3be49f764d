/*
 * Reads one secure setting by name and returns it as an Integer, Long, Float or String according
 * to the value type from the base class. Missing numeric settings come back as null, and unlike
 * the global variant this getValue declares no checked exception.
 */
package device.securesettings;

import android.content.Context;
import android.provider.Settings;

import atd.settings.SettingValueBase;

public final class SecureSettingValue extends SettingValueBase {
    public SecureSettingValue(String settingName, String key) {
        super(settingName, key);
    }

    @Override
    public Object getValue(Context context) {
        try {
            // Numeric types use typed getters that throw when absent. Every other type goes
            // through getString, which simply returns null.
            switch (getValueType()) {
                case INTEGER:
                    return Settings.Secure.getInt(context.getContentResolver(), getSettingName());
                case LONG:
                    return Settings.Secure.getLong(context.getContentResolver(), getSettingName());
                case FLOAT:
                    return Settings.Secure.getFloat(context.getContentResolver(), getSettingName());
                default:
                    return Settings.Secure.getString(context.getContentResolver(), getSettingName());
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
