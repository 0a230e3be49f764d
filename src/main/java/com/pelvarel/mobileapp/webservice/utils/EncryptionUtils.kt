/*
 * Encrypts and decrypts strings with the Encryption library, keyed in part by an instance ID kept
 * in WebServiceSharedPrefManager. Each public call builds a new Encryption through getDefault, and
 * in mock mode both calls return the input untouched. On failure, decryptOrNull gives null while
 * encrypt gives back the plain input.
 */
package com.pelvarel.mobileapp.webservice.utils

import android.content.Context
import com.pelvarel.mobileapp.core.utils.ManifestUtils
import com.pelvarel.mobileapp.webservice.storage.WebServiceSharedPrefManager
import java.security.NoSuchAlgorithmException
import java.util.UUID
import se.simbio.encryption.Encryption

object EncryptionUtils {

    /**
     * Returns null only when the builder throws NoSuchAlgorithmException. A missing instance ID is
     * created as a random UUID and saved here, so later calls reuse it and can read what earlier
     * calls encrypted.
     */
    private fun getDefault(context: Context): Encryption? {
        val prefManager = WebServiceSharedPrefManager(context)
        val key: String? = prefManager.getInstanceID()
        val realKey: String = if (key != null) {
            key
        } else {
            val newKey: String = UUID.randomUUID().toString()
            prefManager.setInstanceID(newKey)
            newKey
        }

        val ivString = ByteArray(16)
        try {
            val builder = Encryption.Builder.getDefaultBuilder(ManifestUtils.getPackageName(context), realKey, ivString)
            return builder.build()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns null if no Encryption could be built or decrypt throws.
     */
    fun decryptOrNull(context: Context, string: String): String? {
        if(WebServiceSharedPrefManager(context).isMock()) return string
        val encryption = getDefault(context)
        return if (encryption != null) {
            try {
                encryption.decrypt(string)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    /**
     * Any failure returns the input unencrypted, so callers cannot tell success from fallback by
     * the result.
     */
    fun encrypt(context: Context, string: String): String {
        if(WebServiceSharedPrefManager(context).isMock()) return string 
        val encryption = getDefault(context)
        return if (encryption != null) {
            try {
                encryption.encrypt(string)
            } catch (e: Exception) {
                e.printStackTrace()
                string
            }
        } else {
            string
        }
    }
}
