/*
 * Encrypts and decrypts byte arrays with AES in CFB mode, using a 128-bit key derived from a
 * string with PBKDF2-HMAC-SHA1. Each encrypt call draws a fresh random 16-byte IV and prepends it
 * to the ciphertext. decrypt splits that layout back apart, so output from one instance decrypts
 * with any instance built from the same string.
 */
package com.ralrelix.sdk.util2;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public SecretKeySpec key;
    public static SecureRandom secureRandom = new SecureRandom();

    public AesCipher(String keyStr) throws Exception {
        // The salt is a newly allocated array that is never filled, so the derived key depends
        // only on keyStr and the 3 iterations.
        byte[] salt = new byte[8];
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(keyStr.toCharArray(), salt, 3, 128);
        SecretKey secretKey = factory.generateSecret(spec);
        byte[] keyBytes = secretKey.getEncoded();
        key = new SecretKeySpec(keyBytes, "AES");
    }

    public byte[] newIv() {
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        return iv;
    }

    public byte[] encrypt(byte[] unencryptedData) throws Exception {

        byte[] iv = newIv();
        IvParameterSpec ivParams = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParams);
        byte[] encryptedData = cipher.doFinal(unencryptedData);

        byte[] result = new byte[iv.length + encryptedData.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encryptedData, 0, result, iv.length, encryptedData.length);
        return result;
    }

    public byte[] decrypt(byte[] ivEncryptedData) throws Exception {

        byte[] iv = new byte[16];
        // The first 16 bytes are the IV and the rest is ciphertext; for example, 48 input bytes
        // give a 16-byte IV and 32 ciphertext bytes. Input shorter than 16 bytes makes arraycopy
        // throw.
        System.arraycopy(ivEncryptedData, 0, iv, 0, 16);
        IvParameterSpec ivParams = new IvParameterSpec(iv);

        byte[] encryptedData = new byte[ivEncryptedData.length - 16];
        System.arraycopy(ivEncryptedData, 16, encryptedData, 0, encryptedData.length);

        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, ivParams);
        byte[] unencryptedData = cipher.doFinal(encryptedData);

        return unencryptedData;
    }
}
