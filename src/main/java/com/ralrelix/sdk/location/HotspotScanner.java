package com.ralrelix.sdk.location;

import com.ralrelix.sdk.location2.WifiHotspot;

import java.util.List;

/**
 * Lists the Wi-Fi hotspots in range.
 */
public interface HotspotScanner {
    List<WifiHotspot> scanHotspots();
}
