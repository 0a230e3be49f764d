// Stand-in for Urban Airship (com.urbanairship.android:urbanairship-core 14.x), which no registry here serves: the named user id, kept in process.
package com.urbanairship.channel;

public class NamedUser {

    private volatile String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
