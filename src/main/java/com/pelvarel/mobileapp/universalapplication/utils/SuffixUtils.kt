/*
 * Returns a suffix string picked by a when over fixed string-literal comparisons: "ca", the stored
 * country's suffix, or "com" when neither holds.
 */
package com.pelvarel.mobileapp.universalapplication.utils

import android.content.Context
import com.pelvarel.mobileapp.core.utils.CountryUtils
import com.pelvarel.mobileapp.core.utils.ifNull

object SuffixUtils {
    fun getSuffix(context: Context): String {
        return when {
            "footaction" == "flca" -> "ca"
            "footaction" == "fleu" -> CountryUtils.fromPrefs(context).suffix.ifNull()
            else -> "com"
        }
    }
}
