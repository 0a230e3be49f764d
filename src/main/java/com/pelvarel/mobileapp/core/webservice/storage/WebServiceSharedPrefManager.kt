/*
 * Wraps a private SharedPreferences file that holds one boolean, isMock, which reads as false when
 * it was never set.
 */
package com.pelvarel.mobileapp.core.webservice.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
class WebServiceSharedPrefManager(private val context: Context) {

    companion object {
        private const val WEBSERVICE_CORE_SP_DATA = "webservice_core_sp_data"

        const val IS_MOCK = "IsMock"
    }

    private var pref: SharedPreferences

    init {
        pref = context.getSharedPreferences(WEBSERVICE_CORE_SP_DATA, Context.MODE_PRIVATE)
    }

    var isMock
        get() = pref.getBoolean(IS_MOCK, false)
        set(value) {
            // commit() writes synchronously, so the value is on disk when the setter returns; the
            // class-level lint suppression covers this call.
            pref.edit().putBoolean(IS_MOCK, value).commit()
        }
}
