package com.ralrelix.android;

import com.ralrelix.proguard.Keep;

/**
 * A place as the app sees it; the SDK fills it in through its setters.
 */
public class Place implements Keep {
    private String identifier;
    private String name;
    private Attributes attributes;

    private void setIdentifier(String identifier) { this.identifier = identifier; }
    private void setName(String name) { this.name = name; }
    private void setAttributes(Attributes attributes) { this.attributes = attributes; }
}
