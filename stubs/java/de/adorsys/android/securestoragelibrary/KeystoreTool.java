// Stand-in for KeystoreTool of adorsys SecureStorage (de.adorsys.android:securestoragelibrary),
// which no registry here serves: AES-GCM with a random IV per message, Base64 text out. The JVM
// host has no Android key store, so the app's AES key is kept in a private SharedPreferences file.
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import androidx.annotation.NonNull;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class KeystoreTool {
  private static final String KEY_FILE = "SecurePreferencesKey";
  private static final String KEY_NAME = "aesKey";
  private static final String TRANSFORMATION = "AES/GCM/NoPadding";
  private static final int IV_LENGTH = 12;

  private KeystoreTool() {}

  @NonNull
  static String encryptMessage(@NonNull Context context, @NonNull String message) throws SecureStorageException {
    try {
      byte[] iv = new byte[IV_LENGTH];
      new SecureRandom().nextBytes(iv);
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, key(context), new GCMParameterSpec(128, iv));
      byte[] body = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
      byte[] out = Arrays.copyOf(iv, IV_LENGTH + body.length);
      System.arraycopy(body, 0, out, IV_LENGTH, body.length);
      return Base64.encodeToString(out, Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      throw new SecureStorageException("Could not encrypt the value", e);
    }
  }

  @NonNull
  public static String decryptMessage(@NonNull Context context, @NonNull String encryptedMessage)
      throws SecureStorageException {
    try {
      byte[] in = Base64.decode(encryptedMessage, Base64.NO_WRAP);
      if (in.length <= IV_LENGTH) {
        throw new SecureStorageException("The stored value is too short", null);
      }
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.DECRYPT_MODE, key(context), new GCMParameterSpec(128, in, 0, IV_LENGTH));
      return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new SecureStorageException("Could not decrypt the value", e);
    }
  }

  private static synchronized SecretKey key(Context context) throws GeneralSecurityException {
    SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
    String stored = prefs.getString(KEY_NAME, null);
    if (stored != null) {
      return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }
    KeyGenerator generator = KeyGenerator.getInstance("AES");
    generator.init(256);
    SecretKey key = generator.generateKey();
    prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
    return key;
  }
}
