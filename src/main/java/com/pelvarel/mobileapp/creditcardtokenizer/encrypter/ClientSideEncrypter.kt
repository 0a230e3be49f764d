package com.pelvarel.mobileapp.creditcardtokenizer.encrypter

import android.util.Base64
import java.math.BigInteger
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

/**
 * Hybrid encryption of card fields with the payment public key, given as
 * "exponentHex|modulusHex": each value is encrypted with a fresh AES key (AES/GCM, random
 * 12-byte nonce) and that key with the RSA public key. The result is
 * base64(encrypted key) + "$" + base64(nonce + cipher text).
 */
class ClientSideEncrypter(publicKey: String) {

    private val rsaKey = publicKey.split("|").let { parts ->
        require(parts.size == 2) { "Public key must be exponent|modulus" }
        KeyFactory.getInstance("RSA").generatePublic(
            RSAPublicKeySpec(BigInteger(parts[1], 16), BigInteger(parts[0], 16)))
    }

    fun encrypt(data: String): String {
        val aesKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val aes = Cipher.getInstance("AES/GCM/NoPadding")
        aes.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, nonce))
        val cipherText = aes.doFinal(data.toByteArray(Charsets.UTF_8))

        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        rsa.init(Cipher.ENCRYPT_MODE, rsaKey)
        val encryptedKey = rsa.doFinal(aesKey.encoded)

        return Base64.encodeToString(encryptedKey, Base64.NO_WRAP) + "$" +
            Base64.encodeToString(nonce + cipherText, Base64.NO_WRAP)
    }
}
