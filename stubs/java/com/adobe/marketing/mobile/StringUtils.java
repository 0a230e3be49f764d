// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: string helpers.
package com.adobe.marketing.mobile;

final class StringUtils {

    private StringUtils() {
    }

    static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
