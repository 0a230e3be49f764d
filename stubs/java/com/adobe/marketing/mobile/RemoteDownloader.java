// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: downloads a URL into a cache directory. There is no network
// service here, so nothing is downloaded and nothing is found in the cache.
package com.adobe.marketing.mobile;

import java.io.File;

class RemoteDownloader {

    final CacheManager cacheManager = new CacheManager();
    final String url;
    final String directory;

    RemoteDownloader(PlatformServices.NetworkService networkService, PlatformServices.SystemInfoService systemInfoService,
                     String url, String directory) throws MissingPlatformServicesException {
        if (networkService == null || systemInfoService == null) {
            throw new MissingPlatformServicesException("Remote downloader needs the network and system info services");
        }
        this.url = url;
        this.directory = directory;
    }

    static final class CacheManager {

        /** The cached file of url, or null when it was never downloaded. */
        File getFileForCachedURL(String url, String directory, boolean ignorePartial) {
            return null;
        }
    }
}
