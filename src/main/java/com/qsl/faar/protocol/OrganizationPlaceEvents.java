package com.qsl.faar.protocol;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of place events for upload.
 */
public class OrganizationPlaceEvents {
    private List<OrganizationPlaceEvent> organizationPlaceEvents = new ArrayList<OrganizationPlaceEvent>();

    public List<OrganizationPlaceEvent> getOrganizationPlaceEvents() { return organizationPlaceEvents; }
}
