package com.pelvarel.mobileapp.core.utils

object MobileConfigUtil {

    /**
     * Compares two version strings.
     *
     *
     * Use this instead of String.compareTo() for a non-lexicographical
     * comparison that works for version strings. e.g. "1.10".compareTo("1.6").
     *
     * @param version1 a string of version number
     * @param version2 a string of version number
     * @return a negative integer if version1 precedes argument version2;
     * 0 if the two string are equal;
     * a positive integer if version1 follows version2.
     */
    fun compareVersions(version1: String, version2: String): Int {
        // Trailing empty segments are dropped, so "1.2." splits into the same parts as "1.2".
        val vals1 = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val vals2 = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val parts1 = vals1.size
        val parts2 = vals2.size
        val maxLength = Math.max(parts1, parts2)

        // Split never returns an empty array, so this guard only matters for inputs such as "."
        // that leave no parts after trimming.
        if (maxLength <= 0) {
            return 0
        }

        for (i in 0 until maxLength) {
            // A missing part counts as 0, so "1.0" equals "1". A non-numeric part throws
            // NumberFormatException.
            val v1 = if (i < vals1.size) Integer.parseInt(vals1[i]) else 0
            val v2 = if (i < vals2.size) Integer.parseInt(vals2[i]) else 0

            val diff = v1.compareTo(v2)

            // the versions are different
            if (diff != 0) {
                // if the difference is negative, the first version precedes the second one
                // otherwise, it follows
                return diff
            }
        }

        return 0 // the versions are equal
    }


}
