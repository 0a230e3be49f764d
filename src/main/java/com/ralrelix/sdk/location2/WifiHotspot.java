package com.ralrelix.sdk.location2;

/**
 * A Wi-Fi hotspot in range, as a scan saw it; the stronger the signal, the higher its priority.
 */
public class WifiHotspot {
    public final String ssid;
    public final String bssid;
    public final boolean connected;
    public final int frequency;
    public final int priority;
    public final long time;

    public WifiHotspot(String ssid, String bssid, boolean connected, int frequency, int level, long time) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.connected = connected;
        this.frequency = frequency;
        this.priority = level;
        this.time = time;
    }

    @Override
    public String toString() {
        return ssid + " " + bssid + " " + frequency + "MHz " + priority + "dBm";
    }
}
