/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, or an empty
 * string if any step throws.
 */
package com.pelvarel.mobileapp.core.utils

import java.security.MessageDigest

object HashingUtils {
    fun getMD5HashFromString(toEncrypt: String): String {
        try {
            val digest = MessageDigest.getInstance("md5")
            digest.update(toEncrypt.toByteArray())
            val messageDigest: ByteArray = digest.digest()

            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // %02X pads each byte to two digits (10 gives "0A") and prints negative bytes
                // unsigned (-1 gives "FF").
                hexString.append(
                    java.lang.String.format(
                        "%02X",
                        aMessageDigest
                    )
                )
            }

            return hexString.toString().lowercase()

        } catch (ex: Exception) {
            return ""
        }
    }
}
