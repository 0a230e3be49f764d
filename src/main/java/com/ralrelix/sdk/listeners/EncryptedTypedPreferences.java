/*
 * Gives EventStore's encrypt and decrypt hooks the same AesCipher and Base64 steps as
 * EncryptedPreferences, so typed values are stored as encrypted single-line text.
 */
package com.ralrelix.sdk.listeners;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util2.AesCipher;

public abstract class EncryptedTypedPreferences<K, T> extends EventStore<K, T> {
    public static final Logger2 log = new Logger2(EncryptedTypedPreferences.class.getName());

    public final AesCipher cipher;

    /**
     * Any exception from building the AesCipher is thrown from here, so an unusable key fails at
     * construction.
     */
    public EncryptedTypedPreferences(String cipherKey, SharedPreferences sharedPrefs, Class<T> typeRef) throws Exception {
        super(sharedPrefs, typeRef);
        cipher = new AesCipher(cipherKey);
    }

    /**
     * Null input returns null; otherwise UTF-8 bytes are encrypted and Base64-encoded with
     * NO_WRAP. A failure is logged with the key and also returns null.
     */
    @Override
    public String encrypt(String key, String json) {
        if ( json == null ) {
            return null;
        }

        try {
            byte[] utf8 = json.getBytes("UTF8");
            byte[] enc = cipher.encrypt(utf8);
            return Base64.encodeToString(enc, Base64.NO_WRAP);
        } catch (Exception e) {
            log.logger.error("Failed to encrypt json for key: {} - {} - {}", new Object[]{key, e.getClass().getSimpleName(), e.getMessage()});
        }

        return null;
    }

    /**
     * Decodes with NO_WRAP, decrypts and rebuilds the UTF-8 string; any failure is logged with the
     * key and returns null.
     */
    @Override
    public String decrypt(String key, String encData) {
        if ( encData == null ) {
            return null;
        }

        try {
            byte[] enc = Base64.decode(encData, Base64.NO_WRAP);
            byte[] utf8 = cipher.decrypt(enc);
            return new String(utf8, "UTF8");
        } catch (Exception e) {
            log.logger.error("Failed to decrypt json for key: {} - {} - {}", new Object[]{key, e.getClass().getSimpleName(), e.getMessage()});
        }
        return null;
    }
}
