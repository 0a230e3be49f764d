/*
 * Reports how many locales the device configuration lists. It uses LocaleList on Android N and
 * later and a fixed count of one before that, since earlier configurations expose a single locale.
 */
package device.locale;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import atd.source.ValueSource;
import atd.datasource.SdkException;
import io.michaelrocks.paranoid.a_2;

public class LocaleCountProvider implements ValueSource {
    @Override
    public Object getValue(Context context) throws SdkException {
        return getLocaleCount(context);
    }

    public Integer getLocaleCount(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales =  context.getResources().getConfiguration().getLocales();
            // The count is the length of the user's locale list; for example, a device set to
            // three languages gives 3.
            return locales.size();
        } else {
            return 1;
        }
    }

    @Override
    public String getKey() {
        return  a_2.a(-2679950419972400844L);
    }
}
