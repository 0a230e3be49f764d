// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: there is no Target server here, so no location has content: prefetches bring none and each request gets its default content back.
package com.adobe.marketing.mobile;

import java.util.List;

public final class Target {

    private Target() {
    }

    public static void registerExtension() {
    }

    /** Nothing is ever prefetched, so there is nothing to clear. */
    public static void clearPrefetchCache() {
    }

    /** The callback is told of no error and no content is cached. */
    public static void prefetchContent(List<TargetPrefetch> prefetches, TargetParameters parameters, AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call(null);
        }
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        for (TargetRequest request : requests) {
            if (request.contentCallback != null) {
                request.contentCallback.call(request.defaultContent);
            }
        }
    }
}
