/*
 * Derives an AES key from a password with PBKDF2 and encrypts strings with AES in CBC mode,
 * prefixing a fresh random IV to each ciphertext.
 */
package com.ralrelix.sdk.crypto;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    // Placeholder PBKDF2 salt.
    public static final byte[] SALT = {0, 0, 0, 0, 0, 0, 0, 0};

    public SecretKeySpec keySpec;

    public SecureRandom random;

    public AesEncryptor(String password) throws Exception {
        this.random = new SecureRandom();
        // PBKDF2WithHmacSHA1 with 10000 iterations and a 128-bit output yields a 16-byte AES-128
        // key, fixed for this instance's lifetime.
        this.keySpec = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), SALT, 10000, 128)).getEncoded(), "AES");
    }

    /**
     * Encrypts the text with a random IV; the result is the IV followed by the
     * ciphertext, Base64-encoded without line wrapping.
     */
    public String encrypt(String text) throws Exception {
        byte[] dataBytes = text.getBytes("UTF8");
        byte[] ivBytes = new byte[16];
        this.random.nextBytes(ivBytes);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE; a new Cipher is created per call, so calls share no
        // cipher state.
        cipher.init(1, this.keySpec, ivParameterSpec);
        byte[] encryptedDataBytes = cipher.doFinal(dataBytes);
        // PKCS5 padding always adds 1 to 16 bytes: a 5-byte text gives 16 ciphertext bytes and a
        // 32-byte result, while a 16-byte text gives 32 and then 48.
        byte[] result = new byte[(encryptedDataBytes.length + 16)];
        System.arraycopy(ivBytes, 0, result, 0, 16);
        System.arraycopy(encryptedDataBytes, 0, result, 16, encryptedDataBytes.length);
        return Base64.encodeToString(result, 2);
    }
}
