/*
 * Turns the Wi-Fi manager's current scan results into WifiHotspot objects. Each one is built from
 * the result's name, address, frequency and level, with false as the third argument and the
 * current time. The list is empty when Wi-Fi is off or there are no results. If an exception
 * occurs, it holds the hotspots built before the exception.
 */
package com.ralrelix.sdk.location2;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.ralrelix.sdk.location.HotspotScanner;
import com.ralrelix.sdk.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class WifiHotspotScanner implements HotspotScanner {
    public static final Logger2 LOGGER = new Logger2(WifiHotspotScanner.class.getName());
    public static final Logger2 TAGGED_LOGGER = new Logger2(WifiHotspotScanner.class.getName());

    public final WifiManager wifiManager;

    public WifiHotspotScanner(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public List<WifiHotspot> scanHotspots() {
        // we'll use this for all our matching
        List<WifiHotspot> scanList = new ArrayList<WifiHotspot>();

        try {
            if (wifiManager.isWifiEnabled()) {
                LOGGER.logger.trace("Gathering wifi...", new Object[0]);

                // This reads the results already held by the manager; nothing here starts a new
                // scan.
                List<ScanResult> scanResults = wifiManager.getScanResults();
                if (scanResults != null) {
                    for (ScanResult result : scanResults) {
                        // The time is read once for each result, so later entries can carry
                        // slightly later timestamps.
                        WifiHotspot hotspot = new WifiHotspot(result.SSID, result.BSSID, false, result.frequency, result.level, System.currentTimeMillis());

                        scanList.add(hotspot);

                        LOGGER.logger.trace("     {}", new Object[]{hotspot});

                    }
                }
            }

        } catch (Exception e) {
            // The exception is logged rather than rethrown, and the method still returns the list
            // built so far.
            TAGGED_LOGGER.logger.warn("Wifi hotspot matching failed: ", new Object[]{e});
        }

        return scanList;
    }
}
