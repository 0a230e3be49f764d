package com.qsl.faar.protocol;

/**
 * What every place has: its identifier and name.
 */
public class BasePlace {
    private String uuid;
    private String name;

    public String getUuid() { return uuid; }
    public String getName() { return name; }
}
