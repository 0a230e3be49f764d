package com.ralrelix.proximity.core.bluetooth;

import com.ralrelix.sdk.bluetooth.BeaconDetectionResult;
import com.ralrelix.sdk.bluetooth.ServiceAdvert;
import com.ralrelix.sdk.error.SdkErrorCode;
import com.ralrelix.sdk.error.SdkException;
import com.ralrelix.sdk.ibeacon.IBeaconAdvert;
import com.ralrelix.sdk.util.SdkUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Tells the SDK's beacons from iBeacons in raw BLE adverts. An advert is a list of structures,
 * each a length byte, a type byte and data: service data (type 0x16) makes a service advert, as
 * does a 128-bit service UUID (type 0x06 or 0x07) of the SDK's own; Apple's manufacturer data
 * (type 0xFF, 4C 00 02 15) makes an iBeacon.
 */
public class BeaconTypeDetector {
    /**
     * In this order: a service advert, an advert of no known kind, an iBeacon.
     */
    public enum BeaconType {
        GIMBAL, UNKNOWN, IBEACON
    }

    public final Set<UUID> serviceUuids;

    public BeaconTypeDetector(UUID[] serviceUuids) {
        this.serviceUuids = new HashSet<UUID>();
        for (UUID uuid : serviceUuids) {
            if (uuid != null) {
                this.serviceUuids.add(uuid);
            }
        }
    }

    public BeaconDetectionResult detect(byte[] data) {
        int i = 0;
        while (i + 1 < data.length && data[i] != 0) {
            int length = data[i] & 0xFF;
            int type = data[i + 1] & 0xFF;
            int end = Math.min(data.length, i + 1 + length);
            byte[] field = Arrays.copyOfRange(data, i + 2, Math.max(i + 2, end));
            if (type == 0xFF && field.length >= 25 && (field[0] & 0xFF) == 0x4C && field[1] == 0 && field[2] == 0x02 && field[3] == 0x15) {
                return new BeaconDetectionResult(BeaconType.IBEACON, null, new IBeaconAdvert(data));
            }
            if (type == 0x16 && field.length > 2) {
                String serviceId = String.format(Locale.US, "%04X", ((field[1] & 0xFF) << 8) | (field[0] & 0xFF));
                return new BeaconDetectionResult(BeaconType.GIMBAL,
                        new ServiceAdvert(serviceId, SdkUtils.a(Arrays.copyOfRange(field, 2, field.length))), null);
            }
            if ((type == 0x06 || type == 0x07) && field.length == 16) {
                ByteBuffer buffer = ByteBuffer.wrap(field).order(ByteOrder.LITTLE_ENDIAN);
                long low = buffer.getLong();
                UUID uuid = new UUID(buffer.getLong(), low);
                if (serviceUuids.contains(uuid)) {
                    return new BeaconDetectionResult(BeaconType.GIMBAL, new ServiceAdvert(uuid.toString(), SdkUtils.a(data)), null);
                }
            }
            i += 1 + length;
        }
        throw new SdkException(SdkErrorCode.PROXIMITY_UNKNOWN_ADVERT);
    }
}
