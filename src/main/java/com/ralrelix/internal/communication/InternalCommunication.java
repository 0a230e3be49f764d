/*
 * Holds one communication: its content, display options, expiry, delay and the place event that
 * triggered it. Fields are filled one by one through setters; metaData, renderWebview and
 * attributes can only be set here, not read back. Because the class is Serializable, every field
 * must serialize too. The strings and the enum do, and the attribute elements are the Serializable
 * InternalAttribute, but the list assigned to attributes must itself be a serializable List
 * implementation or writing the object fails.
 */
package com.ralrelix.internal.communication;

import com.ralrelix.internal.places.InternalAttribute;
import java.io.Serializable;
import java.util.List;

/**
 * A communication (a notification the app may show) as the SDK holds it. It travels in an
 * Intent, so it is Serializable.
 */
public class InternalCommunication implements Serializable {
    /**
     * In this order: place entry and exit are place triggers, then time and push.
     */
    public enum CommunicationType {
        /**
         * Java serialization writes enum constants by name, so renaming a constant breaks reading
         * an object written before the rename, while reordering changes only ordinal() and
         * compareTo.
         */
        PLACE_ENTRY, PLACE_EXIT, TIME_TRIGGERED, INSTANT_PUSH
    }

    private CommunicationType type;
    private String identifier;
    private String title;
    private String description;
    private String metaData;
    private String contentUrl;
    /**
     * This is a primitive, so an expiry that was never set reads as 0, not null.
     */
    private long expiryTimeInMillis;
    private boolean renderWebview;
    private List<InternalAttribute> attributes;
    /**
     * This is a primitive int, so an unset delay reads as 0.
     */
    private int delayInSeconds;
    private String triggeringPlaceIdentifier;
    /**
     * The event type is kept as a plain string, so nothing here checks its value against any enum.
     */
    private String triggeringPlaceEventType;
    private String visitID;

    public CommunicationType getType() { return type; }
    public void setType(CommunicationType type) { this.type = type; }
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public void setMetaData(String metaData) { this.metaData = metaData; }
    public String getContentUrl() { return contentUrl; }
    public void setContentUrl(String contentUrl) { this.contentUrl = contentUrl; }
    public long getExpiryTimeInMillis() { return expiryTimeInMillis; }
    public void setExpiryTimeInMillis(long expiryTimeInMillis) { this.expiryTimeInMillis = expiryTimeInMillis; }
    public void setRenderWebview(boolean renderWebview) { this.renderWebview = renderWebview; }
    public void setAttributes(List<InternalAttribute> attributes) { this.attributes = attributes; }
    public int getDelayInSeconds() { return delayInSeconds; }
    public void setDelayInSeconds(int delayInSeconds) { this.delayInSeconds = delayInSeconds; }
    public String getTriggeringPlaceIdentifier() { return triggeringPlaceIdentifier; }
    public void setTriggeringPlaceIdentifier(String triggeringPlaceIdentifier) { this.triggeringPlaceIdentifier = triggeringPlaceIdentifier; }
    public String getTriggeringPlaceEventType() { return triggeringPlaceEventType; }
    public void setTriggeringPlaceEventType(String triggeringPlaceEventType) { this.triggeringPlaceEventType = triggeringPlaceEventType; }
    public String getVisitID() { return visitID; }
    public void setVisitID(String visitID) { this.visitID = visitID; }
}
