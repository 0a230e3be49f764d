/*
 * Reads one system-wide setting, named by the setting name given to the constructor, and returns
 * it as an Integer, Long, Float or String depending on the value type the base class reports. A
 * numeric setting the typed getters cannot find yields null rather than an exception.
 */
package device.globalsettings;

import android.content.Context;
import android.provider.Settings;

import atd.datasource.SdkException;
import atd.settings.SettingValueBase;

public class GlobalSettingValue extends SettingValueBase {
    public GlobalSettingValue(String settingName, String key) {
        super(settingName, key);
    }

    @Override
    public Object getValue(Context context) throws SdkException {
        try {
            // Only the three numeric types use typed getters. Any other value type falls through
            // to getString, which returns null for an absent setting instead of throwing.
            switch (getValueType()) {
                case INTEGER:
                    return Settings.Global.getInt(context.getContentResolver(), getSettingName());
                case LONG:
                    return Settings.Global.getLong(context.getContentResolver(), getSettingName());
                case FLOAT:
                    return Settings.Global.getFloat(context.getContentResolver(), getSettingName());
                default:
                    return Settings.Global.getString(context.getContentResolver(), getSettingName());
            }
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
