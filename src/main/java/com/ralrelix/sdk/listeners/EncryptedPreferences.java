/*
 * Overrides PreferenceHolder's encrypt and decrypt hooks so stored JSON is run through AesCipher
 * and kept as single-line Base64 text.
 */
package com.ralrelix.sdk.listeners;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ralrelix.sdk.logging.Logger2;
import com.ralrelix.sdk.util2.AesCipher;

public class EncryptedPreferences extends PreferenceHolder {
    public static final Logger2 log = new Logger2(EncryptedPreferences.class.getName());

    public final AesCipher cipher;

    /**
     * Any exception from building the AesCipher is thrown from here, so an unusable key fails at
     * construction.
     */
    public EncryptedPreferences(String cipherKey, SharedPreferences sharedPrefs) throws Exception {
        super(sharedPrefs);
        cipher = new AesCipher(cipherKey);
    }

    /**
     * Turns the JSON into UTF-8 bytes, encrypts them and Base64-encodes with NO_WRAP. Null input
     * and any failure both return null; failures are logged with the key, so callers cannot tell
     * them apart by the result.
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
     * Reverses encrypt; bad Base64 or a cipher failure is logged with the key and yields null.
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
