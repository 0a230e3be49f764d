package com.qsl.faar.protocol.content;

/**
 * One piece of content the server returns for a place event.
 */
public class ContentDescriptor {
    private String id;
    private String title;
    private String description;
    private String url;
    private int delayInSeconds;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getUrl() { return url; }
    public int getDelayInSeconds() { return delayInSeconds; }
}
