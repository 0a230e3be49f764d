package com.ralrelix.sdk.ibeacon;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * The fields of an iBeacon advert: after Apple's company id (4C 00) and the iBeacon type (02 15)
 * come the UUID, major, minor and measured power.
 */
public class IBeaconAdvert {
    public final UUID uuid;
    public final Integer major;
    public final Integer minor;
    public final int measuredPower;

    public IBeaconAdvert(byte[] data) {
        int start = 0;
        while (start + 4 < data.length && !((data[start] & 0xFF) == 0x4C && data[start + 1] == 0 && data[start + 2] == 0x02 && data[start + 3] == 0x15)) {
            start++;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data, start + 4, 21);
        uuid = new UUID(buffer.getLong(), buffer.getLong());
        major = buffer.getShort() & 0xFFFF;
        minor = buffer.getShort() & 0xFFFF;
        measuredPower = buffer.get();
    }

    @Override
    public String toString() {
        return uuid + " " + major + "/" + minor + " " + measuredPower + "dBm";
    }
}
