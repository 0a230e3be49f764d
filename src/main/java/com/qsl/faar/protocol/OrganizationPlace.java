package com.qsl.faar.protocol;

/**
 * A place of the app's organization.
 */
public class OrganizationPlace extends Place {
    private Long organizationId;

    public Long getOrganizationId() { return organizationId; }
}
