/*
 * Reads one string from Settings.Secure, splits it on a separator and returns the pieces as a JSON
 * array. An unset or empty setting gives an empty array rather than null.
 */
package device.securesettings;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONArray;

import atd.source.ValueSource;
import io.michaelrocks.paranoid.a_2;

public class SecureStringListProvider implements ValueSource {

    @Override
    public String getKey() {
        return  a_2.a(-2679951918915987148L);
    }

    @Override
    public Object getValue(Context context) {
        JSONArray result = new JSONArray();
        String value = Settings.Secure.getString(context.getContentResolver(),
                a_2.a(-2679951940390823628L));
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches split.
        if (!TextUtils.isEmpty(value)) {
            // split treats the separator as a regular expression, drops trailing empty pieces and
            // keeps interior ones, so doubled separators give empty entries.
            String[] names =
                    value.split(a_2.a(-2679952026290169548L));
            for (String name : names) {
                result.put(name);
            }
        }
        return result;
    }
}
