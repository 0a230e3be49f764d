// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: downloads a rules bundle (see RemoteDownloader).
package com.adobe.marketing.mobile;

class RulesRemoteDownloader extends RemoteDownloader {

    RulesRemoteDownloader(PlatformServices.NetworkService networkService, PlatformServices.SystemInfoService systemInfoService,
                          PlatformServices.CompressedFileService compressedFileService, String url, String directory)
            throws MissingPlatformServicesException {
        super(networkService, systemInfoService, url, directory);
        if (compressedFileService == null) {
            throw new MissingPlatformServicesException("Rules downloader needs the compressed file service");
        }
    }
}
