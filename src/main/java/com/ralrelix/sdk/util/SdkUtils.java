package com.ralrelix.sdk.util;

import android.content.Context;

import com.qsl.faar.protocol.OrganizationPlaceEvent;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.core.SdkRegistry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the SDK: identifier and hex text, log times, the server form of a place event,
 * and starting the SDK from a component that Android creates on its own.
 */
public class SdkUtils {
    /**
     * Brings up the SDK for this application, if it is not up yet.
     */
    public static void a(Context context) {
        SdkRegistry.initialize(context.getApplicationContext());
    }

    /**
     * The comparable form of an identifier: without dashes, in upper case.
     */
    public static String a(String identifier) {
        return identifier.replace("-", "").toUpperCase(Locale.US);
    }

    /**
     * The bytes as upper-case hex.
     */
    public static String a(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * The bytes that a hex text stands for.
     */
    public static byte[] b(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * The storage key of a text: the hex SHA-256 of it.
     */
    public static String d(String text) {
        try {
            return a(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return a(text);
        }
    }

    /**
     * A time in this device's time zone, with milliseconds when asked.
     */
    public static String local(long time, boolean withMillis) {
        return new SimpleDateFormat(withMillis ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /**
     * The place event as the server takes it, for the given organization.
     */
    public static OrganizationPlaceEvent a(InternalPlaceEvent event, Long organizationId) {
        OrganizationPlaceEvent placeEvent = new OrganizationPlaceEvent();
        placeEvent.setOrganizationId(organizationId);
        placeEvent.setPlaceId(event.getPlaceUuid());
        placeEvent.setEventType(event.getEventTypeAsString());
        placeEvent.setArrivalTime(event.getArrivalTimeMillis());
        placeEvent.setDepartureTime(event.getDepartureTimeMillis());
        placeEvent.setLatitude(event.getLatitude());
        placeEvent.setLongitude(event.getLongitude());
        placeEvent.setVisitId(event.getInternalPlace().getVisitID());
        return placeEvent;
    }
}
