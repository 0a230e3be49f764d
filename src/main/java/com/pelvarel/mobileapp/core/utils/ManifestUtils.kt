/*
 * Reads string values from the application's manifest meta-data bundle and converts a failed
 * package lookup into a fallback value. Most getters delegate to getMetadata, then catch
 * NameNotFoundException, print its stack trace and return false, "" or null. isDebug and
 * isUnitTest test the same build-type key against different literals. No state is kept, so every
 * call queries the package manager again.
 */
package com.pelvarel.mobileapp.core.utils

import android.content.Context
import android.content.pm.PackageManager

object ManifestUtils {
    fun isDebug(context: Context?): Boolean = try {
        // True only when the value equals "DEBUG" exactly; a missing key yields "" and therefore
        // false.
        getMetadata(context, "com.pelvarel.mobileapp.BuildType") == "DEBUG"
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }

    fun isUnitTest(context: Context?): Boolean = try {
        getMetadata(context, "com.pelvarel.mobileapp.BuildType") == "UNIT_TEST"
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }

    fun getPackageName(context: Context?): String? {
        return try {
            context?.let {
                // A null context short-circuits through ?.let to null without querying the package
                // manager.
                it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).packageName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun getBaseURL(context: Context?): String {
        return try {
            getMetadata(context, "com.pelvarel.mobileapp.webservice.BaseUrl")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getDeepLinkScheme(context: Context?): String {
        return try {
            getMetadata(context, "com.pelvarel.mobileapp.DeepLinkScheme")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getSiteId(context: Context?): String {
        return try {
            getMetadata(context, "com.pelvarel.mobileapp.SiteId")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getProdURL(context: Context?): String {
        try {
            val prodUrl = getMetadata(context, "com.pelvarel.mobileapp.webservice.ProdUrl")
            // An empty value, including a missing key, falls through to the four-character text
            // "null" rather than "", which isBlankOrNull in the string extensions treats as
            // absent.
            if(prodUrl.isNotEmpty()) return prodUrl
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return "null"
    }

    fun getMetadata(context: Context?, key: String): String {
        if (context == null) return ""
        val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // An absent key maps to "", and a null context also gives ""; NameNotFoundException from
        // getApplicationInfo is left for the caller to catch.
        return ai.metaData.getString(key) ?: ""
    }

    /**
     * Reads a boolean flag; a null context gives false.
     */
    @Suppress("SameParameterValue")
    private fun getMetadataBoolean(context: Context?, metadata: String): Boolean {
        if (context == null) return false
        val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return ai.metaData.getBoolean(metadata)
    }
}
