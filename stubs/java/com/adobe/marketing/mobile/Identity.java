// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: there is no visitor id service here, so no visitor info is appended to URLs.
package com.adobe.marketing.mobile;

public final class Identity {

    public static IdentityCore identityCore;

    private Identity() {
    }

    /** Hands the URL back unchanged. */
    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(baseURL);
        }
    }
}
