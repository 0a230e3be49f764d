// Stand-in for Adobe Mobile SDK (com.adobe.marketing.mobile:core, analytics, target 1.x), which no registry here serves: the services the platform gives the core.
package com.adobe.marketing.mobile;

interface PlatformServices {

    interface NetworkService {
    }

    interface SystemInfoService {
    }

    interface CompressedFileService {
    }

    NetworkService getNetworkService();

    SystemInfoService getSystemInfoService();

    CompressedFileService getCompressedFileService();
}
