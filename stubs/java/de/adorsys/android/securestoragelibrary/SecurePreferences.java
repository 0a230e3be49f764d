// Stand-in for SecurePreferences of adorsys SecureStorage (de.adorsys.android:securestoragelibrary),
// which no registry here serves: stores each value encrypted by KeystoreTool in the private
// SharedPreferences file "SecurePreferences", under the caller's key.
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import androidx.annotation.NonNull;

public final class SecurePreferences {
  static final String PREFERENCES_FILE = "SecurePreferences";

  private SecurePreferences() {}

  public static void setValue(@NonNull Context context, @NonNull String key, @NonNull String value)
      throws SecureStorageException {
    Context appContext = context.getApplicationContext();
    String encrypted = KeystoreTool.encryptMessage(appContext, value);
    appContext.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE).edit().putString(key, encrypted).apply();
  }
}
