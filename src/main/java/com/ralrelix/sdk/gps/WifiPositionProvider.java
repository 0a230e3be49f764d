package com.ralrelix.sdk.gps;

import com.ralrelix.sdk.location.HotspotScanner;

/**
 * With several Wi-Fi hotspots in range, network positions are good, so GPS waits longer.
 */
public class WifiPositionProvider implements PositionProvider {
    public final HotspotScanner scanner;

    public WifiPositionProvider(HotspotScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public int getGpsStartCycles() {
        return scanner.scanHotspots().size() >= 3 ? 3 : 1;
    }
}
