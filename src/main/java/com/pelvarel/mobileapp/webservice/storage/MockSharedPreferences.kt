/*
 * Implements SharedPreferences with a store that keeps nothing: reads return defaults, zeros or
 * null, and writes through MockEditor are dropped. The one exception is the "IsMock" key, which
 * reads as true, so code holding this instance can tell it apart from a real store.
 */
package com.pelvarel.mobileapp.webservice.storage

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor

class MockSharedPreferences : SharedPreferences {

    override fun edit(): Editor {
        return MockEditor()
    }

    override fun getAll(): MutableMap<String, *>? {
        return null
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // Every other key gets defValue back, so a boolean flag read here acts as if it were never
        // set.
        return if (key.contentEquals("IsMock")) {
            true
        } else defValue

    }

    /**
     * Unlike getString and getBoolean, the numeric getters ignore defValue and always return zero.
     */
    override fun getFloat(key: String, defValue: Float): Float {
        return 0f
    }

    override fun getInt(key: String, defValue: Int): Int {
        return 0
    }

    override fun getLong(key: String, defValue: Long): Long {
        return 0
    }

    override fun getString(key: String, defValue: String?): String? {
        return defValue
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return null
    }

    /**
     * No key ever counts as present, consistent with getAll returning null.
     */
    override fun contains(key: String): Boolean {
        return false
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
    }

    inner class MockEditor : Editor {
        override fun apply() {
        }

        override fun clear(): Editor {
            return this
        }

        /**
         * Reports that nothing was written, and apply does nothing likewise.
         */
        override fun commit(): Boolean {
            return false
        }

        /**
         * Each put, remove and clear returns this editor so chained calls still work, but nothing
         * is kept.
         */
        override fun putBoolean(key: String, value: Boolean): Editor {
            return this
        }

        override fun putFloat(key: String, value: Float): Editor {
            return this
        }

        override fun putInt(key: String, value: Int): Editor {
            return this
        }

        override fun putLong(key: String, value: Long): Editor {
            return this
        }

        override fun putString(key: String, value: String?): Editor {
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): Editor {
            return this
        }

        override fun remove(key: String): Editor {
            return this
        }
    }
}
