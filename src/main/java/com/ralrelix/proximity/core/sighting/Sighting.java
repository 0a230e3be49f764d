/*
 * Carries one beacon sighting: payload, RSSI, time, packet-format fields and the device's
 * position, which is kept as strings. clone makes a shallow copy through Object.clone, so the copy
 * shares its Date with the original. toString prints the payload, the RSSI in dBm and the date.
 */
package com.ralrelix.proximity.core.sighting;

import java.util.Date;

/**
 * One sighting of a beacon: its payload, signal strength and time, and where the device was.
 */
public class Sighting implements Cloneable {
    private String payload;
    private int rssi;
    private Date date;
    private Byte packetFormat;
    private String gen4PacketVersion;
    private String gen4MaskedData;
    /**
     * The position fields and fix_time are strings with setters only, so they are written here and
     * never read back by this class.
     */
    private String latitude;
    private String longitude;
    private String accuracy;
    private String fix_time;

    public String getPayload() { return payload; }
    public void setPayload(String payload) { this.payload = payload; }
    public int getRssi() { return rssi; }
    public void setRssi(int rssi) { this.rssi = rssi; }
    public Date giveDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public Byte getPacketFormat() { return packetFormat; }
    public void setPacketFormat(Byte packetFormat) { this.packetFormat = packetFormat; }
    public String getGen4PacketVersion() { return gen4PacketVersion; }
    public void setGen4PacketVersion(String gen4PacketVersion) { this.gen4PacketVersion = gen4PacketVersion; }
    public String getGen4MaskedData() { return gen4MaskedData; }
    public void setGen4MaskedData(String gen4MaskedData) { this.gen4MaskedData = gen4MaskedData; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public void setAccuracy(String accuracy) { this.accuracy = accuracy; }
    public void setFix_time(String fix_time) { this.fix_time = fix_time; }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; the AssertionError marks that.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // A payload "AB12" with rssi -70 and a null date prints "AB12 -70dBm @null".
        return payload + " " + rssi + "dBm @" + date;
    }
}
