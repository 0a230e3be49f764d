package com.ralrelix.proximity.impl;

/**
 * A beacon transmitter that a sighting was resolved to.
 */
public class TransmitterInternal {
    private String identifier;
    private String name;
    private int temperature;

    public String getIdentifier() { return identifier; }
    public String getName() { return name; }
    public int getTemperature() { return temperature; }
    public void setTemperature(int temperature) { this.temperature = temperature; }
}
